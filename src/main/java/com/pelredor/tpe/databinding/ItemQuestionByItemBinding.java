/*
 * Binds a question-and-answer row whose root is a LinearLayout and exposes an answer block plus
 * six text views for the question, answer, dates, index and seller information. Both inflate
 * overloads inflate the layout and return bind's result. bind checks every child ID in a fixed
 * sequence and fails fast on the first one it cannot find. Because the fields are final and set
 * only by the private constructor, a bound instance always refers to the views it found at bind
 * time.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemQuestionByItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnswerBlock;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerDate;

  @NonNull
  public final TextView tvAskDate;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvSellerInfo;

  private ItemQuestionByItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnswerBlock, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerDate, @NonNull TextView tvAskDate, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvSellerInfo) {
    this.rootView = rootView;
    this.llAnswerBlock = llAnswerBlock;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAskDate = tvAskDate;
    this.tvQuestion = tvQuestion;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvSellerInfo = tvSellerInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionByItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view with no parent-derived layout params, because it
    // forwards a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does it. Because of this split, a
    // caller passing true must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_question_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionByItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for failures. Setting id before each lookup is what
    // lets the code after the block report the right resource. If tvAnswer were missing, the
    // lookups for tvAnswerDate onward would not run.
    missingId: {
      id = R.id.llAnswerBlock;
      LinearLayout llAnswerBlock = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerBlock == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswerDate;
      TextView tvAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDate == null) {
        break missingId;
      }

      id = R.id.tvAskDate;
      TextView tvAskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDate == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvSellerInfo;
      TextView tvSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      // Casting to LinearLayout holds only if the inflated or supplied root is a LinearLayout;
      // otherwise a ClassCastException is thrown instead of the missing-view error.
      return new ItemQuestionByItemBinding((LinearLayout) rootView, llAnswerBlock, tvAnswer, tvAnswerDate, tvAskDate, tvQuestion, tvQuestionIndex, tvSellerInfo);
    }
    // The resource name, rather than the raw integer, is embedded in the message so the failing
    // view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

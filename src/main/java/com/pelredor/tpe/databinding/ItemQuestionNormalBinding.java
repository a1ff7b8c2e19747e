/*
 * Binds the standard question row, which holds twelve child views: an image, text views for the
 * platform, question, answer, ask and answer dates, item name and user name, and the layouts that
 * group the item, service and user sections. Both inflate overloads produce a root and pass it to
 * bind. bind checks the twelve child IDs one by one in field order and builds the object only when
 * all are found. Instances are immutable holders of these references, and the root must be a
 * ConstraintLayout. Because there are twelve lookups, the order in which they run decides which
 * missing view an error reports.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemQuestionNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView textViewPlatform;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerDate;

  @NonNull
  public final TextView tvAskDate;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout viewItemContent;

  @NonNull
  public final ConstraintLayout viewItemSelect;

  @NonNull
  public final LinearLayout viewService;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * The constructor is private and reachable only from bind, so no field can be null when the
   * annotations are respected by callers of bind.
   */
  private ItemQuestionNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textViewPlatform,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerDate, @NonNull TextView tvAskDate,
      @NonNull TextView tvItemName, @NonNull TextView tvQuestion, @NonNull TextView tvUserName,
      @NonNull LinearLayout viewItemContent, @NonNull ConstraintLayout viewItemSelect,
      @NonNull LinearLayout viewService, @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPlatform = textViewPlatform;
    this.tvAnswer = tvAnswer;
    this.tvAnswerDate = tvAnswerDate;
    this.tvAskDate = tvAskDate;
    this.tvItemName = tvItemName;
    this.tvQuestion = tvQuestion;
    this.tvUserName = tvUserName;
    this.viewItemContent = viewItemContent;
    this.viewItemSelect = viewItemSelect;
    this.viewService = viewService;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved. The real attach is
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups start at simpleDraweeView and end at viewUser. Because id is assigned before each
    // search, the first absent view stops the chain. For example, if tvAskDate and viewUser are
    // both missing, only tvAskDate is reported and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      TextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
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

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewItemContent;
      LinearLayout viewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContent == null) {
        break missingId;
      }

      id = R.id.viewItemSelect;
      ConstraintLayout viewItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSelect == null) {
        break missingId;
      }

      id = R.id.viewService;
      LinearLayout viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Construction happens only after every one of the twelve lookups returned a view. The root
      // cast then requires a ConstraintLayout and throws ClassCastException for any other root.
      return new ItemQuestionNormalBinding((ConstraintLayout) rootView, simpleDraweeView,
          textViewPlatform, tvAnswer, tvAnswerDate, tvAskDate, tvItemName, tvQuestion, tvUserName,
          viewItemContent, viewItemSelect, viewService, viewUser);
    }
    // This point is reached only by a break from the block above. The numeric id is turned into
    // its resource name so the message identifies which of the twelve children was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_deputy_question layout to typed fields so callers can reach its fourteen child
 * views without doing their own lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child by id and calls the private constructor only
 * when all of them are found. bind can also be called alone on a view that was inflated elsewhere.
 * An instance holds nothing but final references set once, and a missing child stops construction
 * with an exception that names the id.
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

/**
 * Every public field is final and is set only through bind, so after construction each one refers
 * to a view that was actually found under the root.
 */
public final class ItemDeputyQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewAnswerDate;

  @NonNull
  public final TextView textViewAnswerOriginal;

  @NonNull
  public final TextView textViewAnswerTranslate;

  @NonNull
  public final TextView textViewAskDate;

  @NonNull
  public final TextView textViewQuestionIndex;

  @NonNull
  public final TextView textViewQuestionOriginal;

  @NonNull
  public final TextView textViewQuestionTranslate;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final LinearLayout viewAnswer;

  @NonNull
  public final LinearLayout viewAnswerOriginal;

  @NonNull
  public final LinearLayout viewAnswerTranslate;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewQuestionOriginal;

  @NonNull
  public final LinearLayout viewQuestionTranslate;

  /**
   * Private, so the only way to get an instance is through bind, which passes the constructor only
   * views it has already checked for null.
   */
  private ItemDeputyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewAnswerDate, @NonNull TextView textViewAnswerOriginal,
      @NonNull TextView textViewAnswerTranslate, @NonNull TextView textViewAskDate,
      @NonNull TextView textViewQuestionIndex, @NonNull TextView textViewQuestionOriginal,
      @NonNull TextView textViewQuestionTranslate, @NonNull TextView textViewUserName,
      @NonNull LinearLayout viewAnswer, @NonNull LinearLayout viewAnswerOriginal,
      @NonNull LinearLayout viewAnswerTranslate, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewQuestionOriginal, @NonNull LinearLayout viewQuestionTranslate) {
    this.rootView = rootView;
    this.textViewAnswerDate = textViewAnswerDate;
    this.textViewAnswerOriginal = textViewAnswerOriginal;
    this.textViewAnswerTranslate = textViewAnswerTranslate;
    this.textViewAskDate = textViewAskDate;
    this.textViewQuestionIndex = textViewQuestionIndex;
    this.textViewQuestionOriginal = textViewQuestionOriginal;
    this.textViewQuestionTranslate = textViewQuestionTranslate;
    this.textViewUserName = textViewUserName;
    this.viewAnswer = viewAnswer;
    this.viewAnswerOriginal = viewAnswerOriginal;
    this.viewAnswerTranslate = viewAnswerTranslate;
    this.viewContent = viewContent;
    this.viewQuestionOriginal = viewQuestionOriginal;
    this.viewQuestionTranslate = viewQuestionTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeputyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until some caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeputyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. attachToParent is
    // false here, so inflate returns the layout root itself rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.item_deputy_question, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeputyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw with
    // id still holding the first id that was not found.
    missingId: {
      id = R.id.textViewAnswerDate;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id. The null check below turns that into a break.
      TextView textViewAnswerDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerDate == null) {
        break missingId;
      }

      id = R.id.textViewAnswerOriginal;
      TextView textViewAnswerOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerOriginal == null) {
        break missingId;
      }

      id = R.id.textViewAnswerTranslate;
      TextView textViewAnswerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAnswerTranslate == null) {
        break missingId;
      }

      id = R.id.textViewAskDate;
      TextView textViewAskDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAskDate == null) {
        break missingId;
      }

      // If, for example, textViewQuestionIndex is absent, the four earlier lookups have already
      // succeeded, id stays R.id.textViewQuestionIndex, and none of the later lookups run.
      id = R.id.textViewQuestionIndex;
      TextView textViewQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionIndex == null) {
        break missingId;
      }

      id = R.id.textViewQuestionOriginal;
      TextView textViewQuestionOriginal = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionOriginal == null) {
        break missingId;
      }

      id = R.id.textViewQuestionTranslate;
      TextView textViewQuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionTranslate == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.viewAnswer;
      LinearLayout viewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswer == null) {
        break missingId;
      }

      id = R.id.viewAnswerOriginal;
      LinearLayout viewAnswerOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerOriginal == null) {
        break missingId;
      }

      id = R.id.viewAnswerTranslate;
      LinearLayout viewAnswerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerTranslate == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewQuestionOriginal;
      LinearLayout viewQuestionOriginal = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionOriginal == null) {
        break missingId;
      }

      id = R.id.viewQuestionTranslate;
      LinearLayout viewQuestionTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestionTranslate == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      // Both inflate paths pass the inflated layout root here.
      return new ItemDeputyQuestionBinding((ConstraintLayout) rootView, textViewAnswerDate,
          textViewAnswerOriginal, textViewAnswerTranslate, textViewAskDate, textViewQuestionIndex,
          textViewQuestionOriginal, textViewQuestionTranslate, textViewUserName, viewAnswer,
          viewAnswerOriginal, viewAnswerTranslate, viewContent, viewQuestionOriginal,
          viewQuestionTranslate);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, so the message ends
    // in something like ":id/textViewAskDate" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so its @NonNull result holds on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

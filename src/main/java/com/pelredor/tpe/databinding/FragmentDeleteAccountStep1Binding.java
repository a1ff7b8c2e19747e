/*
 * Gives typed fields for the four views of the first delete-account step layout: a description, an
 * agree check box, a next-step button and the container holding the action. inflate builds the
 * tree and defers to bind, which resolves all four views before calling the private constructor,
 * so each field of a returned object refers to a found view.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentDeleteAccountStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNextStep;

  @NonNull
  public final CheckBox checkBoxAgree;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewAction;

  private FragmentDeleteAccountStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNextStep, @NonNull CheckBox checkBoxAgree,
      @NonNull AppCompatTextView textViewDescription, @NonNull ConstraintLayout viewAction) {
    this.rootView = rootView;
    this.buttonNextStep = buttonNextStep;
    this.checkBoxAgree = checkBoxAgree;
    this.textViewDescription = textViewDescription;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add its root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs layout parameters. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If checkBoxAgree and viewAction are both absent, the check order means checkBoxAgree is the
    // one reported.
    missingId: {
      id = R.id.buttonNextStep;
      AppCompatButton buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      return new FragmentDeleteAccountStep1Binding((ConstraintLayout) rootView, buttonNextStep,
          checkBoxAgree, textViewDescription, viewAction);
    }
    // Resolves the int id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

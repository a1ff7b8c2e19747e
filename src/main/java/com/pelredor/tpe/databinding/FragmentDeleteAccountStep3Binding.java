/*
 * Gives typed fields for the third delete-account step layout: a description, a confirmation text
 * field made of a TextInputLayout and its TextInputEditText, and a submit button inside an action
 * container. Callers use inflate, which creates the tree and passes it on, or call bind directly
 * with a tree they already have. bind looks up all five views and throws if any one is absent, so
 * a built object has every field set.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDeleteAccountStep3Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSubmit;

  /**
   * Edit text that takes the confirmation input. Its wrapping layout is the next field, and bind
   * requires both.
   */
  @NonNull
  public final TextInputEditText textInputEditTextConfirmText;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmText;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewAction;

  private FragmentDeleteAccountStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSubmit,
      @NonNull TextInputEditText textInputEditTextConfirmText,
      @NonNull TextInputLayout textInputLayoutConfirmText,
      @NonNull AppCompatTextView textViewDescription, @NonNull ConstraintLayout viewAction) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.textInputEditTextConfirmText = textInputEditTextConfirmText;
    this.textInputLayoutConfirmText = textInputLayoutConfirmText;
    this.textViewDescription = textViewDescription;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout parameters without
    // attaching. addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // buttonSubmit is checked first, so a layout missing it is reported as such even if later
    // views are also gone.
    missingId: {
      id = R.id.buttonSubmit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.textInputEditTextConfirmText;
      TextInputEditText textInputEditTextConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextConfirmText == null) {
        break missingId;
      }

      id = R.id.textInputLayoutConfirmText;
      TextInputLayout textInputLayoutConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmText == null) {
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

      return new FragmentDeleteAccountStep3Binding((ConstraintLayout) rootView, buttonSubmit,
          textInputEditTextConfirmText, textInputLayoutConfirmText, textViewDescription, viewAction);
    }
    // Maps the id to its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed fields for the second delete-account step layout: a description, a password field
 * made of a TextInputLayout and its TextInputEditText, and a next-step button inside an action
 * container. inflate creates the view tree and passes it to bind, which looks up all five views by
 * id. The object is built only when every one is found; otherwise bind throws, naming the first
 * missing id.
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

public final class FragmentDeleteAccountStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNextStep;

  /**
   * The editable password input. Its wrapper is held separately in textInputLayoutUserPassword,
   * and bind requires both ids, so a layout lacking either fails.
   */
  @NonNull
  public final TextInputEditText textInputEditTextUserPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUserPassword;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final ConstraintLayout viewAction;

  private FragmentDeleteAccountStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNextStep,
      @NonNull TextInputEditText textInputEditTextUserPassword,
      @NonNull TextInputLayout textInputLayoutUserPassword,
      @NonNull AppCompatTextView textViewDescription, @NonNull ConstraintLayout viewAction) {
    this.rootView = rootView;
    this.buttonNextStep = buttonNextStep;
    this.textInputEditTextUserPassword = textInputEditTextUserPassword;
    this.textInputLayoutUserPassword = textInputLayoutUserPassword;
    this.textViewDescription = textViewDescription;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, leaving parent to provide layout parameters only. addView does the
    // attaching and throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_account_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The edit text is checked before its wrapping layout, so when the whole password field is
    // absent the message names textInputEditTextUserPassword.
    missingId: {
      id = R.id.buttonNextStep;
      AppCompatButton buttonNextStep = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextStep == null) {
        break missingId;
      }

      id = R.id.textInputEditTextUserPassword;
      TextInputEditText textInputEditTextUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextUserPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserPassword;
      TextInputLayout textInputLayoutUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserPassword == null) {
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

      return new FragmentDeleteAccountStep2Binding((ConstraintLayout) rootView, buttonNextStep,
          textInputEditTextUserPassword, textInputLayoutUserPassword, textViewDescription, viewAction);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null handles to the views of the modify-mobile-phone layout, so callers avoid
 * repeated id lookups and casts. Callers get an instance through inflate or by calling bind on an
 * already-inflated root. inflate loads R.layout.activity_modify_mobile_phone and hands its root to
 * bind. bind resolves each id in a fixed order. It either returns a fully populated binding
 * through the private constructor or throws, naming the first id it could not find. Two sub-trees,
 * viewError and viewLoading, are wrapped in their own binding objects rather than exposed as raw
 * views.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding stays tied to the view tree it was built from, and inflating again yields a new binding
 * over new views.
 */
public final class ActivityModifyMobilePhoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonCountry;

  @NonNull
  public final Button buttonSubmitSms;

  @NonNull
  public final Button buttonSubmitVerifyCode;

  @NonNull
  public final Button buttonVerifyCode;

  @NonNull
  public final AppCompatEditText editTextModifyPhoneNumber;

  @NonNull
  public final AppCompatEditText editTextUserPassword;

  @NonNull
  public final AppCompatEditText editTextVerifyCode;

  @NonNull
  public final TextInputLayout textInputLayoutUserPassword;

  @NonNull
  public final AppCompatTextView textViewCellPhoneNumber;

  @NonNull
  public final AppCompatTextView textViewCountry;

  @NonNull
  public final AppCompatTextView textViewModifyPhoneNumber;

  @NonNull
  public final AppCompatTextView textViewNewPhoneCode;

  @NonNull
  public final AppCompatTextView textViewPhoneCode;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewUserPassword;

  @NonNull
  public final AppCompatTextView textViewVerifyCode;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Built by CommonApiErrorBinding.bind from the view with id viewError, so the children of that
   * sub-tree are reached through this object instead of a bare View.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewInputVerifyCode;

  /**
   * Built the same way, by CommonLoadingBinding.bind, from the view with id viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewModifyPhoneNumber;

  @NonNull
  public final ConstraintLayout viewTextCellPhoneNumber;

  @NonNull
  public final ConstraintLayout viewVerifyCode;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself performs no checks and only stores the references.
   */
  private ActivityModifyMobilePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonCountry,
      @NonNull Button buttonSubmitSms, @NonNull Button buttonSubmitVerifyCode,
      @NonNull Button buttonVerifyCode, @NonNull AppCompatEditText editTextModifyPhoneNumber,
      @NonNull AppCompatEditText editTextUserPassword,
      @NonNull AppCompatEditText editTextVerifyCode,
      @NonNull TextInputLayout textInputLayoutUserPassword,
      @NonNull AppCompatTextView textViewCellPhoneNumber, @NonNull AppCompatTextView textViewCountry,
      @NonNull AppCompatTextView textViewModifyPhoneNumber,
      @NonNull AppCompatTextView textViewNewPhoneCode, @NonNull AppCompatTextView textViewPhoneCode,
      @NonNull TextView textViewTitle, @NonNull AppCompatTextView textViewUserPassword,
      @NonNull AppCompatTextView textViewVerifyCode, @NonNull Toolbar toolbar,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewInputVerifyCode,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewModifyPhoneNumber,
      @NonNull ConstraintLayout viewTextCellPhoneNumber, @NonNull ConstraintLayout viewVerifyCode) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonCountry = buttonCountry;
    this.buttonSubmitSms = buttonSubmitSms;
    this.buttonSubmitVerifyCode = buttonSubmitVerifyCode;
    this.buttonVerifyCode = buttonVerifyCode;
    this.editTextModifyPhoneNumber = editTextModifyPhoneNumber;
    this.editTextUserPassword = editTextUserPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.textInputLayoutUserPassword = textInputLayoutUserPassword;
    this.textViewCellPhoneNumber = textViewCellPhoneNumber;
    this.textViewCountry = textViewCountry;
    this.textViewModifyPhoneNumber = textViewModifyPhoneNumber;
    this.textViewNewPhoneCode = textViewNewPhoneCode;
    this.textViewPhoneCode = textViewPhoneCode;
    this.textViewTitle = textViewTitle;
    this.textViewUserPassword = textViewUserPassword;
    this.textViewVerifyCode = textViewVerifyCode;
    this.toolbar = toolbar;
    this.viewError = viewError;
    this.viewInputVerifyCode = viewInputVerifyCode;
    this.viewLoading = viewLoading;
    this.viewModifyPhoneNumber = viewModifyPhoneNumber;
    this.viewTextCellPhoneNumber = viewTextCellPhoneNumber;
    this.viewVerifyCode = viewVerifyCode;
  }

  /**
   * Returns the same object bind received, cast once there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityModifyMobilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyMobilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create LayoutParams that
    // match the parent's type. It also makes inflate return this layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_modify_mobile_phone, parent, false);
    // Attachment is done explicitly here. A true attachToParent therefore requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids. rootView itself must be a
   * ConstraintLayout, because it is cast when the binding is built. A root of another type throws
   * ClassCastException, but only after all lookups have passed.
   */
  @NonNull
  public static ActivityModifyMobilePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed,
    // which skips the return. Success returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both buttonCountry
      // and toolbar are absent, only buttonCountry is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonCountry;
      Button buttonCountry = ViewBindings.findChildViewById(rootView, id);
      if (buttonCountry == null) {
        break missingId;
      }

      id = R.id.buttonSubmitSms;
      Button buttonSubmitSms = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitSms == null) {
        break missingId;
      }

      id = R.id.buttonSubmitVerifyCode;
      Button buttonSubmitVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitVerifyCode == null) {
        break missingId;
      }

      id = R.id.buttonVerifyCode;
      Button buttonVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyCode == null) {
        break missingId;
      }

      id = R.id.editTextModifyPhoneNumber;
      AppCompatEditText editTextModifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextModifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextUserPassword;
      AppCompatEditText editTextUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserPassword == null) {
        break missingId;
      }

      id = R.id.editTextVerifyCode;
      AppCompatEditText editTextVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextVerifyCode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutUserPassword;
      TextInputLayout textInputLayoutUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUserPassword == null) {
        break missingId;
      }

      id = R.id.textViewCellPhoneNumber;
      AppCompatTextView textViewCellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewCountry;
      AppCompatTextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewModifyPhoneNumber;
      AppCompatTextView textViewModifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewModifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewNewPhoneCode;
      AppCompatTextView textViewNewPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPhoneCode == null) {
        break missingId;
      }

      id = R.id.textViewPhoneCode;
      AppCompatTextView textViewPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneCode == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewUserPassword;
      AppCompatTextView textViewUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPassword == null) {
        break missingId;
      }

      id = R.id.textViewVerifyCode;
      AppCompatTextView textViewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewVerifyCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The found view is wrapped at once, so any failure inside CommonApiErrorBinding.bind
      // surfaces here, before the remaining ids are checked.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewInputVerifyCode;
      ConstraintLayout viewInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // As with viewError, wrapping happens before the last three ids are looked up.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewModifyPhoneNumber;
      ConstraintLayout viewModifyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.viewTextCellPhoneNumber;
      ConstraintLayout viewTextCellPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTextCellPhoneNumber == null) {
        break missingId;
      }

      id = R.id.viewVerifyCode;
      ConstraintLayout viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The arguments must follow the constructor's
      // parameter order exactly: neighbouring parameters share types, such as four Buttons in a
      // row, so a swap would still compile but wire the wrong views.
      return new ActivityModifyMobilePhoneBinding((ConstraintLayout) rootView, appBarLayout,
          buttonCountry, buttonSubmitSms, buttonSubmitVerifyCode, buttonVerifyCode,
          editTextModifyPhoneNumber, editTextUserPassword, editTextVerifyCode,
          textInputLayoutUserPassword, textViewCellPhoneNumber, textViewCountry,
          textViewModifyPhoneNumber, textViewNewPhoneCode, textViewPhoneCode, textViewTitle,
          textViewUserPassword, textViewVerifyCode, toolbar, binding_viewError, viewInputVerifyCode,
          binding_viewLoading, viewModifyPhoneNumber, viewTextCellPhoneNumber, viewVerifyCode);
    }
    // Turns the numeric id into its resource name. For example, a missing buttonSubmitSms yields a
    // message ending in a name of the form package:id/buttonSubmitSms rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind declare nothing. The layout file
    // and this class must agree on every id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

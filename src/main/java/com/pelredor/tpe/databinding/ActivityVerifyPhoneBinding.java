/*
 * Binds the verify-phone screen's layout to typed fields, either by inflating it or by taking a
 * view inflated elsewhere. Both inflate overloads end in bind. bind looks up every child id in a
 * fixed order and stops at the first one that is missing. Two included sub-layouts are wrapped in
 * their own binding classes. The private constructor only stores references, so a finished object
 * holds one non-null reference per field and never changes them.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and exposed only through getRoot; every
   * other field lies somewhere beneath it.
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
  public final AppCompatEditText editTextUserPassword;

  @NonNull
  public final AppCompatEditText editTextVerifyCode;

  @NonNull
  public final AppCompatImageView imageViewPhoneAuth;

  @NonNull
  public final TextInputLayout textInputLayoutUserPassword;

  @NonNull
  public final AppCompatTextView textViewCellPhoneNumber;

  @NonNull
  public final AppCompatTextView textViewCountry;

  @NonNull
  public final AppCompatTextView textViewPhoneAuth;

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
   * Holds a binding built from the included error view rather than the view itself, so the error
   * view's own children are reached through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewInputVerifyCode;

  /**
   * Like viewError, this is a nested binding wrapped around the included loading view found by id.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewPhoneAuth;

  /**
   * A ScrollView, unlike the other view containers here, which are ConstraintLayouts; bind assigns
   * the found view to this type without checking it.
   */
  @NonNull
  public final ScrollView viewPhoneNotAuth;

  @NonNull
  public final ConstraintLayout viewTextCellPhoneNumber;

  @NonNull
  public final ConstraintLayout viewVerifyCode;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonCountry,
      @NonNull Button buttonSubmitSms, @NonNull Button buttonSubmitVerifyCode,
      @NonNull Button buttonVerifyCode, @NonNull AppCompatEditText editTextUserPassword,
      @NonNull AppCompatEditText editTextVerifyCode, @NonNull AppCompatImageView imageViewPhoneAuth,
      @NonNull TextInputLayout textInputLayoutUserPassword,
      @NonNull AppCompatTextView textViewCellPhoneNumber, @NonNull AppCompatTextView textViewCountry,
      @NonNull AppCompatTextView textViewPhoneAuth, @NonNull AppCompatTextView textViewPhoneCode,
      @NonNull TextView textViewTitle, @NonNull AppCompatTextView textViewUserPassword,
      @NonNull AppCompatTextView textViewVerifyCode, @NonNull Toolbar toolbar,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewInputVerifyCode,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewPhoneAuth,
      @NonNull ScrollView viewPhoneNotAuth, @NonNull ConstraintLayout viewTextCellPhoneNumber,
      @NonNull ConstraintLayout viewVerifyCode) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonCountry = buttonCountry;
    this.buttonSubmitSms = buttonSubmitSms;
    this.buttonSubmitVerifyCode = buttonSubmitVerifyCode;
    this.buttonVerifyCode = buttonVerifyCode;
    this.editTextUserPassword = editTextUserPassword;
    this.editTextVerifyCode = editTextVerifyCode;
    this.imageViewPhoneAuth = imageViewPhoneAuth;
    this.textInputLayoutUserPassword = textInputLayoutUserPassword;
    this.textViewCellPhoneNumber = textViewCellPhoneNumber;
    this.textViewCountry = textViewCountry;
    this.textViewPhoneAuth = textViewPhoneAuth;
    this.textViewPhoneCode = textViewPhoneCode;
    this.textViewTitle = textViewTitle;
    this.textViewUserPassword = textViewUserPassword;
    this.textViewVerifyCode = textViewVerifyCode;
    this.toolbar = toolbar;
    this.viewError = viewError;
    this.viewInputVerifyCode = viewInputVerifyCode;
    this.viewLoading = viewLoading;
    this.viewPhoneAuth = viewPhoneAuth;
    this.viewPhoneNotAuth = viewPhoneNotAuth;
    this.viewTextCellPhoneNumber = viewTextCellPhoneNumber;
    this.viewVerifyCode = viewVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither a parent nor attachment is given, so the layout's root gets no LayoutParams from a
   * parent; that suits a root later handed to setContentView.
   */
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Inflation
    // never attaches, so bind always receives the layout's own root rather than the parent, and
    // attachment is done by hand just after.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the exact view that failed.
      // Lookups run top to bottom, so if both toolbar and viewLoading were missing, the message
      // would name toolbar.
      id = R.id.appBarLayout;
      // findChildViewById searches only beneath rootView's children and returns null when rootView
      // is not a ViewGroup; in that case this first lookup fails and the error names appBarLayout.
      // The result is an unchecked generic, so a view of another class under this id throws
      // ClassCastException here.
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

      id = R.id.imageViewPhoneAuth;
      AppCompatImageView imageViewPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoneAuth == null) {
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

      id = R.id.textViewPhoneAuth;
      AppCompatTextView textViewPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneAuth == null) {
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
      // Taken as a plain View because the typed handle is the binding wrapped around it on the
      // next step.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The wrapper is built as soon as its view is found, before the later lookups, so it is
      // discarded if any later view is missing.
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
      // Same pattern as viewError: the plain view is found first, then bound as a loading
      // sub-layout.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewPhoneAuth;
      ConstraintLayout viewPhoneAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneAuth == null) {
        break missingId;
      }

      id = R.id.viewPhoneNotAuth;
      ScrollView viewPhoneNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNotAuth == null) {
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

      // Reached only when all 24 child lookups succeeded. The cast requires the layout's root to
      // be a ConstraintLayout, otherwise ClassCastException is thrown rather than the missing-view
      // error.
      return new ActivityVerifyPhoneBinding((ConstraintLayout) rootView, appBarLayout, buttonCountry,
          buttonSubmitSms, buttonSubmitVerifyCode, buttonVerifyCode, editTextUserPassword,
          editTextVerifyCode, imageViewPhoneAuth, textInputLayoutUserPassword,
          textViewCellPhoneNumber, textViewCountry, textViewPhoneAuth, textViewPhoneCode,
          textViewTitle, textViewUserPassword, textViewVerifyCode, toolbar, binding_viewError,
          viewInputVerifyCode, binding_viewLoading, viewPhoneAuth, viewPhoneNotAuth,
          viewTextCellPhoneNumber, viewVerifyCode);
    }
    // Turns the stored id into its full "package:id/name" text, so the message names the view, not
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a required view that is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

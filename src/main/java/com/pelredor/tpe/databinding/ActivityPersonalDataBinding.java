/*
 * Gives typed, non-null access to the views of the activity_personal_data layout, including two
 * included sub-layouts that are wrapped in their own bindings. Both inflate overloads end in bind,
 * and a root that is already inflated can be passed to bind directly. bind resolves every id in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find, so an instance never holds a null field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot. The
 * constructor is private, so bind is the only way to get an instance, and bind checks every view
 * first.
 */
public final class ActivityPersonalDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChooseCity;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etIdNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout rlDataArea;

  @NonNull
  public final RelativeLayout rlGenderFemale;

  @NonNull
  public final RelativeLayout rlGenderMale;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilIdNum;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGenderError;

  @NonNull
  public final TextView tvProvinceError;

  /**
   * Holds the nested binding rather than the View, so the included layout's own views are reached
   * through this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Only stores references. Every null check has already happened in bind before this runs.
   */
  private ActivityPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnChooseCity,
      @NonNull Button btnCommit, @NonNull EditText etAddress, @NonNull EditText etBirthday,
      @NonNull EditText etIdNum, @NonNull EditText etName, @NonNull RelativeLayout rlDataArea,
      @NonNull RelativeLayout rlGenderFemale, @NonNull RelativeLayout rlGenderMale,
      @NonNull TextView textViewTitle, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBirthday, @NonNull TextInputLayout tilIdNum,
      @NonNull TextInputLayout tilName, @NonNull Toolbar toolbar,
      @NonNull TextView tvGenderError, @NonNull TextView tvProvinceError,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChooseCity = btnChooseCity;
    this.btnCommit = btnCommit;
    this.etAddress = etAddress;
    this.etBirthday = etBirthday;
    this.etIdNum = etIdNum;
    this.etName = etName;
    this.rlDataArea = rlDataArea;
    this.rlGenderFemale = rlGenderFemale;
    this.rlGenderMale = rlGenderMale;
    this.textViewTitle = textViewTitle;
    this.tilAddress = tilAddress;
    this.tilBirthday = tilBirthday;
    this.tilIdNum = tilIdNum;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.tvGenderError = tvGenderError;
    this.tvProvinceError = tvProvinceError;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  /**
   * The override narrows the interface's View return type to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and the caller must place it,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new layout root itself rather
    // than the parent; the parent, when given, only supplies layout params. Attaching is done by
    // hand below, so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_personal_data, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDataBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each break skips the constructor call and lands at the throw below, with id still holding
    // the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported: if btnCommit and etName are both absent,
      // the message names btnCommit, because it is checked first.
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and yields null when no view carries
      // the id, which drives the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChooseCity;
      Button btnChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCity == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBirthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.etIdNum;
      EditText etIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etIdNum == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rlDataArea;
      RelativeLayout rlDataArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDataArea == null) {
        break missingId;
      }

      id = R.id.rlGenderFemale;
      RelativeLayout rlGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (rlGenderFemale == null) {
        break missingId;
      }

      id = R.id.rlGenderMale;
      RelativeLayout rlGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (rlGenderMale == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilBirthday;
      TextInputLayout tilBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tilBirthday == null) {
        break missingId;
      }

      id = R.id.tilIdNum;
      TextInputLayout tilIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tilIdNum == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGenderError;
      TextView tvGenderError = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderError == null) {
        break missingId;
      }

      id = R.id.tvProvinceError;
      TextView tvProvinceError = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceError == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The included layout is looked up as a plain View and only then handed to its own binding
      // class.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the nested binding is built only from a
      // view that was found.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast assumes the layout root is a ConstraintLayout; binding a root of another type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityPersonalDataBinding((ConstraintLayout) rootView, appBarLayout,
          btnChooseCity, btnCommit, etAddress, etBirthday, etIdNum, etName, rlDataArea,
          rlGenderFemale, rlGenderMale, textViewTitle, tilAddress, tilBirthday, tilIdNum, tilName,
          toolbar, tvGenderError, tvProvinceError, binding_viewError, binding_viewLoading);
    }
    // Turns the int id into its resource name, in the form package:id/entry, so the message below
    // reads like "Missing required view with ID: package:id/etName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps the @NonNull return true on every path out of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

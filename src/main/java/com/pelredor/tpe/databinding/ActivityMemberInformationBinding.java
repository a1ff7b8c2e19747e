/*
 * Wraps the inflated member-information layout so callers reach each of its child views through a
 * typed final field instead of repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and hands its root to bind. bind looks up every child ID in a fixed
 * order, then either builds the binding through the private constructor or throws, naming the
 * first ID it could not find. The fields viewError and viewLoading are themselves bindings for
 * nested layouts, built by calling their own bind on the found view. Fields are final and set only
 * in the constructor, and getRoot returns the same root that bind received.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Holds one reference per required child view of the layout; bind checks each for null before
 * construction, so callers may use them without null checks.
 */
public final class ActivityMemberInformationBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonChooseCity;

  @NonNull
  public final Button buttonModifyMobilePhoneNumber;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final AppCompatEditText editTextAddress;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final AppCompatEditText editTextPersonalId;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final AppCompatTextView textViewAddressHint;

  @NonNull
  public final AppCompatTextView textViewAddressTitle;

  @NonNull
  public final AppCompatTextView textViewBirthday;

  @NonNull
  public final AppCompatTextView textViewBirthdayHint;

  @NonNull
  public final AppCompatTextView textViewBirthdayTitle;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewGenderHint;

  @NonNull
  public final AppCompatTextView textViewGenderTitle;

  @NonNull
  public final AppCompatTextView textViewMobilePhoneNumber;

  @NonNull
  public final AppCompatTextView textViewMobilePhoneNumberTitle;

  @NonNull
  public final AppCompatTextView textViewNameHint;

  @NonNull
  public final AppCompatTextView textViewNameTitle;

  @NonNull
  public final AppCompatTextView textViewPersonalIdDescription;

  @NonNull
  public final AppCompatTextView textViewPersonalIdHint;

  @NonNull
  public final AppCompatTextView textViewPersonalIdTitle;

  @NonNull
  public final AppCompatTextView textViewProvinceTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Not a raw view: the nested layout found under R.id.viewError, already wrapped in its own
   * binding by bind.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Likewise the nested layout found under R.id.viewLoading, wrapped in its own binding rather
   * than stored as a plain view.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewMobilePhoneNumber;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match the constructor call at the end of bind.
   */
  private ActivityMemberInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonChooseCity,
      @NonNull Button buttonModifyMobilePhoneNumber, @NonNull Button buttonSubmit,
      @NonNull AppCompatEditText editTextAddress, @NonNull AppCompatEditText editTextName,
      @NonNull AppCompatEditText editTextPersonalId, @NonNull RadioButton radioButtonFemale,
      @NonNull RadioButton radioButtonMale, @NonNull RadioGroup radioGroupGender,
      @NonNull AppCompatTextView textViewAddressHint, @NonNull AppCompatTextView textViewAddressTitle,
      @NonNull AppCompatTextView textViewBirthday, @NonNull AppCompatTextView textViewBirthdayHint,
      @NonNull AppCompatTextView textViewBirthdayTitle, @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewGenderHint, @NonNull AppCompatTextView textViewGenderTitle,
      @NonNull AppCompatTextView textViewMobilePhoneNumber,
      @NonNull AppCompatTextView textViewMobilePhoneNumberTitle,
      @NonNull AppCompatTextView textViewNameHint, @NonNull AppCompatTextView textViewNameTitle,
      @NonNull AppCompatTextView textViewPersonalIdDescription,
      @NonNull AppCompatTextView textViewPersonalIdHint,
      @NonNull AppCompatTextView textViewPersonalIdTitle,
      @NonNull AppCompatTextView textViewProvinceTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewAction,
      @NonNull ConstraintLayout viewContent, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewMobilePhoneNumber) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonChooseCity = buttonChooseCity;
    this.buttonModifyMobilePhoneNumber = buttonModifyMobilePhoneNumber;
    this.buttonSubmit = buttonSubmit;
    this.editTextAddress = editTextAddress;
    this.editTextName = editTextName;
    this.editTextPersonalId = editTextPersonalId;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.radioGroupGender = radioGroupGender;
    this.textViewAddressHint = textViewAddressHint;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewBirthday = textViewBirthday;
    this.textViewBirthdayHint = textViewBirthdayHint;
    this.textViewBirthdayTitle = textViewBirthdayTitle;
    this.textViewDescription = textViewDescription;
    this.textViewGenderHint = textViewGenderHint;
    this.textViewGenderTitle = textViewGenderTitle;
    this.textViewMobilePhoneNumber = textViewMobilePhoneNumber;
    this.textViewMobilePhoneNumberTitle = textViewMobilePhoneNumberTitle;
    this.textViewNameHint = textViewNameHint;
    this.textViewNameTitle = textViewNameTitle;
    this.textViewPersonalIdDescription = textViewPersonalIdDescription;
    this.textViewPersonalIdHint = textViewPersonalIdHint;
    this.textViewPersonalIdTitle = textViewPersonalIdTitle;
    this.textViewProvinceTitle = textViewProvinceTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewMobilePhoneNumber = viewMobilePhoneNumber;
  }

  /**
   * Returns the root that bind received, never a parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflater has no parent to build the root's layout params from,
   * and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMemberInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityMemberInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind needs; a given parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_member_information, parent, false);
    // Adding the root by hand after inflation attaches it just as the inflater would, while
    // keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate, but the cast at the end fails
   * unless the root is a ConstraintLayout. Lookups use ViewBindings.findChildViewById, which
   * searches the views below rootView.
   */
  @NonNull
  public static ActivityMemberInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step stores the ID it is about to look up in id before searching, so when a lookup
    // returns null and control breaks out, id still names that missing view for the message below.
    // Views after the first missing one are never looked up, so a single failure reports exactly
    // one ID.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonChooseCity;
      Button buttonChooseCity = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseCity == null) {
        break missingId;
      }

      id = R.id.buttonModifyMobilePhoneNumber;
      Button buttonModifyMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonModifyMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextAddress;
      AppCompatEditText editTextAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddress == null) {
        break missingId;
      }

      id = R.id.editTextName;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextPersonalId;
      AppCompatEditText editTextPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (editTextPersonalId == null) {
        break missingId;
      }

      id = R.id.radioButtonFemale;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButtonMale;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      id = R.id.textViewAddressHint;
      AppCompatTextView textViewAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressHint == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitle;
      AppCompatTextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewBirthday;
      AppCompatTextView textViewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthday == null) {
        break missingId;
      }

      id = R.id.textViewBirthdayHint;
      AppCompatTextView textViewBirthdayHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthdayHint == null) {
        break missingId;
      }

      id = R.id.textViewBirthdayTitle;
      AppCompatTextView textViewBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewGenderHint;
      AppCompatTextView textViewGenderHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderHint == null) {
        break missingId;
      }

      id = R.id.textViewGenderTitle;
      AppCompatTextView textViewGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderTitle == null) {
        break missingId;
      }

      id = R.id.textViewMobilePhoneNumber;
      AppCompatTextView textViewMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewMobilePhoneNumberTitle;
      AppCompatTextView textViewMobilePhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobilePhoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.textViewNameHint;
      AppCompatTextView textViewNameHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameHint == null) {
        break missingId;
      }

      id = R.id.textViewNameTitle;
      AppCompatTextView textViewNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewPersonalIdDescription;
      AppCompatTextView textViewPersonalIdDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalIdDescription == null) {
        break missingId;
      }

      id = R.id.textViewPersonalIdHint;
      AppCompatTextView textViewPersonalIdHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalIdHint == null) {
        break missingId;
      }

      id = R.id.textViewPersonalIdTitle;
      AppCompatTextView textViewPersonalIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonalIdTitle == null) {
        break missingId;
      }

      id = R.id.textViewProvinceTitle;
      AppCompatTextView textViewProvinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProvinceTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Looked up as a plain View because only its nested binding is kept; the concrete type of
      // the view itself is not checked here.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is built at once from the found view, so any failure inside
      // CommonApiErrorBinding.bind happens before the remaining IDs are searched.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built the same way as the error binding above, before the last ID, viewMobilePhoneNumber,
      // is checked.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewMobilePhoneNumber;
      ConstraintLayout viewMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobilePhoneNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // ConstraintLayout, matching the return type of getRoot.
      return new ActivityMemberInformationBinding((ConstraintLayout) rootView, appBarLayout,
          buttonChooseCity, buttonModifyMobilePhoneNumber, buttonSubmit, editTextAddress, editTextName,
          editTextPersonalId, radioButtonFemale, radioButtonMale, radioGroupGender,
          textViewAddressHint, textViewAddressTitle, textViewBirthday, textViewBirthdayHint,
          textViewBirthdayTitle, textViewDescription, textViewGenderHint, textViewGenderTitle,
          textViewMobilePhoneNumber, textViewMobilePhoneNumberTitle, textViewNameHint,
          textViewNameTitle, textViewPersonalIdDescription, textViewPersonalIdHint,
          textViewPersonalIdTitle, textViewProvinceTitle, textViewTitle, toolbar, viewAction,
          viewContent, binding_viewError, binding_viewLoading, viewMobilePhoneNumber);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name; for example, if buttonSubmit is absent, id still holds
    // R.id.buttonSubmit and the message ends with a name ending in id/buttonSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of storing a null field, makes a layout without a required view fail
    // at binding time rather than at the first use of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

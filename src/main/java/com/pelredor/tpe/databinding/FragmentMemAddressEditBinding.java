/*
 * Gives typed access to the views of the address edit layout. inflate builds the view tree from
 * R.layout.fragment_mem_address_edit and hands its root to bind. bind looks up each required child
 * by id and passes all of them to the private constructor, and getRoot returns the root for the
 * caller to show. bind is the only path to an instance, so every public field is set once and is
 * non-null afterwards. If any required child is absent, no instance is made and bind throws a
 * NullPointerException naming the first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to the root and to seventeen children found by id, plus the binding of
 * the nested loading layout.
 */
public final class FragmentMemAddressEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the given view to ConstraintLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddressCommit;

  @NonNull
  public final Button btnChooseCountry;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etZipCode;

  @NonNull
  public final Switch switchIsDefault;

  @NonNull
  public final TextView textViewCountry;

  @NonNull
  public final AppCompatTextView textViewPhoneNumberHintByTaiwan;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilReceiverName;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvCountryError;

  @NonNull
  public final LinearLayout viewAction;

  @NonNull
  public final LinearLayout viewBottomContent;

  /**
   * Not a raw view but the binding of the nested loading layout, built in bind from the view found
   * under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentMemAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddressCommit, @NonNull Button btnChooseCountry,
      @NonNull EditText etAddress, @NonNull EditText etPhone, @NonNull EditText etReceiverName,
      @NonNull EditText etZipCode, @NonNull Switch switchIsDefault,
      @NonNull TextView textViewCountry, @NonNull AppCompatTextView textViewPhoneNumberHintByTaiwan,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilReceiverName, @NonNull TextInputLayout tilZipCode,
      @NonNull TextView tvAddressDelete, @NonNull TextView tvCountryError,
      @NonNull LinearLayout viewAction, @NonNull LinearLayout viewBottomContent,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.btnAddressCommit = btnAddressCommit;
    this.btnChooseCountry = btnChooseCountry;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.etReceiverName = etReceiverName;
    this.etZipCode = etZipCode;
    this.switchIsDefault = switchIsDefault;
    this.textViewCountry = textViewCountry;
    this.textViewPhoneNumberHintByTaiwan = textViewPhoneNumberHintByTaiwan;
    this.tilAddress = tilAddress;
    this.tilPhone = tilPhone;
    this.tilReceiverName = tilReceiverName;
    this.tilZipCode = tilZipCode;
    this.tvAddressDelete = tvAddressDelete;
    this.tvCountryError = tvCountryError;
    this.viewAction = viewAction;
    this.viewBottomContent = viewBottomContent;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater
   * builds no layout params for the root from its layout attributes.
   */
  @NonNull
  public static FragmentMemAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params here.
    // Attaching is done by the explicit addView below because inflating with attachToRoot true
    // would return the parent, and bind would then receive the parent instead of the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_mem_address_edit, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one that is absent. For example,
   * if both etPhone and tilZipCode are missing, only etPhone is reported, because its check comes
   * first and the block is left before tilZipCode is looked up.
   */
  @NonNull
  public static FragmentMemAddressEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btnAddressCommit;
      Button btnAddressCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressCommit == null) {
        break missingId;
      }

      id = R.id.btnChooseCountry;
      Button btnChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseCountry == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReceiverName;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.etZipCode;
      EditText etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = R.id.switchIsDefault;
      Switch switchIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchIsDefault == null) {
        break missingId;
      }

      id = R.id.textViewCountry;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumberHintByTaiwan;
      AppCompatTextView textViewPhoneNumberHintByTaiwan = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumberHintByTaiwan == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilReceiverName;
      TextInputLayout tilReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tilReceiverName == null) {
        break missingId;
      }

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.tvAddressDelete;
      TextView tvAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tvCountryError;
      TextView tvCountryError = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryError == null) {
        break missingId;
      }

      id = R.id.viewAction;
      LinearLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBottomContent;
      LinearLayout viewBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View and checked for null here, so a missing nested layout is
      // reported under R.id.viewLoading before CommonLoadingBinding.bind is called.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all eighteen lookups succeeded; the cast requires the inflated root to
      // be a ConstraintLayout.
      return new FragmentMemAddressEditBinding((ConstraintLayout) rootView, btnAddressCommit,
          btnChooseCountry, etAddress, etPhone, etReceiverName, etZipCode, switchIsDefault,
          textViewCountry, textViewPhoneNumberHintByTaiwan, tilAddress, tilPhone, tilReceiverName,
          tilZipCode, tvAddressDelete, tvCountryError, viewAction, viewBottomContent,
          binding_viewLoading);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns that
    // id into its full resource name so the message points at the layout entry, and it throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

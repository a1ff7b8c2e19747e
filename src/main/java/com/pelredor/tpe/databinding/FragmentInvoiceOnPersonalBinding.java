/*
 * Gives callers typed references to the views of the fragment_invoice_on_personal layout, so they
 * use fields instead of repeated id lookups. Either inflate overload inflates that layout and
 * passes the resulting root to bind. bind looks up each required id under the root and stops at
 * the first one it cannot find, throwing with that id's resource name. If every id is found, bind
 * casts the root to ScrollView and hands all the views to the private constructor. The fields are
 * final and set only there, so a binding keeps pointing at the one view tree it was built from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Implements ViewBinding so getRoot can be used through that interface; the constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class FragmentInvoiceOnPersonalBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to ScrollView
   * before storing it, so a root of any other class fails there instead of later.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * Each public field is filled by bind with the view found under the root for the id of the same
   * name; none is null, because bind throws before constructing whenever a lookup returns null.
   */
  @NonNull
  public final CheckBox checkBoxSameReceiver;

  @NonNull
  public final EditText editTextInvoiceOfCertificate;

  @NonNull
  public final EditText editTextInvoiceOfPhone;

  @NonNull
  public final EditText editViewInvoiceMemberReceiverAddress;

  @NonNull
  public final EditText editViewInvoiceMemberReceiverName;

  @NonNull
  public final LinearLayout llInvoiceMemberLayout;

  /**
   * The three radio buttons are held as independent fields; nothing in this class sets their
   * checked state or links them to each other.
   */
  @NonNull
  public final RadioButton radioButtonByInvoiceOfCertificate;

  @NonNull
  public final RadioButton radioButtonByInvoiceOfMember;

  @NonNull
  public final RadioButton radioButtonByInvoiceOfPhone;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view the layout supplies for this
   * id must be that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverAddressError;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverAddressTitle;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverCity;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverCityError;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverCityTitle;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverNameError;

  @NonNull
  public final TextView textViewInvoiceMemberReceiverNameTitle;

  @NonNull
  public final TextView textViewInvoiceOfCertificateError;

  @NonNull
  public final TextView textViewInvoiceOfMemberDescription;

  @NonNull
  public final TextView textViewInvoiceOfPhoneError;

  @NonNull
  public final TextView tvInvoiceMemberTitle;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewInvoiceOfCertificate;

  @NonNull
  public final LinearLayout viewInvoiceOfMember;

  @NonNull
  public final LinearLayout viewInvoiceOfPhone;

  @NonNull
  public final AppCompatTextView viewSaveDescription;

  /**
   * Called only from bind once every lookup has succeeded. The arguments are matched by position
   * and many share a type (there are eleven TextView parameters alone), so swapping two of them
   * would still compile but would bind the wrong views.
   */
  private FragmentInvoiceOnPersonalBinding(@NonNull ScrollView rootView, @NonNull Button buttonSave,
      @NonNull CheckBox checkBoxSameReceiver, @NonNull EditText editTextInvoiceOfCertificate,
      @NonNull EditText editTextInvoiceOfPhone, @NonNull EditText editViewInvoiceMemberReceiverAddress,
      @NonNull EditText editViewInvoiceMemberReceiverName, @NonNull LinearLayout llInvoiceMemberLayout,
      @NonNull RadioButton radioButtonByInvoiceOfCertificate,
      @NonNull RadioButton radioButtonByInvoiceOfMember,
      @NonNull RadioButton radioButtonByInvoiceOfPhone,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull TextView textViewInvoiceMemberReceiverAddressError,
      @NonNull TextView textViewInvoiceMemberReceiverAddressTitle,
      @NonNull TextView textViewInvoiceMemberReceiverCity,
      @NonNull TextView textViewInvoiceMemberReceiverCityError,
      @NonNull TextView textViewInvoiceMemberReceiverCityTitle,
      @NonNull TextView textViewInvoiceMemberReceiverNameError,
      @NonNull TextView textViewInvoiceMemberReceiverNameTitle,
      @NonNull TextView textViewInvoiceOfCertificateError,
      @NonNull TextView textViewInvoiceOfMemberDescription,
      @NonNull TextView textViewInvoiceOfPhoneError, @NonNull TextView tvInvoiceMemberTitle,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull LinearLayout viewInvoiceOfCertificate, @NonNull LinearLayout viewInvoiceOfMember,
      @NonNull LinearLayout viewInvoiceOfPhone, @NonNull AppCompatTextView viewSaveDescription) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.checkBoxSameReceiver = checkBoxSameReceiver;
    this.editTextInvoiceOfCertificate = editTextInvoiceOfCertificate;
    this.editTextInvoiceOfPhone = editTextInvoiceOfPhone;
    this.editViewInvoiceMemberReceiverAddress = editViewInvoiceMemberReceiverAddress;
    this.editViewInvoiceMemberReceiverName = editViewInvoiceMemberReceiverName;
    this.llInvoiceMemberLayout = llInvoiceMemberLayout;
    this.radioButtonByInvoiceOfCertificate = radioButtonByInvoiceOfCertificate;
    this.radioButtonByInvoiceOfMember = radioButtonByInvoiceOfMember;
    this.radioButtonByInvoiceOfPhone = radioButtonByInvoiceOfPhone;
    this.textViewDescription = textViewDescription;
    this.textViewInvoiceMemberReceiverAddressError = textViewInvoiceMemberReceiverAddressError;
    this.textViewInvoiceMemberReceiverAddressTitle = textViewInvoiceMemberReceiverAddressTitle;
    this.textViewInvoiceMemberReceiverCity = textViewInvoiceMemberReceiverCity;
    this.textViewInvoiceMemberReceiverCityError = textViewInvoiceMemberReceiverCityError;
    this.textViewInvoiceMemberReceiverCityTitle = textViewInvoiceMemberReceiverCityTitle;
    this.textViewInvoiceMemberReceiverNameError = textViewInvoiceMemberReceiverNameError;
    this.textViewInvoiceMemberReceiverNameTitle = textViewInvoiceMemberReceiverNameTitle;
    this.textViewInvoiceOfCertificateError = textViewInvoiceOfCertificateError;
    this.textViewInvoiceOfMemberDescription = textViewInvoiceOfMemberDescription;
    this.textViewInvoiceOfPhoneError = textViewInvoiceOfPhoneError;
    this.tvInvoiceMemberTitle = tvInvoiceMemberTitle;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewInvoiceOfCertificate = viewInvoiceOfCertificate;
    this.viewInvoiceOfMember = viewInvoiceOfMember;
    this.viewInvoiceOfPhone = viewInvoiceOfPhone;
    this.viewSaveDescription = viewSaveDescription;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the ScrollView type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no container from which to build the root's layout
   * params, and the root is attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentInvoiceOnPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceOnPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container. Passing false
    // makes inflate return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_invoice_on_personal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching and searches only under root, so the lookups give the same
    // result whether or not the root was added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree as well as from inflate; rootView must be a ScrollView and
   * must contain a view for every id listed below.
   */
  @NonNull
  public static FragmentInvoiceOnPersonalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it still holds
    // the id of the lookup that failed. Lookups run in the order written, and only the first
    // missing id is reported even if several are absent. For example, if buttonSave exists but
    // checkBoxSameReceiver does not, the second check breaks with id equal to
    // R.id.checkBoxSameReceiver, and the later ids are never looked up.
    missingId: {
      id = R.id.buttonSave;
      // findChildViewById returns the found view as the variable's type; a view with the right id
      // but an incompatible class fails with ClassCastException here, not through the null check.
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.checkBoxSameReceiver;
      CheckBox checkBoxSameReceiver = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSameReceiver == null) {
        break missingId;
      }

      id = R.id.editTextInvoiceOfCertificate;
      EditText editTextInvoiceOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvoiceOfCertificate == null) {
        break missingId;
      }

      id = R.id.editTextInvoiceOfPhone;
      EditText editTextInvoiceOfPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextInvoiceOfPhone == null) {
        break missingId;
      }

      id = R.id.editViewInvoiceMemberReceiverAddress;
      EditText editViewInvoiceMemberReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (editViewInvoiceMemberReceiverAddress == null) {
        break missingId;
      }

      id = R.id.editViewInvoiceMemberReceiverName;
      EditText editViewInvoiceMemberReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (editViewInvoiceMemberReceiverName == null) {
        break missingId;
      }

      // The layout group, radio buttons and input fields are all required, so a layout variant
      // that drops any of them makes every bind call throw.
      id = R.id.llInvoiceMemberLayout;
      LinearLayout llInvoiceMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceMemberLayout == null) {
        break missingId;
      }

      id = R.id.radioButtonByInvoiceOfCertificate;
      RadioButton radioButtonByInvoiceOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByInvoiceOfCertificate == null) {
        break missingId;
      }

      id = R.id.radioButtonByInvoiceOfMember;
      RadioButton radioButtonByInvoiceOfMember = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByInvoiceOfMember == null) {
        break missingId;
      }

      id = R.id.radioButtonByInvoiceOfPhone;
      RadioButton radioButtonByInvoiceOfPhone = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonByInvoiceOfPhone == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverAddressError;
      TextView textViewInvoiceMemberReceiverAddressError = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverAddressError == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverAddressTitle;
      TextView textViewInvoiceMemberReceiverAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverCity;
      TextView textViewInvoiceMemberReceiverCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverCity == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverCityError;
      TextView textViewInvoiceMemberReceiverCityError = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverCityError == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverCityTitle;
      TextView textViewInvoiceMemberReceiverCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverCityTitle == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverNameError;
      TextView textViewInvoiceMemberReceiverNameError = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverNameError == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceMemberReceiverNameTitle;
      TextView textViewInvoiceMemberReceiverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceMemberReceiverNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceOfCertificateError;
      TextView textViewInvoiceOfCertificateError = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceOfCertificateError == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceOfMemberDescription;
      TextView textViewInvoiceOfMemberDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceOfMemberDescription == null) {
        break missingId;
      }

      id = R.id.textViewInvoiceOfPhoneError;
      TextView textViewInvoiceOfPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvoiceOfPhoneError == null) {
        break missingId;
      }

      // This id uses a tv prefix while its neighbours use textView; the lookup goes by the exact
      // resource name, so both forms must exist in the layout as written.
      id = R.id.tvInvoiceMemberTitle;
      TextView tvInvoiceMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMemberTitle == null) {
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

      id = R.id.viewInvoiceOfCertificate;
      LinearLayout viewInvoiceOfCertificate = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceOfCertificate == null) {
        break missingId;
      }

      id = R.id.viewInvoiceOfMember;
      LinearLayout viewInvoiceOfMember = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceOfMember == null) {
        break missingId;
      }

      id = R.id.viewInvoiceOfPhone;
      LinearLayout viewInvoiceOfPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewInvoiceOfPhone == null) {
        break missingId;
      }

      id = R.id.viewSaveDescription;
      AppCompatTextView viewSaveDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveDescription == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast still throws
      // ClassCastException if rootView is not a ScrollView, even when all the children are
      // present.
      return new FragmentInvoiceOnPersonalBinding((ScrollView) rootView, buttonSave,
          checkBoxSameReceiver, editTextInvoiceOfCertificate, editTextInvoiceOfPhone,
          editViewInvoiceMemberReceiverAddress, editViewInvoiceMemberReceiverName,
          llInvoiceMemberLayout, radioButtonByInvoiceOfCertificate, radioButtonByInvoiceOfMember,
          radioButtonByInvoiceOfPhone, textViewDescription, textViewInvoiceMemberReceiverAddressError,
          textViewInvoiceMemberReceiverAddressTitle, textViewInvoiceMemberReceiverCity,
          textViewInvoiceMemberReceiverCityError, textViewInvoiceMemberReceiverCityTitle,
          textViewInvoiceMemberReceiverNameError, textViewInvoiceMemberReceiverNameTitle,
          textViewInvoiceOfCertificateError, textViewInvoiceOfMemberDescription,
          textViewInvoiceOfPhoneError, tvInvoiceMemberTitle, viewAction, viewContent,
          viewInvoiceOfCertificate, viewInvoiceOfMember, viewInvoiceOfPhone, viewSaveDescription);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for instance
    // in id/checkBoxSameReceiver, so the message names the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding, so a partly filled binding never exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

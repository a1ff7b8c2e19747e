/*
 * Binds the dialog_transport_fees layout, whose LinearLayout root holds fourteen required views: a
 * button, a LinearLayout, three RelativeLayouts, a ScrollView and eight TextViews. Callers either
 * inflate the layout through one of the two inflate methods, which both delegate to bind, or pass
 * an existing tree straight to bind. bind resolves each id in declaration order and returns an
 * instance only after every lookup succeeds. The first failure ends the method with a
 * NullPointerException naming that id. The object keeps only final view references, so it reflects
 * the tree it was built from and nothing else.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogTransportFeesBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type comes from the unchecked cast in bind, so the layout's top
   * element must be a LinearLayout or binding ends with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmFees;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlDomesticTransport;

  @NonNull
  public final RelativeLayout rlInsurance;

  @NonNull
  public final RelativeLayout rlInternationalTransport;

  @NonNull
  public final ScrollView svFees;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDomesticTitle;

  @NonNull
  public final TextView tvDomesticTransportFee;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvInternationalTitle;

  @NonNull
  public final TextView tvInternationalTransportFee;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final TextView tvShipSubtotal;

  private DialogTransportFeesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmFees, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlDomesticTransport, @NonNull RelativeLayout rlInsurance,
      @NonNull RelativeLayout rlInternationalTransport, @NonNull ScrollView svFees,
      @NonNull TextView tvCurrency, @NonNull TextView tvDomesticTitle,
      @NonNull TextView tvDomesticTransportFee, @NonNull TextView tvInsurance,
      @NonNull TextView tvInternationalTitle, @NonNull TextView tvInternationalTransportFee,
      @NonNull TextView tvPackageId, @NonNull TextView tvShipSubtotal) {
    this.rootView = rootView;
    this.btnConfirmFees = btnConfirmFees;
    this.llTitle = llTitle;
    this.rlDomesticTransport = rlDomesticTransport;
    this.rlInsurance = rlInsurance;
    this.rlInternationalTransport = rlInternationalTransport;
    this.svFees = svFees;
    this.tvCurrency = tvCurrency;
    this.tvDomesticTitle = tvDomesticTitle;
    this.tvDomesticTransportFee = tvDomesticTransportFee;
    this.tvInsurance = tvInsurance;
    this.tvInternationalTitle = tvInternationalTitle;
    this.tvInternationalTransportFee = tvInternationalTransportFee;
    this.tvPackageId = tvPackageId;
    this.tvShipSubtotal = tvShipSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransportFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent layout params and attaches it nowhere, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransportFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only shapes layout params.
    // The addView call attaches the root only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_transport_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransportFeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run one at a time, and each null check exits the labelled block before later ids
      // are tried, so at most one missing view is reported per call.
      id = R.id.btnConfirmFees;
      // Assigning the lookup to a typed local means a view with this id but of another class
      // throws a ClassCastException instead of producing null.
      Button btnConfirmFees = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFees == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlDomesticTransport;
      RelativeLayout rlDomesticTransport = ViewBindings.findChildViewById(rootView, id);
      if (rlDomesticTransport == null) {
        break missingId;
      }

      id = R.id.rlInsurance;
      RelativeLayout rlInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rlInsurance == null) {
        break missingId;
      }

      id = R.id.rlInternationalTransport;
      RelativeLayout rlInternationalTransport = ViewBindings.findChildViewById(rootView, id);
      if (rlInternationalTransport == null) {
        break missingId;
      }

      id = R.id.svFees;
      ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
      if (svFees == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDomesticTitle;
      TextView tvDomesticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDomesticTitle == null) {
        break missingId;
      }

      id = R.id.tvDomesticTransportFee;
      TextView tvDomesticTransportFee = ViewBindings.findChildViewById(rootView, id);
      if (tvDomesticTransportFee == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      TextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvInternationalTitle;
      TextView tvInternationalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalTitle == null) {
        break missingId;
      }

      id = R.id.tvInternationalTransportFee;
      TextView tvInternationalTransportFee = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalTransportFee == null) {
        break missingId;
      }

      id = R.id.tvPackageId;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      // The last of the fourteen lookups. Passing this check means every field below will be
      // non-null.
      id = R.id.tvShipSubtotal;
      TextView tvShipSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvShipSubtotal == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the type TextView, so a swap would still compile but would wire the wrong view to a field.
      return new DialogTransportFeesBinding((LinearLayout) rootView, btnConfirmFees, llTitle,
          rlDomesticTransport, rlInsurance, rlInternationalTransport, svFees, tvCurrency,
          tvDomesticTitle, tvDomesticTransportFee, tvInsurance, tvInternationalTitle,
          tvInternationalTransportFee, tvPackageId, tvShipSubtotal);
    }
    // For example, if tvInsurance is absent, the nine lookups before it succeeded, id holds
    // R.id.tvInsurance, and the message reads "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

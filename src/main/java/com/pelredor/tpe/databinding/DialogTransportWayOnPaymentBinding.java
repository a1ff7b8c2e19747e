/*
 * Binds the dialog_transport_way_on_payment layout to a RelativeLayout root and four required
 * views: two RadioButtons, the RadioGroup and a TextView. Both inflate overloads delegate to bind,
 * which resolves the ids in a fixed order and returns an instance only when all four exist.
 * Otherwise bind throws, naming the first missing id. The binding only holds view references; any
 * radio selection state stays in the views themselves.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogTransportWayOnPaymentBinding implements ViewBinding {
  /**
   * Not looked up by id. It is the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton radioButtonDeliveryToHome;

  @NonNull
  public final RadioButton radioButtonSuperStorePickup;

  @NonNull
  public final RadioGroup radioGroupTransportWay;

  @NonNull
  public final TextView tvInvoiceTitle;

  private DialogTransportWayOnPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton radioButtonDeliveryToHome,
      @NonNull RadioButton radioButtonSuperStorePickup, @NonNull RadioGroup radioGroupTransportWay,
      @NonNull TextView tvInvoiceTitle) {
    this.rootView = rootView;
    this.radioButtonDeliveryToHome = radioButtonDeliveryToHome;
    this.radioButtonSuperStorePickup = radioButtonSuperStorePickup;
    this.radioGroupTransportWay = radioGroupTransportWay;
    this.tvInvoiceTitle = tvInvoiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransportWayOnPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params. The caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransportWayOnPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed to the inflater only for layout params. Attaching happens in addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_transport_way_on_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransportWayOnPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The radio buttons are checked before their group. If both the group and a button are
      // absent, the error names the button, because that lookup fails first.
      id = R.id.radioButtonDeliveryToHome;
      RadioButton radioButtonDeliveryToHome = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDeliveryToHome == null) {
        break missingId;
      }

      id = R.id.radioButtonSuperStorePickup;
      RadioButton radioButtonSuperStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSuperStorePickup == null) {
        break missingId;
      }

      id = R.id.radioGroupTransportWay;
      RadioGroup radioGroupTransportWay = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTransportWay == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      // All four lookups succeeded here, so the constructor never receives null.
      return new DialogTransportWayOnPaymentBinding((RelativeLayout) rootView,
          radioButtonDeliveryToHome, radioButtonSuperStorePickup, radioGroupTransportWay,
          tvInvoiceTitle);
    }
    // id holds the last value assigned. For example, if only tvInvoiceTitle is absent, id is
    // R.id.tvInvoiceTitle and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the transferring-order row, a RelativeLayout holding a button, an image view and six text
 * views, to typed public fields. Either inflate overload builds the view tree and hands the root
 * to bind. bind looks up the eight children in a fixed order and constructs an instance only when
 * every one is present. Callers then read the fields directly and reach the row itself through
 * getRoot, which returns the same root that bind received.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShippingOrderOfTransferringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView textViewExpectedArriveTaiwanShipTime;

  @NonNull
  public final TextView textViewOverSeaShipTime;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReceivetime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemShippingOrderOfTransferringBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTransfer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView textViewExpectedArriveTaiwanShipTime,
      @NonNull TextView textViewOverSeaShipTime, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvOrderId, @NonNull TextView tvReceivetime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.sdvImage = sdvImage;
    this.textViewExpectedArriveTaiwanShipTime = textViewExpectedArriveTaiwanShipTime;
    this.textViewOverSeaShipTime = textViewOverSeaShipTime;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOrderId = tvOrderId;
    this.tvReceivetime = tvReceivetime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingOrderOfTransferringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the inflater never resolves the row's layout params against
    // a container. The params are settled only when a list or parent adds the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingOrderOfTransferringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and false keeps
    // the inflater from attaching the view. addView runs on parent when attachToParent is true,
    // which makes a non-null parent a precondition for that case.
    View root = inflater.inflate(R.layout.item_shipping_order_of_transferring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingOrderOfTransferringBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order listed, and the first null ends the block with id still holding
    // that view's id. If tvOrderId and tvStatus are both absent, the exception names tvOrderId,
    // and tvReceivetime and tvStatus are never looked up.
    missingId: {
      id = R.id.btnTransfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewExpectedArriveTaiwanShipTime;
      TextView textViewExpectedArriveTaiwanShipTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpectedArriveTaiwanShipTime == null) {
        break missingId;
      }

      id = R.id.textViewOverSeaShipTime;
      TextView textViewOverSeaShipTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverSeaShipTime == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvReceivetime;
      TextView tvReceivetime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivetime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new ItemShippingOrderOfTransferringBinding((RelativeLayout) rootView, btnTransfer,
          sdvImage, textViewExpectedArriveTaiwanShipTime, textViewOverSeaShipTime,
          tvAucorderPlatform, tvOrderId, tvReceivetime, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_over_sea_delivered_package layout to typed references for two image views and two
 * text views. inflate builds the view tree and hands its root to bind, which looks each child up
 * by id and throws a NullPointerException naming the first one that is absent. The root, a
 * RelativeLayout, also serves as rlContainer.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemOverSeaDeliveredPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivTransport;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAucshippackageShipmentno;

  @NonNull
  public final TextView tvDeliverTime;

  private ItemOverSeaDeliveredPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivTransport,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAucshippackageShipmentno,
      @NonNull TextView tvDeliverTime) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivTransport = ivTransport;
    this.rlContainer = rlContainer;
    this.tvAucshippackageShipmentno = tvAucshippackageShipmentno;
    this.tvDeliverTime = tvDeliverTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverSeaDeliveredPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverSeaDeliveredPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout root rather than
    // parent, and attaching is done below by hand; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_over_sea_delivered_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverSeaDeliveredPackageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivTransport;
      ImageView ivTransport = ViewBindings.findChildViewById(rootView, id);
      if (ivTransport == null) {
        break missingId;
      }

      // Not looked up: the root itself, cast to RelativeLayout, so a root of another type throws
      // ClassCastException here, after both image lookups have passed.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvAucshippackage_shipmentno;
      TextView tvAucshippackageShipmentno = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshippackageShipmentno == null) {
        break missingId;
      }

      id = R.id.tvDeliverTime;
      TextView tvDeliverTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverTime == null) {
        break missingId;
      }

      return new ItemOverSeaDeliveredPackageBinding((RelativeLayout) rootView, ivCopy, ivTransport,
          rlContainer, tvAucshippackageShipmentno, tvDeliverTime);
    }
    // Reached only by a break; e.g. if ivTransport is absent, id still holds R.id.ivTransport and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

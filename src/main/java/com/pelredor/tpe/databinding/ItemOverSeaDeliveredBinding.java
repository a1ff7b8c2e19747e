/*
 * Holds the views of the item_over_sea_delivered layout: a RelativeLayout root, a button, a
 * LinearLayout container, a SimpleDraweeView image and three TextViews. inflate builds the tree
 * and calls bind, which resolves five children by ID. Unlike the other children, rlContainer is
 * not looked up; bind uses the root view itself for it. A holder is returned only when every
 * lookup succeeds, and otherwise a NullPointerException names the first missing ID.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOverSeaDeliveredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmReceived;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Always the same object as the root, so rlContainer and getRoot return one view and changes
   * through either affect both.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucshippackageShipmenttimeLocal;

  @NonNull
  public final TextView tvTransferWay;

  private ItemOverSeaDeliveredBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmReceived, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvAucorderPlatform, @NonNull TextView tvAucshippackageShipmenttimeLocal,
      @NonNull TextView tvTransferWay) {
    this.rootView = rootView;
    this.btnConfirmReceived = btnConfirmReceived;
    this.llContainer = llContainer;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucshippackageShipmenttimeLocal = tvAucshippackageShipmenttimeLocal;
    this.tvTransferWay = tvTransferWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverSeaDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverSeaDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching afterwards with addView keeps root as the
    // row, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_over_sea_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverSeaDeliveredBinding bind(@NonNull View rootView) {
    // id holds the ID of the current lookup, so a break leaves it naming the first absent view for
    // the message at the end.
    int id;
    missingId: {
      id = R.id.btnConfirmReceived;
      Button btnConfirmReceived = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceived == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root itself is used, and findChildViewById
      // searches only below the root. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucshippackageShipmenttimeLocal;
      TextView tvAucshippackageShipmenttimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvAucshippackageShipmenttimeLocal == null) {
        break missingId;
      }

      id = R.id.tvTransferWay;
      TextView tvTransferWay = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferWay == null) {
        break missingId;
      }

      // rlContainer is passed twice, once as the root and once as the field of the same name.
      return new ItemOverSeaDeliveredBinding(rlContainer, btnConfirmReceived, llContainer,
          rlContainer, sdvImage, tvAucorderPlatform, tvAucshippackageShipmenttimeLocal,
          tvTransferWay);
    }
    // Resolves the failing ID to its resource name so the message identifies which of the five
    // looked-up views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the views of the item_noticed_ship layout: a RelativeLayout root holding a
 * SimpleDraweeView image and five TextViews. inflate builds the tree and passes it to bind. bind
 * looks up and checks each child, then passes them all to the private constructor. The resulting
 * holder exposes the children as public final fields and the root through getRoot, and none of
 * them can be swapped later.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemNoticedShipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SimpleDraweeView is the Fresco library's image view. bind needs the layout to declare that
   * class or a subclass under this ID, or the lookup's implicit cast fails.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvOocid;

  @NonNull
  public final TextView tvReceivetime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransferWay;

  private ItemNoticedShipBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvOocid, @NonNull TextView tvReceivetime, @NonNull TextView tvTotal,
      @NonNull TextView tvTransferWay) {
    this.rootView = rootView;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOocid = tvOocid;
    this.tvReceivetime = tvReceivetime;
    this.tvTotal = tvTotal;
    this.tvTransferWay = tvTransferWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticedShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The row's root then gets no layout
    // params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticedShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment is done manually below so that
    // root stays the row and not the parent.
    View root = inflater.inflate(R.layout.item_noticed_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticedShipBinding bind(@NonNull View rootView) {
    // id always tracks the lookup in progress. The first null found ends the labeled block with id
    // still naming that view, and the checks below it are skipped.
    int id;
    missingId: {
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

      id = R.id.tvOocid;
      TextView tvOocid = ViewBindings.findChildViewById(rootView, id);
      if (tvOocid == null) {
        break missingId;
      }

      id = R.id.tvReceivetime;
      TextView tvReceivetime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivetime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTransferWay;
      TextView tvTransferWay = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferWay == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast needs the bound view to be a
      // RelativeLayout.
      return new ItemNoticedShipBinding((RelativeLayout) rootView, sdvImage, tvAucorderPlatform,
          tvOocid, tvReceivetime, tvTotal, tvTransferWay);
    }
    // Converts the failing ID into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

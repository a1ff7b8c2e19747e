/*
 * Binds the item_deliver_ready layout, rooted at a RelativeLayout, to an image view, a
 * SimpleDraweeView, five text views and a content container. The two inflate overloads share one
 * path ending in bind. bind looks up each child by id, in field order, and builds the binding only
 * if all are found. The root is stored twice, as rootView and as rlContainer.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDeliverReadyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSelfPickupQrcode;

  @NonNull
  public final RelativeLayout rlContainer;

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

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private, so each field is set only through bind and is never null.
   */
  private ItemDeliverReadyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewSelfPickupQrcode, @NonNull RelativeLayout rlContainer,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvOocid, @NonNull TextView tvReceivetime, @NonNull TextView tvTotal,
      @NonNull TextView tvTransferWay, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.imageViewSelfPickupQrcode = imageViewSelfPickupQrcode;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOocid = tvOocid;
    this.tvReceivetime = tvReceivetime;
    this.tvTotal = tvTotal;
    this.tvTransferWay = tvTransferWay;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params while returning
    // the item root for bind. When attachToParent is true, addView attaches it, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_deliver_ready, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverReadyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one throw. id is reassigned before each
    // search, so it always holds the id that broke out. For example, a missing tvOocid yields a
    // message naming tvOocid.
    missingId: {
      id = R.id.imageViewSelfPickupQrcode;
      AppCompatImageView imageViewSelfPickupQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfPickupQrcode == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only descendants of the root.
      // rlContainer is the root itself, and a non-RelativeLayout root fails this cast before
      // sdvImage is searched for.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The image view type comes from the imported drawee library; the id must belong to a
      // SimpleDraweeView or a subclass of it.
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

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rlContainer, so either field
      // reaches the same view.
      return new ItemDeliverReadyBinding((RelativeLayout) rootView, imageViewSelfPickupQrcode,
          rlContainer, sdvImage, tvAucorderPlatform, tvOocid, tvReceivetime, tvTotal, tvTransferWay,
          viewContent);
    }
    // Only a break reaches this point; the id is converted to its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

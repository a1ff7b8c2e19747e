/*
 * Binds the item_second_payment layout, a RelativeLayout root holding a pay button, an image and
 * six text views, to typed final fields. Callers either inflate, which creates the row and can add
 * it to a parent, or call bind on an existing view; both paths end in bind. bind resolves the
 * views in a fixed order, throws on the first missing id, and otherwise builds the instance.
 * rlContainer and the private rootView refer to the same RelativeLayout.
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

/**
 * Views bound: Button btnStartPay, RelativeLayout rlContainer, SimpleDraweeView sdvImage,
 * TextView tvAucorderPlatform, TextView tvOocid, TextView tvReceivetime, TextView
 * tvShipStatus, TextView tvTotal, TextView tvTransferWay
 */
public final class ItemSecondPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, this is final and non-null once bind returns, so a holder can keep
   * it for the row's lifetime.
   */
  @NonNull
  public final Button btnStartPay;

  /**
   * This is the root view itself rather than a child, so it is the same object getRoot returns.
   */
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
  public final TextView tvShipStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransferWay;

  /**
   * Private: only bind constructs this, and only after all lookups succeed.
   */
  private ItemSecondPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartPay, @NonNull RelativeLayout rlContainer,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvOocid, @NonNull TextView tvReceivetime, @NonNull TextView tvShipStatus,
      @NonNull TextView tvTotal, @NonNull TextView tvTransferWay) {
    this.rootView = rootView;
    this.btnStartPay = btnStartPay;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvOocid = tvOocid;
    this.tvReceivetime = tvReceivetime;
    this.tvShipStatus = tvShipStatus;
    this.tvTotal = tvTotal;
    this.tvTransferWay = tvTransferWay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.item_second_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnStartPay;
      Button btnStartPay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPay == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for, because
      // findChildViewById looks only below rootView. This step cannot fail the null check, but a
      // root that is not a RelativeLayout throws ClassCastException here.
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

      id = R.id.tvShipStatus;
      TextView tvShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShipStatus == null) {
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

      // Casting rootView again yields the same object already held as rlContainer.
      return new ItemSecondPaymentBinding((RelativeLayout) rootView, btnStartPay, rlContainer,
          sdvImage, tvAucorderPlatform, tvOocid, tvReceivetime, tvShipStatus, tvTotal,
          tvTransferWay);
    }
    // Reached only through a break, with id set to the first lookup that returned null, for
    // example R.id.sdvImage when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_seller_delivered layout, a ConstraintLayout root holding a header, an image, an
 * action area with a ship-order button, several auction text views and a ClockTextView, to typed
 * final fields. inflate creates the tree and always routes it through bind. bind resolves each
 * child in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. Only when all twelve lookups succeed does it call the private constructor. rlContainer is
 * not looked up: it is the root itself, shared with getRoot().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.pelredor.tpe.ui.view.customer.ClockTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Views bound: Button btnCreateShipOrder, LinearLayout llActionLayout, ConstraintLayout
 * rlContainer, RelativeLayout rlHeader, SimpleDraweeView sdvImage, AppCompatTextView
 * textViewAucorderId, AppCompatTextView textViewAucorderMaxBid, AppCompatTextView
 * textViewAucorderMaxBidTitle, AppCompatTextView textViewCurrentPriceLocal, TextView
 * tvAucorderPlatform, AppCompatTextView tvAucorderTitle, TextView tvItemEndTime,
 * ClockTextView tvRemainTime
 */
public final class ItemSellerDeliveredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind. The click handling for this button is set by callers, not here.
   */
  @NonNull
  public final Button btnCreateShipOrder;

  @NonNull
  public final LinearLayout llActionLayout;

  /**
   * Same object as rootView; it is exposed publicly under this name while getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * Bound from the id rl_header, whose spelling differs from this field's name.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewAucorderId;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBid;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBidTitle;

  @NonNull
  public final AppCompatTextView textViewCurrentPriceLocal;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final AppCompatTextView tvAucorderTitle;

  @NonNull
  public final TextView tvItemEndTime;

  /**
   * Custom view type from the app's own ui package, held here only as a typed reference.
   */
  @NonNull
  public final ClockTextView tvRemainTime;

  /**
   * Private: only bind calls this, after every lookup has returned non-null.
   */
  private ItemSellerDeliveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateShipOrder, @NonNull LinearLayout llActionLayout,
      @NonNull ConstraintLayout rlContainer, @NonNull RelativeLayout rlHeader,
      @NonNull SimpleDraweeView sdvImage, @NonNull AppCompatTextView textViewAucorderId,
      @NonNull AppCompatTextView textViewAucorderMaxBid,
      @NonNull AppCompatTextView textViewAucorderMaxBidTitle,
      @NonNull AppCompatTextView textViewCurrentPriceLocal, @NonNull TextView tvAucorderPlatform,
      @NonNull AppCompatTextView tvAucorderTitle, @NonNull TextView tvItemEndTime,
      @NonNull ClockTextView tvRemainTime) {
    this.rootView = rootView;
    this.btnCreateShipOrder = btnCreateShipOrder;
    this.llActionLayout = llActionLayout;
    this.rlContainer = rlContainer;
    this.rlHeader = rlHeader;
    this.sdvImage = sdvImage;
    this.textViewAucorderId = textViewAucorderId;
    this.textViewAucorderMaxBid = textViewAucorderMaxBid;
    this.textViewAucorderMaxBidTitle = textViewAucorderMaxBidTitle;
    this.textViewCurrentPriceLocal = textViewCurrentPriceLocal;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvItemEndTime = tvItemEndTime;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellerDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView below means bind always gets the layout
    // root, even when a parent is given.
    View root = inflater.inflate(R.layout.item_seller_delivered, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellerDeliveredBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. With two views missing, the exception names the earlier one,
      // e.g. btnCreateShipOrder before llActionLayout.
      id = R.id.btnCreateShipOrder;
      Button btnCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateShipOrder == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      // The root serves as rlContainer and cannot be found by findChildViewById, which searches
      // only below rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      // The id is rl_header while the field is rlHeader, so a rename of either must keep this
      // reference in step.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewAucorderId;
      AppCompatTextView textViewAucorderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderId == null) {
        break missingId;
      }

      id = R.id.textViewAucorderMaxBid;
      AppCompatTextView textViewAucorderMaxBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBid == null) {
        break missingId;
      }

      id = R.id.textViewAucorderMaxBidTitle;
      AppCompatTextView textViewAucorderMaxBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBidTitle == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceLocal;
      AppCompatTextView textViewCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      AppCompatTextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      // The generic lookup is typed by this assignment, so a view with this id that is not a
      // ClockTextView throws ClassCastException.
      ClockTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // rootView and rlContainer passed here are the same object.
      return new ItemSellerDeliveredBinding((ConstraintLayout) rootView, btnCreateShipOrder,
          llActionLayout, rlContainer, rlHeader, sdvImage, textViewAucorderId,
          textViewAucorderMaxBid, textViewAucorderMaxBidTitle, textViewCurrentPriceLocal,
          tvAucorderPlatform, tvAucorderTitle, tvItemEndTime, tvRemainTime);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

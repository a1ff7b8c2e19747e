/*
 * Gives typed access to the views of the item_biding_overpriced layout. The layout has two
 * buttons, an image, a nested bid-or-buy container with its own price views, and price, id,
 * platform, status, title and end-time text views. Both inflate overloads inflate the layout and
 * then call bind. bind resolves fifteen children by id in a fixed order and reuses the root itself
 * as rlContainer. The private constructor runs only after every lookup succeeds, and its final
 * fields stay fixed afterwards. The first missing child ends bind with a NullPointerException that
 * names that child's resource.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of the item_biding_overpriced layout, looked up once by id so callers need no
 * further lookups.
 */
public final class ItemBidingOverpricedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBidingRebid;

  @NonNull
  public final Button btnSellerOtherProduct;

  /**
   * The root view itself, identical to what getRoot returns; it gets no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewAucorderBidOrBuy;

  @NonNull
  public final AppCompatTextView textViewAucorderBidOrBuyLocal;

  @NonNull
  public final AppCompatTextView textViewAucorderCurrentPrice;

  @NonNull
  public final AppCompatTextView textViewAucorderCurrentPriceLocal;

  @NonNull
  public final AppCompatTextView textViewAucorderId;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBid;

  @NonNull
  public final AppCompatTextView textViewAucorderMaxBidLocal;

  @NonNull
  public final TextView tvAucorderPlatform;

  @NonNull
  public final TextView tvAucorderStatus;

  @NonNull
  public final TextView tvAucorderTitle;

  @NonNull
  public final TextView tvItemEndTime;

  /**
   * A separate ConstraintLayout found by id among the root's descendants. It is never the root,
   * since the lookup skips the root.
   */
  @NonNull
  public final ConstraintLayout viewAucorderBidOrBuy;

  private ItemBidingOverpricedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBidingRebid, @NonNull Button btnSellerOtherProduct,
      @NonNull ConstraintLayout rlContainer, @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView textViewAucorderBidOrBuy,
      @NonNull AppCompatTextView textViewAucorderBidOrBuyLocal,
      @NonNull AppCompatTextView textViewAucorderCurrentPrice,
      @NonNull AppCompatTextView textViewAucorderCurrentPriceLocal,
      @NonNull AppCompatTextView textViewAucorderId,
      @NonNull AppCompatTextView textViewAucorderMaxBid,
      @NonNull AppCompatTextView textViewAucorderMaxBidLocal, @NonNull TextView tvAucorderPlatform,
      @NonNull TextView tvAucorderStatus, @NonNull TextView tvAucorderTitle,
      @NonNull TextView tvItemEndTime, @NonNull ConstraintLayout viewAucorderBidOrBuy) {
    this.rootView = rootView;
    this.btnBidingRebid = btnBidingRebid;
    this.btnSellerOtherProduct = btnSellerOtherProduct;
    this.rlContainer = rlContainer;
    this.sdvImage = sdvImage;
    this.textViewAucorderBidOrBuy = textViewAucorderBidOrBuy;
    this.textViewAucorderBidOrBuyLocal = textViewAucorderBidOrBuyLocal;
    this.textViewAucorderCurrentPrice = textViewAucorderCurrentPrice;
    this.textViewAucorderCurrentPriceLocal = textViewAucorderCurrentPriceLocal;
    this.textViewAucorderId = textViewAucorderId;
    this.textViewAucorderMaxBid = textViewAucorderMaxBid;
    this.textViewAucorderMaxBidLocal = textViewAucorderMaxBidLocal;
    this.tvAucorderPlatform = tvAucorderPlatform;
    this.tvAucorderStatus = tvAucorderStatus;
    this.tvAucorderTitle = tvAucorderTitle;
    this.tvItemEndTime = tvItemEndTime;
    this.viewAucorderBidOrBuy = viewAucorderBidOrBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidingOverpricedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidingOverpricedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes the root's layout params,
    // and addView below does the attaching once, when requested.
    View root = inflater.inflate(R.layout.item_biding_overpriced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidingOverpricedBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // The lookup order runs btnBidingRebid, btnSellerOtherProduct, sdvImage, the bid-or-buy,
    // current-price, id and max-bid text views, then the four labels and viewAucorderBidOrBuy. The
    // first null decides the reported id.
    missingId: {
      id = R.id.btnBidingRebid;
      Button btnBidingRebid = ViewBindings.findChildViewById(rootView, id);
      if (btnBidingRebid == null) {
        break missingId;
      }

      id = R.id.btnSellerOtherProduct;
      Button btnSellerOtherProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSellerOtherProduct == null) {
        break missingId;
      }

      // Taken by casting the root, because findChildViewById only searches children. If the root
      // is not a ConstraintLayout, a ClassCastException is thrown before sdvImage and the later
      // views are looked up.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      // Each price appears as a plain view and a Local view, and both must exist. Missing only
      // textViewAucorderBidOrBuyLocal still fails the whole bind and names that id.
      id = R.id.textViewAucorderBidOrBuy;
      AppCompatTextView textViewAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderBidOrBuy == null) {
        break missingId;
      }

      id = R.id.textViewAucorderBidOrBuyLocal;
      AppCompatTextView textViewAucorderBidOrBuyLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderBidOrBuyLocal == null) {
        break missingId;
      }

      id = R.id.textViewAucorderCurrentPrice;
      AppCompatTextView textViewAucorderCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewAucorderCurrentPriceLocal;
      AppCompatTextView textViewAucorderCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderCurrentPriceLocal == null) {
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

      id = R.id.textViewAucorderMaxBidLocal;
      AppCompatTextView textViewAucorderMaxBidLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderMaxBidLocal == null) {
        break missingId;
      }

      id = R.id.tvAucorderPlatform;
      TextView tvAucorderPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderPlatform == null) {
        break missingId;
      }

      id = R.id.tvAucorderStatus;
      TextView tvAucorderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderStatus == null) {
        break missingId;
      }

      id = R.id.tvAucorderTitle;
      TextView tvAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAucorderTitle == null) {
        break missingId;
      }

      // tvItemEndTime is not the last lookup here. A layout missing both tvItemEndTime and
      // viewAucorderBidOrBuy reports tvItemEndTime.
      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      // The final lookup: typed as ConstraintLayout, so a view with this id of another type would
      // fail the generic assignment at runtime rather than be reported as missing.
      id = R.id.viewAucorderBidOrBuy;
      ConstraintLayout viewAucorderBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewAucorderBidOrBuy == null) {
        break missingId;
      }

      // Repeats the root cast already done for rlContainer, so it cannot fail at this point;
      // rootView and rlContainer end up the same object.
      return new ItemBidingOverpricedBinding((ConstraintLayout) rootView, btnBidingRebid,
          btnSellerOtherProduct, rlContainer, sdvImage, textViewAucorderBidOrBuy,
          textViewAucorderBidOrBuyLocal, textViewAucorderCurrentPrice,
          textViewAucorderCurrentPriceLocal, textViewAucorderId, textViewAucorderMaxBid,
          textViewAucorderMaxBidLocal, tvAucorderPlatform, tvAucorderStatus, tvAucorderTitle,
          tvItemEndTime, viewAucorderBidOrBuy);
    }
    // Reached only through a break after id was set. For example, when only sdvImage is absent,
    // bind ends here and the message names sdvImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

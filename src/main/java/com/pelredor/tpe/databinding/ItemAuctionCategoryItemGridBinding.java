/*
 * Holds typed references to the views of the auction category grid item layout, so callers can
 * fill them without repeated lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind finds thirteen child views by ID and hands them, with the
 * root, to the private constructor. Every field is final and set once, so a binding stays tied to
 * the one view tree it was created from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemAuctionCategoryItemGridBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBid;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Found among the root's descendants, so this nested LinearLayout is a separate view from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView textViewPlatform;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvBuyNowPrice;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final View viewTopGap;

  /**
   * Private so that every instance passes through bind, which has already checked that each
   * argument is non-null.
   */
  private ItemAuctionCategoryItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBid, @NonNull ImageView imgClock, @NonNull ImageView imgFavorite,
      @NonNull LinearLayout llRoot, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView textViewPlatform, @NonNull TextView tvBidCount,
      @NonNull TextView tvBuyNowPrice, @NonNull TextView tvCurrentPrice, @NonNull TextView tvDay,
      @NonNull TextView tvItemName, @NonNull TextView tvNew, @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.imgBid = imgBid;
    this.imgClock = imgClock;
    this.imgFavorite = imgFavorite;
    this.llRoot = llRoot;
    this.sdvImage = sdvImage;
    this.textViewPlatform = textViewPlatform;
    this.tvBidCount = tvBidCount;
    this.tvBuyNowPrice = tvBuyNowPrice;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDay = tvDay;
    this.tvItemName = tvItemName;
    this.tvNew = tvNew;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // when attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_auction_category_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionCategoryItemGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and the first view not found breaks out of
    // this block, skipping later lookups and the constructor. For example, if imgBid and imgClock
    // exist but imgFavorite does not, id is left at R.id.imgFavorite and only that name is
    // reported.
    missingId: {
      id = R.id.imgBid;
      ImageView imgBid = ViewBindings.findChildViewById(rootView, id);
      if (imgBid == null) {
        break missingId;
      }

      id = R.id.imgClock;
      ImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      TextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvBuyNowPrice;
      TextView tvBuyNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNowPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.viewTopGap;
      View viewTopGap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGap == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAuctionCategoryItemGridBinding((LinearLayout) rootView, imgBid, imgClock,
          imgFavorite, llRoot, sdvImage, textViewPlatform, tvBidCount, tvBuyNowPrice,
          tvCurrentPrice, tvDay, tvItemName, tvNew, viewTopGap);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

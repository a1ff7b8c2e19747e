/*
 * Binds the item_auction_category_item layout, a LinearLayout root with thirteen child views:
 * image views, a Fresco SimpleDraweeView, text views, an inner LinearLayout and a plain spacer
 * View. inflate inflates the layout, attaches it only when asked and when a parent is given, and
 * then calls bind. bind finds each child by id in declaration order and builds the binding only
 * when all thirteen are present. The first missing id is reported by resource name in a
 * NullPointerException.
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

/**
 * An instance pins the views of one inflated tree in final fields; getting a fresh set of views
 * needs another inflate or bind.
 */
public final class ItemAuctionCategoryItemBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and handed out by getRoot.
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
   * Separate from rootView even though both are LinearLayouts. The lookup that fills it searches
   * only below the root, so the root can never stand in for this id.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * All public fields are non-null after bind returns, so callers need no null checks.
   */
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

  /**
   * Declared as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewTopGap;

  private ItemAuctionCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBid,
      @NonNull ImageView imgClock, @NonNull ImageView imgFavorite, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView textViewPlatform,
      @NonNull TextView tvBidCount, @NonNull TextView tvBuyNowPrice,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDay, @NonNull TextView tvItemName,
      @NonNull TextView tvNew, @NonNull View viewTopGap) {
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

  /**
   * The narrowed return type saves callers a cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching is handled by the check
    // that follows, never by the inflater.
    View root = inflater.inflate(R.layout.item_auction_category_item, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in 'id'.
    int id;
    // Each failed lookup leaves the block with id holding that view's id, and later views are
    // never checked. If imgClock and tvDay are both missing, imgBid is found, imgClock fails, and
    // the message names imgClock.
    missingId: {
      id = R.id.imgBid;
      // findChildViewById looks among the root's descendants and returns null for a non-ViewGroup
      // root, so such a root fails here at the first id.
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
      // This finds the inner view with this id, not the root, even though both have the same type.
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      // The value is cast to SimpleDraweeView on assignment, so a view of another class under this
      // id throws ClassCastException rather than returning null.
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

      // Requires the layout's root element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemAuctionCategoryItemBinding((LinearLayout) rootView, imgBid, imgClock,
          imgFavorite, llRoot, sdvImage, textViewPlatform, tvBidCount, tvBuyNowPrice,
          tvCurrentPrice, tvDay, tvItemName, tvNew, viewTopGap);
    }
    // The resource name replaces the raw integer id, so the failure message points to the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

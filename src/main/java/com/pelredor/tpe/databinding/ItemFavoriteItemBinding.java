/*
 * Holds typed references to the views of the item_favorite_item layout under a LinearLayout root:
 * two nested LinearLayouts, a SimpleDraweeView picture and seven text views for bid count,
 * bid-or-buy, current price, day, amount, name and platform. Both inflate overloads inflate the
 * layout and delegate to bind, and bind can also be called on an existing root. bind looks up all
 * ten children in field order and builds the binding only if none is missing. Otherwise it reports
 * the first missing id in a NullPointerException.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBidTimeBlock;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final SimpleDraweeView sdvItemPic;

  @NonNull
  public final TextView tvBidCount;

  @NonNull
  public final TextView tvBidOrBuy;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPlatform;

  private ItemFavoriteItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBidTimeBlock, @NonNull LinearLayout llItemRoot,
      @NonNull SimpleDraweeView sdvItemPic, @NonNull TextView tvBidCount,
      @NonNull TextView tvBidOrBuy, @NonNull TextView tvCurrentPrice, @NonNull TextView tvDay,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemName, @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.llBidTimeBlock = llBidTimeBlock;
    this.llItemRoot = llItemRoot;
    this.sdvItemPic = sdvItemPic;
    this.tvBidCount = tvBidCount;
    this.tvBidOrBuy = tvBidOrBuy;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDay = tvDay;
    this.tvItemAmount = tvItemAmount;
    this.tvItemName = tvItemName;
    this.tvPlatform = tvPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater attaches nothing and gives the root no layout parameters, so the
    // caller must supply them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters during inflation; the root is attached solely through
    // the addView call below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Each null result exits the block immediately, so at most one missing id is reported even
      // when several are absent, and the lookups after it are skipped.
      id = R.id.llBidTimeBlock;
      LinearLayout llBidTimeBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBidTimeBlock == null) {
        break missingId;
      }

      id = R.id.llItemRoot;
      // llItemRoot is searched for among rootView's children, so it is a nested LinearLayout,
      // separate from the root that getRoot returns.
      LinearLayout llItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (llItemRoot == null) {
        break missingId;
      }

      id = R.id.sdvItemPic;
      SimpleDraweeView sdvItemPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemPic == null) {
        break missingId;
      }

      id = R.id.tvBidCount;
      TextView tvBidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidCount == null) {
        break missingId;
      }

      id = R.id.tvBidOrBuy;
      TextView tvBidOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBidOrBuy == null) {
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

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      // Every child has been found by this point; the root is cast to LinearLayout, so a layout
      // whose top-level element is any other view type fails with ClassCastException.
      return new ItemFavoriteItemBinding((LinearLayout) rootView, llBidTimeBlock, llItemRoot,
          sdvItemPic, tvBidCount, tvBidOrBuy, tvCurrentPrice, tvDay, tvItemAmount, tvItemName,
          tvPlatform);
    }
    // If tvBidCount and tvPlatform were both missing, the break at tvBidCount leaves id at
    // R.id.tvBidCount, and that is the only name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shopitem_related layout, whose root is a LinearLayout, to typed references for a
 * CardView, three ImageViews, a SimpleDraweeView and four TextViews. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the nine children by id in field
 * order and returns the binding, or throws naming the first missing id. Some resource ids use
 * underscores while the fields use camel case, so a field's source id is not always its own name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShopitemRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.card_view, not from an id spelled like the field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivfavoriteIcon;

  /**
   * Bound from R.id.rl_bid_o and typed ImageView; a view of another class under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView rlBidO;

  /**
   * Bound from R.id.rl_clock_o, with the same ImageView type requirement.
   */
  @NonNull
  public final ImageView rlClockO;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvBids;

  @NonNull
  public final TextView tvItemEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemShopitemRelatedBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivfavoriteIcon, @NonNull ImageView rlBidO, @NonNull ImageView rlClockO,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvBids, @NonNull TextView tvItemEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivfavoriteIcon = ivfavoriteIcon;
    this.rlBidO = rlBidO;
    this.rlClockO = rlClockO;
    this.sdvImage = sdvImage;
    this.tvBids = tvBids;
    this.tvItemEndTime = tvItemEndTime;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root rather than cardView, so this is the view callers attach when
   * adding the item.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopitemRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopitemRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopitem_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopitemRelatedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // The order here fixes which id is reported. With card_view present and ivfavoriteIcon
      // missing, the break leaves id at R.id.ivfavoriteIcon, and the later lookups never run.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivfavoriteIcon;
      ImageView ivfavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivfavoriteIcon == null) {
        break missingId;
      }

      id = R.id.rl_bid_o;
      ImageView rlBidO = ViewBindings.findChildViewById(rootView, id);
      if (rlBidO == null) {
        break missingId;
      }

      id = R.id.rl_clock_o;
      ImageView rlClockO = ViewBindings.findChildViewById(rootView, id);
      if (rlClockO == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.tvBids;
      TextView tvBids = ViewBindings.findChildViewById(rootView, id);
      if (tvBids == null) {
        break missingId;
      }

      id = R.id.tvItemEndTime;
      TextView tvItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEndTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws ClassCastException here after
      // all nine lookups succeed.
      return new ItemShopitemRelatedBinding((LinearLayout) rootView, cardView, ivfavoriteIcon,
          rlBidO, rlClockO, sdvImage, tvBids, tvItemEndTime, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

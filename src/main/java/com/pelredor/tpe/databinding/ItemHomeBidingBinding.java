/*
 * Binds the item_home_biding layout, whose root is a LinearLayout: a favorite icon, an inner
 * LinearLayout, a SimpleDraweeView image and three text views for item name, current price and a
 * second price. The inflate overloads inflate detached, attach on request and call bind. bind
 * looks up six children by id in order and either returns a binding holding all of them or throws
 * naming the first one absent. Here the root is typed as LinearLayout, so getRoot returns that
 * type.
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

public final class ItemHomeBidingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFavorite;

  /**
   * Resolved by id lookup like the other children rather than by casting the root, so the layout
   * must contain a view with this id.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Image view type from the Fresco library, imported under com.facebook.drawee.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRMBPrice;

  private ItemHomeBidingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFavorite,
      @NonNull LinearLayout llRoot, @NonNull SimpleDraweeView sdvImage,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvItemName,
      @NonNull TextView tvRMBPrice) {
    this.rootView = rootView;
    this.imgFavorite = imgFavorite;
    this.llRoot = llRoot;
    this.sdvImage = sdvImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvItemName = tvItemName;
    this.tvRMBPrice = tvRMBPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation detached; addView then attaches by hand, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_biding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBidingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception below names the first missing view; if
    // only sdvImage were absent, it would name sdvImage.
    missingId: {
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

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvRMBPrice;
      TextView tvRMBPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRMBPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups succeed, so a root of
      // another type throws ClassCastException at this point.
      return new ItemHomeBidingBinding((LinearLayout) rootView, imgFavorite, llRoot, sdvImage,
          tvCurrentPrice, tvItemName, tvRMBPrice);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

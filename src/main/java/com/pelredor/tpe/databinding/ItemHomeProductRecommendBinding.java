/*
 * Binds the item_home_product_recommend layout, a LinearLayout root, to six typed children: a
 * favorite image, an inner layout, a drawee image and three text views. inflate creates the tree
 * and passes it to bind. bind resolves the children in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that carries that ID's resource name. The private
 * constructor is called only after every lookup succeeds, so callers can use the public fields
 * without null checks.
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

public final class ItemHomeProductRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled from one successful bind lookup and is never reassigned, because
   * all of them are final.
   */
  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRMBPrice;

  /**
   * Private, so bind is the sole entry point; it stores the seven references unchanged.
   */
  private ItemHomeProductRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFavorite, @NonNull LinearLayout llRoot,
      @NonNull SimpleDraweeView sdvImage, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvItemName, @NonNull TextView tvRMBPrice) {
    this.rootView = rootView;
    this.imgFavorite = imgFavorite;
    this.llRoot = llRoot;
    this.sdvImage = sdvImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvItemName = tvItemName;
    this.tvRMBPrice = tvRMBPrice;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching, when requested, is done by addView
    // on the next line. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_product_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order and id is set before each one. If both sdvImage and
    // tvRMBPrice were missing, id would still be sdvImage's ID at the break, because the search
    // stops there.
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

      // Casting rootView to LinearLayout fails with a ClassCastException if the layout root is
      // another type, even though every child was found.
      return new ItemHomeProductRecommendBinding((LinearLayout) rootView, imgFavorite, llRoot,
          sdvImage, tvCurrentPrice, tvItemName, tvRMBPrice);
    }
    // getResourceName expands the int ID into the package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_custom_price_info layout, a LinearLayout row with an image, a RelativeLayout and
 * five TextViews, in typed references. Either inflate overload builds the tree and passes it to
 * bind, and bind can also wrap a row inflated elsewhere. bind resolves seven IDs in order and
 * throws, naming the first one missing, so no field of a returned binding is null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemCustomPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftArrow;

  /**
   * Typed as RelativeLayout, so the layout must declare a RelativeLayout or a subclass here. A
   * different type raises ClassCastException from the generic lookup rather than the missing-ID
   * exception.
   */
  @NonNull
  public final RelativeLayout rlUpdateAmount;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemCustomsAmount;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final TextView tvPackageNumber;

  @NonNull
  public final TextView tvPackageWeight;

  private ItemCustomPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftArrow,
      @NonNull RelativeLayout rlUpdateAmount, @NonNull TextView tvItemAmount,
      @NonNull TextView tvItemCustomsAmount, @NonNull TextView tvPackageId,
      @NonNull TextView tvPackageNumber, @NonNull TextView tvPackageWeight) {
    this.rootView = rootView;
    this.ivLeftArrow = ivLeftArrow;
    this.rlUpdateAmount = rlUpdateAmount;
    this.tvItemAmount = tvItemAmount;
    this.tvItemCustomsAmount = tvItemCustomsAmount;
    this.tvPackageId = tvPackageId;
    this.tvPackageNumber = tvPackageNumber;
    this.tvPackageWeight = tvPackageWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the row's root are not turned into layout
    // params. The three-argument overload with a container applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row, not the parent, which bind requires.
    View root = inflater.inflate(R.layout.item_custom_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomPriceInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that failed.
    // Views found earlier are discarded along with the block's locals.
    missingId: {
      id = R.id.ivLeftArrow;
      ImageView ivLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftArrow == null) {
        break missingId;
      }

      id = R.id.rlUpdateAmount;
      RelativeLayout rlUpdateAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAmount == null) {
        break missingId;
      }

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tvItemCustomsAmount;
      TextView tvItemCustomsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCustomsAmount == null) {
        break missingId;
      }

      id = R.id.tvPackageId;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      id = R.id.tvPackageNumber;
      TextView tvPackageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageNumber == null) {
        break missingId;
      }

      // This is the last lookup; if all seven succeed, the block returns and the throw is skipped.
      id = R.id.tvPackageWeight;
      TextView tvPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageWeight == null) {
        break missingId;
      }

      return new ItemCustomPriceInfoBinding((LinearLayout) rootView, ivLeftArrow, rlUpdateAmount,
          tvItemAmount, tvItemCustomsAmount, tvPackageId, tvPackageNumber, tvPackageWeight);
    }
    // getResourceName turns the int ID into a package:id/name string for the message; for example,
    // it ends in :id/tvPackageWeight when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

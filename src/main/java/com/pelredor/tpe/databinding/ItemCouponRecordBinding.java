/*
 * Wraps the item_coupon_record layout, a LinearLayout row with four TextViews, in typed view
 * references. inflate builds the tree and passes it to bind. bind resolves each child by resource
 * ID in a fixed order and stops at the first one that is absent, throwing with that ID's resource
 * name. Callers therefore never receive a binding with a null field.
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

public final class ItemCouponRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view again under its own name, set from the same cast as rootView.
   */
  @NonNull
  public final LinearLayout llCouponRecordRoot;

  @NonNull
  public final TextView tvCouponDateLimit;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvUsageStatus;

  private ItemCouponRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponRecordRoot, @NonNull TextView tvCouponDateLimit,
      @NonNull TextView tvDiscountType, @NonNull TextView tvEventName,
      @NonNull TextView tvUsageStatus) {
    this.rootView = rootView;
    this.llCouponRecordRoot = llCouponRecordRoot;
    this.tvCouponDateLimit = tvCouponDateLimit;
    this.tvDiscountType = tvDiscountType;
    this.tvEventName = tvEventName;
    this.tvUsageStatus = tvUsageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the row, and bind needs the row. parent is still passed so the row
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.item_coupon_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponRecordBinding bind(@NonNull View rootView) {
    LinearLayout llCouponRecordRoot = (LinearLayout) rootView;

    // Every lookup below follows the same pattern. A null result means the inflated tree has no
    // view with that ID, and getResourceName turns the ID into its package:id/name form for the
    // message.
    TextView tvCouponDateLimit = ViewBindings.findChildViewById(rootView, R.id.tvCouponDateLimit);
    if (tvCouponDateLimit == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvCouponDateLimit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvDiscountType = ViewBindings.findChildViewById(rootView, R.id.tvDiscountType);
    if (tvDiscountType == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvDiscountType);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvEventName = ViewBindings.findChildViewById(rootView, R.id.tvEventName);
    if (tvEventName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvEventName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvUsageStatus = ViewBindings.findChildViewById(rootView, R.id.tvUsageStatus);
    if (tvUsageStatus == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvUsageStatus);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast cannot fail, because the same cast on rootView already succeeded at the top of
    // bind.
    return new ItemCouponRecordBinding((LinearLayout) rootView, llCouponRecordRoot,
        tvCouponDateLimit, tvDiscountType, tvEventName, tvUsageStatus);
  }
}

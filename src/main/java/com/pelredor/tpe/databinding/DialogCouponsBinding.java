/*
 * Gives typed access to the dialog_coupons layout's RelativeLayout root, a RadioGroup and a title
 * TextView. inflate passes the inflated root to bind, which finds both views or throws
 * NullPointerException naming the first id it cannot find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup rgCouponsLayout;

  @NonNull
  public final TextView tvCouponTitle;

  private DialogCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup rgCouponsLayout, @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.rgCouponsLayout = rgCouponsLayout;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's own root is what reaches bind. Attaching is
    // done by hand below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If rgCouponsLayout is missing, the title is never searched for and the error names
    // rgCouponsLayout.
    missingId: {
      id = R.id.rgCouponsLayout;
      // findChildViewById searches descendants of rootView only, not rootView itself.
      RadioGroup rgCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgCouponsLayout == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new DialogCouponsBinding((RelativeLayout) rootView, rgCouponsLayout, tvCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a receipt fee row with a LinearLayout root, exposing a RelativeLayout section and four
 * text views for the charge-map name, fee name, fee number and tax price. Each inflate overload
 * inflates the layout and delegates to bind. bind checks the five children in a fixed order and
 * throws, naming the first one that is missing. Fields are final and set once by the private
 * constructor.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemReceiptFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlReceiptDonate;

  @NonNull
  public final TextView tvFeeChargeMapName;

  @NonNull
  public final TextView tvFeeName;

  @NonNull
  public final TextView tvFeeNum;

  @NonNull
  public final TextView tvFeeTaxPrice;

  private ItemReceiptFeeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlReceiptDonate, @NonNull TextView tvFeeChargeMapName,
      @NonNull TextView tvFeeName, @NonNull TextView tvFeeNum, @NonNull TextView tvFeeTaxPrice) {
    this.rootView = rootView;
    this.rlReceiptDonate = rlReceiptDonate;
    this.tvFeeChargeMapName = tvFeeChargeMapName;
    this.tvFeeName = tvFeeName;
    this.tvFeeNum = tvFeeNum;
    this.tvFeeTaxPrice = tvFeeTaxPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the row comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation, and addView runs only on request. Passing true with a
    // null parent causes an exception there.
    View root = inflater.inflate(R.layout.item_receipt_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptFeeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so on a break it identifies the
    // failure. If only tvFeeNum were missing, the first three lookups would succeed and the error
    // would name tvFeeNum.
    missingId: {
      id = R.id.rlReceiptDonate;
      RelativeLayout rlReceiptDonate = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptDonate == null) {
        break missingId;
      }

      id = R.id.tvFeeChargeMapName;
      TextView tvFeeChargeMapName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeChargeMapName == null) {
        break missingId;
      }

      id = R.id.tvFeeName;
      TextView tvFeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeName == null) {
        break missingId;
      }

      id = R.id.tvFeeNum;
      TextView tvFeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNum == null) {
        break missingId;
      }

      id = R.id.tvFeeTaxPrice;
      TextView tvFeeTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTaxPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here with ClassCastException
      // after all lookups have passed.
      return new ItemReceiptFeeBinding((LinearLayout) rootView, rlReceiptDonate, tvFeeChargeMapName,
          tvFeeName, tvFeeNum, tvFeeTaxPrice);
    }
    // Converts the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

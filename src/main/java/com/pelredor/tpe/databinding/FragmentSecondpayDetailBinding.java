/*
 * Wraps the second-pay detail layout, whose LinearLayout root holds eighteen required children:
 * one ImageView, nine LinearLayouts, one RelativeLayout and seven TextViews. inflate creates the
 * view tree and hands it to bind. bind looks up the children in the order the constructor takes
 * them and builds the object only when every lookup succeeds. If one fails, it throws with the
 * resource name of the first failing id. The private constructor only stores references, so each
 * public field is final and non-null for the object's whole life.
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

public final class FragmentSecondpayDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the incoming view to LinearLayout, so this
   * binding only accepts a layout whose top element is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llCouponsContainer;

  @NonNull
  public final LinearLayout llCouponsEditLayout;

  @NonNull
  public final LinearLayout llCouponsLayout;

  @NonNull
  public final LinearLayout llItemFeeContainer;

  @NonNull
  public final LinearLayout llItemFeeLayout;

  @NonNull
  public final LinearLayout llPackageFeeLayout;

  @NonNull
  public final LinearLayout llPackageItemContainer;

  @NonNull
  public final LinearLayout llTransportFeeContainer;

  @NonNull
  public final LinearLayout llTransportFeeLayout;

  @NonNull
  public final RelativeLayout rlFsshouldpayLocal2Layout;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvFsShouldPay;

  @NonNull
  public final TextView tvFsshouldpayLocal;

  @NonNull
  public final TextView tvFsshouldpayLocal2;

  @NonNull
  public final TextView tvStep2TotalLocal;

  @NonNull
  public final TextView tvTotalShipFeeLocal;

  /**
   * Takes the root followed by all eighteen children, grouped by type in the same order bind finds
   * them. Adding a child means adding a field, a parameter here, a lookup in bind and an argument
   * in the final call, all in matching positions.
   */
  private FragmentSecondpayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView listleftarrow, @NonNull LinearLayout llCouponsContainer,
      @NonNull LinearLayout llCouponsEditLayout, @NonNull LinearLayout llCouponsLayout,
      @NonNull LinearLayout llItemFeeContainer, @NonNull LinearLayout llItemFeeLayout,
      @NonNull LinearLayout llPackageFeeLayout, @NonNull LinearLayout llPackageItemContainer,
      @NonNull LinearLayout llTransportFeeContainer, @NonNull LinearLayout llTransportFeeLayout,
      @NonNull RelativeLayout rlFsshouldpayLocal2Layout, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvFsShouldPay,
      @NonNull TextView tvFsshouldpayLocal, @NonNull TextView tvFsshouldpayLocal2,
      @NonNull TextView tvStep2TotalLocal, @NonNull TextView tvTotalShipFeeLocal) {
    this.rootView = rootView;
    this.listleftarrow = listleftarrow;
    this.llCouponsContainer = llCouponsContainer;
    this.llCouponsEditLayout = llCouponsEditLayout;
    this.llCouponsLayout = llCouponsLayout;
    this.llItemFeeContainer = llItemFeeContainer;
    this.llItemFeeLayout = llItemFeeLayout;
    this.llPackageFeeLayout = llPackageFeeLayout;
    this.llPackageItemContainer = llPackageItemContainer;
    this.llTransportFeeContainer = llTransportFeeContainer;
    this.llTransportFeeLayout = llTransportFeeLayout;
    this.rlFsshouldpayLocal2Layout = rlFsshouldpayLocal2Layout;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvFsShouldPay = tvFsShouldPay;
    this.tvFsshouldpayLocal = tvFsshouldpayLocal;
    this.tvFsshouldpayLocal2 = tvFsshouldpayLocal2;
    this.tvStep2TotalLocal = tvStep2TotalLocal;
    this.tvTotalShipFeeLocal = tvTotalShipFeeLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same view bind received. A caller that obtained the binding
    // from inflate adds this to its container when attachToParent was false.
    return rootView;
  }

  @NonNull
  public static FragmentSecondpayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root gets no LayoutParams from a container, and
    // the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondpayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so LayoutInflater can build LayoutParams for the root. The inflater is
    // told not to attach, because attachment happens just below if requested.
    View root = inflater.inflate(R.layout.fragment_secondpay_detail, parent, false);
    // A true attachToParent with a null parent throws from addView. Callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-id exception from bind comes after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSecondpayDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each of the eighteen lookups, so on break it names the lookup that
    // just returned null. Lookups after it are skipped.
    missingId: {
      id = R.id.listleftarrow;
      // findChildViewById searches under rootView at any depth but excludes rootView itself. The
      // generic result is cast on assignment, so an id that exists but belongs to a view of
      // another class throws ClassCastException here.
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llCouponsContainer;
      // The nine LinearLayout lookups run in the order the constructor takes them. If
      // llCouponsEditLayout and llTransportFeeLayout are both absent, the message names
      // llCouponsEditLayout, the third lookup overall.
      LinearLayout llCouponsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsContainer == null) {
        break missingId;
      }

      id = R.id.llCouponsEditLayout;
      LinearLayout llCouponsEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsEditLayout == null) {
        break missingId;
      }

      id = R.id.llCouponsLayout;
      LinearLayout llCouponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCouponsLayout == null) {
        break missingId;
      }

      id = R.id.llItemFeeContainer;
      LinearLayout llItemFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeContainer == null) {
        break missingId;
      }

      id = R.id.llItemFeeLayout;
      LinearLayout llItemFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeLayout == null) {
        break missingId;
      }

      id = R.id.llPackageFeeLayout;
      LinearLayout llPackageFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPackageFeeLayout == null) {
        break missingId;
      }

      id = R.id.llPackageItemContainer;
      LinearLayout llPackageItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackageItemContainer == null) {
        break missingId;
      }

      id = R.id.llTransportFeeContainer;
      LinearLayout llTransportFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransportFeeContainer == null) {
        break missingId;
      }

      id = R.id.llTransportFeeLayout;
      LinearLayout llTransportFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransportFeeLayout == null) {
        break missingId;
      }

      id = R.id.rlFsshouldpayLocal2Layout;
      // The only RelativeLayout child. If a view with this id is some other ViewGroup, the cast
      // fails here, not at the null check.
      RelativeLayout rlFsshouldpayLocal2Layout = ViewBindings.findChildViewById(rootView, id);
      if (rlFsshouldpayLocal2Layout == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      // The seven TextView lookups come last. A missing tvCouponPrice is reported only after all
      // nine LinearLayouts and the RelativeLayout were found.
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvFsShouldPay;
      TextView tvFsShouldPay = ViewBindings.findChildViewById(rootView, id);
      if (tvFsShouldPay == null) {
        break missingId;
      }

      id = R.id.tvFsshouldpayLocal;
      TextView tvFsshouldpayLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvFsshouldpayLocal == null) {
        break missingId;
      }

      id = R.id.tvFsshouldpayLocal2;
      TextView tvFsshouldpayLocal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFsshouldpayLocal2 == null) {
        break missingId;
      }

      id = R.id.tvStep2TotalLocal;
      TextView tvStep2TotalLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2TotalLocal == null) {
        break missingId;
      }

      id = R.id.tvTotalShipFeeLocal;
      // Final check. Passing it means all eighteen references are non-null when the constructor
      // runs.
      TextView tvTotalShipFeeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShipFeeLocal == null) {
        break missingId;
      }

      // The root cast here succeeds only for a LinearLayout root. The argument order must match
      // the constructor's parameter order exactly, since several neighbouring parameters share the
      // type LinearLayout or TextView.
      return new FragmentSecondpayDetailBinding((LinearLayout) rootView, listleftarrow,
          llCouponsContainer, llCouponsEditLayout, llCouponsLayout, llItemFeeContainer,
          llItemFeeLayout, llPackageFeeLayout, llPackageItemContainer, llTransportFeeContainer,
          llTransportFeeLayout, rlFsshouldpayLocal2Layout, tvCouponPrice, tvCouponTitle,
          tvFsShouldPay, tvFsshouldpayLocal, tvFsshouldpayLocal2, tvStep2TotalLocal,
          tvTotalShipFeeLocal);
    }
    // Converts id into its package:type/entry resource name for the message. The
    // NullPointerException is unchecked, so it propagates through both inflate overloads without
    // being declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_coupon_record layout to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up a list container, a RecyclerView and
 * a SwipeRefreshLayout, and wraps three included layouts (error, loading and no-data) in their own
 * bindings. A binding is only returned when all six lookups succeed; otherwise a
 * NullPointerException names the first absent id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentCouponRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llListBlock;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentCouponRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llListBlock, @NonNull RecyclerView rvRecords,
      @NonNull SwipeRefreshLayout swipe, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.llListBlock = llListBlock;
    this.rvRecords = rvRecords;
    this.swipe = swipe;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_coupon_record, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers that want
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // Each lookup records its id first. For example, if the first three views exist but
      // viewError is missing, the block is left with id equal to R.id.viewError.
      id = R.id.llListBlock;
      LinearLayout llListBlock = ViewBindings.findChildViewById(rootView, id);
      if (llListBlock == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Only a non-null view reaches the nested bind, and the same pattern holds for viewLoading
      // and viewNoData.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all the
      // lookups have passed.
      return new FragmentCouponRecordBinding((RelativeLayout) rootView, llListBlock, rvRecords,
          swipe, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Turns the id of the failed lookup into a resource name so the exception message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

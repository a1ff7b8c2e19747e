/*
 * Binds the fragment_shipping_order_of_over_sea_delivered layout to five typed final fields: a
 * RecyclerView, the SwipeRefreshLayout holding it, and three included layouts wrapped in their own
 * binding classes. Both inflate overloads create the tree and pass its root to bind; bind can also
 * be called alone on an existing view. bind returns only a fully populated instance or throws, so
 * callers never see a partly bound object.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentShippingOrderOfOverSeaDeliveredBinding implements ViewBinding {
  /**
   * The layout root, typed as ConstraintLayout. bind casts to this type, so a different root class
   * throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Binding for the included no-data layout; its children are reached through it, not through this
   * class.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentShippingOrderOfOverSeaDeliveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingOrderOfOverSeaDeliveredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root's layout_ attributes have no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingOrderOfOverSeaDeliveredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself. A parent only
    // supplies the type of layout params.
    View root = inflater.inflate(R.layout.fragment_shipping_order_of_over_sea_delivered, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException. Attachment
    // happens before bind, so it remains even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingOrderOfOverSeaDeliveredBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each id is tried in this fixed order and the first null leaves the block. If recyclerView
    // and viewLoading are both absent, recyclerView is the one named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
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

      return new FragmentShippingOrderOfOverSeaDeliveredBinding((ConstraintLayout) rootView,
          recyclerView, swipeRefreshLayout, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // getResourceName turns the id into package:type/entry form, so the message ends in id/
    // followed by the missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

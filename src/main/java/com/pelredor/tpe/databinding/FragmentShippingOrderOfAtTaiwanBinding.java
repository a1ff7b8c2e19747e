/*
 * Inflates or takes the fragment_shipping_order_of_at_taiwan layout and resolves nine descendants
 * into typed final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, the one place that finds each view. bind either returns a complete instance or
 * throws, so an object is never built with a missing view. Four of the found views are included
 * layouts wrapped in their own binding classes; the rest are exposed as their widget type. The
 * instance holds no other state and does no work after construction.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentShippingOrderOfAtTaiwanBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout. bind casts the root to this type, so a layout whose
   * root is another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutCampaign;

  @NonNull
  public final Button buttonDeliverNoticed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Binding for the included layout found under viewCampaign, not the raw View; its own children
   * are reached through this object.
   */
  @NonNull
  public final ViewCampaignStyle1Binding viewCampaign;

  @NonNull
  public final LinearLayout viewDeliverNotice;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private so bind is the only way to build an instance. The arguments are stored without checks
   * because bind has already rejected every null lookup.
   */
  private FragmentShippingOrderOfAtTaiwanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutCampaign, @NonNull Button buttonDeliverNoticed,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewCampaignStyle1Binding viewCampaign, @NonNull LinearLayout viewDeliverNotice,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.appBarLayoutCampaign = appBarLayoutCampaign;
    this.buttonDeliverNoticed = buttonDeliverNoticed;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewCampaign = viewCampaign;
    this.viewDeliverNotice = viewDeliverNotice;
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
  public static FragmentShippingOrderOfAtTaiwanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container. Use the
    // three-argument form when the root's layout_ attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingOrderOfAtTaiwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself. A given parent is used
    // only to build matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_shipping_order_of_at_taiwan, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The view is
    // attached before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingOrderOfAtTaiwanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one id is reported. For
    // example, a layout lacking both recyclerView and viewNoData reports recyclerView.
    missingId: {
      id = R.id.appBarLayoutCampaign;
      AppBarLayout appBarLayoutCampaign = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCampaign == null) {
        break missingId;
      }

      id = R.id.buttonDeliverNoticed;
      Button buttonDeliverNoticed = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeliverNoticed == null) {
        break missingId;
      }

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

      id = R.id.viewCampaign;
      View viewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (viewCampaign == null) {
        break missingId;
      }
      // The included view goes to its own binding class before the next id is looked up, and that
      // binding object is what the field exposes.
      ViewCampaignStyle1Binding binding_viewCampaign = ViewCampaignStyle1Binding.bind(viewCampaign);

      id = R.id.viewDeliverNotice;
      LinearLayout viewDeliverNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliverNotice == null) {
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

      return new FragmentShippingOrderOfAtTaiwanBinding((ConstraintLayout) rootView,
          appBarLayoutCampaign, buttonDeliverNoticed, recyclerView, swipeRefreshLayout,
          binding_viewCampaign, viewDeliverNotice, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // id/buttonDeliverNoticed, so the message names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been stored when this is thrown, so no partly filled binding can escape to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

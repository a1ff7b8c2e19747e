/*
 * Holds typed references to the views of the fragment_over_sea_received layout, whose root is a
 * ConstraintLayout. The inflate methods inflate the layout and then delegate to bind, which can
 * also be called directly on a root that is already inflated. bind runs seven required lookups in
 * a fixed order. The three included sub-layouts are wrapped in their own binding objects, while
 * the other views are stored as found. A missing view ends binding with a NullPointerException
 * that names its id.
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

public final class FragmentOverSeaReceivedBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind fills it by casting the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDeliverNoticed;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout viewDeliverNotice;

  /**
   * Holds a binding object for an included layout; bind builds it from the view found under this
   * id rather than storing that view.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private FragmentOverSeaReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDeliverNoticed, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout viewDeliverNotice,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.buttonDeliverNoticed = buttonDeliverNoticed;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
  public static FragmentOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverSeaReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs; a non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_over_sea_received, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverSeaReceivedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step records id before searching, so a later break reports the right view. For
      // example, if viewLoading is absent, the lookups from buttonDeliverNoticed through viewError
      // succeed, id stays at R.id.viewLoading, and the message names it.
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
      // The generic lookup takes its type from this variable, so a view of another class under
      // this id throws ClassCastException at this assignment rather than returning null.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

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
      // The included layout's own bind receives the found view, and only the resulting binding
      // object is kept.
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentOverSeaReceivedBinding((ConstraintLayout) rootView, buttonDeliverNoticed,
          recyclerView, swipeRefreshLayout, viewDeliverNotice, binding_viewError,
          binding_viewLoading, binding_viewNoData);
    }
    // Reached only after a break, with id naming the first missing view; getResourceName converts
    // it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

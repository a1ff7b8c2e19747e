/*
 * Inflates the activity_biding_top layout and wraps its required views in final, typed fields
 * behind a RelativeLayout root. inflate produces the view and passes it to bind. bind resolves
 * each id below the root, turns the three included layouts into their own bindings, and calls the
 * private constructor. The instance keeps no other state. A missing view makes bind throw, so a
 * caller never gets a binding with an unset field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBidingTopBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns the RelativeLayout that bind cast the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * The included loading layout is held as its binding, giving access to its inner views without a
   * further lookup.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private ActivityBidingTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipe,
      @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipe = swipe;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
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
  public static ActivityBidingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent-derived layout params and nothing is attached, so
    // placing getRoot in a view tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater only uses parent for layout params. The
    // optional attach happens once, below.
    View root = inflater.inflate(R.layout.activity_biding_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvList;
      // The search runs over the root's descendants, so an id set on the root view itself would
      // not be found.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The included view is handed to its own binding's bind, which verifies the views inside
      // that layout.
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

      // If the root is not a RelativeLayout this cast throws ClassCastException, even though every
      // lookup succeeded.
      return new ActivityBidingTopBinding((RelativeLayout) rootView, rvList, swipe, titlelayout,
          toolbar, toolbarTitle, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Reached only by a break, so id is the first id in lookup order that was not found. For
    // example, with rvList, swipe and titlelayout present but toolbar absent, the message names
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

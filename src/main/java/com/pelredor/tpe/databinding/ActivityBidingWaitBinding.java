/*
 * Inflates the activity_biding_wait layout and keeps typed, final references to its required views
 * under a RelativeLayout root. Both inflate overloads route through bind, which can also be called
 * on a view inflated elsewhere. bind checks each id below the root in a fixed order, binds the
 * error, loading and no-data layouts through their own binding classes, and passes the results to
 * the private constructor. Any missing id aborts with an exception instead of a partial binding.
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

public final class ActivityBidingWaitBinding implements ViewBinding {
  /**
   * Private, and handed out by getRoot as the RelativeLayout that bind cast it to.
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

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Kept as the no-data layout's binding, so the views inside that layout are reached through its
   * fields.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  private ActivityBidingWaitBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBidingWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is always false here. The real
    // attach, when asked for, is the addView below.
    View root = inflater.inflate(R.layout.activity_biding_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingWaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvList;
      // Each lookup searches below rootView, and the order of these steps fixes which id is
      // reported when more than one is missing.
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
      // Binding the included view runs its own binding's checks on the views it contains.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // id was found.
      return new ActivityBidingWaitBinding((RelativeLayout) rootView, rvList, swipe, titlelayout,
          toolbar, toolbarTitle, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // Reached only through a break, with id holding the first missing view. For example, if
    // everything up to toolbarTitle is found but viewError is not, the message names viewError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

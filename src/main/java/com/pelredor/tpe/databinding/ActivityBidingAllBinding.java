/*
 * Binds the activity_biding_all layout, whose root is a RelativeLayout. It holds a list with a
 * refresh wrapper, an app bar with toolbar and title text, an item-amount text, and three included
 * sections for error, loading and no-data. bind finds each view by id and wraps the three sections
 * in their own bindings. The private constructor stores everything, and getRoot hands back the
 * RelativeLayout.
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

public final class ActivityBidingAllBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, which getRoot returns unchanged, so callers get layout-specific methods
   * without a cast.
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
  public final TextView tvItemAmount;

  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * viewError, viewLoading and viewNoData hold nested bindings, not Views, so their inner views
   * are reached through these objects.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  private ActivityBidingAllBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipe, @NonNull AppBarLayout titlelayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvItemAmount,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipe = swipe;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvItemAmount = tvItemAmount;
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
  public static ActivityBidingAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidingAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. attachToParent true adds the root to parent afterward, and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_biding_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidingAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // rvList is checked first and viewNoData last. When more than one view is missing, the error
      // names only the earliest in this order, e.g. rvList rather than swipe.
      id = R.id.rvList;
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

      id = R.id.tvItemAmount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind is called as soon as viewError is found, so an exception from it stops
      // bind before viewLoading or viewNoData is checked.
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
      // This is the last lookup. Once it succeeds every field has a non-null value, and
      // construction cannot reach the missing-view path.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // Unchecked cast: if the layout's top view is not a RelativeLayout this throws
      // ClassCastException, not the missing-view exception.
      return new ActivityBidingAllBinding((RelativeLayout) rootView, rvList, swipe, titlelayout,
          toolbar, toolbarTitle, tvItemAmount, binding_viewError, binding_viewLoading,
          binding_viewNoData);
    }
    // id holds whichever lookup failed, turned into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

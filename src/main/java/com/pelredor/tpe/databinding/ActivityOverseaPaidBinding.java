/*
 * Ties the views of the activity_oversea_paid layout to typed final fields, so callers reach the
 * list, the refresh container, the toolbar and three included status layouts without repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required id in a fixed order and either returns a fully filled instance or throws. The
 * constructor is private, so bind is the only path that creates an instance, and it sets every
 * field exactly once.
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

/**
 * A view binding object class for the layout file <code>activity_oversea_paid.xml</code>.
 *
 * <p>This class provides direct access to the views that have been given an ID using the
 * <code>android:id</code> XML attribute. By using this class you can refer to views
 * from your code without needing to use methods like {@link android.app.Activity#findViewById}.</p>
 */
public final class ActivityOverseaPaidBinding implements ViewBinding {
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

  /**
   * Holds the binding of an included layout rather than a raw view, so the included layout's own
   * views are reached through it.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private ActivityOverseaPaidBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityOverseaPaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverseaPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so the call returns the layout root itself
    // rather than the parent; the parent still supplies layout params, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_oversea_paid, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverseaPaidBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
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

      id = R.id.viewError;
      // Found as a plain View and then passed to the included layout's own bind, which checks that
      // layout's views and may throw by itself.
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

      // The cast needs the layout root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityOverseaPaidBinding((RelativeLayout) rootView, rvList, swipe, titlelayout,
          toolbar, toolbarTitle, binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // For example, if rvList and swipe are found but titlelayout is not, id is R.id.titlelayout
    // and the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ezway_inquire_result layout, rooted at a ConstraintLayout, exposing its
 * RecyclerView, app bar, toolbar, toolbar title and a nested CommonLoadingBinding. inflate creates
 * the tree and hands it to bind. bind resolves the five children in declaration order. It either
 * returns a fully populated instance or throws a NullPointerException carrying the resource name
 * of the first child it could not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityEzwayInquireResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Wraps the child with id viewLoading instead of holding the raw view, so the views inside it
   * are reached through this nested binding.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivityEzwayInquireResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppBarLayout titlelayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEzwayInquireResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzwayInquireResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent produce layout params.
    // attachToParent then decides whether addView runs, and with a null parent a true flag fails
    // at that call.
    View root = inflater.inflate(R.layout.activity_ezway_inquire_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzwayInquireResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The nested bind runs only after this view is found and before the constructor. A failure
      // inside CommonLoadingBinding.bind therefore propagates from here instead of producing the
      // missing-id message below.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast to ConstraintLayout throws ClassCastException if the given root is of another
      // type, even though every lookup succeeded.
      return new ActivityEzwayInquireResultBinding((ConstraintLayout) rootView, recyclerView,
          titlelayout, toolbar, toolbarTitle, binding_viewLoading);
    }
    // Reached only via a break; getResourceName gives the full package:type/name string, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

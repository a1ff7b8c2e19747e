/*
 * Binds the views of the activity_shipping_calculator layout to typed final fields: an app bar
 * with a toolbar and title, a content frame and an included loading view. inflate builds the tree
 * and passes the root to bind, which resolves each child id in order, wraps viewLoading in a
 * CommonLoadingBinding and calls the private constructor. The first missing id ends in a
 * NullPointerException that names it.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShippingCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Typed as FrameLayout, so callers can add child views into it directly without a cast.
   */
  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Holds the same object as rootView, so viewRoot and getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityShippingCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull FrameLayout viewContent,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflation
   * itself never attaches.
   */
  @NonNull
  public static ActivityShippingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shipping_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id; only the first
    // missing view is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // viewRoot is taken from rootView itself instead of from a lookup, so it can never trigger
      // the missing-id error; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityShippingCalculatorBinding((ConstraintLayout) rootView, appBarLayout,
          toolbar, toolbarTitle, viewContent, binding_viewLoading, viewRoot);
    }
    // Resolves the failing id to its resource name, for example one ending in id/viewContent when
    // the content frame is absent, and builds the exception message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

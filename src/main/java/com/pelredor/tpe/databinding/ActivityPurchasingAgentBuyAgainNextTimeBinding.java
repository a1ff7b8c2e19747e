/*
 * Gives typed references to the views of the activity_purchasing_agent_buy_again_next_time layout,
 * so screen code needs no per-view lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind applied directly to a root that is already
 * inflated. bind resolves each required child in a fixed order, wraps three of them in their own
 * binding objects, and throws a NullPointerException naming the first id it cannot find. Every
 * field is final and set once by the private constructor, so an instance stays tied to the one
 * view tree it was bound from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPurchasingAgentBuyAgainNextTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object later stored in viewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonAddShopCart;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final AppCompatImageView imageViewShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * This field and the next two hold nested binding objects that bind builds from child views, so
   * the children of those sections are reached through them rather than through a plain View.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityPurchasingAgentBuyAgainNextTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonAddShopCart,
      @NonNull Button buttonDelete, @NonNull CheckBox checkBoxAll,
      @NonNull AppCompatImageView imageViewShadow, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewBottom,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonAddShopCart = buttonAddShopCart;
    this.buttonDelete = buttonDelete;
    this.checkBoxAll = checkBoxAll;
    this.imageViewShadow = imageViewShadow;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewBottom = viewBottom;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAgentBuyAgainNextTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and it gets no layout parameters resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAgentBuyAgainNextTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the root is added with addView only when
    // attachToParent is true; parent may be null only when that flag is false, otherwise addView
    // is called on null and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_buy_again_next_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout that lacks any required id makes inflate throw too.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAgentBuyAgainNextTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // id is assigned before each lookup, so at a break it still holds the id that failed; for
    // example, if appBarLayout is found but buttonAddShopCart is not, the block exits with id
    // equal to R.id.buttonAddShopCart, and the later lookups are never attempted.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonAddShopCart;
      Button buttonAddShopCart = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShopCart == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      AppCompatImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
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

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The raw child is passed to CommonApiErrorBinding.bind, which does its own lookups inside
      // that child; only the resulting binding is kept, and viewLoading and viewNoData follow the
      // same pattern.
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

      // viewRoot is not looked up: it is the root itself cast to ConstraintLayout, so a root of
      // any other class fails here with a ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only when all thirteen lookups succeeded. The arguments are positional in field
      // order, and buttonAddShopCart and buttonDelete share a type, so swapping them would still
      // compile.
      return new ActivityPurchasingAgentBuyAgainNextTimeBinding((ConstraintLayout) rootView,
          appBarLayout, buttonAddShopCart, buttonDelete, checkBoxAll, imageViewShadow, recyclerView,
          swipeRefreshLayout, toolbar, toolbarTitle, viewBottom, binding_viewError, binding_viewLoading,
          binding_viewNoData, viewRoot);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // string, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the custom category list screen typed fields for each of its views, so callers need no id
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves every
 * required view, wraps the error, loading and no-data sections in their own bindings, and passes
 * them all to the private constructor. Callers that already hold an inflated tree call bind
 * directly, and any missing view fails there rather than on first use.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCustomCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateCustomCategory;

  @NonNull
  public final CoordinatorLayout cdlRoot;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout rlCreateBlock;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final View vGap;

  /**
   * A nested binding, not a plain view: its own children were resolved by
   * CommonApiErrorBinding.bind while this object was built.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  private FragmentCustomCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateCustomCategory, @NonNull CoordinatorLayout cdlRoot,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout rlCreateBlock,
      @NonNull RecyclerView rvCategoryList, @NonNull SwipeRefreshLayout swipe, @NonNull View vGap,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData) {
    this.rootView = rootView;
    this.btnCreateCustomCategory = btnCreateCustomCategory;
    this.cdlRoot = cdlRoot;
    this.fabAdd = fabAdd;
    this.rlCreateBlock = rlCreateBlock;
    this.rvCategoryList = rvCategoryList;
    this.swipe = swipe;
    this.vGap = vGap;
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
  public static FragmentCustomCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // is left to addView below. With attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_custom_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so if both fabAdd and swipe are
    // absent only fabAdd is named in the exception.
    missingId: {
      id = R.id.btnCreateCustomCategory;
      Button btnCreateCustomCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomCategory == null) {
        break missingId;
      }

      id = R.id.cdlRoot;
      CoordinatorLayout cdlRoot = ViewBindings.findChildViewById(rootView, id);
      if (cdlRoot == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.rlCreateBlock;
      RelativeLayout rlCreateBlock = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateBlock == null) {
        break missingId;
      }

      id = R.id.rvCategoryList;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the included section, before
      // viewLoading and viewNoData are checked.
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

      return new FragmentCustomCategoryListBinding((RelativeLayout) rootView,
          btnCreateCustomCategory, cdlRoot, fabAdd, rlCreateBlock, rvCategoryList, swipe, vGap,
          binding_viewError, binding_viewLoading, binding_viewNoData);
    }
    // getResourceName gives the full name in the form package:id/entry, which makes the message
    // readable where the raw int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_favorite_keyword layout: a refreshable list,
 * sort text and containers, and three included sub-layouts wrapped in their own bindings. The
 * inflate overloads build the tree and pass its root to bind. bind looks up each child in order,
 * wraps the included views, and takes viewRoot from the root itself. The root must be a
 * ConstraintLayout, and the point where bind casts it affects which error a malformed layout
 * produces.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentFavoriteKeywordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public viewRoot field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  /**
   * Wraps the included view found under R.id.viewError, built during bind right after that view is
   * located.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Not looked up: bind assigns the root itself, so this never appears as a missing id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewSellerSort;

  @NonNull
  public final RelativeLayout viewSort;

  /**
   * Private so that callers obtain instances only through bind, after every reference has been
   * checked.
   */
  private FragmentFavoriteKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSort, @NonNull TextView tvSortTitle,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewSellerSort, @NonNull RelativeLayout viewSort) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
    this.viewSellerSort = viewSellerSort;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. Attachment happens afterwards if requested, so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_favorite_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its search, so a break leaves the first missing one in id. For
    // example, if everything through viewNoData is found but viewSellerSort is not, the message
    // names viewSellerSort and viewSort is never searched.
    missingId: {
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

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tvSortTitle;
      TextView tvSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // An exception from this nested bind propagates before viewLoading is looked up.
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

      // Cast before the last two lookups. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException once the seven earlier lookups pass, without viewSellerSort
      // or viewSort being checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSellerSort;
      LinearLayout viewSellerSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerSort == null) {
        break missingId;
      }

      id = R.id.viewSort;
      RelativeLayout viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      return new FragmentFavoriteKeywordBinding((ConstraintLayout) rootView, recyclerView,
          swipeRefreshLayout, tvSort, tvSortTitle, binding_viewError, binding_viewLoading,
          binding_viewNoData, viewRoot, viewSellerSort, viewSort);
    }
    // Maps the numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

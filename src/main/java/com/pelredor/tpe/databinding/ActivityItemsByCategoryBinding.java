/*
 * Binds the items-by-category screen layout into typed fields, covering both the main item list
 * and a separate category list with its own app bar. The inflate overloads inflate the layout and
 * hand its root to bind, and bind can also be called directly on an existing root. bind checks
 * each required child by id in a fixed order and wraps the error, loading and no-data includes in
 * their own bindings. Only after every check passes does it call the private constructor; the
 * first id that is absent stops the process with an exception.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is final and set only in the private constructor, so an instance is a fixed snapshot
 * of views from one inflated hierarchy.
 */
public final class ActivityItemsByCategoryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; unlike the other file's binding there is no separate
   * public field for it, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A second app bar, separate from appBarLayout, and found by its own id, so both must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final AppBarLayout appBarLayoutCategoryList;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageViewFavorite;

  @NonNull
  public final AppCompatImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewPriceDown;

  @NonNull
  public final ImageView imageViewPriceUp;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final AppCompatImageView imageViewShowList;

  @NonNull
  public final ImageView imageViewSortDown;

  @NonNull
  public final ImageView imageViewSortUp;

  @NonNull
  public final AppCompatImageView imageViewSwitchCurrencyType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second list alongside recyclerView; each has its own id, so a layout missing either one
   * fails bind.
   */
  @NonNull
  public final RecyclerView recyclerViewCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewAmountAndPosition;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewSortTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * A nested binding built from the included error layout; its inner views are accessed through
   * this object, not through fields here.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewFilter;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewSort;

  /**
   * Only bind calls this constructor, so callers cannot create an instance whose views are
   * missing.
   */
  private ActivityItemsByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarLayout appBarLayoutCategoryList,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageViewFavorite,
      @NonNull AppCompatImageView imageViewFilter, @NonNull ImageView imageViewPriceDown,
      @NonNull ImageView imageViewPriceUp, @NonNull ImageView imageViewSearch,
      @NonNull AppCompatImageView imageViewShowList, @NonNull ImageView imageViewSortDown,
      @NonNull ImageView imageViewSortUp, @NonNull AppCompatImageView imageViewSwitchCurrencyType,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewCategoryList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewAmountAndPosition,
      @NonNull TextView textViewPriceTitle, @NonNull TextView textViewSortTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewContent, @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewFilter, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewPrice,
      @NonNull ConstraintLayout viewSort) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutCategoryList = appBarLayoutCategoryList;
    this.floatingActionButton = floatingActionButton;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewFilter = imageViewFilter;
    this.imageViewPriceDown = imageViewPriceDown;
    this.imageViewPriceUp = imageViewPriceUp;
    this.imageViewSearch = imageViewSearch;
    this.imageViewShowList = imageViewShowList;
    this.imageViewSortDown = imageViewSortDown;
    this.imageViewSortUp = imageViewSortUp;
    this.imageViewSwitchCurrencyType = imageViewSwitchCurrencyType;
    this.recyclerView = recyclerView;
    this.recyclerViewCategoryList = recyclerViewCategoryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAmountAndPosition = textViewAmountAndPosition;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewSortTitle = textViewSortTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewFilter = viewFilter;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewPrice = viewPrice;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is what an activity hands to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityItemsByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, because inflating with true
    // would return the parent rather than the layout root; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_items_by_category, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since parent is dereferenced
      // directly here.
      parent.addView(root);
    }
    // Binding happens after the root is attached, so a missing view leaves the root already added
    // to the parent when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static ActivityItemsByCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a single exit for failures: every break lands on the throw after the
    // block, and id still names the lookup that failed. If imageViewSearch were the only absent
    // view, the seven lookups before it succeed and the message names R.id.imageViewSearch.
    missingId: {
      id = R.id.appBarLayout;
      // Returns null when no descendant of rootView carries the id; the generic result is cast to
      // the declared type, so a view with the id but a different class throws ClassCastException
      // instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayoutCategoryList;
      AppBarLayout appBarLayoutCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutCategoryList == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      ImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      AppCompatImageView imageViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFilter == null) {
        break missingId;
      }

      id = R.id.imageViewPriceDown;
      ImageView imageViewPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceDown == null) {
        break missingId;
      }

      id = R.id.imageViewPriceUp;
      ImageView imageViewPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceUp == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.imageViewShowList;
      AppCompatImageView imageViewShowList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShowList == null) {
        break missingId;
      }

      id = R.id.imageViewSortDown;
      ImageView imageViewSortDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSortDown == null) {
        break missingId;
      }

      id = R.id.imageViewSortUp;
      ImageView imageViewSortUp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSortUp == null) {
        break missingId;
      }

      id = R.id.imageViewSwitchCurrencyType;
      AppCompatImageView imageViewSwitchCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwitchCurrencyType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategoryList;
      RecyclerView recyclerViewCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewAmountAndPosition;
      TextView textViewAmountAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountAndPosition == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      TextView textViewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewSortTitle;
      TextView textViewSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      // An include is looked up as a plain View; the nested binding on the following line then
      // resolves the typed children inside it.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Called only once the included root is known to exist, so a missing include is reported
      // under this layout's id and not the nested binding's.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewFilter;
      ConstraintLayout viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as the error include: the loading include's root is found first, then bound.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ConstraintLayout viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the root is cast to ConstraintLayout
      // only here, so a root of another class would fail at this point, after all children were
      // found.
      return new ActivityItemsByCategoryBinding((ConstraintLayout) rootView, appBarLayout,
          appBarLayoutCategoryList, floatingActionButton, imageViewFavorite, imageViewFilter,
          imageViewPriceDown, imageViewPriceUp, imageViewSearch, imageViewShowList,
          imageViewSortDown, imageViewSortUp, imageViewSwitchCurrencyType, recyclerView,
          recyclerViewCategoryList, swipeRefreshLayout, textViewAmountAndPosition,
          textViewPriceTitle, textViewSortTitle, textViewTitle, toolbar, viewContent,
          binding_viewError, viewFilter, binding_viewLoading, binding_viewNoData, viewPrice,
          viewSort);
    }
    // Turns the id left by the failed lookup into its resource name, so the message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a missing view fail fast inside bind, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_items_by_search_keyword_from_category layout.
 * The layout's included sections are exposed through their own binding classes. inflate creates
 * the view tree, may attach it to a parent, and always finishes in bind. bind looks up each of the
 * 23 required children in a fixed order and binds the four included layouts as it reaches them. It
 * builds the instance only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityItemsBySearchKeywordFromCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * Some image views are declared as AppCompatImageView and others as plain ImageView. The lookup
   * in bind casts to the declared type, so changing a view's class in the layout without changing
   * its type here makes bind throw a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewPriceDown;

  @NonNull
  public final ImageView imageViewPriceUp;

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

  @NonNull
  public final RecyclerView recyclerViewSimilarWord;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewAmountAndPosition;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewSortTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * viewError, viewLoading, viewNoData and viewSearch hold bindings for included layouts rather
   * than views. Their own children are reached through these bindings, and each root view is
   * reached with getRoot.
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
  public final ViewSearchKeywordFromCategoryBinding viewSearch;

  @NonNull
  public final ConstraintLayout viewSimilarWord;

  @NonNull
  public final ConstraintLayout viewSort;

  /**
   * Several parameters share a type, such as the five ConstraintLayout sections after rootView and
   * the three TextViews. Swapped arguments therefore still compile, so adding or reordering a view
   * means keeping the field, the parameter and the call in bind in the same order.
   */
  private ActivityItemsBySearchKeywordFromCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull AppCompatImageView imageViewFilter, @NonNull ImageView imageViewPriceDown,
      @NonNull ImageView imageViewPriceUp, @NonNull AppCompatImageView imageViewShowList,
      @NonNull ImageView imageViewSortDown, @NonNull ImageView imageViewSortUp,
      @NonNull AppCompatImageView imageViewSwitchCurrencyType, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSimilarWord,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewAmountAndPosition, @NonNull TextView textViewPriceTitle,
      @NonNull TextView textViewSortTitle, @NonNull ConstraintLayout viewContent,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewFilter,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewPrice, @NonNull ViewSearchKeywordFromCategoryBinding viewSearch,
      @NonNull ConstraintLayout viewSimilarWord, @NonNull ConstraintLayout viewSort) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imageViewFilter = imageViewFilter;
    this.imageViewPriceDown = imageViewPriceDown;
    this.imageViewPriceUp = imageViewPriceUp;
    this.imageViewShowList = imageViewShowList;
    this.imageViewSortDown = imageViewSortDown;
    this.imageViewSortUp = imageViewSortUp;
    this.imageViewSwitchCurrencyType = imageViewSwitchCurrencyType;
    this.recyclerView = recyclerView;
    this.recyclerViewSimilarWord = recyclerViewSimilarWord;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAmountAndPosition = textViewAmountAndPosition;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewSortTitle = textViewSortTitle;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewFilter = viewFilter;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewPrice = viewPrice;
    this.viewSearch = viewSearch;
    this.viewSimilarWord = viewSimilarWord;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsBySearchKeywordFromCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsBySearchKeywordFromCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so that the call returns the
    // layout's own root, which bind needs. Any attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_items_by_search_keyword_from_category, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsBySearchKeywordFromCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, and a null result breaks straight to the error path after
    // the block. Views are checked in the order written here, so when several are missing only the
    // first one in this order is reported.
    missingId: {
      id = R.id.floatingActionButton;
      // findChildViewById searches beneath rootView and returns the match cast to the variable's
      // type. A view under this id with another class fails here with a ClassCastException rather
      // than a null.
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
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

      id = R.id.recyclerViewSimilarWord;
      RecyclerView recyclerViewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilarWord == null) {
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

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Included layouts are first fetched as plain View so that any root class is accepted. The
      // typed checks are left to the nested bind call.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their root is found, in between the plain lookups. An
      // exception from CommonApiErrorBinding.bind therefore comes before viewFilter and every
      // later view is checked.
      CommonApiErrorBinding bindingViewError = CommonApiErrorBinding.bind(viewError);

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
      CommonLoadingBinding bindingViewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // The loading, no-data and search bindings follow the same pattern, so their inner views are
      // bound in this same interleaved order.
      CommonNodataBinding bindingViewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      ViewSearchKeywordFromCategoryBinding bindingViewSearch = ViewSearchKeywordFromCategoryBinding.bind(viewSearch);

      id = R.id.viewSimilarWord;
      ConstraintLayout viewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (viewSimilarWord == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ConstraintLayout viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws. The arguments must match the
      // constructor's parameter order exactly.
      return new ActivityItemsBySearchKeywordFromCategoryBinding((ConstraintLayout) rootView,
          floatingActionButton, imageViewFilter, imageViewPriceDown, imageViewPriceUp,
          imageViewShowList, imageViewSortDown, imageViewSortUp, imageViewSwitchCurrencyType,
          recyclerView, recyclerViewSimilarWord, swipeRefreshLayout, textViewAmountAndPosition,
          textViewPriceTitle, textViewSortTitle, viewContent, bindingViewError, viewFilter,
          bindingViewLoading, bindingViewNoData, viewPrice, bindingViewSearch, viewSimilarWord,
          viewSort);
    }
    // getResourceName turns the numeric id that failed into its resource name, so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

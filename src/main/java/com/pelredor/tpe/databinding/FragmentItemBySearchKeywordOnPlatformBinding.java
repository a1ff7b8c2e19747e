/*
 * Binds the views of the fragment_item_by_search_keyword_on_platform layout to typed fields in the
 * same way: an inflate overload inflates the layout and calls bind. bind looks up each id under
 * the root, throws with the first missing id's name, and otherwise builds the binding through the
 * private constructor. For three ids (viewError, viewLoading and viewNoData), the found view is
 * passed to another binding class's bind, and the field holds that nested binding rather than the
 * view. The root must be a ConstraintLayout.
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

public final class FragmentItemBySearchKeywordOnPlatformBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewPriceTitle;

  @NonNull
  public final TextView textViewSortTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Holds the binding that CommonApiErrorBinding.bind built from the view found under
   * R.id.viewError, not that view itself.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewFilter;

  /**
   * Like viewError, this is a nested binding, built by CommonLoadingBinding.bind from the view
   * found under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * A nested binding built by CommonNodataBinding.bind from the view found under R.id.viewNoData.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewSort;

  /**
   * Called only from bind after every lookup has succeeded. Arguments are matched by position and
   * several share a type (four ImageView and five ConstraintLayout parameters), so the order must
   * follow the field list.
   */
  private FragmentItemBySearchKeywordOnPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewFilter, @NonNull ImageView imageViewPriceDown,
      @NonNull ImageView imageViewPriceUp, @NonNull AppCompatImageView imageViewShowList,
      @NonNull ImageView imageViewSortDown, @NonNull ImageView imageViewSortUp,
      @NonNull AppCompatImageView imageViewSwitchCurrencyType, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewPriceTitle,
      @NonNull TextView textViewSortTitle, @NonNull ConstraintLayout viewContent,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewFilter,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewPrice, @NonNull ConstraintLayout viewSort) {
    this.rootView = rootView;
    this.imageViewFilter = imageViewFilter;
    this.imageViewPriceDown = imageViewPriceDown;
    this.imageViewPriceUp = imageViewPriceUp;
    this.imageViewShowList = imageViewShowList;
    this.imageViewSortDown = imageViewSortDown;
    this.imageViewSortUp = imageViewSortUp;
    this.imageViewSwitchCurrencyType = imageViewSwitchCurrencyType;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewSortTitle = textViewSortTitle;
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
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container-specific layout params and is not attached;
   * the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentItemBySearchKeywordOnPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBySearchKeywordOnPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_item_by_search_keyword_on_platform, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed id, including the three views
   * that hold nested layouts.
   */
  @NonNull
  public static FragmentItemBySearchKeywordOnPlatformBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that was not
    // found; the later ids are not checked.
    missingId: {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found and before the remaining lookups; any
      // exception it throws leaves this method right here.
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
      // Same pattern as viewError: the raw view is found and checked for null first, then wrapped
      // by its own binding class.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // Same pattern: the raw view is found and checked, then wrapped by its own binding class.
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

      // Reached only when all lookups and nested binds succeeded; the cast fails if the root is
      // not a ConstraintLayout.
      return new FragmentItemBySearchKeywordOnPlatformBinding((ConstraintLayout) rootView,
          imageViewFilter, imageViewPriceDown, imageViewPriceUp, imageViewShowList,
          imageViewSortDown, imageViewSortUp, imageViewSwitchCurrencyType, recyclerView,
          swipeRefreshLayout, textViewPriceTitle, textViewSortTitle, viewContent, binding_viewError,
          viewFilter, binding_viewLoading, binding_viewNoData, viewPrice, viewSort);
    }
    // Converts the numeric id to its package:type/entry name, such as one ending in id/viewPrice,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a binding with missing fields is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

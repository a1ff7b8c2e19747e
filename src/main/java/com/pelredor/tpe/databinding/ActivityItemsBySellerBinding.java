/*
 * Binds the root ConstraintLayout of activity_items_by_seller to twenty-three fields: a floating
 * action button, eight image views, a RecyclerView, a SwipeRefreshLayout, four text views, a
 * Toolbar, three ConstraintLayouts, three nested layouts wrapped in their own bindings, and the
 * root itself again as viewRoot. inflate builds the tree and passes its root to bind. bind runs
 * twenty-two id lookups in field order, builds the nested bindings as it goes, and calls the
 * private constructor only when all of them succeed.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of the activity_items_by_seller layout, looked up once by id so callers need no
 * further lookups.
 */
public final class ActivityItemsBySellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  /**
   * This is a plain ImageView, while imageViewFilter, imageViewShowList and
   * imageViewSwitchCurrencyType are AppCompatImageView. The declared class must match the layout's
   * view, or the lookup's cast fails.
   */
  @NonNull
  public final ImageView imageViewFavorite;

  @NonNull
  public final AppCompatImageView imageViewFilter;

  /**
   * The up and down images for price and for sort are separate views, each looked up on its own,
   * so any one of them missing fails the whole bind.
   */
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
   * The three nested fields hold bindings, not views. Their children are resolved by each
   * binding's own bind while this one is built.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewPrice;

  /**
   * The same object as rootView, exposed publicly. It is taken by cast rather than by lookup,
   * because findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSort;

  /**
   * Twenty-four parameters in field order. bind is the only caller, so no argument is ever null.
   */
  private ActivityItemsBySellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton floatingActionButton, @NonNull ImageView imageViewFavorite,
      @NonNull AppCompatImageView imageViewFilter, @NonNull ImageView imageViewPriceDown,
      @NonNull ImageView imageViewPriceUp, @NonNull AppCompatImageView imageViewShowList,
      @NonNull ImageView imageViewSortDown, @NonNull ImageView imageViewSortUp,
      @NonNull AppCompatImageView imageViewSwitchCurrencyType, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewAmountAndPosition,
      @NonNull TextView textViewPriceTitle, @NonNull TextView textViewSortTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewContent, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewPrice, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSort) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewFilter = imageViewFilter;
    this.imageViewPriceDown = imageViewPriceDown;
    this.imageViewPriceUp = imageViewPriceUp;
    this.imageViewShowList = imageViewShowList;
    this.imageViewSortDown = imageViewSortDown;
    this.imageViewSortUp = imageViewSortUp;
    this.imageViewSwitchCurrencyType = imageViewSwitchCurrencyType;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewAmountAndPosition = textViewAmountAndPosition;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewSortTitle = textViewSortTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewContent = viewContent;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewPrice = viewPrice;
    this.viewRoot = viewRoot;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsBySellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsBySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root. A supplied parent only
    // provides layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_items_by_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsBySellerBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.floatingActionButton;
      // Lookup order follows field order, so it decides which id is reported when several are
      // absent. A layout lacking both floatingActionButton and viewSort names
      // floatingActionButton.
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
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException, not the missing-view error.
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
      // Looked up separately from recyclerView. The subtree search finds a view at any depth under
      // the root's children, so how the two are nested does not matter.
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
      // Found as a plain View because only its nested binding knows the included layout's
      // children.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Built before the remaining lookups. If viewLoading, viewNoData, viewPrice or viewSort is
      // then absent, this binding is created and dropped when the exception is thrown.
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

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // No lookup and no null check here: the root passed in is always present, so this step can
      // never break out.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // viewSort is looked up after the cast above, so a root of the wrong class throws
      // ClassCastException even if viewSort is also absent.
      id = R.id.viewSort;
      ConstraintLayout viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field. Both casts give the same object, so
      // getRoot() and viewRoot are interchangeable.
      return new ActivityItemsBySellerBinding((ConstraintLayout) rootView, floatingActionButton,
          imageViewFavorite, imageViewFilter, imageViewPriceDown, imageViewPriceUp,
          imageViewShowList, imageViewSortDown, imageViewSortUp, imageViewSwitchCurrencyType,
          recyclerView, swipeRefreshLayout, textViewAmountAndPosition, textViewPriceTitle,
          textViewSortTitle, textViewTitle, toolbar, viewContent, binding_viewError,
          binding_viewLoading, binding_viewNoData, viewPrice, viewRoot, viewSort);
    }
    // For example, with viewNoData absent, id holds R.id.viewNoData when the block is left, even
    // though viewError and viewLoading were already bound, and that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

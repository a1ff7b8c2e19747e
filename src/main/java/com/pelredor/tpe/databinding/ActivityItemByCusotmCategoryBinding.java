/*
 * Turns the inflated category-items screen layout into one object that holds a typed reference to
 * each required view. Callers either inflate the layout through the inflate overloads or pass an
 * existing root to bind, and both paths end in bind. bind looks up each child by id in a fixed
 * order and wraps the three included sub-layouts in their own binding objects. It fills the
 * private constructor only when every lookup succeeds; otherwise it throws and names the first id
 * it could not find.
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
 * An immutable holder, because every field is final and assigned exactly once in the constructor,
 * so a binding never points at a different view later.
 */
public final class ActivityItemByCusotmCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as viewRoot, since bind
   * casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton floatingActionButton;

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
   * Holds a nested binding rather than a View, so the error layout's own children are reached
   * through this object's fields.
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

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so viewRoot and
   * getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSort;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check.
   */
  private ActivityItemByCusotmCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton floatingActionButton,
      @NonNull AppCompatImageView imageViewFilter, @NonNull ImageView imageViewPriceDown,
      @NonNull ImageView imageViewPriceUp, @NonNull AppCompatImageView imageViewShowList,
      @NonNull ImageView imageViewSortDown, @NonNull ImageView imageViewSortUp,
      @NonNull AppCompatImageView imageViewSwitchCurrencyType, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewAmountAndPosition,
      @NonNull TextView textViewPriceTitle, @NonNull TextView textViewSortTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewContent, @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewFilter, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewPrice,
      @NonNull ConstraintLayout viewRoot, @NonNull ConstraintLayout viewSort) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.floatingActionButton = floatingActionButton;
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
    this.viewFilter = viewFilter;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewPrice = viewPrice;
    this.viewRoot = viewRoot;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, which is the view an activity passes to setContentView
    // when it uses this binding.
    return rootView;
  }

  @NonNull
  public static ActivityItemByCusotmCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemByCusotmCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the returned View is the layout root and not the
    // parent; attaching is then done by hand, which means a caller that passes attachToParent true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_item_by_cusotm_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown when the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityItemByCusotmCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed. For example, if only the toolbar were absent, the sixteen lookups before
    // it succeed, id is R.id.toolbar, and the message names that id.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no descendant has the id; the result is cast to the
      // declared type, so a view that has the id but a different class raises ClassCastException
      // instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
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
      // Looked up as a plain View because it is an included layout; the typed children inside it
      // are resolved by the nested binding on the next line, which can fail on its own terms.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind is called only after the included root is known to exist, so a missing
      // include is reported here with this layout's id.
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

      // The root is cast without any lookup; if the layout root were not a ConstraintLayout this
      // cast would throw before viewSort is checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSort;
      ConstraintLayout viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; rootView is cast again for the
      // private field, so it is the same object as viewRoot.
      return new ActivityItemByCusotmCategoryBinding((ConstraintLayout) rootView, appBarLayout,
          floatingActionButton, imageViewFilter, imageViewPriceDown, imageViewPriceUp,
          imageViewShowList, imageViewSortDown, imageViewSortUp, imageViewSwitchCurrencyType,
          recyclerView, swipeRefreshLayout, textViewAmountAndPosition, textViewPriceTitle,
          textViewSortTitle, textViewTitle, toolbar, viewContent, binding_viewError, viewFilter,
          binding_viewLoading, binding_viewNoData, viewPrice, viewRoot, viewSort);
    }
    // The id that caused the break is turned into its resource name, so the message shows a
    // readable identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException at bind time, so callers never get a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

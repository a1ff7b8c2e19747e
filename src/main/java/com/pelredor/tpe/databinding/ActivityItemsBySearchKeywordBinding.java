/*
 * Builds typed references to the views of the activity_items_by_search_keyword layout so that
 * callers need not look each one up by id. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds every required child, wraps the included search view in its own
 * binding, and then builds the instance. An instance therefore exists only when every lookup
 * succeeded. The first view not found ends the process with a NullPointerException that names that
 * view's id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityItemsBySearchKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutPlatformType;

  @NonNull
  public final FloatingActionButton floatingActionButtonToTop;

  @NonNull
  public final RecyclerView recyclerViewSimilarWord;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewAmountAndPositionOfItem;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The included search layout is held through its own binding rather than as a plain View, so its
   * children are reached through viewSearch's fields.
   */
  @NonNull
  public final ViewSearchKeywordBinding viewSearch;

  @NonNull
  public final ConstraintLayout viewSimilarWord;

  /**
   * The constructor is private and is called only from bind after every lookup has passed, so none
   * of these fields can be null.
   */
  private ActivityItemsBySearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutPlatformType,
      @NonNull FloatingActionButton floatingActionButtonToTop,
      @NonNull RecyclerView recyclerViewSimilarWord, @NonNull TabLayout tabLayout,
      @NonNull TextView textViewAmountAndPositionOfItem, @NonNull ViewPager2 viewPager,
      @NonNull ViewSearchKeywordBinding viewSearch, @NonNull ConstraintLayout viewSimilarWord) {
    this.rootView = rootView;
    this.appBarLayoutPlatformType = appBarLayoutPlatformType;
    this.floatingActionButtonToTop = floatingActionButtonToTop;
    this.recyclerViewSimilarWord = recyclerViewSimilarWord;
    this.tabLayout = tabLayout;
    this.textViewAmountAndPositionOfItem = textViewAmountAndPositionOfItem;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
    this.viewSimilarWord = viewSimilarWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemsBySearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root gets no layout params from a parent and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemsBySearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false so that inflate returns the layout's
    // own root rather than the parent, and any attaching is done by hand below. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_items_by_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemsBySearchKeywordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id. The
    // lookup order therefore decides which id is reported when several views are missing.
    missingId: {
      id = R.id.appBarLayoutPlatformType;
      AppBarLayout appBarLayoutPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutPlatformType == null) {
        break missingId;
      }

      id = R.id.floatingActionButtonToTop;
      FloatingActionButton floatingActionButtonToTop = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonToTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewSimilarWord;
      RecyclerView recyclerViewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilarWord == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewAmountAndPositionOfItem;
      TextView textViewAmountAndPositionOfItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountAndPositionOfItem == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // The nested binding is built here, before viewSimilarWord is checked, so any exception from
      // that inner bind surfaces first.
      ViewSearchKeywordBinding bindingViewSearch = ViewSearchKeywordBinding.bind(viewSearch);

      id = R.id.viewSimilarWord;
      ConstraintLayout viewSimilarWord = ViewBindings.findChildViewById(rootView, id);
      if (viewSimilarWord == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityItemsBySearchKeywordBinding((ConstraintLayout) rootView,
          appBarLayoutPlatformType, floatingActionButtonToTop, recyclerViewSimilarWord, tabLayout,
          textViewAmountAndPositionOfItem, viewPager, bindingViewSearch, viewSimilarWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

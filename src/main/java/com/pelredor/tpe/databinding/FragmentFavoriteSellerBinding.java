/*
 * Gives typed access to the views of the fragment_favorite_seller layout: a card, a tab strip with
 * a pager, sort texts and their containers. The inflate overloads create the tree and hand its
 * root to bind. bind looks up each child by id in order and builds the instance only when all are
 * present. It assigns viewRoot from the root itself instead of searching for it. No included
 * sub-layouts are wrapped here, so every field is a plain view reference.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelredor.tpe.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFavoriteSellerBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the public viewRoot field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Set from the root passed to bind, not found by id, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewSellerSort;

  @NonNull
  public final RelativeLayout viewSortMenu;

  @NonNull
  public final ConstraintLayout viewTab;

  /**
   * Private so that every instance comes from bind with all ten references already verified
   * non-null.
   */
  private FragmentFavoriteSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView materialCardView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSort, @NonNull TextView tvSortTitle, @NonNull ViewPager2 viewPager,
      @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewSellerSort,
      @NonNull RelativeLayout viewSortMenu, @NonNull ConstraintLayout viewTab) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.tabLayout = tabLayout;
    this.tvSort = tvSort;
    this.tvSortTitle = tvSortTitle;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
    this.viewSellerSort = viewSellerSort;
    this.viewSortMenu = viewSortMenu;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout parameters and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is added to it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break leaves the failing id. For example, if
    // materialCardView and tabLayout are found but tvSort is missing, the message names tvSort and
    // the later lookups do not run.
    missingId: {
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Cast midway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here after the first five lookups pass, before viewSellerSort,
      // viewSortMenu and viewTab are checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSellerSort;
      LinearLayout viewSellerSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerSort == null) {
        break missingId;
      }

      id = R.id.viewSortMenu;
      RelativeLayout viewSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewSortMenu == null) {
        break missingId;
      }

      id = R.id.viewTab;
      ConstraintLayout viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed and the root cast has passed.
      return new FragmentFavoriteSellerBinding((ConstraintLayout) rootView, materialCardView,
          tabLayout, tvSort, tvSortTitle, viewPager, viewRoot, viewSellerSort, viewSortMenu,
          viewTab);
    }
    // Resolves the remembered id to its full resource name so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

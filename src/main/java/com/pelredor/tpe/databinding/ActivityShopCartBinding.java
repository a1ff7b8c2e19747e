/*
 * Binds the activity_shop_cart layout to typed fields: an app bar, a toolbar with its title, a tab
 * bar and a ViewPager2 pager, a card, several text views and three container layouts. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves twelve children by id in
 * declaration order and returns a fully populated binding, or throws a NullPointerException naming
 * the first id it could not find. No child is wrapped in a nested binding, so every field holds
 * the view itself.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * bind stores tabLayout and viewPager as separate fields and does nothing to connect the tabs to
   * the pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView textViewManager;

  @NonNull
  public final AppCompatTextView textViewManualAdd;

  @NonNull
  public final AppCompatTextView textViewShow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewCurrency;

  /**
   * This container is a LinearLayout, while the other two are ConstraintLayout. The lookup assigns
   * whatever view carries this id to the declared type.
   */
  @NonNull
  public final LinearLayout viewManualAdd;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout viewTop;

  private ActivityShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView materialCardView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView textViewManager,
      @NonNull AppCompatTextView textViewManualAdd, @NonNull AppCompatTextView textViewShow,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ConstraintLayout viewCurrency, @NonNull LinearLayout viewManualAdd,
      @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.materialCardView = materialCardView;
    this.tabLayout = tabLayout;
    this.textViewManager = textViewManager;
    this.textViewManualAdd = textViewManualAdd;
    this.textViewShow = textViewShow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewCurrency = viewCurrency;
    this.viewManualAdd = viewManualAdd;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflater has no parent to derive layout params from, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so it cannot be added twice. The
    // addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order matters only for the error message. For example, with toolbar and viewTop
    // both absent, the search stops at toolbar and reports it, and viewTop is never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.textViewManager;
      AppCompatTextView textViewManager = ViewBindings.findChildViewById(rootView, id);
      if (textViewManager == null) {
        break missingId;
      }

      id = R.id.textViewManualAdd;
      AppCompatTextView textViewManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (textViewManualAdd == null) {
        break missingId;
      }

      id = R.id.textViewShow;
      AppCompatTextView textViewShow = ViewBindings.findChildViewById(rootView, id);
      if (textViewShow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      ConstraintLayout viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      id = R.id.viewManualAdd;
      LinearLayout viewManualAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewManualAdd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even
      // after all twelve lookups have succeeded.
      return new ActivityShopCartBinding((ConstraintLayout) rootView, appBarLayout, materialCardView,
          tabLayout, textViewManager, textViewManualAdd, textViewShow, toolbar, toolbarTitle,
          viewCurrency, viewManualAdd, viewPager, viewTop);
    }
    // getResourceName turns the stored int id of the failed lookup back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_auction_shop_question layout to typed, final fields. Both
 * inflate methods end in bind, which looks up six required children by ID, uses the root itself
 * for viewRoot, and either builds the binding or throws an exception naming the first ID it could
 * not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAuctionShopQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so only bind constructs instances, after every lookup has succeeded; rootView and
   * viewRoot receive the same object.
   */
  private ActivityAuctionShopQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewContent,
      @NonNull ViewPager viewPager, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContent = viewContent;
    this.viewPager = viewPager;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionShopQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionShopQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams for the root. Attaching is
    // done by hand so that bind receives the layout's root, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_auction_shop_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so a null result breaks out with id naming the first missing view,
   * checked in the order appBarLayout, tabLayout, toolbar, toolbarTitle, viewContent, viewPager. A
   * view found under the right ID but of another class fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityAuctionShopQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot take the missing-ID path;
      // a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityAuctionShopQuestionBinding((ConstraintLayout) rootView, appBarLayout,
          tabLayout, toolbar, toolbarTitle, viewContent, viewPager, viewRoot);
    }
    // Converts the failed id to its resource name for the exception message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

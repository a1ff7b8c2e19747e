/*
 * Binds the root ConstraintLayout of activity_deliver_management to its TabLayout, Toolbar, tip
 * TextView and ViewPager2. The inflate overloads build the tree and hand its root to bind, and
 * bind can also take a root inflated elsewhere. bind resolves all four children before the private
 * constructor runs, so a layout lacking any of them fails at bind time, never on first use of a
 * field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pelredor.tpe.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the activity_deliver_management layout, looked up once by id so callers need
 * no further lookups.
 */
public final class ActivityDeliverManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelfTakeTips;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDeliverManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvSelfTakeTips,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSelfTakeTips = tvSelfTakeTips;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToRoot false. A given parent then only supplies layout
   * params, and the inflater returns the new root rather than the parent, which is the view bind
   * expects. attachToParent true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityDeliverManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deliver_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverManagementBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      id = R.id.tvSelfTakeTips;
      TextView tvSelfTakeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTakeTips == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityDeliverManagementBinding((ConstraintLayout) rootView, tabLayout, toolbar,
          tvSelfTakeTips, viewPager);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id. When
    // several views are absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

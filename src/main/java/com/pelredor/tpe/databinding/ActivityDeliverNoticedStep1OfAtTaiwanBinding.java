/*
 * Binds the root ConstraintLayout of activity_deliver_noticed_step1_of_at_taiwan to the same four
 * ids and types as the step-one binding: a cancel ImageView, a TabLayout, a Toolbar and an
 * androidx.viewpager ViewPager. inflate creates the tree and passes its root to bind. bind checks
 * each id in a fixed order and builds the binding only when all are found, so two layouts sharing
 * these ids are still bound independently.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.tpe.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the activity_deliver_noticed_step1_of_at_taiwan layout, looked up once by id
 * so callers need no further lookups.
 */
public final class ActivityDeliverNoticedStep1OfAtTaiwanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id values form one namespace across layouts, so ivCancel carries the same id here as
   * elsewhere. Lookups are confined to this root's subtree, so views in other trees never match.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDeliverNoticedStep1OfAtTaiwanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverNoticedStep1OfAtTaiwanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverNoticedStep1OfAtTaiwanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attachToRoot false keeps
    // the returned view the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_deliver_noticed_step1_of_at_taiwan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverNoticedStep1OfAtTaiwanBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only once every child has been found. A root of any other class throws
      // ClassCastException here, not the missing-view error.
      return new ActivityDeliverNoticedStep1OfAtTaiwanBinding((ConstraintLayout) rootView, ivCancel,
          tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the purchasing agent order screen's layout. inflate loads it, and bind looks up the app
 * bar, the toolbar, two toolbar texts, a content FrameLayout and an included no-data layout by id,
 * stopping at the first one missing. The no-data view is wrapped in its own binding. viewRoot is
 * not a looked-up child but the root itself cast to ConstraintLayout, so it and getRoot return the
 * same object.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCreatePurchasingAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarEdit;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityCreatePurchasingAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarEdit, @NonNull AppCompatTextView toolbarTitle,
      @NonNull FrameLayout viewContent, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.toolbarEdit = toolbarEdit;
    this.toolbarTitle = toolbarTitle;
    this.viewContent = viewContent;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePurchasingAgentOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, so a given parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_create_purchasing_agent_order, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePurchasingAgentOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Checks run top to bottom. If both toolbarEdit and viewContent are missing, the message names
    // toolbarEdit.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarEdit;
      AppCompatTextView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      // Found as a plain View and then wrapped, because the no-data layout's own binding holds its
      // children.
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // No lookup is needed here: the root itself fills this field, so it cannot be missing. The
      // cast throws ClassCastException if the root is another type.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ActivityCreatePurchasingAgentOrderBinding((ConstraintLayout) rootView,
          appBarLayout, toolbar, toolbarEdit, toolbarTitle, viewContent, binding_viewNoData,
          viewRoot);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

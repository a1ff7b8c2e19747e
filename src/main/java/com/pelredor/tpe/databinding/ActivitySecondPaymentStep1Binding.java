/*
 * Gives typed access to the toolbar, block container and next button of the
 * activity_second_payment_step1 layout, whose root is a RelativeLayout. The inflate methods create
 * the tree and pass its root to bind. bind resolves each required view by ID and builds the
 * binding only if all six are present; otherwise it throws.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySecondPaymentStep1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout llBlockContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout viewNext;

  /**
   * Private so every instance comes from bind, whose checks guarantee that no argument is null.
   */
  private ActivitySecondPaymentStep1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext,
      @NonNull LinearLayout llBlockContainer, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout viewNext) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.llBlockContainer = llBlockContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewNext = viewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivitySecondPaymentStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it; inflation
   * itself never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static ActivitySecondPaymentStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_second_payment_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondPaymentStep1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor; id keeps the last value
    // assigned, which is the ID that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.llBlockContainer;
      LinearLayout llBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContainer == null) {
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

      id = R.id.viewNext;
      LinearLayout viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout and throws ClassCastException
      // otherwise; the arguments follow the constructor order, where two LinearLayouts sit side by
      // side.
      return new ActivitySecondPaymentStep1Binding((RelativeLayout) rootView, appBarLayout, btnNext,
          llBlockContainer, toolbar, toolbarTitle, viewNext);
    }
    // The message names the resource of the first absent view in lookup order, for example one
    // ending in id/btnNext when the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

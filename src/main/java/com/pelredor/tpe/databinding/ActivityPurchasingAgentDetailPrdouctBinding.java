/*
 * Binds the activity_purchasing_agent_detail_prdouct layout to typed fields so callers reach each
 * view without repeated lookups. inflate builds the view tree and passes its root to bind. bind
 * finds every required child by ID in a fixed order and calls the private constructor only when
 * all of them exist. The shared error, loading and no-data layouts are wrapped in their own
 * binding objects. A missing view ends binding with an exception that names the first absent ID.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPurchasingAgentDetailPrdouctBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and viewRoot to the same ConstraintLayout instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewExchangeRate;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentPriceNtd;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentPriceNtdTitle;

  @NonNull
  public final AppCompatTextView textViewTotalPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewDivider;

  /**
   * A wrapper built by CommonApiErrorBinding.bind from the view found under R.id.viewError, so its
   * inner views are reached through that object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewPayment;

  /**
   * The same object as rootView, exposed as a field while rootView stays behind getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityPurchasingAgentDetailPrdouctBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewExchangeRate,
      @NonNull AppCompatTextView textViewFirstPaymentPriceNtd,
      @NonNull AppCompatTextView textViewFirstPaymentPriceNtdTitle,
      @NonNull AppCompatTextView textViewTotalPrice, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewDivider,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewPayment,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.textViewExchangeRate = textViewExchangeRate;
    this.textViewFirstPaymentPriceNtd = textViewFirstPaymentPriceNtd;
    this.textViewFirstPaymentPriceNtdTitle = textViewFirstPaymentPriceNtdTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewDivider = viewDivider;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewPayment = viewPayment;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailPrdouctBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailPrdouctBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false while still giving parent lets the inflater build layout params
    // for parent, and the returned View is always the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_detail_prdouct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be a ConstraintLayout, since the
   * cast below is unchecked and would throw ClassCastException.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailPrdouctBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its search, so a break leaves id holding the ID that was not
    // found. For example, with the first three views present but textViewExchangeRate absent, the
    // fourth check breaks with id equal to R.id.textViewExchangeRate.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRate;
      AppCompatTextView textViewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRate == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentPriceNtd;
      AppCompatTextView textViewFirstPaymentPriceNtd = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentPriceNtd == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentPriceNtdTitle;
      AppCompatTextView textViewFirstPaymentPriceNtdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentPriceNtdTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      AppCompatTextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The included layout is found as a plain View first, and CommonApiErrorBinding.bind then
      // does its own lookups inside that subtree.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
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

      id = R.id.viewPayment;
      ConstraintLayout viewPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewPayment == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches only below
      // rootView.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only when all fourteen lookups succeeded.
      return new ActivityPurchasingAgentDetailPrdouctBinding((ConstraintLayout) rootView, appBarLayout,
          nestedScrollView, recyclerView, textViewExchangeRate, textViewFirstPaymentPriceNtd,
          textViewFirstPaymentPriceNtdTitle, textViewTotalPrice, toolbar, toolbarTitle, viewDivider,
          binding_viewError, binding_viewLoading, binding_viewNoData, viewPayment, viewRoot);
    }
    // Reached only through a break. The ID is turned into its resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, and the IDs after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

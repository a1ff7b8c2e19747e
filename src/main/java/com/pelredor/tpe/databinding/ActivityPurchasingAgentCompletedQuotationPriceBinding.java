/*
 * Binds the views of the activity_purchasing_agent_completed_quotation_price layout to typed final
 * fields. inflate creates the view tree from that layout and delegates to bind; callers holding an
 * already inflated root can call bind themselves. bind checks thirteen child ids in declaration
 * order, turns three of the children into nested binding objects, and stops at the first absent id
 * with a NullPointerException that names it. The private constructor only stores what bind
 * resolved, so every instance reflects exactly one bound tree.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPurchasingAgentCompletedQuotationPriceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; viewRoot refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonNextBuy;

  @NonNull
  public final CheckBox checkBoxAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * textViewManager and toolbarTitle share the AppCompatTextView type, as buttonDelete and
   * buttonNextBuy share Button, so mixing up their positions in the constructor call would not be
   * caught at compile time.
   */
  @NonNull
  public final AppCompatTextView textViewManager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * These three fields are bindings, not views; bind builds each one from a child view, and the
   * children of that section are read through its fields.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ActivityPurchasingAgentCompletedQuotationPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonDelete,
      @NonNull Button buttonNextBuy, @NonNull CheckBox checkBoxAll,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textViewManager, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull ConstraintLayout viewBottom,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDelete = buttonDelete;
    this.buttonNextBuy = buttonNextBuy;
    this.checkBoxAll = checkBoxAll;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewManager = textViewManager;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewBottom = viewBottom;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingAgentCompletedQuotationPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached, and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingAgentCompletedQuotationPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added
    // through addView afterwards, which requires a non-null parent or throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_completed_quotation_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingAgentCompletedQuotationPriceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource name.
    int id;
    // Because id is overwritten just before each lookup, a break leaves it pointing at the failed
    // one; if the first six views are found but textViewManager is not, the block exits with id
    // equal to R.id.textViewManager, and toolbar and everything after it are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonDelete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonNextBuy;
      Button buttonNextBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextBuy == null) {
        break missingId;
      }

      id = R.id.checkBoxAll;
      CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAll == null) {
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

      id = R.id.textViewManager;
      AppCompatTextView textViewManager = ViewBindings.findChildViewById(rootView, id);
      if (textViewManager == null) {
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

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // CommonApiErrorBinding.bind runs its own lookups inside this child, and only its result is
      // kept; the loading and no-data sections below are handled the same way.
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

      // The root is cast rather than searched for, so viewRoot and rootView are one object, and a
      // root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Only reached when no lookup broke out of the block; arguments are matched by position to
      // the constructor parameters.
      return new ActivityPurchasingAgentCompletedQuotationPriceBinding((ConstraintLayout) rootView,
          appBarLayout, buttonDelete, buttonNextBuy, checkBoxAll, recyclerView, swipeRefreshLayout,
          textViewManager, toolbar, toolbarTitle, viewBottom, binding_viewError, binding_viewLoading,
          binding_viewNoData, viewRoot);
    }
    // Executed only after a break; the numeric id is converted to its package:type/name resource
    // string so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

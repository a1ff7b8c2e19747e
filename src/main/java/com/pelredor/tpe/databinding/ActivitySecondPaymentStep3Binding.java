/*
 * Binds the views of the activity_second_payment_step3 layout to typed final fields: the pay and
 * deposit buttons, the invoice check box, the scroll view, and paired balance and payable labels.
 * Instances come only from inflate or bind, since the constructor is private. inflate builds the
 * tree from the layout, optionally adds it to a parent, then passes the root to bind. bind
 * resolves every required id beneath that root in a fixed order, wraps the viewLoading subtree in
 * a CommonLoadingBinding and feeds the results to the constructor. A missing id ends in a
 * NullPointerException that names it, so no binding is created with a null field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding, so generic code can treat it like any other binding and ask only for
 * getRoot.
 */
public final class ActivitySecondPaymentStep3Binding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final CheckBox checkBoxInvoiceRecord;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llPackageContainer;

  @NonNull
  public final RelativeLayout rlActionLayout;

  @NonNull
  public final RelativeLayout rlInvoiceSelectionLayout;

  @NonNull
  public final RelativeLayout rlSecondPayDetailContainer;

  @NonNull
  public final LinearLayout rvCanPay;

  @NonNull
  public final LinearLayout rvNotEnough;

  @NonNull
  public final ScrollView svLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCanPayAccountBalance;

  @NonNull
  public final TextView tvCanPayPayable;

  @NonNull
  public final TextView tvInvoiceSelection;

  @NonNull
  public final TextView tvNotEnoughAccountBalance;

  @NonNull
  public final TextView tvNotEnoughPayable;

  /**
   * Typed as plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Nested binding for the loading view; its inner views are reached through it rather than
   * through separate fields here.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivitySecondPaymentStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnDeposit, @NonNull Button buttonPay,
      @NonNull CheckBox checkBoxInvoiceRecord, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llPackageContainer, @NonNull RelativeLayout rlActionLayout,
      @NonNull RelativeLayout rlInvoiceSelectionLayout,
      @NonNull RelativeLayout rlSecondPayDetailContainer, @NonNull LinearLayout rvCanPay,
      @NonNull LinearLayout rvNotEnough, @NonNull ScrollView svLayout,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCanPayAccountBalance, @NonNull TextView tvCanPayPayable,
      @NonNull TextView tvInvoiceSelection, @NonNull TextView tvNotEnoughAccountBalance,
      @NonNull TextView tvNotEnoughPayable, @NonNull View viewDivider,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDeposit = btnDeposit;
    this.buttonPay = buttonPay;
    this.checkBoxInvoiceRecord = checkBoxInvoiceRecord;
    this.listleftarrow = listleftarrow;
    this.llPackageContainer = llPackageContainer;
    this.rlActionLayout = rlActionLayout;
    this.rlInvoiceSelectionLayout = rlInvoiceSelectionLayout;
    this.rlSecondPayDetailContainer = rlSecondPayDetailContainer;
    this.rvCanPay = rvCanPay;
    this.rvNotEnough = rvNotEnough;
    this.svLayout = svLayout;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCanPayAccountBalance = tvCanPayAccountBalance;
    this.tvCanPayPayable = tvCanPayPayable;
    this.tvInvoiceSelection = tvInvoiceSelection;
    this.tvNotEnoughAccountBalance = tvNotEnoughAccountBalance;
    this.tvNotEnoughPayable = tvNotEnoughPayable;
    this.viewDivider = viewDivider;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the stored root, the same object passed to bind, with the narrower ConstraintLayout
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is not attached anywhere.
   */
  @NonNull
  public static ActivitySecondPaymentStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static ActivitySecondPaymentStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params for the new root, and
    // the optional add below is the single place the tree joins a parent.
    View root = inflater.inflate(R.layout.activity_second_payment_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so when attachToParent is true and an id is missing, the exception
    // is thrown with the tree already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; rootView must be a ConstraintLayout, otherwise the
   * cast in the return throws ClassCastException once all lookups succeed.
   */
  @NonNull
  public static ActivitySecondPaymentStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it; id is
    // assigned before each lookup, so it names the view that was null when the jump happens.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both buttonPay and
      // viewDivider are absent, only buttonPay is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      Button buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.checkBoxInvoiceRecord;
      CheckBox checkBoxInvoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInvoiceRecord == null) {
        break missingId;
      }

      id = R.id.listleftarrow;
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llPackageContainer;
      LinearLayout llPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackageContainer == null) {
        break missingId;
      }

      id = R.id.rlActionLayout;
      RelativeLayout rlActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlActionLayout == null) {
        break missingId;
      }

      id = R.id.rlInvoiceSelectionLayout;
      RelativeLayout rlInvoiceSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceSelectionLayout == null) {
        break missingId;
      }

      id = R.id.rlSecondPayDetailContainer;
      RelativeLayout rlSecondPayDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSecondPayDetailContainer == null) {
        break missingId;
      }

      id = R.id.rvCanPay;
      LinearLayout rvCanPay = ViewBindings.findChildViewById(rootView, id);
      if (rvCanPay == null) {
        break missingId;
      }

      id = R.id.rvNotEnough;
      LinearLayout rvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (rvNotEnough == null) {
        break missingId;
      }

      id = R.id.svLayout;
      ScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCanPayAccountBalance;
      TextView tvCanPayAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvCanPayPayable;
      TextView tvCanPayPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayPayable == null) {
        break missingId;
      }

      id = R.id.tvInvoiceSelection;
      TextView tvInvoiceSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceSelection == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughAccountBalance;
      TextView tvNotEnoughAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughPayable;
      TextView tvNotEnoughPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughPayable == null) {
        break missingId;
      }

      // viewDivider is kept as the View that was found; no cast is needed because the field is
      // typed View.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Looked up as a plain View because it is passed to CommonLoadingBinding.bind; an exception
      // thrown inside that call leaves this method directly, not through the message below.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when every lookup has succeeded; the argument order must match the
      // constructor's parameter order because many parameters share a type, so swapping the
      // adjacent TextViews tvCanPayAccountBalance and tvCanPayPayable would still compile.
      return new ActivitySecondPaymentStep3Binding((ConstraintLayout) rootView, appBarLayout,
          btnDeposit, buttonPay, checkBoxInvoiceRecord, listleftarrow, llPackageContainer,
          rlActionLayout, rlInvoiceSelectionLayout, rlSecondPayDetailContainer, rvCanPay,
          rvNotEnough, svLayout, textViewTitle, toolbar, tvCanPayAccountBalance, tvCanPayPayable,
          tvInvoiceSelection, tvNotEnoughAccountBalance, tvNotEnoughPayable, viewDivider,
          binding_viewLoading);
    }
    // Runs only after a break; getResourceName gives the full name of the failing id, of the form
    // package:id/name, for example one ending in id/svLayout when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so the exception identifies which layout
    // entry is missing rather than showing a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

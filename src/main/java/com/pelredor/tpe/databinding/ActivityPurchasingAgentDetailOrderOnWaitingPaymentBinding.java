/*
 * Binds the views of one inflated layout to typed, final fields so callers reach them without
 * their own findViewById calls and casts. The usual path is inflate, which inflates the layout
 * resource, optionally attaches it to a parent, and then calls bind; bind can also be called
 * directly on a view tree that already exists. bind looks up each required ID beneath the root in
 * a fixed order, stops at the first one that is missing and throws, and otherwise passes every
 * reference to the private constructor. As a result, an instance only exists when all of its views
 * were found. Five included sub-layouts are wrapped in their own binding types rather than stored
 * as plain views.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding, whose contract is getRoot. All fields are final and assigned once in the
 * private constructor, so the view references cannot change after bind returns. The instance holds
 * strong references to every bound view, so keeping the binding after its views are discarded
 * keeps the whole tree reachable.
 */
public final class ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public viewRoot
   * field, because bind passes the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as AppCompatButton, so the view carrying this ID must be that class or a subclass, or
   * the assignment in bind fails.
   */
  @NonNull
  public final AppCompatButton buttonDirectlyPack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only located here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The AppCompatTextView fields from here down to textViewSpecialServiceFeeTitle come mostly in
   * value and Title pairs. Each one is looked up separately in bind, so each ID in the pair must
   * exist on its own.
   */
  @NonNull
  public final AppCompatTextView textViewAverageExchangeRate;

  @NonNull
  public final AppCompatTextView textViewAverageExchangeRateTitle;

  @NonNull
  public final AppCompatTextView textViewDeliverMethodTitle;

  @NonNull
  public final AppCompatTextView textViewDirectlyPack;

  @NonNull
  public final AppCompatTextView textViewDiscountDescription;

  @NonNull
  public final AppCompatTextView textViewExchangeRate;

  @NonNull
  public final AppCompatTextView textViewExchangeRateTitle;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentPriceNtd;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentPriceNtdTitle;

  @NonNull
  public final AppCompatTextView textViewFirstTotalPrice;

  @NonNull
  public final AppCompatTextView textViewFirstTotalPriceNtd;

  @NonNull
  public final AppCompatTextView textViewFirstTotalPriceNtdTitle;

  @NonNull
  public final AppCompatTextView textViewFirstTotalPriceTitle;

  @NonNull
  public final AppCompatTextView textViewInternationalShipping;

  @NonNull
  public final AppCompatTextView textViewInternationalShippingTitle;

  @NonNull
  public final AppCompatTextView textViewJapanDomesticFee;

  @NonNull
  public final AppCompatTextView textViewJapanDomesticFeeTitle;

  @NonNull
  public final AppCompatTextView textViewJapanRemittanceFee;

  @NonNull
  public final AppCompatTextView textViewJapanRemittanceFeeTitle;

  @NonNull
  public final AppCompatTextView textViewJapanSaleTax;

  @NonNull
  public final AppCompatTextView textViewJapanSaleTaxTitle;

  @NonNull
  public final AppCompatTextView textViewNormalDeliverMethod;

  @NonNull
  public final AppCompatTextView textViewOperatingCost;

  @NonNull
  public final AppCompatTextView textViewOperatingCostDiscount;

  @NonNull
  public final AppCompatTextView textViewOperatingCostTitle;

  @NonNull
  public final AppCompatTextView textViewOrderState;

  @NonNull
  public final AppCompatTextView textViewOrderStateTitle;

  @NonNull
  public final AppCompatTextView textViewOutOfStock;

  @NonNull
  public final AppCompatTextView textViewPackingCost;

  @NonNull
  public final AppCompatTextView textViewPackingCostTitle;

  @NonNull
  public final AppCompatTextView textViewProductQuantity;

  @NonNull
  public final AppCompatTextView textViewProductQuantityTitle;

  @NonNull
  public final AppCompatTextView textViewSecondPayment;

  @NonNull
  public final AppCompatTextView textViewSecondPaymentInformation;

  @NonNull
  public final AppCompatTextView textViewSecondPaymentInformationTitle;

  @NonNull
  public final AppCompatTextView textViewSecondPaymentTitle;

  @NonNull
  public final AppCompatTextView textViewSecondTotalPriceNtd;

  @NonNull
  public final AppCompatTextView textViewSecondTotalPriceNtdTitle;

  @NonNull
  public final AppCompatTextView textViewShowingMoreProducts;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceFee;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceFeeTitle;

  /**
   * Unlike the neighbouring text fields, this is a plain TextView, so any TextView subclass with
   * this ID satisfies the lookup.
   */
  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A container type rather than a leaf view; only the container is bound here, and its children
   * are reached only through fields that have IDs of their own.
   */
  @NonNull
  public final ConstraintLayout viewDirectlyPack;

  /**
   * Holds the nested binding of an included layout, not the included view itself; the raw view
   * found in bind is not stored in a field of its own.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Nested binding built by CommonLoadingBinding.bind on the view found under this ID.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Nested binding built by CommonNodataBinding.bind on the view found under this ID.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * A LinearLayout, so a view of another class under this ID fails the typed assignment in bind
   * instead of returning null.
   */
  @NonNull
  public final LinearLayout viewOrderState;

  @NonNull
  public final ConstraintLayout viewOutOfStockTitle;

  /**
   * The field name and the nested binding type differ; the type is ViewPaymentCategoryBinding and
   * its bind receives the view found under viewPaymentAction.
   */
  @NonNull
  public final ViewPaymentCategoryBinding viewPaymentAction;

  /**
   * Nested binding built by ViewPaymentMethodChoiceBinding.bind on the view found under this ID.
   */
  @NonNull
  public final ViewPaymentMethodChoiceBinding viewPaymentMethodChoice;

  /**
   * The root itself, cast to ConstraintLayout, and never looked up by ID; see bind for why it
   * cannot be found by a child search.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewShowingMoreProducts;

  @NonNull
  public final LinearLayout viewTransport;

  @NonNull
  public final ConstraintLayout viewTransportTitle;

  private ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonDirectlyPack, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewAverageExchangeRate,
      @NonNull AppCompatTextView textViewAverageExchangeRateTitle,
      @NonNull AppCompatTextView textViewDeliverMethodTitle,
      @NonNull AppCompatTextView textViewDirectlyPack,
      @NonNull AppCompatTextView textViewDiscountDescription,
      @NonNull AppCompatTextView textViewExchangeRate,
      @NonNull AppCompatTextView textViewExchangeRateTitle,
      @NonNull AppCompatTextView textViewFirstPaymentPriceNtd,
      @NonNull AppCompatTextView textViewFirstPaymentPriceNtdTitle,
      @NonNull AppCompatTextView textViewFirstTotalPrice,
      @NonNull AppCompatTextView textViewFirstTotalPriceNtd,
      @NonNull AppCompatTextView textViewFirstTotalPriceNtdTitle,
      @NonNull AppCompatTextView textViewFirstTotalPriceTitle,
      @NonNull AppCompatTextView textViewInternationalShipping,
      @NonNull AppCompatTextView textViewInternationalShippingTitle,
      @NonNull AppCompatTextView textViewJapanDomesticFee,
      @NonNull AppCompatTextView textViewJapanDomesticFeeTitle,
      @NonNull AppCompatTextView textViewJapanRemittanceFee,
      @NonNull AppCompatTextView textViewJapanRemittanceFeeTitle,
      @NonNull AppCompatTextView textViewJapanSaleTax,
      @NonNull AppCompatTextView textViewJapanSaleTaxTitle,
      @NonNull AppCompatTextView textViewNormalDeliverMethod,
      @NonNull AppCompatTextView textViewOperatingCost,
      @NonNull AppCompatTextView textViewOperatingCostDiscount,
      @NonNull AppCompatTextView textViewOperatingCostTitle,
      @NonNull AppCompatTextView textViewOrderState,
      @NonNull AppCompatTextView textViewOrderStateTitle,
      @NonNull AppCompatTextView textViewOutOfStock,
      @NonNull AppCompatTextView textViewPackingCost,
      @NonNull AppCompatTextView textViewPackingCostTitle,
      @NonNull AppCompatTextView textViewProductQuantity,
      @NonNull AppCompatTextView textViewProductQuantityTitle,
      @NonNull AppCompatTextView textViewSecondPayment,
      @NonNull AppCompatTextView textViewSecondPaymentInformation,
      @NonNull AppCompatTextView textViewSecondPaymentInformationTitle,
      @NonNull AppCompatTextView textViewSecondPaymentTitle,
      @NonNull AppCompatTextView textViewSecondTotalPriceNtd,
      @NonNull AppCompatTextView textViewSecondTotalPriceNtdTitle,
      @NonNull AppCompatTextView textViewShowingMoreProducts,
      @NonNull AppCompatTextView textViewSpecialServiceFee,
      @NonNull AppCompatTextView textViewSpecialServiceFeeTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewDirectlyPack,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull LinearLayout viewOrderState,
      @NonNull ConstraintLayout viewOutOfStockTitle,
      @NonNull ViewPaymentCategoryBinding viewPaymentAction,
      @NonNull ViewPaymentMethodChoiceBinding viewPaymentMethodChoice,
      @NonNull ConstraintLayout viewRoot, @NonNull ConstraintLayout viewShowingMoreProducts,
      @NonNull LinearLayout viewTransport, @NonNull ConstraintLayout viewTransportTitle) {
    // Plain field stores in parameter order; nothing here validates or transforms the views.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDirectlyPack = buttonDirectlyPack;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.textViewAverageExchangeRate = textViewAverageExchangeRate;
    this.textViewAverageExchangeRateTitle = textViewAverageExchangeRateTitle;
    this.textViewDeliverMethodTitle = textViewDeliverMethodTitle;
    this.textViewDirectlyPack = textViewDirectlyPack;
    this.textViewDiscountDescription = textViewDiscountDescription;
    this.textViewExchangeRate = textViewExchangeRate;
    this.textViewExchangeRateTitle = textViewExchangeRateTitle;
    this.textViewFirstPaymentPriceNtd = textViewFirstPaymentPriceNtd;
    this.textViewFirstPaymentPriceNtdTitle = textViewFirstPaymentPriceNtdTitle;
    this.textViewFirstTotalPrice = textViewFirstTotalPrice;
    this.textViewFirstTotalPriceNtd = textViewFirstTotalPriceNtd;
    this.textViewFirstTotalPriceNtdTitle = textViewFirstTotalPriceNtdTitle;
    this.textViewFirstTotalPriceTitle = textViewFirstTotalPriceTitle;
    this.textViewInternationalShipping = textViewInternationalShipping;
    this.textViewInternationalShippingTitle = textViewInternationalShippingTitle;
    this.textViewJapanDomesticFee = textViewJapanDomesticFee;
    this.textViewJapanDomesticFeeTitle = textViewJapanDomesticFeeTitle;
    this.textViewJapanRemittanceFee = textViewJapanRemittanceFee;
    this.textViewJapanRemittanceFeeTitle = textViewJapanRemittanceFeeTitle;
    this.textViewJapanSaleTax = textViewJapanSaleTax;
    this.textViewJapanSaleTaxTitle = textViewJapanSaleTaxTitle;
    this.textViewNormalDeliverMethod = textViewNormalDeliverMethod;
    this.textViewOperatingCost = textViewOperatingCost;
    this.textViewOperatingCostDiscount = textViewOperatingCostDiscount;
    this.textViewOperatingCostTitle = textViewOperatingCostTitle;
    this.textViewOrderState = textViewOrderState;
    this.textViewOrderStateTitle = textViewOrderStateTitle;
    this.textViewOutOfStock = textViewOutOfStock;
    this.textViewPackingCost = textViewPackingCost;
    this.textViewPackingCostTitle = textViewPackingCostTitle;
    this.textViewProductQuantity = textViewProductQuantity;
    this.textViewProductQuantityTitle = textViewProductQuantityTitle;
    this.textViewSecondPayment = textViewSecondPayment;
    this.textViewSecondPaymentInformation = textViewSecondPaymentInformation;
    this.textViewSecondPaymentInformationTitle = textViewSecondPaymentInformationTitle;
    this.textViewSecondPaymentTitle = textViewSecondPaymentTitle;
    this.textViewSecondTotalPriceNtd = textViewSecondTotalPriceNtd;
    this.textViewSecondTotalPriceNtdTitle = textViewSecondTotalPriceNtdTitle;
    this.textViewShowingMoreProducts = textViewShowingMoreProducts;
    this.textViewSpecialServiceFee = textViewSpecialServiceFee;
    this.textViewSpecialServiceFeeTitle = textViewSpecialServiceFeeTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewDirectlyPack = viewDirectlyPack;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewOrderState = viewOrderState;
    this.viewOutOfStockTitle = viewOutOfStockTitle;
    this.viewPaymentAction = viewPaymentAction;
    this.viewPaymentMethodChoice = viewPaymentMethodChoice;
    this.viewRoot = viewRoot;
    this.viewShowingMoreProducts = viewShowingMoreProducts;
    this.viewTransport = viewTransport;
    this.viewTransportTitle = viewTransportTitle;
  }

  /**
   * Required by ViewBinding; hands back the outermost view, which is what a host such as an
   * activity or parent container should receive.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as viewRoot, typed as ConstraintLayout rather than View.
    return rootView;
  }

  /**
   * Convenience overload for the case where there is no parent; it delegates to the three-argument
   * form.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not generate layout params for the root. The root's
    // own layout attributes therefore do not take effect until the view is added to a container
    // that supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets LayoutInflater build layout params for the root from that parent even
   * when attachToParent is false. The method always returns a binding over the inflated layout
   * root, never over the parent.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong view and try to cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_detail_order_on_waiting_payment, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since the next line calls addView
    // on it directly and a null parent throws there.
    if (attachToParent) {
      // Attaches after inflation so the returned root is still the layout's own view, keeping the
      // effect of attachToRoot true without its return value.
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown while the root is already a child of the parent.
    return bind(root);
  }

  /**
   * Works on an already inflated tree as well as on the result of inflate. It throws
   * NullPointerException naming the first missing ID, and a root that is not a ConstraintLayout
   * fails the casts further down.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break, where
    // the error path turns it into a resource name.
    int id;
    // Each failed lookup breaks out of this block. The return statement at the end of the block is
    // the only way to leave the method normally, so falling out of the block always means an ID
    // was missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the ID. Its generic result is assigned to a typed local, so a view of an
      // unrelated class under this ID throws ClassCastException here instead of yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the IDs, and that order decides which ID is reported.
      // For example, if both recyclerView and toolbar are missing, the recyclerView check runs
      // first and its ID goes into the exception message.
      id = R.id.buttonDirectlyPack;
      AppCompatButton buttonDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectlyPack == null) {
        break missingId;
      }

      // Same pattern as the other lookups: assign id first, then search, so the error path always
      // reports the ID of the lookup that just failed.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the view reference is captured; configuring the list is left to the caller.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewAverageExchangeRate;
      // The long run of AppCompatTextView lookups below repeats one pattern per ID. Adding a view
      // means adding a field, a constructor parameter and assignment, a lookup here, and an
      // argument in the final constructor call, all kept in matching order.
      AppCompatTextView textViewAverageExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRate == null) {
        break missingId;
      }

      id = R.id.textViewAverageExchangeRateTitle;
      // A Title text view is checked separately from its value view, so a layout that has only one
      // of the pair still fails.
      AppCompatTextView textViewAverageExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.textViewDeliverMethodTitle;
      AppCompatTextView textViewDeliverMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverMethodTitle == null) {
        break missingId;
      }

      id = R.id.textViewDirectlyPack;
      AppCompatTextView textViewDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectlyPack == null) {
        break missingId;
      }

      id = R.id.textViewDiscountDescription;
      AppCompatTextView textViewDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountDescription == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRate;
      AppCompatTextView textViewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRate == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRateTitle;
      AppCompatTextView textViewExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentPriceNtd;
      // Typed lookup: a view with this ID that is not an AppCompatTextView fails the assignment
      // with ClassCastException, not through the missing-ID path.
      AppCompatTextView textViewFirstPaymentPriceNtd = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentPriceNtd == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentPriceNtdTitle;
      AppCompatTextView textViewFirstPaymentPriceNtdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentPriceNtdTitle == null) {
        break missingId;
      }

      id = R.id.textViewFirstTotalPrice;
      AppCompatTextView textViewFirstTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewFirstTotalPriceNtd;
      AppCompatTextView textViewFirstTotalPriceNtd = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTotalPriceNtd == null) {
        break missingId;
      }

      id = R.id.textViewFirstTotalPriceNtdTitle;
      AppCompatTextView textViewFirstTotalPriceNtdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTotalPriceNtdTitle == null) {
        break missingId;
      }

      id = R.id.textViewFirstTotalPriceTitle;
      AppCompatTextView textViewFirstTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewInternationalShipping;
      AppCompatTextView textViewInternationalShipping = ViewBindings.findChildViewById(rootView, id);
      if (textViewInternationalShipping == null) {
        break missingId;
      }

      id = R.id.textViewInternationalShippingTitle;
      AppCompatTextView textViewInternationalShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInternationalShippingTitle == null) {
        break missingId;
      }

      id = R.id.textViewJapanDomesticFee;
      AppCompatTextView textViewJapanDomesticFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanDomesticFee == null) {
        break missingId;
      }

      id = R.id.textViewJapanDomesticFeeTitle;
      AppCompatTextView textViewJapanDomesticFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanDomesticFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewJapanRemittanceFee;
      AppCompatTextView textViewJapanRemittanceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanRemittanceFee == null) {
        break missingId;
      }

      id = R.id.textViewJapanRemittanceFeeTitle;
      AppCompatTextView textViewJapanRemittanceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanRemittanceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewJapanSaleTax;
      AppCompatTextView textViewJapanSaleTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanSaleTax == null) {
        break missingId;
      }

      id = R.id.textViewJapanSaleTaxTitle;
      AppCompatTextView textViewJapanSaleTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJapanSaleTaxTitle == null) {
        break missingId;
      }

      id = R.id.textViewNormalDeliverMethod;
      AppCompatTextView textViewNormalDeliverMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewNormalDeliverMethod == null) {
        break missingId;
      }

      id = R.id.textViewOperatingCost;
      AppCompatTextView textViewOperatingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCost == null) {
        break missingId;
      }

      id = R.id.textViewOperatingCostDiscount;
      // Each text view follows the same three steps; a null at any of them skips every later
      // lookup and the constructor call.
      AppCompatTextView textViewOperatingCostDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCostDiscount == null) {
        break missingId;
      }

      id = R.id.textViewOperatingCostTitle;
      AppCompatTextView textViewOperatingCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCostTitle == null) {
        break missingId;
      }

      id = R.id.textViewOrderState;
      AppCompatTextView textViewOrderState = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderState == null) {
        break missingId;
      }

      id = R.id.textViewOrderStateTitle;
      AppCompatTextView textViewOrderStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderStateTitle == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStock;
      AppCompatTextView textViewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStock == null) {
        break missingId;
      }

      id = R.id.textViewPackingCost;
      AppCompatTextView textViewPackingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackingCost == null) {
        break missingId;
      }

      id = R.id.textViewPackingCostTitle;
      AppCompatTextView textViewPackingCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackingCostTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductQuantity;
      AppCompatTextView textViewProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductQuantity == null) {
        break missingId;
      }

      id = R.id.textViewProductQuantityTitle;
      AppCompatTextView textViewProductQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductQuantityTitle == null) {
        break missingId;
      }

      id = R.id.textViewSecondPayment;
      AppCompatTextView textViewSecondPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondPayment == null) {
        break missingId;
      }

      id = R.id.textViewSecondPaymentInformation;
      AppCompatTextView textViewSecondPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondPaymentInformation == null) {
        break missingId;
      }

      id = R.id.textViewSecondPaymentInformationTitle;
      AppCompatTextView textViewSecondPaymentInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondPaymentInformationTitle == null) {
        break missingId;
      }

      id = R.id.textViewSecondPaymentTitle;
      AppCompatTextView textViewSecondPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondPaymentTitle == null) {
        break missingId;
      }

      id = R.id.textViewSecondTotalPriceNtd;
      AppCompatTextView textViewSecondTotalPriceNtd = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondTotalPriceNtd == null) {
        break missingId;
      }

      id = R.id.textViewSecondTotalPriceNtdTitle;
      AppCompatTextView textViewSecondTotalPriceNtdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondTotalPriceNtdTitle == null) {
        break missingId;
      }

      id = R.id.textViewShowingMoreProducts;
      AppCompatTextView textViewShowingMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowingMoreProducts == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceFee;
      AppCompatTextView textViewSpecialServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceFeeTitle;
      // Last of the AppCompatTextView lookups; the remaining checks use broader or container
      // types.
      AppCompatTextView textViewSpecialServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      // Assigned to a plain TextView, so this check accepts more view classes than the
      // AppCompatTextView lookups above.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so a platform toolbar class under this ID would fail the
      // assignment rather than pass as null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDirectlyPack;
      ConstraintLayout viewDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectlyPack == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Fetched as a plain View because only the nested binding needs it; the nested bind call
      // decides what the included layout must contain.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested binding is built right away. Any failure it raises happens before the remaining
      // outer lookups run, so later missing IDs would not be reached.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      // Same two-stage handling as viewError: look up the include root, break if absent, then wrap
      // it in its own binding.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built before the outer binding exists; the outer constructor only stores the resulting
      // object.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // Nested binding for the no-data include, stored in the viewNoData field in place of the raw
      // view.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewOrderState;
      // Container lookup; its children are only reachable through fields that have IDs of their
      // own, such as textViewOrderState.
      LinearLayout viewOrderState = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderState == null) {
        break missingId;
      }

      id = R.id.viewOutOfStockTitle;
      ConstraintLayout viewOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStockTitle == null) {
        break missingId;
      }

      id = R.id.viewPaymentAction;
      View viewPaymentAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentAction == null) {
        break missingId;
      }
      // The view under viewPaymentAction is passed to ViewPaymentCategoryBinding.bind, and the
      // field keeps that binding type.
      ViewPaymentCategoryBinding binding_viewPaymentAction = ViewPaymentCategoryBinding.bind(viewPaymentAction);

      id = R.id.viewPaymentMethodChoice;
      View viewPaymentMethodChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodChoice == null) {
        break missingId;
      }
      // Last of the included layouts; after this point every nested binding has been created.
      ViewPaymentMethodChoiceBinding binding_viewPaymentMethodChoice = ViewPaymentMethodChoiceBinding.bind(viewPaymentMethodChoice);

      // The root is cast instead of looked up because findChildViewById skips the root itself, so
      // a search for the root's own ID would find nothing. This cast throws ClassCastException for
      // a non-ConstraintLayout root, and that failure bypasses the missing-ID message. It also
      // only runs after the earlier lookups, so a missing child ID is reported before a wrong root
      // type is noticed.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewShowingMoreProducts;
      // Lookups continue after the root cast, in alphabetical ID order.
      ConstraintLayout viewShowingMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewShowingMoreProducts == null) {
        break missingId;
      }

      id = R.id.viewTransport;
      // Another LinearLayout container, typed and null-checked like viewOrderState.
      LinearLayout viewTransport = ViewBindings.findChildViewById(rootView, id);
      if (viewTransport == null) {
        break missingId;
      }

      id = R.id.viewTransportTitle;
      // Final lookup; once it passes, every required reference is non-null and the constructor can
      // be called.
      ConstraintLayout viewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is passed twice, once
      // cast for rootView and again as viewRoot, and nested bindings are passed in place of their
      // raw include views.
      return new ActivityPurchasingAgentDetailOrderOnWaitingPaymentBinding((ConstraintLayout) rootView,
          appBarLayout, buttonDirectlyPack, nestedScrollView, recyclerView,
          textViewAverageExchangeRate, textViewAverageExchangeRateTitle, textViewDeliverMethodTitle,
          textViewDirectlyPack, textViewDiscountDescription, textViewExchangeRate,
          textViewExchangeRateTitle, textViewFirstPaymentPriceNtd,
          textViewFirstPaymentPriceNtdTitle, textViewFirstTotalPrice, textViewFirstTotalPriceNtd,
          textViewFirstTotalPriceNtdTitle, textViewFirstTotalPriceTitle,
          textViewInternationalShipping, textViewInternationalShippingTitle,
          textViewJapanDomesticFee, textViewJapanDomesticFeeTitle, textViewJapanRemittanceFee,
          textViewJapanRemittanceFeeTitle, textViewJapanSaleTax, textViewJapanSaleTaxTitle,
          textViewNormalDeliverMethod, textViewOperatingCost, textViewOperatingCostDiscount,
          textViewOperatingCostTitle, textViewOrderState, textViewOrderStateTitle,
          textViewOutOfStock, textViewPackingCost, textViewPackingCostTitle, textViewProductQuantity,
          textViewProductQuantityTitle, textViewSecondPayment, textViewSecondPaymentInformation,
          textViewSecondPaymentInformationTitle, textViewSecondPaymentTitle,
          textViewSecondTotalPriceNtd, textViewSecondTotalPriceNtdTitle,
          textViewShowingMoreProducts, textViewSpecialServiceFee, textViewSpecialServiceFeeTitle,
          textViewTitle, toolbar, viewDirectlyPack, binding_viewError, binding_viewLoading,
          binding_viewNoData, viewOrderState, viewOutOfStockTitle, binding_viewPaymentAction,
          binding_viewPaymentMethodChoice, viewRoot, viewShowingMoreProducts, viewTransport,
          viewTransportTitle);
    }
    // Reached only through a break, so id is the first required ID whose view was null.
    // getResourceName turns it into the full resource name. For example, a missing toolbar gives a
    // name like "com.pelredor.tpe:id/toolbar", which makes the message identify the layout
    // element directly.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so neither inflate nor bind
    // declares it, and a caller that wants to recover from a layout without a required view has to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated order-detail screen layout so callers reach each of its views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands the root to bind, which finds every required child by id, wraps each
 * of the four included sub-layouts in its own binding, and passes everything to the private
 * constructor. If any required id is absent, bind throws at once and no binding object exists.
 * Once built, an instance holds only references and keeps no other state.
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
 * One instance corresponds to exactly one inflated tree; all fields are final and set once, so the
 * references never change for the life of the object. Callers must keep a new instance per
 * inflation, because rebinding is not possible.
 */
public final class ActivityPurchasingAgentDetailOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public viewRoot
   * field, because bind casts the root view and stores it under both names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The app bar container found under the root; the toolbar and toolbarTitle fields refer to views
   * that bind looks up separately by their own ids.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as AppCompatButton, so the layout must declare this id on a view of that class or bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatButton buttonDirectlyPack;

  /**
   * The scrolling container; the other content fields point to views bind finds anywhere below the
   * root, whether inside this container or not.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A list widget whose adapter and layout manager are not set here; whoever owns the binding must
   * attach them before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerViewTransportTrackingOnSellerByNumber;

  /**
   * Unlike the other text fields, this name starts with "text" rather than "textView"; the field
   * name follows the layout id exactly, so renaming it means renaming the id in the layout.
   */
  @NonNull
  public final AppCompatTextView textPaymentMethodTitle;

  /**
   * The AppCompatTextView fields from here on come in value and Title pairs that bind resolves in
   * alphabetical order of id; each one is only a reference, and the text it shows is set by the
   * calling code.
   */
  @NonNull
  public final AppCompatTextView textViewAverageExchangeRate;

  @NonNull
  public final AppCompatTextView textViewAverageExchangeRateTitle;

  @NonNull
  public final AppCompatTextView textViewCompletedQuote;

  @NonNull
  public final AppCompatTextView textViewCompletedQuoteTitle;

  @NonNull
  public final AppCompatTextView textViewCreateOrder;

  @NonNull
  public final AppCompatTextView textViewCreateOrderTitle;

  /**
   * Paired with buttonDirectlyPack and viewDirectlyPack; all three are resolved independently, so
   * hiding one does not affect the others unless the layout nests them.
   */
  @NonNull
  public final AppCompatTextView textViewDirectlyPack;

  @NonNull
  public final AppCompatTextView textViewDomesticFee;

  @NonNull
  public final AppCompatTextView textViewDomesticFeeTitle;

  @NonNull
  public final AppCompatTextView textViewFirstPaid;

  @NonNull
  public final AppCompatTextView textViewFirstPaidTitle;

  @NonNull
  public final AppCompatTextView textViewInternationalShipping;

  @NonNull
  public final AppCompatTextView textViewInternationalShippingTitle;

  @NonNull
  public final AppCompatTextView textViewNormalDeliverMethod;

  @NonNull
  public final AppCompatTextView textViewOperatingCost;

  @NonNull
  public final AppCompatTextView textViewOperatingCostDiscount;

  @NonNull
  public final AppCompatTextView textViewOperatingCostTitle;

  /**
   * This field, textViewOutOfStockExplain and textViewOutOfStockTitle are resolved independently
   * of the viewOutOfStock and viewOutOfStockTitle containers, even if the layout nests them.
   */
  @NonNull
  public final AppCompatTextView textViewOutOfStock;

  @NonNull
  public final AppCompatTextView textViewOutOfStockExplain;

  @NonNull
  public final AppCompatTextView textViewOutOfStockTitle;

  @NonNull
  public final AppCompatTextView textViewOverseaPaid;

  @NonNull
  public final AppCompatTextView textViewOverseaPaidTitle;

  @NonNull
  public final AppCompatTextView textViewPackingCostJapan;

  @NonNull
  public final AppCompatTextView textViewPackingCostJapanTitle;

  @NonNull
  public final AppCompatTextView textViewPaymentMethod;

  @NonNull
  public final AppCompatTextView textViewProductDetail;

  @NonNull
  public final AppCompatTextView textViewProductQuantity;

  @NonNull
  public final AppCompatTextView textViewProductQuantityTitle;

  @NonNull
  public final AppCompatTextView textViewProductSpecialService;

  @NonNull
  public final AppCompatTextView textViewPurchasingAgentOrderType;

  @NonNull
  public final AppCompatTextView textViewRemittanceFee;

  @NonNull
  public final AppCompatTextView textViewRemittanceFeeTitle;

  @NonNull
  public final AppCompatTextView textViewSaleTax;

  @NonNull
  public final AppCompatTextView textViewSaleTaxTitle;

  /**
   * The four SecondPayment text fields are separate lookups; viewSecondPaymentInformation is their
   * possible container but bind does not check nesting.
   */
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
  public final AppCompatTextView textViewSellerDelivered;

  @NonNull
  public final AppCompatTextView textViewSellerDeliveredTitle;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceFee;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceFeeTitle;

  @NonNull
  public final AppCompatTextView textViewTransportExplainTitle;

  @NonNull
  public final AppCompatTextView textViewTransportTitle;

  /**
   * These three fields are declared as plain TextView rather than AppCompatTextView, so the layout
   * may use either class for them; changing the declared type here without changing the layout can
   * cause a ClassCastException in bind.
   */
  @NonNull
  public final TextView textViewTransportTrackingOnSellerByNumber;

  @NonNull
  public final TextView textViewTransportTrackingOnSellerByTitle;

  @NonNull
  public final TextView textViewTransportTrackingOnSellerByTitleValue;

  /**
   * Typed as the AndroidX Toolbar, not the platform one, so the layout must use the AndroidX
   * widget for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A plain TextView, separate from the toolbar's own title; text set here is independent of any
   * title the toolbar itself shows.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout viewDirectlyPack;

  /**
   * Holds a nested binding, not a view, because the layout includes a reusable error sub-layout;
   * its own views are reached through this object, and its root is the view bind found by the
   * viewError id.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * A ConstraintLayout container; like the other container fields it is found by id anywhere below
   * the root.
   */
  @NonNull
  public final ConstraintLayout viewInfo;

  /**
   * Nested binding for an included loading sub-layout, built by bind from the view with the
   * viewLoading id.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Nested binding for an included empty-data sub-layout, built the same way as viewError and
   * viewLoading.
   */
  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Container fields differ in type: some are LinearLayout and some ConstraintLayout, and each
   * must match the class the layout uses for that id.
   */
  @NonNull
  public final LinearLayout viewOutOfStock;

  @NonNull
  public final ConstraintLayout viewOutOfStockTitle;

  @NonNull
  public final LinearLayout viewPaymentMethod;

  /**
   * Nested binding for an included payment-category sub-layout, unlike viewPaymentMethod and
   * viewPaymentMethodTitle, which are plain containers.
   */
  @NonNull
  public final ViewPaymentCategoryBinding viewPaymentMethodCategory;

  @NonNull
  public final ConstraintLayout viewPaymentMethodTitle;

  @NonNull
  public final ConstraintLayout viewProductDetail;

  @NonNull
  public final ConstraintLayout viewPurchasingAgentOrderType;

  /**
   * The root layout itself, not a child; it refers to the same object as rootView and getRoot, so
   * changing its visibility or padding affects the whole screen.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewSecondPaymentInformation;

  @NonNull
  public final LinearLayout viewTransport;

  @NonNull
  public final ConstraintLayout viewTransportTitle;

  /**
   * The last four fields are containers in the transport-tracking area; bind resolves them at the
   * very end, so they are the last ids checked.
   */
  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSeller;

  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSellerByNumber;

  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSellerByTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked as non-null there. The parameters are positional and many share the type
   * AppCompatTextView or ConstraintLayout, so swapping two arguments here or in the call in bind
   * would still compile but attach fields to the wrong views.
   */
  private ActivityPurchasingAgentDetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonDirectlyPack,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewTransportTrackingOnSellerByNumber,
      @NonNull AppCompatTextView textPaymentMethodTitle,
      @NonNull AppCompatTextView textViewAverageExchangeRate,
      @NonNull AppCompatTextView textViewAverageExchangeRateTitle,
      @NonNull AppCompatTextView textViewCompletedQuote,
      @NonNull AppCompatTextView textViewCompletedQuoteTitle,
      @NonNull AppCompatTextView textViewCreateOrder,
      @NonNull AppCompatTextView textViewCreateOrderTitle,
      @NonNull AppCompatTextView textViewDirectlyPack,
      @NonNull AppCompatTextView textViewDomesticFee,
      @NonNull AppCompatTextView textViewDomesticFeeTitle,
      @NonNull AppCompatTextView textViewFirstPaid,
      @NonNull AppCompatTextView textViewFirstPaidTitle,
      @NonNull AppCompatTextView textViewInternationalShipping,
      @NonNull AppCompatTextView textViewInternationalShippingTitle,
      @NonNull AppCompatTextView textViewNormalDeliverMethod,
      @NonNull AppCompatTextView textViewOperatingCost,
      @NonNull AppCompatTextView textViewOperatingCostDiscount,
      @NonNull AppCompatTextView textViewOperatingCostTitle,
      @NonNull AppCompatTextView textViewOutOfStock,
      @NonNull AppCompatTextView textViewOutOfStockExplain,
      @NonNull AppCompatTextView textViewOutOfStockTitle,
      @NonNull AppCompatTextView textViewOverseaPaid,
      @NonNull AppCompatTextView textViewOverseaPaidTitle,
      @NonNull AppCompatTextView textViewPackingCostJapan,
      @NonNull AppCompatTextView textViewPackingCostJapanTitle,
      @NonNull AppCompatTextView textViewPaymentMethod,
      @NonNull AppCompatTextView textViewProductDetail,
      @NonNull AppCompatTextView textViewProductQuantity,
      @NonNull AppCompatTextView textViewProductQuantityTitle,
      @NonNull AppCompatTextView textViewProductSpecialService,
      @NonNull AppCompatTextView textViewPurchasingAgentOrderType,
      @NonNull AppCompatTextView textViewRemittanceFee,
      @NonNull AppCompatTextView textViewRemittanceFeeTitle,
      @NonNull AppCompatTextView textViewSaleTax, @NonNull AppCompatTextView textViewSaleTaxTitle,
      @NonNull AppCompatTextView textViewSecondPayment,
      @NonNull AppCompatTextView textViewSecondPaymentInformation,
      @NonNull AppCompatTextView textViewSecondPaymentInformationTitle,
      @NonNull AppCompatTextView textViewSecondPaymentTitle,
      @NonNull AppCompatTextView textViewSecondTotalPriceNtd,
      @NonNull AppCompatTextView textViewSecondTotalPriceNtdTitle,
      @NonNull AppCompatTextView textViewSellerDelivered,
      @NonNull AppCompatTextView textViewSellerDeliveredTitle,
      @NonNull AppCompatTextView textViewSpecialServiceFee,
      @NonNull AppCompatTextView textViewSpecialServiceFeeTitle,
      @NonNull AppCompatTextView textViewTransportExplainTitle,
      @NonNull AppCompatTextView textViewTransportTitle,
      @NonNull TextView textViewTransportTrackingOnSellerByNumber,
      @NonNull TextView textViewTransportTrackingOnSellerByTitle,
      @NonNull TextView textViewTransportTrackingOnSellerByTitleValue, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout viewDirectlyPack,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewInfo,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull LinearLayout viewOutOfStock, @NonNull ConstraintLayout viewOutOfStockTitle,
      @NonNull LinearLayout viewPaymentMethod,
      @NonNull ViewPaymentCategoryBinding viewPaymentMethodCategory,
      @NonNull ConstraintLayout viewPaymentMethodTitle,
      @NonNull ConstraintLayout viewProductDetail,
      @NonNull ConstraintLayout viewPurchasingAgentOrderType, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewSecondPaymentInformation,
      @NonNull LinearLayout viewTransport, @NonNull ConstraintLayout viewTransportTitle,
      @NonNull ConstraintLayout viewTransportTrackingOnSeller,
      @NonNull ConstraintLayout viewTransportTrackingOnSellerByNumber,
      @NonNull ConstraintLayout viewTransportTrackingOnSellerByTitle) {
    // Plain reference stores with no null checks; the non-null guarantee comes entirely from the
    // checks bind makes before calling this constructor.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDirectlyPack = buttonDirectlyPack;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewTransportTrackingOnSellerByNumber = recyclerViewTransportTrackingOnSellerByNumber;
    this.textPaymentMethodTitle = textPaymentMethodTitle;
    this.textViewAverageExchangeRate = textViewAverageExchangeRate;
    this.textViewAverageExchangeRateTitle = textViewAverageExchangeRateTitle;
    this.textViewCompletedQuote = textViewCompletedQuote;
    this.textViewCompletedQuoteTitle = textViewCompletedQuoteTitle;
    this.textViewCreateOrder = textViewCreateOrder;
    this.textViewCreateOrderTitle = textViewCreateOrderTitle;
    this.textViewDirectlyPack = textViewDirectlyPack;
    this.textViewDomesticFee = textViewDomesticFee;
    this.textViewDomesticFeeTitle = textViewDomesticFeeTitle;
    this.textViewFirstPaid = textViewFirstPaid;
    this.textViewFirstPaidTitle = textViewFirstPaidTitle;
    this.textViewInternationalShipping = textViewInternationalShipping;
    this.textViewInternationalShippingTitle = textViewInternationalShippingTitle;
    this.textViewNormalDeliverMethod = textViewNormalDeliverMethod;
    this.textViewOperatingCost = textViewOperatingCost;
    this.textViewOperatingCostDiscount = textViewOperatingCostDiscount;
    this.textViewOperatingCostTitle = textViewOperatingCostTitle;
    this.textViewOutOfStock = textViewOutOfStock;
    this.textViewOutOfStockExplain = textViewOutOfStockExplain;
    this.textViewOutOfStockTitle = textViewOutOfStockTitle;
    this.textViewOverseaPaid = textViewOverseaPaid;
    this.textViewOverseaPaidTitle = textViewOverseaPaidTitle;
    this.textViewPackingCostJapan = textViewPackingCostJapan;
    this.textViewPackingCostJapanTitle = textViewPackingCostJapanTitle;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewProductDetail = textViewProductDetail;
    this.textViewProductQuantity = textViewProductQuantity;
    this.textViewProductQuantityTitle = textViewProductQuantityTitle;
    this.textViewProductSpecialService = textViewProductSpecialService;
    this.textViewPurchasingAgentOrderType = textViewPurchasingAgentOrderType;
    this.textViewRemittanceFee = textViewRemittanceFee;
    this.textViewRemittanceFeeTitle = textViewRemittanceFeeTitle;
    this.textViewSaleTax = textViewSaleTax;
    this.textViewSaleTaxTitle = textViewSaleTaxTitle;
    this.textViewSecondPayment = textViewSecondPayment;
    this.textViewSecondPaymentInformation = textViewSecondPaymentInformation;
    this.textViewSecondPaymentInformationTitle = textViewSecondPaymentInformationTitle;
    this.textViewSecondPaymentTitle = textViewSecondPaymentTitle;
    this.textViewSecondTotalPriceNtd = textViewSecondTotalPriceNtd;
    this.textViewSecondTotalPriceNtdTitle = textViewSecondTotalPriceNtdTitle;
    this.textViewSellerDelivered = textViewSellerDelivered;
    this.textViewSellerDeliveredTitle = textViewSellerDeliveredTitle;
    this.textViewSpecialServiceFee = textViewSpecialServiceFee;
    this.textViewSpecialServiceFeeTitle = textViewSpecialServiceFeeTitle;
    this.textViewTransportExplainTitle = textViewTransportExplainTitle;
    this.textViewTransportTitle = textViewTransportTitle;
    this.textViewTransportTrackingOnSellerByNumber = textViewTransportTrackingOnSellerByNumber;
    this.textViewTransportTrackingOnSellerByTitle = textViewTransportTrackingOnSellerByTitle;
    this.textViewTransportTrackingOnSellerByTitleValue = textViewTransportTrackingOnSellerByTitleValue;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewDirectlyPack = viewDirectlyPack;
    // The four binding-typed fields receive the nested binding objects bind created, not the raw
    // included views.
    this.viewError = viewError;
    this.viewInfo = viewInfo;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewOutOfStock = viewOutOfStock;
    this.viewOutOfStockTitle = viewOutOfStockTitle;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewPaymentMethodCategory = viewPaymentMethodCategory;
    this.viewPaymentMethodTitle = viewPaymentMethodTitle;
    this.viewProductDetail = viewProductDetail;
    this.viewPurchasingAgentOrderType = viewPurchasingAgentOrderType;
    // Receives the same reference as rootView above; bind passes the root cast to ConstraintLayout
    // for both parameters.
    this.viewRoot = viewRoot;
    this.viewSecondPaymentInformation = viewSecondPaymentInformation;
    this.viewTransport = viewTransport;
    this.viewTransportTitle = viewTransportTitle;
    this.viewTransportTrackingOnSeller = viewTransportTrackingOnSeller;
    this.viewTransportTrackingOnSellerByNumber = viewTransportTrackingOnSellerByNumber;
    this.viewTransportTrackingOnSellerByTitle = viewTransportTrackingOnSellerByTitle;
  }

  /**
   * Satisfies the ViewBinding contract; the returned view is what an activity passes to
   * setContentView or a fragment returns as its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object every call, never a copy.
    return rootView;
  }

  /**
   * Convenience form for a screen that sets the root as its whole content view: it inflates with
   * no parent and leaves the tree detached.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout's root receives no layout params from a container; the caller
    // that attaches it later supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given but attachToParent is false, the root is sized using the parent's layout
   * params but is not added to it; the caller adds it. Parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the root
    // returned is the layout root itself rather than the parent; attaching is done on the next
    // lines instead.
    View root = inflater.inflate(R.layout.activity_purchasing_agent_detail_order, parent, false);
    // Attaching happens before bind runs, so if bind then throws for a missing id the view stays
    // added to the parent.
    if (attachToParent) {
      // A null parent with attachToParent set to true ends in a NullPointerException here.
      parent.addView(root);
    }
    // Any missing required id in the inflated layout makes this call throw instead of returning.
    return bind(root);
  }

  /**
   * Accepts a view already inflated elsewhere, for example by an inflate call in another place.
   * The root must be a ConstraintLayout and every required id must exist below it; on success it
   * returns a new binding, otherwise it throws.
   */
  @NonNull
  public static ActivityPurchasingAgentDetailOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A labeled block lets each failed lookup jump straight past the return to the error code
    // after the block, with id still holding the id that failed. The return inside the block is
    // reached only when every lookup succeeds.
    missingId: {
      // Every step follows the same order: set id first, then look up, then check for null.
      // Setting id before the lookup is what makes the error message name the right view.
      id = R.id.appBarLayout;
      // The lookup searches the children of rootView and their descendants but not rootView
      // itself, and the result's type is inferred from the variable it is assigned to.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonDirectlyPack;
      // If a view with this id exists but is not an AppCompatButton, the assignment throws a
      // ClassCastException that bypasses the missing-view message; the null check only catches an
      // absent id.
      AppCompatButton buttonDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectlyPack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransportTrackingOnSellerByNumber;
      // The lookup does not care how deep the view is; it succeeds whether the list sits directly
      // under the root or several containers down.
      RecyclerView recyclerViewTransportTrackingOnSellerByNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransportTrackingOnSellerByNumber == null) {
        break missingId;
      }

      id = R.id.textPaymentMethodTitle;
      AppCompatTextView textPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentMethodTitle == null) {
        break missingId;
      }

      // The text views are checked in alphabetical order of id, so when several are missing, the
      // error names the first in this order, not the first in the layout.
      id = R.id.textViewAverageExchangeRate;
      AppCompatTextView textViewAverageExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRate == null) {
        break missingId;
      }

      id = R.id.textViewAverageExchangeRateTitle;
      AppCompatTextView textViewAverageExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRateTitle == null) {
        break missingId;
      }

      id = R.id.textViewCompletedQuote;
      AppCompatTextView textViewCompletedQuote = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedQuote == null) {
        break missingId;
      }

      id = R.id.textViewCompletedQuoteTitle;
      AppCompatTextView textViewCompletedQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedQuoteTitle == null) {
        break missingId;
      }

      id = R.id.textViewCreateOrder;
      AppCompatTextView textViewCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateOrder == null) {
        break missingId;
      }

      id = R.id.textViewCreateOrderTitle;
      AppCompatTextView textViewCreateOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateOrderTitle == null) {
        break missingId;
      }

      id = R.id.textViewDirectlyPack;
      AppCompatTextView textViewDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectlyPack == null) {
        break missingId;
      }

      id = R.id.textViewDomesticFee;
      AppCompatTextView textViewDomesticFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDomesticFee == null) {
        break missingId;
      }

      id = R.id.textViewDomesticFeeTitle;
      AppCompatTextView textViewDomesticFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDomesticFeeTitle == null) {
        break missingId;
      }

      // Example of the failure path: if the layout lacked this id, the check below breaks out with
      // id equal to R.id.textViewFirstPaid, and the views found so far are dropped.
      id = R.id.textViewFirstPaid;
      AppCompatTextView textViewFirstPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaid == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaidTitle;
      AppCompatTextView textViewFirstPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaidTitle == null) {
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
      AppCompatTextView textViewOperatingCostDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCostDiscount == null) {
        break missingId;
      }

      id = R.id.textViewOperatingCostTitle;
      AppCompatTextView textViewOperatingCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCostTitle == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStock;
      AppCompatTextView textViewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStock == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStockExplain;
      AppCompatTextView textViewOutOfStockExplain = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStockExplain == null) {
        break missingId;
      }

      id = R.id.textViewOutOfStockTitle;
      AppCompatTextView textViewOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutOfStockTitle == null) {
        break missingId;
      }

      id = R.id.textViewOverseaPaid;
      AppCompatTextView textViewOverseaPaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverseaPaid == null) {
        break missingId;
      }

      id = R.id.textViewOverseaPaidTitle;
      AppCompatTextView textViewOverseaPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverseaPaidTitle == null) {
        break missingId;
      }

      id = R.id.textViewPackingCostJapan;
      AppCompatTextView textViewPackingCostJapan = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackingCostJapan == null) {
        break missingId;
      }

      id = R.id.textViewPackingCostJapanTitle;
      AppCompatTextView textViewPackingCostJapanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPackingCostJapanTitle == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethod;
      AppCompatTextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewProductDetail;
      AppCompatTextView textViewProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductDetail == null) {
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

      id = R.id.textViewProductSpecialService;
      AppCompatTextView textViewProductSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductSpecialService == null) {
        break missingId;
      }

      id = R.id.textViewPurchasingAgentOrderType;
      AppCompatTextView textViewPurchasingAgentOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPurchasingAgentOrderType == null) {
        break missingId;
      }

      id = R.id.textViewRemittanceFee;
      AppCompatTextView textViewRemittanceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemittanceFee == null) {
        break missingId;
      }

      id = R.id.textViewRemittanceFeeTitle;
      AppCompatTextView textViewRemittanceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemittanceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewSaleTax;
      AppCompatTextView textViewSaleTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleTax == null) {
        break missingId;
      }

      id = R.id.textViewSaleTaxTitle;
      AppCompatTextView textViewSaleTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSaleTaxTitle == null) {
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

      id = R.id.textViewSellerDelivered;
      AppCompatTextView textViewSellerDelivered = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerDelivered == null) {
        break missingId;
      }

      id = R.id.textViewSellerDeliveredTitle;
      AppCompatTextView textViewSellerDeliveredTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerDeliveredTitle == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceFee;
      AppCompatTextView textViewSpecialServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewSpecialServiceFeeTitle;
      AppCompatTextView textViewSpecialServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialServiceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportExplainTitle;
      AppCompatTextView textViewTransportExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportExplainTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportTitle;
      AppCompatTextView textViewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportTrackingOnSellerByNumber;
      // Assigned to TextView, so any TextView subclass with this id is accepted, AppCompatTextView
      // included.
      TextView textViewTransportTrackingOnSellerByNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTrackingOnSellerByNumber == null) {
        break missingId;
      }

      id = R.id.textViewTransportTrackingOnSellerByTitle;
      TextView textViewTransportTrackingOnSellerByTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTrackingOnSellerByTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportTrackingOnSellerByTitleValue;
      TextView textViewTransportTrackingOnSellerByTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTrackingOnSellerByTitleValue == null) {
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

      id = R.id.viewDirectlyPack;
      ConstraintLayout viewDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectlyPack == null) {
        break missingId;
      }

      id = R.id.viewError;
      // Found as a plain View because an included layout's root can be of any class; the nested
      // binding decides what the root must be.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes and before the next lookup; any
      // exception it raises leaves this method without reaching the missing-view message.
      CommonApiErrorBinding bindingViewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewInfo;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Same two-step pattern as viewError: find the included root by the id set on the include,
      // then wrap it.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // The wrapped binding, not viewLoading itself, is what the constructor receives.
      CommonLoadingBinding bindingViewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // The view found by id becomes the root of the nested binding.
      CommonNodataBinding bindingViewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewOutOfStock;
      LinearLayout viewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStock == null) {
        break missingId;
      }

      id = R.id.viewOutOfStockTitle;
      ConstraintLayout viewOutOfStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStockTitle == null) {
        break missingId;
      }

      id = R.id.viewPaymentMethod;
      LinearLayout viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.viewPaymentMethodCategory;
      // Found as a plain View, then wrapped in the next step, like the other included sub-layouts.
      View viewPaymentMethodCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodCategory == null) {
        break missingId;
      }
      // Fourth and last nested binding; these four are the only fields built by another binding's
      // bind.
      ViewPaymentCategoryBinding bindingViewPaymentMethodCategory = ViewPaymentCategoryBinding.bind(viewPaymentMethodCategory);

      id = R.id.viewPaymentMethodTitle;
      ConstraintLayout viewPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.viewProductDetail;
      ConstraintLayout viewProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewProductDetail == null) {
        break missingId;
      }

      id = R.id.viewPurchasingAgentOrderType;
      ConstraintLayout viewPurchasingAgentOrderType = ViewBindings.findChildViewById(rootView, id);
      if (viewPurchasingAgentOrderType == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root was handed in, so id is not updated here.
      // If the root is not a ConstraintLayout this cast throws a ClassCastException before the
      // remaining ids are checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; a missing id from here on is still reported through
      // the same labeled block.
      id = R.id.viewSecondPaymentInformation;
      LinearLayout viewSecondPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondPaymentInformation == null) {
        break missingId;
      }

      id = R.id.viewTransport;
      LinearLayout viewTransport = ViewBindings.findChildViewById(rootView, id);
      if (viewTransport == null) {
        break missingId;
      }

      id = R.id.viewTransportTitle;
      ConstraintLayout viewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTitle == null) {
        break missingId;
      }

      id = R.id.viewTransportTrackingOnSeller;
      ConstraintLayout viewTransportTrackingOnSeller = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTrackingOnSeller == null) {
        break missingId;
      }

      id = R.id.viewTransportTrackingOnSellerByNumber;
      ConstraintLayout viewTransportTrackingOnSellerByNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTrackingOnSellerByNumber == null) {
        break missingId;
      }

      // Last required lookup; passing this check means every field for the constructor is
      // non-null.
      id = R.id.viewTransportTrackingOnSellerByTitle;
      ConstraintLayout viewTransportTrackingOnSellerByTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTrackingOnSellerByTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and viewRoot refer to the
      // same object. The argument order must match the constructor's parameter order exactly.
      return new ActivityPurchasingAgentDetailOrderBinding((ConstraintLayout) rootView, appBarLayout,
          buttonDirectlyPack, nestedScrollView, recyclerViewTransportTrackingOnSellerByNumber,
          textPaymentMethodTitle, textViewAverageExchangeRate, textViewAverageExchangeRateTitle,
          textViewCompletedQuote, textViewCompletedQuoteTitle, textViewCreateOrder,
          textViewCreateOrderTitle, textViewDirectlyPack, textViewDomesticFee,
          textViewDomesticFeeTitle, textViewFirstPaid, textViewFirstPaidTitle,
          textViewInternationalShipping, textViewInternationalShippingTitle,
          textViewNormalDeliverMethod, textViewOperatingCost, textViewOperatingCostDiscount,
          textViewOperatingCostTitle, textViewOutOfStock, textViewOutOfStockExplain,
          textViewOutOfStockTitle, textViewOverseaPaid, textViewOverseaPaidTitle,
          textViewPackingCostJapan, textViewPackingCostJapanTitle, textViewPaymentMethod,
          textViewProductDetail, textViewProductQuantity, textViewProductQuantityTitle,
          textViewProductSpecialService, textViewPurchasingAgentOrderType, textViewRemittanceFee,
          textViewRemittanceFeeTitle, textViewSaleTax, textViewSaleTaxTitle, textViewSecondPayment,
          textViewSecondPaymentInformation, textViewSecondPaymentInformationTitle,
          textViewSecondPaymentTitle, textViewSecondTotalPriceNtd, textViewSecondTotalPriceNtdTitle,
          textViewSellerDelivered, textViewSellerDeliveredTitle, textViewSpecialServiceFee,
          textViewSpecialServiceFeeTitle, textViewTransportExplainTitle, textViewTransportTitle,
          textViewTransportTrackingOnSellerByNumber, textViewTransportTrackingOnSellerByTitle,
          textViewTransportTrackingOnSellerByTitleValue, toolbar, toolbarTitle, viewDirectlyPack,
          bindingViewError, viewInfo, bindingViewLoading, bindingViewNoData, viewOutOfStock,
          viewOutOfStockTitle, viewPaymentMethod, bindingViewPaymentMethodCategory,
          viewPaymentMethodTitle, viewProductDetail, viewPurchasingAgentOrderType, viewRoot,
          viewSecondPaymentInformation, viewTransport, viewTransportTitle,
          viewTransportTrackingOnSeller, viewTransportTrackingOnSellerByNumber,
          viewTransportTrackingOnSellerByTitle);
    }
    // Reached only through a break, and id holds the last id assigned. For example, a break at the
    // toolbar check gives a name of the form package:id/toolbar, taken from the resources of the
    // root's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Always ends the method with an exception on this path; the message is the fixed prefix
    // followed by the resource name, so a crash log shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

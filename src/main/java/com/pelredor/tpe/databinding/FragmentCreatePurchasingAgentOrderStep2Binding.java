/*
 * Holds typed references to the views of the fragment_create_purchasing_agent_order_step2 layout,
 * so callers reach each text view and nested section without repeated id lookups. The inflate
 * overloads turn the layout resource into a View tree and pass its root to bind. bind looks up
 * every required child by id, wraps three included sections in their own binding objects, and
 * passes everything to the private constructor. bind stops at the first id it cannot find and
 * throws a NullPointerException that names it, so an instance exists only when every view was
 * found. All fields are final and set once, so a binding describes only the tree it was built
 * from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field points
 * into the single tree that was passed to bind.
 */
public final class FragmentCreatePurchasingAgentOrderStep2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as viewRoot because bind
   * casts its one rootView argument for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Value and title views mostly come in pairs named X and XTitle, and bind looks up each one
   * separately, so a layout that drops either half of a pair makes bind throw.
   */
  @NonNull
  public final AppCompatTextView textViewAverageExchangeRate;

  @NonNull
  public final AppCompatTextView textViewAverageExchangeRateTitle;

  /**
   * Unlike most text views here, this one has no matching Title view;
   * textViewOperatingCostDiscount is the only other text view without one.
   */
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

  /**
   * textViewFirstTotalPrice and textViewFirstTotalPriceNtd are separate views, each with its own
   * title, so bind checks four ids for this group.
   */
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
  public final AppCompatTextView textViewOperatingCost;

  @NonNull
  public final AppCompatTextView textViewOperatingCostDiscount;

  @NonNull
  public final AppCompatTextView textViewOperatingCostTitle;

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
  public final AppCompatTextView textViewSpecialServiceFee;

  @NonNull
  public final AppCompatTextView textViewSpecialServiceFeeTitle;

  /**
   * Holds the binding of the included loading section, not its raw View; bind builds it with
   * CommonLoadingBinding.bind on the child found under R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * The field name and the binding type differ here: the child with id viewPaymentAction is bound
   * as a ViewPaymentCategoryBinding.
   */
  @NonNull
  public final ViewPaymentCategoryBinding viewPaymentAction;

  /**
   * Binding for the payment method choice section, built the same way from the child with id
   * viewPaymentMethodChoice.
   */
  @NonNull
  public final ViewPaymentMethodChoiceBinding viewPaymentMethodChoice;

  /**
   * Same ConstraintLayout instance as rootView, but public, whereas rootView is private and
   * reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Arguments are taken strictly by position, so this order must match the call in bind; swapping
   * two AppCompatTextView arguments still compiles but wires each field to the wrong view. Nothing
   * is null-checked here, because bind only calls this once every lookup has succeeded.
   */
  private FragmentCreatePurchasingAgentOrderStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewAverageExchangeRate,
      @NonNull AppCompatTextView textViewAverageExchangeRateTitle,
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
      @NonNull AppCompatTextView textViewOperatingCost,
      @NonNull AppCompatTextView textViewOperatingCostDiscount,
      @NonNull AppCompatTextView textViewOperatingCostTitle,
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
      @NonNull AppCompatTextView textViewSpecialServiceFee,
      @NonNull AppCompatTextView textViewSpecialServiceFeeTitle,
      @NonNull CommonLoadingBinding viewLoading,
      @NonNull ViewPaymentCategoryBinding viewPaymentAction,
      @NonNull ViewPaymentMethodChoiceBinding viewPaymentMethodChoice,
      @NonNull ConstraintLayout viewRoot) {
    // Only stores references; no view is read or changed while the binding is constructed.
    this.rootView = rootView;
    this.textViewAverageExchangeRate = textViewAverageExchangeRate;
    this.textViewAverageExchangeRateTitle = textViewAverageExchangeRateTitle;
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
    this.textViewOperatingCost = textViewOperatingCost;
    this.textViewOperatingCostDiscount = textViewOperatingCostDiscount;
    this.textViewOperatingCostTitle = textViewOperatingCostTitle;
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
    this.textViewSpecialServiceFee = textViewSpecialServiceFee;
    this.textViewSpecialServiceFeeTitle = textViewSpecialServiceFeeTitle;
    // Nested bindings are stored as bind built them, and the views they wrap sit inside this same
    // tree.
    this.viewLoading = viewLoading;
    this.viewPaymentAction = viewPaymentAction;
    this.viewPaymentMethodChoice = viewPaymentMethodChoice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the ConstraintLayout that bind received, which is also
    // what viewRoot holds.
    return rootView;
  }

  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the branch that calls addView is never
    // taken from this overload.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters but always with attach set to false, then adds
   * the root itself when asked. Attaching through LayoutInflater would return the parent instead
   * of the layout root, and bind needs the root.
   */
  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_purchasing_agent_order_step2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; null with true fails here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind; inflate only creates the tree and optionally attaches it.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one created by inflate. rootView must be a
   * ViewGroup for any child to be found, and a ConstraintLayout for the casts near the end to
   * succeed.
   */
  @NonNull
  public static FragmentCreatePurchasingAgentOrderStep2Binding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept for the error message.
    int id;
    // Each step assigns id before searching, so a break leaves the id of the view that was not
    // found. When several views are missing, the first one in this sequence is the one reported.
    missingId: {
      id = R.id.textViewAverageExchangeRate;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when nothing matches or rootView is not a ViewGroup. The return
      // type is inferred from the variable, so a view with this id but of another class throws
      // ClassCastException instead of being skipped.
      AppCompatTextView textViewAverageExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRate == null) {
        break missingId;
      }

      id = R.id.textViewAverageExchangeRateTitle;
      AppCompatTextView textViewAverageExchangeRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageExchangeRateTitle == null) {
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

      id = R.id.textViewOperatingCost;
      AppCompatTextView textViewOperatingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewOperatingCost == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the names, which is why the discount view sits
      // between OperatingCost and its title. The order changes only which missing id is reported,
      // not the binding that is built.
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

      id = R.id.viewLoading;
      // Kept as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception from CommonLoadingBinding.bind propagates
      // unchanged and bypasses the missing-id message built at the end of this method.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewPaymentAction;
      View viewPaymentAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentAction == null) {
        break missingId;
      }
      // Reached only after every text view above was found, so a missing nested section is
      // reported only when all text views exist.
      ViewPaymentCategoryBinding binding_viewPaymentAction = ViewPaymentCategoryBinding.bind(viewPaymentAction);

      id = R.id.viewPaymentMethodChoice;
      View viewPaymentMethodChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodChoice == null) {
        break missingId;
      }
      // Last lookup; once past this check, every required child has been found and bound.
      ViewPaymentMethodChoiceBinding binding_viewPaymentMethodChoice = ViewPaymentMethodChoiceBinding.bind(viewPaymentMethodChoice);

      // The cast reuses rootView, so viewRoot and getRoot return the same object. If rootView is
      // not a ConstraintLayout, this line throws ClassCastException even though every child lookup
      // has already passed.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only when no lookup failed, so the constructor never receives null; the same cast
      // of rootView fills the private root field.
      return new FragmentCreatePurchasingAgentOrderStep2Binding((ConstraintLayout) rootView,
          textViewAverageExchangeRate, textViewAverageExchangeRateTitle, textViewDiscountDescription,
          textViewExchangeRate, textViewExchangeRateTitle, textViewFirstPaymentPriceNtd,
          textViewFirstPaymentPriceNtdTitle, textViewFirstTotalPrice, textViewFirstTotalPriceNtd,
          textViewFirstTotalPriceNtdTitle, textViewFirstTotalPriceTitle, textViewInternationalShipping,
          textViewInternationalShippingTitle, textViewJapanDomesticFee, textViewJapanDomesticFeeTitle,
          textViewJapanRemittanceFee, textViewJapanRemittanceFeeTitle, textViewJapanSaleTax,
          textViewJapanSaleTaxTitle, textViewOperatingCost, textViewOperatingCostDiscount,
          textViewOperatingCostTitle, textViewPackingCost, textViewPackingCostTitle,
          textViewProductQuantity, textViewProductQuantityTitle, textViewSecondPayment,
          textViewSecondPaymentInformation, textViewSecondPaymentInformationTitle,
          textViewSecondPaymentTitle, textViewSecondTotalPriceNtd,
          textViewSecondTotalPriceNtdTitle, textViewSpecialServiceFee,
          textViewSpecialServiceFeeTitle, binding_viewLoading, binding_viewPaymentAction,
          binding_viewPaymentMethodChoice, viewRoot);
    }
    // Reached only through a break. getResourceName turns the stored int into a full name of the
    // form package:type/entry, for example com.pelredor.tpe:id/textViewExchangeRate when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither inflate nor bind declares a failure. A missing
    // view shows up when the binding is made, not later when a null field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_shipping_calculator_step2 layout to typed, non-null final
 * fields: three RecyclerViews, a Spinner, pairs of value and title text views, and several
 * containers. Both inflate overloads end in bind. bind looks up each child by its R.id in a fixed
 * order, breaks out at the first one that is absent, and throws a NullPointerException naming that
 * id. When every lookup succeeds, the private constructor stores the references once. The binding
 * only holds views: it sets no adapter, listener or text, so callers must configure the lists and
 * the Spinner after binding.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentShippingCalculatorStep2Binding implements ViewBinding {
  /**
   * Top view of the tree given to bind. getRoot returns it, and viewRoot is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three lists are bound as bare RecyclerViews with no adapter or layout manager set here.
   * Any view class under these ids that is not a RecyclerView makes bind throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final RecyclerView recyclerViewDetailByCurrency;

  @NonNull
  public final RecyclerView recyclerViewDetailByNtd;

  @NonNull
  public final RecyclerView recyclerViewProduct;

  /**
   * Bound without entries or a selection listener. Its items and selection handling are set by
   * whoever uses the binding.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final AppCompatTextView textViewDescription;

  /**
   * Most text values come as a pair of a value view and a separate view with the same name plus
   * Title. Each one is a distinct lookup, so both ids must exist in the layout.
   */
  @NonNull
  public final AppCompatTextView textViewEstimateTotalNtdPrice;

  @NonNull
  public final AppCompatTextView textViewEstimateTotalNtdPriceTitle;

  @NonNull
  public final AppCompatTextView textViewExchangeRateByFirstPayment;

  @NonNull
  public final AppCompatTextView textViewExchangeRateByFirstPaymentTitle;

  @NonNull
  public final AppCompatTextView textViewExchangeRateBySecondPayment;

  @NonNull
  public final AppCompatTextView textViewExchangeRateBySecondPaymentTitle;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentInformation;

  @NonNull
  public final AppCompatTextView textViewFirstPaymentInformationTitle;

  @NonNull
  public final AppCompatTextView textViewInternationalTransportFee;

  @NonNull
  public final AppCompatTextView textViewInternationalTransportFeeTitle;

  @NonNull
  public final AppCompatTextView textViewSecondPaymentInformation;

  @NonNull
  public final AppCompatTextView textViewSecondPaymentInformationTitle;

  @NonNull
  public final AppCompatTextView textViewTotalNtdPrice;

  @NonNull
  public final AppCompatTextView textViewTotalNtdPriceTitle;

  @NonNull
  public final AppCompatTextView textViewVolumeFee;

  @NonNull
  public final AppCompatTextView textViewVolumeFeeTitle;

  /**
   * A ConstraintLayout container, separate from the text view
   * textViewInternationalTransportFeeTitle. viewVolumeFeeTitle mirrors it for
   * textViewVolumeFeeTitle.
   */
  @NonNull
  public final ConstraintLayout viewInternationalTransportFeeTitle;

  /**
   * Not found by id: bind casts the root into this field, in the middle of the lookups.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The only LinearLayout field. A view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final LinearLayout viewShipFee;

  @NonNull
  public final ConstraintLayout viewVolumeFeeTitle;

  /**
   * Private, so only bind creates instances, after every child has been found. Most parameters are
   * AppCompatTextView, so swapping two of them would compile but would attach the wrong view to a
   * field; the order here must match the call in bind.
   */
  private FragmentShippingCalculatorStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewDetailByCurrency,
      @NonNull RecyclerView recyclerViewDetailByNtd, @NonNull RecyclerView recyclerViewProduct,
      @NonNull Spinner spinner, @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewEstimateTotalNtdPrice,
      @NonNull AppCompatTextView textViewEstimateTotalNtdPriceTitle,
      @NonNull AppCompatTextView textViewExchangeRateByFirstPayment,
      @NonNull AppCompatTextView textViewExchangeRateByFirstPaymentTitle,
      @NonNull AppCompatTextView textViewExchangeRateBySecondPayment,
      @NonNull AppCompatTextView textViewExchangeRateBySecondPaymentTitle,
      @NonNull AppCompatTextView textViewFirstPaymentInformation,
      @NonNull AppCompatTextView textViewFirstPaymentInformationTitle,
      @NonNull AppCompatTextView textViewInternationalTransportFee,
      @NonNull AppCompatTextView textViewInternationalTransportFeeTitle,
      @NonNull AppCompatTextView textViewSecondPaymentInformation,
      @NonNull AppCompatTextView textViewSecondPaymentInformationTitle,
      @NonNull AppCompatTextView textViewTotalNtdPrice,
      @NonNull AppCompatTextView textViewTotalNtdPriceTitle,
      @NonNull AppCompatTextView textViewVolumeFee,
      @NonNull AppCompatTextView textViewVolumeFeeTitle,
      @NonNull ConstraintLayout viewInternationalTransportFeeTitle,
      @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewShipFee,
      @NonNull ConstraintLayout viewVolumeFeeTitle) {
    this.rootView = rootView;
    this.recyclerViewDetailByCurrency = recyclerViewDetailByCurrency;
    this.recyclerViewDetailByNtd = recyclerViewDetailByNtd;
    this.recyclerViewProduct = recyclerViewProduct;
    this.spinner = spinner;
    this.textViewDescription = textViewDescription;
    this.textViewEstimateTotalNtdPrice = textViewEstimateTotalNtdPrice;
    this.textViewEstimateTotalNtdPriceTitle = textViewEstimateTotalNtdPriceTitle;
    this.textViewExchangeRateByFirstPayment = textViewExchangeRateByFirstPayment;
    this.textViewExchangeRateByFirstPaymentTitle = textViewExchangeRateByFirstPaymentTitle;
    this.textViewExchangeRateBySecondPayment = textViewExchangeRateBySecondPayment;
    this.textViewExchangeRateBySecondPaymentTitle = textViewExchangeRateBySecondPaymentTitle;
    this.textViewFirstPaymentInformation = textViewFirstPaymentInformation;
    this.textViewFirstPaymentInformationTitle = textViewFirstPaymentInformationTitle;
    this.textViewInternationalTransportFee = textViewInternationalTransportFee;
    this.textViewInternationalTransportFeeTitle = textViewInternationalTransportFeeTitle;
    this.textViewSecondPaymentInformation = textViewSecondPaymentInformation;
    this.textViewSecondPaymentInformationTitle = textViewSecondPaymentInformationTitle;
    this.textViewTotalNtdPrice = textViewTotalNtdPrice;
    this.textViewTotalNtdPriceTitle = textViewTotalNtdPriceTitle;
    this.textViewVolumeFee = textViewVolumeFee;
    this.textViewVolumeFeeTitle = textViewVolumeFeeTitle;
    this.viewInternationalTransportFeeTitle = viewInternationalTransportFeeTitle;
    this.viewRoot = viewRoot;
    this.viewShipFee = viewShipFee;
    this.viewVolumeFeeTitle = viewVolumeFeeTitle;
  }

  /**
   * The ConstraintLayout return type narrows the View declared by ViewBinding, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's own root layout attributes are not turned into LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static FragmentShippingCalculatorStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build LayoutParams, because attachToRoot is
   * always false. When attachToParent is true, parent must be non-null, since addView is called on
   * it directly before bind runs.
   */
  @NonNull
  public static FragmentShippingCalculatorStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shipping_calculator_step2, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root as the inflated layout's top view; with attachToRoot true the
      // inflater would return parent instead. Because bind comes after this, a missing child
      // throws with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a ConstraintLayout and that contains every id looked up
   * below. Lookups stop at the first failure, so later ids are not checked in that call.
   */
  @NonNull
  public static FragmentShippingCalculatorStep2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the exact view that failed.
    // The code after the block runs only on failure.
    missingId: {
      id = R.id.recyclerViewDetailByCurrency;
      // findChildViewById searches under rootView and returns null for an absent id. The generic
      // result is cast to RecyclerView at this assignment.
      RecyclerView recyclerViewDetailByCurrency = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailByCurrency == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetailByNtd;
      RecyclerView recyclerViewDetailByNtd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetailByNtd == null) {
        break missingId;
      }

      id = R.id.recyclerViewProduct;
      RecyclerView recyclerViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProduct == null) {
        break missingId;
      }

      // The field and the id are both named spinner, so a rename in the layout must change this
      // lookup and the field together.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewEstimateTotalNtdPrice;
      AppCompatTextView textViewEstimateTotalNtdPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTotalNtdPrice == null) {
        break missingId;
      }

      id = R.id.textViewEstimateTotalNtdPriceTitle;
      AppCompatTextView textViewEstimateTotalNtdPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEstimateTotalNtdPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRateByFirstPayment;
      AppCompatTextView textViewExchangeRateByFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRateByFirstPayment == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRateByFirstPaymentTitle;
      AppCompatTextView textViewExchangeRateByFirstPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRateByFirstPaymentTitle == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRateBySecondPayment;
      AppCompatTextView textViewExchangeRateBySecondPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRateBySecondPayment == null) {
        break missingId;
      }

      id = R.id.textViewExchangeRateBySecondPaymentTitle;
      AppCompatTextView textViewExchangeRateBySecondPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeRateBySecondPaymentTitle == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentInformation;
      AppCompatTextView textViewFirstPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentInformation == null) {
        break missingId;
      }

      id = R.id.textViewFirstPaymentInformationTitle;
      AppCompatTextView textViewFirstPaymentInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstPaymentInformationTitle == null) {
        break missingId;
      }

      id = R.id.textViewInternationalTransportFee;
      AppCompatTextView textViewInternationalTransportFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewInternationalTransportFee == null) {
        break missingId;
      }

      id = R.id.textViewInternationalTransportFeeTitle;
      AppCompatTextView textViewInternationalTransportFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInternationalTransportFeeTitle == null) {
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

      id = R.id.textViewTotalNtdPrice;
      AppCompatTextView textViewTotalNtdPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalNtdPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalNtdPriceTitle;
      AppCompatTextView textViewTotalNtdPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalNtdPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewVolumeFee;
      AppCompatTextView textViewVolumeFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolumeFee == null) {
        break missingId;
      }

      id = R.id.textViewVolumeFeeTitle;
      AppCompatTextView textViewVolumeFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolumeFeeTitle == null) {
        break missingId;
      }

      id = R.id.viewInternationalTransportFeeTitle;
      ConstraintLayout viewInternationalTransportFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewInternationalTransportFeeTitle == null) {
        break missingId;
      }

      // This cast sits between lookups, and id still holds
      // R.id.viewInternationalTransportFeeTitle. A root that is not a ConstraintLayout throws
      // ClassCastException here, before viewShipFee and viewVolumeFeeTitle are ever checked.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The two lookups after the root cast run only if the root is a ConstraintLayout. A missing
      // one of them is reported only for a correctly typed root.
      id = R.id.viewShipFee;
      LinearLayout viewShipFee = ViewBindings.findChildViewById(rootView, id);
      if (viewShipFee == null) {
        break missingId;
      }

      id = R.id.viewVolumeFeeTitle;
      ConstraintLayout viewVolumeFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVolumeFeeTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field. The result is the same object as viewRoot,
      // so getRoot and viewRoot always agree.
      return new FragmentShippingCalculatorStep2Binding((ConstraintLayout) rootView,
          recyclerViewDetailByCurrency, recyclerViewDetailByNtd, recyclerViewProduct, spinner,
          textViewDescription, textViewEstimateTotalNtdPrice, textViewEstimateTotalNtdPriceTitle,
          textViewExchangeRateByFirstPayment, textViewExchangeRateByFirstPaymentTitle,
          textViewExchangeRateBySecondPayment, textViewExchangeRateBySecondPaymentTitle,
          textViewFirstPaymentInformation, textViewFirstPaymentInformationTitle,
          textViewInternationalTransportFee, textViewInternationalTransportFeeTitle,
          textViewSecondPaymentInformation, textViewSecondPaymentInformationTitle,
          textViewTotalNtdPrice, textViewTotalNtdPriceTitle, textViewVolumeFee,
          textViewVolumeFeeTitle, viewInternationalTransportFeeTitle, viewRoot, viewShipFee,
          viewVolumeFeeTitle);
    }
    // getResourceName gives the package-qualified name. For example, if the Spinner is absent, the
    // three RecyclerView lookups succeed, the fourth returns null, id still holds R.id.spinner,
    // and the message ends in ":id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

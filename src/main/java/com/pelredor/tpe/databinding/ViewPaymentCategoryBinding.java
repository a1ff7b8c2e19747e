/*
 * Connects the view_payment_category layout to typed fields so callers can reach its child views
 * without looking them up by ID. The inflate overloads turn the layout resource into a view tree
 * and then hand its root to bind. bind finds each required child under that root, fails as soon as
 * one is absent, and passes all of them to the private constructor, which stores them as final
 * fields. Every path to an instance goes through bind, so any binding that exists holds a non-null
 * reference for each child. The layout's root must be a ConstraintLayout, because bind casts it to
 * that type.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Only fixed references are held here: each field is assigned once in the constructor and never
 * reassigned, and nothing is computed from the views. Changing the layout's IDs or view classes
 * means changing the matching field, constructor parameter and lookup in bind together.
 */
public final class ViewPaymentCategoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract. Its
   * type is ConstraintLayout because bind casts the supplied root to that class before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is a direct reference into the tree under rootView, so
   * holding the binding keeps that whole tree reachable for as long as the binding itself is held.
   */
  @NonNull
  public final AppCompatButton btnValueCardPay;

  @NonNull
  public final AppCompatButton buttonThirdPartyPay;

  @NonNull
  public final AppCompatButton buttonThirdPartyPayByMercariPay;

  @NonNull
  public final AppCompatButton buttonValueCardByMercariPay;

  @NonNull
  public final AppCompatButton buttonValueCardDeposit;

  /**
   * The declared class matters. findChildViewById returns a generic type that is cast at the
   * assignment in bind, so a view of an unrelated class at this ID fails there with a
   * ClassCastException rather than producing a binding.
   */
  @NonNull
  public final AppCompatImageView imageViewThirdPartyPayByMercariPay;

  @NonNull
  public final AppCompatImageView imageViewValueCardByMercariPay;

  @NonNull
  public final AppCompatTextView textViewCanPayAccountBalanceTitle;

  @NonNull
  public final AppCompatTextView textViewCanPayPayableTitle;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByFirstPayment;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByFirstPaymentTitle;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByInstallment;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByInstallmentTitle;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByMercariPay;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayBySystemServiceFee;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayBySystemServiceFeeTitle;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByTotalPrice;

  @NonNull
  public final AppCompatTextView textViewThirdPartyPayByTotalPriceTitle;

  @NonNull
  public final AppCompatTextView textViewValueCardByMercariPay;

  @NonNull
  public final AppCompatTextView textViewValueCardDeposit;

  @NonNull
  public final AppCompatTextView textViewValueCardPayRemindManualCreateOrder;

  @NonNull
  public final AppCompatTextView textViewZeroCardPayRemindManualCreateOrder;

  /**
   * These two short-prefixed names are separate IDs from the similarly named title views above,
   * and each one needs its own lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvCanPayAccountBalance;

  @NonNull
  public final AppCompatTextView tvCanPayPayable;

  /**
   * The container layouts are found by ID in the same way as the leaf views. The binding records
   * no parent and child relation between fields, so a container and the views inside it are
   * unrelated peers here.
   */
  @NonNull
  public final ConstraintLayout viewThirdPartyPay;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayAction;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayByFirstPayment;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayByInstallment;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayByMercariPay;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayBySystemServiceFee;

  @NonNull
  public final ConstraintLayout viewThirdPartyPayByTotalPrice;

  @NonNull
  public final ConstraintLayout viewValueCard;

  @NonNull
  public final ConstraintLayout viewValueCardAction;

  @NonNull
  public final ConstraintLayout viewValueCardByMercariPay;

  @NonNull
  public final ConstraintLayout viewValueCardByNotEnough;

  @NonNull
  public final ConstraintLayout viewValueCardPay;

  /**
   * Private, so the non-null promise of every field rests entirely on the checks in bind. Many
   * neighbouring parameters share the type AppCompatTextView or ConstraintLayout. Swapping two of
   * them in the call from bind would still compile but would silently bind the wrong views, so the
   * argument order there must match this list exactly.
   */
  private ViewPaymentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnValueCardPay, @NonNull AppCompatButton buttonThirdPartyPay,
      @NonNull AppCompatButton buttonThirdPartyPayByMercariPay,
      @NonNull AppCompatButton buttonValueCardByMercariPay,
      @NonNull AppCompatButton buttonValueCardDeposit,
      @NonNull AppCompatImageView imageViewThirdPartyPayByMercariPay,
      @NonNull AppCompatImageView imageViewValueCardByMercariPay,
      @NonNull AppCompatTextView textViewCanPayAccountBalanceTitle,
      @NonNull AppCompatTextView textViewCanPayPayableTitle,
      @NonNull AppCompatTextView textViewThirdPartyPayByFirstPayment,
      @NonNull AppCompatTextView textViewThirdPartyPayByFirstPaymentTitle,
      @NonNull AppCompatTextView textViewThirdPartyPayByInstallment,
      @NonNull AppCompatTextView textViewThirdPartyPayByInstallmentTitle,
      @NonNull AppCompatTextView textViewThirdPartyPayByMercariPay,
      @NonNull AppCompatTextView textViewThirdPartyPayBySystemServiceFee,
      @NonNull AppCompatTextView textViewThirdPartyPayBySystemServiceFeeTitle,
      @NonNull AppCompatTextView textViewThirdPartyPayByTotalPrice,
      @NonNull AppCompatTextView textViewThirdPartyPayByTotalPriceTitle,
      @NonNull AppCompatTextView textViewValueCardByMercariPay,
      @NonNull AppCompatTextView textViewValueCardDeposit,
      @NonNull AppCompatTextView textViewValueCardPayRemindManualCreateOrder,
      @NonNull AppCompatTextView textViewZeroCardPayRemindManualCreateOrder,
      @NonNull AppCompatTextView tvCanPayAccountBalance, @NonNull AppCompatTextView tvCanPayPayable,
      @NonNull ConstraintLayout viewThirdPartyPay,
      @NonNull ConstraintLayout viewThirdPartyPayAction,
      @NonNull ConstraintLayout viewThirdPartyPayByFirstPayment,
      @NonNull ConstraintLayout viewThirdPartyPayByInstallment,
      @NonNull ConstraintLayout viewThirdPartyPayByMercariPay,
      @NonNull ConstraintLayout viewThirdPartyPayBySystemServiceFee,
      @NonNull ConstraintLayout viewThirdPartyPayByTotalPrice,
      @NonNull ConstraintLayout viewValueCard, @NonNull ConstraintLayout viewValueCardAction,
      @NonNull ConstraintLayout viewValueCardByMercariPay,
      @NonNull ConstraintLayout viewValueCardByNotEnough,
      @NonNull ConstraintLayout viewValueCardPay) {
    // Plain reference copies with no validation. Their order has no effect, because no assignment
    // reads another field.
    this.rootView = rootView;
    this.btnValueCardPay = btnValueCardPay;
    this.buttonThirdPartyPay = buttonThirdPartyPay;
    this.buttonThirdPartyPayByMercariPay = buttonThirdPartyPayByMercariPay;
    this.buttonValueCardByMercariPay = buttonValueCardByMercariPay;
    this.buttonValueCardDeposit = buttonValueCardDeposit;
    this.imageViewThirdPartyPayByMercariPay = imageViewThirdPartyPayByMercariPay;
    this.imageViewValueCardByMercariPay = imageViewValueCardByMercariPay;
    this.textViewCanPayAccountBalanceTitle = textViewCanPayAccountBalanceTitle;
    this.textViewCanPayPayableTitle = textViewCanPayPayableTitle;
    this.textViewThirdPartyPayByFirstPayment = textViewThirdPartyPayByFirstPayment;
    this.textViewThirdPartyPayByFirstPaymentTitle = textViewThirdPartyPayByFirstPaymentTitle;
    this.textViewThirdPartyPayByInstallment = textViewThirdPartyPayByInstallment;
    this.textViewThirdPartyPayByInstallmentTitle = textViewThirdPartyPayByInstallmentTitle;
    this.textViewThirdPartyPayByMercariPay = textViewThirdPartyPayByMercariPay;
    this.textViewThirdPartyPayBySystemServiceFee = textViewThirdPartyPayBySystemServiceFee;
    this.textViewThirdPartyPayBySystemServiceFeeTitle = textViewThirdPartyPayBySystemServiceFeeTitle;
    this.textViewThirdPartyPayByTotalPrice = textViewThirdPartyPayByTotalPrice;
    this.textViewThirdPartyPayByTotalPriceTitle = textViewThirdPartyPayByTotalPriceTitle;
    this.textViewValueCardByMercariPay = textViewValueCardByMercariPay;
    this.textViewValueCardDeposit = textViewValueCardDeposit;
    this.textViewValueCardPayRemindManualCreateOrder = textViewValueCardPayRemindManualCreateOrder;
    this.textViewZeroCardPayRemindManualCreateOrder = textViewZeroCardPayRemindManualCreateOrder;
    this.tvCanPayAccountBalance = tvCanPayAccountBalance;
    this.tvCanPayPayable = tvCanPayPayable;
    this.viewThirdPartyPay = viewThirdPartyPay;
    this.viewThirdPartyPayAction = viewThirdPartyPayAction;
    this.viewThirdPartyPayByFirstPayment = viewThirdPartyPayByFirstPayment;
    this.viewThirdPartyPayByInstallment = viewThirdPartyPayByInstallment;
    this.viewThirdPartyPayByMercariPay = viewThirdPartyPayByMercariPay;
    this.viewThirdPartyPayBySystemServiceFee = viewThirdPartyPayBySystemServiceFee;
    this.viewThirdPartyPayByTotalPrice = viewThirdPartyPayByTotalPrice;
    this.viewValueCard = viewValueCard;
    this.viewValueCardAction = viewValueCardAction;
    this.viewValueCardByMercariPay = viewValueCardByMercariPay;
    this.viewValueCardByNotEnough = viewValueCardByNotEnough;
    this.viewValueCardPay = viewValueCardPay;
  }

  /**
   * Returns the same object that was passed to bind, already narrowed to ConstraintLayout. This is
   * the view a caller places on screen or attaches to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent the inflater has no container to
   * build layout params for the root element, so that view's own layout_ attributes are not
   * applied until some later addView gives it params.
   */
  @NonNull
  public static ViewPaymentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. Otherwise the addView call below throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ViewPaymentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when the caller asks to attach. With attachToRoot set to
    // true, the inflater would return the parent rather than the inflated root, and bind would
    // then receive the wrong view. Passing parent anyway still lets the root's layout params be
    // built against that container.
    View root = inflater.inflate(R.layout.view_payment_category, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the layout's own top view, while
      // still giving the caller an attached result.
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated views face the same child checks and
    // cast as a view tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must in practice be a ConstraintLayout. That cast happens only
   * after all 36 lookups succeed, so a wrong root class with all children present surfaces as a
   * ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static ViewPaymentCategoryBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. id is
    // declared outside the block and is overwritten just before each lookup, so at the break it
    // still holds the ID that failed. For example, if the first four buttons are found but
    // buttonValueCardDeposit is absent, id equals R.id.buttonValueCardDeposit when control reaches
    // the error code.
    missingId: {
      // Lookups run in field order and stop at the first absence. If several views are missing,
      // only the earliest in this sequence is reported, and fixing that one may reveal the next on
      // a later run.
      id = R.id.btnValueCardPay;
      AppCompatButton btnValueCardPay = ViewBindings.findChildViewById(rootView, id);
      if (btnValueCardPay == null) {
        break missingId;
      }

      id = R.id.buttonThirdPartyPay;
      AppCompatButton buttonThirdPartyPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonThirdPartyPay == null) {
        break missingId;
      }

      id = R.id.buttonThirdPartyPayByMercariPay;
      AppCompatButton buttonThirdPartyPayByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonThirdPartyPayByMercariPay == null) {
        break missingId;
      }

      id = R.id.buttonValueCardByMercariPay;
      AppCompatButton buttonValueCardByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonValueCardByMercariPay == null) {
        break missingId;
      }

      id = R.id.buttonValueCardDeposit;
      AppCompatButton buttonValueCardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonValueCardDeposit == null) {
        break missingId;
      }

      id = R.id.imageViewThirdPartyPayByMercariPay;
      // The result is assigned to a typed local variable, which is where the class check described
      // on the fields takes effect, one view at a time.
      AppCompatImageView imageViewThirdPartyPayByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThirdPartyPayByMercariPay == null) {
        break missingId;
      }

      id = R.id.imageViewValueCardByMercariPay;
      AppCompatImageView imageViewValueCardByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewValueCardByMercariPay == null) {
        break missingId;
      }

      id = R.id.textViewCanPayAccountBalanceTitle;
      AppCompatTextView textViewCanPayAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCanPayAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewCanPayPayableTitle;
      AppCompatTextView textViewCanPayPayableTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCanPayPayableTitle == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByFirstPayment;
      AppCompatTextView textViewThirdPartyPayByFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByFirstPayment == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByFirstPaymentTitle;
      AppCompatTextView textViewThirdPartyPayByFirstPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByFirstPaymentTitle == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByInstallment;
      AppCompatTextView textViewThirdPartyPayByInstallment = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByInstallment == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByInstallmentTitle;
      AppCompatTextView textViewThirdPartyPayByInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByMercariPay;
      AppCompatTextView textViewThirdPartyPayByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByMercariPay == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayBySystemServiceFee;
      AppCompatTextView textViewThirdPartyPayBySystemServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayBySystemServiceFee == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayBySystemServiceFeeTitle;
      AppCompatTextView textViewThirdPartyPayBySystemServiceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayBySystemServiceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByTotalPrice;
      AppCompatTextView textViewThirdPartyPayByTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewThirdPartyPayByTotalPriceTitle;
      AppCompatTextView textViewThirdPartyPayByTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewThirdPartyPayByTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewValueCardByMercariPay;
      AppCompatTextView textViewValueCardByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueCardByMercariPay == null) {
        break missingId;
      }

      id = R.id.textViewValueCardDeposit;
      AppCompatTextView textViewValueCardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueCardDeposit == null) {
        break missingId;
      }

      id = R.id.textViewValueCardPayRemindManualCreateOrder;
      AppCompatTextView textViewValueCardPayRemindManualCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueCardPayRemindManualCreateOrder == null) {
        break missingId;
      }

      id = R.id.textViewZeroCardPayRemindManualCreateOrder;
      AppCompatTextView textViewZeroCardPayRemindManualCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewZeroCardPayRemindManualCreateOrder == null) {
        break missingId;
      }

      id = R.id.tvCanPayAccountBalance;
      AppCompatTextView tvCanPayAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvCanPayPayable;
      AppCompatTextView tvCanPayPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvCanPayPayable == null) {
        break missingId;
      }

      // The container lookups follow the same rule as the leaf views. A missing container fails
      // the whole bind even if every view listed earlier was found.
      id = R.id.viewThirdPartyPay;
      ConstraintLayout viewThirdPartyPay = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPay == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayAction;
      ConstraintLayout viewThirdPartyPayAction = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayAction == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayByFirstPayment;
      ConstraintLayout viewThirdPartyPayByFirstPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayByFirstPayment == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayByInstallment;
      ConstraintLayout viewThirdPartyPayByInstallment = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayByInstallment == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayByMercariPay;
      ConstraintLayout viewThirdPartyPayByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayByMercariPay == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayBySystemServiceFee;
      ConstraintLayout viewThirdPartyPayBySystemServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayBySystemServiceFee == null) {
        break missingId;
      }

      id = R.id.viewThirdPartyPayByTotalPrice;
      ConstraintLayout viewThirdPartyPayByTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdPartyPayByTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewValueCard;
      ConstraintLayout viewValueCard = ViewBindings.findChildViewById(rootView, id);
      if (viewValueCard == null) {
        break missingId;
      }

      id = R.id.viewValueCardAction;
      ConstraintLayout viewValueCardAction = ViewBindings.findChildViewById(rootView, id);
      if (viewValueCardAction == null) {
        break missingId;
      }

      id = R.id.viewValueCardByMercariPay;
      ConstraintLayout viewValueCardByMercariPay = ViewBindings.findChildViewById(rootView, id);
      if (viewValueCardByMercariPay == null) {
        break missingId;
      }

      id = R.id.viewValueCardByNotEnough;
      ConstraintLayout viewValueCardByNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (viewValueCardByNotEnough == null) {
        break missingId;
      }

      id = R.id.viewValueCardPay;
      ConstraintLayout viewValueCardPay = ViewBindings.findChildViewById(rootView, id);
      if (viewValueCardPay == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned a view, which is what allows the constructor to
      // treat every argument as non-null. The cast of rootView happens here, after the child
      // checks.
      return new ViewPaymentCategoryBinding((ConstraintLayout) rootView, btnValueCardPay,
          buttonThirdPartyPay, buttonThirdPartyPayByMercariPay, buttonValueCardByMercariPay,
          buttonValueCardDeposit, imageViewThirdPartyPayByMercariPay,
          imageViewValueCardByMercariPay, textViewCanPayAccountBalanceTitle,
          textViewCanPayPayableTitle, textViewThirdPartyPayByFirstPayment,
          textViewThirdPartyPayByFirstPaymentTitle, textViewThirdPartyPayByInstallment,
          textViewThirdPartyPayByInstallmentTitle, textViewThirdPartyPayByMercariPay,
          textViewThirdPartyPayBySystemServiceFee, textViewThirdPartyPayBySystemServiceFeeTitle,
          textViewThirdPartyPayByTotalPrice, textViewThirdPartyPayByTotalPriceTitle,
          textViewValueCardByMercariPay, textViewValueCardDeposit,
          textViewValueCardPayRemindManualCreateOrder,
          textViewZeroCardPayRemindManualCreateOrder, tvCanPayAccountBalance, tvCanPayPayable,
          viewThirdPartyPay, viewThirdPartyPayAction, viewThirdPartyPayByFirstPayment,
          viewThirdPartyPayByInstallment, viewThirdPartyPayByMercariPay,
          viewThirdPartyPayBySystemServiceFee, viewThirdPartyPayByTotalPrice, viewValueCard,
          viewValueCardAction, viewValueCardByMercariPay, viewValueCardByNotEnough,
          viewValueCardPay);
    }
    // getResourceName turns the integer ID into its full resource name, so the message identifies
    // the missing child by name rather than by number. This runs only after a break, so id is
    // always one of the IDs requested above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null or a partial object, means a caller never holds a
    // binding with an unset field. Any code that inflates a variant layout lacking one of these
    // IDs will fail at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

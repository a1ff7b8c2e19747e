/*
 * Holds typed references to the views of the waiting-payment order detail screen, so callers reach
 * them without their own lookups. Either inflate overload loads the layout and passes the new tree
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is missing. Four of the children are included layouts, and bind wraps each found view in
 * that layout's own binding, so their inner views are reached as fields of those bindings. The
 * root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads reach
 * it through bind.
 */
public final class ActivityCreateBidingOrderDetailOnWaitingPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonDirectlyPack;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewDeliverMethodTitle;

  @NonNull
  public final AppCompatTextView textViewDirectlyPack;

  @NonNull
  public final AppCompatTextView textViewNormalDeliverMethod;

  @NonNull
  public final AppCompatTextView textViewOrderState;

  @NonNull
  public final AppCompatTextView textViewOrderStateTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelayPayment;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvSection1Payment;

  @NonNull
  public final TextView tvWonPriceJPY;

  @NonNull
  public final TextView tvWonQuantity;

  @NonNull
  public final ConstraintLayout viewDirectlyPack;

  /**
   * A nested binding, not a view: the included layout's children are reached as fields of this
   * object, and its root comes from its own getRoot.
   */
  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBidedCreateShipOrder;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ViewPaymentCategoryBinding viewPaymentAction;

  @NonNull
  public final ViewPaymentMethodChoiceBinding viewPaymentMethodChoice;

  /**
   * Only stores the references. Every lookup and null check has already passed in bind before this
   * runs, so no argument reaches here null.
   */
  private ActivityCreateBidingOrderDetailOnWaitingPaymentBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppCompatButton buttonDirectlyPack, @NonNull LinearLayout llCalculation,
      @NonNull LinearLayout llPayDelay, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textViewDeliverMethodTitle,
      @NonNull AppCompatTextView textViewDirectlyPack,
      @NonNull AppCompatTextView textViewNormalDeliverMethod,
      @NonNull AppCompatTextView textViewOrderState,
      @NonNull AppCompatTextView textViewOrderStateTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvDelayPayment, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvSection1Payment, @NonNull TextView tvWonPriceJPY,
      @NonNull TextView tvWonQuantity, @NonNull ConstraintLayout viewDirectlyPack,
      @NonNull ItemBidedCreateshiporderBinding viewItemBidedCreateShipOrder,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ViewPaymentCategoryBinding viewPaymentAction,
      @NonNull ViewPaymentMethodChoiceBinding viewPaymentMethodChoice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDirectlyPack = buttonDirectlyPack;
    this.llCalculation = llCalculation;
    this.llPayDelay = llPayDelay;
    this.scrollView = scrollView;
    this.textViewDeliverMethodTitle = textViewDeliverMethodTitle;
    this.textViewDirectlyPack = textViewDirectlyPack;
    this.textViewNormalDeliverMethod = textViewNormalDeliverMethod;
    this.textViewOrderState = textViewOrderState;
    this.textViewOrderStateTitle = textViewOrderStateTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvDelayPayment = tvDelayPayment;
    this.tvExchangeRate = tvExchangeRate;
    this.tvSection1Payment = tvSection1Payment;
    this.tvWonPriceJPY = tvWonPriceJPY;
    this.tvWonQuantity = tvWonQuantity;
    this.viewDirectlyPack = viewDirectlyPack;
    this.viewItemBidedCreateShipOrder = viewItemBidedCreateShipOrder;
    this.viewLoading = viewLoading;
    this.viewPaymentAction = viewPaymentAction;
    this.viewPaymentMethodChoice = viewPaymentMethodChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was handed to bind, so an activity can pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailOnWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the tree is built detached, and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailOnWaitingPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach. The parent only
    // supplies layout parameters here, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_create_biding_order_detail_on_waiting_payment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a child is missing, bind throws, but the root has already
    // been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailOnWaitingPaymentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order the fields are declared. If both appBarLayout and toolbar are
    // missing, the message names appBarLayout, because that check comes first.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView by id, so a match can sit at any depth
      // rather than only among direct children.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonDirectlyPack;
      AppCompatButton buttonDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDirectlyPack == null) {
        break missingId;
      }

      id = R.id.llCalculation;
      LinearLayout llCalculation = ViewBindings.findChildViewById(rootView, id);
      if (llCalculation == null) {
        break missingId;
      }

      id = R.id.llPayDelay;
      LinearLayout llPayDelay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.textViewNormalDeliverMethod;
      AppCompatTextView textViewNormalDeliverMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewNormalDeliverMethod == null) {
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

      id = R.id.tvDelayPayment;
      TextView tvDelayPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPayment == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvSection1Payment;
      TextView tvSection1Payment = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1Payment == null) {
        break missingId;
      }

      id = R.id.tvWonPriceJPY;
      TextView tvWonPriceJPY = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPriceJPY == null) {
        break missingId;
      }

      id = R.id.tvWonQuantity;
      TextView tvWonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvWonQuantity == null) {
        break missingId;
      }

      id = R.id.viewDirectlyPack;
      ConstraintLayout viewDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectlyPack == null) {
        break missingId;
      }

      id = R.id.viewItemBidedCreateShipOrder;
      // Found as a plain View, because only the included layout's binding knows what its children
      // are.
      View viewItemBidedCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBidedCreateShipOrder == null) {
        break missingId;
      }
      // Runs before the next lookup, so a failure inside this nested bind stops the method before
      // viewLoading or any later child is checked.
      ItemBidedCreateshiporderBinding binding_viewItemBidedCreateShipOrder = ItemBidedCreateshiporderBinding.bind(viewItemBidedCreateShipOrder);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewPaymentAction;
      View viewPaymentAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentAction == null) {
        break missingId;
      }
      ViewPaymentCategoryBinding binding_viewPaymentAction = ViewPaymentCategoryBinding.bind(viewPaymentAction);

      id = R.id.viewPaymentMethodChoice;
      View viewPaymentMethodChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethodChoice == null) {
        break missingId;
      }
      ViewPaymentMethodChoiceBinding binding_viewPaymentMethodChoice = ViewPaymentMethodChoiceBinding.bind(viewPaymentMethodChoice);

      // All 22 children have been found by this point. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCreateBidingOrderDetailOnWaitingPaymentBinding((ConstraintLayout) rootView,
          appBarLayout, buttonDirectlyPack, llCalculation, llPayDelay, scrollView,
          textViewDeliverMethodTitle, textViewDirectlyPack, textViewNormalDeliverMethod,
          textViewOrderState, textViewOrderStateTitle, textViewTitle, toolbar, tvDelayPayment,
          tvExchangeRate, tvSection1Payment, tvWonPriceJPY, tvWonQuantity, viewDirectlyPack,
          binding_viewItemBidedCreateShipOrder, binding_viewLoading, binding_viewPaymentAction,
          binding_viewPaymentMethodChoice);
    }
    // Reached only by a break, with id holding the child that was not found. getResourceName gives
    // a name such as "com.pelredor.tpe:id/toolbar", so the message is readable. An id unknown to
    // these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception means the layout does not match this binding. The caller gets no partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_create_biding_order_detail layout, so callers
 * don't repeat id lookups. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout and hands its root to bind; bind can also be called on a view that is
 * already inflated. bind looks up each required id in a fixed order and wraps four included
 * sub-layouts in their own binding objects. Only after every lookup succeeds does it call the
 * private constructor, which stores the references in final fields. A missing id ends binding with
 * a NullPointerException that names the resource, so no partly filled binding is ever returned.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Immutable holder: every field is final and is set once by the constructor, and bind is the only
 * code shown that calls it. Fields marked NonNull rely on bind having rejected any null lookup
 * before construction.
 */
public final class ActivityCreateBidingOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox checkboxDirectlyPack;

  @NonNull
  public final ImageView ivDelayPayment;

  @NonNull
  public final ImageView listleftarrow;

  @NonNull
  public final LinearLayout llCalculation;

  @NonNull
  public final LinearLayout llCaseRoot;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final RelativeLayout rvService;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textViewDelayPaymentIsOver;

  @NonNull
  public final AppCompatTextView textViewDirectlyPackDescription;

  @NonNull
  public final AppCompatTextView textViewDirectlyPackTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseChoose;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvDeliverMethods;

  @NonNull
  public final TextView tvDeliverMethodsTips;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvSection1Payment;

  @NonNull
  public final TextView tvWonPriceJPY;

  @NonNull
  public final TextView tvWonQuantity;

  @NonNull
  public final ConstraintLayout viewDirectlyPack;

  @NonNull
  public final View viewDirectlyPackOnClick;

  /**
   * Included sub-layout exposed as its own binding rather than as a raw View, so its inner views
   * are reached through this object's fields.
   */
  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBidedCreateShipOrder;

  /**
   * Another included sub-layout, bound by CommonLoadingBinding.bind during bind.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ViewPaymentCategoryBinding viewPaymentAction;

  @NonNull
  public final ViewPaymentMethodChoiceBinding viewPaymentMethodChoice;

  /**
   * Same reference as the private rootView, exposed publicly under the layout's own id.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private so that instances come only from bind, after all lookups have passed. The arguments
   * follow the field order one for one, and the body only assigns them.
   */
  private ActivityCreateBidingOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox checkboxDirectlyPack,
      @NonNull ImageView ivDelayPayment, @NonNull ImageView listleftarrow,
      @NonNull LinearLayout llCalculation, @NonNull LinearLayout llCaseRoot,
      @NonNull LinearLayout llPayDelay, @NonNull RelativeLayout rvService,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView textViewDelayPaymentIsOver,
      @NonNull AppCompatTextView textViewDirectlyPackDescription,
      @NonNull AppCompatTextView textViewDirectlyPackTitle, @NonNull TextView textViewTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvCaseChoose, @NonNull TextView tvCaseTitle,
      @NonNull TextView tvDeclare, @NonNull TextView tvDeliverMethods,
      @NonNull TextView tvDeliverMethodsTips, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvGuide, @NonNull TextView tvSection1Payment,
      @NonNull TextView tvWonPriceJPY, @NonNull TextView tvWonQuantity,
      @NonNull ConstraintLayout viewDirectlyPack, @NonNull View viewDirectlyPackOnClick,
      @NonNull ItemBidedCreateshiporderBinding viewItemBidedCreateShipOrder,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ViewPaymentCategoryBinding viewPaymentAction,
      @NonNull ViewPaymentMethodChoiceBinding viewPaymentMethodChoice,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkboxDirectlyPack = checkboxDirectlyPack;
    this.ivDelayPayment = ivDelayPayment;
    this.listleftarrow = listleftarrow;
    this.llCalculation = llCalculation;
    this.llCaseRoot = llCaseRoot;
    this.llPayDelay = llPayDelay;
    this.rvService = rvService;
    this.scrollView = scrollView;
    this.textViewDelayPaymentIsOver = textViewDelayPaymentIsOver;
    this.textViewDirectlyPackDescription = textViewDirectlyPackDescription;
    this.textViewDirectlyPackTitle = textViewDirectlyPackTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvCaseChoose = tvCaseChoose;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDeclare = tvDeclare;
    this.tvDeliverMethods = tvDeliverMethods;
    this.tvDeliverMethodsTips = tvDeliverMethodsTips;
    this.tvExchangeRate = tvExchangeRate;
    this.tvGuide = tvGuide;
    this.tvSection1Payment = tvSection1Payment;
    this.tvWonPriceJPY = tvWonPriceJPY;
    this.tvWonQuantity = tvWonQuantity;
    this.viewDirectlyPack = viewDirectlyPack;
    this.viewDirectlyPackOnClick = viewDirectlyPackOnClick;
    this.viewItemBidedCreateShipOrder = viewItemBidedCreateShipOrder;
    this.viewLoading = viewLoading;
    this.viewPaymentAction = viewPaymentAction;
    this.viewPaymentMethodChoice = viewPaymentMethodChoice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches by hand afterwards. When
    // parent is non-null, LayoutInflater can still use it to build the root's layout params. When
    // attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_create_biding_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root either way, so attaching first does not change which views
    // are found.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBidingOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before each lookup. After a break it
    // still holds the id that failed, and the code after the block uses it for the error message.
    int id;
    // A labelled block used as a single exit for failures: each break jumps past the return to the
    // exception code at the end. Lookup order matters only when several ids are missing, because
    // the first one in this order is reported.
    missingId: {
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches the descendants of rootView. The generic result is
      // assigned straight to the declared type, so a view of a different class under this id would
      // fail with ClassCastException here, not with the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.checkboxDirectlyPack;
      CheckBox checkboxDirectlyPack = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDirectlyPack == null) {
        // Example: if checkboxDirectlyPack is absent, id is still R.id.checkboxDirectlyPack at
        // this break, so the message names that view and no later lookups run.
        break missingId;
      }

      id = R.id.ivDelayPayment;
      ImageView ivDelayPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivDelayPayment == null) {
        break missingId;
      }

      id = R.id.listleftarrow;
      ImageView listleftarrow = ViewBindings.findChildViewById(rootView, id);
      if (listleftarrow == null) {
        break missingId;
      }

      id = R.id.llCalculation;
      LinearLayout llCalculation = ViewBindings.findChildViewById(rootView, id);
      if (llCalculation == null) {
        break missingId;
      }

      id = R.id.llCaseRoot;
      LinearLayout llCaseRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCaseRoot == null) {
        break missingId;
      }

      id = R.id.llPayDelay;
      LinearLayout llPayDelay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelay == null) {
        break missingId;
      }

      id = R.id.rvService;
      RelativeLayout rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewDelayPaymentIsOver;
      AppCompatTextView textViewDelayPaymentIsOver = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelayPaymentIsOver == null) {
        break missingId;
      }

      id = R.id.textViewDirectlyPackDescription;
      AppCompatTextView textViewDirectlyPackDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectlyPackDescription == null) {
        break missingId;
      }

      id = R.id.textViewDirectlyPackTitle;
      AppCompatTextView textViewDirectlyPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDirectlyPackTitle == null) {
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

      id = R.id.tvCaseChoose;
      TextView tvCaseChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseChoose == null) {
        break missingId;
      }

      id = R.id.tvCaseTitle;
      TextView tvCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      TextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvDeliverMethods;
      TextView tvDeliverMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMethods == null) {
        break missingId;
      }

      id = R.id.tvDeliverMethodsTips;
      TextView tvDeliverMethodsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMethodsTips == null) {
        break missingId;
      }

      id = R.id.tvExchangeRate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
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

      id = R.id.viewDirectlyPackOnClick;
      View viewDirectlyPackOnClick = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectlyPackOnClick == null) {
        break missingId;
      }

      id = R.id.viewItemBidedCreateShipOrder;
      // Included layouts are first found as plain Views by their include id, and the result is
      // checked for null before it is wrapped.
      View viewItemBidedCreateShipOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBidedCreateShipOrder == null) {
        break missingId;
      }
      // The nested bind does its own lookups and can throw its own missing-view exception. That
      // escapes this method directly, because the throw is not a break out of missingId.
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

      // The unchecked cast requires the layout root to be a ConstraintLayout; any other root type
      // throws ClassCastException here, not the missing-id exception.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only when all lookups succeed. The root is cast again for the rootView parameter,
      // so both root fields refer to one object.
      return new ActivityCreateBidingOrderDetailBinding((ConstraintLayout) rootView, appBarLayout,
          checkboxDirectlyPack, ivDelayPayment, listleftarrow, llCalculation, llCaseRoot,
          llPayDelay, rvService, scrollView, textViewDelayPaymentIsOver,
          textViewDirectlyPackDescription, textViewDirectlyPackTitle, textViewTitle, toolbar,
          tvCaseChoose, tvCaseTitle, tvDeclare, tvDeliverMethods, tvDeliverMethodsTips,
          tvExchangeRate, tvGuide, tvSection1Payment, tvWonPriceJPY, tvWonQuantity,
          viewDirectlyPack, viewDirectlyPackOnClick, binding_viewItemBidedCreateShipOrder,
          binding_viewLoading, binding_viewPaymentAction, binding_viewPaymentMethodChoice,
          viewRoot);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName turns it into the
    // full package:type/entry name, for example a string ending in id/toolbar, which is more
    // readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to mark a required, non-null view that could not be found.
    // concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_auction_detail_order layout to typed, final fields, so callers
 * can reach them without looking them up. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by resource ID in a fixed order, wraps three included
 * sub-layouts in their own binding objects, and hands everything to the private constructor. If
 * any lookup returns null, it throws instead of building a partly filled object. The instance
 * holds only these references, and getRoot returns the layout's top-level ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per bound view, each assigned once in the constructor and marked non-null;
 * that annotation holds because bind refuses to construct an instance when any view is missing.
 */
public final class ActivityAuctionDetailOrderBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; it is the same object as viewRoot,
   * since both come from the rootView passed to bind.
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
  public final LinearLayout llCaseContainer;

  @NonNull
  public final LinearLayout llCaseTitleLayout;

  @NonNull
  public final LinearLayout llPayDelay;

  @NonNull
  public final RecyclerView recyclerViewTransportTrackingOnSellerByNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView textViewDeliverMethodTitle;

  @NonNull
  public final AppCompatTextView textViewDirectlyPack;

  @NonNull
  public final AppCompatTextView textViewNormalDeliverMethod;

  @NonNull
  public final AppCompatTextView textViewPaymentMethod;

  @NonNull
  public final AppCompatTextView textViewPaymentMethodDescriptionOnZeroCard;

  @NonNull
  public final AppCompatTextView textViewPaymentMethodTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTransportTrackingOnSellerByNumber;

  @NonNull
  public final TextView textViewTransportTrackingOnSellerByTitle;

  @NonNull
  public final TextView textViewTransportTrackingOnSellerByTitleValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCaseTitle;

  @NonNull
  public final TextView tvDeclare;

  @NonNull
  public final TextView tvDelayPayment;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvSection1Payment;

  @NonNull
  public final TextView tvSection1PaymentTop;

  @NonNull
  public final TextView tvShipOrderNum;

  @NonNull
  public final TextView tvWonPrice;

  @NonNull
  public final TextView tvWonQuantity;

  @NonNull
  public final ConstraintLayout viewDirectlyPack;

  /**
   * Holds the binding for the included error layout rather than the raw view with ID viewError;
   * bind builds this wrapper from that view before constructing this object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Wrapper binding for the included ship-order item layout, built in bind from the view with ID
   * viewItemBidedCreateShiporder.
   */
  @NonNull
  public final ItemBidedCreateshiporderBinding viewItemBidedCreateShiporder;

  /**
   * Wrapper binding for the included loading layout, built in bind from the view with ID
   * viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewPaymentMethod;

  /**
   * Public alias of rootView; bind fills it by casting the root rather than by a child lookup, so
   * this field never triggers the missing-ID error.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSeller;

  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSellerByNumber;

  @NonNull
  public final ConstraintLayout viewTransportTrackingOnSellerByTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's final constructor call: many
   * neighbours share a type, so a swap would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityAuctionDetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonDirectlyPack,
      @NonNull LinearLayout llCalculation, @NonNull LinearLayout llCaseContainer,
      @NonNull LinearLayout llCaseTitleLayout, @NonNull LinearLayout llPayDelay,
      @NonNull RecyclerView recyclerViewTransportTrackingOnSellerByNumber,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView textViewDeliverMethodTitle,
      @NonNull AppCompatTextView textViewDirectlyPack,
      @NonNull AppCompatTextView textViewNormalDeliverMethod,
      @NonNull AppCompatTextView textViewPaymentMethod,
      @NonNull AppCompatTextView textViewPaymentMethodDescriptionOnZeroCard,
      @NonNull AppCompatTextView textViewPaymentMethodTitle, @NonNull TextView textViewTitle,
      @NonNull TextView textViewTransportTrackingOnSellerByNumber,
      @NonNull TextView textViewTransportTrackingOnSellerByTitle,
      @NonNull TextView textViewTransportTrackingOnSellerByTitleValue, @NonNull Toolbar toolbar,
      @NonNull TextView tvCaseTitle, @NonNull TextView tvDeclare, @NonNull TextView tvDelayPayment,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvSection1Payment,
      @NonNull TextView tvSection1PaymentTop, @NonNull TextView tvShipOrderNum,
      @NonNull TextView tvWonPrice, @NonNull TextView tvWonQuantity,
      @NonNull ConstraintLayout viewDirectlyPack, @NonNull CommonApiErrorBinding viewError,
      @NonNull ItemBidedCreateshiporderBinding viewItemBidedCreateShiporder,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewPaymentMethod,
      @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewTransportTrackingOnSeller,
      @NonNull ConstraintLayout viewTransportTrackingOnSellerByNumber,
      @NonNull ConstraintLayout viewTransportTrackingOnSellerByTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDirectlyPack = buttonDirectlyPack;
    this.llCalculation = llCalculation;
    this.llCaseContainer = llCaseContainer;
    this.llCaseTitleLayout = llCaseTitleLayout;
    this.llPayDelay = llPayDelay;
    this.recyclerViewTransportTrackingOnSellerByNumber = recyclerViewTransportTrackingOnSellerByNumber;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewDeliverMethodTitle = textViewDeliverMethodTitle;
    this.textViewDirectlyPack = textViewDirectlyPack;
    this.textViewNormalDeliverMethod = textViewNormalDeliverMethod;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPaymentMethodDescriptionOnZeroCard = textViewPaymentMethodDescriptionOnZeroCard;
    this.textViewPaymentMethodTitle = textViewPaymentMethodTitle;
    this.textViewTitle = textViewTitle;
    this.textViewTransportTrackingOnSellerByNumber = textViewTransportTrackingOnSellerByNumber;
    this.textViewTransportTrackingOnSellerByTitle = textViewTransportTrackingOnSellerByTitle;
    this.textViewTransportTrackingOnSellerByTitleValue = textViewTransportTrackingOnSellerByTitleValue;
    this.toolbar = toolbar;
    this.tvCaseTitle = tvCaseTitle;
    this.tvDeclare = tvDeclare;
    this.tvDelayPayment = tvDelayPayment;
    this.tvExchangeRate = tvExchangeRate;
    this.tvSection1Payment = tvSection1Payment;
    this.tvSection1PaymentTop = tvSection1PaymentTop;
    this.tvShipOrderNum = tvShipOrderNum;
    this.tvWonPrice = tvWonPrice;
    this.tvWonQuantity = tvWonQuantity;
    this.viewDirectlyPack = viewDirectlyPack;
    this.viewError = viewError;
    this.viewItemBidedCreateShiporder = viewItemBidedCreateShiporder;
    this.viewLoading = viewLoading;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewRoot = viewRoot;
    this.viewTransportTrackingOnSeller = viewTransportTrackingOnSeller;
    this.viewTransportTrackingOnSellerByNumber = viewTransportTrackingOnSellerByNumber;
    this.viewTransportTrackingOnSellerByTitle = viewTransportTrackingOnSellerByTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAuctionDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, LayoutInflater has no parent from which to build
    // LayoutParams for the root, so the root's layout_ attributes are not turned into LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build LayoutParams for the root, but always passes false
    // for attaching. With attachToRoot true, inflate would return the parent instead of the
    // layout's root, and bind needs the layout's root to search.
    View root = inflater.inflate(R.layout.activity_auction_detail_order, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but bind searches only beneath root, so attaching first
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Walks the required IDs in declaration order, storing each ID in id before its lookup. A null
   * result breaks out of the labeled block with id still naming the absent view, and the code
   * after the block turns that ID into an exception. Example: if llCalculation is missing, the
   * lookups for appBarLayout and buttonDirectlyPack succeed, id is R.id.llCalculation when the
   * break happens, and the message names that resource rather than any later one.
   */
  @NonNull
  public static ActivityAuctionDetailOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Reaching the end of this block means every lookup succeeded and the method returns; control
    // gets past the block only through break missingId.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared type, so a view of another class under the same
      // ID fails with ClassCastException rather than taking the missing-ID path.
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

      id = R.id.llCaseContainer;
      LinearLayout llCaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCaseContainer == null) {
        break missingId;
      }

      id = R.id.llCaseTitleLayout;
      LinearLayout llCaseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCaseTitleLayout == null) {
        break missingId;
      }

      id = R.id.llPayDelay;
      LinearLayout llPayDelay = ViewBindings.findChildViewById(rootView, id);
      if (llPayDelay == null) {
        break missingId;
      }

      id = R.id.recyclerViewTransportTrackingOnSellerByNumber;
      RecyclerView recyclerViewTransportTrackingOnSellerByNumber = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransportTrackingOnSellerByNumber == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      id = R.id.textViewPaymentMethod;
      AppCompatTextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodDescriptionOnZeroCard;
      AppCompatTextView textViewPaymentMethodDescriptionOnZeroCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodDescriptionOnZeroCard == null) {
        break missingId;
      }

      id = R.id.textViewPaymentMethodTitle;
      AppCompatTextView textViewPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransportTrackingOnSellerByNumber;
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

      id = R.id.tvSection1PaymentTop;
      TextView tvSection1PaymentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSection1PaymentTop == null) {
        break missingId;
      }

      id = R.id.tvShipOrderNum;
      TextView tvShipOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShipOrderNum == null) {
        break missingId;
      }

      id = R.id.tvWonPrice;
      TextView tvWonPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWonPrice == null) {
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

      id = R.id.viewError;
      // Included layouts are found as plain View first, because only their binding wrapper, not
      // the raw view, is passed to the constructor.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The wrapper is built right after the null check, before the remaining lookups; if a later
      // ID turns out missing, this wrapper is dropped along with everything else and the exception
      // is thrown.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewItemBidedCreateShiporder;
      View viewItemBidedCreateShiporder = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBidedCreateShiporder == null) {
        break missingId;
      }
      ItemBidedCreateshiporderBinding binding_viewItemBidedCreateShiporder = ItemBidedCreateshiporderBinding.bind(viewItemBidedCreateShiporder);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewPaymentMethod;
      ConstraintLayout viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      // viewRoot needs no lookup because it is the root itself. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, and no null check is made for it.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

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

      id = R.id.viewTransportTrackingOnSellerByTitle;
      ConstraintLayout viewTransportTrackingOnSellerByTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTransportTrackingOnSellerByTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list; the root is cast again here for
      // the private rootView field.
      return new ActivityAuctionDetailOrderBinding((ConstraintLayout) rootView, appBarLayout,
          buttonDirectlyPack, llCalculation, llCaseContainer, llCaseTitleLayout, llPayDelay,
          recyclerViewTransportTrackingOnSellerByNumber, scrollView, swipeRefreshLayout,
          textViewDeliverMethodTitle, textViewDirectlyPack, textViewNormalDeliverMethod,
          textViewPaymentMethod, textViewPaymentMethodDescriptionOnZeroCard,
          textViewPaymentMethodTitle, textViewTitle, textViewTransportTrackingOnSellerByNumber,
          textViewTransportTrackingOnSellerByTitle, textViewTransportTrackingOnSellerByTitleValue,
          toolbar, tvCaseTitle, tvDeclare, tvDelayPayment, tvExchangeRate, tvSection1Payment,
          tvSection1PaymentTop, tvShipOrderNum, tvWonPrice, tvWonQuantity, viewDirectlyPack,
          binding_viewError, binding_viewItemBidedCreateShiporder, binding_viewLoading,
          viewPaymentMethod, viewRoot, viewTransportTrackingOnSeller,
          viewTransportTrackingOnSellerByNumber, viewTransportTrackingOnSellerByTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned, so a caller never receives an object with unset
    // view fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

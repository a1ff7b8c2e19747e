/*
 * Binds the views of the fragment_refund_operation layout to typed fields so callers can reach
 * them without their own id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each required child id in a fixed order, wraps the loading child in a
 * CommonLoadingBinding, and only then builds an instance through the private constructor. If any
 * lookup fails, bind throws a NullPointerException naming the first missing id, so no field is
 * left holding a view that was not found. Instances keep no state beyond the references they are
 * given, and getRoot returns the root that was passed to bind.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance
 * and every field is assigned exactly once, at construction.
 */
public final class FragmentRefundOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout. bind casts the view it receives to this type, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field has the same name as the layout id it was found under in bind; for example,
   * buttonConfirm comes from R.id.buttonConfirm.
   */
  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final CheckBox checkBoxRememberRefundBankInformation;

  @NonNull
  public final AppCompatEditText editTexBankAccount;

  @NonNull
  public final AppCompatEditText editTexBankBranch;

  @NonNull
  public final AppCompatEditText editTexBankName;

  @NonNull
  public final AppCompatEditText editTexBankOwner;

  @NonNull
  public final AppCompatEditText editTexRefundPrice;

  @NonNull
  public final AppCompatEditText editTexRefundReasonOfOtherReason;

  @NonNull
  public final AppCompatTextView textViewAccountBalance;

  @NonNull
  public final AppCompatTextView textViewAccountBalanceByApplyRefunding;

  @NonNull
  public final AppCompatTextView textViewAccountBalanceByApplyRefundingTitle;

  @NonNull
  public final AppCompatTextView textViewAccountBalanceTitle;

  @NonNull
  public final AppCompatTextView textViewApplyRefundDate;

  @NonNull
  public final AppCompatTextView textViewBankAccountTitle;

  @NonNull
  public final AppCompatTextView textViewBankBranchTitle;

  @NonNull
  public final AppCompatTextView textViewBankNameTitle;

  @NonNull
  public final AppCompatTextView textViewBankOwnerTitle;

  @NonNull
  public final AppCompatTextView textViewRefundPriceTitle;

  @NonNull
  public final AppCompatTextView textViewRefundReason;

  @NonNull
  public final AppCompatTextView textViewRefundReasonTitle;

  @NonNull
  public final AppCompatTextView textViewRefundableAmount;

  @NonNull
  public final AppCompatTextView textViewRefundableAmountTitle;

  @NonNull
  public final AppCompatTextView textViewWaitingRefundAmountByApplyRefunding;

  @NonNull
  public final AppCompatTextView textViewWaitingRefundAmountByApplyRefundingTitle;

  @NonNull
  public final ConstraintLayout viewAccount;

  @NonNull
  public final ConstraintLayout viewAccountByApplyRefunding;

  @NonNull
  public final ConstraintLayout viewApplyRefund;

  /**
   * Despite its view prefix, this is held as an AppCompatTextView, not a ConstraintLayout like the
   * other view-prefixed fields. bind casts the found view to this type, so a layout using another
   * class here throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView viewApplyRefundDescription;

  @NonNull
  public final ConstraintLayout viewApplyRefunding;

  @NonNull
  public final ConstraintLayout viewBottom;

  /**
   * Holds a CommonLoadingBinding, not a View. bind finds the child with id viewLoading and wraps
   * it, so the loading views are reached through that nested binding.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewRefundData;

  @NonNull
  public final ConstraintLayout viewTopByApplyRefunding;

  /**
   * Only stores references and does no lookups or checks of its own, so the non-null guarantee
   * rests on bind, its sole caller. Arguments must keep this order: many share a type, so a
   * swapped pair would still compile but bind the wrong views.
   */
  private FragmentRefundOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull CheckBox checkBoxRememberRefundBankInformation,
      @NonNull AppCompatEditText editTexBankAccount, @NonNull AppCompatEditText editTexBankBranch,
      @NonNull AppCompatEditText editTexBankName, @NonNull AppCompatEditText editTexBankOwner,
      @NonNull AppCompatEditText editTexRefundPrice,
      @NonNull AppCompatEditText editTexRefundReasonOfOtherReason,
      @NonNull AppCompatTextView textViewAccountBalance,
      @NonNull AppCompatTextView textViewAccountBalanceByApplyRefunding,
      @NonNull AppCompatTextView textViewAccountBalanceByApplyRefundingTitle,
      @NonNull AppCompatTextView textViewAccountBalanceTitle,
      @NonNull AppCompatTextView textViewApplyRefundDate,
      @NonNull AppCompatTextView textViewBankAccountTitle,
      @NonNull AppCompatTextView textViewBankBranchTitle,
      @NonNull AppCompatTextView textViewBankNameTitle,
      @NonNull AppCompatTextView textViewBankOwnerTitle,
      @NonNull AppCompatTextView textViewRefundPriceTitle,
      @NonNull AppCompatTextView textViewRefundReason,
      @NonNull AppCompatTextView textViewRefundReasonTitle,
      @NonNull AppCompatTextView textViewRefundableAmount,
      @NonNull AppCompatTextView textViewRefundableAmountTitle,
      @NonNull AppCompatTextView textViewWaitingRefundAmountByApplyRefunding,
      @NonNull AppCompatTextView textViewWaitingRefundAmountByApplyRefundingTitle,
      @NonNull ConstraintLayout viewAccount, @NonNull ConstraintLayout viewAccountByApplyRefunding,
      @NonNull ConstraintLayout viewApplyRefund,
      @NonNull AppCompatTextView viewApplyRefundDescription,
      @NonNull ConstraintLayout viewApplyRefunding, @NonNull ConstraintLayout viewBottom,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewRefundData,
      @NonNull ConstraintLayout viewTopByApplyRefunding) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.checkBoxRememberRefundBankInformation = checkBoxRememberRefundBankInformation;
    this.editTexBankAccount = editTexBankAccount;
    this.editTexBankBranch = editTexBankBranch;
    this.editTexBankName = editTexBankName;
    this.editTexBankOwner = editTexBankOwner;
    this.editTexRefundPrice = editTexRefundPrice;
    this.editTexRefundReasonOfOtherReason = editTexRefundReasonOfOtherReason;
    this.textViewAccountBalance = textViewAccountBalance;
    this.textViewAccountBalanceByApplyRefunding = textViewAccountBalanceByApplyRefunding;
    this.textViewAccountBalanceByApplyRefundingTitle = textViewAccountBalanceByApplyRefundingTitle;
    this.textViewAccountBalanceTitle = textViewAccountBalanceTitle;
    this.textViewApplyRefundDate = textViewApplyRefundDate;
    this.textViewBankAccountTitle = textViewBankAccountTitle;
    this.textViewBankBranchTitle = textViewBankBranchTitle;
    this.textViewBankNameTitle = textViewBankNameTitle;
    this.textViewBankOwnerTitle = textViewBankOwnerTitle;
    this.textViewRefundPriceTitle = textViewRefundPriceTitle;
    this.textViewRefundReason = textViewRefundReason;
    this.textViewRefundReasonTitle = textViewRefundReasonTitle;
    this.textViewRefundableAmount = textViewRefundableAmount;
    this.textViewRefundableAmountTitle = textViewRefundableAmountTitle;
    this.textViewWaitingRefundAmountByApplyRefunding = textViewWaitingRefundAmountByApplyRefunding;
    this.textViewWaitingRefundAmountByApplyRefundingTitle = textViewWaitingRefundAmountByApplyRefundingTitle;
    this.viewAccount = viewAccount;
    this.viewAccountByApplyRefunding = viewAccountByApplyRefunding;
    this.viewApplyRefund = viewApplyRefund;
    this.viewApplyRefundDescription = viewApplyRefundDescription;
    this.viewApplyRefunding = viewApplyRefunding;
    this.viewBottom = viewBottom;
    this.viewLoading = viewLoading;
    this.viewRefundData = viewRefundData;
    this.viewTopByApplyRefunding = viewTopByApplyRefunding;
  }

  /**
   * Returns the root that was given to bind, unchanged, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater builds no layout params
   * for the root and nothing is attached.
   */
  @NonNull
  public static FragmentRefundOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so the parent is used only to build layout params for
    // the root. Attaching, if requested, is done afterwards by addView. That way bind receives the
    // inflated root itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_refund_operation, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate. Every lookup
   * searches within rootView through ViewBindings.findChildViewById, and a null result counts as a
   * missing view.
   */
  @NonNull
  public static FragmentRefundOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared throw below; the return
    // at the end of the block is the only normal exit.
    missingId: {
      // Lookups run in field order, and that order decides which id is reported when several are
      // missing. For example, if both editTexBankName and viewBottom are absent, the check for
      // editTexBankName breaks first and viewBottom is never looked up.
      id = R.id.buttonConfirm;
      // findChildViewById is generic, so the result is cast to AppCompatButton at this assignment.
      // A view of another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxRememberRefundBankInformation;
      CheckBox checkBoxRememberRefundBankInformation = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRememberRefundBankInformation == null) {
        break missingId;
      }

      id = R.id.editTexBankAccount;
      AppCompatEditText editTexBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTexBankAccount == null) {
        break missingId;
      }

      id = R.id.editTexBankBranch;
      AppCompatEditText editTexBankBranch = ViewBindings.findChildViewById(rootView, id);
      if (editTexBankBranch == null) {
        break missingId;
      }

      id = R.id.editTexBankName;
      AppCompatEditText editTexBankName = ViewBindings.findChildViewById(rootView, id);
      if (editTexBankName == null) {
        break missingId;
      }

      id = R.id.editTexBankOwner;
      AppCompatEditText editTexBankOwner = ViewBindings.findChildViewById(rootView, id);
      if (editTexBankOwner == null) {
        break missingId;
      }

      id = R.id.editTexRefundPrice;
      AppCompatEditText editTexRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTexRefundPrice == null) {
        break missingId;
      }

      id = R.id.editTexRefundReasonOfOtherReason;
      AppCompatEditText editTexRefundReasonOfOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (editTexRefundReasonOfOtherReason == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalance;
      AppCompatTextView textViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceByApplyRefunding;
      AppCompatTextView textViewAccountBalanceByApplyRefunding = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceByApplyRefunding == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceByApplyRefundingTitle;
      AppCompatTextView textViewAccountBalanceByApplyRefundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceByApplyRefundingTitle == null) {
        break missingId;
      }

      id = R.id.textViewAccountBalanceTitle;
      AppCompatTextView textViewAccountBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewApplyRefundDate;
      AppCompatTextView textViewApplyRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyRefundDate == null) {
        break missingId;
      }

      id = R.id.textViewBankAccountTitle;
      AppCompatTextView textViewBankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankAccountTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankBranchTitle;
      AppCompatTextView textViewBankBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankBranchTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankNameTitle;
      AppCompatTextView textViewBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankNameTitle == null) {
        break missingId;
      }

      id = R.id.textViewBankOwnerTitle;
      AppCompatTextView textViewBankOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankOwnerTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundPriceTitle;
      AppCompatTextView textViewRefundPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundReason;
      AppCompatTextView textViewRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundReason == null) {
        break missingId;
      }

      id = R.id.textViewRefundReasonTitle;
      AppCompatTextView textViewRefundReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundReasonTitle == null) {
        break missingId;
      }

      id = R.id.textViewRefundableAmount;
      AppCompatTextView textViewRefundableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundableAmount == null) {
        break missingId;
      }

      id = R.id.textViewRefundableAmountTitle;
      AppCompatTextView textViewRefundableAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefundableAmountTitle == null) {
        break missingId;
      }

      id = R.id.textViewWaitingRefundAmountByApplyRefunding;
      AppCompatTextView textViewWaitingRefundAmountByApplyRefunding = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitingRefundAmountByApplyRefunding == null) {
        break missingId;
      }

      id = R.id.textViewWaitingRefundAmountByApplyRefundingTitle;
      AppCompatTextView textViewWaitingRefundAmountByApplyRefundingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitingRefundAmountByApplyRefundingTitle == null) {
        break missingId;
      }

      id = R.id.viewAccount;
      ConstraintLayout viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }

      id = R.id.viewAccountByApplyRefunding;
      ConstraintLayout viewAccountByApplyRefunding = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountByApplyRefunding == null) {
        break missingId;
      }

      id = R.id.viewApplyRefund;
      ConstraintLayout viewApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyRefund == null) {
        break missingId;
      }

      id = R.id.viewApplyRefundDescription;
      AppCompatTextView viewApplyRefundDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyRefundDescription == null) {
        break missingId;
      }

      id = R.id.viewApplyRefunding;
      ConstraintLayout viewApplyRefunding = ViewBindings.findChildViewById(rootView, id);
      if (viewApplyRefunding == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // Looked up as a plain View, unlike the rest, because the field stores a binding built from
      // this view rather than the view itself.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Built as soon as the view is found, before the remaining lookups. If
      // CommonLoadingBinding.bind throws, that exception leaves this method before viewRefundData
      // and viewTopByApplyRefunding are checked.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewRefundData;
      ConstraintLayout viewRefundData = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundData == null) {
        break missingId;
      }

      id = R.id.viewTopByApplyRefunding;
      ConstraintLayout viewTopByApplyRefunding = ViewBindings.findChildViewById(rootView, id);
      if (viewTopByApplyRefunding == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. binding_viewLoading goes into the
      // viewLoading slot, and the cast of rootView is done only at this point, after all lookups.
      return new FragmentRefundOperationBinding((ConstraintLayout) rootView, buttonConfirm,
          checkBoxRememberRefundBankInformation, editTexBankAccount, editTexBankBranch,
          editTexBankName, editTexBankOwner, editTexRefundPrice, editTexRefundReasonOfOtherReason,
          textViewAccountBalance, textViewAccountBalanceByApplyRefunding,
          textViewAccountBalanceByApplyRefundingTitle, textViewAccountBalanceTitle,
          textViewApplyRefundDate, textViewBankAccountTitle, textViewBankBranchTitle,
          textViewBankNameTitle, textViewBankOwnerTitle, textViewRefundPriceTitle,
          textViewRefundReason, textViewRefundReasonTitle, textViewRefundableAmount,
          textViewRefundableAmountTitle, textViewWaitingRefundAmountByApplyRefunding,
          textViewWaitingRefundAmountByApplyRefundingTitle, viewAccount, viewAccountByApplyRefunding,
          viewApplyRefund, viewApplyRefundDescription, viewApplyRefunding, viewBottom, binding_viewLoading,
          viewRefundData, viewTopByApplyRefunding);
    }
    // getResourceName gives the full name, for example "com.pelredor.tpe:id/viewBottom". That
    // makes the message point at the exact view id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failing break, since nothing assigns it after a
    // break. Throwing here, instead of returning null, keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

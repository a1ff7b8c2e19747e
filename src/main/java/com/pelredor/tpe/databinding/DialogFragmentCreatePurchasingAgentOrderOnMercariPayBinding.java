/*
 * Binds a payment dialog layout and exposes each of its eighteen named views as a non-null public
 * final field, with the ConstraintLayout root returned by getRoot. The views are three buttons,
 * two images, a progress bar, six text views and six ConstraintLayout groups. The groups are named
 * for order confirmation, order creation in progress, order creation result and payment state. All
 * of them sit in one tree, so every one must exist in the layout whichever group is on screen.
 * Data flows one way: inflate produces the root, bind finds each child by ID, and the private
 * constructor stores them.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonConfirmCreateOrder;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatImageView imageViewOrderCreateState;

  /**
   * Declared as the platform ProgressBar rather than an AppCompat widget; this type must match the
   * view in the layout, or the assignment in bind fails.
   */
  @NonNull
  public final ProgressBar progressBarOrderCreateInProgress;

  @NonNull
  public final AppCompatTextView textViewDepiction;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewNote;

  @NonNull
  public final AppCompatTextView textViewOrderCreateInProgressDescription;

  @NonNull
  public final AppCompatTextView textViewOrderCreateInProgressTitle;

  @NonNull
  public final AppCompatTextView textViewOrderCreateState;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * These groups are required like every other field, so a layout that dropped one of them for
   * some screen state would make bind throw.
   */
  @NonNull
  public final ConstraintLayout viewOrderConfirm;

  @NonNull
  public final ConstraintLayout viewOrderCreateInProgress;

  @NonNull
  public final ConstraintLayout viewOrderCreateState;

  @NonNull
  public final ConstraintLayout viewPaymentState;

  /**
   * Takes nineteen arguments in the order bind passes them. Several share a type (six
   * ConstraintLayouts, six text views), so swapping two in either place still compiles but
   * silently wires one field to the wrong view.
   */
  private DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonConfirm, @NonNull AppCompatButton buttonConfirmCreateOrder,
      @NonNull AppCompatImageView imageViewLogo,
      @NonNull AppCompatImageView imageViewOrderCreateState,
      @NonNull ProgressBar progressBarOrderCreateInProgress,
      @NonNull AppCompatTextView textViewDepiction,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewNote,
      @NonNull AppCompatTextView textViewOrderCreateInProgressDescription,
      @NonNull AppCompatTextView textViewOrderCreateInProgressTitle,
      @NonNull AppCompatTextView textViewOrderCreateState,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewOrderConfirm,
      @NonNull ConstraintLayout viewOrderCreateInProgress,
      @NonNull ConstraintLayout viewOrderCreateState,
      @NonNull ConstraintLayout viewPaymentState) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.buttonConfirmCreateOrder = buttonConfirmCreateOrder;
    this.imageViewLogo = imageViewLogo;
    this.imageViewOrderCreateState = imageViewOrderCreateState;
    this.progressBarOrderCreateInProgress = progressBarOrderCreateInProgress;
    this.textViewDepiction = textViewDepiction;
    this.textViewDescription = textViewDescription;
    this.textViewNote = textViewNote;
    this.textViewOrderCreateInProgressDescription = textViewOrderCreateInProgressDescription;
    this.textViewOrderCreateInProgressTitle = textViewOrderCreateInProgressTitle;
    this.textViewOrderCreateState = textViewOrderCreateState;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewOrderConfirm = viewOrderConfirm;
    this.viewOrderCreateInProgress = viewOrderCreateInProgress;
    this.viewOrderCreateState = viewOrderCreateState;
    this.viewPaymentState = viewPaymentState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is the usual form for a dialog whose
    // window supplies the container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects; parent
    // only provides layout params unless attachToParent adds the root to it afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_create_purchasing_agent_order_on_mercari_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eighteen lookups run in field order, and id is reassigned before each one. A break
    // leaves id at the failing lookup. For example, if viewOrderCreateState is missing, sixteen
    // lookups have succeeded, viewPaymentState is never searched, and the exception names
    // viewOrderCreateState.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonConfirmCreateOrder;
      AppCompatButton buttonConfirmCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmCreateOrder == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewOrderCreateState;
      AppCompatImageView imageViewOrderCreateState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderCreateState == null) {
        break missingId;
      }

      id = R.id.progressBarOrderCreateInProgress;
      // findChildViewById is generic, so the cast to ProgressBar happens at this assignment; a
      // view of another type under this ID throws ClassCastException rather than breaking to the
      // missing-ID path.
      ProgressBar progressBarOrderCreateInProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOrderCreateInProgress == null) {
        break missingId;
      }

      id = R.id.textViewDepiction;
      AppCompatTextView textViewDepiction = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepiction == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      AppCompatTextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewOrderCreateInProgressDescription;
      AppCompatTextView textViewOrderCreateInProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCreateInProgressDescription == null) {
        break missingId;
      }

      id = R.id.textViewOrderCreateInProgressTitle;
      AppCompatTextView textViewOrderCreateInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCreateInProgressTitle == null) {
        break missingId;
      }

      id = R.id.textViewOrderCreateState;
      AppCompatTextView textViewOrderCreateState = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCreateState == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewOrderConfirm;
      ConstraintLayout viewOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderConfirm == null) {
        break missingId;
      }

      id = R.id.viewOrderCreateInProgress;
      ConstraintLayout viewOrderCreateInProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderCreateInProgress == null) {
        break missingId;
      }

      id = R.id.viewOrderCreateState;
      ConstraintLayout viewOrderCreateState = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderCreateState == null) {
        break missingId;
      }

      id = R.id.viewPaymentState;
      ConstraintLayout viewPaymentState = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentState == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast of rootView assumes the
      // layout root is a ConstraintLayout.
      return new DialogFragmentCreatePurchasingAgentOrderOnMercariPayBinding(
          (ConstraintLayout) rootView, buttonCancel, buttonConfirm, buttonConfirmCreateOrder,
          imageViewLogo, imageViewOrderCreateState, progressBarOrderCreateInProgress,
          textViewDepiction, textViewDescription, textViewNote,
          textViewOrderCreateInProgressDescription, textViewOrderCreateInProgressTitle,
          textViewOrderCreateState, viewAction, viewContent, viewOrderConfirm,
          viewOrderCreateInProgress, viewOrderCreateState, viewPaymentState);
    }
    // Only the first missing view is reported; any later missing ones show up one at a time as
    // each is added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

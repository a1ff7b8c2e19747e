/*
 * Gives typed access to the views of the bank ATM transfer item layout: a transfer button, title
 * and value text pairs for amount, creation date and limit date, two inner containers and a gap
 * view. Callers either inflate through one of the overloads or bind an existing view. Both paths
 * end in bind, which resolves ten child views one by one and constructs the binding only when
 * every one is found. Fields are set once in the private constructor and never change.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemBankAtmTransferBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAtmTransfer;

  @NonNull
  public final AppCompatTextView textViewTransferAmount;

  @NonNull
  public final AppCompatTextView textViewTransferAmountTitle;

  @NonNull
  public final AppCompatTextView textViewTransferCreateDate;

  @NonNull
  public final AppCompatTextView textViewTransferCreateDateTitle;

  @NonNull
  public final AppCompatTextView textViewTransferLimitDate;

  @NonNull
  public final AppCompatTextView textViewTransferLimitDateTitle;

  /**
   * Found among the root's descendants, so this is an inner container, not the root itself.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewGap;

  @NonNull
  public final ConstraintLayout viewTransferInfo;

  /**
   * Private so that instances are created only by bind after every lookup has succeeded. The
   * argument order in bind must match this list, since adjacent parameters share the
   * AppCompatTextView type and a swap would still compile.
   */
  private ItemBankAtmTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAtmTransfer,
      @NonNull AppCompatTextView textViewTransferAmount,
      @NonNull AppCompatTextView textViewTransferAmountTitle,
      @NonNull AppCompatTextView textViewTransferCreateDate,
      @NonNull AppCompatTextView textViewTransferCreateDateTitle,
      @NonNull AppCompatTextView textViewTransferLimitDate,
      @NonNull AppCompatTextView textViewTransferLimitDateTitle,
      @NonNull ConstraintLayout viewContent, @NonNull View viewGap,
      @NonNull ConstraintLayout viewTransferInfo) {
    this.rootView = rootView;
    this.buttonAtmTransfer = buttonAtmTransfer;
    this.textViewTransferAmount = textViewTransferAmount;
    this.textViewTransferAmountTitle = textViewTransferAmountTitle;
    this.textViewTransferCreateDate = textViewTransferCreateDate;
    this.textViewTransferCreateDateTitle = textViewTransferCreateDateTitle;
    this.textViewTransferLimitDate = textViewTransferLimitDate;
    this.textViewTransferLimitDateTitle = textViewTransferLimitDateTitle;
    this.viewContent = viewContent;
    this.viewGap = viewGap;
    this.viewTransferInfo = viewTransferInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankAtmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAtmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned root equal to the
    // inflated layout rather than the parent, which is what bind needs; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bank_atm_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAtmTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first missing ID. For instance, if the
    // layout lacks viewGap, the eight earlier views are found, id is left at R.id.viewGap, and
    // viewTransferInfo is never searched.
    missingId: {
      id = R.id.buttonAtmTransfer;
      AppCompatButton buttonAtmTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAtmTransfer == null) {
        break missingId;
      }

      id = R.id.textViewTransferAmount;
      AppCompatTextView textViewTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferAmount == null) {
        break missingId;
      }

      id = R.id.textViewTransferAmountTitle;
      AppCompatTextView textViewTransferAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferAmountTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransferCreateDate;
      AppCompatTextView textViewTransferCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferCreateDate == null) {
        break missingId;
      }

      id = R.id.textViewTransferCreateDateTitle;
      AppCompatTextView textViewTransferCreateDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferCreateDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewTransferLimitDate;
      AppCompatTextView textViewTransferLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferLimitDate == null) {
        break missingId;
      }

      id = R.id.textViewTransferLimitDateTitle;
      AppCompatTextView textViewTransferLimitDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransferLimitDateTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.viewTransferInfo;
      ConstraintLayout viewTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferInfo == null) {
        break missingId;
      }

      // Casts the root without checking; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new ItemBankAtmTransferBinding((ConstraintLayout) rootView, buttonAtmTransfer,
          textViewTransferAmount, textViewTransferAmountTitle, textViewTransferCreateDate,
          textViewTransferCreateDateTitle, textViewTransferLimitDate, textViewTransferLimitDateTitle,
          viewContent, viewGap, viewTransferInfo);
    }
    // Reached only via break, so id holds the missing view's ID; getResourceName resolves it to
    // the name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

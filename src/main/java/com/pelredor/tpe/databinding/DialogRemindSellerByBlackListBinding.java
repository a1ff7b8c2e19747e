/*
 * Binds the dialog_remind_seller_by_black_list layout to a holder object: a LinearLayout root
 * containing cancel and continue-trading buttons, title, description and memo text views, and a
 * ConstraintLayout action area. Either inflate overload inflates the layout, attaches it to the
 * parent only on request, then calls bind. bind finds the six required children by id in field
 * order and builds the holder only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id, so every public field of a built instance is
 * non-null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogRemindSellerByBlackListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonContinueTrading;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewMemo;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewAction;

  /**
   * Private, so the only way to obtain an instance is bind after all six lookups have succeeded.
   */
  private DialogRemindSellerByBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonContinueTrading,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewMemo,
      @NonNull AppCompatTextView textViewTitle, @NonNull ConstraintLayout viewAction) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinueTrading = buttonContinueTrading;
    this.textViewDescription = textViewDescription;
    this.textViewMemo = textViewMemo;
    this.textViewTitle = textViewTitle;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindSellerByBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindSellerByBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if any, just gives layout params, and the addView below
    // attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_remind_seller_by_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindSellerByBlackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so on a break id holds the first absent view;
    // with textViewMemo and viewAction both absent, textViewMemo is reported.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinueTrading;
      AppCompatButton buttonContinueTrading = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueTrading == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewMemo;
      AppCompatTextView textViewMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemo == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Reached only when all six views were found; the LinearLayout cast is the last check on the
      // tree.
      return new DialogRemindSellerByBlackListBinding((LinearLayout) rootView, buttonCancel,
          buttonContinueTrading, textViewDescription, textViewMemo, textViewTitle, viewAction);
    }
    // Converts the numeric id into its package:type/entry name so the failure message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

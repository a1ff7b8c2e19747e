/*
 * Binds the eight views of the fragment_transfer_bank_by_create_virtual_account layout, rooted at
 * a NestedScrollView, to final fields. inflate creates the tree and hands its root to bind. bind
 * looks up each id in order and either builds the binding or throws, naming the first id it could
 * not find. The fields cannot change after construction, and getRoot returns the root for the
 * caller to display.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentTransferBankByCreateVirtualAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAddDeposit;

  @NonNull
  public final AppCompatButton buttonNotDepositDataAddDeposit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewNotDepositData;

  @NonNull
  public final ConstraintLayout viewBankInfo;

  @NonNull
  public final ConstraintLayout viewHasDepositDataAction;

  @NonNull
  public final ConstraintLayout viewNotDepositDataAction;

  @NonNull
  public final WebView webViewDescription;

  /**
   * Private; reached only from bind after all eight lookups found a view, so every field is
   * non-null.
   */
  private FragmentTransferBankByCreateVirtualAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton buttonAddDeposit,
      @NonNull AppCompatButton buttonNotDepositDataAddDeposit, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textViewNotDepositData, @NonNull ConstraintLayout viewBankInfo,
      @NonNull ConstraintLayout viewHasDepositDataAction,
      @NonNull ConstraintLayout viewNotDepositDataAction, @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.buttonAddDeposit = buttonAddDeposit;
    this.buttonNotDepositDataAddDeposit = buttonNotDepositDataAddDeposit;
    this.recyclerView = recyclerView;
    this.textViewNotDepositData = textViewNotDepositData;
    this.viewBankInfo = viewBankInfo;
    this.viewHasDepositDataAction = viewHasDepositDataAction;
    this.viewNotDepositDataAction = viewNotDepositDataAction;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view bind received, already cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentTransferBankByCreateVirtualAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferBankByCreateVirtualAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; parent, if present, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_transfer_bank_by_create_virtual_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferBankByCreateVirtualAccountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.buttonAddDeposit;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      AppCompatButton buttonAddDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDeposit == null) {
        break missingId;
      }

      id = R.id.buttonNotDepositDataAddDeposit;
      AppCompatButton buttonNotDepositDataAddDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotDepositDataAddDeposit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewNotDepositData;
      AppCompatTextView textViewNotDepositData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotDepositData == null) {
        break missingId;
      }

      id = R.id.viewBankInfo;
      ConstraintLayout viewBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewBankInfo == null) {
        break missingId;
      }

      id = R.id.viewHasDepositDataAction;
      ConstraintLayout viewHasDepositDataAction = ViewBindings.findChildViewById(rootView, id);
      if (viewHasDepositDataAction == null) {
        break missingId;
      }

      id = R.id.viewNotDepositDataAction;
      ConstraintLayout viewNotDepositDataAction = ViewBindings.findChildViewById(rootView, id);
      if (viewNotDepositDataAction == null) {
        break missingId;
      }

      id = R.id.webViewDescription;
      // Even if only this last lookup fails, none of the seven views already found is kept;
      // control leaves the block and the method throws.
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      // Reached only when all eight ids resolved; the cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentTransferBankByCreateVirtualAccountBinding((NestedScrollView) rootView,
          buttonAddDeposit, buttonNotDepositDataAddDeposit, recyclerView, textViewNotDepositData,
          viewBankInfo, viewHasDepositDataAction, viewNotDepositDataAction, webViewDescription);
    }
    // id names the lookup that failed, for example R.id.viewBankInfo gives
    // "com.pelredor.tpe:id/viewBankInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

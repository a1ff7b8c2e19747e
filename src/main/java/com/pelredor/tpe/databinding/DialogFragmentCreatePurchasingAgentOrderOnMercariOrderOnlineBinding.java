/*
 * Holds typed references to nine views of an order-creation dialog layout: two buttons, a logo
 * image, three text views and three ConstraintLayout groups. A caller uses either inflate
 * overload, which passes the new root to bind, or calls bind on a root it already has. The
 * resulting object exposes the root through getRoot and the children through public final fields
 * that never change. bind checks the children in declaration order, and the first absent one ends
 * the lookup with an exception, so an instance exists only when all nine were found.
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

public final class DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonConfirmCreateOrder;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final AppCompatTextView textViewDepiction;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewNote;

  /**
   * These three containers are looked up by ID like the leaf views, so each must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewDescription;

  /**
   * Private, so every instance comes from bind, which has already checked all nine references for
   * null.
   */
  private DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonConfirmCreateOrder,
      @NonNull AppCompatImageView imageViewLogo, @NonNull AppCompatTextView textViewDepiction,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewNote,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewDescription) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirmCreateOrder = buttonConfirmCreateOrder;
    this.imageViewLogo = imageViewLogo;
    this.textViewDepiction = textViewDepiction;
    this.textViewDescription = textViewDescription;
    this.textViewNote = textViewNote;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewDescription = viewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and that root is what bind needs;
    // attaching is done by hand below. A true attachToParent with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.dialog_fragment_create_purchasing_agent_order_on_mercari_order_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, and a null result breaks out with id still set. For
    // example, if textViewNote is absent, the five lookups before it have succeeded and the three
    // after it never run.
    missingId: {
      id = R.id.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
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

      id = R.id.viewDescription;
      ConstraintLayout viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after every child was found.
      return new DialogFragmentCreatePurchasingAgentOrderOnMercariOrderOnlineBinding(
          (ConstraintLayout) rootView, buttonCancel, buttonConfirmCreateOrder, imageViewLogo,
          textViewDepiction, textViewDescription, textViewNote, viewAction, viewContent,
          viewDescription);
    }
    // The integer id is turned into its resource name only on this failure path, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

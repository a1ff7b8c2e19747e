/*
 * Binds the item_my_message layout, whose views are named for an admin side, a customer side and a
 * previous-date header, each with its own nested ConstraintLayouts, text views and arrow images.
 * The inflate overloads create the tree and always finish through bind. bind resolves all fifteen
 * child views before the constructor runs, so a holder either has every reference or is never
 * created. Callers reach the views through the public final fields and the root through getRoot.
 * Nothing here changes visibility or text; that is left entirely to the code holding the binding.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The admin half has both this image and an arrow, but the customer half has only an arrow. No
   * imageViewCustomer field exists, so code that treats the two halves symmetrically cannot mirror
   * this view.
   */
  @NonNull
  public final AppCompatImageView imageViewAdmin;

  @NonNull
  public final AppCompatImageView imageViewAdminArrow;

  @NonNull
  public final AppCompatImageView imageViewCustomerArrow;

  @NonNull
  public final AppCompatTextView textViewAdminMessage;

  @NonNull
  public final AppCompatTextView textViewAdminTime;

  @NonNull
  public final AppCompatTextView textViewCustomerMessage;

  @NonNull
  public final AppCompatTextView textViewCustomerTime;

  @NonNull
  public final AppCompatTextView textViewPreviousDate;

  /**
   * This is one of seven ConstraintLayout fields that are nested containers, not the root. bind
   * finds each one by ID anywhere below the root, however deeply it sits.
   */
  @NonNull
  public final ConstraintLayout viewAdmin;

  @NonNull
  public final ConstraintLayout viewAdminMessage;

  @NonNull
  public final ConstraintLayout viewAdminMessageContent;

  @NonNull
  public final ConstraintLayout viewCustomer;

  @NonNull
  public final ConstraintLayout viewCustomerMessage;

  @NonNull
  public final ConstraintLayout viewCustomerMessageContent;

  @NonNull
  public final ConstraintLayout viewPreviousDate;

  /**
   * Parameters follow the same order as bind's lookups. Many neighbouring arguments share a type,
   * so swapping two of them in a call would still compile but would bind the wrong views.
   */
  private ItemMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewAdmin, @NonNull AppCompatImageView imageViewAdminArrow,
      @NonNull AppCompatImageView imageViewCustomerArrow,
      @NonNull AppCompatTextView textViewAdminMessage, @NonNull AppCompatTextView textViewAdminTime,
      @NonNull AppCompatTextView textViewCustomerMessage,
      @NonNull AppCompatTextView textViewCustomerTime,
      @NonNull AppCompatTextView textViewPreviousDate, @NonNull ConstraintLayout viewAdmin,
      @NonNull ConstraintLayout viewAdminMessage,
      @NonNull ConstraintLayout viewAdminMessageContent, @NonNull ConstraintLayout viewCustomer,
      @NonNull ConstraintLayout viewCustomerMessage,
      @NonNull ConstraintLayout viewCustomerMessageContent,
      @NonNull ConstraintLayout viewPreviousDate) {
    this.rootView = rootView;
    this.imageViewAdmin = imageViewAdmin;
    this.imageViewAdminArrow = imageViewAdminArrow;
    this.imageViewCustomerArrow = imageViewCustomerArrow;
    this.textViewAdminMessage = textViewAdminMessage;
    this.textViewAdminTime = textViewAdminTime;
    this.textViewCustomerMessage = textViewCustomerMessage;
    this.textViewCustomerTime = textViewCustomerTime;
    this.textViewPreviousDate = textViewPreviousDate;
    this.viewAdmin = viewAdmin;
    this.viewAdminMessage = viewAdminMessage;
    this.viewAdminMessageContent = viewAdminMessageContent;
    this.viewCustomer = viewCustomer;
    this.viewCustomerMessage = viewCustomerMessage;
    this.viewCustomerMessageContent = viewCustomerMessageContent;
    this.viewPreviousDate = viewPreviousDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the row to parent only on request. This ordering lets
   * bind always receive the row itself. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageBinding bind(@NonNull View rootView) {
    // Fifteen lookups run in a fixed order, with id updated before each one, so a break leaves id
    // on the view that was not found. If the layout lacks any one of these IDs, every bind of this
    // row throws instead of returning a partial holder.
    int id;
    missingId: {
      id = R.id.imageViewAdmin;
      AppCompatImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdmin == null) {
        break missingId;
      }

      id = R.id.imageViewAdminArrow;
      AppCompatImageView imageViewAdminArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAdminArrow == null) {
        break missingId;
      }

      id = R.id.imageViewCustomerArrow;
      AppCompatImageView imageViewCustomerArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCustomerArrow == null) {
        break missingId;
      }

      id = R.id.textViewAdminMessage;
      AppCompatTextView textViewAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminMessage == null) {
        break missingId;
      }

      id = R.id.textViewAdminTime;
      AppCompatTextView textViewAdminTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdminTime == null) {
        break missingId;
      }

      id = R.id.textViewCustomerMessage;
      AppCompatTextView textViewCustomerMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerMessage == null) {
        break missingId;
      }

      id = R.id.textViewCustomerTime;
      AppCompatTextView textViewCustomerTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerTime == null) {
        break missingId;
      }

      id = R.id.textViewPreviousDate;
      AppCompatTextView textViewPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviousDate == null) {
        break missingId;
      }

      id = R.id.viewAdmin;
      // Containers come from the same generic lookup as leaf views, and the type of the local
      // decides the cast. A view with this ID that is not a ConstraintLayout therefore throws
      // ClassCastException at this assignment instead of breaking to the message below.
      ConstraintLayout viewAdmin = ViewBindings.findChildViewById(rootView, id);
      if (viewAdmin == null) {
        break missingId;
      }

      id = R.id.viewAdminMessage;
      ConstraintLayout viewAdminMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminMessage == null) {
        break missingId;
      }

      id = R.id.viewAdminMessageContent;
      ConstraintLayout viewAdminMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminMessageContent == null) {
        break missingId;
      }

      id = R.id.viewCustomer;
      ConstraintLayout viewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomer == null) {
        break missingId;
      }

      id = R.id.viewCustomerMessage;
      ConstraintLayout viewCustomerMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerMessage == null) {
        break missingId;
      }

      id = R.id.viewCustomerMessageContent;
      ConstraintLayout viewCustomerMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomerMessageContent == null) {
        break missingId;
      }

      id = R.id.viewPreviousDate;
      ConstraintLayout viewPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviousDate == null) {
        break missingId;
      }

      // Reached only after all fifteen checks passed. The root itself must be a ConstraintLayout
      // for this cast to succeed.
      return new ItemMyMessageBinding((ConstraintLayout) rootView, imageViewAdmin,
          imageViewAdminArrow, imageViewCustomerArrow, textViewAdminMessage, textViewAdminTime,
          textViewCustomerMessage, textViewCustomerTime, textViewPreviousDate, viewAdmin,
          viewAdminMessage, viewAdminMessageContent, viewCustomer, viewCustomerMessage,
          viewCustomerMessageContent, viewPreviousDate);
    }
    // The exception message combines the fixed text with the resource name of the failing ID, for
    // example a name ending in id/viewPreviousDate when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fourteen child views of item_complete_quote_order_cell, plus its ConstraintLayout
 * root, to typed fields. Both inflate methods end in bind, which walks the IDs in a fixed order
 * and stops at the first one with no matching view, throwing a NullPointerException that names it.
 * When every lookup succeeds the private constructor stores the references, so each field of a
 * returned binding is non-null and points into the single tree passed to bind.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind; holding the binding avoids calling findViewById again each time a
 * cell's contents are set.
 */
public final class ItemCompleteQuoteOrderCellBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewReply;

  /**
   * Declared as a plain ImageView while imageViewReply uses AppCompatImageView, so the view under
   * each ID must be of a class assignable to its own field type.
   */
  @NonNull
  public final ImageView imageViewTriangle;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewCustomerMemo;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewReply;

  @NonNull
  public final AppCompatTextView textViewSpec;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewMemo;

  @NonNull
  public final ConstraintLayout viewServiceMemo;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Takes one reference per field and stores them unchanged; the caller, bind, has already checked
   * each for null.
   */
  private ItemCompleteQuoteOrderCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewReply, @NonNull ImageView imageViewTriangle,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView textViewCustomerMemo,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewReply, @NonNull AppCompatTextView textViewSpec,
      @NonNull AppCompatTextView textViewTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewMemo,
      @NonNull ConstraintLayout viewServiceMemo, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.imageViewReply = imageViewReply;
    this.imageViewTriangle = imageViewTriangle;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCustomerMemo = textViewCustomerMemo;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewReply = textViewReply;
    this.textViewSpec = textViewSpec;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewMemo = viewMemo;
    this.viewServiceMemo = viewServiceMemo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteQuoteOrderCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root lacks parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteQuoteOrderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below keeps the return value as the
    // new root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_complete_quote_order_cell, parent, false);
    // Requires a non-null parent whenever attachment is asked for, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means the fields refer to the views now living in the parent.
    return bind(root);
  }

  /**
   * Useful for a root that already exists; fails with an exception rather than returning a partial
   * binding.
   */
  @NonNull
  public static ItemCompleteQuoteOrderCellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed check jumps past the return to the code after this block, with id left at the
    // failing ID; there is no other route to the throw.
    missingId: {
      id = R.id.imageViewReply;
      // findChildViewById looks among rootView's descendants, skipping rootView itself, and gives
      // null when none carries the ID.
      AppCompatImageView imageViewReply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.imageViewTriangle;
      // The result is cast to the local's type, so a view of an unrelated class under this ID
      // raises ClassCastException here rather than a missing-view error.
      ImageView imageViewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTriangle == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewCustomerMemo;
      AppCompatTextView textViewCustomerMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerMemo == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      AppCompatTextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSpec;
      AppCompatTextView textViewSpec = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpec == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewMemo;
      ConstraintLayout viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      id = R.id.viewServiceMemo;
      ConstraintLayout viewServiceMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceMemo == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All fourteen lookups returned views by this point; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new ItemCompleteQuoteOrderCellBinding((ConstraintLayout) rootView, imageViewReply,
          imageViewTriangle, simpleDraweeView, textViewCustomerMemo, textViewPrice,
          textViewQuantity, textViewReply, textViewSpec, textViewTitle, viewContent, viewDivider,
          viewMemo, viewServiceMemo, viewTop);
    }
    // getResourceName yields the full name of the failing ID, for example package:id/viewTop if
    // only that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing view; lookups after it are not attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

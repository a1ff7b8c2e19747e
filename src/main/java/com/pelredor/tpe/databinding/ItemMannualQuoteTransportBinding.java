/*
 * Holds typed references to the views of the item_mannual_quote_transport layout: a
 * ConstraintLayout root, two image views, three text views and a plain divider View. The inflate
 * overloads build the tree and then call bind. Callers can also call bind directly on a row that
 * is already inflated, for example when a list reuses a view. Each view is looked up once inside
 * bind, so later field access does no tree search, and a holder exists only if every view was
 * found.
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

public final class ItemMannualQuoteTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPrice;

  @NonNull
  public final AppCompatImageView imageViewSelect;

  @NonNull
  public final AppCompatTextView textViewDeliverDays;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewTransportName;

  /**
   * Declared as plain View, so only generic View operations are available on the divider without a
   * cast.
   */
  @NonNull
  public final View viewDivider;

  private ItemMannualQuoteTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPrice, @NonNull AppCompatImageView imageViewSelect,
      @NonNull AppCompatTextView textViewDeliverDays, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewTransportName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewPrice = imageViewPrice;
    this.imageViewSelect = imageViewSelect;
    this.textViewDeliverDays = textViewDeliverDays;
    this.textViewPrice = textViewPrice;
    this.textViewTransportName = textViewTransportName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMannualQuoteTransportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to resolve
    // against. Use the three-argument overload when the row will live inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMannualQuoteTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the inflater from returning the parent
    // instead of the row, so root is always the row's own top view and bind receives that view.
    View root = inflater.inflate(R.layout.item_mannual_quote_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMannualQuoteTransportBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first null. For example, if imageViewSelect
    // is absent, id still equals R.id.imageViewSelect when the block exits, and the exception
    // names that view even when later ones are missing too.
    int id;
    missingId: {
      id = R.id.imageViewPrice;
      AppCompatImageView imageViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrice == null) {
        break missingId;
      }

      id = R.id.imageViewSelect;
      AppCompatImageView imageViewSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelect == null) {
        break missingId;
      }

      id = R.id.textViewDeliverDays;
      AppCompatTextView textViewDeliverDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliverDays == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTransportName;
      AppCompatTextView textViewTransportName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemMannualQuoteTransportBinding((ConstraintLayout) rootView, imageViewPrice,
          imageViewSelect, textViewDeliverDays, textViewPrice, textViewTransportName, viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the error names the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

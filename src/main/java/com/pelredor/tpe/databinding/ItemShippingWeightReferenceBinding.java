/*
 * Binds the weight-reference row layout, a ConstraintLayout with an item-name text, a weight text
 * and a divider, to typed fields. The inflate overloads build the views and delegate to bind. bind
 * resolves the three children by id and either returns a finished instance or throws naming the
 * first child it could not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemShippingWeightReferenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewItemName;

  @NonNull
  public final AppCompatTextView textViewWeight;

  @NonNull
  public final View viewDivider;

  private ItemShippingWeightReferenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewItemName, @NonNull AppCompatTextView textViewWeight,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewItemName = textViewItemName;
    this.textViewWeight = textViewWeight;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingWeightReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment. The row's layout params
    // stay unresolved until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingWeightReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while parent still shapes its layout
    // params. Attachment is left to the check below, which calls addView on parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shipping_weight_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingWeightReferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order textViewItemName, textViewWeight, viewDivider. When more
    // than one is missing, the first of these is the one reported.
    missingId: {
      id = R.id.textViewItemName;
      AppCompatTextView textViewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemName == null) {
        break missingId;
      }

      id = R.id.textViewWeight;
      AppCompatTextView textViewWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeight == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Binding some other view type
      // throws ClassCastException here instead of the missing-id exception.
      return new ItemShippingWeightReferenceBinding((ConstraintLayout) rootView, textViewItemName,
          textViewWeight, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

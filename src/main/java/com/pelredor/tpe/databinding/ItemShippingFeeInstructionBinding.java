/*
 * Binds the shipping-fee instruction row layout to typed references for its two text views and its
 * gap view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and returns an immutable instance only when all three are found and the root is
 * a ConstraintLayout.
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

public final class ItemShippingFeeInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewDeliveryFeeSize;

  @NonNull
  public final AppCompatTextView textViewShipInfo;

  @NonNull
  public final View viewGap;

  private ItemShippingFeeInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewDeliveryFeeSize,
      @NonNull AppCompatTextView textViewShipInfo, @NonNull View viewGap) {
    this.rootView = rootView;
    this.textViewDeliveryFeeSize = textViewDeliveryFeeSize;
    this.textViewShipInfo = textViewShipInfo;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingFeeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout attributes stay unresolved until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingFeeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to that parent
    // without attaching the root. Attaching happens by hand below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping_fee_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingFeeInstructionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is stored before its lookup, so after a break, id still names the view that was not
    // found. If textViewShipInfo is absent, the message names it, and viewGap is never looked up.
    missingId: {
      id = R.id.textViewDeliveryFeeSize;
      AppCompatTextView textViewDeliveryFeeSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFeeSize == null) {
        break missingId;
      }

      id = R.id.textViewShipInfo;
      AppCompatTextView textViewShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipInfo == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      return new ItemShippingFeeInstructionBinding((ConstraintLayout) rootView,
          textViewDeliveryFeeSize, textViewShipInfo, viewGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_ezway_product layout: a SimpleDraweeView image
 * and three text views for order id, product title and shipment date. An inflate overload inflates
 * the layout and hands the root to bind, and callers can also call bind directly on an existing
 * root. bind resolves the four children in order and returns a binding only when every one is
 * present. The first absent id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemEzwayProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView textViewOrderId;

  @NonNull
  public final TextView textViewProductTitle;

  @NonNull
  public final TextView textViewShipmentDate;

  private ItemEzwayProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textViewOrderId,
      @NonNull TextView textViewProductTitle, @NonNull TextView textViewShipmentDate) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewOrderId = textViewOrderId;
    this.textViewProductTitle = textViewProductTitle;
    this.textViewShipmentDate = textViewShipmentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEzwayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzwayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater produce layout parameters for the root, but the root joins
    // parent only through the addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ezway_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEzwayProductBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both the image and a text view were absent, the error
      // would name simpleDraweeView because it is checked first and the block exits there.
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewOrderId;
      TextView textViewOrderId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderId == null) {
        break missingId;
      }

      id = R.id.textViewProductTitle;
      TextView textViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.textViewShipmentDate;
      TextView textViewShipmentDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipmentDate == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ItemEzwayProductBinding((ConstraintLayout) rootView, simpleDraweeView,
          textViewOrderId, textViewProductTitle, textViewShipmentDate);
    }
    // id still holds the failed lookup at this point. For example, a missing textViewProductTitle
    // leaves id at R.id.textViewProductTitle, and the shipment-date lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

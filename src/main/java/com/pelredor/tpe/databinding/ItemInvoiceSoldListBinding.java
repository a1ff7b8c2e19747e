/*
 * Holds direct references to the four TextViews and the LinearLayout root of one inflated
 * item_invoice_sold_list row, so callers do not repeat view lookups. Both inflate overloads build
 * the view tree and end in bind. bind can also be called on its own for a row that was inflated
 * elsewhere. bind resolves every child by ID and then builds the holder, whose fields never change
 * afterwards.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemInvoiceSoldListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceQuantity;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the five
   * views is null.
   */
  private ItemInvoiceSoldListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNameId, @NonNull TextView tvPrice, @NonNull TextView tvPriceQuantity) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameId = tvNameId;
    this.tvPrice = tvPrice;
    this.tvPriceQuantity = tvPriceQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceSoldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the row's root gets layout params from it, and
   * attaching is done separately afterwards. When attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static ItemInvoiceSoldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_sold_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceSoldListBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds the first ID that was not
    // found, and the message below names that view.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameId;
      TextView tvNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvNameId == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceQuantity;
      TextView tvPriceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceQuantity == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the bound view to be a
      // LinearLayout, and any other root type throws ClassCastException.
      return new ItemInvoiceSoldListBinding((LinearLayout) rootView, tvName, tvNameId, tvPrice,
          tvPriceQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

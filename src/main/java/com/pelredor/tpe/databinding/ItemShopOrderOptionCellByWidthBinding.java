/*
 * Binds the item_shop_order_option_cell_by_width layout into the same shape as the plain option
 * cell binding: a ConstraintLayout root and one TextView, textViewOptionValue. The two classes are
 * distinct types, so one cannot stand in for the other even though their fields match.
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

public final class ItemShopOrderOptionCellByWidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewOptionValue;

  private ItemShopOrderOptionCellByWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewOptionValue) {
    this.rootView = rootView;
    this.textViewOptionValue = textViewOptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopOrderOptionCellByWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderOptionCellByWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes take effect
    // relative to that parent. Attaching afterwards with addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_shop_order_option_cell_by_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderOptionCellByWidthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.textViewOptionValue;
      // findChildViewById searches rootView's descendants, not rootView itself. If rootView is not
      // a ViewGroup it finds nothing, and bind throws naming this id.
      TextView textViewOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionValue == null) {
        break missingId;
      }

      return new ItemShopOrderOptionCellByWidthBinding((ConstraintLayout) rootView,
          textViewOptionValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

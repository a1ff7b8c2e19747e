/*
 * Binds the item_shop_order_option_cell layout, a ConstraintLayout root with one TextView child.
 * inflate produces the root and bind looks up that single child. A binding therefore exists only
 * when textViewOptionValue is found; otherwise bind throws with that id's resource name.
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

public final class ItemShopOrderOptionCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewOptionValue;

  private ItemShopOrderOptionCellBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemShopOrderOptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopOrderOptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_order_option_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopOrderOptionCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.textViewOptionValue;
      // The result is cast to TextView at assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the break.
      TextView textViewOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionValue == null) {
        break missingId;
      }

      return new ItemShopOrderOptionCellBinding((ConstraintLayout) rootView, textViewOptionValue);
    }
    // Reached only from the break, so id is always R.id.textViewOptionValue here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

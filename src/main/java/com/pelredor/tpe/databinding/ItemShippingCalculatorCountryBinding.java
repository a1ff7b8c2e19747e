/*
 * Binds the item_shipping_calculator_country layout, whose root is a CardView holding one name
 * text view. inflate builds the tree and passes it to bind, which checks that child and constructs
 * the instance, or throws naming the missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Views bound: AppCompatTextView textViewName
 */
public final class ItemShippingCalculatorCountryBinding implements ViewBinding {
  /**
   * A CardView, unlike the ConstraintLayout roots of the other item layouts here, so getRoot
   * returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView textViewName;

  private ItemShippingCalculatorCountryBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView textViewName) {
    this.rootView = rootView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingCalculatorCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingCalculatorCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the returned root the layout's own CardView.
    View root = inflater.inflate(R.layout.item_shipping_calculator_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingCalculatorCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView.
      return new ItemShippingCalculatorCountryBinding((CardView) rootView, textViewName);
    }
    // Only the textViewName lookup can lead here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

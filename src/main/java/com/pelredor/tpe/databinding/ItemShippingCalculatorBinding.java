/*
 * Binds the item_shipping_calculator layout, a ConstraintLayout root holding product price and
 * title texts, an inner content ConstraintLayout and a top gap view, to typed final fields. Both
 * inflate overloads create the tree and delegate to bind. bind resolves the four children in order
 * and throws on the first missing one, so a returned instance has all views present.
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

/**
 * Views bound: AppCompatTextView textViewProductPrice, AppCompatTextView
 * textViewProductTitle, ConstraintLayout viewContent, View viewTopGap
 */
public final class ItemShippingCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewProductPrice;

  @NonNull
  public final AppCompatTextView textViewProductTitle;

  /**
   * This inner ConstraintLayout is found beneath the root, so it is distinct from getRoot().
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Typed as plain View, so only View methods such as visibility and layout params are available
   * without a cast.
   */
  @NonNull
  public final View viewTopGap;

  private ItemShippingCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewProductPrice,
      @NonNull AppCompatTextView textViewProductTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.textViewProductPrice = textViewProductPrice;
    this.textViewProductTitle = textViewProductTitle;
    this.viewContent = viewContent;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_shipping_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewProductPrice;
      AppCompatTextView textViewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductPrice == null) {
        break missingId;
      }

      id = R.id.textViewProductTitle;
      AppCompatTextView textViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here means the other three were found.
      id = R.id.viewTopGap;
      View viewTopGap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGap == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if the layout root is
      // of another type.
      return new ItemShippingCalculatorBinding((ConstraintLayout) rootView, textViewProductPrice,
          textViewProductTitle, viewContent, viewTopGap);
    }
    // The message gives the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the country-picker bottom sheet used by the shipping calculator: a LinearLayout root with
 * a title, a divider and a list. Inflation always ends in bind, which checks the three child ids
 * in order. It builds the instance only if all are present and throws naming the first missing one
 * otherwise.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class BottomSheetChooseShippingCalculatorCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list's items and adapter are set by callers; this class only finds the view and keeps it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final View viewDivider;

  private BottomSheetChooseShippingCalculatorCountryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textViewTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseShippingCalculatorCountryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseShippingCalculatorCountryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives this layout's root; the parent
    // supplies only LayoutParams here.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_shipping_calculator_country, parent, false);
    if (attachToParent) {
      // Attachment is manual, and runs only when attachToParent is true, which then requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseShippingCalculatorCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each step records its id first, so a break leaves the id of the view that was not found.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as a plain View, matching any widget class that carries this id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All three children were found; the root itself must still be a LinearLayout for this cast
      // to succeed.
      return new BottomSheetChooseShippingCalculatorCountryBinding((LinearLayout) rootView,
          recyclerView, textViewTitle, viewDivider);
    }
    // Converts the failing id into its "package:id/name" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

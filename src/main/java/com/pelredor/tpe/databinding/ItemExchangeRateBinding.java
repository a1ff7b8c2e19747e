/*
 * Holds typed references to the views of the item_exchange_rate layout: a currency image, a title
 * text and a gap view under a ConstraintLayout root. Both inflate overloads build the view tree
 * and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up each child
 * by id in a fixed order and builds the binding only when all three are found. Otherwise it throws
 * a NullPointerException naming the first id that was missing.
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

public final class ItemExchangeRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewCurrency;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final View viewGap;

  private ItemExchangeRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCurrency, @NonNull AppCompatTextView textViewTitle,
      @NonNull View viewGap) {
    this.rootView = rootView;
    this.imageViewCurrency = imageViewCurrency;
    this.textViewTitle = textViewTitle;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so whoever adds
    // the view to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build the root's layout parameters, and attaching is
    // done by hand below; a true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeRateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewCurrency;
      AppCompatImageView imageViewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCurrency == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type fails with ClassCastException instead of the missing-id message.
      return new ItemExchangeRateBinding((ConstraintLayout) rootView, imageViewCurrency,
          textViewTitle, viewGap);
    }
    // Only a break reaches this point, so id holds the first lookup that returned null, and
    // getResourceName turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_header_by_amount layout, which has a single amount text view under a
 * ConstraintLayout root. inflate always funnels into bind, and bind either returns a binding with
 * the text view found or throws naming its id. viewRoot is the root itself, cast rather than
 * looked up.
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

public final class ItemHeaderByAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewAmount;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemHeaderByAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewAmount, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.textViewAmount = textViewAmount;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderByAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderByAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_by_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderByAmountBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a thrown exception always names textViewAmount.
    missingId: {
      id = R.id.textViewAmount;
      AppCompatTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemHeaderByAmountBinding((ConstraintLayout) rootView, textViewAmount, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

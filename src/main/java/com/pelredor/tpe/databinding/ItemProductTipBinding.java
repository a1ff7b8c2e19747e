/*
 * Holds three views of the item_product_tip layout, two text views and a bottom gap view, under a
 * ConstraintLayout root. Both inflate paths end in bind, which resolves the ids in the order
 * textViewNewline, textViewText, viewBottomGap. It stops at the first one that is absent and
 * throws with that id's resource name, so a binding either has every view or is never created.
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

public final class ItemProductTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewNewline;

  @NonNull
  public final AppCompatTextView textViewText;

  /**
   * Kept as a plain View; the binding only exposes it, so sizing or hiding the gap is left to
   * callers.
   */
  @NonNull
  public final View viewBottomGap;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private ItemProductTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewNewline, @NonNull AppCompatTextView textViewText,
      @NonNull View viewBottomGap) {
    this.rootView = rootView;
    this.textViewNewline = textViewNewline;
    this.textViewText = textViewText;
    this.viewBottomGap = viewBottomGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_tip, parent, false);
    // Attaching happens after inflation so the layout root is what bind gets; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTipBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewNewline;
      AppCompatTextView textViewNewline = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewline == null) {
        break missingId;
      }

      id = R.id.textViewText;
      AppCompatTextView textViewText = ViewBindings.findChildViewById(rootView, id);
      if (textViewText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all three views were found.
      id = R.id.viewBottomGap;
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemProductTipBinding((ConstraintLayout) rootView, textViewNewline, textViewText,
          viewBottomGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

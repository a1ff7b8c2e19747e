/*
 * Wraps the item_public_version_reference_price layout, whose only bound child is one text view,
 * in a holder rooted at a ConstraintLayout. inflate creates the layout and passes it to bind,
 * which returns the binding when the view is found and otherwise throws with the resource name of
 * its id.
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

public final class ItemPublicVersionReferencePriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewShipFee;

  /**
   * Private, so instances come only from bind once the text view has been found.
   */
  private ItemPublicVersionReferencePriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewShipFee) {
    this.rootView = rootView;
    this.textViewShipFee = textViewShipFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicVersionReferencePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicVersionReferencePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand, so bind always gets the layout root; a null parent works
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_public_version_reference_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicVersionReferencePriceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.textViewShipFee;
      AppCompatTextView textViewShipFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipFee == null) {
        break missingId;
      }

      // With a single lookup, a failure message can only name textViewShipFee; the cast needs a
      // ConstraintLayout root.
      return new ItemPublicVersionReferencePriceBinding((ConstraintLayout) rootView, textViewShipFee);
    }
    // getResourceName resolves the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

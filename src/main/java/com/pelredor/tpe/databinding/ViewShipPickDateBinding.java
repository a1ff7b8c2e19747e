/*
 * Binds the textViewSelectedDate and textViewShipmentDateTitle views of the view_ship_pick_date
 * layout. inflate creates the layout and passes its root to bind. bind finds both ids in order,
 * throws naming the first one that is absent, and casts the root to ConstraintLayout.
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

public final class ViewShipPickDateBinding implements ViewBinding {
  /**
   * getRoot returns this root, which is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewSelectedDate;

  @NonNull
  public final AppCompatTextView textViewShipmentDateTitle;

  private ViewShipPickDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewSelectedDate,
      @NonNull AppCompatTextView textViewShipmentDateTitle) {
    this.rootView = rootView;
    this.textViewSelectedDate = textViewSelectedDate;
    this.textViewShipmentDateTitle = textViewShipmentDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShipPickDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShipPickDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens in the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ship_pick_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShipPickDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewSelectedDate;
      AppCompatTextView textViewSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedDate == null) {
        break missingId;
      }

      // If the first lookup succeeded but this one returns null, the break leaves id equal to
      // R.id.textViewShipmentDateTitle and the exception message names that resource.
      id = R.id.textViewShipmentDateTitle;
      AppCompatTextView textViewShipmentDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipmentDateTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new ViewShipPickDateBinding((ConstraintLayout) rootView, textViewSelectedDate,
          textViewShipmentDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

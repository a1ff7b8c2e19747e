/*
 * Binds item_transport_tracking_number_on_seller to its ConstraintLayout root, one
 * AppCompatImageView and one AppCompatTextView. inflate builds the tree and calls bind. bind looks
 * up the image view first, then the text view, and throws NullPointerException naming the first id
 * it could not find.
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

public final class ItemTransportTrackingNumberOnSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the layout must provide that class or a subclass for this
   * id, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView imageViewTrackingNumberCopy;

  @NonNull
  public final AppCompatTextView textViewTrackingNumber;

  private ItemTransportTrackingNumberOnSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewTrackingNumberCopy,
      @NonNull AppCompatTextView textViewTrackingNumber) {
    this.rootView = rootView;
    this.imageViewTrackingNumberCopy = imageViewTrackingNumberCopy;
    this.textViewTrackingNumber = textViewTrackingNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportTrackingNumberOnSellerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so nothing is attached and the root gets no parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportTrackingNumberOnSellerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_transport_tracking_number_on_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportTrackingNumberOnSellerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If imageViewTrackingNumberCopy is absent, the break leaves id at its id and the text view
    // lookup never runs.
    missingId: {
      id = R.id.imageViewTrackingNumberCopy;
      AppCompatImageView imageViewTrackingNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrackingNumberCopy == null) {
        break missingId;
      }

      id = R.id.textViewTrackingNumber;
      AppCompatTextView textViewTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrackingNumber == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires a ConstraintLayout root
      // element.
      return new ItemTransportTrackingNumberOnSellerBinding((ConstraintLayout) rootView,
          imageViewTrackingNumberCopy, textViewTrackingNumber);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

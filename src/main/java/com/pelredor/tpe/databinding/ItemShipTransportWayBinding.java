/*
 * Binds the item_ship_transport_way layout, a ConstraintLayout root with a title text and an inner
 * content ConstraintLayout, to typed final fields. inflate builds the tree and passes it to bind.
 * bind looks up the two children and fails on the first missing one, then reuses the root as
 * viewRoot.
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

/**
 * Views bound: TextView textViewTransportTitle, ConstraintLayout viewContent,
 * ConstraintLayout viewRoot
 */
public final class ItemShipTransportWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTransportTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * This is the root itself, so it is the same object as rootView and getRoot(), not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemShipTransportWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTransportTitle, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.textViewTransportTitle = textViewTransportTitle;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipTransportWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipTransportWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_ship_transport_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipTransportWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textViewTransportTitle;
      TextView textViewTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransportTitle == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.viewContent and the error names it.
      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup only covers views beneath
      // rootView. This step has no null check, and it throws ClassCastException for a root of
      // another type.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The same root object fills both the rootView and viewRoot parameters.
      return new ItemShipTransportWayBinding((ConstraintLayout) rootView, textViewTransportTitle,
          viewContent, viewRoot);
    }
    // Only the two lookups can lead here, so the name is always that of textViewTransportTitle or
    // viewContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

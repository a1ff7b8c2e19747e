/*
 * Binds a small info dialog layout with a close image and a text view, and gives typed, non-null
 * access to both and to the ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which finds each child by ID and throws with the resource name of the first one that is absent.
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

public final class DialogFragmentEzwayInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatTextView textViewDepiction;

  private DialogFragmentEzwayInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewClose, @NonNull AppCompatTextView textViewDepiction) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.textViewDepiction = textViewDepiction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEzwayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEzwayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, not parent, so bind receives
    // the view it expects; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_ezway_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEzwayInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the absent view; if imageViewClose
    // is missing, textViewDepiction is never searched.
    missingId: {
      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.textViewDepiction;
      AppCompatTextView textViewDepiction = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepiction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and a different root type
      // throws ClassCastException here.
      return new DialogFragmentEzwayInfoBinding((ConstraintLayout) rootView, imageViewClose,
          textViewDepiction);
    }
    // The integer ID is resolved to a readable resource name only when a view is missing, and that
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

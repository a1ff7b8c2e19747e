/*
 * Gives typed access to the view_input_quantity layout: an editable quantity field plus two text
 * views named as add and subtract controls, under a ConstraintLayout root. The inflate overloads
 * create the tree and pass it to bind, which fetches the three views by ID in order and constructs
 * the holder only when all were found. No listeners or text are set here; callers attach them
 * through the public fields.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewInputQuantityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextQuantity;

  @NonNull
  public final AppCompatTextView textViewAddQuantity;

  @NonNull
  public final AppCompatTextView textViewSubQuantity;

  /**
   * Private; bind is the only path that creates instances, and it does so only after checking that
   * all three views exist.
   */
  private ViewInputQuantityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextQuantity,
      @NonNull AppCompatTextView textViewAddQuantity,
      @NonNull AppCompatTextView textViewSubQuantity) {
    this.rootView = rootView;
    this.editTextQuantity = editTextQuantity;
    this.textViewAddQuantity = textViewAddQuantity;
    this.textViewSubQuantity = textViewSubQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. The actual attach happens in the
    // if below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_input_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputQuantityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the missing view. For
    // example, it holds textViewAddQuantity's ID when that view is absent, even though
    // editTextQuantity was found.
    missingId: {
      id = R.id.editTextQuantity;
      AppCompatEditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.textViewAddQuantity;
      AppCompatTextView textViewAddQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddQuantity == null) {
        break missingId;
      }

      id = R.id.textViewSubQuantity;
      AppCompatTextView textViewSubQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubQuantity == null) {
        break missingId;
      }

      return new ViewInputQuantityBinding((ConstraintLayout) rootView, editTextQuantity,
          textViewAddQuantity, textViewSubQuantity);
    }
    // Reached only through a break. The resource name of the missing ID goes into the exception so
    // the failing layout entry can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

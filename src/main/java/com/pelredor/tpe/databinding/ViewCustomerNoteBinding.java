/*
 * Wraps the view_customer_note layout, an editable note field and a text view under a
 * ConstraintLayout root, in a holder with direct references to both. inflate builds the tree and
 * forwards it to bind, which finds the two IDs in order and throws, naming the first one that is
 * absent.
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

public final class ViewCustomerNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextCustomerNote;

  @NonNull
  public final AppCompatTextView textViewTextCap;

  private ViewCustomerNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextCustomerNote,
      @NonNull AppCompatTextView textViewTextCap) {
    this.rootView = rootView;
    this.editTextCustomerNote = editTextCustomerNote;
    this.textViewTextCap = textViewTextCap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller is responsible for placing
    // getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-typed layout params, while attaching is left to the
    // check below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_customer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomerNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If editTextCustomerNote is missing, the break happens before textViewTextCap is checked, so
    // id still holds editTextCustomerNote's ID when the message is built.
    missingId: {
      id = R.id.editTextCustomerNote;
      AppCompatEditText editTextCustomerNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomerNote == null) {
        break missingId;
      }

      id = R.id.textViewTextCap;
      AppCompatTextView textViewTextCap = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextCap == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewCustomerNoteBinding((ConstraintLayout) rootView, editTextCustomerNote,
          textViewTextCap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

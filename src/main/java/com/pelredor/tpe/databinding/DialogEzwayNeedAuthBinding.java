/*
 * Wraps the dialog layout that shows a description and a name in two text views, and gives typed,
 * non-null references to them. Either inflate overload builds the view tree and passes its root to
 * bind; bind can also be called directly on a root that is already inflated. bind looks up each
 * child by ID and stops at the first one that is absent, throwing with that view's resource name.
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

public final class DialogEzwayNeedAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewName;

  private DialogEzwayNeedAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewName) {
    this.rootView = rootView;
    this.textViewDescription = textViewDescription;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEzwayNeedAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEzwayNeedAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root (which bind
    // needs) rather than parent, while parent still supplies layout params; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_ezway_need_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEzwayNeedAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID that was looked up last, so breaking out of this block leaves it
    // naming the first absent view.
    missingId: {
      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new DialogEzwayNeedAuthBinding((ConstraintLayout) rootView, textViewDescription,
          textViewName);
    }
    // If textViewName were absent, id would still equal R.id.textViewName here, and the message
    // would end with a name of the form package:id/textViewName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

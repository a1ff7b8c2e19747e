/*
 * Binds the bottom_sheet_ezway_verify_message layout, whose ConstraintLayout root holds one
 * required AppCompatTextView. inflate builds the tree and calls bind, which resolves that text
 * view by id and constructs the binding. bind throws with the id's name if the text view is
 * absent.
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

public final class BottomSheetEzwayVerifyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind fills both fields from one cast of the root, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheetEzwayVerifyMessage;

  @NonNull
  public final AppCompatTextView textViewEzwayVerifyMessage;

  private BottomSheetEzwayVerifyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetEzwayVerifyMessage,
      @NonNull AppCompatTextView textViewEzwayVerifyMessage) {
    this.rootView = rootView;
    this.bottomSheetEzwayVerifyMessage = bottomSheetEzwayVerifyMessage;
    this.textViewEzwayVerifyMessage = textViewEzwayVerifyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEzwayVerifyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEzwayVerifyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since it would then return parent rather than this layout's
    // root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_ezway_verify_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type fails with
   * ClassCastException before the text view is searched for.
   */
  @NonNull
  public static BottomSheetEzwayVerifyMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    ConstraintLayout bottomSheetEzwayVerifyMessage = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.textViewEzwayVerifyMessage;
      AppCompatTextView textViewEzwayVerifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEzwayVerifyMessage == null) {
        break missingId;
      }

      return new BottomSheetEzwayVerifyMessageBinding((ConstraintLayout) rootView,
          bottomSheetEzwayVerifyMessage, textViewEzwayVerifyMessage);
    }
    // Only the single lookup can break to here, so the message always names
    // textViewEzwayVerifyMessage's id, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

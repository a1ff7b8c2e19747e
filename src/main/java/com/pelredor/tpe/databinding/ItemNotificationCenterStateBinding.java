/*
 * Binds the item_notification_center_state layout, a ConstraintLayout holding two
 * AppCompatTextViews. inflate creates the row and hands it to bind. bind finds both text views
 * and, if either is absent, throws a NullPointerException naming the first one missing. Otherwise
 * it returns a holder whose fields are set once and never reassigned.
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

public final class ItemNotificationCenterStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewBadge;

  @NonNull
  public final AppCompatTextView textViewTitle;

  private ItemNotificationCenterStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewBadge, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.textViewBadge = textViewBadge;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless variant. The root's layout_* attributes get no LayoutParams from a container until
   * the row is added to one.
   */
  @NonNull
  public static ItemNotificationCenterStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCenterStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_center_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // textViewBadge is checked first, so when both views are missing the message names it rather
      // than textViewTitle.
      id = R.id.textViewBadge;
      AppCompatTextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadge == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Both lookups passed. The root must be a ConstraintLayout, or this cast throws.
      return new ItemNotificationCenterStateBinding((ConstraintLayout) rootView, textViewBadge,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

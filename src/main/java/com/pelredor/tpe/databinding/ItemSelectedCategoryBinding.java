/*
 * Wraps the item_selected_category layout, whose root is a LinearLayout, and exposes a check-mark
 * image, a category name, a divider and an inner ConstraintLayout item. inflate creates the tree
 * and passes it to bind. bind finds the four children in declaration order and builds the instance
 * only when all of them exist; otherwise it throws and names the first absent id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

/**
 * Views bound: ImageView imageViewChecked, TextView textViewCategoryName, View viewDivider,
 * ConstraintLayout viewItem
 */
public final class ItemSelectedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewChecked;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final View viewDivider;

  /**
   * This inner ConstraintLayout is found by id beneath the LinearLayout root, so it is a separate
   * view from getRoot().
   */
  @NonNull
  public final ConstraintLayout viewItem;

  private ItemSelectedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewChecked, @NonNull TextView textViewCategoryName,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewItem) {
    this.rootView = rootView;
    this.imageViewChecked = imageViewChecked;
    this.textViewCategoryName = textViewCategoryName;
    this.viewDivider = viewDivider;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and the optional attach happens afterwards.
    View root = inflater.inflate(R.layout.item_selected_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewChecked;
      ImageView imageViewChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChecked == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewItem;
      // findChildViewById is generic, so the ConstraintLayout type comes from this assignment. A
      // view with this id but of another class fails with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSelectedCategoryBinding((LinearLayout) rootView, imageViewChecked,
          textViewCategoryName, viewDivider, viewItem);
    }
    // The message carries the resource name of the first missing id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

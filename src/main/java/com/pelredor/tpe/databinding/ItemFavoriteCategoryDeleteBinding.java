/*
 * Holds typed references to the views of the item_favorite_category_delete layout: a checkbox, a
 * category name text, category title and platform-type texts, and the ConstraintLayout root.
 * Instances come from an inflate overload, which inflates the layout and passes the root to bind,
 * or from bind on an existing root. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root is also exposed as the public
 * viewRoot field, which is the same object that getRoot returns.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemFavoriteCategoryDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textViewCategoryName;

  @NonNull
  public final AppCompatTextView textViewCategoryTitle;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemFavoriteCategoryDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView textViewCategoryName,
      @NonNull AppCompatTextView textViewCategoryTitle,
      @NonNull AppCompatTextView textViewPlatformType, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textViewCategoryName = textViewCategoryName;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.textViewPlatformType = textViewPlatformType;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout parameters from the inflater and stays
    // unattached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach off gives the root parent-derived layout
    // parameters; attaching happens only through addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_category_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteCategoryDeleteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBox;
      // If the checkbox is absent the block exits at once, so the error names checkBox and none of
      // the three text views is searched.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textViewCategoryName;
      // The variable's declared type fixes the type findChildViewById returns, so a view with this
      // id whose class is not a TextView fails with ClassCastException at this assignment rather
      // than producing null.
      TextView textViewCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryName == null) {
        break missingId;
      }

      id = R.id.textViewCategoryTitle;
      AppCompatTextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.textViewPlatformType;
      AppCompatTextView textViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformType == null) {
        break missingId;
      }

      // viewRoot is the root cast to ConstraintLayout, not a looked-up child, so it always matches
      // getRoot and never causes the missing-id error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemFavoriteCategoryDeleteBinding((ConstraintLayout) rootView, checkBox,
          textViewCategoryName, textViewCategoryTitle, textViewPlatformType, viewRoot);
    }
    // id is left at the lookup that failed, and the message carries its resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

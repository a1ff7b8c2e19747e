/*
 * Binds the item_breadcrumb_category_list layout, which exposes no views by id, so the binding
 * holds only its ConstraintLayout root. inflate builds the tree, and bind wraps the root without
 * any lookup.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelredor.tpe.R;

/**
 * Holds the views of the item_breadcrumb_category_list layout, looked up once by id so callers need
 * no further lookups.
 */
public final class ItemBreadcrumbCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBreadcrumbCategoryListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreadcrumbCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreadcrumbCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_breadcrumb_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreadcrumbCategoryListBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else touches rootView before the cast, and casting null succeeds in
    // Java. This check is what keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBreadcrumbCategoryListBinding((ConstraintLayout) rootView);
  }
}

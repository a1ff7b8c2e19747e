/*
 * Binds tab_shop_cart to its ConstraintLayout root, one AppCompatTextView title and one divider
 * View. inflate builds the tree and passes it to bind. bind checks textViewTitle and then
 * viewDivider, and throws NullPointerException naming the first id that was not found.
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

public final class TabShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Plain View type, so any view class declared for this id in the layout is accepted.
   */
  @NonNull
  public final View viewDivider;

  private TabShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the tab's own root is returned; attaching, when requested, happens
    // manually and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tab_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabShopCartBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A missing title breaks with id at R.id.textViewTitle before the divider is looked up.
    missingId: {
      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root element that is not a ConstraintLayout
      // throws ClassCastException here.
      return new TabShopCartBinding((ConstraintLayout) rootView, textViewTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

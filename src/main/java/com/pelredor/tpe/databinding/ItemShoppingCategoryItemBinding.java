/*
 * Binds the item_shopping_category_item layout, a LinearLayout root holding an image, four text
 * views and a plain View, viewTopGap. inflate inflates the layout and hands the root to bind. bind
 * resolves the six children in field order and builds the binding, or throws with the resource
 * name of the first id it could not find. The fields are public and final, so callers set content
 * on the views directly but cannot swap them.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShoppingCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView textViewCurrentPrice;

  /**
   * Typed AppCompatTextView while the other text fields are plain TextView. The view under
   * R.id.textViewIsSale must be an AppCompatTextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textViewIsSale;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPlatform;

  /**
   * Held as a bare View, so any view class under R.id.viewTopGap is accepted.
   */
  @NonNull
  public final View viewTopGap;

  private ItemShoppingCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textViewCurrentPrice,
      @NonNull AppCompatTextView textViewIsSale, @NonNull TextView textViewName,
      @NonNull TextView textViewPlatform, @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCurrentPrice = textViewCurrentPrice;
    this.textViewIsSale = textViewIsSale;
    this.textViewName = textViewName;
    this.textViewPlatform = textViewPlatform;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Passing true to the
    // inflater would return the parent instead of the root.
    View root = inflater.inflate(R.layout.item_shopping_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPrice;
      TextView textViewCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewIsSale;
      AppCompatTextView textViewIsSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsSale == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      TextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.viewTopGap;
      View viewTopGap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGap == null) {
        break missingId;
      }

      return new ItemShoppingCategoryItemBinding((LinearLayout) rootView, simpleDraweeView,
          textViewCurrentPrice, textViewIsSale, textViewName, textViewPlatform, viewTopGap);
    }
    // Only reachable through a break, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_shopping_category_item_grid layout, a ConstraintLayout root with an image, three
 * text views and a plain View, viewTopGap. Its fields match ItemShoppingCategoryItemBinding except
 * that it has no textViewPlatform, and its root is a ConstraintLayout rather than a LinearLayout.
 * bind resolves the five children in field order and returns the binding, or throws naming the
 * first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemShoppingCategoryItemGridBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout, which is the class the layout root must
   * have for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final TextView textViewCurrentPrice;

  @NonNull
  public final AppCompatTextView textViewIsSale;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final View viewTopGap;

  private ItemShoppingCategoryItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull TextView textViewCurrentPrice,
      @NonNull AppCompatTextView textViewIsSale, @NonNull TextView textViewName,
      @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCurrentPrice = textViewCurrentPrice;
    this.textViewIsSale = textViewIsSale;
    this.textViewName = textViewName;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and has no parent layout params; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCategoryItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    View root = inflater.inflate(R.layout.item_shopping_category_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCategoryItemGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // Because the lookups share id and stop at the first null, a layout lacking both
      // simpleDraweeView and viewTopGap reports only simpleDraweeView.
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

      id = R.id.viewTopGap;
      View viewTopGap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGap == null) {
        break missingId;
      }

      // Every local here is non-null, since each null case left the block before this point.
      return new ItemShoppingCategoryItemGridBinding((ConstraintLayout) rootView, simpleDraweeView,
          textViewCurrentPrice, textViewIsSale, textViewName, viewTopGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_edit_purchasing_agent_order layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind finds each
 * child id in a fixed order and, if all are present, passes them to the private constructor. The
 * first missing id stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemEditPurchasingAgentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A Fresco SimpleDraweeView, so the view under this id must be of that class for the cast in
   * bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewSellerId;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  private ItemEditPurchasingAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewSellerId, @NonNull AppCompatTextView textViewTitle,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewSellerId = textViewSellerId;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params. Attaching happens
    // separately, so the result is always the layout's own root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_purchasing_agent_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPurchasingAgentOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is set before each search, so after a break it holds the id that was not found. For
    // example, it holds R.id.viewContent when every earlier lookup succeeded but that one returned
    // null.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewSellerId;
      AppCompatTextView textViewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerId == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Kept as a plain View, so any view class is accepted under this id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ItemEditPurchasingAgentOrderBinding((ConstraintLayout) rootView, checkBox,
          simpleDraweeView, textViewPrice, textViewQuantity, textViewSellerId, textViewTitle,
          viewContent, viewDivider);
    }
    // Converts the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

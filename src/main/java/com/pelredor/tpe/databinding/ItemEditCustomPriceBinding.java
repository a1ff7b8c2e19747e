/*
 * Binds the item_edit_custom_price layout to eleven typed fields. These are two EditTexts, a
 * Fresco SimpleDraweeView, four AppCompatTextViews, two TextViews and two nested
 * ConstraintLayouts, all under a ConstraintLayout root. Both inflate overloads pass the inflated
 * root to bind. bind resolves each child in declaration order and calls the private constructor
 * only after all eleven are found, so no instance ever holds a null field. Apart from these final
 * references, nothing is shared between instances or calls.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances come only from bind, and after construction every public field refers to a view found
 * under the root.
 */
public final class ItemEditCustomPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two EditText fields are the only editable views in the binding, and callers read or write
   * their text directly.
   */
  @NonNull
  public final EditText editTextCustomsFeeByEditItemPrice;

  @NonNull
  public final EditText editTextCustomsFeeByEditItemQuantity;

  /**
   * The field is typed as Fresco's SimpleDraweeView, so the view with this id in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView sdvImage;

  @NonNull
  public final AppCompatTextView textViewCustomsFeeByEditItemPriceTitle;

  @NonNull
  public final AppCompatTextView textViewCustomsFeeByEditItemQuantityTitle;

  @NonNull
  public final AppCompatTextView textViewItemPrice;

  @NonNull
  public final AppCompatTextView textViewItemQuantity;

  @NonNull
  public final TextView tvOrderItem;

  @NonNull
  public final TextView tvPlatform;

  /**
   * The two nested ConstraintLayout fields are held as their concrete type, so callers can use
   * ConstraintLayout methods without casting.
   */
  @NonNull
  public final ConstraintLayout viewCustomsFeeByEditItemPrice;

  @NonNull
  public final ConstraintLayout viewCustomsFeeByEditItemQuantity;

  private ItemEditCustomPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextCustomsFeeByEditItemPrice,
      @NonNull EditText editTextCustomsFeeByEditItemQuantity,
      @NonNull SimpleDraweeView sdvImage,
      @NonNull AppCompatTextView textViewCustomsFeeByEditItemPriceTitle,
      @NonNull AppCompatTextView textViewCustomsFeeByEditItemQuantityTitle,
      @NonNull AppCompatTextView textViewItemPrice,
      @NonNull AppCompatTextView textViewItemQuantity, @NonNull TextView tvOrderItem,
      @NonNull TextView tvPlatform, @NonNull ConstraintLayout viewCustomsFeeByEditItemPrice,
      @NonNull ConstraintLayout viewCustomsFeeByEditItemQuantity) {
    this.rootView = rootView;
    this.editTextCustomsFeeByEditItemPrice = editTextCustomsFeeByEditItemPrice;
    this.editTextCustomsFeeByEditItemQuantity = editTextCustomsFeeByEditItemQuantity;
    this.sdvImage = sdvImage;
    this.textViewCustomsFeeByEditItemPriceTitle = textViewCustomsFeeByEditItemPriceTitle;
    this.textViewCustomsFeeByEditItemQuantityTitle = textViewCustomsFeeByEditItemQuantityTitle;
    this.textViewItemPrice = textViewItemPrice;
    this.textViewItemQuantity = textViewItemQuantity;
    this.tvOrderItem = tvOrderItem;
    this.tvPlatform = tvPlatform;
    this.viewCustomsFeeByEditItemPrice = viewCustomsFeeByEditItemPrice;
    this.viewCustomsFeeByEditItemQuantity = viewCustomsFeeByEditItemQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCustomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCustomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root parent-based layout params but
    // returns the root itself, not the parent.
    View root = inflater.inflate(R.layout.item_edit_custom_price, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCustomPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and reaches the throw, with id set to the id
    // of the first view that was not found.
    missingId: {
      id = R.id.editTextCustomsFeeByEditItemPrice;
      // findChildViewById is generic, so the assignment target fixes the cast. If the view with
      // this id is a different class, the assignment fails with a ClassCastException rather than
      // returning null.
      EditText editTextCustomsFeeByEditItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomsFeeByEditItemPrice == null) {
        break missingId;
      }

      id = R.id.editTextCustomsFeeByEditItemQuantity;
      EditText editTextCustomsFeeByEditItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomsFeeByEditItemQuantity == null) {
        break missingId;
      }

      id = R.id.sdvImage;
      SimpleDraweeView sdvImage = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage == null) {
        break missingId;
      }

      id = R.id.textViewCustomsFeeByEditItemPriceTitle;
      // The field is an AppCompatTextView, not a plain TextView, so the layout must declare this
      // id on that class or a subclass of it.
      AppCompatTextView textViewCustomsFeeByEditItemPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomsFeeByEditItemPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewCustomsFeeByEditItemQuantityTitle;
      AppCompatTextView textViewCustomsFeeByEditItemQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomsFeeByEditItemQuantityTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemPrice;
      AppCompatTextView textViewItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewItemQuantity;
      AppCompatTextView textViewItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemQuantity == null) {
        break missingId;
      }

      // If, for example, tvOrderItem is missing, the seven earlier lookups have succeeded, id
      // stays R.id.tvOrderItem, and tvPlatform and the two containers are never looked up.
      id = R.id.tvOrderItem;
      TextView tvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItem == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.viewCustomsFeeByEditItemPrice;
      ConstraintLayout viewCustomsFeeByEditItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomsFeeByEditItemPrice == null) {
        break missingId;
      }

      id = R.id.viewCustomsFeeByEditItemQuantity;
      ConstraintLayout viewCustomsFeeByEditItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomsFeeByEditItemQuantity == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed. The inflate paths
      // pass the inflated layout root here.
      return new ItemEditCustomPriceBinding((ConstraintLayout) rootView,
          editTextCustomsFeeByEditItemPrice, editTextCustomsFeeByEditItemQuantity, sdvImage,
          textViewCustomsFeeByEditItemPriceTitle, textViewCustomsFeeByEditItemQuantityTitle,
          textViewItemPrice, textViewItemQuantity, tvOrderItem, tvPlatform,
          viewCustomsFeeByEditItemPrice, viewCustomsFeeByEditItemQuantity);
    }
    // getResourceName converts the id into "package:id/name" form for the message, and the throw
    // keeps bind's @NonNull result true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

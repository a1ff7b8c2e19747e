/*
 * Gives typed access to the children of the fragment_manual_add_product_step2 layout: a product
 * form with name, specification, price and memo fields, several text views, a currency button, a
 * confirm button, an image area and a quantity input. Both inflate methods build the tree and pass
 * the root to bind. bind looks up fifteen children by id in a fixed order, wraps the included
 * quantity layout in its own binding class, and only then calls the private constructor. If any
 * child is missing, bind throws and no instance is created, so every field of a returned binding
 * refers to a found view.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentManualAddProductStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatButton buttonProductPriceCurrency;

  @NonNull
  public final AppCompatEditText editTextProductMemo;

  @NonNull
  public final AppCompatEditText editTextProductName;

  @NonNull
  public final AppCompatEditText editTextProductPrice;

  @NonNull
  public final AppCompatEditText editTextProductSpec;

  @NonNull
  public final AppCompatImageView imageViewNotImage;

  /**
   * View type from the Fresco drawee package; its image is set through that library rather than by
   * this class.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewProductMemo;

  @NonNull
  public final AppCompatTextView textViewProductName;

  @NonNull
  public final AppCompatTextView textViewProductSpec;

  /**
   * Binding of an included layout rather than a view, so its root and children are reached through
   * this object.
   */
  @NonNull
  public final ViewInputQuantityBinding viewInputQuantity;

  @NonNull
  public final ConstraintLayout viewNotImage;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Private, so it is reached only from bind; it stores the sixteen references as given and checks
   * nothing itself.
   */
  private FragmentManualAddProductStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull AppCompatButton buttonProductPriceCurrency,
      @NonNull AppCompatEditText editTextProductMemo, @NonNull AppCompatEditText editTextProductName,
      @NonNull AppCompatEditText editTextProductPrice, @NonNull AppCompatEditText editTextProductSpec,
      @NonNull AppCompatImageView imageViewNotImage, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewPlatform, @NonNull AppCompatTextView textViewProductMemo,
      @NonNull AppCompatTextView textViewProductName, @NonNull AppCompatTextView textViewProductSpec,
      @NonNull ViewInputQuantityBinding viewInputQuantity, @NonNull ConstraintLayout viewNotImage,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonProductPriceCurrency = buttonProductPriceCurrency;
    this.editTextProductMemo = editTextProductMemo;
    this.editTextProductName = editTextProductName;
    this.editTextProductPrice = editTextProductPrice;
    this.editTextProductSpec = editTextProductSpec;
    this.imageViewNotImage = imageViewNotImage;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPlatform = textViewPlatform;
    this.textViewProductMemo = textViewProductMemo;
    this.textViewProductName = textViewProductName;
    this.textViewProductSpec = textViewProductSpec;
    this.viewInputQuantity = viewInputQuantity;
    this.viewNotImage = viewNotImage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualAddProductStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualAddProductStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params while the add below stays
    // optional. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_manual_add_product_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualAddProductStep2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break carries the failing id out of the block, and
    // only the first missing child is ever reported.
    missingId: {
      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.buttonProductPriceCurrency;
      AppCompatButton buttonProductPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductPriceCurrency == null) {
        break missingId;
      }

      id = R.id.editTextProductMemo;
      AppCompatEditText editTextProductMemo = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductMemo == null) {
        break missingId;
      }

      id = R.id.editTextProductName;
      AppCompatEditText editTextProductName = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductName == null) {
        break missingId;
      }

      id = R.id.editTextProductPrice;
      AppCompatEditText editTextProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductPrice == null) {
        break missingId;
      }

      id = R.id.editTextProductSpec;
      AppCompatEditText editTextProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (editTextProductSpec == null) {
        break missingId;
      }

      id = R.id.imageViewNotImage;
      AppCompatImageView imageViewNotImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotImage == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.textViewProductMemo;
      AppCompatTextView textViewProductMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductMemo == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      AppCompatTextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewProductSpec;
      AppCompatTextView textViewProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductSpec == null) {
        break missingId;
      }

      id = R.id.viewInputQuantity;
      // The included layout is found as a plain View and converted to its binding on the next line
      // only after the null check, so that bind never receives null.
      View viewInputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewInputQuantity == null) {
        break missingId;
      }
      ViewInputQuantityBinding binding_viewInputQuantity = ViewInputQuantityBinding.bind(viewInputQuantity);

      id = R.id.viewNotImage;
      // Plain ConstraintLayout children, unlike the included view above, are returned directly
      // without a wrapper binding.
      ConstraintLayout viewNotImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNotImage == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Many arguments share a type, such as the four AppCompatEditText fields, so a swapped order
      // would still compile and the order must follow the constructor. A root that is not a
      // ConstraintLayout fails on the cast.
      return new FragmentManualAddProductStep2Binding((ConstraintLayout) rootView, buttonConfirm,
          buttonProductPriceCurrency, editTextProductMemo, editTextProductName, editTextProductPrice,
          editTextProductSpec, imageViewNotImage, simpleDraweeView, textViewPlatform,
          textViewProductMemo, textViewProductName, textViewProductSpec, binding_viewInputQuantity,
          viewNotImage, viewTop);
    }
    // Reached only through a break. For example, if simpleDraweeView is absent, id still holds its
    // id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

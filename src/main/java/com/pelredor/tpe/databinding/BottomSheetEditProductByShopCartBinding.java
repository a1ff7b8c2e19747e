/*
 * Binds the bottom_sheet_edit_product_by_shop_cart layout, a CoordinatorLayout root whose
 * descendants include four AppCompatEditText fields, two AppCompatButtons, four AppCompatTextView
 * labels, a SimpleDraweeView and an included quantity layout. inflate builds the tree from the
 * layout resource and always ends in bind. bind resolves each child by id in declaration order,
 * wraps the quantity child in ViewInputQuantityBinding, and passes everything to the private
 * constructor. If any required id is missing, no instance is created and an exception naming the
 * first missing id is thrown. The resulting object is fixed to one inflated tree, whose top view
 * getRoot returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * All view references are public final and assigned once in the constructor, so holders read them
 * directly but can never swap one for another view.
 */
public final class BottomSheetEditProductByShopCartBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a CoordinatorLayout rather than the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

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

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final View viewDivider;

  /**
   * Unlike its neighbours this holds a binding, not a view; the included quantity layout's
   * children are reached through it.
   */
  @NonNull
  public final ViewInputQuantityBinding viewInputQuantity;

  @NonNull
  public final ConstraintLayout viewProductContent;

  private BottomSheetEditProductByShopCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonConfirm, @NonNull AppCompatButton buttonProductPriceCurrency,
      @NonNull AppCompatEditText editTextProductMemo, @NonNull AppCompatEditText editTextProductName,
      @NonNull AppCompatEditText editTextProductPrice,
      @NonNull AppCompatEditText editTextProductSpec, @NonNull AppCompatImageView imageViewClose,
      @NonNull NestedScrollView nestedScrollView, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewPlatform, @NonNull AppCompatTextView textViewProductMemo,
      @NonNull AppCompatTextView textViewProductName, @NonNull AppCompatTextView textViewProductSpec,
      @NonNull ConstraintLayout viewAction, @NonNull View viewDivider,
      @NonNull ViewInputQuantityBinding viewInputQuantity,
      @NonNull ConstraintLayout viewProductContent) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.buttonProductPriceCurrency = buttonProductPriceCurrency;
    this.editTextProductMemo = editTextProductMemo;
    this.editTextProductName = editTextProductName;
    this.editTextProductPrice = editTextProductPrice;
    this.editTextProductSpec = editTextProductSpec;
    this.imageViewClose = imageViewClose;
    this.nestedScrollView = nestedScrollView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPlatform = textViewPlatform;
    this.textViewProductMemo = textViewProductMemo;
    this.textViewProductName = textViewProductName;
    this.textViewProductSpec = textViewProductSpec;
    this.viewAction = viewAction;
    this.viewDivider = viewDivider;
    this.viewInputQuantity = viewInputQuantity;
    this.viewProductContent = viewProductContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditProductByShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout parameters are not generated for any container,
    // and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditProductByShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return parent instead of this
    // layout's root and make bind search the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_product_by_shop_cart, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditProductByShopCartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    int id;
    // The checks follow field order, and that order decides the reported id when several are
    // absent. With editTextProductName and textViewPlatform both missing, the name field is
    // reported because its lookup comes first.
    missingId: {
      id = R.id.buttonConfirm;
      // findChildViewById returns null when no descendant of rootView carries the id. Its generic
      // result is cast on assignment, so a present view of an unexpected class throws
      // ClassCastException rather than taking the missing-id path.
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

      id = R.id.imageViewClose;
      AppCompatImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewInputQuantity;
      View viewInputQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewInputQuantity == null) {
        break missingId;
      }
      // The found quantity view becomes a nested binding here, so any failure from
      // ViewInputQuantityBinding.bind propagates out before viewProductContent is checked.
      ViewInputQuantityBinding binding_viewInputQuantity = ViewInputQuantityBinding.bind(viewInputQuantity);

      id = R.id.viewProductContent;
      ConstraintLayout viewProductContent = ViewBindings.findChildViewById(rootView, id);
      if (viewProductContent == null) {
        break missingId;
      }

      // rootView is cast only now, after every lookup has succeeded. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException even when all of its children exist.
      return new BottomSheetEditProductByShopCartBinding((CoordinatorLayout) rootView, buttonConfirm,
          buttonProductPriceCurrency, editTextProductMemo, editTextProductName, editTextProductPrice,
          editTextProductSpec, imageViewClose, nestedScrollView, simpleDraweeView, textViewPlatform,
          textViewProductMemo, textViewProductName, textViewProductSpec, viewAction, viewDivider,
          binding_viewInputQuantity, viewProductContent);
    }
    // getResourceName yields the id's full name in package:id/entry form, e.g.
    // com.pelredor.tpe:id/buttonConfirm, which becomes the tail of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

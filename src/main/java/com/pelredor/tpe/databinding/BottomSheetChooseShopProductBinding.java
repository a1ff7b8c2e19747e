/*
 * Holds typed references to the views of the bottom_sheet_choose_shop_product layout, whose
 * CoordinatorLayout root contains a button, an editable text field, images, a RecyclerView, text
 * labels, a divider and an included quantity layout. Both inflate overloads build the view tree
 * from the layout resource and end in bind. bind resolves every required child by id in a fixed
 * order, wraps the quantity child in its own binding, and only then calls the private constructor.
 * Callers reach the tree through getRoot, and each instance stays tied to the one tree it was
 * bound from.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Every view reference is public final and set once in the constructor, so holders can read them
 * directly but can never point one at another view.
 */
public final class BottomSheetChooseShopProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonConfirmAddItemInShopCar;

  @NonNull
  public final AppCompatEditText editTextMemo;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewCurrentPrice;

  @NonNull
  public final AppCompatTextView textViewMemoTitle;

  @NonNull
  public final AppCompatTextView textViewQuantityTitle;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final View viewDivider;

  /**
   * This field holds a binding rather than a view; the included quantity layout's own children are
   * reached through it.
   */
  @NonNull
  public final ViewInputQuantityBinding viewInputQuantity;

  @NonNull
  public final ConstraintLayout viewProductContent;

  private BottomSheetChooseShopProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonConfirmAddItemInShopCar, @NonNull AppCompatEditText editTextMemo,
      @NonNull AppCompatImageView imageViewClose, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewCurrentPrice, @NonNull AppCompatTextView textViewMemoTitle,
      @NonNull AppCompatTextView textViewQuantityTitle, @NonNull ConstraintLayout viewAction,
      @NonNull View viewDivider, @NonNull ViewInputQuantityBinding viewInputQuantity,
      @NonNull ConstraintLayout viewProductContent) {
    this.rootView = rootView;
    this.buttonConfirmAddItemInShopCar = buttonConfirmAddItemInShopCar;
    this.editTextMemo = editTextMemo;
    this.imageViewClose = imageViewClose;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCurrentPrice = textViewCurrentPrice;
    this.textViewMemoTitle = textViewMemoTitle;
    this.textViewQuantityTitle = textViewQuantityTitle;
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
  public static BottomSheetChooseShopProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseShopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the layout's root, and bind would then search the wrong view. Attaching is done
    // by hand on the next lines instead.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_shop_product, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseShopProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    int id;
    // Lookups run in field order, so when several ids are absent only the first is reported. For
    // example, with both editTextMemo and recyclerView missing, the message names editTextMemo.
    missingId: {
      id = R.id.buttonConfirmAddItemInShopCar;
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of reaching the missing-id path.
      Button buttonConfirmAddItemInShopCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmAddItemInShopCar == null) {
        break missingId;
      }

      id = R.id.editTextMemo;
      AppCompatEditText editTextMemo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMemo == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPrice;
      AppCompatTextView textViewCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewMemoTitle;
      AppCompatTextView textViewMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemoTitle == null) {
        break missingId;
      }

      id = R.id.textViewQuantityTitle;
      AppCompatTextView textViewQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityTitle == null) {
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
      // The raw quantity view is re-bound through its own binding here. Anything
      // ViewInputQuantityBinding.bind throws propagates out of this method before
      // viewProductContent is looked up.
      ViewInputQuantityBinding binding_viewInputQuantity = ViewInputQuantityBinding.bind(viewInputQuantity);

      id = R.id.viewProductContent;
      ConstraintLayout viewProductContent = ViewBindings.findChildViewById(rootView, id);
      if (viewProductContent == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException, never the missing-id message.
      return new BottomSheetChooseShopProductBinding((CoordinatorLayout) rootView,
          buttonConfirmAddItemInShopCar, editTextMemo, imageViewClose, nestedScrollView,
          recyclerView, simpleDraweeView, textViewCurrentPrice, textViewMemoTitle,
          textViewQuantityTitle, viewAction, viewDivider, binding_viewInputQuantity,
          viewProductContent);
    }
    // This is reached only by a break. getResourceName turns the numeric id into a name of the
    // form package:id/entry, e.g. com.pelredor.tpe:id/editTextMemo, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

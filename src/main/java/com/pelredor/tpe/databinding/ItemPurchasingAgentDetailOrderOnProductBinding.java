/*
 * Gives typed, named access to the views of the item_purchasing_agent_detail_order_on_product
 * layout, checking once that all of them exist. Both inflate overloads build the view tree from
 * that layout resource and pass its root to bind, so inflated trees and existing trees go through
 * the same checks. bind looks up 24 child IDs in a fixed order. It stops at the first one not
 * found and throws a NullPointerException naming it; otherwise it passes every view to the private
 * constructor. A binding holds no state besides these final references, and getRoot hands back the
 * outer ConstraintLayout that bind received.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Only bind can create an instance, since the constructor is private; all public fields are final
 * and set once, so they refer to the views found at bind time for the life of the binding.
 */
public final class ItemPurchasingAgentDetailOrderOnProductBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSpecialService;

  @NonNull
  public final AppCompatImageView imageViewReply;

  @NonNull
  public final ImageView imageViewTriangle;

  /**
   * Drawee view from the Fresco library; the layout element under this ID must be of this type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewCustomerMemo;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewPriceTitle;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewQuantityTitle;

  @NonNull
  public final AppCompatTextView textViewReply;

  @NonNull
  public final AppCompatTextView textViewSpec;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final AppCompatTextView textViewTotalPrice;

  @NonNull
  public final AppCompatTextView textViewTotalPriceTitle;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Declared as plain View, so this lookup and the one for viewGapTop accept an element of any
   * view class under the ID.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewGapTop;

  @NonNull
  public final ConstraintLayout viewMemo;

  @NonNull
  public final ConstraintLayout viewPrice;

  @NonNull
  public final ConstraintLayout viewQuantity;

  @NonNull
  public final ConstraintLayout viewServiceMemo;

  @NonNull
  public final ConstraintLayout viewTop;

  @NonNull
  public final ConstraintLayout viewTotalPrice;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null; swapping two
   * arguments of the same type would still compile but expose the wrong views.
   */
  private ItemPurchasingAgentDetailOrderOnProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSpecialService, @NonNull AppCompatImageView imageViewReply,
      @NonNull ImageView imageViewTriangle, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewCustomerMemo, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewPriceTitle, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewQuantityTitle, @NonNull AppCompatTextView textViewReply,
      @NonNull AppCompatTextView textViewSpec, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewTotalPrice,
      @NonNull AppCompatTextView textViewTotalPriceTitle, @NonNull ConstraintLayout viewAction,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider, @NonNull View viewGapTop,
      @NonNull ConstraintLayout viewMemo, @NonNull ConstraintLayout viewPrice,
      @NonNull ConstraintLayout viewQuantity, @NonNull ConstraintLayout viewServiceMemo,
      @NonNull ConstraintLayout viewTop, @NonNull ConstraintLayout viewTotalPrice) {
    this.rootView = rootView;
    this.buttonSpecialService = buttonSpecialService;
    this.imageViewReply = imageViewReply;
    this.imageViewTriangle = imageViewTriangle;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewCustomerMemo = textViewCustomerMemo;
    this.textViewPrice = textViewPrice;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewQuantity = textViewQuantity;
    this.textViewQuantityTitle = textViewQuantityTitle;
    this.textViewReply = textViewReply;
    this.textViewSpec = textViewSpec;
    this.textViewTitle = textViewTitle;
    this.textViewTotalPrice = textViewTotalPrice;
    this.textViewTotalPriceTitle = textViewTotalPriceTitle;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewGapTop = viewGapTop;
    this.viewMemo = viewMemo;
    this.viewPrice = viewPrice;
    this.viewQuantity = viewQuantity;
    this.viewServiceMemo = viewServiceMemo;
    this.viewTop = viewTop;
    this.viewTotalPrice = viewTotalPrice;
  }

  /**
   * Returns the same view bind was given, typed as ConstraintLayout rather than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent type to build LayoutParams from, and
   * the XML root's layout_ size attributes are not applied to the returned root.
   */
  @NonNull
  public static ItemPurchasingAgentDetailOrderOnProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build LayoutParams for the root from the
   * XML; attachToRoot stays false, and adding the view is left to the attachToParent check. For
   * example, inflate(inflater, parent, false) returns a correctly sized root that is not yet a
   * child of parent.
   */
  @NonNull
  public static ItemPurchasingAgentDetailOrderOnProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchasing_agent_detail_order_on_product, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it; the root
    // is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Checking right after inflation means a layout lacking any required ID fails here, not when a
    // field is first used.
    return bind(root);
  }

  /**
   * Accepts any already built view, not only one from inflate. The root must be a
   * ConstraintLayout, and each ID must match a descendant whose class fits the variable's type; a
   * wrong class throws ClassCastException at that assignment instead of the missing-view error.
   */
  @NonNull
  public static ItemPurchasingAgentDetailOrderOnProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is set just before each lookup, so after a break it still holds the ID that failed; the
    // code after this block runs only on failure, since success returns from inside it.
    missingId: {
      // Lookups run in this fixed order, so if both buttonSpecialService and viewTop were missing,
      // the error would name buttonSpecialService.
      id = R.id.buttonSpecialService;
      // findChildViewById searches below rootView and skips rootView itself; its generic result is
      // cast to the variable's type on assignment.
      Button buttonSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecialService == null) {
        break missingId;
      }

      id = R.id.imageViewReply;
      AppCompatImageView imageViewReply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.imageViewTriangle;
      ImageView imageViewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTriangle == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewCustomerMemo;
      AppCompatTextView textViewCustomerMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerMemo == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      AppCompatTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      AppCompatTextView textViewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
        break missingId;
      }

      id = R.id.textViewQuantityTitle;
      AppCompatTextView textViewQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantityTitle == null) {
        break missingId;
      }

      id = R.id.textViewReply;
      AppCompatTextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
        break missingId;
      }

      id = R.id.textViewSpec;
      AppCompatTextView textViewSpec = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpec == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalPrice;
      AppCompatTextView textViewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceTitle;
      AppCompatTextView textViewTotalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPriceTitle == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewGapTop;
      View viewGapTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGapTop == null) {
        break missingId;
      }

      id = R.id.viewMemo;
      ConstraintLayout viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewQuantity;
      ConstraintLayout viewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewQuantity == null) {
        break missingId;
      }

      id = R.id.viewServiceMemo;
      ConstraintLayout viewServiceMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceMemo == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewTotalPrice;
      ConstraintLayout viewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalPrice == null) {
        break missingId;
      }

      // The root is cast only after all 24 children were found; a root of another class throws
      // ClassCastException here, not the missing-view error.
      return new ItemPurchasingAgentDetailOrderOnProductBinding((ConstraintLayout) rootView,
          buttonSpecialService, imageViewReply, imageViewTriangle, simpleDraweeView,
          textViewCustomerMemo, textViewPrice, textViewPriceTitle, textViewQuantity,
          textViewQuantityTitle, textViewReply, textViewSpec, textViewTitle, textViewTotalPrice,
          textViewTotalPriceTitle, viewAction, viewContent, viewDivider, viewGapTop, viewMemo,
          viewPrice, viewQuantity, viewServiceMemo, viewTop, viewTotalPrice);
    }
    // Resolves the numeric ID to its resource name, for example "com.pelredor.tpe:id/viewTop", so
    // the error names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a handler for that type also catches this layout
    // mismatch; the message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

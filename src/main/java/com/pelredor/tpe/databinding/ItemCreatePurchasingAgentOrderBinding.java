/*
 * Wraps the item_create_purchasing_agent_order layout, a ConstraintLayout holding twenty
 * descendant views, in typed references: text views, a button, three image views, nested
 * containers and dividers. inflate creates the tree and hands it to bind, which resolves all
 * twenty IDs in declaration order inside one labeled block. Any miss breaks out to a single throw
 * that names the offending ID. A binding is returned only when every view was found.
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

public final class ItemCreatePurchasingAgentOrderBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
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
   * Typed as the Fresco drawee view, so the layout must declare that class or a subclass under
   * this ID. findChildViewById's generic result is cast at this assignment, so a different widget
   * type throws ClassCastException rather than the missing-view exception.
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
  public final ConstraintLayout viewContent;

  /**
   * Declared as plain View, so any widget type under this ID satisfies the lookup, and only a
   * missing ID fails.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewMemo;

  @NonNull
  public final View viewMemoDivider;

  @NonNull
  public final ConstraintLayout viewServiceMemo;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ItemCreatePurchasingAgentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSpecialService, @NonNull AppCompatImageView imageViewReply,
      @NonNull ImageView imageViewTriangle, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewCustomerMemo, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewPriceTitle, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewQuantityTitle, @NonNull AppCompatTextView textViewReply,
      @NonNull AppCompatTextView textViewSpec, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewTotalPrice,
      @NonNull AppCompatTextView textViewTotalPriceTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewMemo, @NonNull View viewMemoDivider,
      @NonNull ConstraintLayout viewServiceMemo, @NonNull ConstraintLayout viewTop) {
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
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewMemo = viewMemo;
    this.viewMemoDivider = viewMemoDivider;
    this.viewServiceMemo = viewServiceMemo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the inflated root are not turned into layout
    // params until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePurchasingAgentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns this layout's root rather than
    // parent. parent still supplies layout params, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_create_purchasing_agent_order, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePurchasingAgentOrderBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // In this labeled block each successful lookup falls through to the next. The return at its
    // end leaves the method, so the code after the block runs only through a break.
    missingId: {
      // Order matters only for reporting: if several IDs are missing, the first one checked here
      // is the one named in the exception.
      id = R.id.buttonSpecialService;
      Button buttonSpecialService = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecialService == null) {
        // Leaves the block with id still holding R.id.buttonSpecialService, which the throw below
        // then names.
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

      // The containers viewContent, viewMemo, viewServiceMemo and viewTop are looked up like leaf
      // views, and nothing here checks how they nest.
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

      id = R.id.viewMemo;
      ConstraintLayout viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      id = R.id.viewMemoDivider;
      View viewMemoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMemoDivider == null) {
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

      // All twenty views were resolved. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ItemCreatePurchasingAgentOrderBinding((ConstraintLayout) rootView,
          buttonSpecialService, imageViewReply, imageViewTriangle, simpleDraweeView,
          textViewCustomerMemo, textViewPrice, textViewPriceTitle, textViewQuantity,
          textViewQuantityTitle, textViewReply, textViewSpec, textViewTitle, textViewTotalPrice,
          textViewTotalPriceTitle, viewContent, viewDivider, viewMemo, viewMemoDivider,
          viewServiceMemo, viewTop);
    }
    // Reached only through a break. getResourceName maps the numeric ID back to a package:id/entry
    // string; for example, if textViewSpec was absent, the message ends with :id/textViewSpec.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. A layout missing a view
    // fails at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

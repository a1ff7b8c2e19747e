/*
 * Binds the shopping-cart row layout to twelve typed child references, including a checkbox, an
 * image view, six text views, two nested ConstraintLayouts and two spacer views. inflate creates
 * the view tree and passes its root to bind. bind resolves the children one by one and builds the
 * instance only after all are found. The instance holds only references to the views, so any state
 * the views carry lives in the view tree itself.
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

/**
 * Every public field is final and non-null once construction succeeds, so callers can use them
 * without null checks.
 */
public final class ItemShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewMemo;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewSpec;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * viewContent and viewImageContent are containers inside the row. bind finds them by id the same
   * way as the leaf views, so they must keep their ids in the layout or binding fails.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewGapOnBottom;

  @NonNull
  public final ConstraintLayout viewImageContent;

  /**
   * Private so that bind is the only way to obtain an instance. The constructor assigns the
   * references it is given and does no checking of its own.
   */
  private ItemShopCartBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView textViewMemo,
      @NonNull AppCompatTextView textViewPlatform, @NonNull AppCompatTextView textViewPrice,
      @NonNull AppCompatTextView textViewQuantity, @NonNull AppCompatTextView textViewSpec,
      @NonNull AppCompatTextView textViewTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider, @NonNull View viewGapOnBottom,
      @NonNull ConstraintLayout viewImageContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewMemo = textViewMemo;
    this.textViewPlatform = textViewPlatform;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewSpec = textViewSpec;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewGapOnBottom = viewGapOnBottom;
    this.viewImageContent = viewImageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout params are not resolved against a
    // container until it is added to one, for example by a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and false prevents automatic attachment. With
    // attachToParent true, addView is called on parent directly, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups follow the order of the field list, from checkBox through viewImageContent. The
    // first one that returns null ends the block, and the rest are skipped. If both textViewPrice
    // and viewDivider are absent, only textViewPrice appears in the exception.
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

      id = R.id.textViewMemo;
      AppCompatTextView textViewMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemo == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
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

      // A view found under this id must actually be a ConstraintLayout for the assignment to hold,
      // so changing its type in the layout would fail here with ClassCastException.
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

      id = R.id.viewGapOnBottom;
      View viewGapOnBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGapOnBottom == null) {
        break missingId;
      }

      id = R.id.viewImageContent;
      ConstraintLayout viewImageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewImageContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level view is another type
      // throws ClassCastException here.
      return new ItemShopCartBinding((ConstraintLayout) rootView, checkBox, simpleDraweeView,
          textViewMemo, textViewPlatform, textViewPrice, textViewQuantity, textViewSpec,
          textViewTitle, viewContent, viewDivider, viewGapOnBottom, viewImageContent);
    }
    // Reached only by a break, so id holds the id of the missing view. getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the next-buy row layout to nine typed child references: a checkbox, an image view, five
 * text views including a seller id, a nested content ConstraintLayout and a divider. Both inflate
 * overloads create the view tree and delegate to bind. bind checks each child in a fixed order and
 * either builds an immutable holder or throws naming the first absent id.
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
 * Compared with the cart row, this binding has a seller-id text in place of memo and spec, and it
 * has no image container or bottom gap, so the layout must supply exactly these nine ids.
 */
public final class ItemShopNextBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewPlatform;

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

  /**
   * Private, so instances only come out of bind, where every argument has already been checked for
   * null.
   */
  private ItemShopNextBuyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView textViewPlatform,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewSellerId, @NonNull AppCompatTextView textViewTitle,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPlatform = textViewPlatform;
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
  public static ItemShopNextBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The row gets layout params only once a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNextBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater produce layout params for that parent without
    // attaching. The manual addView below requires parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_shop_next_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNextBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The first failed lookup breaks out with id naming that view. For example, if
    // textViewSellerId is missing, the exception names it, and textViewTitle, viewContent and
    // viewDivider are never looked up.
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

      // viewContent sits inside the root, and the lookup finds it by id like any leaf view. Its
      // runtime type must be ConstraintLayout for this assignment to succeed.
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

      // The cast requires the layout's top-level view to be a ConstraintLayout. Any other type
      // fails here with ClassCastException, after all child lookups have already succeeded.
      return new ItemShopNextBuyBinding((ConstraintLayout) rootView, checkBox, simpleDraweeView,
          textViewPlatform, textViewPrice, textViewQuantity, textViewSellerId, textViewTitle,
          viewContent, viewDivider);
    }
    // getResourceName produces the readable package:type/entry form of the missing id. It throws
    // Resources.NotFoundException if the id is not a resource known to this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

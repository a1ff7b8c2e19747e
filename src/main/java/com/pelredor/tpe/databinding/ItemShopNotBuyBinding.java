/*
 * Holds typed references to the views of the item_shop_not_buy layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up thirteen child views by id in a fixed order, then either builds the binding from all of
 * them or throws naming the first id it did not find. Callers read the public final fields
 * directly, and getRoot returns the root for adding to a view hierarchy.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ItemShopNotBuyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageViewReply;

  @NonNull
  public final ImageView imageViewTriangle;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewPlatform;

  @NonNull
  public final AppCompatTextView textViewPrice;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewReply;

  @NonNull
  public final AppCompatTextView textViewSellerId;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewReply;

  private ItemShopNotBuyBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView imageViewReply, @NonNull ImageView imageViewTriangle,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatTextView textViewPlatform,
      @NonNull AppCompatTextView textViewPrice, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewReply, @NonNull AppCompatTextView textViewSellerId,
      @NonNull AppCompatTextView textViewTitle, @NonNull ConstraintLayout viewContent,
      @NonNull View viewDivider, @NonNull ConstraintLayout viewReply) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageViewReply = imageViewReply;
    this.imageViewTriangle = imageViewTriangle;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewPlatform = textViewPlatform;
    this.textViewPrice = textViewPrice;
    this.textViewQuantity = textViewQuantity;
    this.textViewReply = textViewReply;
    this.textViewSellerId = textViewSellerId;
    this.textViewTitle = textViewTitle;
    this.viewContent = viewContent;
    this.viewDivider = viewDivider;
    this.viewReply = viewReply;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it as one without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemShopNotBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNotBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach set it would return the parent
    // instead of the layout's own root. The parent is used only to build the root's layout params.
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    View root = inflater.inflate(R.layout.item_shop_not_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all lookups succeed.
   */
  @NonNull
  public static ItemShopNotBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, with checkBox found but
      // imageViewReply absent, id is left at R.id.imageViewReply, that name is reported, and later
      // ids are never checked. Each result is cast to its declared type at assignment, so a view
      // with the right id but another class throws ClassCastException instead of breaking out.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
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

      id = R.id.textViewReply;
      AppCompatTextView textViewReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewReply == null) {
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
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewReply;
      ConstraintLayout viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      return new ItemShopNotBuyBinding((ConstraintLayout) rootView, checkBox, imageViewReply,
          imageViewTriangle, simpleDraweeView, textViewPlatform, textViewPrice, textViewQuantity,
          textViewReply, textViewSellerId, textViewTitle, viewContent, viewDivider, viewReply);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_header_by_shop_cart_on_seller layout: a check box, seller id and seller-id title
 * text views, and the containers viewSeller and viewSellerId, under a ConstraintLayout root.
 * Callers get an instance only through bind, either directly or through an inflate overload that
 * inflates first. bind resolves the five children by id in a fixed order and throws naming the
 * first missing one. The root is kept privately and exposed through getRoot.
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

public final class ItemHeaderByShopCartOnSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatTextView textViewSellerId;

  @NonNull
  public final AppCompatTextView textViewSellerIdTitle;

  @NonNull
  public final ConstraintLayout viewSeller;

  @NonNull
  public final ConstraintLayout viewSellerId;

  private ItemHeaderByShopCartOnSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatTextView textViewSellerId,
      @NonNull AppCompatTextView textViewSellerIdTitle, @NonNull ConstraintLayout viewSeller,
      @NonNull ConstraintLayout viewSellerId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textViewSellerId = textViewSellerId;
    this.textViewSellerIdTitle = textViewSellerIdTitle;
    this.viewSeller = viewSeller;
    this.viewSellerId = viewSellerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderByShopCartOnSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderByShopCartOnSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root to parent when attachToParent is set, so that
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_header_by_shop_cart_on_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderByShopCartOnSellerBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one exit: any null breaks here with id set to the view that was missing.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textViewSellerId;
      AppCompatTextView textViewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerId == null) {
        break missingId;
      }

      id = R.id.textViewSellerIdTitle;
      AppCompatTextView textViewSellerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerIdTitle == null) {
        break missingId;
      }

      id = R.id.viewSeller;
      // The outer seller container is looked up by id like any other child, not taken from the
      // root.
      ConstraintLayout viewSeller = ViewBindings.findChildViewById(rootView, id);
      if (viewSeller == null) {
        break missingId;
      }

      id = R.id.viewSellerId;
      ConstraintLayout viewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerId == null) {
        break missingId;
      }

      // Casting the root here means a non-ConstraintLayout root fails with ClassCastException, but
      // only after every child has been found.
      return new ItemHeaderByShopCartOnSellerBinding((ConstraintLayout) rootView, checkBox,
          textViewSellerId, textViewSellerIdTitle, viewSeller, viewSellerId);
    }
    // Maps the leftover id to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

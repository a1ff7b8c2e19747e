/*
 * Binds the item_header_by_shop_cart_on_platform layout: a check box, an image, a name text view
 * and two ConstraintLayout containers, viewPlatform and viewSellerId. Each inflate overload ends
 * in bind, which resolves the five children by id in order and returns a binding only when all of
 * them are found. Unlike the bindings that expose a viewRoot field, this one keeps the root only
 * in the private rootView, reachable through getRoot.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemHeaderByShopCartOnPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final ConstraintLayout viewPlatform;

  @NonNull
  public final ConstraintLayout viewSellerId;

  private ItemHeaderByShopCartOnPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textViewName, @NonNull ConstraintLayout viewPlatform,
      @NonNull ConstraintLayout viewSellerId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.textViewName = textViewName;
    this.viewPlatform = viewPlatform;
    this.viewSellerId = viewSellerId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderByShopCartOnPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the header without a parent, so it has no container layout params until something
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderByShopCartOnPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent only as a source of layout params; the manual addView
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_by_shop_cart_on_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderByShopCartOnPlatformBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it on the first id that was not
    // found; with checkBox and imageView present but textViewName absent, the message names
    // textViewName.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewName;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      id = R.id.viewSellerId;
      ConstraintLayout viewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerId == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only once all children exist.
      return new ItemHeaderByShopCartOnPlatformBinding((ConstraintLayout) rootView, checkBox,
          imageView, textViewName, viewPlatform, viewSellerId);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

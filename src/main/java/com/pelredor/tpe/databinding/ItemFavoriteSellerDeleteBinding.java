/*
 * Binds the item_favorite_seller_delete layout: a check box, a seller-state icon, platform-type,
 * seller-name and seller-title text views, and a title container, under a ConstraintLayout root.
 * Construction always goes through bind, whether reached from an inflate overload or called on a
 * view inflated elsewhere. bind fetches six children by id and either builds the binding with all
 * of them or throws naming the first one absent. viewRoot is not searched for but is the root cast
 * to ConstraintLayout.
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

public final class ItemFavoriteSellerDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imageViewSellerState;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final AppCompatTextView textViewSellerName;

  @NonNull
  public final AppCompatTextView textViewSellerTitle;

  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSellerTitle;

  private ItemFavoriteSellerDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull AppCompatImageView imageViewSellerState,
      @NonNull AppCompatTextView textViewPlatformType, @NonNull AppCompatTextView textViewSellerName,
      @NonNull AppCompatTextView textViewSellerTitle, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSellerTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageViewSellerState = imageViewSellerState;
    this.textViewPlatformType = textViewPlatformType;
    this.textViewSellerName = textViewSellerName;
    this.textViewSellerTitle = textViewSellerTitle;
    this.viewRoot = viewRoot;
    this.viewSellerTitle = viewSellerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSellerDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSellerDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added manually, and a null
    // parent then causes NullPointerException.
    View root = inflater.inflate(R.layout.item_favorite_seller_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSellerDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces a chain of nested ifs: any missing child breaks out to the single
    // error path below, with id still naming that child.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageViewSellerState;
      AppCompatImageView imageViewSellerState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSellerState == null) {
        break missingId;
      }

      id = R.id.textViewPlatformType;
      AppCompatTextView textViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformType == null) {
        break missingId;
      }

      id = R.id.textViewSellerName;
      AppCompatTextView textViewSellerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerName == null) {
        break missingId;
      }

      id = R.id.textViewSellerTitle;
      AppCompatTextView textViewSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerTitle == null) {
        break missingId;
      }

      // This cast runs before viewSellerTitle is looked up, so a root of the wrong type throws
      // ClassCastException even when viewSellerTitle is also missing.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewSellerTitle;
      ConstraintLayout viewSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast a second time here and is
      // the same object as viewRoot.
      return new ItemFavoriteSellerDeleteBinding((ConstraintLayout) rootView, checkBox,
          imageViewSellerState, textViewPlatformType, textViewSellerName, textViewSellerTitle,
          viewRoot, viewSellerTitle);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

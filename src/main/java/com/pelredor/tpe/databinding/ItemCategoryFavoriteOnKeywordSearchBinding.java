/*
 * Binds the item_category_favorite_on_keyword_search layout. inflate creates the tree, and bind
 * finds five descendants by id (an image, two text views and two nested ConstraintLayouts), then
 * wraps them together with the ConstraintLayout root. Lookups run in a fixed order and stop at the
 * first absent view, whose resource name goes into the thrown NullPointerException. A layout
 * lacking several of these views therefore reports only the earliest one in that order.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemCategoryFavoriteOnKeywordSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewTotalItem;

  @NonNull
  public final AppCompatTextView textViewFavoriteTitle;

  @NonNull
  public final AppCompatTextView textViewTotalItem;

  @NonNull
  public final ConstraintLayout viewFavorite;

  @NonNull
  public final ConstraintLayout viewItemInformation;

  private ItemCategoryFavoriteOnKeywordSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewTotalItem,
      @NonNull AppCompatTextView textViewFavoriteTitle,
      @NonNull AppCompatTextView textViewTotalItem, @NonNull ConstraintLayout viewFavorite,
      @NonNull ConstraintLayout viewItemInformation) {
    this.rootView = rootView;
    this.imageViewTotalItem = imageViewTotalItem;
    this.textViewFavoriteTitle = textViewFavoriteTitle;
    this.textViewTotalItem = textViewTotalItem;
    this.viewFavorite = viewFavorite;
    this.viewItemInformation = viewItemInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFavoriteOnKeywordSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFavoriteOnKeywordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached whatever attachToParent says; parent only informs its layout
    // params, and the add below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_favorite_on_keyword_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFavoriteOnKeywordSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageViewTotalItem;
      AppCompatImageView imageViewTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTotalItem == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteTitle;
      AppCompatTextView textViewFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.textViewTotalItem;
      AppCompatTextView textViewTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalItem == null) {
        break missingId;
      }

      id = R.id.viewFavorite;
      // This and viewItemInformation are found as descendants by id, so they are separate objects
      // from the root returned by getRoot.
      ConstraintLayout viewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorite == null) {
        break missingId;
      }

      id = R.id.viewItemInformation;
      ConstraintLayout viewItemInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewItemInformation == null) {
        break missingId;
      }

      // The cast of rootView is the last step, so a missing child is reported before a wrong root
      // type would be.
      return new ItemCategoryFavoriteOnKeywordSearchBinding((ConstraintLayout) rootView,
          imageViewTotalItem, textViewFavoriteTitle, textViewTotalItem, viewFavorite,
          viewItemInformation);
    }
    // Example: with imageViewTotalItem present and both textViewFavoriteTitle and
    // textViewTotalItem missing, the break happens at textViewFavoriteTitle, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

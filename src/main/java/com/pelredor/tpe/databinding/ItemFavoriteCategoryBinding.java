/*
 * Holds typed references to the views of the item_favorite_category layout: an edit-memo image,
 * category, memo and platform-type texts, an inner content ConstraintLayout and the root itself.
 * Both inflate overloads inflate the layout and delegate to bind, which can also wrap a root
 * inflated elsewhere. bind looks up five children by id in order and stops at the first missing
 * one with a NullPointerException that names it. The root itself is not looked up; it is stored as
 * the private value behind getRoot and as the public viewRoot field, so both refer to the same
 * object.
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

public final class ItemFavoriteCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEditMemo;

  @NonNull
  public final AppCompatTextView textViewCategory;

  @NonNull
  public final AppCompatTextView textViewMemo;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemFavoriteCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEditMemo, @NonNull AppCompatTextView textViewCategory,
      @NonNull AppCompatTextView textViewMemo, @NonNull AppCompatTextView textViewPlatformType,
      @NonNull ConstraintLayout viewContent, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewEditMemo = imageViewEditMemo;
    this.textViewCategory = textViewCategory;
    this.textViewMemo = textViewMemo;
    this.textViewPlatformType = textViewPlatformType;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This form neither supplies a parent nor attaches, so layout parameters are left to whoever
    // later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added explicitly when requested, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteCategoryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewEditMemo;
      AppCompatImageView imageViewEditMemo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditMemo == null) {
        break missingId;
      }

      id = R.id.textViewCategory;
      AppCompatTextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textViewMemo;
      AppCompatTextView textViewMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMemo == null) {
        break missingId;
      }

      id = R.id.textViewPlatformType;
      AppCompatTextView textViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformType == null) {
        break missingId;
      }

      id = R.id.viewContent;
      // viewContent is searched for among rootView's children, so it is a layout nested inside the
      // root, separate from viewRoot.
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot needs no lookup because it is the root itself, so it can never be the missing id;
      // a root of another type fails here with ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemFavoriteCategoryBinding((ConstraintLayout) rootView, imageViewEditMemo,
          textViewCategory, textViewMemo, textViewPlatformType, viewContent, viewRoot);
    }
    // Only a break from the labeled block reaches here. If textViewMemo is absent, for example, id
    // still equals R.id.textViewMemo, and the platform-type and content lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

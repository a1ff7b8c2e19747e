/*
 * Binds the item_favorite_seller layout: an edit-memo icon, memo, platform-type and seller text
 * views, and an inner content container, all under a ConstraintLayout root. inflate always
 * inflates detached, optionally adds the result to the parent, and then hands it to bind. bind
 * looks up five children by id in a fixed order and stops at the first one it cannot find. Callers
 * therefore get either a binding whose public fields are all non-null, or an exception naming the
 * missing view.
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

public final class ItemFavoriteSellerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEditMemo;

  @NonNull
  public final AppCompatTextView textViewMemo;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final AppCompatTextView textViewSeller;

  /**
   * A nested container found by id, distinct from the root and from viewRoot.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemFavoriteSellerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEditMemo, @NonNull AppCompatTextView textViewMemo,
      @NonNull AppCompatTextView textViewPlatformType, @NonNull AppCompatTextView textViewSeller,
      @NonNull ConstraintLayout viewContent, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewEditMemo = imageViewEditMemo;
    this.textViewMemo = textViewMemo;
    this.textViewPlatformType = textViewPlatformType;
    this.textViewSeller = textViewSeller;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for detached use, such as building a view that a caller attaches later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching so the inflater only reads layout params from parent;
    // addView then attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteSellerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break carries the id of the first child
    // that is absent. For example, if textViewMemo is missing, id is still R.id.textViewMemo when
    // the message is built.
    missingId: {
      id = R.id.imageViewEditMemo;
      AppCompatImageView imageViewEditMemo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditMemo == null) {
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

      id = R.id.textViewSeller;
      AppCompatTextView textViewSeller = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeller == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot is the root itself rather than a looked-up child, so the root must be a
      // ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemFavoriteSellerBinding((ConstraintLayout) rootView, imageViewEditMemo,
          textViewMemo, textViewPlatformType, textViewSeller, viewContent, viewRoot);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view in the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

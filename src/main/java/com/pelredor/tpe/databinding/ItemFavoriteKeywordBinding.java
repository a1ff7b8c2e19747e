/*
 * Holds typed references to the views of the item_favorite_keyword layout: an edit-memo image,
 * keyword, memo and platform-type texts, a nested content ConstraintLayout and the root itself.
 * Both inflate overloads produce the view tree and hand it to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up the five children in a fixed order and aborts at the first one
 * missing with a NullPointerException that names it. The root is kept both privately for getRoot
 * and publicly as viewRoot, so the two are the same object.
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

public final class ItemFavoriteKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewEditMemo;

  @NonNull
  public final AppCompatTextView textViewKeyword;

  @NonNull
  public final AppCompatTextView textViewMemo;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemFavoriteKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewEditMemo, @NonNull AppCompatTextView textViewKeyword,
      @NonNull AppCompatTextView textViewMemo, @NonNull AppCompatTextView textViewPlatformType,
      @NonNull ConstraintLayout viewContent, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.imageViewEditMemo = imageViewEditMemo;
    this.textViewKeyword = textViewKeyword;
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
  public static ItemFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from the inflater and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent can only shape its layout parameters; addView
    // below does the attaching, so it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteKeywordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.imageViewEditMemo;
      AppCompatImageView imageViewEditMemo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditMemo == null) {
        break missingId;
      }

      id = R.id.textViewKeyword;
      AppCompatTextView textViewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyword == null) {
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
      // viewContent is found among rootView's children, so it is a layout nested inside the root
      // rather than the root itself.
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // viewRoot comes from casting the root, not from a lookup, so it cannot be reported missing;
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemFavoriteKeywordBinding((ConstraintLayout) rootView, imageViewEditMemo,
          textViewKeyword, textViewMemo, textViewPlatformType, viewContent, viewRoot);
    }
    // Only a break reaches this line. A missing textViewKeyword, for example, leaves id at
    // R.id.textViewKeyword, and the memo, platform-type and content lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_favorite_keyword_delete layout: a check box, a
 * keyword text view and a platform-type text view under a ConstraintLayout root. Both inflate
 * overloads end in bind, and callers that already have an inflated view can call bind directly.
 * bind resolves every child by id and either returns a fully populated binding or throws, so every
 * public field is non-null once an instance exists.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemFavoriteKeywordDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textViewKeyword;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemFavoriteKeywordDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView textViewKeyword,
      @NonNull AppCompatTextView textViewPlatformType, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textViewKeyword = textViewKeyword;
    this.textViewPlatformType = textViewPlatformType;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteKeywordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteKeywordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching is done by
    // hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_favorite_keyword_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteKeywordDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried, so after a break the error message names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textViewKeyword;
      TextView textViewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyword == null) {
        break missingId;
      }

      id = R.id.textViewPlatformType;
      AppCompatTextView textViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformType == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemFavoriteKeywordDeleteBinding((ConstraintLayout) rootView, checkBox,
          textViewKeyword, textViewPlatformType, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

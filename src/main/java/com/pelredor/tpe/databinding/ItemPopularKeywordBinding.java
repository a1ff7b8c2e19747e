/*
 * Binds the item_popular_keyword layout to a holder with a keyword text view and a content view,
 * both found by id under a ConstraintLayout root. The inflate methods create the layout and hand
 * it to bind, which throws naming the first missing id instead of returning a partial binding.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemPopularKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewKeyword;

  /**
   * Typed as a plain View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View viewContent;

  private ItemPopularKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewKeyword, @NonNull View viewContent) {
    this.rootView = rootView;
    this.textViewKeyword = textViewKeyword;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is what bind receives; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_popular_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularKeywordBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // textViewKeyword is checked first, so if both ids are missing the message names it rather
      // than viewContent.
      id = R.id.textViewKeyword;
      TextView textViewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textViewKeyword == null) {
        break missingId;
      }

      id = R.id.viewContent;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPopularKeywordBinding((ConstraintLayout) rootView, textViewKeyword,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

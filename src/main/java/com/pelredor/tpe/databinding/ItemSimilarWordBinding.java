/*
 * Binds item_similar_word to its ConstraintLayout root, one AppCompatTextView and one divider
 * View. inflate builds the tree and passes it to bind. bind requires both children, checking
 * textTextWord before viewDivider, and otherwise throws naming the first id it could not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemSimilarWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textTextWord;

  /**
   * Typed as plain View, so whatever view class the layout declares for this id satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  private ItemSimilarWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textTextWord, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.textTextWord = textTextWord;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; any attaching is done manually and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_similar_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarWordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // If textTextWord is missing, the break leaves id at R.id.textTextWord and viewDivider is
    // never looked up.
    missingId: {
      id = R.id.textTextWord;
      AppCompatTextView textTextWord = ViewBindings.findChildViewById(rootView, id);
      if (textTextWord == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ItemSimilarWordBinding((ConstraintLayout) rootView, textTextWord, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

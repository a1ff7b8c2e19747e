/*
 * Binds the views of the view_search_keyword_from_category layout. It looks up the same editText,
 * imageViewBack, imageViewClear and imageViewSpeech ids as ViewSearchKeywordBinding, plus
 * imageViewDown, textViewCategoryTitle and viewCategory. inflate creates the layout and hands its
 * root to bind, which finds the seven children in order and throws on the first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewSearchKeywordFromCategoryBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root it is given. getRoot returns this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewClear;

  /**
   * Declared as a plain ImageView, unlike the other icons, so bind accepts any ImageView under
   * this id. AppCompat-specific methods are not reachable through this field.
   */
  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final AppCompatImageView imageViewSpeech;

  @NonNull
  public final AppCompatTextView textViewCategoryTitle;

  @NonNull
  public final ConstraintLayout viewCategory;

  private ViewSearchKeywordFromCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewClear, @NonNull ImageView imageViewDown,
      @NonNull AppCompatImageView imageViewSpeech, @NonNull AppCompatTextView textViewCategoryTitle,
      @NonNull ConstraintLayout viewCategory) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageViewBack = imageViewBack;
    this.imageViewClear = imageViewClear;
    this.imageViewDown = imageViewDown;
    this.imageViewSpeech = imageViewSpeech;
    this.textViewCategoryTitle = textViewCategoryTitle;
    this.viewCategory = viewCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchKeywordFromCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchKeywordFromCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params without adding the view. The addView
    // below attaches it when asked, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_keyword_from_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchKeywordFromCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the missing view's id in it. Lookups
      // stop at the first miss, so only one missing id is reported even if several are absent.
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      AppCompatImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewClear;
      AppCompatImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = R.id.imageViewDown;
      ImageView imageViewDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = R.id.imageViewSpeech;
      AppCompatImageView imageViewSpeech = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpeech == null) {
        break missingId;
      }

      id = R.id.textViewCategoryTitle;
      AppCompatTextView textViewCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryTitle == null) {
        break missingId;
      }

      id = R.id.viewCategory;
      ConstraintLayout viewCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewCategory == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewSearchKeywordFromCategoryBinding((ConstraintLayout) rootView, editText,
          imageViewBack, imageViewClear, imageViewDown, imageViewSpeech, textViewCategoryTitle,
          viewCategory);
    }
    // For example, a layout with every view except viewCategory reaches the last check and leaves
    // with id equal to R.id.viewCategory. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four child views of the view_search_keyword layout: a text field and three icons.
 * inflate builds the layout and passes its root to bind. bind looks up each id in order and fails
 * fast with the name of the first one missing. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ViewSearchKeywordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatImageView imageViewClear;

  @NonNull
  public final AppCompatImageView imageViewSpeech;

  private ViewSearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageViewBack,
      @NonNull AppCompatImageView imageViewClear, @NonNull AppCompatImageView imageViewSpeech) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageViewBack = imageViewBack;
    this.imageViewClear = imageViewClear;
    this.imageViewSpeech = imageViewSpeech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent can supply layout params. The addView below does the
    // attaching, which means attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that a break leaves it naming the missing view. For
      // example, a layout without imageViewClear gets past editText and imageViewBack, then
      // reports the imageViewClear resource name.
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

      id = R.id.imageViewSpeech;
      AppCompatImageView imageViewSpeech = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpeech == null) {
        break missingId;
      }

      return new ViewSearchKeywordBinding((ConstraintLayout) rootView, editText, imageViewBack,
          imageViewClear, imageViewSpeech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_platform layout, whose root is a ConstraintLayout, to four typed child
 * views. inflate builds the tree and passes its root to bind. bind looks up imageViewPlatformType,
 * textViewIsNew, textViewPlatformName and viewPlatform in that order and throws a
 * NullPointerException naming the first one that is missing. It constructs the object only when
 * every lookup succeeds, so no field is ever null.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemHomePlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPlatformType;

  @NonNull
  public final TextView textViewIsNew;

  @NonNull
  public final TextView textViewPlatformName;

  @NonNull
  public final ConstraintLayout viewPlatform;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private ItemHomePlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPlatformType, @NonNull TextView textViewIsNew,
      @NonNull TextView textViewPlatformName, @NonNull ConstraintLayout viewPlatform) {
    this.rootView = rootView;
    this.imageViewPlatformType = imageViewPlatformType;
    this.textViewIsNew = textViewIsNew;
    this.textViewPlatformName = textViewPlatformName;
    this.viewPlatform = viewPlatform;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and never lets the inflater attach. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_home_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlatformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the throw reports the first view not found. For
    // example, if textViewIsNew is absent, the message names it, and textViewPlatformName and
    // viewPlatform are never searched.
    missingId: {
      id = R.id.imageViewPlatformType;
      ImageView imageViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlatformType == null) {
        break missingId;
      }

      id = R.id.textViewIsNew;
      TextView textViewIsNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsNew == null) {
        break missingId;
      }

      id = R.id.textViewPlatformName;
      TextView textViewPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformName == null) {
        break missingId;
      }

      id = R.id.viewPlatform;
      ConstraintLayout viewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (viewPlatform == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-ID error.
      return new ItemHomePlatformBinding((ConstraintLayout) rootView, imageViewPlatformType,
          textViewIsNew, textViewPlatformName, viewPlatform);
    }
    // Reached only by a break, with id still holding the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

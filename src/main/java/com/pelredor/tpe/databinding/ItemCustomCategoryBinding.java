/*
 * Wraps the item_custom_category layout, a LinearLayout row with an image, an inner RelativeLayout
 * and two TextViews, in typed references. inflate builds the tree and passes it to bind. bind
 * looks up the four children in order inside a labeled block and throws with the name of the first
 * absent ID.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemCustomCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the outer LinearLayout is the root. rlItemRoot is a descendant found by ID like the other
   * fields.
   */
  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final RelativeLayout rlItemRoot;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvType;

  private ItemCustomCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDrag,
      @NonNull RelativeLayout rlItemRoot, @NonNull TextView tvPlatform, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgDrag = imgDrag;
    this.rlItemRoot = rlItemRoot;
    this.tvPlatform = tvPlatform;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the row itself, with parent only
    // supplying layout params.
    View root = inflater.inflate(R.layout.item_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCategoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // A break leaves this block with id set to the failing lookup. Completing all four lookups
    // returns from inside the block, so the throw below is reached only on a miss.
    missingId: {
      id = R.id.imgDrag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.rlItemRoot;
      RelativeLayout rlItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlItemRoot == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ItemCustomCategoryBinding((LinearLayout) rootView, imgDrag, rlItemRoot, tvPlatform,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

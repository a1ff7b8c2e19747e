/*
 * Binds the common_nodata layout, a ConstraintLayout root containing an AppCompatImageView and a
 * TextView. inflate builds the tree from the layout resource and then calls bind. bind resolves
 * both children by id, exposes the root again as rlNoDataRoot, and creates the instance through
 * the private constructor. If a child is absent, it throws with that child's resource name
 * instead.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class CommonNodataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewNoData;

  /**
   * Shares its object with rootView, because bind casts the root for it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout rlNoDataRoot;

  @NonNull
  public final TextView tvNoDataMsg;

  private CommonNodataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewNoData, @NonNull ConstraintLayout rlNoDataRoot,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.imageViewNoData = imageViewNoData;
    this.rlNoDataRoot = rlNoDataRoot;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives this layout's root, not parent. A requested
    // attach goes through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNodataBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.imageViewNoData;
      AppCompatImageView imageViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoData == null) {
        break missingId;
      }

      // Placed after the imageViewNoData check, so that child's absence is reported before a wrong
      // root type could raise ClassCastException.
      ConstraintLayout rlNoDataRoot = (ConstraintLayout) rootView;

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      return new CommonNodataBinding((ConstraintLayout) rootView, imageViewNoData, rlNoDataRoot,
          tvNoDataMsg);
    }
    // Only a break reaches here, with id set to the failed lookup. A missing tvNoDataMsg, for
    // example, gives a message ending in com.pelredor.tpe:id/tvNoDataMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_custom_category_delete layout, a LinearLayout row with a CheckBox, an inner
 * LinearLayout and two TextViews, in typed references. inflate creates the tree and hands it to
 * bind. bind resolves the four IDs in order and throws NullPointerException naming the first one
 * absent, so every field of a returned binding is set.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemCustomCategoryDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectDelete;

  /**
   * A descendant distinct from rootView, though both are LinearLayouts; bind finds it by ID rather
   * than by casting the root.
   */
  @NonNull
  public final LinearLayout llCategoryRoot;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvType;

  private ItemCustomCategoryDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectDelete, @NonNull LinearLayout llCategoryRoot,
      @NonNull TextView tvPlatform, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelectDelete = cbSelectDelete;
    this.llCategoryRoot = llCategoryRoot;
    this.tvPlatform = tvPlatform;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCategoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_category_delete, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCategoryDeleteBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cbSelectDelete;
      CheckBox cbSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectDelete == null) {
        break missingId;
      }

      id = R.id.llCategoryRoot;
      LinearLayout llCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryRoot == null) {
        break missingId;
      }

      // tvPlatform and tvType use the same app-wide R.id constants as ItemCustomCategoryBinding.
      // Each lookup is scoped to the root passed in, so the two bindings never see each other's
      // views.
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

      return new ItemCustomCategoryDeleteBinding((LinearLayout) rootView, cbSelectDelete,
          llCategoryRoot, tvPlatform, tvType);
    }
    // id still holds the ID whose lookup returned null; for example, it is R.id.llCategoryRoot if
    // the checkbox was found but the inner layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_favorite_item_delete layout under a LinearLayout
 * root: a selection checkbox, a nested LinearLayout, a SimpleDraweeView picture and an item-name
 * text. An inflate overload inflates the layout and passes the root to bind, or bind can wrap an
 * existing root directly. bind finds the four children by id in order and throws a
 * NullPointerException naming the first absent id. No binding is built when any child is missing.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemFavoriteItemDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectDelete;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final SimpleDraweeView sdvItemPic;

  @NonNull
  public final TextView tvItemName;

  private ItemFavoriteItemDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectDelete, @NonNull LinearLayout llItemRoot,
      @NonNull SimpleDraweeView sdvItemPic, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.cbSelectDelete = cbSelectDelete;
    this.llItemRoot = llItemRoot;
    this.sdvItemPic = sdvItemPic;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteItemDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added explicitly below, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_favorite_item_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteItemDeleteBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cbSelectDelete;
      // The checkbox is checked first, so a missing cbSelectDelete is the one reported even if
      // later views are also absent.
      CheckBox cbSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectDelete == null) {
        break missingId;
      }

      id = R.id.llItemRoot;
      LinearLayout llItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (llItemRoot == null) {
        break missingId;
      }

      id = R.id.sdvItemPic;
      SimpleDraweeView sdvItemPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemPic == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type fails with
      // ClassCastException after all lookups have succeeded.
      return new ItemFavoriteItemDeleteBinding((LinearLayout) rootView, cbSelectDelete, llItemRoot,
          sdvItemPic, tvItemName);
    }
    // id holds the lookup that broke out of the block, so the message names that view's resource,
    // in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

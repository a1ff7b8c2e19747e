/*
 * Binds the item_home_view_log_grid layout, a LinearLayout root, to five children: two inner
 * layouts, llItemEmpty and llItemRoot, plus a drawee image and two text views. inflate builds the
 * tree and calls bind, which requires every one of the five to be present. bind searches in
 * declaration order and either returns an instance whose fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeViewLogGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both llItemEmpty and llItemRoot are required. If the layout lacks either one, bind throws, so
   * the layout must always contain both.
   */
  @NonNull
  public final LinearLayout llItemEmpty;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final SimpleDraweeView sdvItemPic;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPlatform;

  /**
   * Private; bind calls it only after all five lookups have succeeded.
   */
  private ItemHomeViewLogGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemEmpty, @NonNull LinearLayout llItemRoot,
      @NonNull SimpleDraweeView sdvItemPic, @NonNull TextView tvItemName,
      @NonNull TextView tvPlatform) {
    this.rootView = rootView;
    this.llItemEmpty = llItemEmpty;
    this.llItemRoot = llItemRoot;
    this.sdvItemPic = sdvItemPic;
    this.tvItemName = tvItemName;
    this.tvPlatform = tvPlatform;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewLogGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeViewLogGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that layout params come from it, but always with attach false. Attaching is
    // done separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_view_log_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewLogGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so on a break it holds the failing ID. If llItemEmpty is
    // missing, the message names it, and none of the other four views are searched.
    missingId: {
      id = R.id.llItemEmpty;
      LinearLayout llItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llItemEmpty == null) {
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

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all children are found, so a root of the wrong
      // type throws a ClassCastException here.
      return new ItemHomeViewLogGridBinding((LinearLayout) rootView, llItemEmpty, llItemRoot,
          sdvItemPic, tvItemName, tvPlatform);
    }
    // Converts the remaining id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the item_home_custom_category layout so callers can
 * reach them without repeated ID lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each of the sixteen required children by ID and either returns a fully
 * populated instance or throws, naming the first ID it could not find. The constructor is private,
 * so bind is the only way to get an instance, and every public field is therefore non-null once an
 * object exists. The root must be a LinearLayout because bind casts it to one.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemHomeCustomCategoryBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept here for getRoot. It was cast from View, so bind
   * fails with a ClassCastException if the layout's top element is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once, in the constructor, from bind's lookups. None of them can
   * be null, because bind throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final ImageView imgFavorite01;

  @NonNull
  public final ImageView imgFavorite02;

  @NonNull
  public final LinearLayout llCustomCategoryRoot;

  @NonNull
  public final LinearLayout llItem01;

  @NonNull
  public final LinearLayout llItem02;

  @NonNull
  public final LinearLayout llShowCategoryItem;

  @NonNull
  public final SimpleDraweeView sdvImage01;

  @NonNull
  public final SimpleDraweeView sdvImage02;

  @NonNull
  public final TextView tvCurrentPrice01;

  @NonNull
  public final TextView tvCurrentPrice02;

  @NonNull
  public final TextView tvCustomCategoryName;

  @NonNull
  public final TextView tvItemName01;

  @NonNull
  public final TextView tvItemName02;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvRMBPrice01;

  @NonNull
  public final TextView tvRMBPrice02;

  /**
   * Private, so an instance comes only from bind, after all sixteen child lookups have succeeded.
   * It stores the references and does no checks of its own.
   */
  private ItemHomeCustomCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFavorite01, @NonNull ImageView imgFavorite02,
      @NonNull LinearLayout llCustomCategoryRoot, @NonNull LinearLayout llItem01,
      @NonNull LinearLayout llItem02, @NonNull LinearLayout llShowCategoryItem,
      @NonNull SimpleDraweeView sdvImage01, @NonNull SimpleDraweeView sdvImage02,
      @NonNull TextView tvCurrentPrice01, @NonNull TextView tvCurrentPrice02,
      @NonNull TextView tvCustomCategoryName, @NonNull TextView tvItemName01,
      @NonNull TextView tvItemName02, @NonNull TextView tvPlatform, @NonNull TextView tvRMBPrice01,
      @NonNull TextView tvRMBPrice02) {
    this.rootView = rootView;
    this.imgFavorite01 = imgFavorite01;
    this.imgFavorite02 = imgFavorite02;
    this.llCustomCategoryRoot = llCustomCategoryRoot;
    this.llItem01 = llItem01;
    this.llItem02 = llItem02;
    this.llShowCategoryItem = llShowCategoryItem;
    this.sdvImage01 = sdvImage01;
    this.sdvImage02 = sdvImage02;
    this.tvCurrentPrice01 = tvCurrentPrice01;
    this.tvCurrentPrice02 = tvCurrentPrice02;
    this.tvCustomCategoryName = tvCustomCategoryName;
    this.tvItemName01 = tvItemName01;
    this.tvItemName02 = tvItemName02;
    this.tvPlatform = tvPlatform;
    this.tvRMBPrice01 = tvRMBPrice01;
    this.tvRMBPrice02 = tvRMBPrice02;
  }

  /**
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemHomeCustomCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCustomCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach, so parent only
    // supplies layout params at this point. When attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_custom_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child ID throws after the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeCustomCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // holding exactly that ID. Example: if imgFavorite01 through llShowCategoryItem are found but
    // sdvImage01 is not, the message names sdvImage01, and sdvImage02 and the later views are
    // never searched.
    missingId: {
      id = R.id.imgFavorite01;
      ImageView imgFavorite01 = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite01 == null) {
        break missingId;
      }

      id = R.id.imgFavorite02;
      ImageView imgFavorite02 = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite02 == null) {
        break missingId;
      }

      id = R.id.llCustomCategoryRoot;
      LinearLayout llCustomCategoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCustomCategoryRoot == null) {
        break missingId;
      }

      id = R.id.llItem01;
      LinearLayout llItem01 = ViewBindings.findChildViewById(rootView, id);
      if (llItem01 == null) {
        break missingId;
      }

      id = R.id.llItem02;
      LinearLayout llItem02 = ViewBindings.findChildViewById(rootView, id);
      if (llItem02 == null) {
        break missingId;
      }

      id = R.id.llShowCategoryItem;
      LinearLayout llShowCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (llShowCategoryItem == null) {
        break missingId;
      }

      id = R.id.sdvImage01;
      SimpleDraweeView sdvImage01 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage01 == null) {
        break missingId;
      }

      id = R.id.sdvImage02;
      SimpleDraweeView sdvImage02 = ViewBindings.findChildViewById(rootView, id);
      if (sdvImage02 == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice01;
      TextView tvCurrentPrice01 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice01 == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice02;
      TextView tvCurrentPrice02 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice02 == null) {
        break missingId;
      }

      id = R.id.tvCustomCategoryName;
      TextView tvCustomCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomCategoryName == null) {
        break missingId;
      }

      id = R.id.tvItemName01;
      TextView tvItemName01 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName01 == null) {
        break missingId;
      }

      id = R.id.tvItemName02;
      TextView tvItemName02 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName02 == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvRMBPrice01;
      TextView tvRMBPrice01 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMBPrice01 == null) {
        break missingId;
      }

      id = R.id.tvRMBPrice02;
      TextView tvRMBPrice02 = ViewBindings.findChildViewById(rootView, id);
      if (tvRMBPrice02 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A break skips this return and falls
      // through to the throw below.
      return new ItemHomeCustomCategoryBinding((LinearLayout) rootView, imgFavorite01,
          imgFavorite02, llCustomCategoryRoot, llItem01, llItem02, llShowCategoryItem, sdvImage01,
          sdvImage02, tvCurrentPrice01, tvCurrentPrice02, tvCustomCategoryName, tvItemName01,
          tvItemName02, tvPlatform, tvRMBPrice01, tvRMBPrice02);
    }
    // Turns the numeric ID into its full resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

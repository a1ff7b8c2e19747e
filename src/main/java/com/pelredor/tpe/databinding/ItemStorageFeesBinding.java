/*
 * Binds item_storage_fees to a LinearLayout root and eight required children: three
 * RelativeLayouts, a ScrollView and four TextViews. inflate produces the tree and passes it to
 * bind. bind requires each child in field order and throws naming the first id it cannot find.
 * getRoot and the root cast in bind both use LinearLayout, matching the root element of this
 * layout.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemStorageFeesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; getRoot's covariant return lets callers use LinearLayout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDelayDaysOfInform;

  @NonNull
  public final RelativeLayout rlDelayDaysOfStep2Pay;

  @NonNull
  public final RelativeLayout rlStorageFineRMB;

  /**
   * The lookup for this id succeeds for any view found under rootView, including views nested
   * several levels deep.
   */
  @NonNull
  public final ScrollView svFees;

  @NonNull
  public final TextView tvDelayDaysOfInform;

  @NonNull
  public final TextView tvDelayDaysOfStep2Pay;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvStorageFineRMB;

  /**
   * Private; bind is the only caller, and it passes a non-null reference for every child.
   */
  private ItemStorageFeesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDelayDaysOfInform,
      @NonNull RelativeLayout rlDelayDaysOfStep2Pay,
      @NonNull RelativeLayout rlStorageFineRMB, @NonNull ScrollView svFees,
      @NonNull TextView tvDelayDaysOfInform, @NonNull TextView tvDelayDaysOfStep2Pay,
      @NonNull TextView tvItemName, @NonNull TextView tvStorageFineRMB) {
    this.rootView = rootView;
    this.rlDelayDaysOfInform = rlDelayDaysOfInform;
    this.rlDelayDaysOfStep2Pay = rlDelayDaysOfStep2Pay;
    this.rlStorageFineRMB = rlStorageFineRMB;
    this.svFees = svFees;
    this.tvDelayDaysOfInform = tvDelayDaysOfInform;
    this.tvDelayDaysOfStep2Pay = tvDelayDaysOfStep2Pay;
    this.tvItemName = tvItemName;
    this.tvStorageFineRMB = tvStorageFineRMB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorageFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorageFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root itself; attaching happens
    // manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_storage_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageFeesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Example: if the three RelativeLayouts resolve but svFees does not, id is R.id.svFees when
    // the block is left, and the four TextView lookups are skipped.
    missingId: {
      id = R.id.rlDelayDaysOfInform;
      RelativeLayout rlDelayDaysOfInform = ViewBindings.findChildViewById(rootView, id);
      if (rlDelayDaysOfInform == null) {
        break missingId;
      }

      id = R.id.rlDelayDaysOfStep2Pay;
      RelativeLayout rlDelayDaysOfStep2Pay = ViewBindings.findChildViewById(rootView, id);
      if (rlDelayDaysOfStep2Pay == null) {
        break missingId;
      }

      id = R.id.rlStorageFineRMB;
      RelativeLayout rlStorageFineRMB = ViewBindings.findChildViewById(rootView, id);
      if (rlStorageFineRMB == null) {
        break missingId;
      }

      id = R.id.svFees;
      ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
      if (svFees == null) {
        break missingId;
      }

      id = R.id.tvDelayDaysOfInform;
      TextView tvDelayDaysOfInform = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDaysOfInform == null) {
        break missingId;
      }

      id = R.id.tvDelayDaysOfStep2Pay;
      TextView tvDelayDaysOfStep2Pay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDaysOfStep2Pay == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvStorageFineRMB;
      TextView tvStorageFineRMB = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageFineRMB == null) {
        break missingId;
      }

      // Casts to LinearLayout rather than ConstraintLayout; a layout whose root element has
      // another type throws ClassCastException here.
      return new ItemStorageFeesBinding((LinearLayout) rootView, rlDelayDaysOfInform,
          rlDelayDaysOfStep2Pay, rlStorageFineRMB, svFees, tvDelayDaysOfInform,
          tvDelayDaysOfStep2Pay, tvItemName, tvStorageFineRMB);
    }
    // Only a break reaches this line, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

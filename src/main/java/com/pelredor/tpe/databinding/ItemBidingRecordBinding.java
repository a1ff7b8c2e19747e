/*
 * Binds the item_biding_record layout, whose root is a LinearLayout, to typed fields for its six
 * text views. inflate builds the view tree and passes its root to bind. bind looks each child up
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * root is never looked up; it fills both rootView and llRoot. Instances come only from bind, so
 * every field is non-null once a binding is returned.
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

/**
 * Holds the views of the item_biding_record layout, looked up once by id so callers need no further
 * lookups.
 */
public final class ItemBidingRecordBinding implements ViewBinding {
  /**
   * Same object as llRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself, cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBidLogBidingPrice;

  @NonNull
  public final TextView tvBidLogDate;

  @NonNull
  public final TextView tvBidLogId;

  @NonNull
  public final TextView tvBidLogItemName;

  @NonNull
  public final TextView tvBidLogPlatform;

  @NonNull
  public final TextView tvBidLogStatus;

  /**
   * Private, so bind is the only way in and a binding never holds a null view.
   */
  private ItemBidingRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvBidLogBidingPrice, @NonNull TextView tvBidLogDate,
      @NonNull TextView tvBidLogId, @NonNull TextView tvBidLogItemName,
      @NonNull TextView tvBidLogPlatform, @NonNull TextView tvBidLogStatus) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvBidLogBidingPrice = tvBidLogBidingPrice;
    this.tvBidLogDate = tvBidLogDate;
    this.tvBidLogId = tvBidLogId;
    this.tvBidLogItemName = tvBidLogItemName;
    this.tvBidLogPlatform = tvBidLogPlatform;
    this.tvBidLogStatus = tvBidLogStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBidingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBidingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, because LayoutInflater would
    // then return the parent instead of the new root that bind needs. The parent, if any, still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_biding_record, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBidingRecordBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException, before any id is
      // checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvBidLogBidingPrice;
      TextView tvBidLogBidingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogBidingPrice == null) {
        break missingId;
      }

      id = R.id.tvBidLogDate;
      TextView tvBidLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogDate == null) {
        break missingId;
      }

      id = R.id.tvBidLogId;
      TextView tvBidLogId = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogId == null) {
        break missingId;
      }

      id = R.id.tvBidLogItemName;
      TextView tvBidLogItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogItemName == null) {
        break missingId;
      }

      id = R.id.tvBidLogPlatform;
      TextView tvBidLogPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogPlatform == null) {
        break missingId;
      }

      id = R.id.tvBidLogStatus;
      TextView tvBidLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLogStatus == null) {
        break missingId;
      }

      return new ItemBidingRecordBinding((LinearLayout) rootView, llRoot, tvBidLogBidingPrice,
          tvBidLogDate, tvBidLogId, tvBidLogItemName, tvBidLogPlatform, tvBidLogStatus);
    }
    // getResourceName gives the full package:type/name form. For example, a missing date view is
    // reported with a name ending in id/tvBidLogDate instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

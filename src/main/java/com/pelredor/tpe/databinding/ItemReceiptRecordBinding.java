/*
 * Binds a receipt record row whose LinearLayout root doubles as the llReceiptRecordRoot field, and
 * exposes five text views for the creation date, total, receipt number, status and step. inflate
 * inflates the layout and passes the result to bind. bind searches only for the five text views,
 * because the root container is taken from the view itself. The result is an immutable set of view
 * references.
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

public final class ItemReceiptRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReceiptRecordRoot;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvReceiptNum;

  @NonNull
  public final TextView tvReceiptStatus;

  @NonNull
  public final TextView tvStepId;

  private ItemReceiptRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReceiptRecordRoot, @NonNull TextView tvCreateDate,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvReceiptNum,
      @NonNull TextView tvReceiptStatus, @NonNull TextView tvStepId) {
    this.rootView = rootView;
    this.llReceiptRecordRoot = llReceiptRecordRoot;
    this.tvCreateDate = tvCreateDate;
    this.tvPriceTotal = tvPriceTotal;
    this.tvReceiptNum = tvReceiptNum;
    this.tvReceiptStatus = tvReceiptStatus;
    this.tvStepId = tvStepId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row, with no parent used for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView performs the attach. A true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.item_receipt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused directly instead of being looked up by ID, so this field and rootView
      // are the same object. This is also why id is not assigned yet: a non-LinearLayout root
      // throws ClassCastException here rather than reaching the missing-view path.
      LinearLayout llReceiptRecordRoot = (LinearLayout) rootView;

      // From here on id is set before each search, so a failed lookup leaves the first missing
      // text view's ID for the error message.
      id = R.id.tvCreateDate;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvPriceTotal;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tvReceiptNum;
      TextView tvReceiptNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptNum == null) {
        break missingId;
      }

      id = R.id.tvReceiptStatus;
      TextView tvReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatus == null) {
        break missingId;
      }

      id = R.id.tvStepId;
      TextView tvStepId = ViewBindings.findChildViewById(rootView, id);
      if (tvStepId == null) {
        break missingId;
      }

      // llReceiptRecordRoot and the cast rootView passed here are the same view, so getRoot and
      // the field return one object.
      return new ItemReceiptRecordBinding((LinearLayout) rootView, llReceiptRecordRoot,
          tvCreateDate, tvPriceTotal, tvReceiptNum, tvReceiptStatus, tvStepId);
    }
    // Reached only after a break, so id is one of the five text view IDs and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

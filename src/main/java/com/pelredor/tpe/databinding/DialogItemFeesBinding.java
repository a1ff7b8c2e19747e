/*
 * Holds typed references to the views of the dialog_item_fees layout: a confirm button, three
 * fee-detail rows, a title row, a scroll view, two text views and a divider view. Both inflate
 * overloads build the view tree and hand it to bind, and callers with an existing tree can call
 * bind directly. bind looks up every required child by id and constructs the holder only after all
 * nine are found, so every public field is non-null once an instance exists. The root LinearLayout
 * is kept privately and exposed through getRoot.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class DialogItemFeesBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts whatever view it receives to LinearLayout, so a root of another
   * type ends in ClassCastException instead of a holder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmFees;

  @NonNull
  public final LinearLayout llItemFeeDetailLayout1;

  @NonNull
  public final LinearLayout llItemFeeDetailLayout2;

  @NonNull
  public final LinearLayout llItemFeeDetailLayout3;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ScrollView svFees;

  @NonNull
  public final TextView tvFeeTitle;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View vLineArea2;

  /**
   * Private so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private DialogItemFeesBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmFees,
      @NonNull LinearLayout llItemFeeDetailLayout1, @NonNull LinearLayout llItemFeeDetailLayout2,
      @NonNull LinearLayout llItemFeeDetailLayout3, @NonNull LinearLayout llTitle,
      @NonNull ScrollView svFees, @NonNull TextView tvFeeTitle, @NonNull TextView tvItemName,
      @NonNull View vLineArea2) {
    this.rootView = rootView;
    this.btnConfirmFees = btnConfirmFees;
    this.llItemFeeDetailLayout1 = llItemFeeDetailLayout1;
    this.llItemFeeDetailLayout2 = llItemFeeDetailLayout2;
    this.llItemFeeDetailLayout3 = llItemFeeDetailLayout3;
    this.llTitle = llTitle;
    this.svFees = svFees;
    this.tvFeeTitle = tvFeeTitle;
    this.tvItemName = tvItemName;
    this.vLineArea2 = vLineArea2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root carries no layout params from a parent
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_item_fees, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException on the next line,
    // so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemFeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view in
    // field order; if llTitle and svFees were both absent, only llTitle would be reported.
    missingId: {
      id = R.id.btnConfirmFees;
      Button btnConfirmFees = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmFees == null) {
        break missingId;
      }

      id = R.id.llItemFeeDetailLayout1;
      LinearLayout llItemFeeDetailLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeDetailLayout1 == null) {
        break missingId;
      }

      id = R.id.llItemFeeDetailLayout2;
      LinearLayout llItemFeeDetailLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeDetailLayout2 == null) {
        break missingId;
      }

      id = R.id.llItemFeeDetailLayout3;
      LinearLayout llItemFeeDetailLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (llItemFeeDetailLayout3 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.svFees;
      ScrollView svFees = ViewBindings.findChildViewById(rootView, id);
      if (svFees == null) {
        break missingId;
      }

      id = R.id.tvFeeTitle;
      TextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.vLineArea2;
      View vLineArea2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineArea2 == null) {
        break missingId;
      }

      return new DialogItemFeesBinding((LinearLayout) rootView, btnConfirmFees, llItemFeeDetailLayout1,
          llItemFeeDetailLayout2, llItemFeeDetailLayout3, llTitle, svFees, tvFeeTitle, tvItemName,
          vLineArea2);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the view as it
    // is spelled in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

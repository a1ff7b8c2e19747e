/*
 * Gives typed access to the dialog_package_fees layout: a confirm button, three fee-detail rows, a
 * title row, a scroll view, a dialog title, a package id text view and a divider. Inflation
 * through either inflate overload always ends in bind, which finds each required child by id in a
 * fixed order. Only when all nine lookups succeed does bind cast the root and build the holder. A
 * missing view aborts with a NullPointerException that names its resource id, so no partly filled
 * instance can exist.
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

public final class DialogPackageFeesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it has LinearLayout type because bind casts the incoming root to that
   * class.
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
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPackageId;

  @NonNull
  public final View vLineArea2;

  /**
   * Reachable only from bind, so each argument has already been found and checked against null.
   */
  private DialogPackageFeesBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmFees,
      @NonNull LinearLayout llItemFeeDetailLayout1, @NonNull LinearLayout llItemFeeDetailLayout2,
      @NonNull LinearLayout llItemFeeDetailLayout3, @NonNull LinearLayout llTitle,
      @NonNull ScrollView svFees, @NonNull TextView tvDialogTitle, @NonNull TextView tvPackageId,
      @NonNull View vLineArea2) {
    this.rootView = rootView;
    this.btnConfirmFees = btnConfirmFees;
    this.llItemFeeDetailLayout1 = llItemFeeDetailLayout1;
    this.llItemFeeDetailLayout2 = llItemFeeDetailLayout2;
    this.llItemFeeDetailLayout3 = llItemFeeDetailLayout3;
    this.llTitle = llTitle;
    this.svFees = svFees;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPackageId = tvPackageId;
    this.vLineArea2 = vLineArea2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPackageFeesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPackageFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that both values of attachToParent share one path; the parent is used
    // only for layout params here.
    View root = inflater.inflate(R.layout.dialog_package_fees, parent, false);
    // Attaching is done by hand, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPackageFeesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // holding the view that was not found.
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

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvPackageId;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      id = R.id.vLineArea2;
      View vLineArea2 = ViewBindings.findChildViewById(rootView, id);
      if (vLineArea2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of the wrong type surfaces as
      // ClassCastException, not as the missing-view error.
      return new DialogPackageFeesBinding((LinearLayout) rootView, btnConfirmFees,
          llItemFeeDetailLayout1, llItemFeeDetailLayout2, llItemFeeDetailLayout3, llTitle, svFees,
          tvDialogTitle, tvPackageId, vLineArea2);
    }
    // The id is turned into its package:type/entry resource name so the exception text identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

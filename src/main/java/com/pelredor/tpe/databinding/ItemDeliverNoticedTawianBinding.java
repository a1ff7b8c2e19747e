/*
 * Binds the item_deliver_noticed_tawian layout to a checkbox, a count text, two gap views and two
 * containers under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * checks each child by id in field order. Only a complete set yields a binding. Otherwise the
 * first missing id is reported through a NullPointerException.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class ItemDeliverNoticedTawianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final View viewBottomGap;

  @NonNull
  public final LinearLayout viewItemContent;

  @NonNull
  public final RelativeLayout viewPackageCheck;

  @NonNull
  public final View viewTopGap;

  /**
   * Private; bind is the one caller, after checking each argument for null.
   */
  private ItemDeliverNoticedTawianBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull AppCompatTextView tvCount, @NonNull View viewBottomGap,
      @NonNull LinearLayout viewItemContent, @NonNull RelativeLayout viewPackageCheck,
      @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.tvCount = tvCount;
    this.viewBottomGap = viewBottomGap;
    this.viewItemContent = viewItemContent;
    this.viewPackageCheck = viewPackageCheck;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliverNoticedTawianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliverNoticedTawianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params without attaching. The
    // manual addView below attaches only when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_deliver_noticed_tawian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliverNoticedTawianBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing id to the error path. If cbCheck
    // is missing, no later view is searched for.
    missingId: {
      id = R.id.cbCheck;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Both gap views are typed as plain View, so their ids only need to exist, whatever the view
      // class.
      id = R.id.viewBottomGap;
      View viewBottomGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGap == null) {
        break missingId;
      }

      id = R.id.viewItemContent;
      LinearLayout viewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContent == null) {
        break missingId;
      }

      id = R.id.viewPackageCheck;
      RelativeLayout viewPackageCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewPackageCheck == null) {
        break missingId;
      }

      id = R.id.viewTopGap;
      View viewTopGap = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGap == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to LinearLayout to match
      // getRoot.
      return new ItemDeliverNoticedTawianBinding((LinearLayout) rootView, cbCheck, tvCount,
          viewBottomGap, viewItemContent, viewPackageCheck, viewTopGap);
    }
    // The numeric id is resolved to its resource name to produce a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

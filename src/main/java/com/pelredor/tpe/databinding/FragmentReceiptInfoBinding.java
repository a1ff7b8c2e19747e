/*
 * Binds R.layout.fragment_receipt_info, whose outermost view is a FrameLayout, to seventeen typed
 * fields: one LinearLayout, five RelativeLayout rows and eleven TextViews. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each child by id in a fixed order
 * and only then calls the private constructor. Every field is final and assigned once, and no
 * instance exists unless every lookup succeeded. Unlike the push-setting binding, no nested
 * bindings are involved.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;

public final class FragmentReceiptInfoBinding implements ViewBinding {
  /**
   * Outermost view given to bind and returned by getRoot; the cast in bind requires it to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDetailBlock;

  /**
   * The RelativeLayout fields are typed as containers, so callers get layout-level access such as
   * visibility or click handling on a row, not only on text.
   */
  @NonNull
  public final RelativeLayout rlInvoiceNumber;

  @NonNull
  public final RelativeLayout rlPriceStatus;

  @NonNull
  public final RelativeLayout rlReceiptDonate;

  @NonNull
  public final RelativeLayout rlReceiptMethod;

  @NonNull
  public final RelativeLayout rlReceiptTaxNum;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvReceiptCreateTime;

  @NonNull
  public final TextView tvReceiptDonate;

  @NonNull
  public final TextView tvReceiptMethod;

  @NonNull
  public final TextView tvReceiptPeriod;

  @NonNull
  public final TextView tvReceiptPriceStatus;

  @NonNull
  public final TextView tvReceiptTaxCom;

  @NonNull
  public final TextView tvReceiptTaxNum;

  @NonNull
  public final TextView tvRequestReceipt;

  @NonNull
  public final TextView tvStepId;

  @NonNull
  public final TextView tvWhichStep;

  /**
   * Argument order must match the call at the end of bind; eleven parameters share the TextView
   * type, so swapping two would compile and silently wire the wrong views.
   */
  private FragmentReceiptInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDetailBlock, @NonNull RelativeLayout rlInvoiceNumber,
      @NonNull RelativeLayout rlPriceStatus, @NonNull RelativeLayout rlReceiptDonate,
      @NonNull RelativeLayout rlReceiptMethod, @NonNull RelativeLayout rlReceiptTaxNum,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvReceiptCreateTime,
      @NonNull TextView tvReceiptDonate, @NonNull TextView tvReceiptMethod,
      @NonNull TextView tvReceiptPeriod, @NonNull TextView tvReceiptPriceStatus,
      @NonNull TextView tvReceiptTaxCom, @NonNull TextView tvReceiptTaxNum,
      @NonNull TextView tvRequestReceipt, @NonNull TextView tvStepId,
      @NonNull TextView tvWhichStep) {
    this.rootView = rootView;
    this.llDetailBlock = llDetailBlock;
    this.rlInvoiceNumber = rlInvoiceNumber;
    this.rlPriceStatus = rlPriceStatus;
    this.rlReceiptDonate = rlReceiptDonate;
    this.rlReceiptMethod = rlReceiptMethod;
    this.rlReceiptTaxNum = rlReceiptTaxNum;
    this.tvPriceTotal = tvPriceTotal;
    this.tvReceiptCreateTime = tvReceiptCreateTime;
    this.tvReceiptDonate = tvReceiptDonate;
    this.tvReceiptMethod = tvReceiptMethod;
    this.tvReceiptPeriod = tvReceiptPeriod;
    this.tvReceiptPriceStatus = tvReceiptPriceStatus;
    this.tvReceiptTaxCom = tvReceiptTaxCom;
    this.tvReceiptTaxNum = tvReceiptTaxNum;
    this.tvRequestReceipt = tvRequestReceipt;
    this.tvStepId = tvStepId;
    this.tvWhichStep = tvWhichStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static FragmentReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent; a non-null parent only lends layout
    // parameters. The addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_receipt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a FrameLayout.
   */
  @NonNull
  public static FragmentReceiptInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this block with id set to the lookup that failed. For instance, if
    // tvReceiptPeriod is absent, the first ten lookups pass and the eleventh breaks with id equal
    // to R.id.tvReceiptPeriod. The message below then reports that name.
    missingId: {
      id = R.id.llDetailBlock;
      LinearLayout llDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBlock == null) {
        break missingId;
      }

      id = R.id.rlInvoiceNumber;
      RelativeLayout rlInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.rlPriceStatus;
      RelativeLayout rlPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceStatus == null) {
        break missingId;
      }

      id = R.id.rlReceiptDonate;
      RelativeLayout rlReceiptDonate = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptDonate == null) {
        break missingId;
      }

      id = R.id.rlReceiptMethod;
      RelativeLayout rlReceiptMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptMethod == null) {
        break missingId;
      }

      id = R.id.rlReceiptTaxNum;
      RelativeLayout rlReceiptTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiptTaxNum == null) {
        break missingId;
      }

      id = R.id.tvPriceTotal;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tvReceiptCreateTime;
      TextView tvReceiptCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptCreateTime == null) {
        break missingId;
      }

      id = R.id.tvReceiptDonate;
      TextView tvReceiptDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDonate == null) {
        break missingId;
      }

      id = R.id.tvReceiptMethod;
      TextView tvReceiptMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptMethod == null) {
        break missingId;
      }

      id = R.id.tvReceiptPeriod;
      TextView tvReceiptPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPeriod == null) {
        break missingId;
      }

      id = R.id.tvReceiptPriceStatus;
      TextView tvReceiptPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptPriceStatus == null) {
        break missingId;
      }

      id = R.id.tvReceiptTaxCom;
      TextView tvReceiptTaxCom = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTaxCom == null) {
        break missingId;
      }

      id = R.id.tvReceiptTaxNum;
      TextView tvReceiptTaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptTaxNum == null) {
        break missingId;
      }

      id = R.id.tvRequestReceipt;
      TextView tvRequestReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestReceipt == null) {
        break missingId;
      }

      id = R.id.tvStepId;
      TextView tvStepId = ViewBindings.findChildViewById(rootView, id);
      if (tvStepId == null) {
        break missingId;
      }

      id = R.id.tvWhichStep;
      TextView tvWhichStep = ViewBindings.findChildViewById(rootView, id);
      if (tvWhichStep == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view; the FrameLayout cast is the last
      // check before construction.
      return new FragmentReceiptInfoBinding((FrameLayout) rootView, llDetailBlock, rlInvoiceNumber,
          rlPriceStatus, rlReceiptDonate, rlReceiptMethod, rlReceiptTaxNum, tvPriceTotal,
          tvReceiptCreateTime, tvReceiptDonate, tvReceiptMethod, tvReceiptPeriod,
          tvReceiptPriceStatus, tvReceiptTaxCom, tvReceiptTaxNum, tvRequestReceipt, tvStepId,
          tvWhichStep);
    }
    // getResourceName converts the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

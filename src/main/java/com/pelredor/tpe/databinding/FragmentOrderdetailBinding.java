/*
 * Holds typed references to the views of the fragment_orderdetail layout, whose root is a
 * ScrollView. The inflate methods inflate the layout and route its root through bind, and bind can
 * also be called directly on an existing root. bind performs thirteen required lookups, one per
 * public field. None of these views is wrapped in a nested binding: each is stored exactly as
 * found. The result is an immutable holder, or a NullPointerException naming the first missing id.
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

public final class FragmentOrderdetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the view it receives to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once by bind, so an instance stays tied to the root it
   * was built from; a new root needs a new bind call and a new object.
   */
  @NonNull
  public final LinearLayout llDeliverMemoLayout;

  @NonNull
  public final LinearLayout llDeliverWayLayout;

  @NonNull
  public final LinearLayout llDestinationLayout;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final RelativeLayout rlEnhanceLayout;

  @NonNull
  public final RelativeLayout rlInvoice;

  @NonNull
  public final RelativeLayout rlSecPayContainer;

  @NonNull
  public final TextView tvDeliverMemo;

  @NonNull
  public final TextView tvDeliverMemoTitle;

  @NonNull
  public final TextView tvDeliverWay;

  @NonNull
  public final TextView tvEnhance;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvModifyDestination;

  /**
   * Private, so the only way in is bind, which guarantees that all fourteen arguments are
   * non-null.
   */
  private FragmentOrderdetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llDeliverMemoLayout, @NonNull LinearLayout llDeliverWayLayout,
      @NonNull LinearLayout llDestinationLayout, @NonNull LinearLayout llInvoice,
      @NonNull RelativeLayout rlEnhanceLayout, @NonNull RelativeLayout rlInvoice,
      @NonNull RelativeLayout rlSecPayContainer, @NonNull TextView tvDeliverMemo,
      @NonNull TextView tvDeliverMemoTitle, @NonNull TextView tvDeliverWay,
      @NonNull TextView tvEnhance, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvModifyDestination) {
    this.rootView = rootView;
    this.llDeliverMemoLayout = llDeliverMemoLayout;
    this.llDeliverWayLayout = llDeliverWayLayout;
    this.llDestinationLayout = llDestinationLayout;
    this.llInvoice = llInvoice;
    this.rlEnhanceLayout = rlEnhanceLayout;
    this.rlInvoice = rlInvoice;
    this.rlSecPayContainer = rlSecPayContainer;
    this.tvDeliverMemo = tvDeliverMemo;
    this.tvDeliverMemoTitle = tvDeliverMemoTitle;
    this.tvDeliverWay = tvDeliverWay;
    this.tvEnhance = tvEnhance;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvModifyDestination = tvModifyDestination;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout root itself; attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_orderdetail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView, so callers that attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs thirteen lookups, all required, and stops at the first that fails. For example, if
   * tvEnhance is missing, the ten lookups before it succeed, id is left at R.id.tvEnhance, and the
   * thrown message names that view.
   */
  @NonNull
  public static FragmentOrderdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each search is what lets the error path below report the exact view that
      // was not found.
      id = R.id.llDeliverMemoLayout;
      // The generic lookup takes its type from this variable, so a view of a different class under
      // this id fails with ClassCastException at this assignment rather than returning null.
      LinearLayout llDeliverMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverMemoLayout == null) {
        break missingId;
      }

      id = R.id.llDeliverWayLayout;
      LinearLayout llDeliverWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverWayLayout == null) {
        break missingId;
      }

      id = R.id.llDestinationLayout;
      LinearLayout llDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationLayout == null) {
        break missingId;
      }

      id = R.id.llInvoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.rlEnhanceLayout;
      RelativeLayout rlEnhanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEnhanceLayout == null) {
        break missingId;
      }

      id = R.id.rlInvoice;
      RelativeLayout rlInvoice = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoice == null) {
        break missingId;
      }

      id = R.id.rlSecPayContainer;
      RelativeLayout rlSecPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSecPayContainer == null) {
        break missingId;
      }

      id = R.id.tvDeliverMemo;
      TextView tvDeliverMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMemo == null) {
        break missingId;
      }

      id = R.id.tvDeliverMemoTitle;
      TextView tvDeliverMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverMemoTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverWay;
      TextView tvDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverWay == null) {
        break missingId;
      }

      id = R.id.tvEnhance;
      TextView tvEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhance == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvModifyDestination;
      TextView tvModifyDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDestination == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentOrderdetailBinding((ScrollView) rootView, llDeliverMemoLayout,
          llDeliverWayLayout, llDestinationLayout, llInvoice, rlEnhanceLayout, rlInvoice,
          rlSecPayContainer, tvDeliverMemo, tvDeliverMemoTitle, tvDeliverWay, tvEnhance,
          tvInvoiceNumber, tvModifyDestination);
    }
    // Reached only through a break, so id holds the id of the first missing view; getResourceName
    // converts it to a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

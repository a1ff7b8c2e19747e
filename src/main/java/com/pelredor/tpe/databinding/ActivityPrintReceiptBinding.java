/*
 * Binds the activity_print_receipt layout to typed final fields: a scrolling receipt with a
 * toolbar, list containers, many text fields and an included loading panel. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required id in field order,
 * wraps the included loading layout in its own binding, and only then calls the private
 * constructor. The first id that cannot be found aborts binding with a NullPointerException naming
 * it, so a returned instance never has a null field.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding object class for the layout file <code>activity_print_receipt.xml</code>.
 *
 * <p>This class provides direct access to the views that have been given an ID using the
 * <code>android:id</code> XML attribute. By using this class you can refer to views
 * from your code without needing to use methods like {@link android.app.Activity#findViewById}.</p>
 */
public final class ActivityPrintReceiptBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with a LinearLayout return type, which works because
   * bind casts the layout root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llListRoot and llSoldList are both plain LinearLayout containers; the binding only exposes
   * them and adds no children.
   */
  @NonNull
  public final LinearLayout llListRoot;

  @NonNull
  public final LinearLayout llSoldList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppBarLayout titlelayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCompanyEIN;

  @NonNull
  public final TextView tvInvoiceNumber;

  @NonNull
  public final TextView tvInvoiceTime;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvOuterKey;

  @NonNull
  public final TextView tvRandomCode;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvTotalDown;

  @NonNull
  public final TextView tvTotalUp;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Binding of the included loading layout, not a raw View; its own views are reached through this
   * object.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Twenty arguments in field order; only bind calls this, after every lookup has returned a view.
   */
  private ActivityPrintReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListRoot, @NonNull LinearLayout llSoldList,
      @NonNull ScrollView scrollView, @NonNull AppBarLayout titlelayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvBuyer, @NonNull TextView tvCash,
      @NonNull TextView tvCompanyEIN, @NonNull TextView tvInvoiceNumber,
      @NonNull TextView tvInvoiceTime, @NonNull TextView tvListCount, @NonNull TextView tvOuterKey,
      @NonNull TextView tvRandomCode, @NonNull TextView tvSeller, @NonNull TextView tvTotalDown,
      @NonNull TextView tvTotalUp, @NonNull TextView tvYearMonth,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.llListRoot = llListRoot;
    this.llSoldList = llSoldList;
    this.scrollView = scrollView;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvBuyer = tvBuyer;
    this.tvCash = tvCash;
    this.tvCompanyEIN = tvCompanyEIN;
    this.tvInvoiceNumber = tvInvoiceNumber;
    this.tvInvoiceTime = tvInvoiceTime;
    this.tvListCount = tvListCount;
    this.tvOuterKey = tvOuterKey;
    this.tvRandomCode = tvRandomCode;
    this.tvSeller = tvSeller;
    this.tvTotalDown = tvTotalDown;
    this.tvTotalUp = tvTotalUp;
    this.tvYearMonth = tvYearMonth;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root rather than the parent; the
    // parent, if given, is used only for layout params.
    View root = inflater.inflate(R.layout.activity_print_receipt, parent, false);
    if (attachToParent) {
      // Attachment is done here instead; parent has to be non-null for this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintReceiptBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after any break, it identifies the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, bypassing the constructor and reaching the
    // throw.
    missingId: {
      id = R.id.llListRoot;
      LinearLayout llListRoot = ViewBindings.findChildViewById(rootView, id);
      if (llListRoot == null) {
        break missingId;
      }

      id = R.id.llSoldList;
      LinearLayout llSoldList = ViewBindings.findChildViewById(rootView, id);
      if (llSoldList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlelayout;
      AppBarLayout titlelayout = ViewBindings.findChildViewById(rootView, id);
      if (titlelayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvBuyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCompanyEIN;
      TextView tvCompanyEIN = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyEIN == null) {
        break missingId;
      }

      id = R.id.tvInvoiceNumber;
      TextView tvInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvInvoiceTime;
      TextView tvInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tvListCount;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvOuterKey;
      TextView tvOuterKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterKey == null) {
        break missingId;
      }

      id = R.id.tvRandomCode;
      TextView tvRandomCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomCode == null) {
        break missingId;
      }

      id = R.id.tvSeller;
      TextView tvSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tvTotalDown;
      TextView tvTotalDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDown == null) {
        break missingId;
      }

      id = R.id.tvTotalUp;
      TextView tvTotalUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUp == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // The included layout is first found as a plain View, then bound below;
      // CommonLoadingBinding.bind runs its own checks and can throw for views inside it.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // The cast needs a LinearLayout root element; all nineteen lookups, including the included
      // loading layout, have succeeded by now.
      return new ActivityPrintReceiptBinding((LinearLayout) rootView, llListRoot, llSoldList,
          scrollView, titlelayout, toolbar, toolbarTitle, tvBuyer, tvCash, tvCompanyEIN,
          tvInvoiceNumber, tvInvoiceTime, tvListCount, tvOuterKey, tvRandomCode, tvSeller,
          tvTotalDown, tvTotalUp, tvYearMonth, binding_viewLoading);
    }
    // For example, if every view up to tvCash is found but tvCompanyEIN is not, id is
    // R.id.tvCompanyEIN and getResourceName turns it into the package:type/entry name shown in the
    // message; lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_shipping_fee_instruction layout to typed fields: an app bar and toolbar, two
 * lists, an image view, many text views, several ConstraintLayout sections, and three included
 * sub-layouts for error, loading and empty states. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order, wraps the three included
 * roots in their own binding classes, and builds the instance only when every lookup succeeds. The
 * first missing id ends the search and is reported by its resource name in a NullPointerException,
 * so ids later in the order are not checked in that call.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityShippingFeeInstructionBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot(). Unlike the public fields, it is the
   * root itself and not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * These are two separate lists. bind looks for recyclerViewHaveShippingInfo before
   * recyclerViewPublicVersionReferencePrice, so if both are missing, only the first is named in
   * the error.
   */
  @NonNull
  public final RecyclerView recyclerViewHaveShippingInfo;

  @NonNull
  public final RecyclerView recyclerViewPublicVersionReferencePrice;

  /**
   * This Fresco image view is found by id like the other children and gets no special setup here.
   */
  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewHaveShippingInfo;

  @NonNull
  public final AppCompatTextView textViewIsFreeShipping;

  @NonNull
  public final AppCompatTextView textViewIsFreeShippingRemind;

  @NonNull
  public final AppCompatTextView textViewPublicVersionDescription;

  @NonNull
  public final AppCompatTextView textViewPublicVersionReferencePrice;

  @NonNull
  public final AppCompatTextView textViewPublicVersionRemind;

  @NonNull
  public final AppCompatTextView textViewShippingLocal;

  @NonNull
  public final AppCompatTextView textViewShippingLocalTitle;

  @NonNull
  public final AppCompatTextView textViewWarehouseLocal;

  @NonNull
  public final AppCompatTextView textViewWarehouseLocalTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is declared as plain TextView, while the other text fields are AppCompatTextView.
   * The lookup assigns whatever view carries this id to the declared type.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The field is a plain View, so no subtype is assumed for the divider.
   */
  @NonNull
  public final View viewDivider;

  /**
   * The field holds the binding of the included layout, not the raw view. bind wraps the found
   * view with CommonApiErrorBinding.bind before storing it, and viewLoading and viewNoData are
   * handled the same way.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewLocal;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * bind finds viewShippingFee and the three viewShippingFeeBy sections independently by id and
   * does not check how they nest in the layout.
   */
  @NonNull
  public final ConstraintLayout viewShippingFee;

  @NonNull
  public final ConstraintLayout viewShippingFeeByHaveShippingInfo;

  @NonNull
  public final ConstraintLayout viewShippingFeeByIsFreeShipping;

  @NonNull
  public final ConstraintLayout viewShippingFeeByPublicVersion;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so each argument is non-null as annotated.
   */
  private ActivityShippingFeeInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerViewHaveShippingInfo,
      @NonNull RecyclerView recyclerViewPublicVersionReferencePrice,
      @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewHaveShippingInfo,
      @NonNull AppCompatTextView textViewIsFreeShipping,
      @NonNull AppCompatTextView textViewIsFreeShippingRemind,
      @NonNull AppCompatTextView textViewPublicVersionDescription,
      @NonNull AppCompatTextView textViewPublicVersionReferencePrice,
      @NonNull AppCompatTextView textViewPublicVersionRemind,
      @NonNull AppCompatTextView textViewShippingLocal,
      @NonNull AppCompatTextView textViewShippingLocalTitle,
      @NonNull AppCompatTextView textViewWarehouseLocal,
      @NonNull AppCompatTextView textViewWarehouseLocalTitle, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewDivider, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewLocal,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewShippingFee,
      @NonNull ConstraintLayout viewShippingFeeByHaveShippingInfo,
      @NonNull ConstraintLayout viewShippingFeeByIsFreeShipping,
      @NonNull ConstraintLayout viewShippingFeeByPublicVersion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.recyclerViewHaveShippingInfo = recyclerViewHaveShippingInfo;
    this.recyclerViewPublicVersionReferencePrice = recyclerViewPublicVersionReferencePrice;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewHaveShippingInfo = textViewHaveShippingInfo;
    this.textViewIsFreeShipping = textViewIsFreeShipping;
    this.textViewIsFreeShippingRemind = textViewIsFreeShippingRemind;
    this.textViewPublicVersionDescription = textViewPublicVersionDescription;
    this.textViewPublicVersionReferencePrice = textViewPublicVersionReferencePrice;
    this.textViewPublicVersionRemind = textViewPublicVersionRemind;
    this.textViewShippingLocal = textViewShippingLocal;
    this.textViewShippingLocalTitle = textViewShippingLocalTitle;
    this.textViewWarehouseLocal = textViewWarehouseLocal;
    this.textViewWarehouseLocalTitle = textViewWarehouseLocalTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewDivider = viewDivider;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewLocal = viewLocal;
    this.viewNoData = viewNoData;
    this.viewShippingFee = viewShippingFee;
    this.viewShippingFeeByHaveShippingInfo = viewShippingFeeByHaveShippingInfo;
    this.viewShippingFeeByIsFreeShipping = viewShippingFeeByIsFreeShipping;
    this.viewShippingFeeByPublicVersion = viewShippingFeeByPublicVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityShippingFeeInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and asks for no attachment, so the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingFeeInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, and addView below does the attaching. That
    // call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shipping_fee_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingFeeInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still naming
    // that lookup. Reaching the return means every view was found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewHaveShippingInfo;
      RecyclerView recyclerViewHaveShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHaveShippingInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewPublicVersionReferencePrice;
      RecyclerView recyclerViewPublicVersionReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPublicVersionReferencePrice == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewHaveShippingInfo;
      AppCompatTextView textViewHaveShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewHaveShippingInfo == null) {
        break missingId;
      }

      id = R.id.textViewIsFreeShipping;
      AppCompatTextView textViewIsFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsFreeShipping == null) {
        break missingId;
      }

      id = R.id.textViewIsFreeShippingRemind;
      AppCompatTextView textViewIsFreeShippingRemind = ViewBindings.findChildViewById(rootView, id);
      if (textViewIsFreeShippingRemind == null) {
        break missingId;
      }

      id = R.id.textViewPublicVersionDescription;
      AppCompatTextView textViewPublicVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublicVersionDescription == null) {
        break missingId;
      }

      id = R.id.textViewPublicVersionReferencePrice;
      AppCompatTextView textViewPublicVersionReferencePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublicVersionReferencePrice == null) {
        break missingId;
      }

      id = R.id.textViewPublicVersionRemind;
      AppCompatTextView textViewPublicVersionRemind = ViewBindings.findChildViewById(rootView, id);
      if (textViewPublicVersionRemind == null) {
        break missingId;
      }

      id = R.id.textViewShippingLocal;
      AppCompatTextView textViewShippingLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingLocal == null) {
        break missingId;
      }

      id = R.id.textViewShippingLocalTitle;
      AppCompatTextView textViewShippingLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingLocalTitle == null) {
        break missingId;
      }

      id = R.id.textViewWarehouseLocal;
      AppCompatTextView textViewWarehouseLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarehouseLocal == null) {
        break missingId;
      }

      id = R.id.textViewWarehouseLocalTitle;
      AppCompatTextView textViewWarehouseLocalTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewWarehouseLocalTitle == null) {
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

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The included layout's root is looked up as a plain View, because its own binding class is
      // what resolves the inner views.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The wrapping runs right after the null check, so the nested binding is built before
      // viewLoading and the remaining ids are searched.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewLocal;
      // viewLocal is stored as the ConstraintLayout found directly. viewNoData, looked up next, is
      // found as a View and then wrapped, and the field types show which kind each id is.
      ConstraintLayout viewLocal = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal == null) {
        break missingId;
      }

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewShippingFee;
      ConstraintLayout viewShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFee == null) {
        break missingId;
      }

      id = R.id.viewShippingFeeByHaveShippingInfo;
      ConstraintLayout viewShippingFeeByHaveShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFeeByHaveShippingInfo == null) {
        break missingId;
      }

      id = R.id.viewShippingFeeByIsFreeShipping;
      ConstraintLayout viewShippingFeeByIsFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFeeByIsFreeShipping == null) {
        break missingId;
      }

      id = R.id.viewShippingFeeByPublicVersion;
      ConstraintLayout viewShippingFeeByPublicVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFeeByPublicVersion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found. The arguments follow the
      // constructor's order, with the three wrapped bindings passed in place of their raw views.
      return new ActivityShippingFeeInstructionBinding((ConstraintLayout) rootView, appBarLayout,
          recyclerViewHaveShippingInfo, recyclerViewPublicVersionReferencePrice, simpleDraweeView,
          textViewHaveShippingInfo, textViewIsFreeShipping, textViewIsFreeShippingRemind,
          textViewPublicVersionDescription, textViewPublicVersionReferencePrice,
          textViewPublicVersionRemind, textViewShippingLocal, textViewShippingLocalTitle,
          textViewWarehouseLocal, textViewWarehouseLocalTitle, toolbar, toolbarTitle, viewDivider,
          binding_viewError, binding_viewLoading, viewLocal, binding_viewNoData, viewShippingFee,
          viewShippingFeeByHaveShippingInfo, viewShippingFeeByIsFreeShipping,
          viewShippingFeeByPublicVersion);
    }
    // For example, if viewNoData is absent, id was set to R.id.viewNoData just before the break.
    // The message then ends with its resource name, of the form package:id/viewNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the self-pickup appointment screen's layout to typed fields, so callers reach its views
 * without repeated ID lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up every required child by ID and wraps three included sub-layouts in their own binding
 * objects. It then hands everything to the private constructor, or throws as soon as one child is
 * missing. An instance holds only final references, so it mirrors one inflated view tree for its
 * whole lifetime.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds references into a single inflated view hierarchy. Every public field is set once by the
 * constructor and is non-null, because bind refuses to build an instance when any lookup fails.
 */
public final class ActivityAppointmentSelfPickupBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the view it was
   * given, so that root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatImageView imageViewLocal;

  /**
   * Typed as a single RadioButton, as is radioGroupIsSelfPickup. The only RadioGroup field is
   * radioGroupSelfIdentity.
   */
  @NonNull
  public final RadioButton radioGroupIsNotSelfPickup;

  @NonNull
  public final RadioButton radioGroupIsSelfPickup;

  @NonNull
  public final RadioGroup radioGroupSelfIdentity;

  @NonNull
  public final RecyclerView recyclerViewDateRange;

  @NonNull
  public final RecyclerView recyclerViewFirstHalfDayRange;

  @NonNull
  public final RecyclerView recyclerViewSecondHalfDayRange;

  @NonNull
  public final AppCompatTextView textViewDateRangeTitle;

  @NonNull
  public final AppCompatTextView textViewFirstHalfDayRange;

  @NonNull
  public final AppCompatTextView textViewGuide;

  @NonNull
  public final AppCompatTextView textViewLocal;

  @NonNull
  public final AppCompatTextView textViewLocalDescription;

  @NonNull
  public final AppCompatTextView textViewSecondHalfDayRange;

  @NonNull
  public final AppCompatTextView textViewSelfIdentity;

  @NonNull
  public final AppCompatTextView textViewTimeRangeTip;

  @NonNull
  public final AppCompatTextView textViewTimeRangeTitle;

  @NonNull
  public final AppCompatTextView textViewTips;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAction;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewDateRange;

  @NonNull
  public final View viewDivider;

  /**
   * Not a view but the binding of an included layout. It is built by CommonApiErrorBinding.bind on
   * the view found under R.id.viewError, and viewLoading and viewNoData are built the same way
   * from their own binding classes.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  /**
   * Same object as rootView. bind takes it by casting the root rather than searching for it, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewTimeRange;

  /**
   * Private so that instances come only from bind, which has already found every argument. The
   * constructor just stores the references and checks nothing itself.
   */
  private ActivityAppointmentSelfPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonConfirm,
      @NonNull AppCompatImageView imageViewLocal, @NonNull RadioButton radioGroupIsNotSelfPickup,
      @NonNull RadioButton radioGroupIsSelfPickup, @NonNull RadioGroup radioGroupSelfIdentity,
      @NonNull RecyclerView recyclerViewDateRange,
      @NonNull RecyclerView recyclerViewFirstHalfDayRange,
      @NonNull RecyclerView recyclerViewSecondHalfDayRange,
      @NonNull AppCompatTextView textViewDateRangeTitle,
      @NonNull AppCompatTextView textViewFirstHalfDayRange,
      @NonNull AppCompatTextView textViewGuide, @NonNull AppCompatTextView textViewLocal,
      @NonNull AppCompatTextView textViewLocalDescription,
      @NonNull AppCompatTextView textViewSecondHalfDayRange,
      @NonNull AppCompatTextView textViewSelfIdentity,
      @NonNull AppCompatTextView textViewTimeRangeTip,
      @NonNull AppCompatTextView textViewTimeRangeTitle, @NonNull AppCompatTextView textViewTips,
      @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewDateRange, @NonNull View viewDivider,
      @NonNull CommonApiErrorBinding viewError, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewTimeRange) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.imageViewLocal = imageViewLocal;
    this.radioGroupIsNotSelfPickup = radioGroupIsNotSelfPickup;
    this.radioGroupIsSelfPickup = radioGroupIsSelfPickup;
    this.radioGroupSelfIdentity = radioGroupSelfIdentity;
    this.recyclerViewDateRange = recyclerViewDateRange;
    this.recyclerViewFirstHalfDayRange = recyclerViewFirstHalfDayRange;
    this.recyclerViewSecondHalfDayRange = recyclerViewSecondHalfDayRange;
    this.textViewDateRangeTitle = textViewDateRangeTitle;
    this.textViewFirstHalfDayRange = textViewFirstHalfDayRange;
    this.textViewGuide = textViewGuide;
    this.textViewLocal = textViewLocal;
    this.textViewLocalDescription = textViewLocalDescription;
    this.textViewSecondHalfDayRange = textViewSecondHalfDayRange;
    this.textViewSelfIdentity = textViewSelfIdentity;
    this.textViewTimeRangeTip = textViewTimeRangeTip;
    this.textViewTimeRangeTitle = textViewTimeRangeTitle;
    this.textViewTips = textViewTips;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAction = viewAction;
    this.viewContent = viewContent;
    this.viewDateRange = viewDateRange;
    this.viewDivider = viewDivider;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewRoot = viewRoot;
    this.viewTimeRange = viewTimeRange;
  }

  /**
   * Returns the same ConstraintLayout that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached. This is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityAppointmentSelfPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment fixed at false, so the parent only supplies layout parameters, then
   * adds the root by hand when asked. Passing attachToParent true with a null parent fails at
   * addView. Binding runs after attaching, so a missing view is reported with the root already
   * inside the parent.
   */
  @NonNull
  public static ActivityAppointmentSelfPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appointment_self_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one that is absent. For
   * example, if both buttonConfirm and toolbar are missing, only buttonConfirm is named, because
   * its lookup runs first. Each result is also cast to the field's type, so a view with the right
   * ID but another class throws ClassCastException instead.
   */
  @NonNull
  public static ActivityAppointmentSelfPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the return and falls
    // through to the throw below, with id still holding the ID that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      AppCompatButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.imageViewLocal;
      AppCompatImageView imageViewLocal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocal == null) {
        break missingId;
      }

      id = R.id.radioGroupIsNotSelfPickup;
      RadioButton radioGroupIsNotSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsNotSelfPickup == null) {
        break missingId;
      }

      id = R.id.radioGroupIsSelfPickup;
      RadioButton radioGroupIsSelfPickup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsSelfPickup == null) {
        break missingId;
      }

      id = R.id.radioGroupSelfIdentity;
      RadioGroup radioGroupSelfIdentity = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelfIdentity == null) {
        break missingId;
      }

      id = R.id.recyclerViewDateRange;
      RecyclerView recyclerViewDateRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDateRange == null) {
        break missingId;
      }

      id = R.id.recyclerViewFirstHalfDayRange;
      RecyclerView recyclerViewFirstHalfDayRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFirstHalfDayRange == null) {
        break missingId;
      }

      id = R.id.recyclerViewSecondHalfDayRange;
      RecyclerView recyclerViewSecondHalfDayRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecondHalfDayRange == null) {
        break missingId;
      }

      id = R.id.textViewDateRangeTitle;
      AppCompatTextView textViewDateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateRangeTitle == null) {
        break missingId;
      }

      id = R.id.textViewFirstHalfDayRange;
      AppCompatTextView textViewFirstHalfDayRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstHalfDayRange == null) {
        break missingId;
      }

      id = R.id.textViewGuide;
      AppCompatTextView textViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuide == null) {
        break missingId;
      }

      id = R.id.textViewLocal;
      AppCompatTextView textViewLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocal == null) {
        break missingId;
      }

      id = R.id.textViewLocalDescription;
      AppCompatTextView textViewLocalDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocalDescription == null) {
        break missingId;
      }

      id = R.id.textViewSecondHalfDayRange;
      AppCompatTextView textViewSecondHalfDayRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondHalfDayRange == null) {
        break missingId;
      }

      id = R.id.textViewSelfIdentity;
      AppCompatTextView textViewSelfIdentity = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfIdentity == null) {
        break missingId;
      }

      id = R.id.textViewTimeRangeTip;
      AppCompatTextView textViewTimeRangeTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeRangeTip == null) {
        break missingId;
      }

      id = R.id.textViewTimeRangeTitle;
      AppCompatTextView textViewTimeRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeRangeTitle == null) {
        break missingId;
      }

      id = R.id.textViewTips;
      AppCompatTextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDateRange;
      ConstraintLayout viewDateRange = ViewBindings.findChildViewById(rootView, id);
      if (viewDateRange == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Only the include's root is checked here. Resolving its inner views is left to
      // CommonApiErrorBinding.bind.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // The root is the view that was passed in, not one of its descendants, so it is cast
      // directly instead of being looked up by ID. A root of any other class throws
      // ClassCastException here.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      id = R.id.viewTimeRange;
      ConstraintLayout viewTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeRange == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so all arguments are non-null. rootView is
      // cast again for the private root field, which therefore holds the same object as viewRoot.
      return new ActivityAppointmentSelfPickupBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, imageViewLocal, radioGroupIsNotSelfPickup, radioGroupIsSelfPickup,
          radioGroupSelfIdentity, recyclerViewDateRange, recyclerViewFirstHalfDayRange,
          recyclerViewSecondHalfDayRange, textViewDateRangeTitle, textViewFirstHalfDayRange,
          textViewGuide, textViewLocal, textViewLocalDescription, textViewSecondHalfDayRange,
          textViewSelfIdentity, textViewTimeRangeTip, textViewTimeRangeTitle, textViewTips,
          textViewTitle, toolbar, viewAction, viewContent, viewDateRange, viewDivider,
          binding_viewError, binding_viewLoading, binding_viewNoData, viewRoot, viewTimeRange);
    }
    // Turns the numeric ID of the failed lookup into its resource name in package:type/entry form,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a required view that was not found. Nothing is returned, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

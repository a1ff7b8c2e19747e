/*
 * Binds the views of the activity_second_payment_step2 layout to typed final fields, so an
 * activity can reach its buttons, seek bar, input field and labels without doing its own lookups.
 * Callers get an instance only through inflate or bind, because the constructor is private.
 * inflate builds the view tree from the layout and passes its root to bind. bind looks up each
 * required id under that root in a fixed order, wraps the viewLoading subtree in a
 * CommonLoadingBinding, and hands everything to the constructor. If any id is absent, bind throws
 * a NullPointerException that names that id, so a half-filled binding is never created.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySecondPaymentStep2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSaveValue;

  @NonNull
  public final EditText edSelectedPercentage;

  @NonNull
  public final LinearLayout llBlockContainer;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout rlSeekBarLayout;

  @NonNull
  public final SeekBar sbPercentage;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvSelectedPercentage;

  @NonNull
  public final TextView tvTip;

  /**
   * Holds a nested binding rather than a View; the included loading view's inner views are reached
   * through it, and its root is the view found under the viewLoading id.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  private ActivitySecondPaymentStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnNext, @NonNull Button btnSaveValue,
      @NonNull EditText edSelectedPercentage, @NonNull LinearLayout llBlockContainer,
      @NonNull LinearLayout llInput, @NonNull LinearLayout rlSeekBarLayout,
      @NonNull SeekBar sbPercentage, @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue,
      @NonNull TextView tvSelectedPercentage, @NonNull TextView tvTip,
      @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnNext = btnNext;
    this.btnSaveValue = btnSaveValue;
    this.edSelectedPercentage = edSelectedPercentage;
    this.llBlockContainer = llBlockContainer;
    this.llInput = llInput;
    this.rlSeekBarLayout = rlSeekBarLayout;
    this.sbPercentage = sbPercentage;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvSelectedPercentage = tvSelectedPercentage;
    this.tvTip = tvTip;
    this.viewLoading = viewLoading;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers can use the root as one without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the returned
   * root is detached and the caller decides where it goes.
   */
  @NonNull
  public static ActivitySecondPaymentStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ActivitySecondPaymentStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params for the root; attaching happens separately below and before bind, so
    // bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_second_payment_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; rootView must be a ConstraintLayout, or the cast in
   * the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivitySecondPaymentStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds the id that failed; lookups run in this order, so if both
    // btnNext and tvTip are missing, only btnNext is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSaveValue;
      Button btnSaveValue = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveValue == null) {
        break missingId;
      }

      id = R.id.edSelectedPercentage;
      EditText edSelectedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (edSelectedPercentage == null) {
        break missingId;
      }

      id = R.id.llBlockContainer;
      LinearLayout llBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContainer == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rlSeekBarLayout;
      LinearLayout rlSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.sbPercentage;
      SeekBar sbPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sbPercentage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvSelectedPercentage;
      TextView tvSelectedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPercentage == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // viewLoading is fetched as a plain View because it is wrapped by its own binding; if
      // CommonLoadingBinding.bind throws, that exception leaves this method directly rather than
      // through the missing-id message.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      return new ActivitySecondPaymentStep2Binding((ConstraintLayout) rootView, appBarLayout,
          btnNext, btnSaveValue, edSelectedPercentage, llBlockContainer, llInput,
          rlSeekBarLayout, sbPercentage, textViewTitle, toolbar, tvMaxValue, tvMinValue,
          tvSelectedPercentage, tvTip, binding_viewLoading);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name of
    // the form package:id/name, for example one ending in id/tvTip when tvTip is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, so the failure points at the layout entry to
    // check rather than at a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

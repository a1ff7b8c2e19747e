/*
 * Binds the activity_balance_record_detail layout: bind looks up nineteen views by id beneath the
 * root, and the private constructor keeps them, with the root, as final public fields. The views
 * are the app bar and toolbar with a title, several TextViews (most paired by name with a ...Title
 * counterpart), a state image with two state texts, and three ConstraintLayout containers. inflate
 * and bind are the only ways to build an instance. One exists only when every lookup succeeded;
 * otherwise bind throws, naming the first missing id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityBalanceRecordDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as AppCompatImageView, so the view with this id in the layout must be of that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewBalanceState;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewBalanceAbstract;

  @NonNull
  public final TextView textViewBalanceAbstractTitle;

  @NonNull
  public final TextView textViewBalanceBank;

  @NonNull
  public final TextView textViewBalanceBankTitle;

  @NonNull
  public final TextView textViewBalanceDate;

  @NonNull
  public final TextView textViewBalanceDateTitle;

  @NonNull
  public final TextView textViewBalanceFee;

  @NonNull
  public final TextView textViewBalanceFeeTitle;

  /**
   * textViewBalanceState and textViewBalanceStatePrice are typed AppCompatTextView, unlike the
   * plain TextView fields, so their views in the layout must match that class.
   */
  @NonNull
  public final AppCompatTextView textViewBalanceState;

  @NonNull
  public final AppCompatTextView textViewBalanceStatePrice;

  @NonNull
  public final TextView textViewBalanceTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * viewBalanceState, viewBank and viewFee are containers found by id like any other view,
   * separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewBalanceState;

  @NonNull
  public final ConstraintLayout viewBank;

  @NonNull
  public final ConstraintLayout viewFee;

  /**
   * Private: the only caller is bind, which passes arguments in the order it looks them up. Adding
   * a view therefore means changing the field, this parameter list, the lookup and the final
   * constructor call together.
   */
  private ActivityBalanceRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageViewBalanceState,
      @NonNull TextView textViewBalance, @NonNull TextView textViewBalanceAbstract,
      @NonNull TextView textViewBalanceAbstractTitle, @NonNull TextView textViewBalanceBank,
      @NonNull TextView textViewBalanceBankTitle, @NonNull TextView textViewBalanceDate,
      @NonNull TextView textViewBalanceDateTitle, @NonNull TextView textViewBalanceFee,
      @NonNull TextView textViewBalanceFeeTitle, @NonNull AppCompatTextView textViewBalanceState,
      @NonNull AppCompatTextView textViewBalanceStatePrice, @NonNull TextView textViewBalanceTitle,
      @NonNull TextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewBalanceState, @NonNull ConstraintLayout viewBank,
      @NonNull ConstraintLayout viewFee) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageViewBalanceState = imageViewBalanceState;
    this.textViewBalance = textViewBalance;
    this.textViewBalanceAbstract = textViewBalanceAbstract;
    this.textViewBalanceAbstractTitle = textViewBalanceAbstractTitle;
    this.textViewBalanceBank = textViewBalanceBank;
    this.textViewBalanceBankTitle = textViewBalanceBankTitle;
    this.textViewBalanceDate = textViewBalanceDate;
    this.textViewBalanceDateTitle = textViewBalanceDateTitle;
    this.textViewBalanceFee = textViewBalanceFee;
    this.textViewBalanceFeeTitle = textViewBalanceFeeTitle;
    this.textViewBalanceState = textViewBalanceState;
    this.textViewBalanceStatePrice = textViewBalanceStatePrice;
    this.textViewBalanceTitle = textViewBalanceTitle;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewBalanceState = viewBalanceState;
    this.viewBank = viewBank;
    this.viewFee = viewFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true the root is added with
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent only the first is reported. For
      // example, missing both textViewBalanceFee and viewBank gives an error naming
      // textViewBalanceFee.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewBalanceState;
      // Each typed local casts the found view, so a view that exists under this id but has the
      // wrong class throws ClassCastException here instead of the missing-view error.
      AppCompatImageView imageViewBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBalanceState == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewBalanceAbstract;
      TextView textViewBalanceAbstract = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceAbstract == null) {
        break missingId;
      }

      id = R.id.textViewBalanceAbstractTitle;
      TextView textViewBalanceAbstractTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceAbstractTitle == null) {
        break missingId;
      }

      id = R.id.textViewBalanceBank;
      TextView textViewBalanceBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceBank == null) {
        break missingId;
      }

      id = R.id.textViewBalanceBankTitle;
      TextView textViewBalanceBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceBankTitle == null) {
        break missingId;
      }

      id = R.id.textViewBalanceDate;
      TextView textViewBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceDate == null) {
        break missingId;
      }

      id = R.id.textViewBalanceDateTitle;
      TextView textViewBalanceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewBalanceFee;
      TextView textViewBalanceFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceFee == null) {
        break missingId;
      }

      id = R.id.textViewBalanceFeeTitle;
      TextView textViewBalanceFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceFeeTitle == null) {
        break missingId;
      }

      id = R.id.textViewBalanceState;
      AppCompatTextView textViewBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceState == null) {
        break missingId;
      }

      id = R.id.textViewBalanceStatePrice;
      AppCompatTextView textViewBalanceStatePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceStatePrice == null) {
        break missingId;
      }

      id = R.id.textViewBalanceTitle;
      TextView textViewBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceTitle == null) {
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

      // The three container lookups come last, so a missing container is reported only when every
      // text view, the image and the toolbar were found.
      id = R.id.viewBalanceState;
      ConstraintLayout viewBalanceState = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceState == null) {
        break missingId;
      }

      id = R.id.viewBank;
      ConstraintLayout viewBank = ViewBindings.findChildViewById(rootView, id);
      if (viewBank == null) {
        break missingId;
      }

      id = R.id.viewFee;
      ConstraintLayout viewFee = ViewBindings.findChildViewById(rootView, id);
      if (viewFee == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast is unchecked and fails if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityBalanceRecordDetailBinding((ConstraintLayout) rootView, appBarLayout,
          imageViewBalanceState, textViewBalance, textViewBalanceAbstract,
          textViewBalanceAbstractTitle, textViewBalanceBank, textViewBalanceBankTitle,
          textViewBalanceDate, textViewBalanceDateTitle, textViewBalanceFee,
          textViewBalanceFeeTitle, textViewBalanceState, textViewBalanceStatePrice,
          textViewBalanceTitle, textViewTitle, toolbar, viewBalanceState, viewBank, viewFee);
    }
    // id still holds the failing lookup's value, which getResourceName turns into a
    // package:id/entry string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

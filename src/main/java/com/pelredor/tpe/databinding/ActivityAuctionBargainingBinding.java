/*
 * Connects the views of the auction bargaining screen layout to typed, non-null fields, so callers
 * can use them without looking up IDs by hand. A caller starts with one of the inflate methods,
 * which inflate the layout resource and pass its root to bind, or calls bind directly on a view
 * that already holds that layout. bind looks up each required child by resource ID in a fixed
 * order and stops at the first one it cannot find, then throws with that ID's resource name. Two
 * children, viewError and viewLoading, are included layouts, so they are wrapped in their own
 * binding objects rather than stored as plain views. Once built, an instance only hands out the
 * references it was given.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per required view, so a successfully built instance never has a null
 * field.
 */
public final class ActivityAuctionBargainingBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated layout, returned by getRoot; bind stores this same
   * object in viewRoot too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatEditText editTextBargain;

  @NonNull
  public final AppCompatImageView imageViewEndTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final AppCompatTextView textViewAucorderTitle;

  @NonNull
  public final AppCompatTextView textViewBargainTitle;

  @NonNull
  public final AppCompatTextView textViewBargainUnit;

  @NonNull
  public final AppCompatTextView textViewBargainingDiscountDescription;

  @NonNull
  public final AppCompatTextView textViewBidBuyPrice;

  @NonNull
  public final AppCompatTextView textViewBidBuyPriceTitle;

  @NonNull
  public final AppCompatTextView textViewCurrentPrice;

  @NonNull
  public final AppCompatTextView textViewCurrentPriceTitle;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewEndTime;

  @NonNull
  public final AppCompatTextView textViewPlatformType;

  @NonNull
  public final AppCompatTextView textViewQuantity;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAucorderDetail;

  @NonNull
  public final ConstraintLayout viewBargain;

  @NonNull
  public final ConstraintLayout viewBidBuy;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewCurrentPrice;

  /**
   * A nested binding rather than a view; reach the error layout's own children through its fields,
   * and its top view through its getRoot.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  /**
   * Also a nested binding, built by bind from the included loading layout's top view.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewQuantity;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so it is the same object as the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances only come from bind, and only after every required view has been found.
   */
  private ActivityAuctionBargainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonConfirm,
      @NonNull AppCompatEditText editTextBargain, @NonNull AppCompatImageView imageViewEndTime,
      @NonNull ScrollView scrollView, @NonNull SimpleDraweeView simpleDraweeView,
      @NonNull AppCompatTextView textViewAucorderTitle,
      @NonNull AppCompatTextView textViewBargainTitle,
      @NonNull AppCompatTextView textViewBargainUnit,
      @NonNull AppCompatTextView textViewBargainingDiscountDescription,
      @NonNull AppCompatTextView textViewBidBuyPrice,
      @NonNull AppCompatTextView textViewBidBuyPriceTitle,
      @NonNull AppCompatTextView textViewCurrentPrice,
      @NonNull AppCompatTextView textViewCurrentPriceTitle,
      @NonNull AppCompatTextView textViewDescription, @NonNull AppCompatTextView textViewEndTime,
      @NonNull AppCompatTextView textViewPlatformType, @NonNull AppCompatTextView textViewQuantity,
      @NonNull AppCompatTextView textViewTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout viewAucorderDetail, @NonNull ConstraintLayout viewBargain,
      @NonNull ConstraintLayout viewBidBuy, @NonNull ConstraintLayout viewContent,
      @NonNull ConstraintLayout viewCurrentPrice, @NonNull CommonApiErrorBinding viewError,
      @NonNull CommonLoadingBinding viewLoading, @NonNull ConstraintLayout viewQuantity,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.editTextBargain = editTextBargain;
    this.imageViewEndTime = imageViewEndTime;
    this.scrollView = scrollView;
    this.simpleDraweeView = simpleDraweeView;
    this.textViewAucorderTitle = textViewAucorderTitle;
    this.textViewBargainTitle = textViewBargainTitle;
    this.textViewBargainUnit = textViewBargainUnit;
    this.textViewBargainingDiscountDescription = textViewBargainingDiscountDescription;
    this.textViewBidBuyPrice = textViewBidBuyPrice;
    this.textViewBidBuyPriceTitle = textViewBidBuyPriceTitle;
    this.textViewCurrentPrice = textViewCurrentPrice;
    this.textViewCurrentPriceTitle = textViewCurrentPriceTitle;
    this.textViewDescription = textViewDescription;
    this.textViewEndTime = textViewEndTime;
    this.textViewPlatformType = textViewPlatformType;
    this.textViewQuantity = textViewQuantity;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewAucorderDetail = viewAucorderDetail;
    this.viewBargain = viewBargain;
    this.viewBidBuy = viewBidBuy;
    this.viewContent = viewContent;
    this.viewCurrentPrice = viewCurrentPrice;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
    this.viewQuantity = viewQuantity;
    this.viewRoot = viewRoot;
  }

  /**
   * Returns the layout's top view, which an activity would typically pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach. Without a parent, the inflater cannot build layout params
   * for the root from its XML layout attributes.
   */
  @NonNull
  public static ActivityAuctionBargainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionBargainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent rather than the layout root, and bind needs the layout root. Attaching,
    // when asked for, is done by the lines below.
    View root = inflater.inflate(R.layout.activity_auction_bargaining, parent, false);
    // Precondition: if attachToParent is true, parent must be non-null, or this call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods finish here, so they fail in the same way as bind when the layout lacks
    // a required ID.
    return bind(root);
  }

  /**
   * Expects rootView to be the top view of this layout, a ConstraintLayout, and expects every
   * listed ID to be among its descendants.
   */
  @NonNull
  public static ActivityAuctionBargainingBinding bind(@NonNull View rootView) {
    // Holds the ID being checked at the moment, so that after a break the code below the block
    // knows which view was missing.
    int id;
    // Labelled block: any break skips the constructor call and goes straight to the throw at the
    // end. Checks run in field order, so if several views are missing, only the first is reported.
    missingId: {
      id = R.id.appBarLayout;
      // The generic return is cast to the declared type, so a view with this ID but a different
      // class fails with ClassCastException rather than taking the missing-ID path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.editTextBargain;
      AppCompatEditText editTextBargain = ViewBindings.findChildViewById(rootView, id);
      if (editTextBargain == null) {
        break missingId;
      }

      id = R.id.imageViewEndTime;
      AppCompatImageView imageViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEndTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.textViewAucorderTitle;
      AppCompatTextView textViewAucorderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAucorderTitle == null) {
        break missingId;
      }

      id = R.id.textViewBargainTitle;
      AppCompatTextView textViewBargainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBargainTitle == null) {
        break missingId;
      }

      id = R.id.textViewBargainUnit;
      AppCompatTextView textViewBargainUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBargainUnit == null) {
        break missingId;
      }

      id = R.id.textViewBargainingDiscountDescription;
      AppCompatTextView textViewBargainingDiscountDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewBargainingDiscountDescription == null) {
        break missingId;
      }

      id = R.id.textViewBidBuyPrice;
      AppCompatTextView textViewBidBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidBuyPrice == null) {
        break missingId;
      }

      id = R.id.textViewBidBuyPriceTitle;
      AppCompatTextView textViewBidBuyPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidBuyPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPrice;
      AppCompatTextView textViewCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPriceTitle;
      AppCompatTextView textViewCurrentPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewEndTime;
      AppCompatTextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textViewPlatformType;
      AppCompatTextView textViewPlatformType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatformType == null) {
        break missingId;
      }

      id = R.id.textViewQuantity;
      AppCompatTextView textViewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuantity == null) {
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

      id = R.id.viewAucorderDetail;
      ConstraintLayout viewAucorderDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAucorderDetail == null) {
        break missingId;
      }

      id = R.id.viewBargain;
      ConstraintLayout viewBargain = ViewBindings.findChildViewById(rootView, id);
      if (viewBargain == null) {
        break missingId;
      }

      id = R.id.viewBidBuy;
      ConstraintLayout viewBidBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBidBuy == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewCurrentPrice;
      ConstraintLayout viewCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPrice == null) {
        break missingId;
      }

      id = R.id.viewError;
      // An included layout is found as a plain View under its include ID, and only then handed to
      // its own binding class.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Built here, inside the block, so a missing viewError stops the method before this nested
      // binding is created.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as viewError: check the included view for null first, then wrap it in its
      // binding.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewQuantity;
      ConstraintLayout viewQuantity = ViewBindings.findChildViewById(rootView, id);
      if (viewQuantity == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout;
      // there is no null check because rootView itself is the view.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull contract.
      return new ActivityAuctionBargainingBinding((ConstraintLayout) rootView, appBarLayout,
          buttonConfirm, editTextBargain, imageViewEndTime, scrollView, simpleDraweeView,
          textViewAucorderTitle, textViewBargainTitle, textViewBargainUnit,
          textViewBargainingDiscountDescription, textViewBidBuyPrice, textViewBidBuyPriceTitle,
          textViewCurrentPrice, textViewCurrentPriceTitle, textViewDescription, textViewEndTime,
          textViewPlatformType, textViewQuantity, textViewTitle, toolbar, viewAucorderDetail,
          viewBargain, viewBidBuy, viewContent, viewCurrentPrice, binding_viewError,
          binding_viewLoading, viewQuantity, viewRoot);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form. For example, a
    // missing buttonConfirm is reported as com.pelredor.tpe:id/buttonConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding; a layout
    // that lacks a required view fails as soon as inflate or bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

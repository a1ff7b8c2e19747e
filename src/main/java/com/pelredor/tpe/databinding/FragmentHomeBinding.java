/*
 * Holds direct references to the views of the inflated R.layout.fragment_home tree, whose root
 * must be a ConstraintLayout, so callers do not have to look views up themselves. Both inflate
 * overloads build the tree from that layout and pass its root to bind, which is also the entry
 * point when the tree already exists. bind resolves every child by ID and wraps the two included
 * sub-layouts in their own binding types. Only then does it call the private constructor, so an
 * instance exists only when every reference was found. getRoot hands the root back to the host for
 * display.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree given to bind, and binding a different tree needs a new instance.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding interface. It is
   * typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is marked NonNull because bind throws before construction if any lookup
   * returns null, so callers may use these fields without null checks.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnCustomCategory;

  /**
   * Field types differ per view: some are plain ImageView or TextView and others are the AppCompat
   * subclasses. Each type matches the cast bind applies to the view found under the same ID.
   */
  @NonNull
  public final ImageView imageViewAuctionOrders;

  @NonNull
  public final AppCompatImageView imageViewBidingShowAll;

  @NonNull
  public final ImageView imageViewCategory;

  @NonNull
  public final AppCompatImageView imageViewNotReadNotify;

  @NonNull
  public final AppCompatImageView imageViewNotify;

  @NonNull
  public final AppCompatImageView imageViewPreferenceShowAll;

  @NonNull
  public final AppCompatImageView imageViewProductionLogShowAll;

  @NonNull
  public final ImageView imageViewQuotationCompleted;

  @NonNull
  public final ImageView imageViewShipment;

  @NonNull
  public final ImageView imageViewShippingCalculator;

  @NonNull
  public final ImageView imageViewTransfer;

  @NonNull
  public final LinearLayout llCustomCategoryBlock;

  /**
   * Typed ConstraintLayout, whereas llCustomCategoryBlock is a LinearLayout. bind looks it up
   * under R.id.llSearchBar with this type, so the layout must use a compatible class.
   */
  @NonNull
  public final ConstraintLayout llSearchBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewBiding;

  @NonNull
  public final RecyclerView recyclerViewCustomCategoryList;

  @NonNull
  public final RecyclerView recyclerViewExchangeRate;

  @NonNull
  public final RecyclerView recyclerViewHomePlatform;

  @NonNull
  public final RecyclerView recyclerViewPreference;

  @NonNull
  public final RecyclerView recyclerViewProductionLog;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * BannerViewPager comes from the com.zhpan.bannerview library. bind only finds and stores it,
   * and any setup of its pages is left to code that uses this binding.
   */
  @NonNull
  public final BannerViewPager sliderView;

  @NonNull
  public final TextView textViewAuctionOrders;

  @NonNull
  public final TextView textViewAuctionOrdersBadge;

  @NonNull
  public final AppCompatTextView textViewBidingShowAll;

  @NonNull
  public final AppCompatTextView textViewBidingTitle;

  @NonNull
  public final TextView textViewExchangeTitle;

  @NonNull
  public final AppCompatTextView textViewPreferenceShowAll;

  @NonNull
  public final AppCompatTextView textViewPreferenceTitle;

  @NonNull
  public final AppCompatTextView textViewProductionLogShowAll;

  @NonNull
  public final AppCompatTextView textViewProductionLogTitle;

  @NonNull
  public final TextView textViewQuotationCompleted;

  @NonNull
  public final TextView textViewQuotationCompletedBadge;

  @NonNull
  public final TextView textViewShipment;

  @NonNull
  public final TextView textViewShippingCalculator;

  @NonNull
  public final TextView textViewTransfer;

  /**
   * This is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout viewAuctionOrders;

  @NonNull
  public final ConstraintLayout viewBiding;

  @NonNull
  public final ConstraintLayout viewBidingShowAll;

  @NonNull
  public final ConstraintLayout viewBidingTitle;

  /**
   * Stores a binding for the included sub-layout found under R.id.viewError rather than the raw
   * View, so its inner views are reached through that binding object.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewExchangeRate;

  /**
   * Same arrangement as viewError, built by CommonLoadingBinding.bind from the view under
   * R.id.viewLoading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final ConstraintLayout viewNotify;

  @NonNull
  public final ConstraintLayout viewPreference;

  @NonNull
  public final ConstraintLayout viewPreferenceShowAll;

  @NonNull
  public final ConstraintLayout viewPreferenceTitle;

  @NonNull
  public final ConstraintLayout viewProductionLog;

  @NonNull
  public final ConstraintLayout viewProductionLogShowAll;

  @NonNull
  public final ConstraintLayout viewProductionLogTitle;

  @NonNull
  public final ConstraintLayout viewQuotationCompleted;

  @NonNull
  public final LinearLayout viewSearch;

  @NonNull
  public final ConstraintLayout viewShipment;

  @NonNull
  public final ConstraintLayout viewShippingCalculator;

  @NonNull
  public final ConstraintLayout viewTransfer;

  /**
   * Private, so bind is the only way to obtain an instance. It only copies its arguments into
   * fields and does no checking of its own; the non-null guarantee comes entirely from the lookups
   * in bind.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnCustomCategory,
      @NonNull ImageView imageViewAuctionOrders,
      @NonNull AppCompatImageView imageViewBidingShowAll, @NonNull ImageView imageViewCategory,
      @NonNull AppCompatImageView imageViewNotReadNotify, @NonNull AppCompatImageView imageViewNotify,
      @NonNull AppCompatImageView imageViewPreferenceShowAll,
      @NonNull AppCompatImageView imageViewProductionLogShowAll,
      @NonNull ImageView imageViewQuotationCompleted, @NonNull ImageView imageViewShipment,
      @NonNull ImageView imageViewShippingCalculator, @NonNull ImageView imageViewTransfer,
      @NonNull LinearLayout llCustomCategoryBlock, @NonNull ConstraintLayout llSearchBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewBiding,
      @NonNull RecyclerView recyclerViewCustomCategoryList,
      @NonNull RecyclerView recyclerViewExchangeRate, @NonNull RecyclerView recyclerViewHomePlatform,
      @NonNull RecyclerView recyclerViewPreference, @NonNull RecyclerView recyclerViewProductionLog,
      @NonNull RelativeLayout rlBanner, @NonNull BannerViewPager sliderView,
      @NonNull TextView textViewAuctionOrders, @NonNull TextView textViewAuctionOrdersBadge,
      @NonNull AppCompatTextView textViewBidingShowAll, @NonNull AppCompatTextView textViewBidingTitle,
      @NonNull TextView textViewExchangeTitle, @NonNull AppCompatTextView textViewPreferenceShowAll,
      @NonNull AppCompatTextView textViewPreferenceTitle,
      @NonNull AppCompatTextView textViewProductionLogShowAll,
      @NonNull AppCompatTextView textViewProductionLogTitle,
      @NonNull TextView textViewQuotationCompleted,
      @NonNull TextView textViewQuotationCompletedBadge, @NonNull TextView textViewShipment,
      @NonNull TextView textViewShippingCalculator, @NonNull TextView textViewTransfer,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout viewAuctionOrders,
      @NonNull ConstraintLayout viewBiding, @NonNull ConstraintLayout viewBidingShowAll,
      @NonNull ConstraintLayout viewBidingTitle, @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewExchangeRate, @NonNull CommonLoadingBinding viewLoading,
      @NonNull ConstraintLayout viewNotify, @NonNull ConstraintLayout viewPreference,
      @NonNull ConstraintLayout viewPreferenceShowAll, @NonNull ConstraintLayout viewPreferenceTitle,
      @NonNull ConstraintLayout viewProductionLog,
      @NonNull ConstraintLayout viewProductionLogShowAll,
      @NonNull ConstraintLayout viewProductionLogTitle,
      @NonNull ConstraintLayout viewQuotationCompleted, @NonNull LinearLayout viewSearch,
      @NonNull ConstraintLayout viewShipment, @NonNull ConstraintLayout viewShippingCalculator,
      @NonNull ConstraintLayout viewTransfer) {
    // Plain reference copies: the views stay owned by their view tree, and this object only points
    // at them.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCustomCategory = btnCustomCategory;
    this.imageViewAuctionOrders = imageViewAuctionOrders;
    this.imageViewBidingShowAll = imageViewBidingShowAll;
    this.imageViewCategory = imageViewCategory;
    this.imageViewNotReadNotify = imageViewNotReadNotify;
    this.imageViewNotify = imageViewNotify;
    this.imageViewPreferenceShowAll = imageViewPreferenceShowAll;
    this.imageViewProductionLogShowAll = imageViewProductionLogShowAll;
    this.imageViewQuotationCompleted = imageViewQuotationCompleted;
    this.imageViewShipment = imageViewShipment;
    this.imageViewShippingCalculator = imageViewShippingCalculator;
    this.imageViewTransfer = imageViewTransfer;
    this.llCustomCategoryBlock = llCustomCategoryBlock;
    this.llSearchBar = llSearchBar;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewBiding = recyclerViewBiding;
    this.recyclerViewCustomCategoryList = recyclerViewCustomCategoryList;
    this.recyclerViewExchangeRate = recyclerViewExchangeRate;
    this.recyclerViewHomePlatform = recyclerViewHomePlatform;
    this.recyclerViewPreference = recyclerViewPreference;
    this.recyclerViewProductionLog = recyclerViewProductionLog;
    this.rlBanner = rlBanner;
    this.sliderView = sliderView;
    this.textViewAuctionOrders = textViewAuctionOrders;
    this.textViewAuctionOrdersBadge = textViewAuctionOrdersBadge;
    this.textViewBidingShowAll = textViewBidingShowAll;
    this.textViewBidingTitle = textViewBidingTitle;
    this.textViewExchangeTitle = textViewExchangeTitle;
    this.textViewPreferenceShowAll = textViewPreferenceShowAll;
    this.textViewPreferenceTitle = textViewPreferenceTitle;
    this.textViewProductionLogShowAll = textViewProductionLogShowAll;
    this.textViewProductionLogTitle = textViewProductionLogTitle;
    this.textViewQuotationCompleted = textViewQuotationCompleted;
    this.textViewQuotationCompletedBadge = textViewQuotationCompletedBadge;
    this.textViewShipment = textViewShipment;
    this.textViewShippingCalculator = textViewShippingCalculator;
    this.textViewTransfer = textViewTransfer;
    this.toolbar = toolbar;
    this.viewAuctionOrders = viewAuctionOrders;
    this.viewBiding = viewBiding;
    this.viewBidingShowAll = viewBidingShowAll;
    this.viewBidingTitle = viewBidingTitle;
    this.viewError = viewError;
    this.viewExchangeRate = viewExchangeRate;
    this.viewLoading = viewLoading;
    this.viewNotify = viewNotify;
    this.viewPreference = viewPreference;
    this.viewPreferenceShowAll = viewPreferenceShowAll;
    this.viewPreferenceTitle = viewPreferenceTitle;
    this.viewProductionLog = viewProductionLog;
    this.viewProductionLogShowAll = viewProductionLogShowAll;
    this.viewProductionLogTitle = viewProductionLogTitle;
    this.viewQuotationCompleted = viewQuotationCompleted;
    this.viewSearch = viewSearch;
    this.viewShipment = viewShipment;
    this.viewShippingCalculator = viewShippingCalculator;
    this.viewTransfer = viewTransfer;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. For inflate results this is the
   * freshly inflated root, which the caller must attach or display unless attachToParent already
   * added it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The inflater then has no container from which to build layout
   * parameters, so the root's layout width and height attributes are not turned into LayoutParams
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here, since with true and a null parent the other overload would throw at
    // parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException. A parent given with false is used only to build the root's layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. Inflating with attach set to true
    // returns the parent instead of the new root, and bind needs the root itself. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attachment is done by hand after inflation, so getRoot on the returned binding is the new
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any existing view tree, not only one from inflate, but the argument must be the
   * layout's root. It is cast to ConstraintLayout when the binding is built, so another root class
   * throws ClassCastException. The required views are searched among its descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: every successful path ends in the return at its bottom. Reaching the code
    // after the block therefore means a break fired, and id still holds the resource ID of the
    // lookup that failed.
    missingId: {
      // id is reassigned before each lookup, so it always names the latest attempt. The checks run
      // in this fixed order, so when several views are missing only the first is reported; for
      // example, with both toolbar and viewSearch absent, the message names toolbar.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this ID but an unrelated class throws ClassCastException here, not
      // the NullPointerException below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each step repeats the same three parts: set id, look up, break on null. Adding a view
      // means adding a step here, a field, a constructor parameter and an argument in the final
      // call, all kept in the same order.
      id = R.id.btnCustomCategory;
      AppCompatButton btnCustomCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomCategory == null) {
        break missingId;
      }

      id = R.id.imageViewAuctionOrders;
      ImageView imageViewAuctionOrders = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuctionOrders == null) {
        break missingId;
      }

      id = R.id.imageViewBidingShowAll;
      AppCompatImageView imageViewBidingShowAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBidingShowAll == null) {
        break missingId;
      }

      id = R.id.imageViewCategory;
      ImageView imageViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCategory == null) {
        break missingId;
      }

      id = R.id.imageViewNotReadNotify;
      AppCompatImageView imageViewNotReadNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotReadNotify == null) {
        break missingId;
      }

      id = R.id.imageViewNotify;
      AppCompatImageView imageViewNotify = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotify == null) {
        break missingId;
      }

      id = R.id.imageViewPreferenceShowAll;
      AppCompatImageView imageViewPreferenceShowAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreferenceShowAll == null) {
        break missingId;
      }

      id = R.id.imageViewProductionLogShowAll;
      AppCompatImageView imageViewProductionLogShowAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProductionLogShowAll == null) {
        break missingId;
      }

      id = R.id.imageViewQuotationCompleted;
      ImageView imageViewQuotationCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuotationCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewShipment;
      ImageView imageViewShipment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShipment == null) {
        break missingId;
      }

      id = R.id.imageViewShippingCalculator;
      ImageView imageViewShippingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShippingCalculator == null) {
        break missingId;
      }

      id = R.id.imageViewTransfer;
      ImageView imageViewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTransfer == null) {
        break missingId;
      }

      id = R.id.llCustomCategoryBlock;
      LinearLayout llCustomCategoryBlock = ViewBindings.findChildViewById(rootView, id);
      if (llCustomCategoryBlock == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      ConstraintLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      // Every view, including nested ones, is looked up from rootView directly rather than from
      // its container. An ID found anywhere below the root therefore satisfies the check, whatever
      // the nesting.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBiding;
      RecyclerView recyclerViewBiding = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBiding == null) {
        break missingId;
      }

      id = R.id.recyclerViewCustomCategoryList;
      RecyclerView recyclerViewCustomCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCustomCategoryList == null) {
        break missingId;
      }

      id = R.id.recyclerViewExchangeRate;
      RecyclerView recyclerViewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExchangeRate == null) {
        break missingId;
      }

      id = R.id.recyclerViewHomePlatform;
      RecyclerView recyclerViewHomePlatform = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomePlatform == null) {
        break missingId;
      }

      id = R.id.recyclerViewPreference;
      RecyclerView recyclerViewPreference = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPreference == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductionLog;
      RecyclerView recyclerViewProductionLog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductionLog == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.sliderView;
      BannerViewPager sliderView = ViewBindings.findChildViewById(rootView, id);
      if (sliderView == null) {
        break missingId;
      }

      id = R.id.textViewAuctionOrders;
      TextView textViewAuctionOrders = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionOrders == null) {
        break missingId;
      }

      id = R.id.textViewAuctionOrdersBadge;
      TextView textViewAuctionOrdersBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionOrdersBadge == null) {
        break missingId;
      }

      id = R.id.textViewBidingShowAll;
      AppCompatTextView textViewBidingShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidingShowAll == null) {
        break missingId;
      }

      id = R.id.textViewBidingTitle;
      AppCompatTextView textViewBidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidingTitle == null) {
        break missingId;
      }

      id = R.id.textViewExchangeTitle;
      TextView textViewExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExchangeTitle == null) {
        break missingId;
      }

      id = R.id.textViewPreferenceShowAll;
      AppCompatTextView textViewPreferenceShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreferenceShowAll == null) {
        break missingId;
      }

      id = R.id.textViewPreferenceTitle;
      AppCompatTextView textViewPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.textViewProductionLogShowAll;
      AppCompatTextView textViewProductionLogShowAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductionLogShowAll == null) {
        break missingId;
      }

      id = R.id.textViewProductionLogTitle;
      AppCompatTextView textViewProductionLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductionLogTitle == null) {
        break missingId;
      }

      id = R.id.textViewQuotationCompleted;
      TextView textViewQuotationCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuotationCompleted == null) {
        break missingId;
      }

      id = R.id.textViewQuotationCompletedBadge;
      TextView textViewQuotationCompletedBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuotationCompletedBadge == null) {
        break missingId;
      }

      id = R.id.textViewShipment;
      TextView textViewShipment = ViewBindings.findChildViewById(rootView, id);
      if (textViewShipment == null) {
        break missingId;
      }

      id = R.id.textViewShippingCalculator;
      TextView textViewShippingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingCalculator == null) {
        break missingId;
      }

      id = R.id.textViewTransfer;
      TextView textViewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransfer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAuctionOrders;
      ConstraintLayout viewAuctionOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewAuctionOrders == null) {
        break missingId;
      }

      id = R.id.viewBiding;
      ConstraintLayout viewBiding = ViewBindings.findChildViewById(rootView, id);
      if (viewBiding == null) {
        break missingId;
      }

      id = R.id.viewBidingShowAll;
      ConstraintLayout viewBidingShowAll = ViewBindings.findChildViewById(rootView, id);
      if (viewBidingShowAll == null) {
        break missingId;
      }

      id = R.id.viewBidingTitle;
      ConstraintLayout viewBidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBidingTitle == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children are resolved by CommonApiErrorBinding.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wrapped only after the null check passes, so the included layout's bind never receives a
      // null root. Any exception it throws propagates out of this method unchanged, since nothing
      // here catches it.
      CommonApiErrorBinding viewErrorBinding = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewExchangeRate;
      ConstraintLayout viewExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (viewExchangeRate == null) {
        break missingId;
      }

      // Same two-step pattern as viewError: null check on the raw View first, then
      // CommonLoadingBinding.bind, whose result is what gets stored.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding viewLoadingBinding = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNotify;
      ConstraintLayout viewNotify = ViewBindings.findChildViewById(rootView, id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.viewPreference;
      ConstraintLayout viewPreference = ViewBindings.findChildViewById(rootView, id);
      if (viewPreference == null) {
        break missingId;
      }

      id = R.id.viewPreferenceShowAll;
      ConstraintLayout viewPreferenceShowAll = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferenceShowAll == null) {
        break missingId;
      }

      id = R.id.viewPreferenceTitle;
      ConstraintLayout viewPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.viewProductionLog;
      ConstraintLayout viewProductionLog = ViewBindings.findChildViewById(rootView, id);
      if (viewProductionLog == null) {
        break missingId;
      }

      id = R.id.viewProductionLogShowAll;
      ConstraintLayout viewProductionLogShowAll = ViewBindings.findChildViewById(rootView, id);
      if (viewProductionLogShowAll == null) {
        break missingId;
      }

      id = R.id.viewProductionLogTitle;
      ConstraintLayout viewProductionLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewProductionLogTitle == null) {
        break missingId;
      }

      id = R.id.viewQuotationCompleted;
      ConstraintLayout viewQuotationCompleted = ViewBindings.findChildViewById(rootView, id);
      if (viewQuotationCompleted == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.viewShipment;
      ConstraintLayout viewShipment = ViewBindings.findChildViewById(rootView, id);
      if (viewShipment == null) {
        break missingId;
      }

      id = R.id.viewShippingCalculator;
      ConstraintLayout viewShippingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingCalculator == null) {
        break missingId;
      }

      // Final lookup, so viewTransfer is the last ID that can appear in the error message.
      id = R.id.viewTransfer;
      ConstraintLayout viewTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransfer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to ConstraintLayout runs only after all
      // lookups, so a root of another class fails here. Argument order must match the constructor
      // parameters exactly; many share a type, so a swap would still compile and put a view into
      // the wrong field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, btnCustomCategory,
          imageViewAuctionOrders, imageViewBidingShowAll, imageViewCategory, imageViewNotReadNotify,
          imageViewNotify, imageViewPreferenceShowAll, imageViewProductionLogShowAll,
          imageViewQuotationCompleted, imageViewShipment, imageViewShippingCalculator,
          imageViewTransfer, llCustomCategoryBlock, llSearchBar, nestedScrollView,
          recyclerViewBiding, recyclerViewCustomCategoryList, recyclerViewExchangeRate,
          recyclerViewHomePlatform, recyclerViewPreference, recyclerViewProductionLog, rlBanner,
          sliderView, textViewAuctionOrders, textViewAuctionOrdersBadge, textViewBidingShowAll,
          textViewBidingTitle, textViewExchangeTitle, textViewPreferenceShowAll, textViewPreferenceTitle,
          textViewProductionLogShowAll, textViewProductionLogTitle, textViewQuotationCompleted,
          textViewQuotationCompletedBadge, textViewShipment, textViewShippingCalculator,
          textViewTransfer, toolbar, viewAuctionOrders, viewBiding, viewBidingShowAll, viewBidingTitle,
          viewErrorBinding, viewExchangeRate, viewLoadingBinding, viewNotify, viewPreference,
          viewPreferenceShowAll, viewPreferenceTitle, viewProductionLog, viewProductionLogShowAll,
          viewProductionLogTitle, viewQuotationCompleted, viewSearch, viewShipment,
          viewShippingCalculator, viewTransfer);
    }
    // getResourceName turns the numeric ID into its full resource name of package, type and entry,
    // so the message names the absent view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every caller of bind or inflate gets either a
    // fully populated binding or an exception. concat joins the fixed prefix and that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the product detail layout, so callers can use them
 * without looking each one up by ID. A caller gets an instance through one of the two inflate
 * methods, which both end in bind, or by passing an existing root view straight to bind. bind
 * looks up each ID under the root in a fixed order and wraps the three included sub-layouts in
 * their own binding types. It then passes all results to the private constructor, which only
 * stores them. If any ID is not found, no object is built and a NullPointerException naming the
 * first missing resource is thrown instead.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.tpe.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot.
 * The constructor is private and takes views that are already resolved, so the static inflate and
 * bind methods are the only way to get an instance. A binding holds plain references, so it keeps
 * the whole view tree reachable for as long as the binding itself is reachable.
 */
public final class ActivityShoppingProductDetailBinding implements ViewBinding {

  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts its
   * argument to ConstraintLayout to fill this, so the root element of the layout must be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor. bind calls the constructor only
   * after every lookup has returned a non-null view, so a caller holding a binding can read any
   * field without a null check. The views themselves remain mutable; only the references are
   * fixed.
   */
  public final AppBarLayout appBarLayout;

  public final Button buttonAddShoppingCar;

  public final Button buttonImmediatePayment;

  public final Button buttonNotBuy;

  public final Button buttonOriginalPage;

  public final Button buttonQna;

  /**
   * Typed as a text view, unlike the Button fields above it, because bind looks this ID up as an
   * AppCompatTextView. If the widget class in the layout changes, this field, the constructor
   * parameter and the local in bind must change together, or the cast in bind fails.
   */
  public final AppCompatTextView buttonTranslate;

  public final AppCompatImageView imageViewBlackList;

  public final AppCompatImageView imageViewEmptyImage;

  public final AppCompatImageView imageViewFavorite;

  public final AppCompatImageView imageViewPositive;

  public final AppCompatImageView imageViewSellerNegative;

  public final AppCompatImageView imageViewShadow;

  public final AppCompatImageView imageViewShare;

  public final AppCompatImageView imageViewShopCart;

  public final AppCompatImageView imageViewTopTipsCancel;

  /**
   * Found by ID like the other views here. Holding it lets a caller scroll or read the scroll
   * position without a further lookup.
   */
  public final NestedScrollView nestedScrollView;

  /**
   * Only the RecyclerView itself is stored. Setting its adapter and layout manager is left to the
   * caller.
   */
  public final RecyclerView recyclerViewTipDetection;

  public final AppCompatTextView textViewDiscountCurrencyCurrencyType;

  public final AppCompatTextView textViewDiscountCurrencyPrice;

  public final AppCompatTextView textViewDiscountCurrencyPriceByLocal;

  public final AppCompatTextView textViewDiscountCurrencyPriceTitle;

  public final AppCompatTextView textViewDiscountOriginCurrencyType;

  public final AppCompatTextView textViewDiscountOriginPrice;

  public final AppCompatTextView textViewDiscountOriginPriceByLocal;

  public final AppCompatTextView textViewDiscountOriginPriceTitle;

  public final AppCompatTextView textViewImageIndex;

  public final AppCompatTextView textViewItemBrand;

  public final AppCompatTextView textViewItemBrandTitle;

  public final AppCompatTextView textViewItemDeliverWay;

  public final AppCompatTextView textViewItemDeliverWayTitle;

  public final AppCompatTextView textViewItemEstimatedDeliveryDate;

  public final AppCompatTextView textViewItemEstimatedDeliveryDateTitle;

  public final AppCompatTextView textViewItemShippingArea;

  public final AppCompatTextView textViewItemShippingAreaTitle;

  public final AppCompatTextView textViewItemShippingCost;

  public final AppCompatTextView textViewItemShippingCostTitle;

  public final AppCompatTextView textViewItemSize;

  public final AppCompatTextView textViewItemSizeTitle;

  public final AppCompatTextView textViewItemState;

  public final AppCompatTextView textViewItemStateTitle;

  /**
   * The text views from here to textViewTopTips are each resolved by their own ID in bind, in the
   * same order in which they are declared.
   */
  public final AppCompatTextView textViewItemTitle;

  public final AppCompatTextView textViewNoDiscountCurrencyType;

  public final AppCompatTextView textViewNoDiscountCurrentPrice;

  public final AppCompatTextView textViewNoDiscountCurrentPriceByLocal;

  public final AppCompatTextView textViewPlatform;

  public final AppCompatTextView textViewPriceIsSale;

  public final AppCompatTextView textViewPriceTitle;

  public final AppCompatTextView textViewSellerBlackListTitle;

  public final AppCompatTextView textViewSellerFavoriteTitle;

  public final AppCompatTextView textViewSellerId;

  public final AppCompatTextView textViewSellerNegative;

  public final AppCompatTextView textViewSellerPositive;

  public final AppCompatTextView textViewSellerRating;

  public final AppCompatTextView textViewSellerRatingTitle;

  public final AppCompatTextView textViewSellerTitle;

  public final AppCompatTextView textViewShippingCalculator;

  public final AppCompatTextView textViewShopCartBadge;

  public final AppCompatTextView textViewTips;

  public final AppCompatTextView textViewTipsDescription;

  public final AppCompatTextView textViewTipsTitle;

  public final AppCompatTextView textViewTopTips;

  /**
   * The Toolbar and the text view after it are looked up separately, so toolbarTitle is reached
   * directly and not through the toolbar's own title API.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView toolbarTitle;

  public final ConstraintLayout viewAction;

  public final ConstraintLayout viewBlackList;

  public final ConstraintLayout viewCanBuy;

  public final ConstraintLayout viewDetection;

  public final ConstraintLayout viewDiscountCurrencyPrice;

  /**
   * Holds a binding object for an included layout rather than a view. bind finds the root of the
   * include as a plain View and passes it to CommonApiErrorBinding.bind, which returns the object
   * stored here.
   */
  public final CommonApiErrorBinding viewError;

  public final ConstraintLayout viewFavorite;

  public final ConstraintLayout viewItemBrand;

  public final ConstraintLayout viewItemDeliverWay;

  public final ConstraintLayout viewItemEstimatedDeliveryDate;

  /**
   * The only LinearLayout in the class. Its lookup in bind uses the matching type, so changing the
   * container class in the layout means changing this field as well.
   */
  public final LinearLayout viewItemInfo;

  public final ConstraintLayout viewItemQandA;

  public final ConstraintLayout viewItemShippingArea;

  public final ConstraintLayout viewItemShippingCost;

  public final ConstraintLayout viewItemSize;

  public final ConstraintLayout viewItemState;

  public final ConstraintLayout viewItemTranslate;

  /**
   * Also a nested binding, built in bind from the root of the loading include by
   * CommonLoadingBinding.bind.
   */
  public final CommonLoadingBinding viewLoading;

  /**
   * A nested binding for the no-data include, built by CommonNodataBinding.bind from the view
   * found under R.id.viewNoData.
   */
  public final CommonNodataBinding viewNoData;

  public final ConstraintLayout viewOriginPrice;

  /**
   * Only the ViewPager reference is held here. Attaching an adapter and reacting to page changes
   * happen outside this class.
   */
  public final ViewPager viewPager;

  public final ConstraintLayout viewPrice;

  public final ConstraintLayout viewPriceContent;

  public final ConstraintLayout viewPriceDiscount;

  public final ConstraintLayout viewPriceNoDiscount;

  public final ConstraintLayout viewPriceTitle;

  public final ConstraintLayout viewPriceTitleType;

  public final ConstraintLayout viewRating;

  public final ConstraintLayout viewRatingIcon;

  /**
   * Refers to the same object as rootView. bind does not search for this ID but casts its root
   * argument, so viewRoot and getRoot() return the identical ConstraintLayout.
   */
  public final ConstraintLayout viewRoot;

  public final ConstraintLayout viewSellerFavoriteAndBlack;

  public final ConstraintLayout viewSellerInfo;

  public final ConstraintLayout viewTips;

  public final ConstraintLayout viewTitle;

  public final ConstraintLayout viewTopTips;

  /**
   * The last field, and the last view bind resolves before it builds the object.
   */
  public final WebView webView;

  private ActivityShoppingProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonAddShoppingCar,
      @NonNull Button buttonImmediatePayment, @NonNull Button buttonNotBuy,
      @NonNull Button buttonOriginalPage, @NonNull Button buttonQna,
      @NonNull AppCompatTextView buttonTranslate, @NonNull AppCompatImageView imageViewBlackList,
      @NonNull AppCompatImageView imageViewEmptyImage, @NonNull AppCompatImageView imageViewFavorite,
      @NonNull AppCompatImageView imageViewPositive,
      @NonNull AppCompatImageView imageViewSellerNegative,
      @NonNull AppCompatImageView imageViewShadow, @NonNull AppCompatImageView imageViewShare,
      @NonNull AppCompatImageView imageViewShopCart,
      @NonNull AppCompatImageView imageViewTopTipsCancel,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewTipDetection,
      @NonNull AppCompatTextView textViewDiscountCurrencyCurrencyType,
      @NonNull AppCompatTextView textViewDiscountCurrencyPrice,
      @NonNull AppCompatTextView textViewDiscountCurrencyPriceByLocal,
      @NonNull AppCompatTextView textViewDiscountCurrencyPriceTitle,
      @NonNull AppCompatTextView textViewDiscountOriginCurrencyType,
      @NonNull AppCompatTextView textViewDiscountOriginPrice,
      @NonNull AppCompatTextView textViewDiscountOriginPriceByLocal,
      @NonNull AppCompatTextView textViewDiscountOriginPriceTitle,
      @NonNull AppCompatTextView textViewImageIndex, @NonNull AppCompatTextView textViewItemBrand,
      @NonNull AppCompatTextView textViewItemBrandTitle,
      @NonNull AppCompatTextView textViewItemDeliverWay,
      @NonNull AppCompatTextView textViewItemDeliverWayTitle,
      @NonNull AppCompatTextView textViewItemEstimatedDeliveryDate,
      @NonNull AppCompatTextView textViewItemEstimatedDeliveryDateTitle,
      @NonNull AppCompatTextView textViewItemShippingArea,
      @NonNull AppCompatTextView textViewItemShippingAreaTitle,
      @NonNull AppCompatTextView textViewItemShippingCost,
      @NonNull AppCompatTextView textViewItemShippingCostTitle,
      @NonNull AppCompatTextView textViewItemSize,
      @NonNull AppCompatTextView textViewItemSizeTitle,
      @NonNull AppCompatTextView textViewItemState,
      @NonNull AppCompatTextView textViewItemStateTitle,
      @NonNull AppCompatTextView textViewItemTitle,
      @NonNull AppCompatTextView textViewNoDiscountCurrencyType,
      @NonNull AppCompatTextView textViewNoDiscountCurrentPrice,
      @NonNull AppCompatTextView textViewNoDiscountCurrentPriceByLocal,
      @NonNull AppCompatTextView textViewPlatform, @NonNull AppCompatTextView textViewPriceIsSale,
      @NonNull AppCompatTextView textViewPriceTitle,
      @NonNull AppCompatTextView textViewSellerBlackListTitle,
      @NonNull AppCompatTextView textViewSellerFavoriteTitle,
      @NonNull AppCompatTextView textViewSellerId,
      @NonNull AppCompatTextView textViewSellerNegative,
      @NonNull AppCompatTextView textViewSellerPositive,
      @NonNull AppCompatTextView textViewSellerRating,
      @NonNull AppCompatTextView textViewSellerRatingTitle,
      @NonNull AppCompatTextView textViewSellerTitle,
      @NonNull AppCompatTextView textViewShippingCalculator,
      @NonNull AppCompatTextView textViewShopCartBadge, @NonNull AppCompatTextView textViewTips,
      @NonNull AppCompatTextView textViewTipsDescription,
      @NonNull AppCompatTextView textViewTipsTitle, @NonNull AppCompatTextView textViewTopTips,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull ConstraintLayout viewAction, @NonNull ConstraintLayout viewBlackList,
      @NonNull ConstraintLayout viewCanBuy, @NonNull ConstraintLayout viewDetection,
      @NonNull ConstraintLayout viewDiscountCurrencyPrice,
      @NonNull CommonApiErrorBinding viewError, @NonNull ConstraintLayout viewFavorite,
      @NonNull ConstraintLayout viewItemBrand, @NonNull ConstraintLayout viewItemDeliverWay,
      @NonNull ConstraintLayout viewItemEstimatedDeliveryDate,
      @NonNull LinearLayout viewItemInfo, @NonNull ConstraintLayout viewItemQandA,
      @NonNull ConstraintLayout viewItemShippingArea,
      @NonNull ConstraintLayout viewItemShippingCost, @NonNull ConstraintLayout viewItemSize,
      @NonNull ConstraintLayout viewItemState, @NonNull ConstraintLayout viewItemTranslate,
      @NonNull CommonLoadingBinding viewLoading, @NonNull CommonNodataBinding viewNoData,
      @NonNull ConstraintLayout viewOriginPrice, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout viewPrice, @NonNull ConstraintLayout viewPriceContent,
      @NonNull ConstraintLayout viewPriceDiscount, @NonNull ConstraintLayout viewPriceNoDiscount,
      @NonNull ConstraintLayout viewPriceTitle, @NonNull ConstraintLayout viewPriceTitleType,
      @NonNull ConstraintLayout viewRating, @NonNull ConstraintLayout viewRatingIcon,
      @NonNull ConstraintLayout viewRoot,
      @NonNull ConstraintLayout viewSellerFavoriteAndBlack,
      @NonNull ConstraintLayout viewSellerInfo, @NonNull ConstraintLayout viewTips,
      @NonNull ConstraintLayout viewTitle, @NonNull ConstraintLayout viewTopTips,
      @NonNull WebView webView) {
    // Pure assignment with no checks or copies. The binding keeps the same view instances that
    // bind found.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonAddShoppingCar = buttonAddShoppingCar;
    this.buttonImmediatePayment = buttonImmediatePayment;
    this.buttonNotBuy = buttonNotBuy;
    this.buttonOriginalPage = buttonOriginalPage;
    this.buttonQna = buttonQna;
    this.buttonTranslate = buttonTranslate;
    this.imageViewBlackList = imageViewBlackList;
    this.imageViewEmptyImage = imageViewEmptyImage;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewPositive = imageViewPositive;
    this.imageViewSellerNegative = imageViewSellerNegative;
    this.imageViewShadow = imageViewShadow;
    this.imageViewShare = imageViewShare;
    this.imageViewShopCart = imageViewShopCart;
    this.imageViewTopTipsCancel = imageViewTopTipsCancel;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewTipDetection = recyclerViewTipDetection;
    this.textViewDiscountCurrencyCurrencyType = textViewDiscountCurrencyCurrencyType;
    this.textViewDiscountCurrencyPrice = textViewDiscountCurrencyPrice;
    this.textViewDiscountCurrencyPriceByLocal = textViewDiscountCurrencyPriceByLocal;
    this.textViewDiscountCurrencyPriceTitle = textViewDiscountCurrencyPriceTitle;
    this.textViewDiscountOriginCurrencyType = textViewDiscountOriginCurrencyType;
    this.textViewDiscountOriginPrice = textViewDiscountOriginPrice;
    this.textViewDiscountOriginPriceByLocal = textViewDiscountOriginPriceByLocal;
    this.textViewDiscountOriginPriceTitle = textViewDiscountOriginPriceTitle;
    this.textViewImageIndex = textViewImageIndex;
    this.textViewItemBrand = textViewItemBrand;
    this.textViewItemBrandTitle = textViewItemBrandTitle;
    this.textViewItemDeliverWay = textViewItemDeliverWay;
    this.textViewItemDeliverWayTitle = textViewItemDeliverWayTitle;
    this.textViewItemEstimatedDeliveryDate = textViewItemEstimatedDeliveryDate;
    this.textViewItemEstimatedDeliveryDateTitle = textViewItemEstimatedDeliveryDateTitle;
    this.textViewItemShippingArea = textViewItemShippingArea;
    this.textViewItemShippingAreaTitle = textViewItemShippingAreaTitle;
    this.textViewItemShippingCost = textViewItemShippingCost;
    this.textViewItemShippingCostTitle = textViewItemShippingCostTitle;
    this.textViewItemSize = textViewItemSize;
    this.textViewItemSizeTitle = textViewItemSizeTitle;
    this.textViewItemState = textViewItemState;
    this.textViewItemStateTitle = textViewItemStateTitle;
    this.textViewItemTitle = textViewItemTitle;
    this.textViewNoDiscountCurrencyType = textViewNoDiscountCurrencyType;
    this.textViewNoDiscountCurrentPrice = textViewNoDiscountCurrentPrice;
    this.textViewNoDiscountCurrentPriceByLocal = textViewNoDiscountCurrentPriceByLocal;
    this.textViewPlatform = textViewPlatform;
    this.textViewPriceIsSale = textViewPriceIsSale;
    this.textViewPriceTitle = textViewPriceTitle;
    this.textViewSellerBlackListTitle = textViewSellerBlackListTitle;
    this.textViewSellerFavoriteTitle = textViewSellerFavoriteTitle;
    this.textViewSellerId = textViewSellerId;
    this.textViewSellerNegative = textViewSellerNegative;
    this.textViewSellerPositive = textViewSellerPositive;
    this.textViewSellerRating = textViewSellerRating;
    this.textViewSellerRatingTitle = textViewSellerRatingTitle;
    this.textViewSellerTitle = textViewSellerTitle;
    this.textViewShippingCalculator = textViewShippingCalculator;
    this.textViewShopCartBadge = textViewShopCartBadge;
    this.textViewTips = textViewTips;
    this.textViewTipsDescription = textViewTipsDescription;
    this.textViewTipsTitle = textViewTipsTitle;
    this.textViewTopTips = textViewTopTips;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewAction = viewAction;
    this.viewBlackList = viewBlackList;
    this.viewCanBuy = viewCanBuy;
    this.viewDetection = viewDetection;
    this.viewDiscountCurrencyPrice = viewDiscountCurrencyPrice;
    // Stores the nested binding object, not the raw included view, so access to the include goes
    // through that object.
    this.viewError = viewError;
    this.viewFavorite = viewFavorite;
    this.viewItemBrand = viewItemBrand;
    this.viewItemDeliverWay = viewItemDeliverWay;
    this.viewItemEstimatedDeliveryDate = viewItemEstimatedDeliveryDate;
    this.viewItemInfo = viewItemInfo;
    this.viewItemQandA = viewItemQandA;
    this.viewItemShippingArea = viewItemShippingArea;
    this.viewItemShippingCost = viewItemShippingCost;
    this.viewItemSize = viewItemSize;
    this.viewItemState = viewItemState;
    this.viewItemTranslate = viewItemTranslate;
    // The other two includes are stored the same way, as binding objects built by their own bind
    // methods.
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewOriginPrice = viewOriginPrice;
    this.viewPager = viewPager;
    this.viewPrice = viewPrice;
    this.viewPriceContent = viewPriceContent;
    this.viewPriceDiscount = viewPriceDiscount;
    this.viewPriceNoDiscount = viewPriceNoDiscount;
    this.viewPriceTitle = viewPriceTitle;
    this.viewPriceTitleType = viewPriceTitleType;
    this.viewRating = viewRating;
    this.viewRatingIcon = viewRatingIcon;
    // Receives the same reference as rootView, because bind passes its cast root for both
    // parameters.
    this.viewRoot = viewRoot;
    this.viewSellerFavoriteAndBlack = viewSellerFavoriteAndBlack;
    this.viewSellerInfo = viewSellerInfo;
    this.viewTips = viewTips;
    this.viewTitle = viewTitle;
    this.viewTopTips = viewTopTips;
    // After this assignment every field is set. The class has no other state and no method that
    // changes these references.
    this.webView = webView;
  }

  /**
   * Part of the ViewBinding contract: returns the private rootView and does no lookup or
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call, the view that was given to bind or inflated for it.
    return rootView;
  }

  /**
   * The short form for callers with no parent, such as setting an activity's content view. It
   * passes a null parent and false, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityShoppingProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which keeps the null parent from reaching addView in
    // the full overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false on purpose. LayoutInflater then returns the layout's own
    // root instead of the parent, and bind needs that root. The parent is still passed so the
    // inflater can build layout parameters for the root that suit it.
    View root = inflater.inflate(R.layout.activity_shopping_product_detail, parent, false);
    // Attaching by hand after inflating lets root keep pointing at the layout root. If
    // attachToParent is true while parent is null, the call below throws a NullPointerException
    // before any binding is built.
    if (attachToParent) {
      // Adds root as the last child of parent, using the layout parameters it got during
      // inflation.
      parent.addView(root);
    }
    // bind runs after the attach. If it throws because an ID is missing, root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and returns a fully built binding, or throws. The
   * lookup order is fixed and shows up in errors: when several IDs are missing, only the first one
   * in this order is reported.
   */
  @NonNull
  public static ActivityShoppingProductDetailBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress. It is declared outside the labeled block so
    // that the error path after the block can still read which ID failed.
    int id;
    // The labeled block is a single exit for every failure. Each null check breaks out of it,
    // skipping the constructor call, while a full success returns from inside it. So the two lines
    // after the block run only when a view is missing.
    missingId: {
      // Each step sets id before searching, and that order matters because the break reports
      // whatever id holds at that moment. For example, if appBarLayout is found but
      // buttonAddShoppingCar is not, id equals R.id.buttonAddShoppingCar when the break runs, and
      // that name appears in the exception.
      id = R.id.appBarLayout;
      // findChildViewById has a generic return type, so assigning its result to a typed local
      // casts the found view. A view that has this ID but a different widget class fails here with
      // a ClassCastException, not through the missing-ID path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result means the lookup found no view with this ID under rootView. The search stops
      // at the first such miss, so later IDs are never tried in that call.
      if (appBarLayout == null) {
        break missingId;
      }

      // Same pattern as above. If this lookup fails, appBarLayout has been found but is dropped,
      // since no binding is built.
      id = R.id.buttonAddShoppingCar;
      Button buttonAddShoppingCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddShoppingCar == null) {
        break missingId;
      }

      id = R.id.buttonImmediatePayment;
      Button buttonImmediatePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonImmediatePayment == null) {
        break missingId;
      }

      id = R.id.buttonNotBuy;
      Button buttonNotBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotBuy == null) {
        break missingId;
      }

      id = R.id.buttonOriginalPage;
      Button buttonOriginalPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonOriginalPage == null) {
        break missingId;
      }

      id = R.id.buttonQna;
      Button buttonQna = ViewBindings.findChildViewById(rootView, id);
      if (buttonQna == null) {
        break missingId;
      }

      // Looked up as AppCompatTextView, matching the field type. A Button in the layout under this
      // ID would still pass the cast, because Button extends TextView only in the platform sense
      // and not AppCompatTextView, so the cast fails unless the view really is an
      // AppCompatTextView.
      id = R.id.buttonTranslate;
      AppCompatTextView buttonTranslate = ViewBindings.findChildViewById(rootView, id);
      if (buttonTranslate == null) {
        break missingId;
      }

      id = R.id.imageViewBlackList;
      AppCompatImageView imageViewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlackList == null) {
        break missingId;
      }

      id = R.id.imageViewEmptyImage;
      AppCompatImageView imageViewEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmptyImage == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      AppCompatImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewPositive;
      AppCompatImageView imageViewPositive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPositive == null) {
        break missingId;
      }

      id = R.id.imageViewSellerNegative;
      AppCompatImageView imageViewSellerNegative = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSellerNegative == null) {
        break missingId;
      }

      id = R.id.imageViewShadow;
      AppCompatImageView imageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShadow == null) {
        break missingId;
      }

      id = R.id.imageViewShare;
      AppCompatImageView imageViewShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShare == null) {
        break missingId;
      }

      id = R.id.imageViewShopCart;
      AppCompatImageView imageViewShopCart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShopCart == null) {
        break missingId;
      }

      id = R.id.imageViewTopTipsCancel;
      AppCompatImageView imageViewTopTipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopTipsCancel == null) {
        break missingId;
      }

      // The scroll container is resolved before the views it may contain. Lookups run by ID under
      // rootView, not by nesting, so this order does not depend on where the views sit in the
      // tree.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTipDetection;
      RecyclerView recyclerViewTipDetection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTipDetection == null) {
        break missingId;
      }

      // From here to textViewTopTips the text views are searched in declaration order. Example:
      // with both textViewItemSize and textViewTips missing, the break happens at textViewItemSize
      // and only that name is reported.
      id = R.id.textViewDiscountCurrencyCurrencyType;
      AppCompatTextView textViewDiscountCurrencyCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountCurrencyCurrencyType == null) {
        break missingId;
      }

      id = R.id.textViewDiscountCurrencyPrice;
      AppCompatTextView textViewDiscountCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.textViewDiscountCurrencyPriceByLocal;
      AppCompatTextView textViewDiscountCurrencyPriceByLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountCurrencyPriceByLocal == null) {
        break missingId;
      }

      id = R.id.textViewDiscountCurrencyPriceTitle;
      AppCompatTextView textViewDiscountCurrencyPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountCurrencyPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewDiscountOriginCurrencyType;
      AppCompatTextView textViewDiscountOriginCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountOriginCurrencyType == null) {
        break missingId;
      }

      id = R.id.textViewDiscountOriginPrice;
      AppCompatTextView textViewDiscountOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountOriginPrice == null) {
        break missingId;
      }

      id = R.id.textViewDiscountOriginPriceByLocal;
      AppCompatTextView textViewDiscountOriginPriceByLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountOriginPriceByLocal == null) {
        break missingId;
      }

      id = R.id.textViewDiscountOriginPriceTitle;
      AppCompatTextView textViewDiscountOriginPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountOriginPriceTitle == null) {
        break missingId;
      }

      // Like every lookup here, this requires exactly this ID somewhere under rootView. A view
      // that exists but has been given a different ID counts as missing.
      id = R.id.textViewImageIndex;
      AppCompatTextView textViewImageIndex = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageIndex == null) {
        break missingId;
      }

      id = R.id.textViewItemBrand;
      AppCompatTextView textViewItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemBrand == null) {
        break missingId;
      }

      id = R.id.textViewItemBrandTitle;
      AppCompatTextView textViewItemBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemBrandTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemDeliverWay;
      AppCompatTextView textViewItemDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDeliverWay == null) {
        break missingId;
      }

      id = R.id.textViewItemDeliverWayTitle;
      AppCompatTextView textViewItemDeliverWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDeliverWayTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemEstimatedDeliveryDate;
      AppCompatTextView textViewItemEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemEstimatedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.textViewItemEstimatedDeliveryDateTitle;
      AppCompatTextView textViewItemEstimatedDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemEstimatedDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemShippingArea;
      AppCompatTextView textViewItemShippingArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemShippingArea == null) {
        break missingId;
      }

      id = R.id.textViewItemShippingAreaTitle;
      AppCompatTextView textViewItemShippingAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemShippingAreaTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemShippingCost;
      AppCompatTextView textViewItemShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemShippingCost == null) {
        break missingId;
      }

      id = R.id.textViewItemShippingCostTitle;
      AppCompatTextView textViewItemShippingCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemShippingCostTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemSize;
      AppCompatTextView textViewItemSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSize == null) {
        break missingId;
      }

      id = R.id.textViewItemSizeTitle;
      AppCompatTextView textViewItemSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSizeTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemState;
      AppCompatTextView textViewItemState = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemState == null) {
        break missingId;
      }

      id = R.id.textViewItemStateTitle;
      AppCompatTextView textViewItemStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemStateTitle == null) {
        break missingId;
      }

      id = R.id.textViewItemTitle;
      AppCompatTextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoDiscountCurrencyType;
      AppCompatTextView textViewNoDiscountCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDiscountCurrencyType == null) {
        break missingId;
      }

      id = R.id.textViewNoDiscountCurrentPrice;
      AppCompatTextView textViewNoDiscountCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDiscountCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textViewNoDiscountCurrentPriceByLocal;
      AppCompatTextView textViewNoDiscountCurrentPriceByLocal = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDiscountCurrentPriceByLocal == null) {
        break missingId;
      }

      id = R.id.textViewPlatform;
      AppCompatTextView textViewPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlatform == null) {
        break missingId;
      }

      id = R.id.textViewPriceIsSale;
      AppCompatTextView textViewPriceIsSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceIsSale == null) {
        break missingId;
      }

      id = R.id.textViewPriceTitle;
      AppCompatTextView textViewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerBlackListTitle;
      AppCompatTextView textViewSellerBlackListTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerBlackListTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerFavoriteTitle;
      AppCompatTextView textViewSellerFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerId;
      AppCompatTextView textViewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerId == null) {
        break missingId;
      }

      id = R.id.textViewSellerNegative;
      AppCompatTextView textViewSellerNegative = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerNegative == null) {
        break missingId;
      }

      id = R.id.textViewSellerPositive;
      AppCompatTextView textViewSellerPositive = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerPositive == null) {
        break missingId;
      }

      id = R.id.textViewSellerRating;
      AppCompatTextView textViewSellerRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerRating == null) {
        break missingId;
      }

      id = R.id.textViewSellerRatingTitle;
      AppCompatTextView textViewSellerRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerRatingTitle == null) {
        break missingId;
      }

      id = R.id.textViewSellerTitle;
      AppCompatTextView textViewSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSellerTitle == null) {
        break missingId;
      }

      id = R.id.textViewShippingCalculator;
      AppCompatTextView textViewShippingCalculator = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingCalculator == null) {
        break missingId;
      }

      id = R.id.textViewShopCartBadge;
      AppCompatTextView textViewShopCartBadge = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopCartBadge == null) {
        break missingId;
      }

      id = R.id.textViewTips;
      AppCompatTextView textViewTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTips == null) {
        break missingId;
      }

      id = R.id.textViewTipsDescription;
      AppCompatTextView textViewTipsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipsDescription == null) {
        break missingId;
      }

      id = R.id.textViewTipsTitle;
      AppCompatTextView textViewTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipsTitle == null) {
        break missingId;
      }

      id = R.id.textViewTopTips;
      AppCompatTextView textViewTopTips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopTips == null) {
        break missingId;
      }

      // The Toolbar is resolved by ID like any other view, and its type comes from the androidx
      // appcompat import, so a platform Toolbar under this ID would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBlackList;
      ConstraintLayout viewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackList == null) {
        break missingId;
      }

      id = R.id.viewCanBuy;
      ConstraintLayout viewCanBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewCanBuy == null) {
        break missingId;
      }

      id = R.id.viewDetection;
      ConstraintLayout viewDetection = ViewBindings.findChildViewById(rootView, id);
      if (viewDetection == null) {
        break missingId;
      }

      id = R.id.viewDiscountCurrencyPrice;
      ConstraintLayout viewDiscountCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountCurrencyPrice == null) {
        break missingId;
      }

      // The include is searched as a plain View because its root type belongs to the included
      // layout, not to this one. Only a null result is checked here.
      id = R.id.viewError;
      // At this point only the include's root has been found. Its children are resolved by the
      // nested bind call two lines down.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Runs outside the null-check pattern, so an exception thrown by CommonApiErrorBinding.bind
      // leaves this method directly. That message comes from the nested binding and does not use
      // the missing-ID text below.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewFavorite;
      ConstraintLayout viewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorite == null) {
        break missingId;
      }

      id = R.id.viewItemBrand;
      ConstraintLayout viewItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBrand == null) {
        break missingId;
      }

      id = R.id.viewItemDeliverWay;
      ConstraintLayout viewItemDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDeliverWay == null) {
        break missingId;
      }

      id = R.id.viewItemEstimatedDeliveryDate;
      ConstraintLayout viewItemEstimatedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewItemEstimatedDeliveryDate == null) {
        break missingId;
      }

      // Typed as LinearLayout, unlike the ConstraintLayout lookups around it. A different
      // container class under this ID causes a ClassCastException here.
      id = R.id.viewItemInfo;
      LinearLayout viewItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewItemInfo == null) {
        break missingId;
      }

      id = R.id.viewItemQandA;
      ConstraintLayout viewItemQandA = ViewBindings.findChildViewById(rootView, id);
      if (viewItemQandA == null) {
        break missingId;
      }

      id = R.id.viewItemShippingArea;
      ConstraintLayout viewItemShippingArea = ViewBindings.findChildViewById(rootView, id);
      if (viewItemShippingArea == null) {
        break missingId;
      }

      id = R.id.viewItemShippingCost;
      ConstraintLayout viewItemShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (viewItemShippingCost == null) {
        break missingId;
      }

      id = R.id.viewItemSize;
      ConstraintLayout viewItemSize = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSize == null) {
        break missingId;
      }

      id = R.id.viewItemState;
      ConstraintLayout viewItemState = ViewBindings.findChildViewById(rootView, id);
      if (viewItemState == null) {
        break missingId;
      }

      id = R.id.viewItemTranslate;
      ConstraintLayout viewItemTranslate = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTranslate == null) {
        break missingId;
      }

      // Second include, handled the same way: found as a plain View, checked for null, then
      // wrapped.
      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same as the error include above: a failure inside CommonLoadingBinding.bind propagates
      // directly to the caller.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Third and last include. Like the other two, its raw view is not stored; only the wrapped
      // result is kept.
      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // The resulting nested binding is what the constructor receives for viewNoData.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      // The remaining lookups follow the same set-id, search, break-on-null pattern down to
      // webView.
      id = R.id.viewOriginPrice;
      ConstraintLayout viewOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginPrice == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPrice;
      ConstraintLayout viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.viewPriceContent;
      ConstraintLayout viewPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceContent == null) {
        break missingId;
      }

      id = R.id.viewPriceDiscount;
      ConstraintLayout viewPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDiscount == null) {
        break missingId;
      }

      id = R.id.viewPriceNoDiscount;
      ConstraintLayout viewPriceNoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceNoDiscount == null) {
        break missingId;
      }

      id = R.id.viewPriceTitle;
      ConstraintLayout viewPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceTitle == null) {
        break missingId;
      }

      id = R.id.viewPriceTitleType;
      ConstraintLayout viewPriceTitleType = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceTitleType == null) {
        break missingId;
      }

      id = R.id.viewRating;
      ConstraintLayout viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      id = R.id.viewRatingIcon;
      ConstraintLayout viewRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingIcon == null) {
        break missingId;
      }

      // Not a lookup: viewRoot is the root argument itself, cast here. Because the cast sits
      // partway through, a root that is not a ConstraintLayout still passes the earlier lookups
      // and then fails here with a ClassCastException. If an earlier ID was missing, the
      // missing-ID exception comes first.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The lookups resume after the root cast. Their order still decides which missing ID is
      // reported, so moving a step changes the error message for layouts missing more than one
      // view.
      id = R.id.viewSellerFavoriteAndBlack;
      ConstraintLayout viewSellerFavoriteAndBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerFavoriteAndBlack == null) {
        break missingId;
      }

      id = R.id.viewSellerInfo;
      ConstraintLayout viewSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerInfo == null) {
        break missingId;
      }

      id = R.id.viewTips;
      ConstraintLayout viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ConstraintLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The last few lookups resolve the tips and title containers and then the WebView.
      id = R.id.viewTopTips;
      ConstraintLayout viewTopTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTips == null) {
        break missingId;
      }

      // The final required ID. Getting past this check means every lookup in the block has
      // succeeded.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments are passed by position and must follow the constructor's parameter order. The
      // three includes go in as their binding_ objects rather than the raw views found for them.
      // rootView is cast again here for the private rootView field, alongside viewRoot from the
      // earlier cast.
      return new ActivityShoppingProductDetailBinding((ConstraintLayout) rootView, appBarLayout,
          buttonAddShoppingCar, buttonImmediatePayment, buttonNotBuy, buttonOriginalPage, buttonQna,
          buttonTranslate, imageViewBlackList, imageViewEmptyImage, imageViewFavorite,
          imageViewPositive, imageViewSellerNegative, imageViewShadow, imageViewShare,
          imageViewShopCart, imageViewTopTipsCancel, nestedScrollView, recyclerViewTipDetection,
          textViewDiscountCurrencyCurrencyType, textViewDiscountCurrencyPrice,
          textViewDiscountCurrencyPriceByLocal, textViewDiscountCurrencyPriceTitle,
          textViewDiscountOriginCurrencyType, textViewDiscountOriginPrice,
          textViewDiscountOriginPriceByLocal, textViewDiscountOriginPriceTitle,
          textViewImageIndex, textViewItemBrand, textViewItemBrandTitle, textViewItemDeliverWay,
          textViewItemDeliverWayTitle, textViewItemEstimatedDeliveryDate,
          textViewItemEstimatedDeliveryDateTitle, textViewItemShippingArea,
          textViewItemShippingAreaTitle, textViewItemShippingCost, textViewItemShippingCostTitle,
          textViewItemSize, textViewItemSizeTitle, textViewItemState, textViewItemStateTitle,
          textViewItemTitle, textViewNoDiscountCurrencyType, textViewNoDiscountCurrentPrice,
          textViewNoDiscountCurrentPriceByLocal, textViewPlatform, textViewPriceIsSale,
          textViewPriceTitle, textViewSellerBlackListTitle, textViewSellerFavoriteTitle,
          textViewSellerId, textViewSellerNegative, textViewSellerPositive, textViewSellerRating,
          textViewSellerRatingTitle, textViewSellerTitle, textViewShippingCalculator,
          textViewShopCartBadge, textViewTips, textViewTipsDescription, textViewTipsTitle,
          textViewTopTips, toolbar, toolbarTitle, viewAction, viewBlackList, viewCanBuy,
          viewDetection, viewDiscountCurrencyPrice, binding_viewError, viewFavorite, viewItemBrand,
          viewItemDeliverWay, viewItemEstimatedDeliveryDate, viewItemInfo, viewItemQandA,
          viewItemShippingArea, viewItemShippingCost, viewItemSize, viewItemState,
          viewItemTranslate, binding_viewLoading, binding_viewNoData, viewOriginPrice, viewPager,
          viewPrice, viewPriceContent, viewPriceDiscount, viewPriceNoDiscount, viewPriceTitle,
          viewPriceTitleType, viewRating, viewRatingIcon, viewRoot, viewSellerFavoriteAndBlack,
          viewSellerInfo, viewTips, viewTitle, viewTopTips, webView);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing webView
    // gives a name ending in ":id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound object. The message
    // is the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

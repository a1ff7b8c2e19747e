/*
 * Binds the views of the activity_shopitem_detail layout to typed, final fields so callers can
 * reach each view without doing their own lookups. Callers either inflate the layout through one
 * of the two inflate methods, which pass the new tree to bind, or call bind directly on a tree
 * that already exists. bind looks up every required child by id in a fixed sequence and wraps
 * three included sections in their own binding objects. Only then does it call the private
 * constructor, so a returned object never holds a null field. If any child is missing, no object
 * is built and a NullPointerException names the first absent id.
 */
package com.pelredor.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelredor.tpe.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and is assigned once by the private constructor, so the only ways to get an
 * instance are bind and the inflate overloads that delegate to it. The ViewBinding interface
 * requires getRoot, which here returns the layout's top RelativeLayout.
 */
public final class ActivityShopitemDetailBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is typed RelativeLayout because bind casts the view it receives to
   * that class. It is the same object later stored in viewRoot, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button. bind assigns the looked-up view to a LinearLayout
   * local, so the element with this id must be a LinearLayout or a subclass, or that assignment
   * throws ClassCastException. The same holds for btnBuyNow, btnFavorite, btnStore and btnUnable.
   */
  @NonNull
  public final LinearLayout btnBid;

  @NonNull
  public final LinearLayout btnBuyNow;

  @NonNull
  public final LinearLayout btnFavorite;

  /**
   * Unlike the btn fields typed LinearLayout, this field, btnOriginalPage, btnTranslate and
   * buttonBargaining are Button widgets. Button methods such as setText are available on them
   * directly.
   */
  @NonNull
  public final Button btnItemInfo;

  @NonNull
  public final Button btnOriginalPage;

  @NonNull
  public final LinearLayout btnStore;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final LinearLayout btnUnable;

  @NonNull
  public final Button buttonBargaining;

  /**
   * Typed LinearLayout like the btn containers above, so Button methods such as setText cannot be
   * called on this field without a cast.
   */
  @NonNull
  public final LinearLayout buttonShoppingPurchase;

  /**
   * FlexboxLayout comes from the Google Flexbox library rather than the platform or AndroidX. That
   * library must be on the classpath for this class to compile and for the layout to inflate.
   */
  @NonNull
  public final FlexboxLayout flexboxLayoutCurrentPrice;

  /**
   * The AppCompat image and text view fields are checked strictly. At runtime the element with
   * this id must be an AppCompatImageView or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageViewBlackList;

  @NonNull
  public final AppCompatImageView imageViewFavorite;

  @NonNull
  public final AppCompatImageView imageViewTipClose;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout llActionLayout;

  @NonNull
  public final LinearLayout llBidstatustextLayout;

  @NonNull
  public final LinearLayout llShopItemRelatedLayout;

  /**
   * One of three RecyclerView fields, with recyclerViewTipDetection and rvList. bind only finds
   * these views, so any adapter or layout manager has to be attached by the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewTip;

  @NonNull
  public final RecyclerView recyclerViewTipDetection;

  /**
   * The rl fields are RelativeLayout handles. Setting their visibility or content is left entirely
   * to the code that holds this binding.
   */
  @NonNull
  public final RelativeLayout rlEmptyPhotoLayout;

  @NonNull
  public final RelativeLayout rlPhotoContainer;

  @NonNull
  public final RelativeLayout rlShopitemInfoLayout;

  @NonNull
  public final RelativeLayout rlShopitemQandALayout;

  @NonNull
  public final RelativeLayout rlTipsLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * bind searches for every id starting from rootView, so these fields do not show which views sit
   * inside the scroll view. Only the layout resource records that nesting.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout showitemInfoTag;

  @NonNull
  public final TextView showitemInfoText;

  @NonNull
  public final RelativeLayout showitemQandaTag;

  @NonNull
  public final TextView showitemQandaText;

  @NonNull
  public final TextView textViewBidTaxIncluded;

  @NonNull
  public final TextView textViewBidTaxIncludedTitle;

  @NonNull
  public final TextView textViewBidorbuyTaxIncluded;

  @NonNull
  public final TextView textViewBidorbuyTaxIncludedTitle;

  @NonNull
  public final AppCompatTextView textViewSellerBlackListTitle;

  @NonNull
  public final AppCompatTextView textViewSellerFavoriteTitle;

  @NonNull
  public final AppCompatTextView textViewShippingCalculatorByBid;

  @NonNull
  public final AppCompatTextView textViewShippingCalculatorByDirectBuy;

  @NonNull
  public final AppCompatTextView textViewShippingFeeInstruction;

  @NonNull
  public final AppCompatTextView textViewShippingFeeInstructionTitle;

  @NonNull
  public final AppCompatTextView textViewShippingFeeInstructionValue;

  @NonNull
  public final TextView textViewShoppingPurchase;

  /**
   * AppBarLayout comes from the Material Components library, another dependency this class needs
   * in order to compile.
   */
  @NonNull
  public final AppBarLayout titlelayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar.
   * AppCompatActivity.setSupportActionBar accepts only the androidx type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * tvAuctionID and tvAuctionId are separate fields bound to separate ids that differ only in
   * letter case. Resource and Java names are case-sensitive, so the layout needs an element for
   * each, and bind checks both.
   */
  @NonNull
  public final TextView tvAuctionID;

  @NonNull
  public final TextView tvAuctionId;

  @NonNull
  public final TextView tvAutoExtension;

  @NonNull
  public final TextView tvBidText;

  @NonNull
  public final TextView tvBidorbuy;

  @NonNull
  public final TextView tvBidorbuyTitle;

  @NonNull
  public final TextView tvBids;

  @NonNull
  public final TextView tvBidstatustext;

  @NonNull
  public final TextView tvCurrentBidTitle;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentPriceLocal;

  @NonNull
  public final TextView tvEarlyClosing;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLocal;

  @NonNull
  public final TextView tvHighestBidders;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final TextView tvImgIndex;

  @NonNull
  public final TextView tvInitprice;

  @NonNull
  public final TextView tvIsAutomaticExtension;

  @NonNull
  public final TextView tvIsStore;

  @NonNull
  public final TextView tvItemReturnable;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvNoQnA;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRatingBad;

  @NonNull
  public final TextView tvRatingGood;

  @NonNull
  public final TextView tvRatingPerent;

  @NonNull
  public final TextView tvSellerInfo;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerNameTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnableMsg;

  /**
   * Typed as plain View, so an element of any widget class with this id passes the lookup. The
   * same is true for vLine2.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Most view* containers are ConstraintLayouts, but viewBidorBuyContent, viewNormalPurchase and
   * viewShoppingPurchase are LinearLayouts. If a container's class changes in the layout, its
   * field type here must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewBid;

  @NonNull
  public final ConstraintLayout viewBidContent;

  @NonNull
  public final ConstraintLayout viewBidTaxIncluded;

  @NonNull
  public final ConstraintLayout viewBidorBuy;

  @NonNull
  public final LinearLayout viewBidorBuyContent;

  @NonNull
  public final ConstraintLayout viewBidorBuyTaxIncluded;

  @NonNull
  public final ConstraintLayout viewBlackList;

  @NonNull
  public final ConstraintLayout viewDetection;

  /**
   * Holds a nested binding object, not a View. bind finds the included section's root by id and
   * wraps it with CommonApiErrorBinding.bind. The section's own views are reached through that
   * object, not through fields of this class. viewLoading and viewNoData follow the same pattern.
   */
  @NonNull
  public final CommonApiErrorBinding viewError;

  @NonNull
  public final ConstraintLayout viewFavorite;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  @NonNull
  public final CommonNodataBinding viewNoData;

  @NonNull
  public final LinearLayout viewNormalPurchase;

  /**
   * Not looked up by id. bind casts the root it was given, so viewRoot and getRoot() return the
   * same RelativeLayout instance.
   */
  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final ConstraintLayout viewSellerInfo;

  @NonNull
  public final ConstraintLayout viewShippingFeeInstruction;

  @NonNull
  public final ConstraintLayout viewShippingFeeInstructionTitle;

  @NonNull
  public final LinearLayout viewShoppingPurchase;

  @NonNull
  public final ConstraintLayout viewTips;

  /**
   * The androidx.viewpager ViewPager, which takes a PagerAdapter rather than a RecyclerView
   * adapter. bind attaches no adapter.
   */
  @NonNull
  public final ViewPager vpImg;

  /**
   * Platform WebView, found like the other views. Any settings or clients must be applied by the
   * caller after binding.
   */
  @NonNull
  public final WebView webShopitem;

  /**
   * Private, so an instance exists only after bind has found every view. It copies each argument
   * into the field of the same name with no checks of its own. For that reason the parameter order
   * must match the argument order in bind's constructor call exactly. Many neighbouring parameters
   * share a type, such as the long run of TextViews, so a swapped pair would still compile and
   * would bind two fields to each other's views.
   */
  private ActivityShopitemDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBid,
      @NonNull LinearLayout btnBuyNow, @NonNull LinearLayout btnFavorite, @NonNull Button btnItemInfo,
      @NonNull Button btnOriginalPage, @NonNull LinearLayout btnStore, @NonNull Button btnTranslate,
      @NonNull LinearLayout btnUnable, @NonNull Button buttonBargaining,
      @NonNull LinearLayout buttonShoppingPurchase, @NonNull FlexboxLayout flexboxLayoutCurrentPrice,
      @NonNull AppCompatImageView imageViewBlackList, @NonNull AppCompatImageView imageViewFavorite,
      @NonNull AppCompatImageView imageViewTipClose, @NonNull ImageView ivShadow,
      @NonNull ImageView ivShare, @NonNull ImageView ivStar,
      @NonNull ConstraintLayout llActionLayout, @NonNull LinearLayout llBidstatustextLayout,
      @NonNull LinearLayout llShopItemRelatedLayout, @NonNull RecyclerView recyclerViewTip,
      @NonNull RecyclerView recyclerViewTipDetection, @NonNull RelativeLayout rlEmptyPhotoLayout,
      @NonNull RelativeLayout rlPhotoContainer, @NonNull RelativeLayout rlShopitemInfoLayout,
      @NonNull RelativeLayout rlShopitemQandALayout, @NonNull RelativeLayout rlTipsLayout,
      @NonNull RecyclerView rvList, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout showitemInfoTag, @NonNull TextView showitemInfoText,
      @NonNull RelativeLayout showitemQandaTag, @NonNull TextView showitemQandaText,
      @NonNull TextView textViewBidTaxIncluded, @NonNull TextView textViewBidTaxIncludedTitle,
      @NonNull TextView textViewBidorbuyTaxIncluded,
      @NonNull TextView textViewBidorbuyTaxIncludedTitle,
      @NonNull AppCompatTextView textViewSellerBlackListTitle,
      @NonNull AppCompatTextView textViewSellerFavoriteTitle,
      @NonNull AppCompatTextView textViewShippingCalculatorByBid,
      @NonNull AppCompatTextView textViewShippingCalculatorByDirectBuy,
      @NonNull AppCompatTextView textViewShippingFeeInstruction,
      @NonNull AppCompatTextView textViewShippingFeeInstructionTitle,
      @NonNull AppCompatTextView textViewShippingFeeInstructionValue,
      @NonNull TextView textViewShoppingPurchase, @NonNull AppBarLayout titlelayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvAuctionID,
      @NonNull TextView tvAuctionId, @NonNull TextView tvAutoExtension,
      @NonNull TextView tvBidText, @NonNull TextView tvBidorbuy,
      @NonNull TextView tvBidorbuyTitle, @NonNull TextView tvBids,
      @NonNull TextView tvBidstatustext, @NonNull TextView tvCurrentBidTitle,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvCurrentPriceLocal,
      @NonNull TextView tvEarlyClosing, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeLocal,
      @NonNull TextView tvHighestBidders, @NonNull TextView tvImgDesc,
      @NonNull TextView tvImgIndex, @NonNull TextView tvInitprice,
      @NonNull TextView tvIsAutomaticExtension, @NonNull TextView tvIsStore,
      @NonNull TextView tvItemReturnable, @NonNull TextView tvItemStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvLose, @NonNull TextView tvNoQnA,
      @NonNull TextView tvPlatform, @NonNull TextView tvQuantity,
      @NonNull TextView tvRatingBad, @NonNull TextView tvRatingGood,
      @NonNull TextView tvRatingPerent, @NonNull TextView tvSellerInfo,
      @NonNull TextView tvSellerName, @NonNull TextView tvSellerNameTitle,
      @NonNull TextView tvStartTime, @NonNull TextView tvTips, @NonNull TextView tvTipsTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnableMsg, @NonNull View vLine,
      @NonNull View vLine2, @NonNull ConstraintLayout viewBid,
      @NonNull ConstraintLayout viewBidContent, @NonNull ConstraintLayout viewBidTaxIncluded,
      @NonNull ConstraintLayout viewBidorBuy, @NonNull LinearLayout viewBidorBuyContent,
      @NonNull ConstraintLayout viewBidorBuyTaxIncluded, @NonNull ConstraintLayout viewBlackList,
      @NonNull ConstraintLayout viewDetection, @NonNull CommonApiErrorBinding viewError,
      @NonNull ConstraintLayout viewFavorite, @NonNull CommonLoadingBinding viewLoading,
      @NonNull CommonNodataBinding viewNoData, @NonNull LinearLayout viewNormalPurchase,
      @NonNull RelativeLayout viewRoot, @NonNull ConstraintLayout viewSellerInfo,
      @NonNull ConstraintLayout viewShippingFeeInstruction,
      @NonNull ConstraintLayout viewShippingFeeInstructionTitle,
      @NonNull LinearLayout viewShoppingPurchase, @NonNull ConstraintLayout viewTips,
      @NonNull ViewPager vpImg, @NonNull WebView webShopitem) {
    // The first argument becomes the private root. bind passes the same cast view again as the
    // viewRoot argument, so both fields end up pointing at one object.
    this.rootView = rootView;
    this.btnBid = btnBid;
    this.btnBuyNow = btnBuyNow;
    this.btnFavorite = btnFavorite;
    this.btnItemInfo = btnItemInfo;
    this.btnOriginalPage = btnOriginalPage;
    this.btnStore = btnStore;
    this.btnTranslate = btnTranslate;
    this.btnUnable = btnUnable;
    this.buttonBargaining = buttonBargaining;
    this.buttonShoppingPurchase = buttonShoppingPurchase;
    this.flexboxLayoutCurrentPrice = flexboxLayoutCurrentPrice;
    this.imageViewBlackList = imageViewBlackList;
    this.imageViewFavorite = imageViewFavorite;
    this.imageViewTipClose = imageViewTipClose;
    this.ivShadow = ivShadow;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.llActionLayout = llActionLayout;
    this.llBidstatustextLayout = llBidstatustextLayout;
    this.llShopItemRelatedLayout = llShopItemRelatedLayout;
    this.recyclerViewTip = recyclerViewTip;
    this.recyclerViewTipDetection = recyclerViewTipDetection;
    this.rlEmptyPhotoLayout = rlEmptyPhotoLayout;
    this.rlPhotoContainer = rlPhotoContainer;
    this.rlShopitemInfoLayout = rlShopitemInfoLayout;
    this.rlShopitemQandALayout = rlShopitemQandALayout;
    this.rlTipsLayout = rlTipsLayout;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.showitemInfoTag = showitemInfoTag;
    this.showitemInfoText = showitemInfoText;
    this.showitemQandaTag = showitemQandaTag;
    this.showitemQandaText = showitemQandaText;
    this.textViewBidTaxIncluded = textViewBidTaxIncluded;
    this.textViewBidTaxIncludedTitle = textViewBidTaxIncludedTitle;
    this.textViewBidorbuyTaxIncluded = textViewBidorbuyTaxIncluded;
    this.textViewBidorbuyTaxIncludedTitle = textViewBidorbuyTaxIncludedTitle;
    this.textViewSellerBlackListTitle = textViewSellerBlackListTitle;
    this.textViewSellerFavoriteTitle = textViewSellerFavoriteTitle;
    this.textViewShippingCalculatorByBid = textViewShippingCalculatorByBid;
    this.textViewShippingCalculatorByDirectBuy = textViewShippingCalculatorByDirectBuy;
    this.textViewShippingFeeInstruction = textViewShippingFeeInstruction;
    this.textViewShippingFeeInstructionTitle = textViewShippingFeeInstructionTitle;
    this.textViewShippingFeeInstructionValue = textViewShippingFeeInstructionValue;
    this.textViewShoppingPurchase = textViewShoppingPurchase;
    this.titlelayout = titlelayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAuctionID = tvAuctionID;
    this.tvAuctionId = tvAuctionId;
    this.tvAutoExtension = tvAutoExtension;
    this.tvBidText = tvBidText;
    this.tvBidorbuy = tvBidorbuy;
    this.tvBidorbuyTitle = tvBidorbuyTitle;
    this.tvBids = tvBids;
    this.tvBidstatustext = tvBidstatustext;
    this.tvCurrentBidTitle = tvCurrentBidTitle;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentPriceLocal = tvCurrentPriceLocal;
    this.tvEarlyClosing = tvEarlyClosing;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLocal = tvEndTimeLocal;
    this.tvHighestBidders = tvHighestBidders;
    this.tvImgDesc = tvImgDesc;
    this.tvImgIndex = tvImgIndex;
    this.tvInitprice = tvInitprice;
    this.tvIsAutomaticExtension = tvIsAutomaticExtension;
    this.tvIsStore = tvIsStore;
    this.tvItemReturnable = tvItemReturnable;
    this.tvItemStatus = tvItemStatus;
    this.tvLocation = tvLocation;
    this.tvLose = tvLose;
    this.tvNoQnA = tvNoQnA;
    this.tvPlatform = tvPlatform;
    this.tvQuantity = tvQuantity;
    this.tvRatingBad = tvRatingBad;
    this.tvRatingGood = tvRatingGood;
    this.tvRatingPerent = tvRatingPerent;
    this.tvSellerInfo = tvSellerInfo;
    this.tvSellerName = tvSellerName;
    this.tvSellerNameTitle = tvSellerNameTitle;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitle = tvTitle;
    this.tvUnableMsg = tvUnableMsg;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.viewBid = viewBid;
    this.viewBidContent = viewBidContent;
    this.viewBidTaxIncluded = viewBidTaxIncluded;
    this.viewBidorBuy = viewBidorBuy;
    this.viewBidorBuyContent = viewBidorBuyContent;
    this.viewBidorBuyTaxIncluded = viewBidorBuyTaxIncluded;
    this.viewBlackList = viewBlackList;
    this.viewDetection = viewDetection;
    // viewError, viewLoading and viewNoData receive the nested binding objects built in bind, not
    // the raw included views.
    this.viewError = viewError;
    this.viewFavorite = viewFavorite;
    this.viewLoading = viewLoading;
    this.viewNoData = viewNoData;
    this.viewNormalPurchase = viewNormalPurchase;
    this.viewRoot = viewRoot;
    this.viewSellerInfo = viewSellerInfo;
    this.viewShippingFeeInstruction = viewShippingFeeInstruction;
    this.viewShippingFeeInstructionTitle = viewShippingFeeInstructionTitle;
    this.viewShoppingPurchase = viewShoppingPurchase;
    this.viewTips = viewTips;
    this.vpImg = vpImg;
    this.webShopitem = webShopitem;
  }

  /**
   * Returns RelativeLayout instead of View, a covariant override of the ViewBinding method.
   * Callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a tree with no parent. With a null parent, LayoutInflater has no parent to build
   * LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams. The
   * caller must then place the tree itself, for example as the activity content.
   */
  @NonNull
  public static ActivityShopitemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. The three-argument overload never
    // reaches its addView call on this path, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller inflate the tree in the context of a parent and optionally attach it there.
   */
  @NonNull
  public static ActivityShopitemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach, so that
    // inflate returns the layout's own root and not the parent. The parent, if given, only
    // supplies LayoutParams. Passing true to LayoutInflater would return the parent instead. bind
    // would then search under the wrong view and try to cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_shopitem_detail, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // this fails with NullPointerException at addView, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was just attached. Its lookups search only below the
    // root, so the parent has no effect on them.
    return bind(root);
  }

  /**
   * Builds the binding from a tree that already exists, for example one inflated elsewhere. It
   * never returns null. A missing id ends in NullPointerException. A view of the wrong class
   * throws ClassCastException at its typed assignment. A root that is not a RelativeLayout throws
   * ClassCastException at the viewRoot cast. Each lookup is a separate tree search from rootView,
   * so binding once and keeping the object costs less than calling bind repeatedly.
   */
  @NonNull
  public static ActivityShopitemDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id set for the error message.
    int id;
    // The labelled block turns break into a jump to the shared error path after it; only the
    // return at the block's end avoids that path. Each step assigns id right before its lookup,
    // and break follows only a null result. So the value left in id is always the one that failed,
    // and Java's definite-assignment rule is met because the first statement assigns it.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters, and that order
      // decides which id is reported when several are absent. For example, with both btnStore and
      // tvTitle missing, the search stops at btnStore and the message names it. tvTitle is never
      // checked.
      id = R.id.btnBid;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return type lets the result land in a LinearLayout local, and the cast that implies is
      // checked here. A different widget class under this id therefore throws ClassCastException
      // instead of yielding null.
      LinearLayout btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        // A null result means no descendant carries this id. Breaking out skips every later lookup
        // and the constructor.
        break missingId;
      }

      id = R.id.btnBuyNow;
      LinearLayout btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      LinearLayout btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnItemInfo;
      // Here the local is a Button, so the layout element for this id must be a Button or one of
      // its subclasses.
      Button btnItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnItemInfo == null) {
        break missingId;
      }

      id = R.id.btnOriginalPage;
      Button btnOriginalPage = ViewBindings.findChildViewById(rootView, id);
      if (btnOriginalPage == null) {
        break missingId;
      }

      id = R.id.btnStore;
      LinearLayout btnStore = ViewBindings.findChildViewById(rootView, id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.btnUnable;
      LinearLayout btnUnable = ViewBindings.findChildViewById(rootView, id);
      if (btnUnable == null) {
        break missingId;
      }

      id = R.id.buttonBargaining;
      Button buttonBargaining = ViewBindings.findChildViewById(rootView, id);
      if (buttonBargaining == null) {
        break missingId;
      }

      id = R.id.buttonShoppingPurchase;
      LinearLayout buttonShoppingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonShoppingPurchase == null) {
        break missingId;
      }

      id = R.id.flexboxLayoutCurrentPrice;
      // The same generic helper serves the library FlexboxLayout, since it only requires the
      // target to be a View subclass.
      FlexboxLayout flexboxLayoutCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutCurrentPrice == null) {
        break missingId;
      }

      id = R.id.imageViewBlackList;
      // A plain ImageView under this id would fail this assignment, because an ImageView instance
      // is not an AppCompatImageView.
      AppCompatImageView imageViewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlackList == null) {
        break missingId;
      }

      id = R.id.imageViewFavorite;
      AppCompatImageView imageViewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavorite == null) {
        break missingId;
      }

      id = R.id.imageViewTipClose;
      AppCompatImageView imageViewTipClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTipClose == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llActionLayout;
      ConstraintLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActionLayout == null) {
        break missingId;
      }

      id = R.id.llBidstatustextLayout;
      LinearLayout llBidstatustextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBidstatustextLayout == null) {
        break missingId;
      }

      id = R.id.llShopItemRelatedLayout;
      LinearLayout llShopItemRelatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShopItemRelatedLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewTip;
      RecyclerView recyclerViewTip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTip == null) {
        break missingId;
      }

      id = R.id.recyclerViewTipDetection;
      RecyclerView recyclerViewTipDetection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTipDetection == null) {
        break missingId;
      }

      id = R.id.rlEmptyPhotoLayout;
      RelativeLayout rlEmptyPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyPhotoLayout == null) {
        break missingId;
      }

      id = R.id.rlPhotoContainer;
      RelativeLayout rlPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoContainer == null) {
        break missingId;
      }

      id = R.id.rlShopitemInfoLayout;
      RelativeLayout rlShopitemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShopitemInfoLayout == null) {
        break missingId;
      }

      id = R.id.rlShopitemQandALayout;
      RelativeLayout rlShopitemQandALayout = ViewBindings.findChildViewById(rootView, id);
      if (rlShopitemQandALayout == null) {
        break missingId;
      }

      id = R.id.rlTipsLayout;
      RelativeLayout rlTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The ScrollView is found like any other descendant. Views inside it are still looked up
      // from rootView, so the order of these steps does not depend on nesting.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showitemInfoTag;
      RelativeLayout showitemInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (showitemInfoTag == null) {
        break missingId;
      }

      id = R.id.showitemInfoText;
      TextView showitemInfoText = ViewBindings.findChildViewById(rootView, id);
      if (showitemInfoText == null) {
        break missingId;
      }

      id = R.id.showitemQandaTag;
      RelativeLayout showitemQandaTag = ViewBindings.findChildViewById(rootView, id);
      if (showitemQandaTag == null) {
        break missingId;
      }

      id = R.id.showitemQandaText;
      TextView showitemQandaText = ViewBindings.findChildViewById(rootView, id);
      if (showitemQandaText == null) {
        break missingId;
      }

      id = R.id.textViewBidTaxIncluded;
      TextView textViewBidTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidTaxIncluded == null) {
        break missingId;
      }

      id = R.id.textViewBidTaxIncludedTitle;
      TextView textViewBidTaxIncludedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidTaxIncludedTitle == null) {
        break missingId;
      }

      id = R.id.textViewBidorbuyTaxIncluded;
      TextView textViewBidorbuyTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidorbuyTaxIncluded == null) {
        break missingId;
      }

      id = R.id.textViewBidorbuyTaxIncludedTitle;
      TextView textViewBidorbuyTaxIncludedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidorbuyTaxIncludedTitle == null) {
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

      id = R.id.textViewShippingCalculatorByBid;
      AppCompatTextView textViewShippingCalculatorByBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingCalculatorByBid == null) {
        break missingId;
      }

      id = R.id.textViewShippingCalculatorByDirectBuy;
      AppCompatTextView textViewShippingCalculatorByDirectBuy = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingCalculatorByDirectBuy == null) {
        break missingId;
      }

      id = R.id.textViewShippingFeeInstruction;
      AppCompatTextView textViewShippingFeeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingFeeInstruction == null) {
        break missingId;
      }

      id = R.id.textViewShippingFeeInstructionTitle;
      AppCompatTextView textViewShippingFeeInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingFeeInstructionTitle == null) {
        break missingId;
      }

      id = R.id.textViewShippingFeeInstructionValue;
      AppCompatTextView textViewShippingFeeInstructionValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingFeeInstructionValue == null) {
        break missingId;
      }

      id = R.id.textViewShoppingPurchase;
      TextView textViewShoppingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (textViewShoppingPurchase == null) {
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

      id = R.id.tvAuctionID;
      // Checked separately from tvAuctionId just below. The two ids differ only by case, so a
      // layout that has only one of them still fails at the other.
      TextView tvAuctionID = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionID == null) {
        break missingId;
      }

      id = R.id.tvAuctionId;
      TextView tvAuctionId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionId == null) {
        break missingId;
      }

      id = R.id.tvAutoExtension;
      TextView tvAutoExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoExtension == null) {
        break missingId;
      }

      id = R.id.tvBidText;
      TextView tvBidText = ViewBindings.findChildViewById(rootView, id);
      if (tvBidText == null) {
        break missingId;
      }

      id = R.id.tvBidorbuy;
      TextView tvBidorbuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBidorbuy == null) {
        break missingId;
      }

      id = R.id.tvBidorbuyTitle;
      TextView tvBidorbuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidorbuyTitle == null) {
        break missingId;
      }

      id = R.id.tvBids;
      TextView tvBids = ViewBindings.findChildViewById(rootView, id);
      if (tvBids == null) {
        break missingId;
      }

      id = R.id.tvBidstatustext;
      TextView tvBidstatustext = ViewBindings.findChildViewById(rootView, id);
      if (tvBidstatustext == null) {
        break missingId;
      }

      id = R.id.tvCurrentBidTitle;
      TextView tvCurrentBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBidTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvCurrentPriceLocal;
      TextView tvCurrentPriceLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceLocal == null) {
        break missingId;
      }

      id = R.id.tvEarlyClosing;
      TextView tvEarlyClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyClosing == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLocal;
      TextView tvEndTimeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLocal == null) {
        break missingId;
      }

      id = R.id.tvHighestBidders;
      TextView tvHighestBidders = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestBidders == null) {
        break missingId;
      }

      id = R.id.tvImgDesc;
      TextView tvImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImgDesc == null) {
        break missingId;
      }

      id = R.id.tvImgIndex;
      TextView tvImgIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvImgIndex == null) {
        break missingId;
      }

      id = R.id.tvInitprice;
      TextView tvInitprice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitprice == null) {
        break missingId;
      }

      id = R.id.tvIsAutomaticExtension;
      TextView tvIsAutomaticExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAutomaticExtension == null) {
        break missingId;
      }

      id = R.id.tvIsStore;
      TextView tvIsStore = ViewBindings.findChildViewById(rootView, id);
      if (tvIsStore == null) {
        break missingId;
      }

      id = R.id.tvItemReturnable;
      TextView tvItemReturnable = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReturnable == null) {
        break missingId;
      }

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLose;
      TextView tvLose = ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.tvNoQnA;
      TextView tvNoQnA = ViewBindings.findChildViewById(rootView, id);
      if (tvNoQnA == null) {
        break missingId;
      }

      id = R.id.tvPlatform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRatingBad;
      TextView tvRatingBad = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingBad == null) {
        break missingId;
      }

      id = R.id.tvRatingGood;
      TextView tvRatingGood = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingGood == null) {
        break missingId;
      }

      id = R.id.tvRatingPerent;
      TextView tvRatingPerent = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingPerent == null) {
        break missingId;
      }

      id = R.id.tvSellerInfo;
      TextView tvSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerInfo == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvSellerNameTitle;
      TextView tvSellerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerNameTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnableMsg;
      TextView tvUnableMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableMsg == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Plain View local, so any element type with this id is accepted. Only a missing id can fail
      // this step.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.viewBid;
      ConstraintLayout viewBid = ViewBindings.findChildViewById(rootView, id);
      if (viewBid == null) {
        break missingId;
      }

      id = R.id.viewBidContent;
      ConstraintLayout viewBidContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBidContent == null) {
        break missingId;
      }

      id = R.id.viewBidTaxIncluded;
      ConstraintLayout viewBidTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (viewBidTaxIncluded == null) {
        break missingId;
      }

      id = R.id.viewBidorBuy;
      ConstraintLayout viewBidorBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBidorBuy == null) {
        break missingId;
      }

      id = R.id.viewBidorBuyContent;
      // Unlike viewBidContent and viewBidorBuy, which are found as ConstraintLayouts, this
      // container must be a LinearLayout.
      LinearLayout viewBidorBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (viewBidorBuyContent == null) {
        break missingId;
      }

      id = R.id.viewBidorBuyTaxIncluded;
      ConstraintLayout viewBidorBuyTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (viewBidorBuyTaxIncluded == null) {
        break missingId;
      }

      id = R.id.viewBlackList;
      ConstraintLayout viewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackList == null) {
        break missingId;
      }

      id = R.id.viewDetection;
      ConstraintLayout viewDetection = ViewBindings.findChildViewById(rootView, id);
      if (viewDetection == null) {
        break missingId;
      }

      id = R.id.viewError;
      // The included section is fetched as a plain View, because only its id is checked here. Its
      // typed children are resolved by CommonApiErrorBinding.bind on the next step.
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything CommonApiErrorBinding.bind throws for its own
      // content propagates straight out of this method. It does not go through the missingId path
      // below.
      CommonApiErrorBinding binding_viewError = CommonApiErrorBinding.bind(viewError);

      id = R.id.viewFavorite;
      ConstraintLayout viewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorite == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Same pattern as viewError: the found root becomes a CommonLoadingBinding, and only that
      // object reaches the constructor.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      id = R.id.viewNoData;
      View viewNoData = ViewBindings.findChildViewById(rootView, id);
      if (viewNoData == null) {
        break missingId;
      }
      // After this step all three nested bindings exist. They are still dropped if any later
      // lookup fails, since no binding object is then returned.
      CommonNodataBinding binding_viewNoData = CommonNodataBinding.bind(viewNoData);

      id = R.id.viewNormalPurchase;
      LinearLayout viewNormalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalPurchase == null) {
        break missingId;
      }

      // viewRoot needs no lookup and cannot be missing, so id is left unchanged. The cast runs
      // only after all earlier lookups succeed. A root of another class throws ClassCastException
      // here, not the NullPointerException of the missing-id path.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.viewSellerInfo;
      ConstraintLayout viewSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSellerInfo == null) {
        break missingId;
      }

      id = R.id.viewShippingFeeInstruction;
      ConstraintLayout viewShippingFeeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFeeInstruction == null) {
        break missingId;
      }

      id = R.id.viewShippingFeeInstructionTitle;
      ConstraintLayout viewShippingFeeInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewShippingFeeInstructionTitle == null) {
        break missingId;
      }

      id = R.id.viewShoppingPurchase;
      LinearLayout viewShoppingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewShoppingPurchase == null) {
        break missingId;
      }

      id = R.id.viewTips;
      ConstraintLayout viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      id = R.id.vpImg;
      ViewPager vpImg = ViewBindings.findChildViewById(rootView, id);
      if (vpImg == null) {
        break missingId;
      }

      id = R.id.webShopitem;
      // Last lookup. Passing this check means every required view exists and has its declared
      // type.
      WebView webShopitem = ViewBindings.findChildViewById(rootView, id);
      if (webShopitem == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. rootView is cast to
      // RelativeLayout again for the first argument, and the three included sections are passed as
      // their binding objects rather than as views.
      return new ActivityShopitemDetailBinding((RelativeLayout) rootView, btnBid, btnBuyNow,
          btnFavorite, btnItemInfo, btnOriginalPage, btnStore, btnTranslate, btnUnable,
          buttonBargaining, buttonShoppingPurchase, flexboxLayoutCurrentPrice, imageViewBlackList,
          imageViewFavorite, imageViewTipClose, ivShadow, ivShare, ivStar, llActionLayout,
          llBidstatustextLayout, llShopItemRelatedLayout, recyclerViewTip, recyclerViewTipDetection,
          rlEmptyPhotoLayout, rlPhotoContainer, rlShopitemInfoLayout, rlShopitemQandALayout,
          rlTipsLayout, rvList, scrollView, showitemInfoTag, showitemInfoText, showitemQandaTag,
          showitemQandaText, textViewBidTaxIncluded, textViewBidTaxIncludedTitle,
          textViewBidorbuyTaxIncluded, textViewBidorbuyTaxIncludedTitle,
          textViewSellerBlackListTitle, textViewSellerFavoriteTitle, textViewShippingCalculatorByBid,
          textViewShippingCalculatorByDirectBuy, textViewShippingFeeInstruction,
          textViewShippingFeeInstructionTitle, textViewShippingFeeInstructionValue,
          textViewShoppingPurchase, titlelayout, toolbar, toolbarTitle, tvAuctionID, tvAuctionId,
          tvAutoExtension, tvBidText, tvBidorbuy, tvBidorbuyTitle, tvBids, tvBidstatustext,
          tvCurrentBidTitle, tvCurrentPrice, tvCurrentPriceLocal, tvEarlyClosing, tvEndDate,
          tvEndTime, tvEndTimeLocal, tvHighestBidders, tvImgDesc, tvImgIndex, tvInitprice,
          tvIsAutomaticExtension, tvIsStore, tvItemReturnable, tvItemStatus, tvLocation, tvLose,
          tvNoQnA, tvPlatform, tvQuantity, tvRatingBad, tvRatingGood, tvRatingPerent, tvSellerInfo,
          tvSellerName, tvSellerNameTitle, tvStartTime, tvTips, tvTipsTitle, tvTitle, tvUnableMsg,
          vLine, vLine2, viewBid, viewBidContent, viewBidTaxIncluded, viewBidorBuy,
          viewBidorBuyContent, viewBidorBuyTaxIncluded, viewBlackList, viewDetection,
          binding_viewError, viewFavorite, binding_viewLoading, binding_viewNoData,
          viewNormalPurchase, viewRoot, viewSellerInfo, viewShippingFeeInstruction,
          viewShippingFeeInstructionTitle, viewShoppingPurchase, viewTips, vpImg, webShopitem);
    }
    // Reached only through break. getResourceName turns the numeric id into a readable name of the
    // form package:type/entry, such as one ending in :id/btnStore, so the message names the view
    // instead of a number. It uses the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and the inflate overloads are not
    // forced to catch it. concat joins the fixed prefix and the resolved name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

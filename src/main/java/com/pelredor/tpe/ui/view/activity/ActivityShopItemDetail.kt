/*
 * Shows one auction or shopping item loaded by ShopItemDetailViewModel and handles the actions on
 * it: bidding, buying, wish-list toggling, seller favorite and block-list changes, sharing, and
 * opening related screens. onCreate reads the item and platform from the intent, attaches the
 * LiveData observers and then calls the ViewModel's init, so every emission after init reaches the
 * screen. The item observer fills the views through setViews, which picks the purchase controls,
 * starts the once-a-second countdown and may request related items. Purchase controls pass through
 * setPurchaseTypeView, setBidingButtons and setUnableOrder in that order, and setUnableBuyUi can
 * replace them with a single blocked-purchase button. Bid and buy screens are started for a
 * result, and onActivityResult closes this screen when they report back.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemRelated
import com.pelredor.tpe.databinding.ActivityShopitemDetailBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ProductShippingType
import com.pelredor.tpe.enumeration.PurchaseType
import com.pelredor.tpe.extension.calculatePriceByExchangeRate
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.underLineText
import com.pelredor.tpe.task.RemainTimeTask
import com.pelredor.tpe.ui.view.adapter.ImageViewPagerAdapter
import com.pelredor.tpe.ui.view.adapter.ProductTipRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ShopItemRelatedRecyclerViewAdapter
import com.pelredor.tpe.ui.view.customer.GridSpacingItemDecoration
import com.pelredor.tpe.ui.viewmodel.ShopItemDetailViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ActivityShopItemDetail : BaseActivity() {

    /**
     * Inflated in onCreate before any observer is attached, so every observer and click listener
     * below can use it without a null check.
     */
    lateinit var binding: ActivityShopitemDetailBinding

    /**
     * Intent keys shared with callers: the first five are read in onCreate, and the two result
     * keys are written by setWishList when the wish-list state changes.
     */
    companion object {
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
        const val EXTRA_IS_SHOW_ACTIONS = "EXTRA_IS_SHOW_ACTIONS"
        const val EXTRA_IS_FROM_SELLER_SHOP = "EXTRA_IS_FROM_SELLER_SHOP"
        const val EXTRA_IS_FORM_RELATED = "EXTRA_IS_FORM_RELATED"
        const val EXTRA_RESULT_ITEM_ID = "EXTRA_RESULT_ITEM_ID"
        const val EXTRA_RESULT_FAVORITE_STATE = "EXTRA_RESULT_FAVORITE_STATE"

        /**
         * This is in milliseconds. It is compared with the remaining milliseconds until the
         * auction ends.
         */
        private const val REMAIN_TIME_MILLIS = 1000L
    }

    /**
     * Besides holding the item LiveData, the ViewModel keeps itemId, platformType, isFormRelated,
     * isFromSellerShop and isShowActions after init, and setViews reads them from there instead of
     * from the intent.
     */
    private val shopItemDetailViewModel by viewModel<ShopItemDetailViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Local copy of the wish-list state; checkFavoriteStatus seeds it from the loaded item and the
     * favorite button flips it on each logged-in tap.
     */
    private var isFavorite = false
    /**
     * Passed to the question screen as EXTRA_IS_EXPIRE when the ask button is tapped.
     */
    var mIsExpire = false

    /**
     * One Timer for the whole screen; startRemainTimeTask schedules each new countdown task on it,
     * and it is cancelled only in onDestroy.
     */
    private var mRemainTimer = Timer()
    /**
     * Replaced by a fresh task in startRemainTimeTask, since a java.util.Timer refuses to schedule
     * a task that was already scheduled or cancelled.
     */
    private var mRemainTimeTask = RemainTimeTask()

    /**
     * Marks which tab the web view shows: 1 for the item description, 0 for questions and answers;
     * the translate button uses it to pick its URL.
     */
    private var mCurrentShopitem = 1
    /**
     * Kept as one instance so setRelatedViews can remove it before adding it again, which keeps
     * repeated related-item loads from stacking spacing.
     */
    private var mGridSpacingItemDecoration = GridSpacingItemDecoration(2, 10, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopitemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
        }

        // Item id and platform id are required; the three flags default to false when the caller
        // leaves them out.
        val itemId = intent.getStringExtra(EXTRA_ITEM_ID)
        val platformId = intent.getStringExtra(EXTRA_PLATFORM_ID)
        val isShowActions = intent.getBooleanExtra(EXTRA_IS_SHOW_ACTIONS, false)
        val isFromSellerShop = intent.getBooleanExtra(EXTRA_IS_FROM_SELLER_SHOP, false)
        val isFormRelated = intent.getBooleanExtra(EXTRA_IS_FORM_RELATED, false)

        Timber.d("itemId: $itemId, platformId: $platformId, isShowActions: $isShowActions, isFromSellerShop: $isFromSellerShop, isFormRelated: $isFormRelated")

        // An unknown platform id gives null here just like a missing one, so both end the setup
        // below.
        val platformType = platformId?.let { PlatformType.getPlatformType(it) }
        // Without both values the screen stays blank: no observers are attached and the ViewModel
        // is never initialised.
        if (platformType == null || itemId == null) {
            Timber.w("platformType or itemId is null.")
            return
        }

        shopItemDetailViewModel.run {
            // Registers the ViewModel for this activity's lifecycle events, so it must implement a
            // lifecycle observer.
            lifecycle.addObserver(this)

            isLoading.observe(this@ActivityShopItemDetail, isLoadingObserver)
            shopItemDetailFailedMessage.observe(this@ActivityShopItemDetail, shopItemDetailFailedMessageObserver)
            entityShopItemDetail.observe(this@ActivityShopItemDetail, entityShopItemDetailObserver)
            entityShopItemRelated.observe(this@ActivityShopItemDetail, entityShopItemRelatedObserver)
            isAddSellerFavoritesData.observe(this@ActivityShopItemDetail, isAddSellerFavoritesDataObserver)
            isAddSellerBlackListData.observe(this@ActivityShopItemDetail, isAddSellerBlackListDataObserver)
            addSellerFavoritesState.observe(this@ActivityShopItemDetail, addSellerFavoritesStateObserver)
            addSellerBlackListState.observe(this@ActivityShopItemDetail, addSellerBlackListStateObserver)
            shippingState.observe(this@ActivityShopItemDetail, shippingStateObserver)

            // Called after all observers are attached, so the first loading, error, item and
            // shipping values it posts are not missed.
            init(platformType, itemId, isShowActions, isFromSellerShop, isFormRelated)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from a child screen counts as another view of
        // this page.
        analyticsRepository.setScreen(ScreenPage.SHOP_ITEM_DETAIL, javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the screen is hidden; nothing here schedules it again on
        // resume, only a new setViews call does.
        mRemainTimeTask.cancel()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Cancelling the task and then the Timer stops the per-second updates before the views are
        // destroyed; any exception is only logged so super.onDestroy still runs.
        try {
            mRemainTimeTask.cancel()
            mRemainTimer.cancel()
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // Request code 1001 comes from the shopping purchase button and closes this screen on any
        // result; 200 comes from the bid and buy-now buttons and closes it with RESULT_OK only
        // when the child returned data.
        when (requestCode) {
            1001 -> finish()
            200 -> {
                if (data != null) {
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shared by three views and dispatched by view identity; setViews attaches it, so these clicks
     * do nothing before an item has loaded.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.viewFavorite -> {
                // Toggling the seller favorite is left to the ViewModel; the result comes back
                // through isAddSellerFavoritesData and addSellerFavoritesState.
                checkLogin { shopItemDetailViewModel.setSellerByFavorites() }
            }

            binding.viewBlackList -> {
                checkLogin {
                    // A seller not yet blocked opens the memo dialog first; a blocked seller is
                    // removed at once. If the ViewModel has no block-list data yet, the tap does
                    // nothing.
                    shopItemDetailViewModel.getIsAddSellerBlackListData()?.let { isAddSellerBlackListData ->
                        if (!isAddSellerBlackListData.isAdd) {
                            showSellerBlackListDialog()
                        } else {
                            shopItemDetailViewModel.removeSellerByBlackList()
                        }
                    }
                }
            }

            binding.textViewShippingFeeInstruction -> {
                // Builds the shipping-fee screen's input from the latest shipping state plus the
                // ViewModel's platform and item id; before any shipping state exists the tap is
                // only logged.
                shopItemDetailViewModel.shippingState.value?.let { shippingState ->
                    val extraShippingState = ShippingFeeInstructionActivity.ExtraShippingState(
                        platformType = shopItemDetailViewModel.platformType,
                        itemId = shopItemDetailViewModel.itemId,
                        productShippingType = shippingState.productShippingType,
                        shipFeeOnPublicVersion = shippingState.shipFeeOnPublicVersion,
                        location = shippingState.location,
                        locationUrl = shippingState.locationUrl
                    )

                    val intent = Intent(it.context, ShippingFeeInstructionActivity::class.java).apply {
                        // The target screen receives its data as one JSON string rather than
                        // separate extras.
                        putExtra("EXTRA_JSON_STRING", extraShippingState.getConvertToJsonObject().toString())
                    }
                    startActivity(intent)
                } ?: Timber.w("shippingState is null.")
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel with the server message, or a generic system error when the message is
     * null; the retry button asks the ViewModel to load again.
     */
    private val shopItemDetailFailedMessageObserver = Observer<String?> { errorMessage ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                shopItemDetailViewModel.retry()
            }
        }
    }

    /**
     * Any item emission hides the error panel; a null item switches to the no-data state and hides
     * the share icon, while a real item rebuilds the whole screen.
     */
    private val entityShopItemDetailObserver = Observer<EntityShopItemDetail?> { entityShopItemDetail ->
        binding.viewError.root.visibility = View.GONE
        entityShopItemDetail?.let {
            setViews(it)
        } ?: kotlin.run {
            binding.toolbarTitle.text = getString(R.string.no_data_favorite)
            binding.viewNoData.root.visibility = View.VISIBLE
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data2)
            binding.ivShare.visibility = View.GONE
        }
    }

    private val entityShopItemRelatedObserver = Observer<EntityShopItemRelated> {
        setRelatedViews(it)
    }

    /**
     * Only swaps the seller-favorite icon; the confirmation snackbar comes from
     * addSellerFavoritesStateObserver.
     */
    private val isAddSellerFavoritesDataObserver = Observer<ShopItemDetailViewModel.IsAddSellerFavoritesData> {
        binding.imageViewFavorite.setImageResource(
            if (it.isAdd) {
                R.drawable.tdgb_liked_focus
            } else {
                R.drawable.tdgb_liked_default
            }
        )
    }

    private val isAddSellerBlackListDataObserver = Observer<ShopItemDetailViewModel.IsAddSellerBlackListData> {
        // The icon is chosen by the if expression, so its side effects run first: a blocked seller
        // gets the blocked-purchase button, while an unblocked seller gets the normal bid and buy
        // buttons back from the current item.
        binding.imageViewBlackList.setImageResource(
            if (it.isAdd) {
                setBlockSeller()
                R.drawable.blacklist_icon
            } else {
                // Restoring the buttons needs the loaded item; if none is loaded yet, only the
                // icon changes.
                shopItemDetailViewModel.entityShopItemDetail.value?.let { entityShopItemDetail ->
                    setBidingButtons(entityShopItemDetail)
                } ?: Timber.w("entityShopItemDetail is null.")

                R.drawable.blacklist_default
            }
        )
    }

    private val addSellerFavoritesStateObserver = Observer<ShopItemDetailViewModel.AddSellerFavoritesState> {
        if (it.isSuccess) {
            Snackbar.make(binding.viewRoot, getString(R.string.shopping_product_detail_seller_has_favorite), Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    private val addSellerBlackListStateObserver = Observer<ShopItemDetailViewModel.AddSellerBlackListState> {
        if (it.isSuccess) {
            Snackbar.make(binding.viewRoot, getString(R.string.shopping_product_detail_seller_has_black_list), Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    /**
     * Turns the shipping state into a one-line fee description, which may be plain text or
     * HTML-styled text, and shows the row only when that text is non-empty; any formatting
     * exception is logged and leaves the row as it was.
     */
    private val shippingStateObserver = Observer<ShopItemDetailViewModel.ShippingState> { shippingState ->
        try {
            binding.textViewShippingFeeInstruction.underLineText()

            // The when covers each shipping type listed below, so text is always assigned before
            // the visibility check.
            val text = when (shippingState.productShippingType) {
                ProductShippingType.PUBLIC_VERSION -> getString(R.string.shop_item_detail_shipping_shipping_fee_public_version)
                ProductShippingType.IS_FREE_SHIPPING_ON_SELLER_PAY -> {
                    HtmlCompat.fromHtml(getString(R.string.shop_item_detail_shipping_shipping_fee_is_free_shipping_on_seller_pay_by_color), HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                ProductShippingType.HAVE_SHIPPING_AND_IS_FEE -> {
                    // The method name fills the colored template; a missing method item falls back
                    // to the empty string resource.
                    val shippingMethod = String.format(
                        getString(R.string.shop_item_detail_shipping_shipping_fee_is_free_shipping_by_color),
                        shippingState.methodItem?.name ?: getString(R.string.empty)
                    )
                    HtmlCompat.fromHtml(shippingMethod, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                ProductShippingType.HAVE_SHIPPING_AND_IS_NOT_FEE -> {
                    // With a method item, the template gets the warehouse label, the price
                    // formatted for the item's currency locale and the method name; without one,
                    // the unknown-fee text is used instead.
                    shippingState.methodItem?.let {
                        HtmlCompat.fromHtml(
                            String.format(
                                getString(R.string.shop_item_detail_shipping_shipping_fee_not_free_shipping),
                                getString(R.string.shop_item_detail_warehouse_in_kanagawa),
                                it.price.numberFormat(it.currencyType?.locale),
                                it.name
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } ?: run {
                        String.format(getString(R.string.shop_item_detail_shipping_shipping_fee_unknown), getString(R.string.empty))
                    }
                }
                ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE -> {
                    String.format(
                        getString(R.string.shop_item_detail_shipping_shipping_fee_unknown),
                        shippingState.methodItem?.name ?: getString(R.string.empty)
                    )
                }
            }

            // The value text is written only when shown, so a hidden row keeps its previous text.
            binding.viewShippingFeeInstruction.visibility = if (text.isNotEmpty()) {
                binding.textViewShippingFeeInstructionValue.text = text
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Rebuilds the screen from one loaded item and wires every click that needs its data; it runs
     * on each item emission, so listeners are replaced rather than added. Purchase controls are
     * set first and may be changed again later by the block-list observer.
     */
    private fun setViews(entityShopItemDetail: EntityShopItemDetail) {

        // Attached here instead of in onCreate so the shared listener can only run once an item
        // exists.
        binding.viewFavorite.setOnClickListener(onClickListener)
        binding.viewBlackList.setOnClickListener(onClickListener)
        binding.textViewShippingFeeInstruction.setOnClickListener(onClickListener)

        binding.toolbarTitle.text = entityShopItemDetail.item.title
        // Clears any earlier no-data or error state left by a previous emission.
        binding.viewNoData.root.visibility = View.GONE
        binding.viewError.root.visibility = View.GONE
        binding.ivShare.visibility = View.VISIBLE

        //PurchaseTypeView有關邏輯
        setPurchaseTypeView(entityShopItemDetail)

        // Builds a plain-text share intent from the item title and share link and opens the system
        // chooser.
        binding.ivShare.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                putExtra(Intent.EXTRA_TEXT, entityShopItemDetail.item.title + "\n" + String.format(getString(R.string.shopitem_shared_url), entityShopItemDetail.item.auctionID, entityShopItemDetail.item.auctionID))
                putExtra(Intent.EXTRA_TEXT, entityShopItemDetail.item.title + "\n" + entityShopItemDetail.item.shareItemUrl)
            }
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_to))
            this.startActivity(shareIntent)
        }

        // Top tips go into their own list inside viewTips; the close icon wired near the end of
        // this method hides that panel.
        val toptips = entityShopItemDetail.item.toptips

        //tips
        //toptip
        binding.viewTips.visibility = if (toptips.isNotEmpty()) {
            binding.recyclerViewTip.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = ProductTipRecyclerViewAdapter(toptips)
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        //圖示
        val imagePagerAdapter = ImageViewPagerAdapter(this@ActivityShopItemDetail, entityShopItemDetail.item.img, entityShopItemDetail.item.img_desc, entityShopItemDetail.item.title)
        binding.vpImg.adapter = imagePagerAdapter
        if (entityShopItemDetail.item.img.isNotEmpty()) {
            binding.rlEmptyPhotoLayout.visibility = View.GONE

            // The page counter starts at 1 of the adapter count, and the first description is
            // shown only when non-empty.
            binding.tvImgIndex.text = String.format(getString(R.string.category_amount_and_position), "1", imagePagerAdapter.count)
            if (entityShopItemDetail.item.img_desc[0].isEmpty()) {
                binding.tvImgDesc.visibility = View.GONE
            } else {
                binding.tvImgDesc.visibility = View.VISIBLE
                binding.tvImgDesc.text = entityShopItemDetail.item.img_desc[0]
            }

            binding.vpImg.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Positions are zero-based, so page 0 shows "1", and the description shown is the
                // one at the same index.
                override fun onPageSelected(position: Int) {
                    binding.tvImgIndex.text = String.format(getString(R.string.category_amount_and_position), position + 1, imagePagerAdapter.count)
                    if (entityShopItemDetail.item.img_desc[position].isEmpty()) {
                        binding.tvImgDesc.visibility = View.GONE
                    } else {
                        binding.tvImgDesc.visibility = View.VISIBLE
                        binding.tvImgDesc.text = entityShopItemDetail.item.img_desc[position]
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        } else {
            // With no images the placeholder layout replaces the pager.
            binding.rlEmptyPhotoLayout.visibility = View.VISIBLE
        }

        //平台
        binding.tvPlatform.platformTag(shopItemDetailViewModel.platformType)

        binding.tvAuctionID.text = String.format(getString(R.string.shopitem_id), entityShopItemDetail.item.auctionID)

        binding.tvTitle.text = entityShopItemDetail.item.title
        // A long press copies the title; returning true consumes the press.
        binding.tvTitle.setOnLongClickListener {
            ToolsUtil.copyText(binding.tvTitle, this, R.string.common_str_copy_item_title) //複製商標
            true
        }
        // Icons are added after the title text just set, so this call must follow the title
        // assignment.
        binding.tvTitle.putIconAfterTitle(entityShopItemDetail.iconUrls)

        //起標價&直接得標
        if (entityShopItemDetail.item.isStore && entityShopItemDetail.reservedNotMet) {
            val title = "(" + getString(R.string.untax) + "、" + getString(R.string.reservednotmet) + ")"
            binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + title
            binding.tvBidorbuyTitle.text = getString(R.string.bidorbuy2) + getString(R.string.untax)
        } else if (entityShopItemDetail.item.isStore) {
            val title = "(" + getString(R.string.untax) + ")"
            binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + title
            binding.tvBidorbuyTitle.text = getString(R.string.bidorbuy2) + title
        } else if (entityShopItemDetail.reservedNotMet) {
            val title = "(" + getString(R.string.reservednotmet) + ")"
            binding.tvCurrentBidTitle.text = getString(R.string.current_bid) + title
        }

        //當前金額
        binding.viewBid.visibility = if (entityShopItemDetail.enableToBid) {
            binding.tvCurrentPrice.text = String.format(getString(R.string.value_mybiding_yen), entityShopItemDetail.item.currentPrice.numberFormat())
            binding.tvCurrentPriceLocal.text = String.format(getString(R.string.value_mybiding_ntd), entityShopItemDetail.item.currentPriceLocal.numberFormat())

            View.VISIBLE
        } else {
            View.GONE
        }

        //當前金額含稅
        binding.viewBidTaxIncluded.visibility = if (entityShopItemDetail.item.isStore && entityShopItemDetail.item.taxInPrice.isNotEmpty()) {
            // The tax-inclusive local price is computed here from the taxed price and the item's
            // exchange rate, both parsed from strings, then formatted like the other prices.
            val taxInPriceLocal = entityShopItemDetail.item.taxInPrice.toDouble().calculatePriceByExchangeRate(entityShopItemDetail.item.exrate.toDouble()).toString()
            binding.textViewBidTaxIncluded.text = String.format(
                getString(R.string.value_bidorbuy),
                entityShopItemDetail.item.taxInPrice.numberFormat(),
                taxInPriceLocal.numberFormat()
            )

            // Copies the bid row's visibility, so the tax row can never show while the current
            // price row is hidden.
            binding.viewBid.visibility
        } else {
            View.GONE
        }

        //直接得標金額
        binding.viewBidorBuy.visibility = if (entityShopItemDetail.enableToPurchase) {
            binding.tvBidorbuy.text = String.format(
                getString(R.string.value_bidorbuy),
                entityShopItemDetail.item.bidorbuy.numberFormat(),
                entityShopItemDetail.item.bidorbuyLocal.numberFormat()
            )

            binding.textViewShippingCalculatorByDirectBuy.visibility = View.VISIBLE
            View.VISIBLE
        } else {
            binding.textViewShippingCalculatorByDirectBuy.visibility = View.GONE
            View.GONE
        }

        //直接得標金額含稅
        binding.viewBidorBuyTaxIncluded.visibility = if (entityShopItemDetail.item.isStore && entityShopItemDetail.enableToPurchase && entityShopItemDetail.item.taxInBidorBuy.isNotEmpty()) {
            val taxInBidorBuyLocal = entityShopItemDetail.item.taxInBidorBuy.toDouble().calculatePriceByExchangeRate(entityShopItemDetail.item.exrate.toDouble()).toString()
            binding.textViewBidorbuyTaxIncluded.text = String.format(
                getString(R.string.value_bidorbuy),
                entityShopItemDetail.item.taxInBidorBuy.numberFormat(),
                taxInBidorBuyLocal.numberFormat()
            )

            binding.viewBidorBuy.visibility
        } else {
            View.GONE
        }

        //運費計算
        binding.textViewShippingCalculatorByBid.shippingCalculator(this, entityShopItemDetail.item.currentPrice)
        binding.textViewShippingCalculatorByDirectBuy.shippingCalculator(this, entityShopItemDetail.item.bidorbuy)

        //剩餘時間
        startRemainTimeTask(entityShopItemDetail.item.endTimeLocal, entityShopItemDetail.item.isAutomaticExtension)

        //result
        if (entityShopItemDetail.bidstatustext != "") {
            binding.llBidstatustextLayout.visibility = View.VISIBLE
            binding.vLine2.visibility = View.VISIBLE
            binding.tvBidstatustext.text = entityShopItemDetail.bidstatustext
            binding.tvBidText.text = entityShopItemDetail.bidstatustext
        }

        //出價次數
        binding.tvBids.text = entityShopItemDetail.item.bids

        //商品狀態
        binding.tvItemStatus.text = when (entityShopItemDetail.item.itemStatus.itemstatus) {
            "item_status_noobvold" -> getString(R.string.item_status_noobvold)
            "item_status_littleold" -> getString(R.string.item_status_littleold)
            "item_status_default" -> getString(R.string.item_status_default)
            "item_status_nearnew" -> getString(R.string.item_status_nearnew)
            "item_status_obvold" -> getString(R.string.item_status_obvold)
            "item_status_notgood" -> getString(R.string.item_status_notgood)
            "new" -> getString(R.string.item_status_new)
            "used" -> getString(R.string.item_status_used)
            "other" -> getString(R.string.item_status_other)
            "seller_not_fill" -> getString(R.string.item_status_seller_not_fill)
            else -> getString(R.string.item_status_other)
        }

        //剩餘數量
        binding.tvQuantity.text = entityShopItemDetail.item.quantity

        //所在地
        binding.tvLocation.text = entityShopItemDetail.item.location

        //起標時間
        binding.tvStartTime.text = if (entityShopItemDetail.item.startTime.isEmpty()) {
            ""
        } else {
            String.format(resources.getString(R.string.value_datetime2), ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(entityShopItemDetail.item.startTime))
        }

        //結標時間
        binding.tvEndTimeLocal.text = if (entityShopItemDetail.item.endTimeLocal.isEmpty()) {
            ""
        } else {
            String.format(resources.getString(R.string.value_datetime2), ToolsUtil.formatUtcDatetimeToHumanReadableTimeString(entityShopItemDetail.item.endTimeLocal))
        }

        //可否退貨
        binding.tvItemReturnable.text = if (entityShopItemDetail.item.itemReturnable.allowed) {
            getString(R.string.ok)
        } else {
            getString(R.string.no)
        }

        //得標者
        if (entityShopItemDetail.item.highestBidderId.isEmpty()) {
            binding.tvHighestBidders.text = getString(R.string.empty)
        } else {
            binding.tvHighestBidders.text = String.format(getString(R.string.topbidder_value), entityShopItemDetail.item.highestBidderId.first(), entityShopItemDetail.item.highestBidderRating.first())
        }

        //起標價格
        binding.tvInitprice.text = String.format(getString(R.string.init_price_format), entityShopItemDetail.item.initprice)

        //是否自動延長
        binding.tvAutoExtension.text = if (entityShopItemDetail.item.isAutomaticExtension == "1") {
            getString(R.string.ok)
        } else {
            getString(R.string.no)
        }

        //商品編號
        binding.tvAuctionId.text = shopItemDetailViewModel.itemId

        //是否提前結標
        binding.tvEarlyClosing.text = if (entityShopItemDetail.item.isEarlyClosing == "1") {
            getString(R.string.ok)
        } else {
            getString(R.string.no)
        }

        //原始商品頁面
        binding.btnOriginalPage.setOnClickListener {
            WebActivity.startIntent(this, getString(R.string.original_page), entityShopItemDetail.item.auctionItemUrl)
        }

        //問大家
        binding.btnItemInfo.setOnClickListener {
            // Asking a question needs login plus both phone and identity verification; if either
            // is missing, the verification dialog is shown with both flags so it can say which
            // step remains.
            checkLogin {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    val intent = Intent(this, AuctionShopQuestionActivity::class.java)
                    intent.putExtra("EXTRA_ITEM_ID", shopItemDetailViewModel.itemId)
                    intent.putExtra("EXTRA_PLATFORM_ID", shopItemDetailViewModel.platformType.id)
                    intent.putExtra("EXTRA_IS_EXPIRE", mIsExpire)
                    startActivity(intent)
                } else {
                    EzwayVerifyActivity.showAuthDialog(
                        it.context,
                        MemberInfo.member_mphoneisauth,
                        MemberInfo.member_ezway
                    )
                }
            }
        }

        //商品議價
        binding.buttonBargaining.also { buttonBargaining ->
            try {
                // Bargaining is offered only before the first bid: bids "0" shows it, "3" hides
                // it, and a value that does not parse as an integer hides it through the catch.
                buttonBargaining.visibility = if (entityShopItemDetail.item.bids.toInt() <= 0) View.VISIBLE else View.GONE
            } catch (ex: Exception) {
                Timber.e(ex)
                buttonBargaining.visibility = View.GONE
            }

            buttonBargaining.setOnClickListener {
                checkLogin {
                    if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                        val intent = Intent(this, AuctionBargainingActivity::class.java)
                        intent.putExtra("EXTRA_AUCORDER_ID", shopItemDetailViewModel.itemId)
                        intent.putExtra("EXTRA_PLATFORM_ID", shopItemDetailViewModel.platformType.id)
                        startActivity(intent)
                    } else {
                        EzwayVerifyActivity.showAuthDialog(
                            it.context,
                            MemberInfo.member_mphoneisauth,
                            MemberInfo.member_ezway
                        )
                    }
                }
            }
        }

        //賣家名稱
        binding.tvSellerName.text = entityShopItemDetail.item.seller.id
        // The seller name and the store button below open the same seller item list with the same
        // platform and seller id.
        binding.tvSellerName.setOnClickListener {
            val intent = Intent(this, ItemsBySellerActivity::class.java)
            intent.putExtra("EXTRA_PLATFORM_ID", entityShopItemDetail.platformId)
            intent.putExtra("EXTRA_SELLER_ID", entityShopItemDetail.item.seller.id)
            startActivity(intent)
        }

        //原賣家評價
        binding.tvRatingPerent.text = entityShopItemDetail.item.seller_ratintg + "%"
        binding.tvRatingPerent.setOnClickListener {
            WebActivity.startIntent(this, getString(R.string.seller_rating2), AppConfigInfo.seller_rating_url + entityShopItemDetail.item.seller.id)
        }

        //原賣家好評
        binding.tvRatingGood.text = entityShopItemDetail.item.seller.rating.totalGoodRating
        binding.tvRatingGood.setOnClickListener {
            WebActivity.startIntent(this, getString(R.string.seller_goodrating), AppConfigInfo.seller_good_rating_url + entityShopItemDetail.item.seller.id)
        }

        //原賣家申訴
        binding.tvRatingBad.text = entityShopItemDetail.item.seller.rating.totalBadRating
        binding.tvRatingBad.setOnClickListener {
            WebActivity.startIntent(this, getString(R.string.seller_badrating), AppConfigInfo.seller_bad_rating_url + entityShopItemDetail.item.seller.id)
        }

        //tips
        if (entityShopItemDetail.item.tips.size > 0) {
            binding.rlTipsLayout.visibility = View.VISIBLE
            // Joins all tips into one text block, each followed by a newline.
            var buffer = StringBuffer("")
            for (i in 0 until entityShopItemDetail.item.tips.size) {
                buffer.append("${entityShopItemDetail.item.tips[i]}\n")
                if (i == entityShopItemDetail.item.tips.size - 1) {
                    break
                }
            }
            binding.tvTips.text = buffer.toString()
        } else {
            binding.rlTipsLayout.visibility = View.GONE
        }

        //問答數量
        binding.showitemQandaText.text = String.format(getString(R.string.shopitem_qanda), entityShopItemDetail.item.answeredQAndANum)
        //reset web
        val webLogSettings = binding.webShopitem.settings
        // The description and Q&A pages load in this web view with JavaScript and DOM storage on,
        // mixed content allowed, and pages fitted to the screen width.
        webLogSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webLogSettings.javaScriptEnabled = true
        // 設定可看縮放
        webLogSettings.useWideViewPort = true
        // 設定可看縮放
        webLogSettings.loadWithOverviewMode = true
        webLogSettings.domStorageEnabled = true
        // The default font size comes from a dimension resource converted to whole pixels.
        webLogSettings.defaultFontSize = resources.getDimension(R.dimen.webview_text_size).toInt()

        //切換商品資訊頁面
        binding.rlShopitemInfoLayout.setOnClickListener {
            binding.showitemInfoText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.showitemQandaText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_9a9a9a))
            binding.showitemInfoTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.showitemQandaTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_ffffff))

            mCurrentShopitem = 1
            binding.webShopitem.visibility = View.VISIBLE
            binding.webShopitem.loadUrl(entityShopItemDetail.item.mobileDescriptionUrl)
            binding.tvNoQnA.visibility = View.GONE
        }

        //切換問答頁面
        binding.rlShopitemQandALayout.setOnClickListener {
            binding.showitemInfoText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_9a9a9a))
            binding.showitemQandaText.setTextColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))
            binding.showitemInfoTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.color_ffffff))
            binding.showitemQandaTag.setBackgroundColor(ContextCompat.getColor(this@ActivityShopItemDetail, R.color.colorAccent))

            mCurrentShopitem = 0
            if (entityShopItemDetail.item.answeredQAndANum != "0") {
                binding.webShopitem.visibility = View.VISIBLE
                binding.webShopitem.loadUrl(AppConfigInfo.auction_qanda_url + entityShopItemDetail.item.auctionID)
                binding.tvNoQnA.visibility = View.GONE
            } else {
                binding.webShopitem.visibility = View.GONE
                binding.tvNoQnA.visibility = View.VISIBLE
            }
        }

        //模擬切換頁面
        binding.rlShopitemInfoLayout.callOnClick()

        // Related items are requested only for items not opened from the related list and without
        // a bid status; the request goes out even if a later check hides the section.
        if (!shopItemDetailViewModel.isFormRelated && entityShopItemDetail.bidstatustext.isEmpty()) {
            binding.llShopItemRelatedLayout.visibility = View.VISIBLE
            shopItemDetailViewModel.getShopItemRelated(entityShopItemDetail.item.categoryID)
        }

        binding.tvIsStore.visibility = if (entityShopItemDetail.item.isStore) View.VISIBLE else View.GONE

        // Coming from the seller's shop hides the store button and its divider, since that list is
        // already on the back stack's path.
        if (shopItemDetailViewModel.isFromSellerShop) {
            binding.btnStore.visibility = View.GONE
            binding.vLine.visibility = View.GONE
        } else {
            binding.btnStore.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
        }

        binding.btnStore.setOnClickListener {
            val intent = Intent(this, ItemsBySellerActivity::class.java)
            intent.putExtra("EXTRA_PLATFORM_ID", entityShopItemDetail.platformId)
            intent.putExtra("EXTRA_SELLER_ID", entityShopItemDetail.item.seller.id)
            startActivity(intent)
        }

        // The button stays disabled until a successful response re-enables it; the local flag
        // flips as soon as the request is sent, so the next tap sends the opposite call.
        binding.btnFavorite.setOnClickListener {
            checkLogin {
                binding.btnFavorite.isEnabled = false
                if (isFavorite) {
                    deleteWishList(entityShopItemDetail.item.auctionID)
                } else {
                    addWishList(entityShopItemDetail.item.auctionID)
                }

                isFavorite = !isFavorite
            }
        }

        // Buy-now and bid open the same bidding screen with request code 200, differing only in
        // the second argument; onActivityResult then closes this screen when the child returns
        // data.
        binding.btnBuyNow.setOnClickListener {
            checkLogin {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    ActivityBidingStarter.startForResult(
                        this,
                        true,
                        entityShopItemDetail.item.isStore,
                        entityShopItemDetail.purchaseType,
                        shopItemDetailViewModel.itemId,
                        entityShopItemDetail.item.bidorbuy,
                        entityShopItemDetail.item.bids,
                        entityShopItemDetail.item.mintobid,
                        entityShopItemDetail.item.bidorbuyLocal,
                        entityShopItemDetail.item.currentPrice,
                        entityShopItemDetail.item.currentPriceLocal,
                        entityShopItemDetail.item.quantity,
                        binding.tvEndDate.text.toString() + " " + binding.tvEndTime.text.toString(),
                        entityShopItemDetail.item.title,
                        entityShopItemDetail.item.img.firstOrNull() ?: "",
                        shopItemDetailViewModel.platformType.id,
                        entityShopItemDetail.bidtype,
                        entityShopItemDetail.bidstatus,
                        entityShopItemDetail.item.exrate,
                        entityShopItemDetail.item.taxRate,
                        entityShopItemDetail.item.taxInBidorBuy,
                        200
                    )
                } else {
                    EzwayVerifyActivity.showAuthDialog(
                        it.context,
                        MemberInfo.member_mphoneisauth,
                        MemberInfo.member_ezway
                    )
                }
            }
        }

        binding.btnBid.setOnClickListener {
            checkLogin {
                if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                    ActivityBidingStarter.startForResult(
                        this@ActivityShopItemDetail,
                        false,
                        entityShopItemDetail.item.isStore,
                        entityShopItemDetail.purchaseType,
                        shopItemDetailViewModel.itemId,
                        entityShopItemDetail.item.bidorbuy,
                        entityShopItemDetail.item.bids,
                        entityShopItemDetail.item.mintobid,
                        entityShopItemDetail.item.bidorbuyLocal,
                        entityShopItemDetail.item.currentPrice,
                        entityShopItemDetail.item.currentPriceLocal,
                        entityShopItemDetail.item.quantity,
                        binding.tvEndDate.text.toString() + " " + binding.tvEndTime.text.toString(),
                        entityShopItemDetail.item.title,
                        entityShopItemDetail.item.img.firstOrNull() ?: "",
                        shopItemDetailViewModel.platformType.id,
                        entityShopItemDetail.bidtype,
                        entityShopItemDetail.bidstatus,
                        entityShopItemDetail.item.exrate,
                        entityShopItemDetail.item.taxRate,
                        entityShopItemDetail.item.taxInBidorBuy,
                        200
                    )
                } else {
                    EzwayVerifyActivity.showAuthDialog(
                        it.context,
                        MemberInfo.member_mphoneisauth,
                        MemberInfo.member_ezway
                    )
                }
            }
        }

        // The translate page follows the selected tab: the description translation for 1 and the
        // Q&A translation for 0.
        binding.btnTranslate.setOnClickListener {
            when (mCurrentShopitem) {
                1 -> {
                    WebActivity.startIntent(this, getString(R.string.translate), AppConfigInfo.translate_url + entityShopItemDetail.item.auctionID)
                }

                0 -> {
                    WebActivity.startIntent(this, getString(R.string.translate), AppConfigInfo.translate_url_qna + entityShopItemDetail.item.auctionID)
                }

                else -> {}
            }
        }

        // Without actions and without a bid status, the related list, bottom action bar, its
        // shadow and the share icon are all hidden.
        if (!shopItemDetailViewModel.isShowActions && entityShopItemDetail.bidstatustext.isEmpty()) {
            binding.llShopItemRelatedLayout.visibility = View.GONE
            binding.ivShadow.visibility = View.GONE
            binding.llActionLayout.visibility = View.GONE
            binding.ivShare.visibility = View.GONE
        }

        // Applied after the related request was made, so items from a seller's shop never show the
        // related section.
        if (shopItemDetailViewModel.isFromSellerShop) {
            binding.llShopItemRelatedLayout.visibility = View.GONE
        }

        // Seeds the wish-list flag and star icon from the item before the user can tap the
        // favorite button.
        checkFavoriteStatus(entityShopItemDetail)

        binding.imageViewTipClose.setOnClickListener {
            binding.viewTips.visibility = View.GONE
        }

        // The content is shown only after every view above has been filled.
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Underlines the text and makes it open the shipping calculator with the screen's platform
     * type and the given price string.
     */
    private fun TextView.shippingCalculator(activity: Activity, calculateValue: String) {
        underLineText()
        setOnClickListener {
            val intent = Intent(activity, ShippingCalculatorActivity::class.java)
            intent.putExtra("EXTRA_PLATFORM_TYPE", shopItemDetailViewModel.platformType)
            intent.putExtra("EXTRA_PRODUCT_PRICE", calculateValue)
            activity.startActivity(intent)
        }
    }

    /**
     * 設定商品有關按鈕
     */
    private fun setPurchaseTypeView(entityShopItemDetail: EntityShopItemDetail) {

        // reset views
        binding.viewNormalPurchase.visibility = View.GONE
        binding.viewShoppingPurchase.visibility = View.GONE
        binding.ivShadow.visibility = View.VISIBLE
        binding.llActionLayout.visibility = View.VISIBLE

        if (entityShopItemDetail.enableToBid) { // 可競標的商品，不論商品類型皆需顯示競標按鈕
            setBidingButtons(entityShopItemDetail)
        } else {
            when (val purchaseType = entityShopItemDetail.purchaseType) {
                PurchaseType.NORMAL -> setBidingButtons(entityShopItemDetail)
                PurchaseType.SHOPPING -> setPurchaseByShopping(entityShopItemDetail)
                else -> Timber.w("Not define action. purchaseType: $purchaseType")
            }
        }
    }

    /**
     * 購物類型商品的購買按鈕
     */
    private fun setPurchaseByShopping(entityShopItemDetail: EntityShopItemDetail) {
        // Shopping items use their own purchase button, which starts the bidding screen as a
        // purchase with request code 1001, so onActivityResult closes this screen on any result.
        binding.viewShoppingPurchase.visibility = View.VISIBLE

        binding.buttonShoppingPurchase.setOnClickListener {
            ActivityBidingStarter.startForResult(
                this@ActivityShopItemDetail,
                true,
                entityShopItemDetail.item.isStore,
                entityShopItemDetail.purchaseType,
                shopItemDetailViewModel.itemId,
                entityShopItemDetail.item.bidorbuy,
                entityShopItemDetail.item.bids,
                entityShopItemDetail.item.mintobid,
                entityShopItemDetail.item.bidorbuyLocal,
                entityShopItemDetail.item.currentPrice,
                entityShopItemDetail.item.currentPriceLocal,
                entityShopItemDetail.item.quantity,
                binding.tvEndDate.text.toString() + " " + binding.tvEndTime.text.toString(),
                entityShopItemDetail.item.title,
                entityShopItemDetail.item.img.firstOrNull() ?: "",
                shopItemDetailViewModel.platformType.id,
                entityShopItemDetail.bidtype,
                entityShopItemDetail.bidstatus,
                entityShopItemDetail.item.exrate,
                entityShopItemDetail.item.taxRate,
                entityShopItemDetail.item.taxInBidorBuy,
                1001
            )
        }

        // Runs last so detections or a system block can still replace the purchase button.
        setUnableOrder(entityShopItemDetail)
    }

    /**
     * 競標
     */
    private fun setBidingButtons(entity: EntityShopItemDetail) {
        // Bid and buy-now buttons follow the item's flags, and their backgrounds depend on whether
        // both are visible: both gives left and right halves, one gives a single full-width style.
        binding.viewNormalPurchase.visibility = View.VISIBLE

        binding.btnBid.visibility = if (entity.enableToBid) View.VISIBLE else View.GONE
        binding.btnBuyNow.visibility = if (entity.enableToPurchase) View.VISIBLE else View.GONE

        val isShowBothBtn = if (binding.btnBid.visibility == View.VISIBLE) {
            binding.btnBuyNow.visibility == View.VISIBLE
        } else {
            false
        }
        Timber.d("isShowBothBtn: $isShowBothBtn")

        if (isShowBothBtn) {
            binding.btnBid.setBackgroundResource(R.drawable.bg_action_left)
            binding.btnBuyNow.setBackgroundResource(R.drawable.bg_action_right_buy_now)
        } else {
            binding.btnBid.setBackgroundResource(R.drawable.bg_action_single_bid)
            binding.btnBuyNow.setBackgroundResource(R.drawable.bg_action_single_buy_now)
        }

        // 商品已結標
        if (ToolsUtil.getRemainMillis(entity.item.endTimeLocal) < REMAIN_TIME_MILLIS) {
            binding.btnBid.isEnabled = false
            binding.btnBid.setBackgroundResource(R.drawable.bg_action_unable)
            binding.btnBuyNow.visibility = View.GONE
        }

        // For these three status codes the normal buttons are replaced by the blocked-purchase
        // button labelled with the buy text and with no click action.
        if (setOf("21", "22", "29").contains(entity.bidstatus)) {
            setUnableBuyUi(true, getString(R.string.buy))
        }

        // Runs after the status check above, so its outcome decides the final state of the
        // blocked-purchase button.
        setUnableOrder(entity)
    }

    /**
     * 商品是否有違規資訊確認
     */
    private fun setUnableOrder(entityShopItemDetail: EntityShopItemDetail) {
        // Checks in priority order: content detections first, then a system-level seller block,
        // and otherwise clears the warning panel and the blocked-purchase button.
        val detections = entityShopItemDetail.detections

        when {
            detections.isNotEmpty() -> {
                // Only the first detection is shown; cigarette and wine get their own messages and
                // any other value gets the generic one.
                val detail = detections.firstOrNull()?.let {
                    when (it) {
                        "cigarette" -> getString(R.string.unable_cigarette)
                        "wine" -> getString(R.string.unable_wine)
                        else -> getString(R.string.unable_other)
                    }
                } ?: getString(R.string.unable_other)

                binding.viewDetection.visibility = View.VISIBLE
                binding.recyclerViewTipDetection.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = ProductTipRecyclerViewAdapter(listOf(detail))
                }

                // The blocked button opens the help center with the GOTOPAGE extra shown here.
                setUnableBuyUi(true, getString(R.string.unable_buy)) {
                    val bundle = Bundle().apply {
                        putInt("GOTOPAGE", 100)
                    }
                    ToolsUtil.changeActivity(this, ActivityHelpingCenter::class.java, bundle)
                }
            }
            entityShopItemDetail.isBlackSellerBySystem -> {
                binding.recyclerViewTipDetection.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = ProductTipRecyclerViewAdapter(listOf(getString(R.string.black_seller_by_tip)))
                }

                binding.viewDetection.visibility = View.VISIBLE

                setUnableBuyUi(true, getString(R.string.black_seller)) {
                    val bundle = Bundle().apply {
                        putInt("GOTOPAGE", 100)
                    }
                    ToolsUtil.changeActivity(this, ActivityHelpingCenter::class.java, bundle)
                }
            }
            else -> {
                // Hides the blocked button but does not re-show the purchase containers; the
                // caller has already made the correct one visible.
                binding.viewDetection.visibility = View.GONE
                setUnableBuyUi(false)
            }
        }
    }

    private fun setRelatedViews(entity: EntityShopItemRelated) {
        // Shows related items in a two-column grid; nested scrolling is off so the list scrolls
        // with the outer scroll view.
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.rvList.apply {
            removeItemDecoration(mGridSpacingItemDecoration)
            addItemDecoration(mGridSpacingItemDecoration)
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            val mAdapter: ShopItemRelatedRecyclerViewAdapter = ShopItemRelatedRecyclerViewAdapter(this@ActivityShopItemDetail, entity.list, shopItemDetailViewModel.platformType.id)
            setNestedScrollingEnabled(false)
            adapter = mAdapter
        }
    }

    /**
     * 每秒更新剩餘時間
     */
    private fun startRemainTimeTask(endtime: String, isAutomaticExtension: String) {
        try {
            mRemainTimeTask = RemainTimeTask()
            mRemainTimeTask.init(
                this,
                binding.tvEndDate,
                binding.tvEndTime,
                binding.tvIsAutomaticExtension,
                endtime,
                isAutomaticExtension,
                binding.tvLose
            )
            mRemainTimer.schedule(mRemainTimeTask, 0, 1000)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * 加入Favorite
     */
    fun addWishList(pid: String) {
        shopItemDetailViewModel.serverApiRepository.addWishList(AuthInfo.id, pid, PlatformType.YAHOO_AUCTION_JP) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    Timber.d("result: $result")
                    setWishList(true, pid)
                    Snackbar.make(binding.viewRoot, getString(R.string.wishitem_collect_success), Snackbar.LENGTH_SHORT).showDefault()
                    binding.btnFavorite.isEnabled = true
                    binding.ivStar.setImageResource(R.drawable.star)
                }

                // A refusal by the server shows the server's message under the failure title.
                override fun onFailed(message: String, statusCode: StatusCode) {
                    AlertDialog.Builder(this@ActivityShopItemDetail, R.style.DialogBaseStyle)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.str_ok), null)
                        .setTitle(getString(R.string.shopitem_favorite_fail))
                        .show()
                }

                /**
                 * Errors show the message in a dialog with no title.
                 */
                override fun onError(message: String) {
                    AlertDialog.Builder(this@ActivityShopItemDetail, R.style.DialogBaseStyle)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.str_ok), null)
                        .show()
                }
            }
        }
    }

    /**
     * 從Favorite刪除
     */
    fun deleteWishList(pid: String) {
        shopItemDetailViewModel.serverApiRepository.deleteWishList(AuthInfo.id, listOf(pid), listOf(PlatformType.YAHOO_AUCTION_JP)) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    Timber.d("result: $result")
                    setWishList(false, pid)
                    Snackbar.make(binding.viewRoot, getString(R.string.wishitem_collect_remove), Snackbar.LENGTH_SHORT).showDefault()
                    binding.btnFavorite.isEnabled = true
                    binding.ivStar.setImageResource(R.drawable.staruncheck)
                }
            }
        }
    }

    /**
     * Sets the activity result so the calling screen gets the item id and its new wish-list state;
     * each call replaces the previous result.
     */
    internal fun setWishList(isAdd: Boolean, itemId: String) {
        val intent = Intent().apply {
            putExtra(EXTRA_RESULT_ITEM_ID, itemId)
            putExtra(EXTRA_RESULT_FAVORITE_STATE, isAdd)
        }

        setResult(RESULT_OK, intent)
    }

    private fun checkFavoriteStatus(entityShopItemDetail: EntityShopItemDetail) {
        // Only a collected value of exactly 1 counts as a favorite.
        if (entityShopItemDetail.collected == 1) {
            isFavorite = true
            binding.ivStar.setImageResource(R.drawable.star)
        } else {
            isFavorite = false
            binding.ivStar.setImageResource(R.drawable.staruncheck)
        }
    }

    /**
     * Replaces the purchase controls with the blocked-seller button; tapping it while logged in
     * and still blocked opens the reminder dialog with the stored memo.
     */
    private fun setBlockSeller() {
        setUnableBuyUi(true, getString(R.string.seller_on_blocklist)) {

            checkLogin {
                shopItemDetailViewModel.getIsAddSellerBlackListData()?.let { isAddSellerBlackListData ->
                    if (isAddSellerBlackListData.isAdd) {
                        showRemindSellerBlackListDialog(isAddSellerBlackListData.item!!.memo)
                    }
                }
            }
        }
    }

    /**
     * With isShow true, both purchase containers are hidden and the blocked button shows the given
     * text and listener, where a null listener clears any earlier one. With isShow false only the
     * blocked button is hidden.
     */
    private fun setUnableBuyUi(isShow: Boolean, text: String = "", onClickListener: View.OnClickListener? = null) {
        if (isShow) {
            binding.viewShoppingPurchase.visibility = View.GONE
            binding.viewNormalPurchase.visibility = View.GONE
            binding.btnUnable.apply {
                visibility = View.VISIBLE
                setOnClickListener(onClickListener)
            }

            binding.tvUnableMsg.text = text
        } else {
            binding.btnUnable.visibility = View.GONE
        }
    }

    /**
     * Loads each icon on the IO dispatcher and appends it after the title, then sets the combined
     * text on the main thread. Each icon's ImageSpan covers the last character, which is a space,
     * and another space is then appended: "Lamp" with two icons becomes "Lamp", icon, icon,
     * trailing space. Icons that fail or load as null are skipped.
     */
    private fun TextView.putIconAfterTitle(iconUrls: List<String>) {
        CoroutineScope(Dispatchers.IO).launch {
            val finalSpan = SpannableStringBuilder()

            finalSpan.append("$text ")

            iconUrls.forEach {
                try {
                    val icon: Drawable? = ToolsUtil.loadIcon(it)
                    icon?.run {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)

                        finalSpan.setSpan(
                            ImageSpan(icon),
                            finalSpan.length - 1,
                            finalSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        finalSpan.append(" ")
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                }
            }

            withContext(Dispatchers.Main) {
                text = finalSpan
            }
        }
    }

    /**
     * Runs the action only for a logged-in user; otherwise it opens the login screen, and the
     * action is not repeated after login.
     */
    private fun checkLogin(function: () -> Unit) {
        if (AuthInfo.isLogin()) {
            function()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Asks for an optional reason before blocking the seller; send passes the trimmed memo to the
     * ViewModel and closes the dialog, and cancel just closes it.
     */
    private fun showSellerBlackListDialog() {
        val dialogContentView = View.inflate(this, R.layout.dialog_seller_by_black_list, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogContentView)
        val dialog = builder.create()

        dialogContentView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialogContentView.findViewById<Button>(R.id.buttonSend).setOnClickListener {
            val editTextMemo = dialogContentView.findViewById<EditText>(R.id.editTextMemo)

            editTextMemo.setInputFilter()
            shopItemDetailViewModel.setSellerByBlackList(editTextMemo.text.toString().trim())

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reminds the user why the seller was blocked, using a placeholder when the memo is empty;
     * continuing removes the seller from the block list, and cancel keeps the block.
     */
    private fun showRemindSellerBlackListDialog(memo: String) {
        val dialogContentView = View.inflate(this, R.layout.dialog_remind_seller_by_black_list, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogContentView)
        val dialog = builder.create()

        dialogContentView.findViewById<TextView>(R.id.textViewMemo).apply {
            text = HtmlCompat.fromHtml(
                String.format(
                    getString(R.string.remind_seller_by_black_list_reason),
                    memo.ifEmpty { getString(R.string.remind_seller_by_black_list_reason_empty) }
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        dialogContentView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialogContentView.findViewById<Button>(R.id.buttonContinueTrading).setOnClickListener {
            shopItemDetailViewModel.removeSellerByBlackList()
            dialog.dismiss()
        }

        dialog.show()
    }
}

/*
 * Shows one product from a third-party shopping platform and lets the member share it, open the
 * original page, translate it, manage the seller, add it to the cart or pay at once. onCreate
 * reads a PlatformType and an item id from the launch intent and passes them to
 * ShoppingProductDetailViewModel.init. After that the screen only reacts: LiveData observers
 * redraw it, and updateItemUi rebuilds every section whenever a new entity arrives. One shared
 * click listener handles every tappable view by comparing it with binding fields. Actions that
 * need a member go through checkLogin, and the cart and payment actions check the seller's
 * blacklist state first.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.data.source.remote.entity.ShoppingProductDetailEntity
import com.pelredor.tpe.databinding.ActivityShoppingProductDetailBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.convertShipCostWayString
import com.pelredor.tpe.extension.convertShipMethodString
import com.pelredor.tpe.extension.convertTipsString
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.platformTag
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.underLineText
import com.pelredor.tpe.ui.view.adapter.ImageViewPagerAdapter
import com.pelredor.tpe.ui.view.adapter.ProductTipRecyclerViewAdapter
import com.pelredor.tpe.ui.view.fragment.ChooseShopProductBottomSheetDialogFragment
import com.pelredor.tpe.ui.viewmodel.ShoppingProductDetailViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

/**
 * Needs both EXTRA_PLATFORM_TYPE, as a serializable PlatformType, and EXTRA_ITEM_ID, as a String.
 * If either is missing, onCreate inflates the layout but attaches no listeners or observers and
 * starts no load.
 */
class ShoppingProductDetailActivity : AppCompatActivity() {

    /**
     * Keys that onCreate and onNewIntent read the launch extras from. Other extras in this class
     * are sent to other screens under literal string keys instead.
     */
    companion object {

        // 三方平台類型
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"

        // 商品 id
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
    }

    /**
     * Assigned in onCreate before any listener or observer is registered. Every handler below
     * reads it, so using it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityShoppingProductDetailBinding

    /**
     * Resolved lazily through Koin and scoped to this activity. The click handlers read the loaded
     * entity, platformType and sellerId back from it instead of keeping their own copies.
     */
    private val shoppingProductDetailViewModel: ShoppingProductDetailViewModel by viewModel()
    /**
     * Injected lazily and used only in onResume to report the screen.
     */
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Shared by every clickable view on the screen. The when matches the clicked view by equality
     * against binding fields, and a view that is not listed does nothing. Most branches only act
     * when shippingProductDetailEntity already holds a value, so taps made before the first
     * successful load are ignored.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            // Sends the title and shareItemUrl, joined by a newline, as plain text through the
            // system chooser. It does not need a login.
            binding.imageViewShare -> {
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also {
                    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                        putExtra(Intent.EXTRA_TEXT, it.title + "\n" + it.shareItemUrl)
                    }
                    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)))
                }
            }

            binding.textViewShippingCalculator -> {
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { item ->
                    val intent = Intent(this, ShippingCalculatorActivity::class.java).apply {
                        putExtra("EXTRA_PLATFORM_TYPE", item.platformType)
                        putExtra("EXTRA_PRODUCT_PRICE", item.price)
                    }
                    startActivity(intent)
                }
            }

            binding.imageViewShopCart -> {
                // The cart can only be opened by a member. A guest is sent to login, and the tap
                // is not repeated afterwards.
                checkLogin {
                    val intent = Intent(this, ShopCartActivity::class.java)
                    startActivity(intent)
                }
            }

            binding.imageViewTopTipsCancel -> {
                // Hides the banner only until the next entity emission, because updateItemUi sets
                // viewTopTips visible again whenever topTips is non-empty.
                binding.viewTopTips.setVisibility(View.GONE)
            }

            binding.buttonOriginalPage -> {
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { item ->
                    WebActivity.startIntent(
                        this,
                        getString(R.string.shopping_product_detail_item_original_page),
                        item.auctionItemUrl
                    )
                }
            }

            binding.textViewSellerId -> {
                // Reads platformType.id and sellerId from the view model, not from the entity.
                // updateItemUi attaches this listener only when the entity has a seller.
                val intent = Intent(view.context, ItemsBySellerActivity::class.java).apply {
                    putExtra("EXTRA_PLATFORM_ID", shoppingProductDetailViewModel.platformType.id)
                    putExtra("EXTRA_SELLER_ID", shoppingProductDetailViewModel.sellerId)
                }
                startActivity(intent)
            }

            binding.viewFavorite -> {
                checkLogin {
                    // Each tap goes to the view model. The icon is redrawn by
                    // isAddSellerFavoritesDataObserver, and a success snackbar comes from
                    // addSellerFavoritesStateObserver.
                    shoppingProductDetailViewModel.setSellerByFavorites()
                }
            }

            binding.viewBlackList -> {
                checkLogin {
                    // 取得當前是否加入黑名單 and 備註
                    shoppingProductDetailViewModel.isAddSellerBlackListData()?.also { data ->
                        if (!data.isAdd) {
                            showSellerBlackListDialog()
                        } else {
                            shoppingProductDetailViewModel.removeSellerByBlackList()
                        }
                    }
                }
            }

            binding.buttonQna -> {
                checkLogin {
                    shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { entity ->
                        // 是否需要驗證手機和填寫 ezWay 表單驗證
                        if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                            val intent = Intent(this, PurchasingAgentQuestionActivity::class.java).apply {
                                putExtra("EXTRA_PLATFORM_TYPE", shoppingProductDetailViewModel.platformType)
                                putExtra("EXTRA_ITEM_URL", entity.auctionItemUrl)
                            }
                            startActivity(intent)
                        } else {
                            EzwayVerifyActivity.showAuthDialog(view.context, MemberInfo.member_mphoneisauth, MemberInfo.member_ezway)
                        }
                    }
                }
            }

            binding.viewRating -> {
                // Opens seller.itemListURL. Nothing happens if the entity or its seller is null.
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { detail ->
                    detail.seller?.also {
                        WebActivity.startIntent(
                            this,
                            getString(R.string.shopping_product_detail_item_original_page),
                            it.itemListURL
                        )
                    }
                }
            }

            binding.textViewTipsDescription -> {
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { item ->
                    WebActivity.startIntent(
                        this,
                        getString(R.string.shopping_product_detail_item_original_page),
                        item.auctionItemUrl
                    )
                }
            }

            binding.buttonTranslate -> {
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { detail ->
                    var translateUrl = AppConfigInfo.translateUrlByShopping
                    translateUrl = translateUrl.replace("\$itmeId", detail.auctionId)
                    translateUrl = translateUrl.replace("\$webId", detail.platformType?.webId.toString())
                    WebActivity.startIntent(
                        this,
                        getString(R.string.translate),
                        translateUrl
                    )
                }
            }

            binding.buttonAddShoppingCar -> {
                // The entity is checked before login, so on an unloaded screen this button does
                // not redirect to login. Every path ends in the product-choice sheet. For a
                // blacklisted seller the reminder dialog comes first. If the seller is not
                // blacklisted, or the blacklist data is null (the elvis branch), the sheet opens
                // directly.
                shoppingProductDetailViewModel.shippingProductDetailEntity.value?.also { item ->
                    checkLogin {
                        // 取得當前是否加入黑名單 and 備註
                        shoppingProductDetailViewModel.isAddSellerBlackListData()?.also { data ->
                            if (data.isAdd) {
                                // Assumes the blacklist data carries a non-null item whenever
                                // isAdd is true; otherwise the !! throws. Choosing to continue in
                                // the reminder removes the seller from the blacklist before the
                                // sheet opens.
                                showRemindSellerBlackListDialog(data.item!!.memo) {
                                    // The sheet gets the entity and onSelectClickListener and is
                                    // shown with no fragment tag.
                                    ChooseShopProductBottomSheetDialogFragment.newInstance(item, onSelectClickListener).show(supportFragmentManager, null)
                                }
                            } else {
                                ChooseShopProductBottomSheetDialogFragment.newInstance(item, onSelectClickListener).show(supportFragmentManager, null)
                            }
                        } ?: ChooseShopProductBottomSheetDialogFragment.newInstance(item, onSelectClickListener).show(supportFragmentManager, null)
                    }
                }
            }

            binding.buttonImmediatePayment -> {
                // Unlike the cart button, login is checked first here and the entity is not
                // checked, so the confirmation dialog can appear before anything has loaded.
                checkLogin {
                    // 取得當前是否加入黑名單 and 備註
                    shoppingProductDetailViewModel.isAddSellerBlackListData()?.also { data ->
                        if (data.isAdd) {
                            showRemindSellerBlackListDialog(data.item!!.memo) {
                                // 馬上付款
                                showImmediatePaymentDialog()
                            }
                        } else {
                            // 馬上付款
                            showImmediatePaymentDialog()
                        }
                    } ?: showImmediatePaymentDialog()
                }
            }
        }
    }

    /**
     * Receives the choice made in the product sheet. The add-to-cart result comes back through
     * isLoadingByAddItemInShopCart and isAddItemInShopCar.
     */
    private val onSelectClickListener = object : ChooseShopProductBottomSheetDialogFragment.OnClickListener {
        override fun onConfirm(quantity: Int, memo: String, productSpec: String) {
            Timber.d("quantity: $quantity, memo: $memo, productSpec: $productSpec")
            // 加入購物車
            shoppingProductDetailViewModel.addItemByShopCart(quantity, memo, productSpec)
        }

        // Cancelling the sheet leaves the cart and the screen unchanged.
        override fun onCancel() {}
    }

    /**
     * Only page selection matters here. It keeps the image counter in step with the page being
     * swiped to.
     */
    private val addOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            updateImageIndexUi(position)
        }
    }

    /**
     * Drives the same viewLoading overlay as isLoadingByAddItemInShopCartObserver.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A failed load replaces the screen with the error view and a retry button. A null message
     * falls back to the generic system-error text.
     */
    private val shippingProductFailedMessageObserver = Observer<String?> {
        setError(it ?: getString(R.string.common_system_err))
    }

    /**
     * Hides the error and no-data views first, so a successful retry clears an earlier error. A
     * null entity counts as "no data": the toolbar title switches to the no-data text and the
     * no-data view appears.
     */
    private val shippingProductDetailEntityObserver = Observer<ShoppingProductDetailEntity?> {
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = View.GONE

        if (it != null) {
            updateItemUi(it)
        } else {
            binding.toolbarTitle.text = getString(R.string.common_no_data2)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    /**
     * Only the heart icon changes. Whether the seller is a favorite is kept in the view model, not
     * here.
     */
    private val isAddSellerFavoritesDataObserver = Observer<ShoppingProductDetailViewModel.IsAddSellerFavoritesData> {
        val image = if (it.isAdd) R.drawable.tdgb_liked_focus else R.drawable.tdgb_liked_default
        binding.imageViewFavorite.setImageResource(image)
    }

    /**
     * Mirrors the blacklist state into the icon. The click handlers ask the view model for the
     * same data when they decide between adding, removing or warning.
     */
    private val isAddSellerBlackListDataObserver = Observer<ShoppingProductDetailViewModel.IsAddSellerBlackListData> {
        val image = if (it.isAdd) R.drawable.blacklist_icon else R.drawable.blacklist_default
        binding.imageViewBlackList.setImageResource(image)
    }

    /**
     * A failed attempt shows nothing here.
     */
    private val addSellerFavoritesStateObserver = Observer<ShoppingProductDetailViewModel.AddSellerFavoritesState> {
        if (it.isSuccess) {
            val message = getString(R.string.shopping_product_detail_seller_has_favorite)
            Snackbar.make(binding.viewRoot, message, Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    /**
     * As with favorites, a snackbar appears only when isSuccess is true.
     */
    private val addSellerBlackListStateObserver = Observer<ShoppingProductDetailViewModel.AddSellerBlackListState> {
        if (it.isSuccess) {
            val message = getString(R.string.shopping_product_detail_seller_has_black_list)
            Snackbar.make(binding.viewRoot, message, Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    /**
     * Unlike shippingProductFailedMessageObserver, this leaves the screen in place and only shows
     * a snackbar, falling back to the generic error text when the message is null.
     */
    private val failedMessageUseSnackbarObserver = Observer<String?> {
        Snackbar.make(binding.viewRoot, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    /**
     * Shows the count only when it is positive; for example, 3 shows "3". A count of zero or less
     * hides the badge but leaves its old text in place.
     */
    private val shopCartBadgeNumberObserver = Observer<Int> {
        binding.textViewShopCartBadge.apply {
            if (it > 0) {
                text = it.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private val isLoadingByAddItemInShopCartObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * first is the success flag and second an optional error message. For example, (true,
     * anything) shows the added-to-cart text, (false, null) shows the system error, and (false,
     * "x") shows "x".
     */
    private val isAddItemInShopCarObserver = Observer<Pair<Boolean, String?>> {
        val message = if (it.first) {
            getString(R.string.shopping_product_detail_added_item_in_shop_car)
        } else {
            it.second ?: getString(R.string.common_system_err)
        }

        Snackbar.make(binding.viewRoot, message, Snackbar.LENGTH_SHORT).showDefault()
    }

    /**
     * Each emission opens PurchasingAgentDeclarationActivity, carrying only the order's sellerId.
     */
    private val completeQuoteOrderObserver = Observer<CompleteQuoteOrderEntity.CompleteQuoteOrder> {
        Intent(this, PurchasingAgentDeclarationActivity::class.java).apply {
            putExtra("EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID", it.sellerId)
            startActivity(this)
        }
    }

    /**
     * Steps, in order: restored sheets are reattached, the binding is inflated and set as content,
     * the toolbar is set up, and then, only if both extras exist, the listeners, the lifecycle
     * observer and the LiveData observers are registered and the load starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An add-to-cart sheet that the system restored with this screen gets its listener again.
        supportFragmentManager.fragments.filterIsInstance<ChooseShopProductBottomSheetDialogFragment>().forEach { it.onSelectClickListener = onSelectClickListener }
        binding = ActivityShoppingProductDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        Timber.d("onCreate()")

        // Clears the activity title so the action bar shows no label of its own; the product title
        // goes into toolbarTitle instead.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives null. An extra of another type would make the cast throw.
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        val itemId = intent.getStringExtra(EXTRA_ITEM_ID)
        Timber.d("platformType: $platformType, itemId: $itemId")
        if (platformType != null && itemId != null) {
            // buttonImmediatePayment and textViewSellerId are not wired here. updateItemUi
            // attaches them once the loaded data shows they apply.
            binding.imageViewShare.setOnClickListener(onClickListener)
            binding.textViewShippingCalculator.setOnClickListener(onClickListener)
            binding.imageViewShopCart.setOnClickListener(onClickListener)
            binding.imageViewTopTipsCancel.setOnClickListener(onClickListener)
            binding.buttonOriginalPage.setOnClickListener(onClickListener)
            // 使用者動作
            binding.viewFavorite.setOnClickListener(onClickListener)
            binding.viewBlackList.setOnClickListener(onClickListener)
            binding.buttonQna.setOnClickListener(onClickListener)
            binding.viewRating.setOnClickListener(onClickListener)
            binding.textViewTipsDescription.setOnClickListener(onClickListener)
            binding.buttonTranslate.setOnClickListener(onClickListener)
            binding.buttonAddShoppingCar.setOnClickListener(onClickListener)
            // 底線
            binding.textViewShippingCalculator.underLineText()
            // Lets the view model receive this activity's lifecycle events; without this it would
            // not see them.
            lifecycle.addObserver(shoppingProductDetailViewModel)
            // LiveData
            shoppingProductDetailViewModel.isLoading.observe(this, isLoadingObserver)
            shoppingProductDetailViewModel.shippingProductFailedMessage.observe(this, shippingProductFailedMessageObserver)
            shoppingProductDetailViewModel.shippingProductDetailEntity.observe(this, shippingProductDetailEntityObserver)
            shoppingProductDetailViewModel.isAddSellerFavoritesData.observe(this, isAddSellerFavoritesDataObserver)
            shoppingProductDetailViewModel.isAddSellerBlackListData.observe(this, isAddSellerBlackListDataObserver)
            shoppingProductDetailViewModel.addSellerFavoritesState.observe(this, addSellerFavoritesStateObserver)
            shoppingProductDetailViewModel.addSellerBlackListState.observe(this, addSellerBlackListStateObserver)
            shoppingProductDetailViewModel.failedMessageUseSnackbar.observe(this, failedMessageUseSnackbarObserver)
            shoppingProductDetailViewModel.shopCartBadgeNumber.observe(this, shopCartBadgeNumberObserver)
            shoppingProductDetailViewModel.isLoadingByAddItemInShopCart.observe(this, isLoadingByAddItemInShopCartObserver)
            shoppingProductDetailViewModel.isAddItemInShopCar.observe(this, isAddItemInShopCarObserver)
            shoppingProductDetailViewModel.completeQuoteOrder.observe(this, completeQuoteOrderObserver)
            // 開始執行
            shoppingProductDetailViewModel.init(platformType, itemId)
        }
    }

    /**
     * Loads another item into the same screen. It reuses the listeners and observers registered in
     * onCreate and does not call setIntent, so getIntent() still returns the first launch intent.
     * If either extra is missing, the current item stays on screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
            val itemId = intent.getStringExtra(EXTRA_ITEM_ID)
            Timber.d("platformType: $platformType, itemId: $itemId")
            if (platformType != null && itemId != null) {
                shoppingProductDetailViewModel.init(platformType, itemId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 上報事件
        analyticsRepository.setScreen(ScreenPage.SHOPPING_PRODUCT_DETAIL, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button and does not go to any fixed parent
        // screen.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rebuilds the whole detail view from one entity, and runs again on every emission, so each
     * section sets both its shown and hidden state. The optional rows all use one pattern:
     * isNotEmpty() decides visibility, and the also block fills the text only when that result is
     * true.
     */
    private fun updateItemUi(shoppingProductDetailEntity: ShoppingProductDetailEntity) {
        binding.run {
            imageViewShare.visibility = View.VISIBLE
            imageViewShopCart.visibility = View.VISIBLE
            nestedScrollView.visibility = View.VISIBLE
        }

        binding.toolbarTitle.text = shoppingProductDetailEntity.title

        // 圖片
        binding.viewPager.addOnPageChangeListener(addOnPageChangeListener)
        // A new adapter is built on every emission from the image URLs, their descriptions and the
        // title.
        val imageViewPagerAdapter = ImageViewPagerAdapter(this,
            shoppingProductDetailEntity.imageUrls, shoppingProductDetailEntity.imageDescription,
            shoppingProductDetailEntity.title)
        binding.viewPager.adapter = imageViewPagerAdapter
        // 圖片 index ui
        updateImageIndexUi(0)
        // topTips
        binding.viewTopTips.isVisible = shoppingProductDetailEntity.topTips.isNotEmpty().also {
            if (it) {
                binding.textViewTopTips.text = shoppingProductDetailEntity.topTips.first()
            }
        }
        // 平台
        shoppingProductDetailEntity.platformType?.also {
            binding.textViewPlatform.platformTag(it)
        }
        // 商品名稱
        binding.textViewItemTitle.text = shoppingProductDetailEntity.title
        // 金額
        if (shoppingProductDetailEntity.hasDiscount()) {
            // 非優惠
            binding.textViewPriceTitle.visibility = View.GONE
            binding.textViewPriceIsSale.apply {
                // A positive discountPercentage is formatted into the percentage label. Zero or
                // less falls back to the plain sale label.
                text = if (shoppingProductDetailEntity.discountPercentage > 0) {
                    String.format(getString(R.string.shopping_product_detail_discountPercentage),
                        shoppingProductDetailEntity.discountPercentage.formatByPrice())
                } else {
                    getString(R.string.shopping_product_detail_sale)
                }
                visibility = View.VISIBLE
            }
            binding.viewPriceNoDiscount.visibility = View.GONE
            // 優惠
            binding.viewPriceDiscount.apply {
                // Uses the currency enum's name, or the raw currency string when no enum value is
                // known.
                binding.textViewDiscountOriginCurrencyType.text = shoppingProductDetailEntity.currencyType?.name ?: shoppingProductDetailEntity.currency
                shoppingProductDetailEntity.run {
                    binding.textViewDiscountOriginPrice.apply {
                        // Formats with the currency type's locale; when currencyType is null,
                        // numberFormat is given a null locale.
                        text = originPrice.numberFormat(currencyType?.locale)
                        // 設置刪除線
                        paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                }
                // Combines the local currency (its type when known, else the raw localCurrency
                // string) with localOriginPrice through the common_two_value format.
                val priceByLocalStr = shoppingProductDetailEntity.run {
                    val currency = localCurrencyType ?: localCurrency
                    val price = localOriginPrice.numberFormat(localCurrencyType?.locale)
                    String.format(getString(R.string.common_two_value), currency, price)
                }
                binding.textViewDiscountOriginPriceByLocal.text = priceByLocalStr
                binding.textViewDiscountCurrencyCurrencyType.text = shoppingProductDetailEntity.currencyType?.name ?: shoppingProductDetailEntity.currency
                shoppingProductDetailEntity.run {
                    binding.textViewDiscountCurrencyPrice.text = price.numberFormat(currencyType?.locale)
                }
                val priceByLocalStr2 = shoppingProductDetailEntity.run {
                    val currency = localCurrencyType ?: localCurrency
                    val price = localPrice.numberFormat(localCurrencyType?.locale)
                    String.format(getString(R.string.common_two_value), currency, price)
                }
                // The local current price is wrapped in the common_about_ntd_format string, unlike
                // the struck-through local original price above it.
                binding.textViewDiscountCurrencyPriceByLocal.text = String.format(getString(R.string.common_about_ntd_format), priceByLocalStr2)
                visibility = View.VISIBLE
            }
        } else {
            // 非優惠
            binding.textViewPriceTitle.visibility = View.VISIBLE
            binding.textViewPriceIsSale.visibility = View.GONE
            binding.viewPriceNoDiscount.apply {
                // Same currency-label fallback as the discount branch.
                binding.textViewNoDiscountCurrencyType.text =
                    shoppingProductDetailEntity.currencyType?.name ?: shoppingProductDetailEntity.currency
                shoppingProductDetailEntity.run {
                    binding.textViewNoDiscountCurrentPrice.text = price.numberFormat(currencyType?.locale)
                }
                val priceByLocalStr = shoppingProductDetailEntity.run {
                    val currency = localCurrencyType ?: localCurrency
                    val price = localPrice.numberFormat(localCurrencyType?.locale)
                    String.format(getString(R.string.common_two_value), currency, price)
                }
                // As in the discount branch, the local price is wrapped in
                // common_about_ntd_format.
                binding.textViewNoDiscountCurrentPriceByLocal.text = String.format(getString(R.string.common_about_ntd_format), priceByLocalStr)
                visibility = View.VISIBLE
            }
            // 優惠
            binding.viewPriceDiscount.visibility = View.GONE
        }
        // 尺寸
        binding.viewItemSize.isVisible = shoppingProductDetailEntity.sizeName.isNotEmpty().also {
            if (it) {
                binding.textViewItemSize.text = shoppingProductDetailEntity.sizeName
            }
        }
        // 品牌
        binding.viewItemBrand.isVisible = shoppingProductDetailEntity.brandName.isNotEmpty().also {
            if (it) {
                binding.textViewItemBrand.text = shoppingProductDetailEntity.brandName
            }
        }
        // 狀態
        binding.viewItemState.isVisible = shoppingProductDetailEntity.itemStatus.isNotEmpty().also {
            if (it) {
                // itemStatus is shown through convertShipMethodString, not as raw text.
                binding.textViewItemState.text = convertShipMethodString(shoppingProductDetailEntity.itemStatus)
            }
        }
        // 出貨地區
        binding.viewItemShippingArea.isVisible = shoppingProductDetailEntity.location.isNotEmpty().also {
            if (it) {
                binding.textViewItemShippingArea.text = shoppingProductDetailEntity.location
            }
        }
        // 運費
        shoppingProductDetailEntity.ship?.also { ship ->
            binding.viewItemShippingCost.isVisible = ship.costWay.isNotEmpty().also {
                if (it) {
                    binding.textViewItemShippingCost.text = convertShipCostWayString(ship.costWay)
                }
            }
            // 配送方式
            binding.viewItemDeliverWay.isVisible = ship.method.isNotEmpty().also {
                if (it) {
                    binding.textViewItemDeliverWay.text = ship.method
                }
            }
            // 預計配送天數
            binding.viewItemEstimatedDeliveryDate.isVisible = (ship.minDay.isNotEmpty() && ship.maxDay.isNotEmpty()).also {
                if (it) {
                    binding.textViewItemEstimatedDeliveryDate.text =
                        String.format(Locale.getDefault(), getString(R.string.shopping_product_detail_item_estimated_delivery_date_format), ship.minDay, ship.maxDay)
                }
            }
        } ?: (binding.viewItemShippingCost.run { visibility = View.GONE }).also {
            binding.viewItemDeliverWay.run { visibility = View.GONE }
            binding.viewItemEstimatedDeliveryDate.run { visibility = View.GONE }
        }
        // 賣家
        shoppingProductDetailEntity.seller?.also { seller ->
            binding.textViewSellerId.apply {
                text = seller.id
                setOnClickListener(onClickListener)
            }

            // A non-empty rate string is shown by itself. When it is empty, the good and bad
            // counts are shown beside their icons instead. With no rating, the whole row is
            // hidden.
            seller.rating?.also { rating ->
                binding.viewRating.visibility = View.VISIBLE

                if (rating.rate.isNotEmpty()) {
                    binding.textViewSellerRating.text = rating.rate
                    binding.textViewSellerRating.visibility = View.VISIBLE
                    binding.viewRatingIcon.visibility = View.GONE
                } else {
                    binding.textViewSellerRating.visibility = View.GONE
                    binding.textViewSellerPositive.text = rating.good
                    binding.textViewSellerNegative.text = rating.bad
                    binding.viewRatingIcon.visibility = View.VISIBLE
                }
            } ?: run {
                binding.viewRating.visibility = View.GONE
            }
        }
        // 提醒事項
        val textViewTips = binding.textViewTips
        val tipsBuffer = StringBuffer("")
        shoppingProductDetailEntity.tips.forEachIndexed { i, tips ->
            tipsBuffer.append(
                if (i == shoppingProductDetailEntity.tips.lastIndex) {
                    convertTipsString(tips)
                } else {
                    convertTipsString(tips) + "\n"
                }
            )
        }
        textViewTips.text = tipsBuffer.toString()
        textViewTips.visibility = if (textViewTips.text.isNotEmpty()) View.VISIBLE else View.GONE

        // 描述
        binding.webView.settings.apply {
            javaScriptEnabled = false
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setDefaultFontSize(resources.getDimension(R.dimen.webview_text_size).toInt())
        }
        // The description is loaded as an HTML string with a null base URL; nothing is fetched for
        // the page itself.
        binding.webView.loadDataWithBaseURL(null, shoppingProductDetailEntity.description, "text/html", "utf-8", null)

        // 按鈕功能
        binding.viewAction.visibility = View.VISIBLE
        // The item is in stock if any inventory entry has a positive quantity. An empty inventory
        // list counts as out of stock.
        val hasInventory = shoppingProductDetailEntity.inventories.any {
            it.quantity > 0
        }
        if (hasInventory) {
            binding.buttonAddShoppingCar.text = getString(R.string.shopping_product_detail_add_shopping_car)
            binding.buttonAddShoppingCar.setOnClickListener(onClickListener)
            // 判斷是否顯示直接付款
            if (shoppingProductDetailViewModel.platformType == PlatformType.MERCARI_JP) {
                binding.buttonImmediatePayment.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(onClickListener)
                }
                binding.buttonAddShoppingCar.setBackgroundResource(R.drawable.bg_action_left)
            } else {
                binding.buttonImmediatePayment.apply {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
                binding.buttonAddShoppingCar.setBackgroundResource(R.drawable.bg_action_single_bid)
            }

            // 判斷是否有有違禁品
            setUnableOrder(shoppingProductDetailEntity)
        } else {
            // Out of stock: the cart button shows the no-inventory text, looks disabled and loses
            // its listener, so taps do nothing.
            binding.buttonAddShoppingCar.text = getString(R.string.shopping_product_detail_not_inventories)
            binding.buttonAddShoppingCar.setBackgroundResource(R.drawable.bg_action_unable)
            binding.buttonAddShoppingCar.setOnClickListener(null)
            binding.buttonImmediatePayment.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            // 判斷是否有有違禁品
            setUnableOrder(shoppingProductDetailEntity)
        }
    }

    /**
     * Returns early when no adapter is set yet. For example, position 0 with 5 images passes "1"
     * and "5" as strings to the format. An adapter with no images hides the counter.
     */
    private fun updateImageIndexUi(position: Int) {
        val count = binding.viewPager.adapter?.count ?: return
        binding.textViewImageIndex.run {
            if (count > 0) {
                text =
                    String.format(getString(R.string.category_amount_and_position), (position + 1).toString(), count.toString())
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Each call installs a new retry listener. Retry goes back through the view model, and a later
     * non-null entity hides this view again in shippingProductDetailEntityObserver.
     */
    private fun setError(errorMessage: String) {
        binding.toolbarTitle.text = getString(R.string.common_no_data2)
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.apply {
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener {
                shoppingProductDetailViewModel.retry()
            }
        }
    }

    /**
     * Runs the action only for a logged-in member. Otherwise it opens LoginActivity and drops the
     * action, so the member has to tap again after logging in.
     */
    private fun checkLogin(function: () -> Unit) {
        if (shoppingProductDetailViewModel.isLogin()) {
            function.invoke()
        } else {
            Intent(this, LoginActivity::class.java).apply {
                startActivity(this)
            }
        }
    }

    /**
     * Checks in a fixed order: detected prohibited items first, then a seller blacklisted by the
     * system, then neither. Only the first detection chooses the message: "cigarette" and "wine"
     * have their own text, and any other value, including a null first element, gets the generic
     * one.
     */
    private fun setUnableOrder(shoppingProductDetailEntity: ShoppingProductDetailEntity) {
        val detections = shoppingProductDetailEntity.detections
        if (detections.isNotEmpty()) {
            // 如果有違禁品
            val detection = detections.run {
                firstOrNull()
            }
            val tips = when (detection) {
                "cigarette" -> {
                    getString(R.string.unable_cigarette)
                }
                "wine" -> {
                    getString(R.string.unable_wine)
                }
                else -> {
                    getString(R.string.unable_other)
                }
            }

            binding.viewDetection.visibility = View.VISIBLE
            // 判斷平台方的商品是否有違禁品，如果有則隱藏價格
            binding.viewPrice.visibility = View.GONE

            binding.recyclerViewTipDetection.apply {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setLayoutManager(layoutManager)
                setAdapter(ProductTipRecyclerViewAdapter(listOf(tips)))
            }

            // The not-buy button opens the help center with the GOTOPAGE extra placed in a bundle.
            setUnableBuyUi(true, getString(R.string.unable_buy), View.OnClickListener {
                // 前往客服中心
                val intent = Intent(this, ActivityHelpingCenter::class.java)
                val actionBundle = Bundle()
                actionBundle.putInt("GOTOPAGE", 100)
                intent.putExtras(actionBundle)
                startActivity(intent)
            })
        } else if (shoppingProductDetailEntity.isBlackSellerBySystem) {
            // A system-blacklisted seller gets the same tip list and help-center button as a
            // detection, but with the black-seller texts, and the price stays visible.
            binding.recyclerViewTipDetection.apply {
                val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                setLayoutManager(layoutManager)
                setAdapter(ProductTipRecyclerViewAdapter(listOf(getString(R.string.black_seller_by_tip))))
            }
            binding.viewDetection.visibility = View.VISIBLE

            setUnableBuyUi(true, getString(R.string.black_seller), View.OnClickListener {
                // 前往客服中心
                val intent = Intent(this, ActivityHelpingCenter::class.java)
                val actionBundle = Bundle()
                actionBundle.putInt("GOTOPAGE", 100)
                intent.putExtras(actionBundle)
                startActivity(intent)
            })
        } else {
            // With neither condition, the tip area is hidden and setUnableBuyUi(false) hides the
            // not-buy button.
            binding.viewDetection.visibility = View.GONE

            setUnableBuyUi(false)
        }
    }

    /**
     * When isShow is true, viewCanBuy is hidden and buttonNotBuy shows the given text and
     * listener. When false, only buttonNotBuy is hidden and viewCanBuy is left as it is.
     */
    private fun setUnableBuyUi(isShow: Boolean, text: String = "", onClickListener: View.OnClickListener? = null) {
        if (isShow) {
            binding.viewCanBuy.visibility = View.GONE
            binding.buttonNotBuy.apply {
                this.text = text
                setOnClickListener(onClickListener)
                visibility = View.VISIBLE
            }
        } else {
            binding.buttonNotBuy.visibility = View.GONE
        }
    }

    /**
     * Asks for an optional memo before blacklisting the seller. Send trims the memo, hands it to
     * setSellerByBlackList and closes the dialog. The icon and snackbar then update through the
     * blacklist observers.
     */
    private fun showSellerBlackListDialog() {
        val contentView = View.inflate(this, R.layout.dialog_seller_by_black_list, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(contentView)
        val dialog = builder.create()
        contentView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            dialog.dismiss()
        }
        contentView.findViewById<Button>(R.id.buttonSend).setOnClickListener {
            val editText = contentView.findViewById<EditText>(R.id.editTextMemo)
            editText.setInputFilter()
            val memo = editText.text.toString().trim()
            shoppingProductDetailViewModel.setSellerByBlackList(memo)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Warns that the seller is on the member's blacklist and shows the saved memo, or a
     * placeholder reason when it is empty. The format result is parsed as HTML, so markup in the
     * string resource renders.
     */
    private fun showRemindSellerBlackListDialog(memo: String, function: () -> Unit) {
        val contentView = View.inflate(this, R.layout.dialog_remind_seller_by_black_list, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(contentView)
        val dialog = builder.create()
        val textViewMemo = contentView.findViewById<TextView>(R.id.textViewMemo)
        val memoStr = memo.ifEmpty { getString(R.string.remind_seller_by_black_list_reason_empty) }
        val memoStrFormat = String.format(getString(R.string.remind_seller_by_black_list_reason), memoStr)
        textViewMemo.text = HtmlCompat.fromHtml(memoStrFormat, HtmlCompat.FROM_HTML_MODE_LEGACY)
        contentView.findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            dialog.dismiss()
        }
        // Continuing first asks the view model to remove the seller from the blacklist, then runs
        // the action only if an entity is still loaded. The dialog closes in either case.
        contentView.findViewById<Button>(R.id.buttonContinueTrading).setOnClickListener {
            shoppingProductDetailViewModel.removeSellerByBlackList()
            if (shoppingProductDetailViewModel.shippingProductDetailEntity.value != null) {
                function.invoke()
            } else {
                Timber.w("shippingProductDetailEntity is null.")
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Asks for confirmation before immediatePayment. The message is formatted with the literal
     * "1". OK calls the view model; cancel only closes the dialog.
     */
    private fun showImmediatePaymentDialog() {
        val builder = AlertDialog.Builder(this).apply {
            val message = String.format(getString(R.string.shopping_product_detail_immediate_check), "1")
            setMessage(message)
            setPositiveButton(R.string.common_str_ok) { _, _ ->
                shoppingProductDetailViewModel.immediatePayment()
            }
            setNegativeButton(R.string.cancel, null)
        }
        builder.show()
    }
}

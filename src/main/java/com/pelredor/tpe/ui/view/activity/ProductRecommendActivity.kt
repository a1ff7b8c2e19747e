/*
 * Shows a two-column grid of recommended products, filled from LiveData in
 * ProductRecommendViewModel. onCreate sets up the toolbar and pull-to-refresh, then subscribes the
 * observer fields to the view model. Loading, error, snackbar and list observers each drive one
 * part of the layout. Item taps open a detail screen chosen by platform category. Wish-list taps
 * go back to the view model, and its hasWishItem result updates the existing adapter in place
 * instead of rebuilding the list.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.ProductRecommendEntity
import com.pelredor.tpe.databinding.ActivityProductRecommendBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ProductRecommendRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ProductRecommendViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ProductRecommendActivity : AppCompatActivity() {
    private val productRecommendViewModel: ProductRecommendViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivityProductRecommendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProductRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        // The title is cleared before the toolbar becomes the action bar, so the bar shows no
        // title text, only the up arrow and the drawable background.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ProductRecommendActivity,
                    R.drawable.color_action_bar
                )
            )
        }

        // 下拉刷新
        binding.apply {
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is stopped at once; progress is shown by the separate
                    // loading view, which the isLoading observer drives.
                    isRefreshing = false

                    productRecommendViewModel.refreshData()
                }
            }
        }

        productRecommendViewModel.apply {
            // Registering the view model as a lifecycle observer lets it react to this activity's
            // lifecycle events. The LiveData subscriptions below are tied to the same owner, so
            // they stop once the activity is destroyed.
            lifecycle.addObserver(this)

            // Loading
            isLoading.observe(this@ProductRecommendActivity, observerIsLoading)

            // 錯誤訊息畫面
            failedMessage.observe(this@ProductRecommendActivity, observerFailedMessage)

            // 訊息Snackbar
            failedMessageUseSnackbar.observe(
                this@ProductRecommendActivity,
                observerFailedMessageUseSnackbar
            )

            // 清單
            productRecommendEntity.observe(
                this@ProductRecommendActivity,
                observerProductRecommendEntity
            )

            // 使用者加入、移除我的最愛產品，要回傳更新是否是我的最愛
            hasWishItem.observe(this@ProductRecommendActivity, observerHasWishItem)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from a detail or login screen reports this screen
        // again.
        analyticsRepository.setScreen(ScreenPage.PRODUCT_RECOMMEND, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These observers are property initializers, so they exist by the time onCreate subscribes
     * them. They read binding only when they fire, which is after onCreate has assigned it.
     */
    private val observerIsLoading = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.isVisible = isLoading
    }

    /**
     * Each failure shows the full-screen error view. A null message falls back to the generic
     * system error text. Only a later list emission hides this view again, and Retry asks the view
     * model for the same refresh as a swipe.
     */
    private val observerFailedMessage = Observer<String?> { str ->
        binding.viewError.apply {
            root.isVisible = true
            tvErrorMsg.text = str ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                productRecommendViewModel.refreshData()
            }
        }
    }

    /**
     * Used for errors that should not replace the current content; a null message gets the same
     * generic fallback.
     */
    private val observerFailedMessageUseSnackbar = Observer<String?> { str ->
        Snackbar.make(
            binding.root, str ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        ).showDefault()
    }

    /**
     * Each emission first hides the error view and assumes no data. With an empty list, the
     * no-data view stays visible and the grid keeps its previous adapter. With, say, 6 items, a
     * new two-column layout manager and adapter replace the old ones, which resets scrolling, and
     * the no-data view is hidden.
     */
    private val observerProductRecommendEntity = Observer<ProductRecommendEntity> { entity ->
        binding.viewError.root.isVisible = false

        binding.viewNoData.root.isVisible = true

        if (entity.items.isNotEmpty()) {
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(context, 2)
                adapter = ProductRecommendRecyclerViewAdapter(entity.items, onItemListener)
            }

            binding.viewNoData.root.isVisible = false
        }
    }

    private val onItemListener = object :
        ProductRecommendRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, item: ProductRecommendEntity.Item) {
            Timber.d(
                "itemId: ${item.itemId}, platformId: ${item.platformId}"
            )

            // If the item has no platformType, the tap does nothing; categories other than the two
            // handled below also open nothing.
            item.platformType?.let {
                when (it.platformCategory) {
                    PlatformCategory.AUCTION -> {
                        // Auction items open the shop item detail screen with both the item and
                        // platform ids, the actions flag turned on, and the seller-shop and
                        // related flags turned off.
                        Intent(
                            this@ProductRecommendActivity,
                            ActivityShopItemDetail::class.java
                        ).also { intent ->
                            intent.putExtra(
                                "EXTRA_ITEM_ID",
                                item.itemId
                            )
                            intent.putExtra(
                                "EXTRA_PLATFORM_ID",
                                item.platformId
                            )
                            intent.putExtra(
                                "EXTRA_IS_SHOW_ACTIONS",
                                true
                            )
                            intent.putExtra(
                                "EXTRA_IS_FROM_SELLER_SHOP",
                                false
                            )
                            intent.putExtra(
                                "EXTRA_IS_FORM_RELATED",
                                false
                            )
                            startActivity(intent)
                        }
                    }
                    PlatformCategory.SHOPPING -> {
                        // Shopping items pass the whole platformType object plus the item id, with
                        // no platform id.
                        Intent(
                            this@ProductRecommendActivity,
                            ShoppingProductDetailActivity::class.java
                        ).also { intent ->
                            intent.putExtra(
                                "EXTRA_PLATFORM_TYPE",
                                it
                            )
                            intent.putExtra(
                                "EXTRA_ITEM_ID",
                                item.itemId
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        override fun onWishListClick(
            position: Int,
            nowIsWish: Boolean,
            item: ProductRecommendEntity.Item
        ) {
            Timber.d(
                "itemId: ${item.itemId}, platformId: ${item.platformId}, nowIsWish: $nowIsWish"
            )

            // The view model is asked for the opposite of the current state. For example,
            // nowIsWish = true leads to setWishList(false, ...), which removes the item.
            // Logged-out users are sent to login and nothing changes. An item without platformType
            // is ignored.
            if (AuthInfo.isLogin()) {
                item.platformType?.let {
                    productRecommendViewModel.setWishList(
                        !nowIsWish, item.itemId, it
                    )
                }
            } else {
                ToolsUtil.changeActivity(this@ProductRecommendActivity, LoginActivity::class.java, null)
            }
        }
    }

    /**
     * The pair's String and Boolean are passed straight to updateFavorite. If no list has loaded
     * yet, the adapter is null and the result is dropped. The cast relies on the list observer
     * being the only code that sets this adapter.
     */
    private val observerHasWishItem = Observer<Pair<String, Boolean>> { result ->
        binding.recyclerView.adapter?.let { adapter ->
            (adapter as ProductRecommendRecyclerViewAdapter).updateFavorite(result.first, result.second)
        }
    }
}

/*
 * Shows a paged list of one platform's items within one category, driven by a Koin-injected view
 * model whose LiveData streams the activity observes. onCreate reads four string extras and, only
 * when all are present and the platform id maps to a non-null type, builds the list, attaches
 * listeners, registers observers and finally calls init on the view model. User actions (sort
 * menu, price sort, currency switch, filter screen, pull-to-refresh, scrolling) go to the view
 * model, which pushes back pages, sort state, currency and wish-list changes that the observers
 * apply to the adapter and header views. The list switches between grid and linear layout
 * managers, and amountAndPositionUi reads whichever is current to show a position counter and a
 * scroll-to-top button.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.databinding.ActivityItemByCusotmCategoryBinding
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.OrderSortType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SortType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ItemByCategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsByCustomCategoryViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

/**
 * Needs EXTRA_PLATFORM_ID, EXTRA_CATEGORY_ID, EXTRA_CATEGORY_NAME and EXTRA_QUERY_KEYWORD as
 * string extras; if any is missing, no adapter is set, no listener or observer is attached and the
 * view model is never initialised.
 */
class ItemByCustomCategoryActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
        const val EXTRA_QUERY_KEYWORD = "EXTRA_QUERY_KEYWORD"

        /**
         * Matched in onActivityResult to pick out the result of the filter screen started from
         * imageViewFilter.
         */
        private const val REQUEST_CODE_PRODUCT_FILTER = 1000
    }

    private lateinit var binding: ActivityItemByCusotmCategoryBinding

    private val itemsByCustomCategoryViewModel: ItemsByCustomCategoryViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Created only inside onCreate's all-extras-present branch, the same branch that attaches
     * every listener and observer that uses it.
     */
    private lateinit var itemByCategoryRecyclerViewAdapter: ItemByCategoryRecyclerViewAdapter

    /**
     * One listener serves six views and picks the action by comparing the clicked view against the
     * binding's views.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when (it) {
            binding.viewSort -> showSortMenu()
            binding.viewPrice -> itemsByCustomCategoryViewModel.switchPriceSort()
            binding.imageViewSwitchCurrencyType -> itemsByCustomCategoryViewModel.switchCurrencyType()
            binding.imageViewFilter -> {
                // The filter screen gets the platform type and the CATEGORY filter type; its
                // result returns through onActivityResult under REQUEST_CODE_PRODUCT_FILTER.
                val intent = Intent(this, CommodityFilterActivity::class.java)
                intent.putExtra(
                    "EXTRA_PLATFORM_TYPE", itemsByCustomCategoryViewModel.platformType
                )
                intent.putExtra(
                    "EXTRA_COMMODITY_FILTER_TYPE", CommodityFilterType.CATEGORY
                )
                startActivityForResult(intent, REQUEST_CODE_PRODUCT_FILTER)
            }
            binding.imageViewShowList -> {
                // The cast holds in both modes because GridLayoutManager extends
                // LinearLayoutManager; the first visible index is read before the manager is
                // replaced, so the list can return to the same item afterwards.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                itemByCategoryRecyclerViewAdapter.isGridLayout =
                    !itemByCategoryRecyclerViewAdapter.isGridLayout
                // The icon shows the mode a tap would switch to, so grid mode shows the list icon
                // and list mode shows grid_2.
                if (itemByCategoryRecyclerViewAdapter.isGridLayout) {
                    binding.imageViewShowList.setImageResource(R.drawable.lise)
                    binding.recyclerView.layoutManager = GridLayoutManager(this, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
                } else {
                    binding.imageViewShowList.setImageResource(R.drawable.grid_2)
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                }
                // Setting the adapter again drops the views built for the old layout, so items are
                // bound again under the new manager before scrolling back to the saved index.
                binding.recyclerView.adapter = itemByCategoryRecyclerViewAdapter
                binding.recyclerView.scrollToPosition(firstPosition)
            }
            binding.floatingActionButton -> binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Each scroll refreshes the counter and the scroll-to-top button, then passes the visible and
     * total item counts from the reloadData extension to the view model's reloadData for paging.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            amountAndPositionUi()
            recyclerView.reloadData { visibleItemCount, totalItemCount ->
                itemsByCustomCategoryViewModel.reloadData(visibleItemCount, totalItemCount)
            }
        }
    }

    private val onItemListener: ItemByCategoryRecyclerViewAdapter.OnItemListener =
        object : ItemByCategoryRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int, item: EntityCategoryItem.ListItem) {
                Timber.d("$position")
                // The detail screen depends on the platform category: AUCTION opens
                // ActivityShopItemDetail with item id, platform id and three fixed flags, SHOPPING
                // opens ShoppingProductDetailActivity with the whole platform type, and any other
                // category opens nothing.
                when (itemsByCustomCategoryViewModel.platformType.platformCategory) {
                    PlatformCategory.AUCTION -> {
                        val intent =
                            Intent(this@ItemByCustomCategoryActivity, ActivityShopItemDetail::class.java)
                        intent.putExtra("EXTRA_ITEM_ID", item.id)
                        intent.putExtra(
                            "EXTRA_PLATFORM_ID", itemsByCustomCategoryViewModel.platformType.id
                        )
                        intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                        intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                        intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                        startActivity(intent)
                    }
                    PlatformCategory.SHOPPING -> {
                        val intent =
                            Intent(this@ItemByCustomCategoryActivity, ShoppingProductDetailActivity::class.java)
                        intent.putExtra(
                            "EXTRA_PLATFORM_TYPE", itemsByCustomCategoryViewModel.platformType
                        )
                        intent.putExtra("EXTRA_ITEM_ID", item.id)
                        startActivity(intent)
                    }
                }
            }

            override fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem) {
                Timber.d("$position, $nowIsWish")
                // nowIsWish is the item's current state, so the view model is asked for the
                // opposite; a logged-out user is sent to login and nothing changes, and the
                // adapter changes the item only when hasWishItem emits.
                if (AuthInfo.isLogin()) {
                    itemsByCustomCategoryViewModel.setWishList(!nowIsWish, item.id)
                } else {
                    ToolsUtil.changeActivity(this@ItemByCustomCategoryActivity, LoginActivity::class.java, null)
                }
            }
        }

    /**
     * The full loading view appears only while loading with an empty list. Example: with 20 items
     * loaded and it true, the check 20 == 0 fails and the view is GONE, so later pages load
     * without covering the list; with no adapter, itemCount is null and the view also stays GONE.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it && binding.recyclerView.adapter?.itemCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Shows the full error view with a retry button, falling back to common_system_err when the
     * message is null.
     */
    private val failedMessageObserver = Observer<String> {
        setError(it ?: getString(R.string.common_system_err))
    }

    /**
     * Unlike failedMessage, this keeps the list on screen and shows only a short snackbar.
     */
    private val failedMessageUseSnackbarObserver = Observer<String> {
        Snackbar.make(binding.viewRoot, it ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
    }

    /**
     * Each emission is one page appended to the adapter, not a replacement; a null emission shows
     * the no-data view and adds nothing. Any emission hides the error view, which is how a
     * successful retry clears it.
     */
    private val entityCategoryItemObserver = Observer<EntityCategoryItem> {
        binding.viewContent.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = if (it == null) {
            View.VISIBLE
        } else {
            itemByCategoryRecyclerViewAdapter.add(it.list)
            View.GONE
        }

        // The counter is refreshed only for a non-null page, because totalCount comes from that
        // page.
        it?.let {
            amountAndPositionUi()
        }
    }

    /**
     * The header has two slots, price and general sort. LIST_PRICE marks the price title in
     * colorPrimary and sets both sort arrows to shape_triangle_d7d7d7; any other sort type marks
     * the sort title instead. Example: LIST_PRICE with DOWN gives only imageViewPriceDown the
     * shape_triangle_0a7ceb drawable.
     */
    private val currentSortTypeObserver = Observer<ItemCategorySortType> {
        if (it.sortType == SortType.LIST_PRICE) {
            binding.textViewSortTitle.setTextColor(Color.BLACK)
            binding.textViewPriceTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
            binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_d7d7d7)

            when (it.orderSortType) {
                OrderSortType.UP -> {
                    binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_0a7ceb)
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
                OrderSortType.DOWN -> {
                    binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                }
                else -> {
                    binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
            }
        } else {
            binding.textViewSortTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            // The sort title takes the chosen sort type's string, so the header names the active
            // option; the price title keeps its own text.
            binding.textViewSortTitle.text = getString(it.stringResource)
            binding.textViewPriceTitle.setTextColor(Color.BLACK)
            binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
            binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)

            when (it.orderSortType) {
                OrderSortType.UP -> {
                    binding.imageViewSortUp.visibility = View.VISIBLE
                    binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_0a7ceb)
                    binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
                OrderSortType.DOWN -> {
                    binding.imageViewSortUp.visibility = View.VISIBLE
                    binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                    binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                }
                else -> {
                    binding.imageViewSortUp.visibility = View.GONE
                    binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                }
            }
        }
    }

    /**
     * The toggle icon follows switchCurrency, while the adapter's prices follow currentCurrency, a
     * separate field of the same CurrencyData.
     */
    private val currencyDataObserver = Observer<ItemBySearchKeywordOnPlatformViewModel.CurrencyData> {
        when (it.switchCurrency) {
            CurrencyType.NTD -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_nt)
            CurrencyType.JPY -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_jp)
            CurrencyType.USD -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_us)
        }

        itemByCategoryRecyclerViewAdapter.displayCurrency(it.currentCurrency)
    }

    /**
     * Only true clears the adapter; false is ignored.
     */
    private val clearAllItemObserver = Observer<Boolean> {
        if (it) {
            itemByCategoryRecyclerViewAdapter.clear()
        }
    }

    /**
     * The pair's first and second values are passed unchanged to the adapter's updateFavorite.
     */
    private val hasWishItemObserver = Observer<Pair<String, Boolean>> {
        itemByCategoryRecyclerViewAdapter.updateFavorite(it.first, it.second)
    }

    private val isFilterProductObserver = Observer<Boolean> {
        binding.imageViewFilter.setImageResource(if (it) R.drawable.filter else R.drawable.tdgb_appicon_filteractive)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemByCusotmCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // This entry animation pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing platform extra skips the lookup and leaves platformType null, which fails the
        // check below.
        val platformType = intent.getStringExtra(EXTRA_PLATFORM_ID)?.let { PlatformType.getPlatformType(it) }
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        val categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME)
        val queryKeyword = intent.getStringExtra(EXTRA_QUERY_KEYWORD)

        Timber.d("platformType: $platformType, categoryId: $categoryId, categoryName: $categoryName, queryKeyword: $queryKeyword")

        if (null != platformType
            && null != categoryId
            && null != categoryName
            && null != queryKeyword) {
            binding.textViewTitle.text = categoryName

            binding.swipeRefreshLayout.let {
                it.setColorSchemeResources(R.color.colorPrimary)
                it.setOnRefreshListener {
                    // The swipe indicator is cleared at once, so during a refresh only
                    // isLoadingObserver's view can show progress, and only when the list is empty.
                    it.isRefreshing = false
                    itemsByCustomCategoryViewModel.refreshData()
                }
            }

            binding.recyclerView.let {
                // The list starts as a grid with SPAN_COUNT columns; imageViewShowList switches it
                // to a vertical list and back.
                it.layoutManager = GridLayoutManager(this, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
                it.setHasFixedSize(true)
                it.addOnScrollListener(onScrollListener)
                itemByCategoryRecyclerViewAdapter =
                    ItemByCategoryRecyclerViewAdapter(true, platformType, onItemListener)
                it.adapter = itemByCategoryRecyclerViewAdapter
            }

            binding.viewSort.setOnClickListener(onClickListener)
            binding.viewPrice.setOnClickListener(onClickListener)
            binding.imageViewSwitchCurrencyType.setOnClickListener(onClickListener)
            binding.imageViewFilter.setOnClickListener(onClickListener)
            binding.imageViewShowList.setOnClickListener(onClickListener)
            binding.floatingActionButton.setOnClickListener(onClickListener)

            // Every observer is registered before init is called on the view model at the end of
            // this block.
            itemsByCustomCategoryViewModel.isLoading().observe(this, isLoadingObserver)
            itemsByCustomCategoryViewModel.failedMessage.observe(this, failedMessageObserver)
            itemsByCustomCategoryViewModel.failedMessageUseSnackbar.observe(this, failedMessageUseSnackbarObserver)
            itemsByCustomCategoryViewModel.currentSortType.observe(this, currentSortTypeObserver)
            itemsByCustomCategoryViewModel.currencyData.observe(this, currencyDataObserver)
            itemsByCustomCategoryViewModel.entityCategoryItem.observe(this, entityCategoryItemObserver)
            itemsByCustomCategoryViewModel.clearAllItem.observe(this, clearAllItemObserver)
            itemsByCustomCategoryViewModel.hasWishItem.observe(this, hasWishItemObserver)
            itemsByCustomCategoryViewModel.isFilterProduct().observe(this, isFilterProductObserver)

            itemsByCustomCategoryViewModel.init(platformType, categoryId, categoryName, queryKeyword)
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, including returns from the detail, filter and
        // login screens.
        analyticsRepository.setScreen(
            ScreenPage.ITEM_BY_CUSTOM_CATEGORY,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        if (requestCode == REQUEST_CODE_PRODUCT_FILTER && resultCode == Activity.RESULT_OK) {
            // The filter screen saves the chosen filter and returns no data; a new CommodityFilter
            // reads that saved filter, and the list is cleared first so the filtered page does not
            // append to the old items.
            val commodityFilter = CommodityFilter()
            Timber.d("commodityFilter: $commodityFilter")
            // The adapter is cleared here before the view model receives the new filter.
            itemByCategoryRecyclerViewAdapter.clear()
            itemsByCustomCategoryViewModel.setCommodityFilter(commodityFilter)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) : Boolean {
        // The toolbar's up arrow acts as back, so it also ends through finish and its exit
        // animation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        // Every close of this screen, by back or by the up arrow, plays the stay and pop_exit
        // animations.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    private fun setError(errorMessage: String) {
        binding.viewError.let {viewError ->
            viewError.root.visibility = View.VISIBLE
            viewError.tvErrorMsg.text = errorMessage
            // Each error replaces the retry listener; the error view stays up until
            // entityCategoryItemObserver hides it on the next page.
            viewError.btnDoRetry.setOnClickListener {
                itemsByCustomCategoryViewModel.retry()
            }
        }
    }

    private fun showSortMenu() {
        val popupMenu = PopupMenu(this, binding.viewSort)
        // Each menu item's order is its index in sortMenu, and the click handler sends that order
        // to setSortType, so the view model must read the same sortMenu list by index; the
        // hashCode item id is never read. Example: with three sort types, tapping the second sends
        // 1.
        itemsByCustomCategoryViewModel.platformType.sortMenu.forEachIndexed { index, itemCategorySortType ->
            popupMenu.menu.add(0, itemCategorySortType.hashCode(), index, getString(itemCategorySortType.stringResource))
        }
        popupMenu.setOnMenuItemClickListener {
            itemsByCustomCategoryViewModel.setSortType(it.order)
            true
        }
        popupMenu.show()
    }

    private fun amountAndPositionUi() {
        // amount is the latest page's totalCount, or 0 before any page has arrived.
        val amount = itemsByCustomCategoryViewModel.entityCategoryItem.value?.totalCount ?: 0
        val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
        // The counter shows the last visible index plus one out of the total. Example: last
        // visible index 19 and totalCount 120 fill the category_amount_and_position format with 20
        // and 120. With no visible item the index is -1, giving 0, but an empty list hides the
        // counter anyway.
        val position = layoutManager.findLastVisibleItemPosition() + 1
        binding.textViewAmountAndPosition.let {
            // Posting delays the update until the view's queued layout work has run, so the
            // counter is set after the list has been laid out.
            it.post {
                it.visibility = if (layoutManager.itemCount > 0) {
                    it.text = String.format(Locale.getDefault(), getString(R.string.category_amount_and_position), position, amount)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        // The scroll-to-top button appears only after the first item has scrolled off; an empty
        // list, or a first visible index of 0 or -1, keeps it hidden.
        binding.floatingActionButton.visibility =
            if (layoutManager.itemCount <= 0 || layoutManager.findFirstVisibleItemPosition() <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}

/*
 * Shows a paged list of items in one category of a platform, with breadcrumb navigation into
 * subcategories, sorting, currency switching, filtering, favorites and a grid/list toggle.
 * onCreate reads the platform, category id and category name from the launching intent, builds the
 * adapters, attaches one shared click listener, subscribes observers to ItemsByCategoryViewModel
 * LiveData, and only then calls init. User actions are forwarded to the view model, and results
 * come back through the observers, which update the item adapter and the header widgets. The
 * scroll listener drives paging and keeps the count/position label and the scroll-to-top button
 * current.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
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
import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.databinding.ActivityItemsByCategoryBinding
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.OrderSortType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SortType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.adapter.CategoryBreadcrumbRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ItemByCategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsByCategoryViewModel
import com.pelredor.tpe.utility.ToolsUtil
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Must be started with all three EXTRA_ values. If any is absent or has the wrong type, onCreate
 * returns before any view is wired.
 */
class ItemsByCategoryActivity : AppCompatActivity() {
    companion object {
        /**
         * These keys are used to read the launching intent, and also to forward the current
         * category to SearchKeywordFromCategoryActivity.
         */
        const val EXTRA_PLATFORM_TYPE: String = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_CATEGORY_ID: String = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_NAME: String = "EXTRA_CATEGORY_NAME"
        /**
         * Request code for the filter screen, which is started with startActivityForResult.
         * onActivityResult matches on this value.
         */
        private const val REQUEST_CODE_PRODUCT_FILTER: Int = 10000
    }

    /**
     * Assigned at the start of onCreate. Every listener and observer below reads it, so none may
     * run before then.
     */
    private lateinit var binding: ActivityItemsByCategoryBinding
    private val itemsByCategoryViewModel: ItemsByCategoryViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Created in onCreate only after the extras check passes. The observers, the result handler
     * and the click listener all assume it exists.
     */
    private lateinit var itemByCategoryRecyclerViewAdapter: ItemByCategoryRecyclerViewAdapter

    /**
     * 商品、賣家店鋪站內購買回傳動作。
     *
     * resultCode: RESULT_OK
     * Intent
     * {@link EXTRA_RESULT_ITEM_ID}[String]：商品ID {@link EXTRA_RESULT_FAVORITE_STATE}[Boolean]：收藏狀態
     *
     */
    private val shopItemDetailActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            // Only a RESULT_OK result with a data intent is applied. Cancelled or empty results
            // leave the list untouched.
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.also { intent ->

                    val itemId = intent.getStringExtra("EXTRA_RESULT_ITEM_ID")
                    // The favorite state defaults to false when the extra is absent. In that case
                    // the row would be marked as not favorited.
                    val isAdd = intent.getBooleanExtra("EXTRA_RESULT_FAVORITE_STATE",false)
                    Timber.d("index: $itemId, isAdd: $isAdd")
                    // The matching row is looked up by item id in the adapter. If no id came back,
                    // only a warning is logged.
                    itemId?.also{itemByCategoryRecyclerViewAdapter.updateFavorite(itemId, isAdd)}?: Timber.w("itemId is null.")
                }
            }
        }

    // region> ===============初始化============
    private val onClickListener = View.OnClickListener {
        // One listener serves every clickable header view. It picks the branch by comparing the
        // clicked view against the binding fields.
        when (it) {
            binding.imageViewFavorite -> {
                // Favoriting the category requires login. Otherwise the user is sent to
                // LoginActivity, and the tap is not replayed afterwards.
                if (AuthInfo.isLogin()) {
                    itemsByCategoryViewModel.setAddOrRemoveFavorites()
                } else {
                    ToolsUtil.changeActivity(this, LoginActivity::class.java, null)
                }
            }
            binding.imageViewSearch -> {
                // Does nothing until the view model has published a current id/name pair. This
                // pair is the one shown in the title, not necessarily the category the screen
                // opened with.
                itemsByCategoryViewModel.currentCategoryIdAndName.value?.also { pairIdAndName ->
                    Intent(this, SearchKeywordFromCategoryActivity::class.java).also { intent ->
                        intent.putExtra(EXTRA_PLATFORM_TYPE, itemsByCategoryViewModel.platformType)
                        intent.putExtra(EXTRA_CATEGORY_ID, pairIdAndName.first)
                        intent.putExtra(EXTRA_CATEGORY_NAME, pairIdAndName.second)
                        startActivity(intent)
                    }
                }
            }

            // ------依類別搜尋------
            binding.viewSort -> {
                showSortMenu()
            }
            binding.viewPrice -> {
                itemsByCategoryViewModel.switchPriceSort()
            }
            binding.imageViewSwitchCurrencyType -> {
                itemsByCategoryViewModel.switchCurrencyType()
            }
            binding.imageViewFilter -> {
                // The string keys here hold the same text as the constants. The result is handled
                // in onActivityResult under REQUEST_CODE_PRODUCT_FILTER.
                Intent(this, CommodityFilterActivity::class.java).also { intent ->
                    intent.putExtra("EXTRA_PLATFORM_TYPE", itemsByCategoryViewModel.platformType)
                    intent.putExtra("EXTRA_COMMODITY_FILTER_TYPE", CommodityFilterType.CATEGORY)
                    startActivityForResult(intent, REQUEST_CODE_PRODUCT_FILTER)
                }
            }
            binding.imageViewShowList -> {
                // The cast holds in both modes because GridLayoutManager extends
                // LinearLayoutManager. The first visible position is read before the manager is
                // replaced, so a user looking at item 17 in the grid still sees item 17 in the
                // list.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                itemByCategoryRecyclerViewAdapter.isGridLayout = !itemByCategoryRecyclerViewAdapter.isGridLayout
                if (itemByCategoryRecyclerViewAdapter.isGridLayout) {
                    binding.imageViewShowList.setImageResource(R.drawable.lise)
                    binding.recyclerView.layoutManager = GridLayoutManager(this, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
                } else {
                    binding.imageViewShowList.setImageResource(R.drawable.grid_2)
                    binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                }
                // Setting the adapter again makes the RecyclerView discard its current rows and
                // lay them out anew under the new isGridLayout value.
                binding.recyclerView.adapter = itemByCategoryRecyclerViewAdapter
                binding.recyclerView.scrollToPosition(firstVisibleItemPosition)
            }
            binding.floatingActionButton -> {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // RecyclerView also calls onScrolled with zero deltas after a layout pass. The app bar
            // is therefore re-expanded whenever the list is laid out again without a scroll, for
            // example after it is cleared or refilled.
            if (dy == 0) {
                binding.appBarLayoutCategoryList.setExpanded(true, true)
            }
            amountAndPositionUi()
            // The reloadData extension is given a callback that takes a page number and page size
            // and forwards them to the view model. When that callback fires is decided by the
            // extension.
            recyclerView.reloadData { page: Int, pageSize: Int ->
                itemsByCategoryViewModel.reloadData(page, pageSize)
            }
        }
    }

    private val onItemListener = object : ItemByCategoryRecyclerViewAdapter.OnItemListener{
        override fun onItemClick(position: Int, item: EntityCategoryItem.ListItem) {
            Timber.d(position.toString())
            // Shopping items open ShoppingProductDetailActivity as a plain start. Auction items
            // are launched for a result, so a favorite change made on the detail screen comes back
            // through shopItemDetailActivityResult.
            when (itemsByCategoryViewModel.platformType.platformCategory) {
                PlatformCategory.SHOPPING -> {
                    Intent(this@ItemsByCategoryActivity, ShoppingProductDetailActivity::class.java).also{intent ->
                        intent.putExtra("EXTRA_PLATFORM_TYPE", itemsByCategoryViewModel.platformType)
                        intent.putExtra("EXTRA_ITEM_ID", item.id)
                        startActivity(intent)
                    }
                }
                PlatformCategory.AUCTION -> {
                    Intent(this@ItemsByCategoryActivity ,ActivityShopItemDetail::class.java).also { intent ->
                        intent.putExtra("EXTRA_ITEM_ID", item.id)
                        intent.putExtra("EXTRA_PLATFORM_ID", itemsByCategoryViewModel.platformType.id)
                        intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                        intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                        intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                        shopItemDetailActivityResult.launch(intent)
                    }
                }
            }
        }

        //從列表切換商品的收藏狀態。
        override fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem) {
            Timber.d("$position, $nowIsWish")
            if (AuthInfo.isLogin()) {
                itemsByCategoryViewModel.setWishList(!nowIsWish, item.id)
            } else {
                ToolsUtil.changeActivity(this@ItemsByCategoryActivity, LoginActivity::class.java, null)
            }
        }
    }

    private val onItemListenerByCategoryBreadcrumb = object : CategoryBreadcrumbRecyclerViewAdapter.OnItemListener {
        override fun onCategoryListClick() {
            Timber.d("")
            // The leading breadcrumb entry acts like the back key.
            onBackPressed()
        }

        override fun onCategoryItemClick(
            position: Int,
            item: CategoryEntity.ListItem,
        ) {
            Timber.d("position: $position, id: ${item.id}, name: ${item.name}")
            // Pushes the chosen subcategory onto the view model's path. The title and breadcrumb
            // then update through their observers.
            itemsByCategoryViewModel.addCategoryId(item.id, item.name)
        }

    }

    private val isLoadingObserver = Observer<Boolean> {
        // The full-screen loader appears only while the list is empty, so loading later pages
        // never covers rows already shown. With no adapter attached, the comparison is false and
        // the loader stays hidden.
        binding.viewLoading.root.visibility =
            if (it && binding.recyclerView.adapter?.itemCount == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private val failedMessageObserver = Observer<String?> {
        // A null message falls back to the generic system error text. These failures only show a
        // toast and do not change the layout.
        val message = it?: getString(R.string.common_system_err)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    //Updates the favorite icon of the current category.
    private val hasCollectionCategoryObserver = Observer<Boolean> {
        // entityCategoryItemObserver sets the same icon from hasCollectionInfo. Whichever of the
        // two emits last decides what the user sees.
        val resourceId = if (it) {
            R.drawable.tdgb_appicon_startab_active
        } else {
            R.drawable.tdgb_appicon_startab
        }
        binding.imageViewFavorite.setImageResource(resourceId)
    }

    private val currentCategoryIdAndNameObserver = Observer<Pair<String,String>> {pairIdAndName ->
        binding.textViewTitle.text = pairIdAndName.second
    }

    /**
     * The cast holds because onCreate installs a CategoryBreadcrumbRecyclerViewAdapter before any
     * observer is registered.
     */
    private val categoryEntityObserver = Observer<CategoryEntity> { categoryEntity ->
        val categoryBreadcrumbRecyclerViewAdapter =
            binding.recyclerViewCategoryList.adapter as CategoryBreadcrumbRecyclerViewAdapter
        categoryBreadcrumbRecyclerViewAdapter.setCategoryItemList(categoryEntity.itemList)
    }

    /**
     * Two sort controls share one state. For price sorting, the price title is highlighted, its
     * arrows show the direction and the general sort arrows are greyed. For any other sort type,
     * that type's name is highlighted, the price arrows are greyed, and an order other than UP or
     * DOWN hides the up arrow while the down arrow stays highlighted.
     */
    private val currentSortTypeObserve = Observer<ItemCategorySortType> {
        if (it.sortType == SortType.LIST_PRICE) {
            binding.textViewSortTitle.setTextColor(Color.BLACK)
            binding.textViewPriceTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
            binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
            when (it.orderSortType) {
                OrderSortType.UP -> {
                    binding.imageViewPriceUp.setImageResource(
                        R.drawable.shape_triangle_0a7ceb
                    )
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
                OrderSortType.DOWN -> {
                    binding.imageViewPriceUp.setImageResource(
                        R.drawable.shape_triangle_d7d7d7
                    )
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                }
                else -> {
                    binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                    binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
            }
        } else {
            binding.textViewSortTitle.setTextColor(
                ContextCompat.getColor(
                    this, R.color
                        .colorPrimary
                )
            )
            binding.textViewSortTitle.text = getString(it.stringResource)
            binding.textViewPriceTitle.setTextColor(Color.BLACK)
            binding.imageViewPriceUp.setImageResource(
                R.drawable.shape_triangle_d7d7d7
            )
            binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
            when (it.orderSortType) {
                OrderSortType.UP -> {
                    binding.imageViewSortUp.visibility = View.VISIBLE
                    binding.imageViewSortUp.setImageResource(
                        R.drawable.shape_triangle_0a7ceb
                    )
                    binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                }
                OrderSortType.DOWN -> {
                    binding.imageViewSortUp.visibility = View.VISIBLE
                    binding.imageViewSortUp.setImageResource(
                        R.drawable.shape_triangle_d7d7d7
                    )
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
     * The icon follows switchCurrency, while the adapter formats prices with currentCurrency. The
     * two fields of CurrencyData are read separately.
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
     * Every emission shows the content area and hides the error panel. A null value shows the
     * no-data view, and a non-null page is appended to the rows already in the adapter.
     */
    private val entityCategoryItemObserver = Observer<EntityCategoryItem?> {

        binding.viewContent.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = if (it != null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        it?.also {
            // Rows are only appended here. The list is emptied through clearAllItemObserver or the
            // filter result.
            itemByCategoryRecyclerViewAdapter.add(it.list)

            if (it.hasCollectionInfo) {
                binding.imageViewFavorite.setImageResource(R.drawable.tdgb_appicon_startab_active)
            } else {
                binding.imageViewFavorite.setImageResource(R.drawable.tdgb_appicon_startab)
            }
            // Refreshes the label after new rows arrive, because totalCount may have changed.
            amountAndPositionUi()

        }
    }

    /**
     * Only true clears the rows. A false emission is ignored.
     */
    private val clearAllItemObserver = Observer<Boolean> {
        if (it) {
            itemByCategoryRecyclerViewAdapter.clear()
        }
    }

    /**
     * The pair is an item id and its new favorite state. The adapter updates the row with that id.
     */
    private val hasWishItemObserver = Observer<Pair<String,Boolean>> {
        itemByCategoryRecyclerViewAdapter.updateFavorite(it.first, it.second)
    }

    /**
     * Page-load failures replace the content with the retry panel, unlike failedMessageObserver,
     * which only shows a toast.
     */
    private val failedMessageByEntityCategoryItemObserver = Observer<String?> {
        val message = it?: getString(R.string.common_system_err)
        setError(message)
    }

    private val isFilterProductObserver = Observer<Boolean> {
        binding.imageViewFilter.setImageResource(if (it) {
            R.drawable.filter
        } else {
            R.drawable.tdgb_appicon_filteractive
        })
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemsByCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The slide-in animation pairs with the exit animation set in finish.
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //region> ============初始化變數============
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as? PlatformType
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        val categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME)
        //endregion

        Timber.d("platformType: $platformType, categoryId: $categoryId, categoryName: $categoryName")
        // Returning here leaves the inflated layout with no adapters, listeners or observers
        // attached.
        if (platformType == null || categoryId == null || categoryName == null) {
            return
        }

        binding.swipeRefreshLayout.apply {
            this.setColorSchemeResources(R.color.colorPrimary)
            // The pull-to-refresh spinner is dismissed at once. Loading feedback then comes from
            // isLoadingObserver.
            setOnRefreshListener {
                this.isRefreshing = false
                itemsByCategoryViewModel.refreshData()
            }
        }

        binding.recyclerViewCategoryList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewCategoryList.adapter =
            CategoryBreadcrumbRecyclerViewAdapter(onItemListenerByCategoryBreadcrumb)
        binding.recyclerView.apply {
            // The list starts as a grid with SPAN_COUNT columns. imageViewShowList switches
            // between this and a vertical LinearLayoutManager.
            this.layoutManager = GridLayoutManager(this@ItemsByCategoryActivity, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
            this.setHasFixedSize(true)
            this.addOnScrollListener(onScrollListener)
            itemByCategoryRecyclerViewAdapter =
                ItemByCategoryRecyclerViewAdapter(true, platformType, onItemListener)
            this.adapter = itemByCategoryRecyclerViewAdapter
        }

        binding.imageViewFavorite.setOnClickListener(onClickListener)
        binding.imageViewSearch.setOnClickListener(onClickListener)
        binding.viewSort.setOnClickListener(onClickListener)
        binding.viewPrice.setOnClickListener(onClickListener)
        binding.imageViewSwitchCurrencyType.setOnClickListener(onClickListener)
        binding.imageViewFilter.setOnClickListener(onClickListener)
        binding.imageViewShowList.setOnClickListener(onClickListener)
        binding.floatingActionButton.setOnClickListener(onClickListener)

        // Observers are tied to this activity's lifecycle, so LiveData delivers to them only while
        // it is started and drops them on destroy.
        itemsByCategoryViewModel.isLoading.observe(this, isLoadingObserver)
        itemsByCategoryViewModel.failedMessage.observe(this, failedMessageObserver)
        itemsByCategoryViewModel.hasCollectionCategory.observe(this, hasCollectionCategoryObserver)
        itemsByCategoryViewModel.currentCategoryIdAndName.observe(this, currentCategoryIdAndNameObserver)
        itemsByCategoryViewModel.categoryEntity.observe(this, categoryEntityObserver)
        itemsByCategoryViewModel.currentSortType.observe(this, currentSortTypeObserve)
        itemsByCategoryViewModel.currencyData.observe(this, currencyDataObserver)
        itemsByCategoryViewModel.entityCategoryItem.observe(this, entityCategoryItemObserver)
        itemsByCategoryViewModel.clearAllItem.observe(this, clearAllItemObserver)
        itemsByCategoryViewModel.hasWishItem.observe(this, hasWishItemObserver)
        itemsByCategoryViewModel.failedMessageByEntityCategoryItem.observe(this, failedMessageByEntityCategoryItemObserver)
        itemsByCategoryViewModel.isFilterProduct.observe(this, isFilterProductObserver)

        // Called last, so that every observer is registered by the time the view model starts
        // publishing.
        itemsByCategoryViewModel.init(platformType, categoryId, categoryName)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on each resume, including returns from detail, filter
        // and login screens.
        analyticsRepository.setScreen(
            ScreenPage.ITEM_BY_CATEGORY,
            this.javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // For the filter result, the current rows are cleared first, and then a new
        // CommodityFilter is handed to the view model.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PRODUCT_FILTER -> {
                    val commodityFilter = CommodityFilter()
                    Timber.d("commodityFilter: $commodityFilter")
                    itemByCategoryRecyclerViewAdapter.clear()
                    itemsByCategoryViewModel.setCommodityFilter(commodityFilter)
                }
                else -> Timber.w("Not define action.")
            }
        }
    }

    /**
     * Applies the exit animation after finishing, so it is used for back presses and for the
     * breadcrumb list entry alike.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes back only when hasLastOfCategoryId returns true. Otherwise
        // the press is consumed with no effect, because true is returned either way.
        return if (item.itemId == android.R.id.home) {
            val hasLastOfCategoryId = itemsByCategoryViewModel.hasLastOfCategoryId()
            Timber.d("hasLastOfCategoryId: $hasLastOfCategoryId")
            if (hasLastOfCategoryId) {
                onBackPressed()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the error panel, and replaces any earlier retry listener on every call. The panel is
     * hidden again by the next successful emission in entityCategoryItemObserver.
     */
    private fun setError(errorMessage: String) {
        binding.viewError.apply {
            this.root.visibility = View.VISIBLE
            this.tvErrorMsg.text = errorMessage
            this.btnDoRetry.setOnClickListener {
                itemsByCategoryViewModel.retry()
            }
        }
    }

    /**
     * Each menu item's order is its index in platformType.sortMenu, and the click hands that order
     * back to setSortType. For example, the third entry sends 2. The hashCode-based item id is not
     * read back.
     */
    private fun showSortMenu() {
        binding.viewSort.also { view ->
            val popupMenu = PopupMenu(this, view)
            itemsByCategoryViewModel.platformType.sortMenu.forEachIndexed { index, sortType ->
                popupMenu.menu.add(Menu.NONE, sortType.hashCode(), index, getString(sortType.stringResource))
            }

            popupMenu.setOnMenuItemClickListener {
                itemsByCategoryViewModel.setSortType(it.order)
                true
            }
            popupMenu.show()
        }
    }

    /**
     * amount is the server's totalCount, or 0 before the first page. position is one-based: with
     * last visible index 19 and totalCount 250, the label reads 20 and 250 in the format string's
     * layout.
     */
    private fun amountAndPositionUi() {
        val amount = itemsByCategoryViewModel.entityCategoryItem.value?.totalCount?: 0
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findLastVisibleItemPosition() + 1
        binding.textViewAmountAndPosition.apply {
            // Visibility is decided in a posted task, so itemCount reflects rows added in the same
            // frame. The position was captured before posting.
            this.post {
                this.visibility = if (layoutManager.itemCount > 0) {
                    val formatString = getString(R.string.category_amount_and_position)
                    this.text = String.format(Locale.getDefault(), formatString, position, amount)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        binding.floatingActionButton.apply {
            // findFirstVisibleItemPosition returns -1 on an empty list, and the itemCount check
            // covers that case. The button appears only once the first item has scrolled out of
            // view.
            this.visibility = if (layoutManager.itemCount > 0 && layoutManager.findFirstVisibleItemPosition() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}

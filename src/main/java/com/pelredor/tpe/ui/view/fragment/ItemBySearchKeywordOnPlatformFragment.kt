/*
 * Shows the search results for one platform in a pull-to-refresh RecyclerView that can switch
 * between a grid and a single-column list, with controls for sort order, price order, currency and
 * filtering. The platform comes from the fragment arguments written by newInstance, and
 * onViewCreated wires all listeners, the adapter and the LiveData observers before calling init on
 * the fragment-scoped view model. Data flows from that view model's LiveData into the adapter,
 * while user actions and scroll positions flow back into it. The activity-scoped view model
 * supplies new keywords and receives scroll data in return. Detail screens for auction items
 * return favorite changes that are pushed into the adapter.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import com.pelredor.tpe.databinding.FragmentItemBySearchKeywordOnPlatformBinding
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.OrderSortType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SortType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.activity.ActivityShopItemDetail
import com.pelredor.tpe.ui.view.activity.CommodityFilterActivity
import com.pelredor.tpe.ui.view.activity.ItemsBySearchKeywordActivity
import com.pelredor.tpe.ui.view.activity.LoginActivity
import com.pelredor.tpe.ui.view.activity.ShoppingProductDetailActivity
import com.pelredor.tpe.ui.view.adapter.ItemByCategoryRecyclerOnKeywordSearchViewAdapter
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsBySearchKeywordViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ItemBySearchKeywordOnPlatformFragment : Fragment(),
        ItemsBySearchKeywordActivity.OnActionListener {
    private lateinit var binding: FragmentItemBySearchKeywordOnPlatformBinding
    /**
     * Read from the arguments in onCreate; stays null when the fragment was not built through
     * newInstance.
     */
    private var platformType: PlatformType? = null
    /**
     * Scoped to the host activity, so it is shared with the activity and with every fragment it
     * holds; it carries the typed keyword in and the scroll data out.
     */
    private val itemsBySearchKeywordViewModel by activityViewModel<ItemsBySearchKeywordViewModel>()
    /**
     * Scoped to this fragment; it holds the list data, sort, currency and filter state for the one
     * platform.
     */
    private val itemBySearchKeywordOnPlatformViewModel by viewModel<ItemBySearchKeywordOnPlatformViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Assigned only in onViewCreated after the platform check passes, and read by the observers
     * and listeners registered in that same method.
     */
    private lateinit var itemByCategoryRecyclerOnKeywordSearchViewAdapter: ItemByCategoryRecyclerOnKeywordSearchViewAdapter
    /**
     * Launches the auction item detail screen and receives the item's favorite state when the user
     * returns.
     */
    private lateinit var shopItemDetailActivityResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Uses the same key that newInstance writes, so the platform survives fragment recreation
        // through the arguments bundle.
        arguments?.let { platformType = it.getSerializable(EXTRA_PLATFORM_TYPE) as PlatformType? }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding =
                FragmentItemBySearchKeywordOnPlatformBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("platformType: $platformType")
        // Copied into a local val so the smart cast to non-null holds for the rest of setup. The
        // property is read back in onCreate from the arguments that newInstance writes, so a
        // fragment created without them stops here with no listeners, adapter or observers
        // attached.
        val platformType = platformType
        if (platformType == null) {
            Timber.w("platformType is null.")
            return
        }
        binding.viewSort.setOnClickListener(onClickListener)
        binding.viewPrice.setOnClickListener(onClickListener)
        binding.imageViewSwitchCurrencyType.setOnClickListener(onClickListener)
        binding.imageViewFilter.setOnClickListener(onClickListener)
        binding.imageViewShowList.setOnClickListener(onClickListener)
        binding.swipeRefreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is cleared at once; progress is shown by viewLoading through
            // isLoadingObserver instead.
            setOnRefreshListener {
                isRefreshing = false
                itemBySearchKeywordOnPlatformViewModel.refreshData()
            }
        }
        binding.recyclerView.run {
            // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager casts in
            // amountAndPositionUi and the list toggle hold for both layouts.
            layoutManager = GridLayoutManager(context, ItemByCategoryRecyclerOnKeywordSearchViewAdapter.SPAN_COUNT).apply {
                spanSizeLookup = this@ItemBySearchKeywordOnPlatformFragment.spanSizeLookup
            }
            this.setHasFixedSize(true)
            addOnScrollListener(onScrollListener)
            itemByCategoryRecyclerOnKeywordSearchViewAdapter =
                    ItemByCategoryRecyclerOnKeywordSearchViewAdapter(
                            true, platformType, onItemListener, false
                    )
            adapter = itemByCategoryRecyclerOnKeywordSearchViewAdapter
        }
        // Registered during view creation, which runs before the fragment reaches STARTED, as the
        // Activity Result API requires.
        shopItemDetailActivityResult =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                    Timber.d("resultCode: ${result.resultCode}")
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let { data: Intent ->
                            val itemId = data.getStringExtra("EXTRA_RESULT_ITEM_ID")
                            val isAdd = data.getBooleanExtra(
                                    "EXTRA_RESULT_FAVORITE_STATE", false
                            )
                            Timber.d("index: $itemId, isAdd: $isAdd")
                            if (itemId != null) {
                                itemByCategoryRecyclerOnKeywordSearchViewAdapter.updateFavorite(
                                        itemId, isAdd
                                )
                            } else {
                                Timber.w("itemId is null.")
                            }
                        }
                    }
                }
        // Adds the view model as an observer of the fragment lifecycle rather than the view
        // lifecycle, so it follows the fragment itself.
        lifecycle.addObserver(itemBySearchKeywordOnPlatformViewModel)
        itemBySearchKeywordOnPlatformViewModel.run {
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            currentSortType.observe(viewLifecycleOwner, currentSortTypeObserve)
            currencyData.observe(viewLifecycleOwner, currencyDataObserver)
            entityCategoryItem.observe(viewLifecycleOwner, entityCategoryItemObserver)
            clearAllItem.observe(viewLifecycleOwner, clearAllItemObserver)
            hasWishItem.observe(viewLifecycleOwner, hasWishItemObserver)
            failedMessageByEntityCategoryItem.observe(
                    viewLifecycleOwner, failedMessageByEntityCategoryItemObserver
            )
            isFilterProduct.observe(viewLifecycleOwner, isFilterProductObserver)
            searchKeywordData.observe(viewLifecycleOwner, searchKeywordDataObserver)
            // Called after every observer is attached, so the first values the view model
            // publishes for this platform reach the UI.
            init(platformType)
        }
        // Each keyword typed in the host activity is forwarded through addNewKeyword to this
        // platform's view model.
        itemsBySearchKeywordViewModel.searchKeyword.observe(
                viewLifecycleOwner,
                searchKeywordObserver
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
                ScreenPage.ITEM_BY_SEARCH_KEYWORD_ON_PLATFORM,
                javaClass.simpleName,
                platformType?.name ?: ""
        )
        // The adapter is null when onViewCreated returned early for a missing platform, and both
        // helpers below need the list set up.
        if (binding.recyclerView.adapter != null) {
            amountAndPositionUi()
            updateCategoryFavoriteUi()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // Only a successful return from the filter screen resets the list and passes a filter to
        // the view model; other codes are ignored.
        if (requestCode == REQUEST_CODE_PRODUCT_FILTER && resultCode == Activity.RESULT_OK) {
            val commodityFilter = CommodityFilter()
            Timber.d("commodityFilter: $commodityFilter")
            itemByCategoryRecyclerOnKeywordSearchViewAdapter.clear()
            itemBySearchKeywordOnPlatformViewModel.setCommodityFilter(commodityFilter)
        }
    }

    /**
     * Called by the host activity to jump the list back to its first row; any exception from
     * scrolling is logged rather than thrown.
     */
    override fun onToTop() {
        try {
            binding.recyclerView.scrollToPosition(0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * One listener serves all five header controls and dispatches on the clicked view.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewSort -> showSortMenu()
            binding.viewPrice -> itemBySearchKeywordOnPlatformViewModel.switchPriceSort()
            binding.imageViewSwitchCurrencyType -> itemBySearchKeywordOnPlatformViewModel.switchCurrencyType()
            binding.imageViewFilter -> {
                val intent = Intent(context, CommodityFilterActivity::class.java).run {
                    // Passes the current platform and marks the filter as coming from a keyword
                    // search; the result comes back through onActivityResult with
                    // REQUEST_CODE_PRODUCT_FILTER.
                    putExtra(
                            "EXTRA_PLATFORM_TYPE",
                            itemBySearchKeywordOnPlatformViewModel.platformType
                    )
                    putExtra(
                            "EXTRA_COMMODITY_FILTER_TYPE",
                            CommodityFilterType.SEARCH_KEYWORD
                    )
                }
                startActivityForResult(intent, REQUEST_CODE_PRODUCT_FILTER)
            }
            binding.imageViewShowList -> {
                // The first visible position is read before the layout manager is replaced, so the
                // list can return to the same row afterwards.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                // The adapter's flag is flipped before the new layout manager is set, so it
                // already knows which layout to bind for.
                itemByCategoryRecyclerOnKeywordSearchViewAdapter.isGridLayout =
                        !itemByCategoryRecyclerOnKeywordSearchViewAdapter.isGridLayout
                if (itemByCategoryRecyclerOnKeywordSearchViewAdapter.isGridLayout) {
                    binding.imageViewShowList.setImageResource(R.drawable.lise)
                    GridLayoutManager(context, ItemByCategoryRecyclerOnKeywordSearchViewAdapter.SPAN_COUNT).apply {
                        spanSizeLookup = this@ItemBySearchKeywordOnPlatformFragment.spanSizeLookup
                    }.also { binding.recyclerView.layoutManager = it }
                } else {
                    binding.imageViewShowList.setImageResource(R.drawable.grid_2)
                    binding.recyclerView.layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.VERTICAL, false
                    )
                }
                // Setting the adapter again makes the RecyclerView rebind all rows under the new
                // layout manager.
                binding.recyclerView.adapter = itemByCategoryRecyclerOnKeywordSearchViewAdapter
                binding.recyclerView.scrollToPosition(firstVisible)
            }
        }
    }
    /**
     * On every scroll the visible range is sent to the activity, and reloadData hands the first
     * and last visible positions to the view model.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            amountAndPositionUi()
            recyclerView.reloadData { firstVisibleItemPosition, lastVisibleItemPosition ->
                itemBySearchKeywordOnPlatformViewModel.reloadData(
                        firstVisibleItemPosition, lastVisibleItemPosition
                )
            }
        }
    }
    // Position 0 takes the full row width in the grid
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // For example, with a span count of 2, position 0 returns 2 and fills the row, while
        // position 5 returns 1 and shares its row with one other item.
        override fun getSpanSize(position: Int): Int {
            return if (position == 0) ItemByCategoryRecyclerOnKeywordSearchViewAdapter.SPAN_COUNT else 1
        }
    }
    private val onItemListener = object : ItemByCategoryRecyclerOnKeywordSearchViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, item: EntityCategoryItem.ListItem) {
            Timber.d("$position")
            // Auction items open through the result launcher so favorite changes come back;
            // shopping items open with startActivity and return nothing.
            when (itemBySearchKeywordOnPlatformViewModel.platformType.platformCategory) {
                PlatformCategory.AUCTION -> {
                    val intent = Intent(context, ActivityShopItemDetail::class.java).run {
                        putExtra("EXTRA_ITEM_ID", item.id)
                        putExtra(
                                "EXTRA_PLATFORM_ID", itemBySearchKeywordOnPlatformViewModel.platformType.id
                        )
                        putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                        putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                        putExtra("EXTRA_IS_FORM_RELATED", false)
                    }
                    shopItemDetailActivityResult.launch(intent)
                }

                PlatformCategory.SHOPPING -> {
                    val intent = Intent(context, ShoppingProductDetailActivity::class.java).run {
                        putExtra(
                                "EXTRA_PLATFORM_TYPE", itemBySearchKeywordOnPlatformViewModel.platformType
                        )
                        putExtra("EXTRA_ITEM_ID", item.id)
                    }
                    startActivity(intent)
                }
            }
        }

        override fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem) {
            Timber.d("$position, $nowIsWish")
            if (AuthInfo.isLogin()) {
                // Sends the opposite of the current state, so tapping a wished item removes it and
                // tapping an unwished one adds it; guests are sent to the login screen.
                itemBySearchKeywordOnPlatformViewModel.setWishList(!nowIsWish, item.id)
            } else {
                ToolsUtil.changeActivity(context!!, LoginActivity::class.java, null)
            }
        }

        override fun onCategoryFavorite() {
            // Saves the current keyword as a favorite search for logged-in users; others go to the
            // login screen.
            if (itemBySearchKeywordOnPlatformViewModel.isLogin) {
                itemBySearchKeywordOnPlatformViewModel.setFavoriteSearchKeyword()
            } else {
                ToolsUtil.changeActivity(context!!, LoginActivity::class.java, null)
            }
        }
    }

    /**
     * The full-screen loader appears only while loading with an empty list; when loading more
     * pages with rows already shown, it stays hidden.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility =
                if (it && binding.recyclerView.adapter?.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }
    private val failedMessageObserver = Observer<String?> {
        // Falls back to the generic system error text when the view model sends a null message.
        Toast.makeText(context, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }
    /**
     * A null sort type is ignored and leaves the header as it was.
     */
    private val currentSortTypeObserve = Observer<ItemCategorySortType?> {
        it ?: return@Observer
        // Price sort highlights the price column and greys both arrows under the sort title; the
        // price arrows show the direction, and both stay grey when neither UP nor DOWN is set.
        if (it.sortType == SortType.LIST_PRICE) {
            binding.textViewSortTitle.setTextColor(Color.BLACK)
            binding.textViewPriceTitle.setTextColor(
                    ContextCompat.getColor(
                            binding.textViewPriceTitle.context, R.color.colorPrimary
                    )
            )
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
            // Any other sort highlights the sort title and shows that sort's name, and greys the
            // price arrows.
            binding.textViewSortTitle.setTextColor(
                    ContextCompat.getColor(
                            binding.textViewSortTitle.context, R.color.colorPrimary
                    )
            )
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
                    // With no direction, the up arrow is hidden and only the down arrow is
                    // highlighted.
                    binding.imageViewSortUp.visibility = View.GONE
                    binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                }
            }
        }
    }
    private val currencyDataObserver = Observer<ItemBySearchKeywordOnPlatformViewModel.CurrencyData?> {
        it ?: return@Observer
        // The icon shows the currency the button will switch to, while the adapter gets the
        // currency now in use.
        when (it.switchCurrency) {
            CurrencyType.NTD -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_nt)
            CurrencyType.JPY -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_jp)
            CurrencyType.USD -> binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_us)
        }
        itemByCategoryRecyclerOnKeywordSearchViewAdapter.displayCurrency(it.currentCurrency)
    }
    private val entityCategoryItemObserver = Observer<EntityCategoryItem?> {
        // Runs before the new list is added, so the layout manager's item count is the count
        // before this page while totalCount already comes from the new value.
        amountAndPositionUi()
        updateCategoryFavoriteUi()
        binding.viewContent.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
        // A null value shows the no-data view; otherwise its list goes to adapter.add and the
        // no-data view is hidden.
        binding.viewNoData.root.visibility = if (it == null) {
            View.VISIBLE
        } else {
            itemByCategoryRecyclerOnKeywordSearchViewAdapter.add(it.list)
            View.GONE
        }
    }
    private val clearAllItemObserver = Observer<Boolean> {
        // Only a true value empties the adapter; false does nothing.
        if (it) {
            itemByCategoryRecyclerOnKeywordSearchViewAdapter.clear()
        }
    }
    private val hasWishItemObserver = Observer<Pair<String, Boolean>> {
        // The pair holds the item id and its new favorite state, matching the arguments of
        // updateFavorite.
        itemByCategoryRecyclerOnKeywordSearchViewAdapter.updateFavorite(it.first, it.second)
    }
    private val failedMessageByEntityCategoryItemObserver = Observer<String?> {
        // Uses the generic system error text when the failure comes without a message.
        setError(it ?: getString(R.string.common_system_err))
    }
    private val isFilterProductObserver = Observer<Boolean> {
        binding.imageViewFilter.setImageResource(
                if (it) R.drawable.filter else R.drawable.tdgb_appicon_filteractive
        )
    }
    private val searchKeywordDataObserver = Observer<ItemBySearchKeywordOnPlatformViewModel.SearchKeywordData?> {
        it ?: return@Observer
        // Updates the keyword favorite marker that the adapter draws for this search.
        itemByCategoryRecyclerOnKeywordSearchViewAdapter.updateCategoryFavorite(it.isFavoriteSearchKeyword)
    }
    private val searchKeywordObserver = Observer<String> {
        itemBySearchKeywordOnPlatformViewModel.addNewKeyword(it)
    }

    /**
     * The retry listener is set again on each error, and each tap asks the view model to repeat
     * the failed request.
     */
    private fun setError(errorMessage: String) {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener {
                itemBySearchKeywordOnPlatformViewModel.retry()
            }
        }
    }

    private fun showSortMenu() {
        PopupMenu(binding.viewSort.context, binding.viewSort).apply {
            // Each menu item's order is its index in the platform's sortMenu, so setSortType gets
            // that index back; for example, choosing the third entry passes 2.
            itemBySearchKeywordOnPlatformViewModel.platformType.sortMenu.forEachIndexed { index, sort ->
                menu.add(Menu.NONE, sort.hashCode(), index, getString(sort.stringResource))
            }
            setOnMenuItemClickListener {
                itemBySearchKeywordOnPlatformViewModel.setSortType(it.order)
                true
            }
        }.also {
            it.show()
        }
    }

    /**
     * Publishes the loaded item count, the first and last visible positions and the server total
     * to the activity; for example, 40 loaded rows with rows 10 to 15 on screen and a total of 200
     * give (40, 10, 15, 200).
     */
    private fun amountAndPositionUi() {
        // Falls back to 0 until the first page has arrived.
        val totalItemCount = itemBySearchKeywordOnPlatformViewModel.entityCategoryItem.value?.totalCount
                ?: 0
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        itemsBySearchKeywordViewModel.setScrollByItemData(
                ItemsBySearchKeywordViewModel.ScrollByItemData(
                        layoutManager.itemCount,
                        layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition(),
                        totalItemCount
                )
        )
    }

    /**
     * Gives the adapter the server's total result count, 0 before any data; the safe cast skips
     * the update when no adapter is set.
     */
    private fun updateCategoryFavoriteUi() {
        val totalItemCount = itemBySearchKeywordOnPlatformViewModel.entityCategoryItem.value?.totalCount
                ?: 0
        (binding.recyclerView.adapter as? ItemByCategoryRecyclerOnKeywordSearchViewAdapter)?.updateTotalItem(
                totalItemCount
        )
    }

    companion object {
        /**
         * Request code for the filter screen, matched in onActivityResult.
         */
        private const val REQUEST_CODE_PRODUCT_FILTER = 3000
        private const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        /**
         * The only way shown to supply the platform; it stores the value in the arguments, which
         * onCreate reads back.
         */
        fun newInstance(platformType: PlatformType): ItemBySearchKeywordOnPlatformFragment {
            return ItemBySearchKeywordOnPlatformFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_PLATFORM_TYPE, platformType) }
            }
        }
    }
}

/*
 * Shows one seller's items on a platform in a scrolling grid or list, with sort, price-order,
 * currency, filter and seller-favourite controls. onCreate reads the platform and seller from the
 * intent, builds the adapter and click listeners, registers every view-model observer and then
 * calls init on ItemsBySellerViewModel. User actions go to that view model, and its LiveData
 * values come back through the observers, which redraw the header controls and add to or clear the
 * adapter. Scrolling updates the "position of total" counter and passes the visible index range to
 * the view model's reloadData.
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
import com.pelredor.tpe.databinding.ActivityItemsBySellerBinding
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
import com.pelredor.tpe.ui.viewmodel.ItemsBySellerViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class ItemsBySellerActivity : AppCompatActivity() {

  companion object {
    /**
     * Read as a string and turned into a PlatformType in onCreate; the screen sets nothing up
     * unless this and EXTRA_SELLER_ID are both present.
     */
    const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
    const val EXTRA_SELLER_ID = "EXTRA_SELLER_ID"
    /**
     * Tags the filter screen launch so onActivityResult can tell its result from others.
     */
    private const val REQUEST_CODE_PRODUCT_FILTER = 5678
  }

  private val itemsByCategoryViewModel: ItemsBySellerViewModel by viewModel()
  private lateinit var binding: ActivityItemsBySellerBinding
  private val analyticsRepository: AnalyticsRepository by inject()
  /**
   * Assigned in onCreate after the extras check; observers and click handlers use it, so it exists
   * only after that point.
   */
  private lateinit var itemByCategoryRecyclerViewAdapter: ItemByCategoryRecyclerViewAdapter

  /**
   * Uses one shared listener for all header buttons and the scroll-to-top button, telling them
   * apart by comparing the clicked view with each binding field.
   */
  private val onClickListener = View.OnClickListener { view ->
    if (view == binding.imageViewFavorite) {
      itemsByCategoryViewModel.setSellerByFavorites()
    } else if (view == binding.viewSort) {
      showSortMenu()
    } else if (view == binding.viewPrice) {
      itemsByCategoryViewModel.switchPriceSort()
    } else if (view == binding.imageViewSwitchCurrencyType) {
      itemsByCategoryViewModel.switchCurrencyType()
    } else if (view == binding.imageViewFilter) {
      // Opens the filter screen for the current platform in seller mode; the result is handled in
      // onActivityResult.
      val intent = Intent(this, CommodityFilterActivity::class.java)
      intent.putExtra(
        "EXTRA_PLATFORM_TYPE",
        itemsByCategoryViewModel.platformType
      )
      intent.putExtra("EXTRA_COMMODITY_FILTER_TYPE", CommodityFilterType.SELLER)
      startActivityForResult(intent, REQUEST_CODE_PRODUCT_FILTER)
    } else if (view == binding.imageViewShowList) {
      // The cast also works while the grid is shown, because GridLayoutManager extends
      // LinearLayoutManager.
      val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
      // Saves the first visible index so the same item stays on screen after the layout manager is
      // replaced.
      val position = layoutManager.findFirstVisibleItemPosition()
      // Flips the adapter's mode first, so the branch below builds the layout manager for the new
      // mode and sets the icon for the other one.
      itemByCategoryRecyclerViewAdapter.isGridLayout = !itemByCategoryRecyclerViewAdapter.isGridLayout
      if (itemByCategoryRecyclerViewAdapter.isGridLayout) {
        binding.imageViewShowList.setImageResource(R.drawable.lise)
        binding.recyclerView.layoutManager = GridLayoutManager(this, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
      } else {
        binding.imageViewShowList.setImageResource(R.drawable.grid_2)
        binding.recyclerView.layoutManager = LinearLayoutManager(
          this, LinearLayoutManager.VERTICAL, false)
      }
      // Sets the adapter again after the layout manager is swapped, so the items are laid out in
      // the new mode before the saved position is restored.
      binding.recyclerView.adapter = itemByCategoryRecyclerViewAdapter
      binding.recyclerView.scrollToPosition(position)
    } else if (view == binding.floatingActionButton) {
      binding.recyclerView.scrollToPosition(0)
    }
  }

  private val onScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // Runs on every scroll event, so the counter and the scroll-to-top button follow the scroll.
      amountAndPositionUi()
      // The extension supplies the first and last visible indices, and they are passed unchanged
      // to the view model's reloadData.
      recyclerView.reloadData { firstVisibleItemIndex, lastVisibleItemIndex ->
        itemsByCategoryViewModel.reloadData(firstVisibleItemIndex, lastVisibleItemIndex)
      }
    }
  }

  private val onItemListener = object :
    ItemByCategoryRecyclerViewAdapter.OnItemListener {
    override fun onItemClick(position: Int, item: EntityCategoryItem.ListItem) {
      Timber.d("$position")
      // Opens a different detail screen for each platform category: auction items get the item id
      // plus the platform's id string and fixed flags, and shopping items get the whole
      // PlatformType.
      when (itemsByCategoryViewModel.platformType.platformCategory) {
        PlatformCategory.AUCTION -> {
          val intent = Intent(this@ItemsBySellerActivity, ActivityShopItemDetail::class.java)
          intent.putExtra("EXTRA_ITEM_ID", item.id)
          intent.putExtra("EXTRA_PLATFORM_ID", itemsByCategoryViewModel.platformType.id)
          intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
          intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
          intent.putExtra("EXTRA_IS_FORM_RELATED", false)
          startActivity(intent)
        }
        PlatformCategory.SHOPPING ->{
          val intent = Intent(this@ItemsBySellerActivity, ShoppingProductDetailActivity::class.java)
          intent.putExtra("EXTRA_PLATFORM_TYPE", itemsByCategoryViewModel.platformType)
          intent.putExtra("EXTRA_ITEM_ID", item.id)
          startActivity(intent)
        }
      }
    }

    override fun onWishListClick(
      position: Int,
      nowIsWish: Boolean,
      item: EntityCategoryItem.ListItem,
    ) {
      Timber.d("$position, $nowIsWish")
      // Sends the opposite of the current wish state, so the tap toggles it; signed-out users are
      // sent to the login screen and nothing changes.
      if (AuthInfo.isLogin()) {
        itemsByCategoryViewModel.setWishList(!nowIsWish, item.id)
      } else {
        ToolsUtil.changeActivity(this@ItemsBySellerActivity, LoginActivity::class.java, null)
      }
    }
  }

  /**
   * Shows the full loading view only while the list is still empty. Once items exist, further
   * loads run with no overlay.
   */
  private val isLoadingObserver = Observer<Boolean> { isLoading ->
    binding.viewLoading.root.visibility = if (isLoading) {
      if (binding.recyclerView.adapter != null && binding.recyclerView.adapter!!.itemCount == 0) View.VISIBLE else View.GONE
    } else {
      View.GONE
    }
  }
  /**
   * A null message falls back to the common system error string before the error view is shown.
   */
  private val failedMessageObserver = Observer<String?> { errorMessage ->
    setError(errorMessage ?: getString(R.string.common_system_err))
  }

  private val isAddSellerFavoritesObserver = Observer<Boolean> { isLiked ->
    run {
      val imageResource = if (isLiked) {
        R.drawable.like
      } else {
        R.drawable.heart_line
      }
      binding.imageViewFavorite.setImageResource(imageResource)
    }
  }

  private val failedMessageUseSnackbarObserver = Observer<String?> { errorMessage ->
    Snackbar.make(
      binding.viewRoot,
      errorMessage ?: getString(R.string.common_system_err),
      Snackbar.LENGTH_SHORT
    ).showDefault()
  }

  /**
   * Null values are ignored. Price sorting lights the price header and its arrows, and any other
   * sort lights the sort header, sets its title and resets the price arrows.
   */
  private val currentSortTypeObserve = Observer<ItemCategorySortType?>() {
    it ?: return@Observer
    if (it.sortType == SortType.LIST_PRICE) {
      binding.textViewSortTitle.setTextColor(Color.BLACK)
      binding.textViewPriceTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
      // Both sort-menu arrows go back to the d7d7d7 shape while price ordering is active.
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
      // Shows the name of the chosen sort type, so the header text follows the popup menu choice.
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
          // An order that is neither UP nor DOWN hides the up arrow and shows only the down arrow
          // in the 0a7ceb shape.
          binding.imageViewSortUp.visibility = View.GONE
          binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
        }
      }
    }

  }

  private val currencyDataObserver = Observer<ItemBySearchKeywordOnPlatformViewModel.CurrencyData?> {
    it ?: return@Observer
    // The button icon follows switchCurrency, while the adapter is given currentCurrency; the two
    // fields are used separately.
    when (it.switchCurrency) {
      CurrencyType.NTD ->
        binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_nt)
      CurrencyType.JPY ->
        binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_jp)
      CurrencyType.USD ->
        binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_us)
    }
    itemByCategoryRecyclerViewAdapter.displayCurrency(it.currentCurrency)
  }

  /**
   * Any emission hides the error view and shows the content. A null value shows the no-data view
   * and leaves the adapter unchanged.
   */
  private val entityCategoryItemObserver = androidx.lifecycle.Observer<EntityCategoryItem?> {
    binding.viewContent.visibility = View.VISIBLE
    binding.viewError.root.visibility = View.GONE
    binding.viewNoData.root.visibility = if (it == null) View.VISIBLE else View.GONE
    it?.let {
      // Appends rather than replaces, so pages build up; clearing happens only through
      // clearAllItemObserver or after a new filter.
      itemByCategoryRecyclerViewAdapter.add(it.list)
    }

    if (it != null) {
      // Refreshes the counter so its total shows the totalCount just received.
      amountAndPositionUi()
    }
  }

  private val clearAllItemObserver = androidx.lifecycle.Observer<Boolean> { isClear ->
    run {
      if (isClear) {
        itemByCategoryRecyclerViewAdapter.clear()
      }
    }
  }

  /**
   * Passes the item id and its new wish state to the adapter, so one heart can change without
   * reloading the list.
   */
  private val hasWishItemObserver = Observer<Pair<String, Boolean>> { pair ->
    pair?.let {
      itemByCategoryRecyclerViewAdapter.updateFavorite(it.first, it.second)
    }
  }

  private val isFilterProductObserver = Observer<Boolean> { isFiltered ->
    val drawable = if (isFiltered) {
      R.drawable.filter
    } else {
      R.drawable.tdgb_appicon_filteractive
    }
    binding.imageViewFilter.setImageResource(drawable)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityItemsBySellerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Timber.d("onCreate()")

    // Pairs with the transition in finish(), which plays the matching exit animation.
    overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
    title = ""
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setHomeButtonEnabled(false)
    }

    val platformType = intent.getStringExtra(EXTRA_PLATFORM_ID)?.let {
      PlatformType.getPlatformType(it)
    }
    val sellerId = intent.getStringExtra(EXTRA_SELLER_ID)
    Timber.d("platformType: $platformType, sellerId: $sellerId")
    // If either extra is missing, onCreate stops here, and no adapter, listener or observer is set
    // up.
    if (platformType == null || sellerId == null) {
      return
    }
    binding.textViewTitle.text = String.format(getString(R.string.value_sellerstore), sellerId)
    // On MERCARI_JP the sort, price and filter controls are hidden, so only the favourite,
    // currency and layout controls stay.
    val isHidden = platformType == PlatformType.MERCARI_JP
    val hiddenOrShowValue = if (isHidden) View.GONE else View.VISIBLE
    binding.viewSort.visibility = hiddenOrShowValue
    binding.viewPrice.visibility = hiddenOrShowValue
    binding.imageViewFilter.visibility = hiddenOrShowValue
    binding.swipeRefreshLayout.run {
      setColorSchemeResources(R.color.colorPrimary)
      setOnRefreshListener {
        // Stops the swipe spinner at once; progress is then shown by the loading observer instead.
        isRefreshing = false
        itemsByCategoryViewModel.refreshData()
      }
    }
    binding.recyclerView.run {
      // Starts in grid mode, matching isGridLayout = true in the adapter built below.
      layoutManager = GridLayoutManager(this@ItemsBySellerActivity, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
      setHasFixedSize(true)
      addOnScrollListener(onScrollListener)
    }
    itemByCategoryRecyclerViewAdapter = ItemByCategoryRecyclerViewAdapter(
      isGridLayout = true,
      platformType = platformType,
      onItemListener = onItemListener
    )
    binding.recyclerView.adapter = itemByCategoryRecyclerViewAdapter
    binding.imageViewFavorite.setOnClickListener(onClickListener)

    binding.viewSort.setOnClickListener(onClickListener)
    binding.viewPrice.setOnClickListener(onClickListener)
    binding.imageViewSwitchCurrencyType.setOnClickListener(onClickListener)
    binding.imageViewFilter.setOnClickListener(onClickListener)
    binding.imageViewShowList.setOnClickListener(onClickListener)
    binding.floatingActionButton.setOnClickListener(onClickListener)

    // Registers every observer before init runs, so the values that init produces reach the views.
    itemsByCategoryViewModel.run {
      isLoading.observe(this@ItemsBySellerActivity, isLoadingObserver)
      failedMessage.observe(this@ItemsBySellerActivity, failedMessageObserver)
      isAddSellerFavorites.observe(this@ItemsBySellerActivity, isAddSellerFavoritesObserver)
      failedMessageUseSnackbar.observe(this@ItemsBySellerActivity, failedMessageUseSnackbarObserver)
      currentSortType.observe(this@ItemsBySellerActivity, currentSortTypeObserve)
      currencyData.observe(this@ItemsBySellerActivity, currencyDataObserver)
      entityCategoryItem.observe(this@ItemsBySellerActivity, entityCategoryItemObserver)
      clearAllItem.observe(this@ItemsBySellerActivity, clearAllItemObserver)
      hasWishItem.observe(this@ItemsBySellerActivity, hasWishItemObserver)
      isFilterProduct.observe(this@ItemsBySellerActivity, isFilterProductObserver)
      init(platformType, sellerId)
    }
  }

  override fun onResume() {
    super.onResume()
    // Reports the screen to analytics on every resume, not only on first creation.
    analyticsRepository.setScreen(ScreenPage.ITEMS_BY_SELLER, javaClass.simpleName)
  }

  override fun onDestroy() {
    Timber.d("onDestroy()")
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("requestCode: $requestCode, resultCode: $resultCode")
    // Only a RESULT_OK return from the filter screen started with REQUEST_CODE_PRODUCT_FILTER is
    // handled; a cancelled filter leaves the list as it was.
    if (requestCode == REQUEST_CODE_PRODUCT_FILTER && resultCode == Activity.RESULT_OK) {
      // The filter screen saves the chosen filter and returns no data; a new CommodityFilter reads it
      val commodityFilter = CommodityFilter()
      Timber.d("commodityFilter: $commodityFilter")
      // Clears the list before the new filter is applied, so old results are not mixed with the
      // filtered ones that follow.
      itemByCategoryRecyclerViewAdapter.clear()
      itemsByCategoryViewModel.setCommodityFilter(commodityFilter)
    }
  }

  override fun finish() {
    super.finish()
    // Plays the exit animation for every way of leaving, including the toolbar home button, which
    // goes through onBackPressed.
    overridePendingTransition(R.anim.stay, R.anim.pop_exit)
  }


  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * The error view stays visible until new item data arrives; the retry button asks the view model
   * to retry.
   */
  private fun setError(errorMessage: String) {
    binding.viewError.run {
      root.visibility = View.VISIBLE
      tvErrorMsg.text = errorMessage
      btnDoRetry.setOnClickListener {
        itemsByCategoryViewModel.retry()
      }
    }
  }

  private fun showSortMenu() {
    val popupMenu = PopupMenu(this, binding.viewSort)
    itemsByCategoryViewModel.platformType.sortMenu.withIndex().forEach {
      // Each entry uses its list index as the menu order, so the click handler can return that
      // index. For example, picking the third entry sends 2 to setSortType.
      popupMenu.menu.add(0, it.value.hashCode(), it.index, getString(it.value.stringResource))
    }
    popupMenu.run {
      setOnMenuItemClickListener {
        itemsByCategoryViewModel.setSortType(it.order)
        return@setOnMenuItemClickListener true
      }
      show()
    }
  }

  private fun amountAndPositionUi() {
    // Uses 0 as the total when no item data has been received yet.
    val totalCount = itemsByCategoryViewModel.entityCategoryItem.value?.totalCount ?: 0
    val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
    // Turns the zero-based last visible index into a one-based count. For example, if index 19 is
    // the last visible item, the counter shows 20 of totalCount.
    val lastPosition = layoutManager.findLastVisibleItemPosition() + 1
    binding.textViewAmountAndPosition.run {
      // The text update is posted to run later, but lastPosition is taken now; only the item count
      // is checked again when the posted code runs.
      post {
        if (layoutManager.itemCount > 0) {
          val text = String.format(
            Locale.getDefault(),
            getString(R.string.category_amount_and_position),
            lastPosition,
            totalCount
          )
          this.text = text
          this.visibility = View.VISIBLE
        } else {
          this.visibility = View.GONE
        }
      }
    }

    // The scroll-to-top button appears only when items exist and the first visible item is past
    // index 0.
    binding.floatingActionButton.visibility = if (layoutManager.itemCount > 0 && layoutManager.findFirstVisibleItemPosition() > 0) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }
}

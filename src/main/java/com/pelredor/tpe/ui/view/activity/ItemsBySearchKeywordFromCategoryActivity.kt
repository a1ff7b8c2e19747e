/*
 * Shows a keyword search's results inside one category of a selling platform, with live search
 * suggestions, sorting, currency switching, filtering and a grid or list toggle. onCreate reads
 * four required extras, wires the search bar and list, subscribes to the view model's LiveData and
 * only then calls init, so no emission arrives before its observer is attached. User actions go to
 * the view model, and results come back through the observers, which update the adapter and the
 * header controls. The adapter is a lateinit shared by the observers, the click handler and
 * onActivityResult, so it must exist before any of them runs.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.pelredor.tpe.databinding.ActivityItemsBySearchKeywordFromCategoryBinding
import com.pelredor.tpe.enumeration.CommodityFilterType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.OrderSortType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SortType
import com.pelredor.tpe.extension.reloadData
import com.pelredor.tpe.ui.view.adapter.ItemByCategoryRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.SimilarWordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsBySearchKeywordFromCategoryViewModel
import com.pelredor.tpe.utility.ToolsUtil
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ItemsBySearchKeywordFromCategoryActivity : AppCompatActivity() {

    /**
     * The four EXTRA_ keys are read in onCreate, and all four must be present or the screen is
     * left unwired. The two request codes tell the speech result apart from the filter result in
     * onActivityResult.
     */
    companion object {
        const val EXTRA_KEYWORD = "EXTRA_KEYWORD"
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
        private const val REQUEST_CODE_SPEECH = 2000
        private const val REQUEST_CODE_PRODUCT_FILTER = 2001
    }

    private val itemsBySearchKeywordFromCategoryViewModel: ItemsBySearchKeywordFromCategoryViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivityItemsBySearchKeywordFromCategoryBinding

    /**
     * One listener serves every clickable header and list control, telling them apart by comparing
     * the clicked view with each binding reference.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewSearch.imageViewBack -> {
                onBackPressed()
            }
            binding.viewSearch.imageViewClear -> {
                binding.viewSearch.editText.setText("")
            }
            binding.viewSearch.imageViewSpeech -> {
                // The speech intent is started inside try because starting it can throw, for
                // example when no activity can handle the recognizer action; the error is only
                // logged. The keyboard is hidden first so it does not cover the recognizer.
                try {
                    hideSoftKeyboard(binding.viewSearch.editText)
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    }
                    startActivityForResult(intent, REQUEST_CODE_SPEECH)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            binding.viewSort -> {
                showSortMenu()
            }
            binding.viewPrice -> {
                itemsBySearchKeywordFromCategoryViewModel.switchPriceSort()
            }
            binding.imageViewSwitchCurrencyType -> {
                itemsBySearchKeywordFromCategoryViewModel.switchCurrencyType()
            }
            binding.imageViewFilter -> {
                // The filter screen is told the platform and that it is filtering a category; its
                // result is handled under REQUEST_CODE_PRODUCT_FILTER in onActivityResult.
                val intent = Intent(this, CommodityFilterActivity::class.java).apply {
                    putExtra("EXTRA_PLATFORM_TYPE", itemsBySearchKeywordFromCategoryViewModel.platformType)
                    putExtra("EXTRA_COMMODITY_FILTER_TYPE", CommodityFilterType.CATEGORY)
                }
                startActivityForResult(intent, REQUEST_CODE_PRODUCT_FILTER)
            }
            binding.imageViewShowList -> {
                // The cast works for both layouts because GridLayoutManager extends
                // LinearLayoutManager. The first visible position is saved so the same item stays
                // on screen after the switch.
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The adapter's mode is flipped first, so isGridLayout below already reports the
                // new layout.
                itemByCategoryRecyclerViewAdapter.isGridLayout = !itemByCategoryRecyclerViewAdapter.isGridLayout
                if (itemByCategoryRecyclerViewAdapter.isGridLayout) {
                    binding.imageViewShowList.setImageResource(R.drawable.lise)
                    binding.recyclerView.layoutManager = GridLayoutManager(this, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
                } else {
                    binding.imageViewShowList.setImageResource(R.drawable.grid_2)
                    binding.recyclerView.layoutManager = LinearLayoutManager(this)
                }
                // The adapter is set again after the layout manager changes so its item views are
                // rebuilt for the new mode. Example: if item 12 was first visible in the grid, the
                // list reopens scrolled to item 12.
                binding.recyclerView.adapter = itemByCategoryRecyclerViewAdapter
                binding.recyclerView.scrollToPosition(firstVisibleItemPosition)
            }
            binding.floatingActionButton -> {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Every text change asks the view model for similar words and toggles the clear and speech
     * icons. Typing alone never starts a search; only the IME search action or a suggestion click
     * does.
     */
    private val textChangedListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            itemsBySearchKeywordFromCategoryViewModel.getSearchSimilarWord(s.toString())
            updateSearchViewState(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Returns true only for the IME search action with non-empty text, after it submits the
     * keyword. Other actions return false so the system keeps its default handling. The suggestion
     * list is hidden on any search action, even when the text is empty.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { view, actionId, event ->
        Timber.d("actionId: $actionId")
        var isHandled = false
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            hideSoftKeyboard(view)
            binding.viewSimilarWord.visibility = View.GONE
            val text = binding.viewSearch.editText.text
            if(text!!.isNotEmpty()){
                itemsBySearchKeywordFromCategoryViewModel.addNewKeyword(binding.viewSearch.editText.text.toString())
                isHandled = true
            }
        }
        isHandled
    }

    private val onItemListenerBySimilarWord = object : SimilarWordRecyclerViewAdapter.OnItemListener{
        override fun onItemClick(position: Int, similarWord: String) {
            Timber.d("position: $position, similarWord: $similarWord")
            binding.viewSearch.editText.let {
                hideSoftKeyboard(it)
                // The watcher is detached while the chosen word is written, so that setText does
                // not start a new similar-word lookup that would show the suggestion list again.
                it.removeTextChangedListener(textChangedListener)
                it.setText(similarWord)
                it.addTextChangedListener(textChangedListener)
                itemsBySearchKeywordFromCategoryViewModel.addNewKeyword(similarWord)
            }
            binding.viewSimilarWord.visibility = View.GONE
        }
    }

    /**
     * On every scroll the counter and the back-to-top button are refreshed. The reloadData
     * extension then gets a callback that passes the current and total page to the view model's
     * reloadData.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            amountAndPositionUi()

            recyclerView.reloadData { currentPage, totalPage ->
                itemsBySearchKeywordFromCategoryViewModel.reloadData(currentPage, totalPage)
            }

        }
    }

    /**
     * Built lazily, so the object is first created when onCreate passes it to the adapter.
     */
    private val onItemListener: ItemByCategoryRecyclerViewAdapter.OnItemListener by lazy {
        object : ItemByCategoryRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int, item: EntityCategoryItem.ListItem) {
                Timber.d("$position")

                // The detail screen depends on the platform's category: auction items open the
                // shop item detail with its flags, and shopping items open the product detail with
                // the whole platform type.
                when (itemsBySearchKeywordFromCategoryViewModel.platformType.platformCategory) {
                    PlatformCategory.AUCTION -> {
                        val intent = Intent(this@ItemsBySearchKeywordFromCategoryActivity, ActivityShopItemDetail::class.java).apply {
                            putExtra("EXTRA_ITEM_ID", item.id)
                            putExtra("EXTRA_PLATFORM_ID", itemsBySearchKeywordFromCategoryViewModel.platformType.id)
                            putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                            putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                            putExtra("EXTRA_IS_FORM_RELATED", false)
                        }
                        startActivity(intent)
                    }
                    PlatformCategory.SHOPPING -> {
                        val intent = Intent(this@ItemsBySearchKeywordFromCategoryActivity, ShoppingProductDetailActivity::class.java).apply {
                            putExtra("EXTRA_PLATFORM_TYPE", itemsBySearchKeywordFromCategoryViewModel.platformType)
                            putExtra("EXTRA_ITEM_ID", item.id)
                        }
                        startActivity(intent)
                    }
                }
            }

            override fun onWishListClick(position: Int, nowIsWish: Boolean, item: EntityCategoryItem.ListItem) {
                Timber.d("$position, $nowIsWish")
                // The wish state is toggled by sending the inverse of nowIsWish. Logged-out users
                // are sent to the login screen and nothing is changed. The adapter's heart is
                // updated later through hasWishItemObserver.
                if (AuthInfo.isLogin()) {
                    itemsBySearchKeywordFromCategoryViewModel.setWishList(!nowIsWish, item.id)
                } else {
                    ToolsUtil.changeActivity(this@ItemsBySearchKeywordFromCategoryActivity, LoginActivity::class.java, null)
                }
            }
        }
    }

    private lateinit var itemByCategoryRecyclerViewAdapter: ItemByCategoryRecyclerViewAdapter

    /**
     * The loading view shows only while loading with an empty list, so pages loaded on scroll
     * don't cover results already shown. Example: itemCount 0 shows it, 20 hides it, and a null
     * adapter gives null == 0, which is false, so it stays hidden.
     */
    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.isVisible = if (it) {
            binding.recyclerView.adapter?.itemCount == 0
        } else {
            false
        }
    }

    /**
     * The observed value has a platform type and may be null, so a generic system error string is
     * used in its place.
     */
    private val failedMessageObserver = Observer<String> {
        Toast.makeText(this, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * Exactly one of the two headers, sort or price, is highlighted at a time. The price sort
     * colours one of its two arrows by direction and greys out the sort arrows. Any other sort
     * shows its own title and greys the price arrows; with no direction set it hides the up arrow
     * and highlights only the down arrow.
     */
    private val currentSortTypeObserve = Observer<ItemCategorySortType> {
        when (it.sortType) {
            SortType.LIST_PRICE -> {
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
            }
            else -> {
                binding.textViewSortTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.textViewSortTitle.text = getString(it.stringResource)
                binding.textViewPriceTitle.setTextColor(Color.BLACK)
                binding.imageViewPriceUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                binding.imageViewPriceDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                when (it.orderSortType) {
                    OrderSortType.UP -> {
                        binding.imageViewSortUp.isVisible = true
                        binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_0a7ceb)
                        binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_d7d7d7)
                    }
                    OrderSortType.DOWN -> {
                        binding.imageViewSortUp.isVisible = true
                        binding.imageViewSortUp.setImageResource(R.drawable.shape_triangle_d7d7d7)
                        binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                    }
                    else -> {
                        binding.imageViewSortUp.isVisible = false
                        binding.imageViewSortDown.setImageResource(R.drawable.shape_triangle_0a7ceb)
                    }
                }
            }
        }
    }

    /**
     * The icon follows switchCurrency while the adapter prices use currentCurrency, so the two
     * fields of CurrencyData drive different parts of the screen.
     */
    private val currencyDataObserver = Observer<ItemBySearchKeywordOnPlatformViewModel.CurrencyData> {
        when (it.switchCurrency) {
            CurrencyType.NTD -> {
                binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_nt)
            }
            CurrencyType.JPY -> {
                binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_jp)
            }
            CurrencyType.USD -> {
                binding.imageViewSwitchCurrencyType.setImageResource(R.drawable.tdgb_currency_us)
            }
        }
        itemByCategoryRecyclerViewAdapter.displayCurrency(it.currentCurrency)
    }

    /**
     * Each emitted page is appended to the adapter, not used to replace it; clearing happens only
     * through clearAllItem or the filter result. A null value shows the no-data view and adds
     * nothing. The error view is hidden on every emission, so a retry that succeeds clears a shown
     * error.
     */
    private val entityCategoryItemObserver = Observer<EntityCategoryItem> {
        amountAndPositionUi()
        binding.viewContent.visibility = View.VISIBLE
        binding.viewError.root.visibility = View.GONE
        binding.viewNoData.root.visibility = if (it != null) {
            itemByCategoryRecyclerViewAdapter.add(it.list)
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Only a true value clears the list, and false is ignored.
     */
    private val clearAllItemObserver = Observer<Boolean> {
        if (it) {
            itemByCategoryRecyclerViewAdapter.clear()
        }
    }

    /**
     * The pair holds the item id first and the new wish state second.
     */
    private val hasWishItemObserver = Observer<Pair<String, Boolean>> {
        itemByCategoryRecyclerViewAdapter.updateFavorite(it.first, it.second)
    }

    private val failedMessageByEntityCategoryItemObserver = Observer<String> {
        setError(it ?: getString(R.string.common_system_err))
    }

    /**
     * The filter icon is picked from the isFilterProduct flag.
     */
    private val isFilterProductObserver = Observer<Boolean> {
        binding.imageViewFilter.setImageResource(
                if (it)
                    R.drawable.filter
                else
                    R.drawable.tdgb_appicon_filteractive
        )
    }

    /**
     * A new adapter and layout manager are built on every emission, so the suggestion list always
     * shows just the latest words. It is hidden when the list is empty.
     */
    private val searchSimilarWordObserver = Observer<List<String>>{
        binding.viewSimilarWord.visibility = if(it.isNotEmpty()) View.VISIBLE else View.GONE
        binding.recyclerViewSimilarWord.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = SimilarWordRecyclerViewAdapter(it, onItemListenerBySimilarWord)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemsBySearchKeywordFromCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""

        val keyWord = intent.getStringExtra(EXTRA_KEYWORD)
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as? PlatformType
        val categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID)
        val categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME)

        Timber.d("keyWord: $keyWord, platformType: $platformType, categoryId: $categoryId, categoryName: $categoryName")
        // If any extra is missing, onCreate stops here. No listener is set and the view model is
        // never initialised, so the screen stays inert.
        if (keyWord == null || platformType == null || categoryId == null || categoryName == null) {
            return
        }

        binding.viewSearch.imageViewBack.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewClear.setOnClickListener(onClickListener)
        binding.viewSearch.imageViewSpeech.setOnClickListener(onClickListener)
        binding.viewSort.setOnClickListener(onClickListener)
        binding.viewPrice.setOnClickListener(onClickListener)
        binding.imageViewSwitchCurrencyType.setOnClickListener(onClickListener)
        binding.imageViewFilter.setOnClickListener(onClickListener)
        binding.imageViewShowList.setOnClickListener(onClickListener)
        binding.floatingActionButton.setOnClickListener(onClickListener)

        binding.viewSearch.textViewCategoryTitle.text = categoryName
        // The keyword is written before the watcher is added, so the first text does not trigger a
        // similar-word lookup. The cursor is placed at its end, and updateSearchViewState is
        // called by hand because the watcher did not see this text.
        binding.viewSearch.editText.apply {
            hint = String.format(getString(R.string.search_keyword_category_title), categoryName)
            setText(keyWord)
            setSelection(keyWord.length)
            addTextChangedListener(textChangedListener)
            setOnEditorActionListener(onEditorActionListener)
        }
        updateSearchViewState(keyWord)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is stopped at once, and the loading view driven by isLoading shows
            // progress instead.
            setOnRefreshListener {
                isRefreshing = false
                itemsBySearchKeywordFromCategoryViewModel.refreshData()
            }
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@ItemsBySearchKeywordFromCategoryActivity, ItemByCategoryRecyclerViewAdapter.SPAN_COUNT)
            setHasFixedSize(true)
            addOnScrollListener(onScrollListener)
            // The adapter starts in grid mode, matching the GridLayoutManager above and the grid
            // state the toggle button expects.
            itemByCategoryRecyclerViewAdapter = ItemByCategoryRecyclerViewAdapter(
                    isGridLayout = true,
                    platformType = platformType,
                    onItemListener = onItemListener
            )
            adapter = itemByCategoryRecyclerViewAdapter
        }

        // All observers are attached before init, so every value that init produces reaches the
        // UI.
        itemsBySearchKeywordFromCategoryViewModel.apply {

            isLoading.observe(this@ItemsBySearchKeywordFromCategoryActivity, isLoadingObserver)
            failedMessage.observe(this@ItemsBySearchKeywordFromCategoryActivity, failedMessageObserver)
            currentSortType.observe(this@ItemsBySearchKeywordFromCategoryActivity, currentSortTypeObserve)
            currencyData.observe(this@ItemsBySearchKeywordFromCategoryActivity, currencyDataObserver)
            entityCategoryItem.observe(this@ItemsBySearchKeywordFromCategoryActivity, entityCategoryItemObserver)
            clearAllItem.observe(this@ItemsBySearchKeywordFromCategoryActivity, clearAllItemObserver)
            hasWishItem.observe(this@ItemsBySearchKeywordFromCategoryActivity, hasWishItemObserver)
            failedMessageByEntityCategoryItem.observe(this@ItemsBySearchKeywordFromCategoryActivity, failedMessageByEntityCategoryItemObserver)
            isFilterProduct.observe(this@ItemsBySearchKeywordFromCategoryActivity, isFilterProductObserver)
            searchSimilarWord.observe(this@ItemsBySearchKeywordFromCategoryActivity, searchSimilarWordObserver)

            init(
                    platformType = platformType,
                    categoryId = categoryId,
                    categoryName = categoryName,
                    keyword = keyWord
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported on each resume, so returning from a detail or filter screen
        // counts again.
        analyticsRepository.setScreen(ScreenPage.ITEMS_BY_SEARCH_KEYWORD_FROM_CATEGORY, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        if (requestCode == REQUEST_CODE_SPEECH && resultCode == Activity.RESULT_OK) {
            // The first recognised phrase is written into the search box. The watcher then fetches
            // suggestions, but no search is submitted until the user confirms.
            data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.first()?.let {
                Timber.d("Speech word: $it")
                binding.viewSearch.editText.setText(it)
                binding.viewSearch.editText.setSelection(it.length)
            }
        } else if (requestCode == REQUEST_CODE_PRODUCT_FILTER && resultCode == Activity.RESULT_OK) {
            val commodityFilter = CommodityFilter()
            Timber.d("commodityFilter: $commodityFilter")
            // The list is cleared before the filter is applied, so results for the new filter are
            // not appended to the old ones.
            itemByCategoryRecyclerViewAdapter.clear()
            itemsBySearchKeywordFromCategoryViewModel.setCommodityFilter(commodityFilter)
        }
    }

    override fun finish() {
        // The exit animation is set after super.finish so it replaces the default close
        // transition, mirroring the enter animation set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The retry listener is set again on each error, so it always calls the current view model's
     * retry.
     */
    private fun setError(errorMessage: String) {
        binding.viewError.apply {
            root.isVisible = true
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener {
                itemsBySearchKeywordFromCategoryViewModel.retry()
            }
        }
    }

    /**
     * Each sort option is added with its index in sortMenu as its order and its hashCode as its
     * id. A click sends that order back, so the view model gets the index of the chosen entry in
     * sortMenu.
     */
    private fun showSortMenu() {
        PopupMenu(this, binding.viewSort).apply {
            itemsBySearchKeywordFromCategoryViewModel.platformType.sortMenu.forEachIndexed { index, orderType ->
                menu.add(Menu.NONE, orderType.hashCode(), index, getString(orderType.stringResource))
            }
            setOnMenuItemClickListener {
                itemsBySearchKeywordFromCategoryViewModel.setSortType(it.order)
                true
            }
            show()
        }
    }

    /**
     * The counter shows the last visible position plus one out of totalCount. Example: when the
     * last visible index is 9 and the total is 250, it shows 10 of 250. The text is updated in a
     * post, so it runs after the pending layout, but the position is read before that. The
     * back-to-top button shows only once the first visible position is past 0.
     */
    private fun amountAndPositionUi() {
        val total = itemsBySearchKeywordFromCategoryViewModel.entityCategoryItem.value?.totalCount ?: 0
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val currentPosition = layoutManager.findLastVisibleItemPosition() + 1
        binding.textViewAmountAndPosition.apply {
            post {
                if (layoutManager.itemCount > 0) {
                    text = String.format(Locale.getDefault(), getString(R.string.category_amount_and_position), currentPosition, total)
                    isVisible = true
                } else {
                    isVisible = false
                }
            }
        }
        binding.floatingActionButton.visibility = when {
            layoutManager.itemCount <= 0 -> View.GONE
            layoutManager.findFirstVisibleItemPosition() > 0 -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Focus is cleared as well, so the cursor does not stay active in the search box after the
     * keyboard is hidden.
     */
    private fun hideSoftKeyboard(view: View) {
        view.clearFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The clear and speech icons are mutually exclusive: clear is shown while there is text, and
     * speech is shown when the box is empty.
     */
    private fun updateSearchViewState(query: String) {
        if (query.isNotEmpty()) {
            binding.viewSearch.imageViewClear.visibility = View.VISIBLE
            binding.viewSearch.imageViewSpeech.visibility = View.GONE
        } else {
            binding.viewSearch.imageViewClear.visibility = View.GONE
            binding.viewSearch.imageViewSpeech.visibility = View.VISIBLE
        }
    }

}

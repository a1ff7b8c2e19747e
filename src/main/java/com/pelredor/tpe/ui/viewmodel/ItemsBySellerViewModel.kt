/*
 * Backs a screen that lists one seller's items on a chosen platform, loads them page by page, and
 * lets the user sort, filter, switch the shown currency, mark items as wished and follow or
 * unfollow the seller. init must run first, because it stores sellerId and starts the first
 * refreshData. Each item request goes through getItemFromState, whose listener posts the page to
 * entityCategoryItem and moves the paging counters. Separate listeners for the wish list and the
 * seller follow list report into hasWishItem, isAddSellerFavorites and failedMessageUseSnackbar.
 * Every server callback writes LiveData directly, and the success handlers are marked @MainThread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ItemsBySellerViewModel constructor(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), ReloadDataEvent {

    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData()
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    /**
     * Int.MAX_VALUE means no last page is known yet; maximumPage only drops when a request returns
     * an empty list.
     */
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10
    /**
     * The page the next item request asks for; a successful non-empty response moves the old value
     * into previousPage and adds one.
     */
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue

    /**
     * Read by every item and seller request, so init must be called before refreshData or any of
     * the setters, or access throws UninitializedPropertyAccessException.
     */
    lateinit var sellerId: String
    var platformType: PlatformType = PlatformType.YAHOO_AUCTION_JP
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val isAddSellerFavorites = MutableLiveData<Boolean>()
    val failedMessageUseSnackbar = MutableLiveData<String?>()
    /**
     * The initial value comes from the first entry of the default platform's sort menu, and init
     * does not change it.
     */
    val currentSortType = MutableLiveData<ItemCategorySortType?>(platformType.sortMenu.first())
    /**
     * Stays null when the platform has no currency type, and switchCurrencyType then does nothing.
     */
    val currencyData = MutableLiveData<ItemBySearchKeywordOnPlatformViewModel.CurrencyData?>()
    val entityCategoryItem = MutableLiveData<EntityCategoryItem?>()
    /**
     * Holds the item id and whether it was added (true) or removed (false) after the server
     * accepts the change.
     */
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Its keyword decides which endpoint getItemFromState calls.
     */
    private var commodityFilter = CommodityFilter().apply { clearData() }
    /**
     * Holds the result of isDefault() on the current filter, so true means the filter is still at
     * its default.
     */
    val isFilterProduct = MutableLiveData<Boolean>(commodityFilter.isDefault())

    override fun reloadData(page: Int, limit: Int) {
        super.reloadData(page, limit)
    }

    /**
     * Besides the inherited refresh, this re-reads the seller follow list so isAddSellerFavorites
     * matches the server.
     */
    override fun refreshData() {
        super.refreshData()
        getSellerList()
    }

    /**
     * A null value, before any load has started, counts as not loading.
     */
    override fun isLoadingState(): Boolean {
        return isLoading.value ?: false
    }

    /**
     * Each reload from the paging logic ends up as one item request for currentPage.
     */
    override fun reloadAction() {
        getItemFromState()
    }

    /**
     * The currency pair is set before sellerId and before refreshData, so the first request
     * already has its seller and currency.
     */
    fun init(platformType: PlatformType, sellerId: String) {
        this.platformType = platformType
        platformType.currencyType?.let {
            currencyData.value =
                ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                    it,
                    ItemBySearchKeywordOnPlatformViewModel.localCurrencyType
                )
        } ?: Timber.w("currencyType is null.")
        this.sellerId = sellerId
        refreshData()
    }

    /**
     * The argument is an index into the platform's sort menu, so an index outside that menu throws
     * before any state changes.
     */
    fun setSortType(orderBySortMenu: Int) {
        val result = platformType.sortMenu[orderBySortMenu]
        currentSortType.value = result
        refreshData()
    }

    /**
     * Only LIST_PRICE_ASC becomes LIST_PRICE_DESC; any other sort type, including LIST_PRICE_DESC,
     * becomes LIST_PRICE_ASC, and a null sort stays null.
     */
    fun switchPriceSort() {
        currentSortType.value =
            currentSortType.value?.let { it ->
                if (it == ItemCategorySortType.LIST_PRICE_ASC)
                    ItemCategorySortType.LIST_PRICE_DESC
                else
                    ItemCategorySortType.LIST_PRICE_ASC
            }
        refreshData()
    }

    /**
     * Swaps the two currencies in the pair: when switchCurrency is the local currency, the
     * platform currency takes that place, and the other way round.
     */
    fun switchCurrencyType() {
        currencyData.value?.let { it ->
            currencyData.value =
                if (it.switchCurrency == ItemBySearchKeywordOnPlatformViewModel.localCurrencyType) {
                    ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                        ItemBySearchKeywordOnPlatformViewModel.localCurrencyType,
                        platformType.currencyType!!
                    )
                } else {
                    ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                        platformType.currencyType!!,
                        ItemBySearchKeywordOnPlatformViewModel.localCurrencyType
                    )
                }
        } ?: Timber.w("switchCurrencyType is null.")
    }

    /**
     * Replacing the filter restarts loading, because the keyword and price fields it holds go into
     * every item request.
     */
    fun setCommodityFilter(commodityFilter: CommodityFilter) {
        this.commodityFilter = commodityFilter
        isFilterProduct.value = commodityFilter.isDefault()
        refreshData()
    }

    /**
     * Sets isLoading before the call, and every listener outcome clears it again: success, JSON
     * error, failure or error.
     */
    private fun getItemFromState() {
        val eventResponse = object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            @MainThread
            override fun onSuccessful(result: JSONObject) {
                try {
                    val entityCategoryItem = EntityCategoryItem(result)
                    // For example, with currentPage 1 and 30 items returned, the items are posted,
                    // previousPage becomes 1 and currentPage 2; if page 2 then comes back empty,
                    // maximumPage becomes 2 and currentPage stays 2.
                    if (entityCategoryItem.list.isNotEmpty()) {
                        this@ItemsBySellerViewModel.entityCategoryItem.value = entityCategoryItem
                        previousPage = currentPage
                        currentPage++
                    } else {
                        // An empty page marks the current page as the last one.
                        maximumPage = currentPage
                        // An empty first page means the seller has no matching items, so the old
                        // list is cleared by posting null; an empty later page keeps what is
                        // already shown.
                        if (currentPage == defaultPageValue) {
                            this@ItemsBySellerViewModel.entityCategoryItem.value = null
                        }
                    }
                } catch (e: JSONException) {
                    Timber.e(e)
                    failedMessage.value = e.toString()
                }
                isLoading.value = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                isLoading.value = false
            }

            // Posts null instead of the message text, so observers get a null failure value here.
            override fun onError(message: String) {
                failedMessage.value = null
                isLoading.value = false
            }

            override fun onFinish() {
                super.onFinish()
            }
        }

        // Set before the request starts, so isLoadingState already reports true while the call is
        // in flight.
        isLoading.value = true
        // A non-empty keyword sends a keyword search limited to this seller, and that search also
        // passes the selected category; without a keyword the seller endpoint is used, and it
        // takes no category.
        if (commodityFilter.keyword.isNotEmpty()) {
            serverApiRepository.getItemByKeyword(
                memberId = AuthInfo.id,
                page = currentPage,
                keyword = commodityFilter.keyword,
                platformType = platformType,
                categoryId = commodityFilter.selectedCategoryId,
                itemCategorySortType = currentSortType.value!!,
                item_status = commodityFilter.commodityType,
                seller_type = commodityFilter.sellerType,
                price_type = commodityFilter.priceType,
                price_min = commodityFilter.minimumPrice,
                price_max = commodityFilter.maximumPrice,
                buyNow = commodityFilter.buyNow,
                offer = commodityFilter.offer,
                condition = commodityFilter.`new`,
                sellerId = sellerId,
                availability = commodityFilter.availability,
                onCallServerListener = { eventResponse }
            )
        } else {
            // Arguments after platformType are positional, so their order must match the
            // repository's parameter order.
            serverApiRepository.getItemBySeller(
                memberId = AuthInfo.id,
                seller = sellerId,
                platformType = platformType,
                currentSortType.value!!,
                page = currentPage,
                commodityFilter.commodityType,
                commodityFilter.sellerType,
                commodityFilter.priceType,
                commodityFilter.minimumPrice,
                commodityFilter.maximumPrice,
                commodityFilter.buyNow,
                commodityFilter.offer,
                commodityFilter.`new`,
                commodityFilter.availability,
                onCallServerListener = { eventResponse }
            )
        }
    }

    fun retry() {
        refreshData()
    }

    /**
     * Both branches share one listener, so add and remove report success and failure the same way,
     * told apart only by the boolean in the posted pair.
     */
    fun setWishList(isAdd: Boolean, id: String) {
        val listener = object : OnCallServerListener {
            override fun onStart() {
                super.onStart()
            }

            @MainThread
            override fun onSuccessful(result: JSONObject) {
                hasWishItem.value = Pair(id, isAdd)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessageUseSnackbar.value = message
            }

            override fun onError(message: String) {
                failedMessageUseSnackbar.value = null
            }

            override fun onFinish() {
                super.onFinish()
            }
        }
        if (isAdd) {
            serverApiRepository.addWishList(
                memberId = AuthInfo.id,
                pid = id,
                platformType = platformType,
                onCallServerListener = { listener })
        } else {
            // Removal takes parallel lists of ids and platforms, here with one entry each.
            serverApiRepository.deleteWishList(
                memberId = AuthInfo.id,
                listOf(id),
                listOf(platformType),
                onCallServerListener = { listener })
        }
    }

    /**
     * Does nothing while isAddSellerFavorites is still null, which is the case before
     * getSellerList has answered or when the user is not logged in.
     */
    fun setSellerByFavorites() {
        isAddSellerFavorites.value?.let {
            if (it) {
                removeSellerByFavorites()
            } else {
                addSellerByFavorites()
            }
        }
    }

    /**
     * Skipped for users who are not logged in, so the follow state stays null for them.
     */
    private fun getSellerList() {
        if (isLogin()) {
            serverApiRepository.getSellerList(
                AuthInfo.id,
                platformType = platformType,
                sellerSortType = SellerSortType.UPDATE_TIME,
                sellerOrderType = SellerOrderType.ASC,
                onCallServerListener = {
                    object : OnCallServerListener {
                        override fun onStart() {
                            super.onStart()
                        }

                        @MainThread
                        override fun onSuccessful(result: JSONObject) {
                            val data = SellerListEntity(response = result)
                            // The seller counts as followed only when an entry in the returned
                            // list has an id equal to sellerId.
                            val sellerItem = data.getSellerItems().firstOrNull { it.id == sellerId }
                            isAddSellerFavorites.value = sellerItem != null
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            failedMessageUseSnackbar.value = message
                        }

                        override fun onError(message: String) {
                            failedMessageUseSnackbar.value = null
                        }

                        override fun onFinish() {
                            super.onFinish()
                        }
                    }
                }
            )
        }
    }

    /**
     * On success the follow state is set to true without fetching the list again.
     */
    private fun addSellerByFavorites() {
        serverApiRepository.createSellerList(
            AuthInfo.id,
            sellerId,
            platformType = platformType,
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    @MainThread
                    override fun onSuccessful(result: JSONObject) {
                        isAddSellerFavorites.value = true
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }
                }
            }
        )
    }

    /**
     * Takes parallel lists of seller ids and platforms, here with one entry each, and on success
     * sets the follow state to false.
     */
    private fun removeSellerByFavorites() {
        serverApiRepository.removeSeller(
            AuthInfo.id,
            listOf(sellerId),
            listOf(platformType),
            onCallServerListener = {
                object : OnCallServerListener {
                    override fun onStart() {
                        super.onStart()
                    }

                    @MainThread
                    override fun onSuccessful(result: JSONObject) {
                        isAddSellerFavorites.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageUseSnackbar.value = message
                    }

                    override fun onError(message: String) {
                        failedMessageUseSnackbar.value = null
                    }

                    override fun onFinish() {
                        super.onFinish()
                    }
                }
            }
        )
    }

    /**
     * Reads the login state from AuthInfo each time it is called, not once at construction.
     */
    private fun isLogin(): Boolean {
        return AuthInfo.isLogin()
    }
}

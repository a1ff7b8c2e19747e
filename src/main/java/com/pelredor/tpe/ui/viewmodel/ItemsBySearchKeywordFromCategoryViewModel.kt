/*
 * Loads items matching a keyword inside one category of a platform, one page at a time, and
 * exposes the results, loading state and errors as LiveData. init sets the platform, currency pair
 * and category, then hands off to addNewKeyword, which records the keyword and calls refreshData.
 * Sort, filter and retry changes also go through refreshData, while reloadAction fetches the page
 * in currentPage and advances it on success. Keyword suggestions and wishlist changes are separate
 * server calls that report through their own LiveData fields.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BaseEntity
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ItemsBySearchKeywordFromCategoryViewModel(
    private val serverApiRepository: ServerApiRepository,
    private val searchKeywordRecordRepository: SearchKeywordRecordRepository
) : ViewModel(), ReloadDataEvent {

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue = 1
    override val defaultLimitValue = 30
    override val maximumPageValue = Int.MAX_VALUE
    override val reservedReload = 10
    /**
     * currentPage is the next page to request, and maximumPage stays at Int.MAX_VALUE until an
     * empty page sets it to the page where results ran out.
     */
    override var currentPage = defaultPageValue
    override var previousPage = defaultPageValue
    override var maximumPage = maximumPageValue
    override fun isLoadingState(): Boolean =
        isLoading.value ?: false
    lateinit var categoryId: String
    lateinit var categoryName: String
    var platformType = PlatformType.YAHOO_AUCTION_JP
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    /**
     * Initialised from the first sort entry of the default platform; init changes platformType but
     * leaves this value as it is.
     */
    val currentSortType = MutableLiveData<ItemCategorySortType>(platformType.sortMenu.first())
    val currencyData = MutableLiveData<ItemBySearchKeywordOnPlatformViewModel.CurrencyData>()
    val entityCategoryItem = MutableLiveData<EntityCategoryItem>()
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()
    val failedMessageByEntityCategoryItem = MutableLiveData<String>()
    /**
     * The filter starts cleared, and isFilterProduct holds the result of isDefault() on whichever
     * filter is current, so it is updated on every setCommodityFilter.
     */
    private var commodityFilter = CommodityFilter().apply {
        clearData()
    }
    val isFilterProduct = MutableLiveData<Boolean>(commodityFilter.isDefault())
    val searchSimilarWord = MutableLiveData<List<String>>()
    private var nowSearchSimilarWord = ""
    private var keyword = ""

    override fun reloadAction() {
        getItemByKeyword()
    }

    fun init(
        platformType: PlatformType,
        categoryId: String,
        categoryName: String,
        keyword: String
    ) {
        this.platformType = platformType

        // Currency data is set only for platforms with a currency type; otherwise currencyData
        // stays unset and switchCurrencyType just logs.
        if (platformType.currencyType != null) {
            currencyData.value = ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                currentCurrency = platformType.currencyType!!,
                switchCurrency = ItemBySearchKeywordOnPlatformViewModel.localCurrencyType
            )
        } else {
            Timber.w("currencyType is null.")
        }

        this.categoryId = categoryId
        this.categoryName = categoryName
        // Must run after categoryId is assigned, because addNewKeyword triggers a refresh that
        // reads the lateinit categoryId.
        addNewKeyword(keyword)
    }

    fun addNewKeyword(keyword: String) {
        this.keyword = keyword
        // Keywords that SearchKeywordViewModel judges to be URLs are searched but not stored in
        // the keyword history.
        if (!SearchKeywordViewModel.isValidUrl(keyword)) {
            searchKeywordRecordRepository.putKeyword(keyword)
        }

        refreshData()
    }

    fun setSortType(orderBySortMenu: Int) {
        currentSortType.value = platformType.sortMenu[orderBySortMenu]
        refreshData()
    }

    fun switchPriceSort() {
        val sortType = currentSortType.value
        // ASC becomes DESC, and any other type becomes ASC, including DESC or a non-price sort. A
        // null sort type stays null, and a later fetch then fails on the non-null assertion.
        currentSortType.value =
            if (sortType != null) {
                if (sortType == ItemCategorySortType.LIST_PRICE_ASC) {
                    ItemCategorySortType.LIST_PRICE_DESC
                } else {
                    ItemCategorySortType.LIST_PRICE_ASC
                }
            } else {
                null
            }

        refreshData()
    }

    fun switchCurrencyType() {
        val currency = currencyData.value
        if (currency != null) {
            // Swaps the pair: with current = platform currency and switch = local, the result is
            // current = local and switch = platform currency, and the reverse.
            currencyData.value =
                if (currency.switchCurrency == ItemBySearchKeywordOnPlatformViewModel.localCurrencyType) {
                    ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                        currentCurrency = ItemBySearchKeywordOnPlatformViewModel.localCurrencyType,
                        switchCurrency = platformType.currencyType!!
                    )
                } else {
                    ItemBySearchKeywordOnPlatformViewModel.CurrencyData(
                        currentCurrency = platformType.currencyType!!,
                        switchCurrency = ItemBySearchKeywordOnPlatformViewModel.localCurrencyType
                    )
                }
        } else {
            Timber.w("switchCurrencyType is null.")
        }
    }

    fun setCommodityFilter(commodityFilter: CommodityFilter) {
        this.commodityFilter = commodityFilter
        this.isFilterProduct.value = commodityFilter.isDefault()
        refreshData()
    }

    fun getSearchSimilarWord(word: String) {
        // Trimmed text is recorded as the latest request before any call, so a blank word clears
        // the suggestions immediately without contacting the server.
        val text = word.trim()
        this.nowSearchSimilarWord = text
        val returnResult = arrayListOf<String>()
        if (text.isEmpty()) {
            searchSimilarWord.setValue(returnResult)
        } else {
            val model = this
            // The repository takes a lambda that builds the listener, and every outcome of the
            // call ends in the same publish check.
            serverApiRepository.getSearchSimilarWord(text, {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        try {
                            val baseEntity = BaseEntity(result)
                            val dataJson = baseEntity.response.getJSONArray("data")

                            // On success the list begins with the typed text, followed by the
                            // server's words in order.
                            returnResult.add(text)
                            for (i in 0 until dataJson.length()) {
                                returnResult.add(dataJson.getString(i))
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        } finally {
                            // Runs in finally, so a parse error still publishes whatever was
                            // collected, possibly an empty list.
                            checkAsynchronousFromSameSearchSimilarWord(model, text, returnResult)
                        }
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        checkAsynchronousFromSameSearchSimilarWord(model, text, returnResult)
                    }

                    override fun onError(message: String) {
                        checkAsynchronousFromSameSearchSimilarWord(model, text, returnResult)
                    }
                }
            })
        }
    }

    // Publishes the result only if it belongs to the most recently requested word.
    private fun checkAsynchronousFromSameSearchSimilarWord(model: ItemsBySearchKeywordFromCategoryViewModel,
                                                           text: String,
                                                           returnResult: ArrayList<String>){
        // Drops stale responses: if "ab" is requested and then "abc", a late reply for "ab" is
        // ignored because nowSearchSimilarWord is now "abc".
        if (model.nowSearchSimilarWord == text) {
            model.searchSimilarWord.setValue(returnResult)
        }
    }

    private fun getItemByKeyword() {
        // Every listener branch sets isLoading back to false, except when onSuccessful throws
        // something other than JSONException.
        this.isLoading.value = true
        serverApiRepository.getItemByKeyword(
            memberId = AuthInfo.id,
            page = currentPage,
            keyword = keyword,
            platformType = platformType,
            categoryId = categoryId,
            itemCategorySortType = currentSortType.value!!,
            item_status = commodityFilter.commodityType,
            seller_type = commodityFilter.sellerType,
            price_type = commodityFilter.priceType,
            price_min = commodityFilter.minimumPrice,
            price_max = commodityFilter.maximumPrice,
            buyNow = commodityFilter.buyNow,
            offer = commodityFilter.offer,
            condition = commodityFilter.new,
            sellerId = "",
            availability = commodityFilter.getAvailabilityConvertToHttpParameter(),
            onCallServerListener = {
                object: OnCallServerListener{
                    override fun onSuccessful(result: JSONObject) {
                        try {
                            val item = EntityCategoryItem(result)
                            // A non-empty page is published and the cursor advances, for example
                            // previousPage 1 and currentPage 2 after the first page.
                            if (item.list.isNotEmpty()) {
                                entityCategoryItem.value = item

                                previousPage = currentPage
                                currentPage ++
                            } else {
                                // An empty page marks the end; on the first page it also publishes
                                // null, so observers can tell "no results" from "no more pages".
                                maximumPage = currentPage

                                if (currentPage == defaultPageValue) {
                                    entityCategoryItem.value = null
                                }
                            }
                        } catch (e: JSONException) {
                            Timber.e(e)
                            // Only JSON parse errors are reported here, as the exception text.
                            failedMessageByEntityCategoryItem.value = e.toString()
                        }
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageByEntityCategoryItem.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // onError publishes null rather than the message, unlike onFailed.
                        failedMessageByEntityCategoryItem.value = null
                        isLoading.value = false
                    }
                }
            })
    }

    fun retry() {
        refreshData()
    }

    fun setWishList(isAdd: Boolean, id: String) {
        val model = this
        // One listener serves both add and delete; on success hasWishItem emits the item id with
        // the requested state, for example ("42", true) after adding item "42".
        val returnResult = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                model.hasWishItem.value = Pair(id, isAdd)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                model.failedMessage.value = message
            }

            override fun onError(message: String) {
                model.failedMessage.value = null
            }
        }

        if (isAdd) {
            serverApiRepository.addWishList(memberId = AuthInfo.id, pid = id, platformType = platformType, onCallServerListener = { returnResult })
        } else {
            // Deletion takes lists, so the single id and platform are wrapped in one-element
            // lists.
            serverApiRepository.deleteWishList(memberId = AuthInfo.id, itemIds = listOf(id),
                platformTypeList = listOf(platformType), onCallServerListener = { returnResult })
        }
    }
}

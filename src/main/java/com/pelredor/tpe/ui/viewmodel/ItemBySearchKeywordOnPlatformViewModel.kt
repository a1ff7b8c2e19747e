/*
 * Backs a screen that searches one platform's items by keyword, pages the results from
 * ServerApiRepository and exposes all state as LiveData. Changes to keyword, sort and filter, and
 * retries, all go through the inherited refreshData. reloadAction feeds getItemByKeyword, which
 * reads keyword, sort, filter and currentPage, then moves the page counters from each response.
 * Every repository call takes a trailing lambda that returns the OnCallServerListener receiving
 * the outcome. Saved-keyword state is fetched on resume and after each refresh; toggling it
 * creates or removes the keyword on the server, then fetches it again.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.data.source.remote.entity.SearchKeywordEntity
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Observes a lifecycle so that each resume rechecks whether the current keyword is saved. Paging
 * fields come from ReloadDataEvent: pages count from 1, the default limit is 30, and maximumPage
 * has no bound until an empty page arrives.
 */
class ItemBySearchKeywordOnPlatformViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {
    override val clearAllItem: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue
    var platformType: PlatformType = PlatformType.YAHOO_AUCTION_JP
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    /**
     * Starts at the first entry of the default platform's sort menu, and init does not change it.
     * It must be non-null whenever getItemByKeyword runs, because that call unwraps it.
     */
    val currentSortType = MutableLiveData<ItemCategorySortType?>(platformType.sortMenu.first())
    val currencyData = MutableLiveData<CurrencyData?>()
    val entityCategoryItem = MutableLiveData<EntityCategoryItem?>()
    /**
     * Emits the item id with true after a successful add, or with false after a successful delete.
     */
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()
    val failedMessageByEntityCategoryItem = MutableLiveData<String?>()
    val searchKeywordData = MutableLiveData<SearchKeywordData?>()
    /**
     * clearData runs before isFilterProduct reads isDefault, so the flag starts from a cleared
     * filter.
     */
    private var commodityFilter = CommodityFilter().also {
        it.clearData()
    }
    val isFilterProduct = MutableLiveData(commodityFilter.isDefault())
    /**
     * Starts empty and only addNewKeyword changes it. getSearchKeywords matches saved keywords
     * against it by exact equality.
     */
    private var keyword = ""

    data class CurrencyData(val currentCurrency: CurrencyType, val switchCurrency: CurrencyType)

    /**
     * isFavoriteSearchKeyword is true exactly when searchKeyword is non-null, as getSearchKeywords
     * builds it.
     */
    data class SearchKeywordData(val isFavoriteSearchKeyword: Boolean, val searchKeyword: SearchKeywordEntity.SearchKeyword?)

    override fun onResume(owner: LifecycleOwner) {
        getSearchKeywords()
    }

    override fun reloadAction() {
        // Each reload requests the page held in currentPage with the current keyword, sort and
        // filter.
        getItemByKeyword()
    }

    override fun isLoadingState(): Boolean {
        // Reports false while isLoading has never been set.
        return isLoading.value ?: false
    }

    override fun reloadData(page: Int, limit: Int) {
        super.reloadData(page, limit)
    }

    override fun refreshData() {
        super.refreshData()
        // 重滑新鍵值要重新判斷是否已加進常用搜尋關鍵字
        getSearchKeywords()
    }

    /**
     * Sets the platform. When the platform has a currency, it also sets the pair as current =
     * platform currency and switch target = NTD. Otherwise a warning is logged and currencyData is
     * left unchanged.
     */
    fun init(platformType: PlatformType) {
        this.platformType = platformType
        // 初始化貨幣種類
        this.platformType.currencyType?.let {
            this@ItemBySearchKeywordOnPlatformViewModel.currencyData.value =
                CurrencyData(it, localCurrencyType)
        } ?: Timber.w("currencyType is null.")
    }

    val isLogin: Boolean
        /**
         * 目前是否有登入
         *
         * @return true: 有登入 / false: 沒登入
         */
        get() = AuthInfo.isLogin()

    fun addNewKeyword(keyword: String) {
        this.keyword = keyword
        // Changing the keyword refreshes the results and, through refreshData, rechecks whether
        // the new keyword is saved.
        refreshData()
    }

    fun setSortType(orderBySortMenu: Int) {
        // orderBySortMenu indexes platformType.sortMenu, so it must lie within that menu's range
        // or the lookup throws.
        currentSortType.value = platformType.sortMenu[orderBySortMenu]
        refreshData()
    }

    fun switchPriceSort() {
        // ASC becomes DESC, and any other sort, whether a price sort or not, becomes ASC. A null
        // sort stays null.
        currentSortType.value = currentSortType.value?.let {
            if (it == ItemCategorySortType.LIST_PRICE_ASC) ItemCategorySortType.LIST_PRICE_DESC else ItemCategorySortType.LIST_PRICE_ASC
        }
        refreshData()
    }

    fun switchCurrencyType() {
        currencyData.value?.apply {
            // Swaps the two sides: (platform currency, NTD) becomes (NTD, platform currency), and
            // the next call swaps it back. The unwrap relies on currencyData only ever holding a
            // pair built from a non-null platform currency.
            currencyData.value = if (this.switchCurrency == localCurrencyType) {
                CurrencyData(localCurrencyType, this@ItemBySearchKeywordOnPlatformViewModel.platformType.currencyType!!)
            } else {
                CurrencyData(this@ItemBySearchKeywordOnPlatformViewModel.platformType.currencyType!!, localCurrencyType)
            }
        } ?: Timber.w("switchCurrencyType is null.")
    }

    /**
     * 設定商品篩選
     *
     * @param commodityFilter 商品篩選
     */
    fun setCommodityFilter(commodityFilter: CommodityFilter) {
        this.commodityFilter = commodityFilter
        // True means the new filter counts as default by isDefault.
        isFilterProduct.value = this@ItemBySearchKeywordOnPlatformViewModel.commodityFilter.isDefault()
        refreshData()
    }

    /**
     * 取得關鍵字搜尋的商品
     */
    private fun getItemByKeyword() {
        // Uses setValue, so this must run on the main thread.
        isLoading.value = true
        serverApiRepository.getItemByKeyword(
            AuthInfo.id,
            currentPage,
            keyword,
            platformType,
            commodityFilter.selectedCategoryId,
            currentSortType.value!!,
            commodityFilter.commodityType,
            commodityFilter.sellerType,
            commodityFilter.priceType,
            commodityFilter.minimumPrice,
            commodityFilter.maximumPrice,
            commodityFilter.buyNow,
            commodityFilter.offer,
            commodityFilter.new,
            "",
            commodityFilter.getAvailabilityConvertToHttpParameter()
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    try {
                        val entityCategoryItem = EntityCategoryItem(result)
                        // A non-empty page is published and the page moves forward: after page 1
                        // returns items, previousPage is 1 and currentPage is 2. An empty page
                        // marks the end: if page 3 is empty, maximumPage becomes 3 and currentPage
                        // stays 3.
                        if (entityCategoryItem.list.isNotEmpty()) {
                            this@ItemBySearchKeywordOnPlatformViewModel.entityCategoryItem.value = entityCategoryItem
                            previousPage = currentPage
                            currentPage++
                        } else {
                            maximumPage = currentPage
                            // An empty first page sets entityCategoryItem to null, so observers
                            // see no items instead of those from the previous search.
                            if (currentPage == defaultPageValue) {
                                this@ItemBySearchKeywordOnPlatformViewModel.entityCategoryItem.value =
                                    null
                            }
                        }
                    } catch (ex: JSONException) {
                        Timber.e(ex)
                        // A parse failure reports the exception text, and isLoading is still
                        // cleared below.
                        failedMessageByEntityCategoryItem.value = ex.toString()
                    }
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessageByEntityCategoryItem.value = message
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    // Errors publish null instead of a message, unlike onFailed.
                    failedMessageByEntityCategoryItem.value = null
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * 再試一次
     */
    fun retry() {
        // Goes through refreshData, the same path that keyword, sort and filter changes take.
        refreshData()
    }

    /**
     * 新增 / 刪除收藏的關鍵字搜尋
     */
    fun setFavoriteSearchKeyword() {
        searchKeywordData.value?.apply {
            // The unwrap holds because searchKeyword is non-null whenever isFavoriteSearchKeyword
            // is true. Nothing happens until getSearchKeywords has posted a value.
            if (isFavoriteSearchKeyword) {
                // 當前是已收藏搜尋關鍵字
                removeSearchKeyword(searchKeyword!!.id)
            } else {
                // 當前是 "沒" 收藏搜尋關鍵字
                createSearchKeyword()
            }
        }
    }

    /**
     * 追蹤商品
     *
     * @param add 新增 / 刪除追蹤商品
     * @param itemId 商品的 id
     */
    fun setWishList(add: Boolean, itemId: String) {
        // One listener serves both add and delete, and the captured add flag tells observers which
        // of the two succeeded.
        val onCallServerListener: OnCallServerListener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                hasWishItem.value = Pair(itemId, add)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
            }

            override fun onError(message: String) {
                failedMessage.value = null
            }
        }

        if (add) {
            serverApiRepository.addWishList(AuthInfo.id, itemId, platformType) {
                onCallServerListener
            }
        } else {
            serverApiRepository.deleteWishList(
                AuthInfo.id,
                listOf(itemId),
                listOf(platformType)
            ) {
                onCallServerListener
            }
        }
    }

    /**
     * 取得常用搜尋關鍵字
     */
    private fun getSearchKeywords() {
        // Logged-out users send no request, so searchKeywordData keeps its last value.
        if (AuthInfo.isLogin()) {
            serverApiRepository.getSearchKeywords(
                AuthInfo.id,
                platformType,
                null,
                null
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val searchKeywordEntity = SearchKeywordEntity(result)
                        // The first saved keyword exactly equal to the current keyword decides the
                        // favourite state. If none matches, the posted data holds false and null.
                        searchKeywordEntity.getSearchKeywords()
                            .firstOrNull { it.keyword == keyword }
                            .run {
                                searchKeywordData.postValue(SearchKeywordData(this != null, this))
                            }
                    }

                    override fun onError(message: String) {
                        // Nothing to do.
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        // Nothing to do.
                    }
                }
            }
        }
    }

    private fun createSearchKeyword() {
        if (AuthInfo.isLogin()) {
            // Uses postValue, unlike getItemByKeyword, and every outcome posts false again.
            isLoading.postValue(true)
            serverApiRepository.createSearchKeyword(
                AuthInfo.id,
                platformType,
                keyword
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoading.postValue(false)
                        // Fetching again updates searchKeywordData, so the favourite state follows
                        // the server.
                        getSearchKeywords()
                    }

                    override fun onError(message: String) {
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * keywordId is the id of the matched SearchKeyword. On success the list is fetched again, the
     * same as after creation.
     */
    private fun removeSearchKeyword(keywordId: String) {
        if (AuthInfo.isLogin()) {
            isLoading.postValue(true)
            serverApiRepository.removeSearchKeyword(
                AuthInfo.id,
                keywordId
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        isLoading.postValue(false)
                        getSearchKeywords()
                    }

                    override fun onError(message: String) {
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        isLoading.postValue(false)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The fixed local currency, placed opposite the platform's currency in every CurrencyData
         * built here.
         */
        val localCurrencyType = CurrencyType.NTD
    }
}

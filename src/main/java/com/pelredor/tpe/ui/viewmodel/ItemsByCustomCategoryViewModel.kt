/*
 * Loads pages of items for one platform, from either a category or a search keyword, and exposes
 * results, errors and loading state as LiveData for the UI. Callers must call init first, because
 * it fills the lateinit fields and the currency pair before the first refreshData. Sort, filter
 * and retry changes all go through refreshData, while reloadAction fetches currentPage through
 * getItemFromState. On success, getItemFromState either advances the page counters or records
 * maximumPage when a page comes back empty. Wish-list changes report back through hasWishItem or
 * the snackbar message.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel.Companion.localCurrencyType
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel.CurrencyData
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ItemsByCustomCategoryViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), ReloadDataEvent {

    override val clearAllItem = MutableLiveData<Boolean>()
    /**
     * Paging starts at page 1 with 30 items per page, and maximumPage stays at Int.MAX_VALUE until
     * an empty page sets it.
     */
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload:Int = 10
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue

    /**
     * These are set only by init, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var categoryId: String
    lateinit var categoryName: String
    lateinit var queryKeyword: String
    var platformType: PlatformType = PlatformType.YAHOO_AUCTION_JP

    private val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val failedMessageUseSnackbar = MutableLiveData<String>()
    /**
     * Starts at the first sort entry of the default platform; init leaves it as it is.
     */
    val currentSortType = MutableLiveData(platformType.sortMenu.first())
    val currencyData = MutableLiveData<CurrencyData>()
    val entityCategoryItem = MutableLiveData<EntityCategoryItem>()
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()

    /**
     * Starts cleared, and isFilterProduct holds its isDefault() result, updated only through
     * setCommodityFilter.
     */
    private var commodityFilter: CommodityFilter = CommodityFilter().apply {
        clearData()
    }
    private val isFilterProduct = MutableLiveData(commodityFilter.isDefault())
    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun isFilterProduct(): MutableLiveData<Boolean> {
        return isFilterProduct
    }
    /**
     * A loading flag that was never set counts as not loading.
     */
    override fun isLoadingState(): Boolean {
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getItemFromState()
    }

    /**
     * If the platform has no currency type, currencyData stays unset and switchCurrencyType later
     * only logs a warning.
     */
    fun init(platformType: PlatformType, categoryId: String, categoryName: String, queryKeyword: String) {
        this.platformType = platformType
        platformType.currencyType?.also {
            currencyData.value =  CurrencyData(it, localCurrencyType)
        } ?: kotlin.run {
            Timber.w("currencyType is null.")
        }

        this.categoryId = categoryId
        this.categoryName = categoryName
        this.queryKeyword = queryKeyword

        refreshData()
    }

    /**
     * orderBySortMenu indexes platformType.sortMenu, so a value outside that list throws
     * IndexOutOfBoundsException.
     */
    fun setSortType(orderBySortMenu: Int) {
        currentSortType.value = platformType.sortMenu[orderBySortMenu]
        refreshData()
    }

    // Toggles between ascending and descending price; an unset sort type stays unset
    fun switchPriceSort() {
        // Any value other than ascending price, including a non-price sort, becomes ascending
        // price.
        currentSortType.value = currentSortType.value?.let {
            if (it == ItemCategorySortType.LIST_PRICE_ASC) {
                ItemCategorySortType.LIST_PRICE_DESC
            } else {
                ItemCategorySortType.LIST_PRICE_ASC
            }
        }
        refreshData()
    }

    fun switchCurrencyType() {
        // If switchCurrency equals the local currency the pair becomes (local, platform currency),
        // otherwise (platform currency, local), so repeated calls alternate. Only the shown pair
        // changes and nothing is reloaded.
        currencyData.value?.also {
            currencyData.value = if (it.switchCurrency == localCurrencyType) {
                CurrencyData(localCurrencyType, platformType.currencyType!!)
            } else {
                CurrencyData(platformType.currencyType!!, localCurrencyType)
            }
        } ?: kotlin.run {
            Timber.w("switchCurrencyType is null.")
        }
    }

    /**
     * Replaces the whole filter and reloads, so every later page request uses the new filter
     * values.
     */
    fun setCommodityFilter(commodityFilter: CommodityFilter) {
        this.commodityFilter = commodityFilter
        isFilterProduct.value = commodityFilter.isDefault()
        refreshData()
    }

    fun retry() {
        refreshData()
    }

    /**
     * Adds or removes one item for the user AuthInfo.id on the current platform. On success,
     * hasWishItem carries (id, isAdd) so the UI can update that single entry.
     */
    fun setWishList(isAdd:Boolean, id:String) {
        val onCallServerListener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {

                hasWishItem.value = Pair(id, isAdd)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessageUseSnackbar.value = message
            }

            override fun onError(message: String) {
                failedMessageUseSnackbar.value = null
            }
        }

        if (isAdd) {
            serverApiRepository.addWishList(AuthInfo.id, id, platformType) { onCallServerListener }
        } else {
            // Deletion takes lists, so the single id and platform are wrapped in one-element
            // lists.
            serverApiRepository.deleteWishList(AuthInfo.id, listOf(id), listOf(platformType)) { onCallServerListener }
        }
    }

    /**
     * Requests currentPage, with isLoading set true before the call and set false again on every
     * callback path.
     */
    private fun getItemFromState() {
        val onCallServerListener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {

                try {
                    val item = EntityCategoryItem(result)
                    // A non-empty page is published and moves the cursor: after page 1 loads,
                    // previousPage is 1 and currentPage is 2.
                    if (item.list.isNotEmpty()) {
                        entityCategoryItem.value = item
                        previousPage = currentPage
                        ++currentPage
                    } else {
                        // An empty page marks the end; for example, maximumPage becomes 3 if pages
                        // 1 and 2 had items. Only an empty first page publishes null, which
                        // signals no results at all.
                        maximumPage = currentPage
                        if (currentPage == defaultPageValue) {
                            entityCategoryItem.value = null
                        }
                    }
                } catch (e: JSONException) {
                    Timber.e(e)
                    failedMessage.value = e.toString()
                }

                // Cleared after both branches, so loading also ends when parsing fails.
                isLoading().value = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                isLoading().value = false
            }

            override fun onError(message: String) {
                failedMessage.value = null
                isLoading().value = false
            }
        }

        isLoading.value = true
        // A non-empty keyword selects the keyword endpoint; otherwise categoryId goes to the
        // category endpoint. Both send the same sort and filter values, and the !! expects a sort
        // type to be set.
        if (queryKeyword.isNotEmpty()) {
            serverApiRepository.getItemByKeyword(AuthInfo.id,
                currentPage,
                queryKeyword,
                platformType,
                "",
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
                availability = commodityFilter.getAvailabilityConvertToHttpParameter()) {
                onCallServerListener
            }
        } else {
            serverApiRepository.getItemByCategory(AuthInfo.id,
                currentPage,
                categoryId,
                platformType,
                currentSortType.value!!,
                commodityFilter.commodityType,
                commodityFilter.sellerType,
                commodityFilter.priceType,
                commodityFilter.minimumPrice,
                commodityFilter.maximumPrice,
                commodityFilter.buyNow,
                commodityFilter.offer,
                commodityFilter.new,
                availability = commodityFilter.getAvailabilityConvertToHttpParameter()) {
                onCallServerListener
            }
        }
    }

}

/*
 * Browses the items of one category on a shopping platform and lets the user favorite the category
 * or wish-list items, with every call going through ServerApiRepository. The visited categories
 * are kept as a stack, and the last entry is the current category. Each push or pop publishes that
 * entry, fetches the category details and calls refreshData. Sort, filter and retry changes also
 * end in refreshData, and reloadAction fetches the next page. Server replies come back through
 * OnCallServerListener objects, each returned from a lambda, and they write their results into the
 * LiveData fields the UI observes.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.CommodityFilter
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.CategoryEntity
import com.pelredor.tpe.data.source.remote.entity.EntityCategoryItem
import com.pelredor.tpe.enumeration.ItemCategorySortType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel.CurrencyData
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ItemsByCategoryViewModel(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), ReloadDataEvent {

    override val clearAllItem = MutableLiveData<Boolean>()
    override val defaultPageValue: Int = 1
    override val defaultLimitValue: Int = 30
    override val maximumPageValue: Int = Int.MAX_VALUE
    override val reservedReload: Int = 10

    /**
     * currentPage is the next page to request. It only moves forward when a page comes back with
     * items, and maximumPage is set to the first page that comes back empty.
     */
    override var currentPage: Int = defaultPageValue
    override var previousPage: Int = defaultPageValue
    override var maximumPage: Int = maximumPageValue

    var platformType = PlatformType.YAHOO_AUCTION_JP
    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()
    val hasCollectionCategory = MutableLiveData<Boolean>()
    val currentCategoryIdAndName = MutableLiveData<Pair<String, String>>()
    val categoryEntity = MutableLiveData<CategoryEntity>()

    /**
     * This is worked out at construction from the default platformType, so init does not change it
     * when it sets another platform.
     */
    val currentSortType = MutableLiveData<ItemCategorySortType>(platformType.sortMenu.first())

    val currencyData = MutableLiveData<CurrencyData>()
    val entityCategoryItem = MutableLiveData<EntityCategoryItem>()
    val hasWishItem = MutableLiveData<Pair<String, Boolean>>()
    val failedMessageByEntityCategoryItem = MutableLiveData<String>()

    private var commodityFilter: CommodityFilter
    val isFilterProduct: MutableLiveData<Boolean>

    private val categoryIdAndNameOfRecorder = arrayListOf<Pair<String, String>>()

    /**
     * The filter is cleared before isFilterProduct is seeded. isFilterProduct holds isDefault(),
     * so true means no custom filter is in effect.
     */
    init {
        commodityFilter = CommodityFilter()
        commodityFilter.clearData()
        isFilterProduct = MutableLiveData(commodityFilter.isDefault())
    }

    override fun isLoadingState(): Boolean {
        // A loading flag that has never been set counts as not loading.
        return isLoading.value ?: false
    }

    override fun reloadAction() {
        getItemByCategory()
    }

    fun init(platformType: PlatformType, categoryId: String, categoryName: String) {
        this.platformType = platformType

        // The currency is set before addCategoryId starts any request. If the platform has no
        // currencyType, currencyData stays unset, and switchCurrencyType then only logs.
        platformType.currencyType?.let {
            currencyData.value =
                CurrencyData(it, ItemBySearchKeywordOnPlatformViewModel.localCurrencyType)
        } ?: Timber.w("currencyType is null.")

        addCategoryId(categoryId, categoryName)
    }

    fun setSortType(orderBySortMenu: Int) {
        // orderBySortMenu is an index into the platform's sortMenu, so an index out of range
        // throws here.
        currentSortType.value = platformType.sortMenu[orderBySortMenu]
        refreshData()
    }

    fun switchPriceSort() {
        // A two-way price toggle: LIST_PRICE_ASC becomes DESC, and any other sort, DESC included,
        // becomes ASC. A null sort stays null.
        currentSortType.value = when (currentSortType.value) {
            null -> null
            ItemCategorySortType.LIST_PRICE_ASC -> ItemCategorySortType.LIST_PRICE_DESC
            else -> ItemCategorySortType.LIST_PRICE_ASC
        }
        refreshData()
    }

    fun switchCurrencyType() {
        currencyData.value?.let {
            // The order of the two currencies is flipped each call. If switchCurrency is the local
            // currency, the new pair puts local first; otherwise platform first.
            currencyData.value = if (it.switchCurrency == ItemBySearchKeywordOnPlatformViewModel.localCurrencyType) {
                CurrencyData(
                    ItemBySearchKeywordOnPlatformViewModel.localCurrencyType,
                    platformType.currencyType!!
                )
            } else {
                CurrencyData(
                    platformType.currencyType!!,
                    ItemBySearchKeywordOnPlatformViewModel.localCurrencyType
                )
            }
        } ?: Timber.w("switchCurrencyType is null.")
    }

    fun setCommodityFilter(commodityFilter: CommodityFilter) {
        this.commodityFilter = commodityFilter
        isFilterProduct.value = commodityFilter.isDefault()

        refreshData()
    }

    fun addCategoryId(categoryId: String, categoryName: String) {
        // Pushes onto the stack. After visiting A then B, the stack is [A, B] and the current
        // category is B.
        categoryIdAndNameOfRecorder.add(Pair(categoryId, categoryName))
        currentCategoryIdAndName.value = categoryIdAndNameOfRecorder.last()
        getCategory()
        refreshData()
    }

    // return false is get parent category.
    // return true is exit category.
    fun hasLastOfCategoryId(): Boolean {
        // With only the root left, it returns true without popping, so the stack never empties.
        // With [A, B], it pops B, makes A current, reloads it and returns false.
        if (1 == categoryIdAndNameOfRecorder.size)
            return true

        categoryIdAndNameOfRecorder.removeLast()
        currentCategoryIdAndName.value = categoryIdAndNameOfRecorder.last()
        getCategory()
        refreshData()

        return false
    }

    fun setAddOrRemoveFavorites() {
        // Picks remove or create from hasCollectionInfo of the last loaded page. It does nothing
        // if no page has loaded.
        entityCategoryItem.value?.let {
            if (it.hasCollectionInfo) removeCategory() else createCategory()
        }
    }

    fun retry() {
        getCategory()
        refreshData()
    }

    fun setWishList(isAdd: Boolean, id: String) {
        val onCallServerListener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // On success it emits (id, isAdd), so observers know both which item changed and
                // in which direction.
                hasWishItem.value = Pair(id, isAdd)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
            }

            override fun onError(message: String) {
                // A transport error posts null rather than the message, which observers can tell
                // apart from a server failure message.
                failedMessage.value = null
            }
        }

        // Adding sends one id. Deleting wraps the id and platform in one-element lists.
        if (isAdd)
            serverApiRepository.addWishList(AuthInfo.id, id, platformType) { onCallServerListener }
        else {
            serverApiRepository.deleteWishList(
                AuthInfo.id,
                listOf(id),
                listOf(platformType)
            ) { onCallServerListener }
        }
    }

    private fun getItemByCategory() {
        // Does nothing until a category has been set. isLoading is raised before the request, and
        // each callback path lowers it.
        currentCategoryIdAndName.value?.let { item ->
            isLoading.value = true

            serverApiRepository.getItemByCategory(
                AuthInfo.id,
                currentPage,
                item.first,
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
                commodityFilter.getAvailabilityConvertToHttpParameter()
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        try {
                            val entityCategoryItem = EntityCategoryItem(result)
                            // Example: currentPage 1 returns 30 items, so the page is published,
                            // previousPage becomes 1 and currentPage becomes 2. An empty reply
                            // fixes maximumPage at the current page and leaves currentPage where
                            // it is.
                            if (entityCategoryItem.list.isNotEmpty()) {
                                this@ItemsByCategoryViewModel.entityCategoryItem.value =
                                    entityCategoryItem
                                previousPage = currentPage
                                currentPage++
                            } else {
                                maximumPage = currentPage
                                // Only an empty first page clears entityCategoryItem, which
                                // signals no results. An empty later page keeps the items already
                                // shown.
                                if (currentPage == defaultPageValue)
                                    this@ItemsByCategoryViewModel.entityCategoryItem.value = null
                            }
                        } catch (e: JSONException) {
                            // A parse failure is reported with the exception text. isLoading is
                            // still lowered after the try/catch.
                            Timber.e(e)
                            failedMessageByEntityCategoryItem.value = e.toString()
                        }

                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessageByEntityCategoryItem.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // Transport errors post null here, as in the wish-list listener.
                        failedMessageByEntityCategoryItem.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }

    private fun createCategory() {
        // Does nothing when no category is current. The request carries the category id and name,
        // a fixed label string and the platform.
        currentCategoryIdAndName.value?.let { item ->
            serverApiRepository.createCategory(
                AuthInfo.id,
                item.first,
                "Yahoo Auction",
                platformType,
                item.second
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Setting the flag on the held object does not re-emit entityCategoryItem,
                        // so hasCollectionCategory is the observable signal of the change.
                        entityCategoryItem.value?.hasCollectionInfo = true
                        hasCollectionCategory.value = true
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                    }
                }
            }
        }
    }

    private fun removeCategory() {
        currentCategoryIdAndName.value?.let {
            // The removal API takes parallel lists. Here each holds one entry: the category id, an
            // empty string and the platform.
            serverApiRepository.removeCategory(
                AuthInfo.id,
                listOf(it.first),
                listOf(""),
                listOf(platformType)
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Clears the local flag and emits false, in the same way as
                        // createCategory.
                        entityCategoryItem.value?.hasCollectionInfo = false
                        hasCollectionCategory.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                    }
                }
            }
        }
    }

    private fun getCategory() {
        currentCategoryIdAndName.value?.let {
            serverApiRepository.getCategory(
                it.first,
                platformType
            ) {
                // Only onSuccessful is overridden, so this request sets no failure or loading
                // state in this class.
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // The category details are built straight from the reply, and a fresh
                        // value replaces the previous category on each push, pop or retry.
                        categoryEntity.value = CategoryEntity(result)
                    }
                }
            }
        }
    }
}

/*
 * Loads the logged-in user's wish list one page at a time and publishes each page, the loading
 * flag and failure messages through LiveData. init sets the sort string and BidingType and
 * refreshes. Setting either property afterwards also refreshes. Each request goes from
 * reloadAction to getWishList, which reads currentPage and moves it forward only when the server
 * returns items. When a page comes back empty, maximumPage records where the list ended.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityFavoriteItem
import com.pelredor.tpe.enumeration.BidingType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.viewmodel.interfaces.ReloadDataEvent

import org.json.JSONObject

class FavoriteItemViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), ReloadDataEvent, DefaultLifecycleObserver {

    companion object {
        const val DEFAULT_PAGE_VALUE = 1
        const val DEFAULT_LIMIT_VALUE = 30
        const val MAXIMUM_PAGE_VALUE = Int.MAX_VALUE
    }

    override val defaultPageValue: Int = DEFAULT_PAGE_VALUE

    override val defaultLimitValue: Int = DEFAULT_LIMIT_VALUE

    override val maximumPageValue: Int = MAXIMUM_PAGE_VALUE

    override val reservedReload: Int = 10

    override var currentPage: Int = defaultPageValue

    override var previousPage: Int = defaultPageValue

    override var maximumPage: Int = maximumPageValue

    /**
     * Returns false while isLoading has never been set.
     */
    override fun isLoadingState(): Boolean =
        isLoading.value ?: false

    override val clearAllItem = MutableLiveData<Boolean>()

    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()

    val entityFavoriteItem = MutableLiveData<EntityFavoriteItem>()

    // Backing values, so that init can set both without reloading for each one
    private var currentSortType = ""

    private var currentBidingType = BidingType.TIME_NOT_OVER

    /**
     * Every assignment calls refreshData, even when the value has not changed.
     */
    var sortType: String
        get() = currentSortType
        set(value) {
            currentSortType = value
            refreshData()
        }

    var bidingType: BidingType
        get() = currentBidingType
        set(value) {
            currentBidingType = value
            refreshData()
        }

    fun init(itemSortType: String, bidingType: BidingType) {
        this.currentSortType = itemSortType
        this.currentBidingType = bidingType
        refreshData()
    }

    /**
     * Does nothing when no user is logged in, so isLoading keeps its previous value. Otherwise it
     * requests up to defaultLimitValue items of page currentPage, filtered by bidingType and
     * ordered by sortType.
     */
    private fun getWishList() {
        if (AuthInfo.isLogin()) {// ログインしているのか
            isLoading.postValue(true)
            serverApiRepository.getWishList(
                AuthInfo.id,
                bidingType,
                currentPage,
                defaultLimitValue,
                sortType,
                {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // A non-empty page moves the cursor forward: page 3 with items gives
                            // previousPage 3 and currentPage 4. An empty page 5 sets maximumPage
                            // to 5 and leaves currentPage at 5.
                            entityFavoriteItem.value = EntityFavoriteItem(result).apply {
                                if (getItemList().isNotEmpty()) {
                                    previousPage = currentPage
                                    currentPage += 1
                                } else {
                                    maximumPage = currentPage
                                    if (currentPage == defaultPageValue) {
                                        // If even the first page is empty, this posted null is
                                        // delivered after the direct assignment above, so
                                        // observers end up holding null rather than an empty
                                        // entity.
                                        entityFavoriteItem.postValue(null)
                                    }
                                }
                            }
                            isLoading.postValue(false)
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.postValue(false)
                            failedMessage.postValue(message)
                        }

                        override fun onError(message: String) {
                            isLoading.postValue(false)
                            // Errors post null rather than their message; only onFailed forwards
                            // server text.
                            failedMessage.postValue(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * Fetches the page at currentPage, which onSuccessful has already moved past the last
     * non-empty page.
     */
    override fun reloadAction() {
        getWishList()
    }
}

/*
 * Keeps a seller list loaded from the server and deletes the items the user has marked as
 * selected. The page type set in init chooses between the favorites list and the blacklist. A
 * resume or onRefresh calls the page-type dispatcher, which fetches the list with the stored sort
 * and order and publishes it in sellerListEntity. deleteSellerBySellerPageType reads the selected
 * items from that same entity, sends their ids and platforms to the matching remove call, and
 * reloads the list on success. isLoading covers every server call, list-load failures go to
 * failedMessage, and delete outcomes go to deleteState.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.SellerListEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.SellerOrderType
import com.pelredor.tpe.enumeration.SellerSortType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.fragment.FavoriteSellerFragment
import org.json.JSONObject
import timber.log.Timber

class DeleteFavoriteSellerViewModel (
    private val serverApiRepository: ServerApiRepository

): ViewModel(), DefaultLifecycleObserver {
    /**
     * True while a list load or delete request is outstanding; every listener branch sets it back
     * to false.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Set to the server message when a list load fails, or to null when the call ends in onError.
     */
    val failedMessage = MutableLiveData<String>()
    /**
     * Latest loaded list; the delete methods read the selection flags from its items, so nothing
     * can be deleted until a load has succeeded.
     */
    val sellerListEntity = MutableLiveData<SellerListEntity>()
    /**
     * Outcome of the last delete: success with no message, a failure with the server message, or a
     * failure with null after onError.
     */
    val deleteState = MutableLiveData<DeleteState>()
    /**
     * Defaults used until init is called; the page type decides which server endpoints both the
     * load path and the delete path use.
     */
    private var sellerPageType = FavoriteSellerFragment.SellerPageType.SELLER_FAVORITE
    private var sellerSortType = SellerSortType.UPDATE_TIME
    private var sellerOrderType = SellerOrderType.ASC

    data class DeleteState(val isSuccess: Boolean, val failedMessage: String?)

    /**
     * Only stores the settings and loads nothing, so the list for these settings appears at the
     * next resume or onRefresh.
     */
    fun init(sellerPageType: FavoriteSellerFragment.SellerPageType, sellerSortType: SellerSortType, sellerOrderType: SellerOrderType) {
        this.sellerPageType = sellerPageType
        this.sellerSortType = sellerSortType
        this.sellerOrderType = sellerOrderType
    }

    /**
     * Reloads on every resume, so the list is fetched again each time the observing lifecycle
     * returns to the resumed state.
     */
    override fun onResume(owner: LifecycleOwner) {
        getSellerListBySellerPageType()
    }

    /**
     * Reloads the seller list for the current page type.
     *
     */
    fun onRefresh() {
        getSellerListBySellerPageType()
    }

    /**
     * Both delete paths share the same selection and callback logic and differ only in the
     * repository call they make.
     */
    fun deleteSellerBySellerPageType() {
        when(sellerPageType) {
            FavoriteSellerFragment.SellerPageType.SELLER_FAVORITE -> {
                deleteSeller()
            }
            FavoriteSellerFragment.SellerPageType.SELLER_BLACK_LIST -> {
                deleteSellerByBlackList()
            }
        }
    }

    /**
     * Removes the selected sellers, with their platforms, from the favorite seller list and reloads the list on success.
     *
     */
    private fun deleteSeller() {
        // Only logs a warning when no list has loaded yet.
        sellerListEntity.value?.let { entity ->
            val selectedSellerItems = entity.getSellerItems().filter { sellerItem ->
                sellerItem.isSelected
            }
            if (selectedSellerItems.isNotEmpty()) {
                isLoading.value = true
                // ids and platformTypes are built from the same filtered list, so index i in both
                // refers to one seller; selected ids 5 and 9 give ids [5, 9] and their two
                // platforms in that order.
                val ids = selectedSellerItems.map { sellerItem -> sellerItem.id }
                val platformTypes = selectedSellerItems.map { sellerItem -> PlatformType.getPlatformType(sellerItem.platform_id)!! }

                serverApiRepository.removeSeller(
                    AuthInfo.id,
                    ids,
                    platformTypes
                ) {
                    // The trailing lambda returns the listener that receives the result of the
                    // remove call.
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            isLoading.value = false
                            deleteState.value =
                                DeleteState(true, null)
                            // Reloading after success replaces the entity with the server's
                            // current list, so the removed sellers drop out of it.
                            getSellerListBySellerPageType()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            deleteState.value = DeleteState(false, message)
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            deleteState.value = DeleteState(false, null)
                        }

                    }
                }
            }
            else {
                // With nothing selected, no request is sent and isLoading and deleteState stay
                // unchanged.
                Timber.w("selectedSellerItems is Empty.")
            }
        } ?: run {
            Timber.w("sellerListEntity is null.")
        }
    }

    /**
     * Removes the selected sellers, with their platforms, from the blacklist and reloads the list on success.
     *
     */
    private fun deleteSellerByBlackList() {
        // Same flow as deleteSeller, but sends the selection to the blacklist removal endpoint.
        sellerListEntity.value?.let { entity ->
            val selectedSellerItems = entity.getSellerItems().filter { sellerItem ->
                sellerItem.isSelected
            }
            if (selectedSellerItems.isNotEmpty()) {
                isLoading.value = true
                val ids = selectedSellerItems.map { sellerItem -> sellerItem.id }
                val platformTypes = selectedSellerItems.map { sellerItem -> PlatformType.getPlatformType(sellerItem.platform_id)!! }

                serverApiRepository.removeSellerByBlackList(
                    AuthInfo.id,
                    ids,
                    platformTypes
                ) {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            isLoading.value = false
                            deleteState.value =
                                DeleteState(true, null)
                            getSellerListBySellerPageType()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            deleteState.value = DeleteState(false, message)
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            deleteState.value = DeleteState(false, null)
                        }

                    }
                }
            }
            else {
                Timber.w("selectedSellerItems is Empty.")
            }
        } ?: run {
            Timber.w("sellerListEntity is null.")
        }
    }

    /**
     * Picks the favorites load or the blacklist load from the page type stored by init.
     */
    private fun getSellerListBySellerPageType() {
        when(sellerPageType) {
            FavoriteSellerFragment.SellerPageType.SELLER_FAVORITE -> {
                getSellerList()
            }
            FavoriteSellerFragment.SellerPageType.SELLER_BLACK_LIST -> {
                getSellerByBlackList()
            }
        }
    }

    private fun getSellerList() {
        isLoading.value = true
        // Passes null for the second argument together with the sort and order stored by init; a
        // successful result replaces the whole sellerListEntity.
        serverApiRepository.getSellerList(
            AuthInfo.id,
            null,
            sellerSortType,
            sellerOrderType
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The entity is published before isLoading is cleared, so observers already
                    // have the new list when loading ends.
                    sellerListEntity.value = SellerListEntity(result)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    failedMessage.value = null
                }

            }
        }
    }

    private fun getSellerByBlackList() {
        isLoading.value = true
        // Blacklist counterpart of getSellerList, with the same arguments and the same success and
        // failure handling.
        serverApiRepository.getSellerByBlockList(
            AuthInfo.id,
            null,
            sellerSortType,
            sellerOrderType,
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    sellerListEntity.value = SellerListEntity(result)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessage.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    failedMessage.value = null
                }
            }
        }
    }
}

/*
 * Loads the user's favourite-seller list and edits a seller's memo through ServerApiRepository,
 * publishing results to LiveData for the view. The sort field and order start as UPDATE_TIME and
 * ASC. setSellerData replaces them and reloads, and retry reloads with the current pair.
 * updateSeller sends the memo and, on success, reloads the list, so the list is refreshed from the
 * server rather than patched locally. Both requests share isLoading, while their failures go to
 * separate LiveData so list errors and memo errors can be shown differently.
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
import org.json.JSONObject

class FavoriteSellerBySellerViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Replaced wholesale by a new SellerListEntity built from each successful list response.
     */
    val sellerListEntity: MutableLiveData<SellerListEntity> = MutableLiveData()
    /**
     * Receives memo-update failures only; list-load failures go to failedMessage instead.
     */
    val failedMessageByUpdateMemo: MutableLiveData<String> = MutableLiveData()
    /**
     * Sort settings read by getSellerList; they change only when setSellerData is called.
     */
    private var sellerSortType: SellerSortType = SellerSortType.UPDATE_TIME
    private var sellerOrderType: SellerOrderType = SellerOrderType.ASC

    override fun onCreate(owner: LifecycleOwner) {
    }

    fun retry() {
        getSellerList()
    }

    /**
     * Both sort field and order are copied before the reload, so the request uses the new pair
     * together.
     */
    fun setSellerData(sellerData: FavoriteSellerViewModel.SellerData) {
        this.sellerOrderType = sellerData.sellerOrderType
        this.sellerSortType = sellerData.sellerSortType
        retry()
    }

    fun updateSeller(item: SellerListEntity.SellerItem, memo: String) {
        isLoading.value = true
        // Maps the item's platform_id to a PlatformType; when no type matches, the let block is
        // skipped and no update request is made.
        val platformType = PlatformType.getPlatformType(item.platform_id)
        platformType?.let {
            val onCallServerListener = object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // isLoading is left true here because getSellerList sets it again and clears
                    // it once the reloaded list arrives.
                    getSellerList()
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    isLoading.value = false
                    failedMessageByUpdateMemo.value = message
                }

                override fun onError(message: String) {
                    isLoading.value = false
                    failedMessageByUpdateMemo.value = null
                }
            }
            serverApiRepository.updateSeller(
                AuthInfo.id,
                item.id,
                platformType,
                memo,
                { onCallServerListener }
            )
        }
    }

    internal fun getSellerList() {
        isLoading.value = true
        val onCallServerListener = object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // The raw JSON is parsed by SellerListEntity's constructor, and the entity is
                // published before isLoading is cleared.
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
        // The second argument is always null here; only the user id, sort field and sort order
        // vary between calls.
        serverApiRepository.getSellerList(
            AuthInfo.id,
            null,
            sellerSortType,
            sellerOrderType,
            { onCallServerListener }
        )
    }

}

/*
 * Loads the user's blocked-seller list in a given sort and order, and lets the user change the
 * memo on one entry; the list, the loading flag and errors go out through LiveData. setSellerData
 * copies sort and order from FavoriteSellerViewModel.SellerData and then refetches. retry
 * refetches with the current settings. A successful memo update reloads the whole list, and that
 * reload is what clears the loading flag afterwards.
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

class FavoriteSellerByBlackListViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * ASC together with UPDATE_TIME are the settings used until setSellerData replaces them.
     */
    private var sellerOrderType = SellerOrderType.ASC

    private var sellerSortType = SellerSortType.UPDATE_TIME

    val isLoading = MutableLiveData<Boolean>()

    val failedMessage = MutableLiveData<String>()

    val sellerListEntity = MutableLiveData<SellerListEntity>()

    val failedMessageByUpdateMemo = MutableLiveData<String>()

    override fun onCreate(owner: LifecycleOwner) {

    }

    fun retry() {
        getSellerByBlockList()
    }

    /**
     * Both settings are stored before retry so that the fetch uses the new pair.
     */
    fun setSellerData(sellerData: FavoriteSellerViewModel.SellerData) {
        sellerOrderType = sellerData.sellerOrderType
        sellerSortType = sellerData.sellerSortType
        retry()
    }

    fun updateSellerByBlackList(item: SellerListEntity.SellerItem, memo: String) {
        isLoading.value = true
        // Only an item whose platform_id maps to a PlatformType is sent to the server.
        val sellerType = PlatformType.getPlatformType(item.platform_id)
        if (sellerType != null) {
            serverApiRepository.updateSellerByBlackList(
                AuthInfo.id,
                item.id,
                sellerType,
                memo,
                {
                    object : OnCallServerListener {
                        override fun onSuccessful(result: JSONObject) {
                            // isLoading stays true; getSellerByBlockList sets it again and clears
                            // it when its own result arrives.
                            getSellerByBlockList()
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            isLoading.value = false
                            // Memo failures stay separate from failedMessage, which is used for
                            // list loading.
                            failedMessageByUpdateMemo.value = message
                        }

                        override fun onError(message: String) {
                            isLoading.value = false
                            failedMessageByUpdateMemo.value = null
                        }
                    }
                }
            )
        }
    }

    /**
     * Each call replaces sellerListEntity with the whole list returned, with no paging.
     */
    fun getSellerByBlockList() {
        isLoading.value = true
        serverApiRepository.getSellerByBlockList(
            AuthInfo.id,
            null,
            sellerSortType,
            sellerOrderType,
            {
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
                        // Errors publish null rather than their message; only onFailed carries
                        // server text.
                        isLoading.value = false
                        failedMessage.value = null
                    }
                }
            }
        )
    }
}

/*
 * Loads every shipping order of the signed-in user by requesting pages until a short one arrives,
 * then exposes the combined list, loading flag and errors through LiveData. Each resume, retry or
 * successful order update restarts the load from the first page. Before starting, a load cancels
 * the previous job and resets the page counter. The server callback advances that counter, so
 * pages are requested one at a time. Loading and error state are set on the main thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.StatusCode
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ShippingOrderOfOverSeaDeliveredViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {
    /**
     * Shared between the load loop and the server callback: reset to the first page at the start
     * of each load, advanced once per successful page.
     */
    private var currentPage = DEFAULT_PAGE_VALUE
    /**
     * Handle of the running load, kept so that a new load can cancel the old one.
     */
    private var loadJob: Job? = null

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val shipOrderItems = MutableLiveData<List<EntityShipOrderList.ListItem>>()
    val updateShipOrderState = MutableLiveData<UpdateShipOrderState>()

    /**
     * Every resume reloads the whole list from page one.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getMyShipOrderList()
    }

    /**
     * Does nothing when not logged in. The server message is forwarded on failure, but onError
     * reports a null message.
     */
    fun updateShipOrder(oocid: String) {
        if (AuthInfo.isLogin()) {
            isLoading.value = true

            serverApiRepository.updateShipOrder(AuthInfo.id, oocid) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        updateShipOrderState.value = UpdateShipOrderState(true, null)
                        isLoading.value = false

                        // Reloads the list so it reflects the updated order; this sets isLoading
                        // back to true.
                        getMyShipOrderList()
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        updateShipOrderState.value = UpdateShipOrderState(false, message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        updateShipOrderState.value = UpdateShipOrderState(false, null)
                        isLoading.value = false
                    }
                }
            }
        }
    }

    private fun getMyShipOrderList() {
        if (AuthInfo.isLogin()) {
            // Cancel first, so that an old job's late callback sees an inactive context and does
            // not advance the counter that was just reset.
            loadJob?.cancel()
            currentPage = DEFAULT_PAGE_VALUE

            loadJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) { isLoading.value = true }

                // Keep fetching pages until the last (short) page has been collected
                val shipOrderMutableList = mutableListOf<EntityShipOrderList.ListItem>()
                // Example: a first page of 50 items is not the end, so the loop asks for page 2;
                // that page returns 12 items, which ends the loop with 62 items published.
                while (isActive) {
                    val myShipOrderListState = getMyShipOrderListState()
                    // A successful page that is not the last simply loops for the next page.
                    if (myShipOrderListState.isSuccess) {
                        myShipOrderListState.entityShipOrderList?.let { shipOrderMutableList.addAll(it.listItems) }

                        if (myShipOrderListState.isEndPage == true) {
                            withContext(Dispatchers.Main) {
                                shipOrderItems.value = shipOrderMutableList.toList()
                                isLoading.value = false
                            }
                            break
                        }
                    }
                    else {
                        // Either failure branch stops the loop and discards pages already
                        // collected. Only isLoading and failedMessage change, and the message is
                        // null when onError fired.
                        if (myShipOrderListState.failedMessage != null) {
                            withContext(Dispatchers.Main) {
                                isLoading.value = false
                                failedMessage.postValue(myShipOrderListState.failedMessage)
                            }
                            break
                        }
                        else {
                            withContext(Dispatchers.Main) {
                                isLoading.value = false
                                failedMessage.postValue(null)
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Bridges the callback API to a suspend call; each listener method resumes the continuation
     * with a state object rather than an exception.
     */
    private suspend fun getMyShipOrderListState() : MyShipOrderListState {
        return suspendCoroutine {
            // Requests the current page with the fixed page size, and passes the remaining filter
            // and sort arguments exactly as written.
            serverApiRepository.getMyShipOrderList(AuthInfo.id, currentPage, DEFAULT_LIMIT_VALUE, "10", "-1", "shiptime_DESC") {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entityShipOrderList = EntityShipOrderList(result)
                        // If the last page holds exactly 50 items, one more request is made, which
                        // returns fewer items and ends the loop.
                        val isEndPage = entityShipOrderList.listItems.size < DEFAULT_LIMIT_VALUE
                        if (it.context.isActive) currentPage++

                        it.resumeWith(Result.success(MyShipOrderListState(true, entityShipOrderList, isEndPage, null)))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        it.resumeWith(Result.success(MyShipOrderListState(false, null, null, message)))
                    }

                    override fun onError(message: String) {
                        it.resumeWith(Result.success(MyShipOrderListState(false, null, null, null)))
                    }
                }
            }
        }
    }

    /**
     * isEndPage and entityShipOrderList are null whenever isSuccess is false.
     */
    private data class MyShipOrderListState(val isSuccess: Boolean, val entityShipOrderList: EntityShipOrderList?, val isEndPage: Boolean?, val failedMessage: String?)
    data class UpdateShipOrderState(val isSuccess: Boolean, val failedMessage: String?)

    companion object {
        /**
         * Page numbering starts at 1, and each request asks for 50 items.
         */
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 50
    }
}

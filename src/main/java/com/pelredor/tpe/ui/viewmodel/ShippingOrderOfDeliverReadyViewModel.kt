/*
 * Loads a logged-in user's ship order list page by page from the server and publishes all pages as
 * one list through LiveData. A load starts on resume or retry: getMyShipOrderList runs one IO
 * coroutine that resets currentPage and loops over getMyShipOrderListState, which turns the
 * repository's listener callbacks into a suspending call. Each successful page advances
 * currentPage, and a page shorter than the limit ends the loop. isLoading is set before the first
 * request and cleared on success or failure.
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

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject

class ShippingOrderOfDeliverReadyViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(),
    DefaultLifecycleObserver {

    companion object {
        /**
         * Page size, also used to detect the last page: a page with fewer items than this ends the
         * loop.
         */
        private const val DEFAULT_LIMIT_VALUE: Int = 50
        private const val DEFAULT_PAGE_VALUE: Int = 1
    }

    /**
     * Next page to request; reset to 1 at the start of each load and incremented only in the
     * success callback.
     */
    private var currentPage: Int = DEFAULT_PAGE_VALUE
    /**
     * Current load; while it is active, new requests are ignored, so two loops never advance
     * currentPage at once.
     */
    private var loadJob: Job? = null
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val shipOrderItems = MutableLiveData<List<EntityShipOrderList.ListItem>>()

    override fun onResume(owner: LifecycleOwner) {
        // Every resume reloads the whole list starting again from page 1.
        retry()
    }

    fun retry() {
        getMyShipOrderList()
    }

    /**
     * Outcome of one page request; on failure the entity and isEndPage are null, and failedMessage
     * is set only by onFailed.
     */
    private data class MyShipOrderListState(
        val isSuccess: Boolean,
        val entityShipOrderList: EntityShipOrderList?,
        val isEndPage: Boolean?,
        val failedMessage: String?
    )

    private suspend fun getMyShipOrderListState(): MyShipOrderListState {
        /**
         * The coroutine stays suspended until one of the three callbacks resumes it with a state.
         */
        return suspendCoroutine {
            serverApiRepository.getMyShipOrderList(
                AuthInfo.id, currentPage, DEFAULT_LIMIT_VALUE, type = "9",
                aucshiporder_shiptolocal = "-1", sort = "secconfirmtime_DESC", onCallServerListener = { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val entityShipOrderList = EntityShipOrderList(result)
                    // For example, 50 items gives false and the loop requests the next page, while
                    // 49 items gives true.
                    val isEndPage: Boolean = entityShipOrderList.listItems.size < DEFAULT_LIMIT_VALUE
                    currentPage++
                    it.resume(
                        MyShipOrderListState(
                            true,
                            entityShipOrderList,
                            isEndPage,
                            null
                        )
                    )
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    it.resume(MyShipOrderListState(false, null, null, message))
                }

                override fun onError(message: String) {
                    it.resume(MyShipOrderListState(false, null, null, null))
                }

            } })
        }
    }

    private fun getMyShipOrderList() {
        if (AuthInfo.isLogin()) {
            if (loadJob?.isActive == true) return
            currentPage = DEFAULT_PAGE_VALUE
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    isLoading.value = true
                }

                // Collect every page until the last one, then publish them together
                val listItems = ArrayList<EntityShipOrderList.ListItem>()
                while (true) {
                    val resultObject = getMyShipOrderListState()
                    // Pages accumulate locally and nothing is published until the last page, so a
                    // failure part-way discards the pages already fetched.
                    if (resultObject.isSuccess) {
                        resultObject.entityShipOrderList?.let {
                            listItems.addAll(it.listItems)
                        }

                        if (resultObject.isEndPage == true) {
                            break
                        }

                    } else {
                        // onFailed supplies a message, which is posted; onError gives none, so the
                        // branch below posts null instead.
                        resultObject.failedMessage?.let {
                            kotlinx.coroutines.withContext(Dispatchers.Main) {
                                isLoading.value = false
                                failedMessage.postValue(it)
                            }
                            return@launch
                        }

                        kotlinx.coroutines.withContext(Dispatchers.Main) {
                            isLoading.value = false
                            failedMessage.postValue(null)
                        }
                        return@launch
                    }
                }

                // Runs only after the end page was reached, replacing the previous list with every
                // collected item.
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    shipOrderItems.value = listItems.toList()
                    isLoading.value = false
                }
            }
        }
    }
}

/*
 * Loads the logged-in user's full ship order list from the server, page by page, and exposes the
 * combined items, a loading flag and failure messages as LiveData. Each lifecycle resume or retry
 * cancels any running load, resets currentPage to the first page and starts a coroutine that loops
 * over getMyShipOrderListState. That function turns the repository's listener callbacks into a
 * suspending call and advances the shared currentPage on success. The loop publishes the collected
 * items once a page comes back shorter than the limit, or stops at the first failure.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class ShippingOrderOfNoticedShipViewModel(private val serverApiRepository: ServerApiRepository): ViewModel()
    , DefaultLifecycleObserver {
    /**
     * Set true when a load starts and false when it ends, whether it succeeds or fails.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Replaced only with the complete list after the last page, so a failed load leaves the
     * previous value in place.
     */
    val shipOrderItems = MutableLiveData<List<EntityShipOrderList.ListItem>>()

    /**
     * Next page to request, shared with the success callback, which advances it.
     */
    private var currentPage = DEFAULT_PAGE_VALUE
    /**
     * Kept so that a newer load can cancel the older one before currentPage is reset.
     */
    private var loadJob: Job? = null

    /**
     * Reloads from the first page every time the observing owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getMyShipOrderList()
    }

    private fun getMyShipOrderList() {
        // When not logged in, nothing is requested and no LiveData changes.
        if (AuthInfo.isLogin()) {
            loadJob?.cancel()
            currentPage = DEFAULT_PAGE_VALUE
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                // LiveData.value may only be set on the main thread, so the coroutine switches
                // away from IO for it.
                withContext(Dispatchers.Main) {
                    isLoading.value = true
                }

                // Fetch page after page until a short page marks the end
                val listItems = arrayListOf<EntityShipOrderList.ListItem>()
                while (true) {
                    // Ends the loop before the next request once a newer load has cancelled this
                    // job.
                    ensureActive()
                    val myShipOrderListState = getMyShipOrderListState()
                    if (myShipOrderListState.isSuccess) {
                        myShipOrderListState.entityShipOrderList?.let {
                            listItems.addAll(it.listItems)
                        }
                        // With a limit of 50 and 120 orders, pages 1 and 2 return 50 each and page
                        // 3 returns 20, so all 120 are published. With exactly 100 orders, an
                        // empty third page ends the loop.
                        myShipOrderListState.isEndPage?.let {
                            if (it) {
                                withContext(Dispatchers.Main) {
                                    shipOrderItems.value = listItems.toList()
                                    isLoading.value = false
                                }
                                break
                            }
                        }
                    } else {
                        // A failure discards the pages collected so far. failedMessage gets the
                        // server message, or null when onError supplied none.
                        myShipOrderListState.failedMessage?.let {
                            withContext(Dispatchers.Main) {
                                it.let {
                                    isLoading.value = false
                                    failedMessage.postValue(it)
                                }
                            }
                            break
                        } ?: run {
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

    private suspend fun getMyShipOrderListState(): MyShipOrderListState {
        // Suspends until a listener method resumes the continuation with a state built from the
        // server result.
        return suspendCoroutine { continuation ->
            serverApiRepository.getMyShipOrderList(AuthInfo.id, currentPage, DEFAULT_LIMIT_VALUE, "7", "-1", "informtime_DESC", {
                object: OnCallServerListener{
                    override fun onSuccessful(result: JSONObject) {
                        val entityShippingOrderList = EntityShipOrderList(result)
                        // A page shorter than the limit is taken as the last page.
                        val isEndPage = entityShippingOrderList.listItems.size < DEFAULT_LIMIT_VALUE
                        // Advances only while the coroutine is active, so a cancelled load does
                        // not move the counter that a newer load has reset.
                        if (continuation.context.isActive) currentPage++
                        continuation.resume(MyShipOrderListState(
                            isSuccess = true,
                            entityShipOrderList = entityShippingOrderList,
                            isEndPage = isEndPage,
                            failedMessage = null))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(MyShipOrderListState(
                            isSuccess = false,
                            entityShipOrderList = null,
                            isEndPage = null,
                            failedMessage = message))
                    }

                    override fun onError(message: String) {
                        continuation.resume(MyShipOrderListState(
                            isSuccess = false,
                            entityShipOrderList = null,
                            isEndPage = null,
                            failedMessage = null
                        ))
                    }
                }
            })
        }
    }

    /**
     * entityShipOrderList and isEndPage are set only on success, and failedMessage only comes from
     * onFailed.
     */
    private data class MyShipOrderListState(val isSuccess: Boolean, val entityShipOrderList: EntityShipOrderList?, val isEndPage: Boolean?,
                             val failedMessage: String?)

    companion object {
        private const val DEFAULT_PAGE_VALUE = 1
        /**
         * Page size sent with every request, and also the threshold for detecting the last page.
         */
        private const val DEFAULT_LIMIT_VALUE = 50
    }
}

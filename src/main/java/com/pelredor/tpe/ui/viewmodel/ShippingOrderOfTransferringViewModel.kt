/*
 * Backs a screen that lists ship orders in transfer and lets the user inform a transfer,
 * publishing every result through LiveData. Each resume reloads the whole list: a coroutine on the
 * IO dispatcher calls getMyShipOrderListState in a loop, each call wrapping one callback-based
 * page request and moving currentPage forward on success, until a page comes back short. The
 * collected items are published once at the end, and UI fields are set on the main thread.
 * setInformTransfer is a separate single request that reports through shipOrderTransferState. Both
 * paths do nothing unless AuthInfo reports a login.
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
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ShippingOrderOfTransferringViewModel(private val serverApiRepository: ServerApiRepository):
    ViewModel(), DefaultLifecycleObserver {

    companion object{
        private const val DEFAULT_PAGE_VALUE = 1
        /**
         * Page size sent with each request, and the threshold below which a page counts as the
         * last one.
         */
        private const val DEFAULT_LIMIT_VALUE = 50
    }

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val shipOrderItems = MutableLiveData<List<EntityShipOrderList.ListItem>>()
    /**
     * Carries the outcome of the latest setInformTransfer call. A null message with isSuccess
     * false means onError fired, not onFailed.
     */
    val shipOrderTransferState = MutableLiveData<ShipOrderTransferState>()
    /**
     * Shared between the loading loop and the success callback. It is reset to 1 before a reload
     * and incremented only after a page succeeds.
     */
    private var currentPage = DEFAULT_PAGE_VALUE
    private var shipOrderListJob: Job? = null

    /**
     * Runs only if this object is added as an observer of a lifecycle, and then it reloads the
     * full list on every resume.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getMyShipOrderList()
    }

    /**
     * Skips the request entirely when logged out, so isLoading and shipOrderTransferState stay
     * unchanged. Every callback clears isLoading after setting the state, so observers see the
     * result before loading ends.
     */
    fun setInformTransfer(shipOrderId: String) {
        if(AuthInfo.isLogin()){
            isLoading.value = true
            serverApiRepository.setInformTransfer(AuthInfo.id, shipOrderId, { object: OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    shipOrderTransferState.value = ShipOrderTransferState(true, null)
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    shipOrderTransferState.value = ShipOrderTransferState(false, message)
                    isLoading.value = false
                }

                override fun onError(message: String) {
                    shipOrderTransferState.value = ShipOrderTransferState(false, null)
                    isLoading.value = false
                }
            } })
        }
    }

    private fun getMyShipOrderList(){
        if(AuthInfo.isLogin()){
            // A load that is still running already fetches the current list, so it is not started twice.
            if(shipOrderListJob?.isActive == true) return
            // Restarts from the first page so a reload never continues from where the previous
            // run's page counter stopped.
            currentPage = DEFAULT_PAGE_VALUE
            // The work runs on IO, but LiveData.value may only be set on the main thread, hence
            // each withContext(Dispatchers.Main) block.
            shipOrderListJob = CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main){ isLoading.value = true }
                // Items from all pages build up here, so observers get the complete list in one
                // update rather than page by page.
                val shipOrderList = mutableListOf<EntityShipOrderList.ListItem>()

                while (true){
                    val myShipOrderListState = getMyShipOrderListState()
                    if(myShipOrderListState.isSuccess){
                        myShipOrderListState.entityShipOrderList?.let { shipOrderList.addAll(it.listItems) }
                        if(myShipOrderListState.isEndPage == true){
                            /**Scenario:
                             * Data has been collected. (Total is 5 pages.)
                             * [current page]   [result size]
                             *      1                                   50
                             *      2                                   50
                             *      3                                   50
                             *      4                                   50
                             *      5                                  10
                             *
                             *      Check is end page.
                             *          [current page]  [isEndPage]
                             *               1                            F
                             *               2                            F
                             *               3                            F
                             *               4                            F
                             *               5                            T  -> stop
                             */
                            break
                        }
                    }
                    else{
                        // onFailed supplies a message and onError does not. Either way the loop
                        // ends, isLoading is cleared, and items gathered from earlier pages are
                        // dropped.
                        myShipOrderListState.failedMessage?.let { message ->
                            withContext(Dispatchers.Main){
                                isLoading.value = false
                                failedMessage.postValue(message)
                            }
                            return@launch
                        }
                        withContext(Dispatchers.Main){
                            isLoading.value = false
                            failedMessage.postValue(null)
                        }
                        return@launch
                    }
                }
                // toList hands observers a copy, separate from the mutable buffer.
                withContext(Dispatchers.Main) {
                    shipOrderItems.value = shipOrderList.toList()
                    isLoading.value = false
                }
            }
        }
    }

    /**
     * Suspends until exactly one of the three listener callbacks resumes the continuation, turning
     * the callback API into a single return value.
     */
    private suspend fun getMyShipOrderListState(): MyShipOrderListState{
        return suspendCoroutine { continuation ->
            serverApiRepository.getMyShipOrderList(AuthInfo.id,
                currentPage,
                DEFAULT_LIMIT_VALUE,
                "21",
                "2",
                "receivetime_DESC", { object : OnCallServerListener{
                    override fun onSuccessful(result: JSONObject) {
                        val entityShipOrderList = EntityShipOrderList(result)
                        // For example, 10 items is less than 50, so this is the end page. With
                        // exactly 250 orders, the fifth page holds 50 and is not the end, so a
                        // sixth request returns 0 items and ends the loop.
                        val isEndPage =  if(entityShipOrderList.listItems.size < DEFAULT_LIMIT_VALUE) true else false
                        // A failed page does not advance the counter, but a failure also ends the
                        // loop, so the counter is not reused until the next reset.
                        currentPage+=1
                        continuation.resume(MyShipOrderListState(isSuccess = true,
                            entityShipOrderList = entityShipOrderList,
                            isEndPage = isEndPage,
                            failedMessage = null))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        continuation.resume(MyShipOrderListState(isSuccess = false,
                            entityShipOrderList = null,
                            isEndPage = null,
                            failedMessage = message))
                    }

                    override fun onError(message: String) {
                        continuation.resume(MyShipOrderListState(isSuccess = false,
                            entityShipOrderList = null,
                            isEndPage = null,
                            failedMessage = null))
                    }
                } })
        }
    }

    /**
     * entityShipOrderList and isEndPage are set only when isSuccess is true, and failedMessage
     * only for onFailed.
     */
    private data class MyShipOrderListState(
        val isSuccess: Boolean,
        val entityShipOrderList: EntityShipOrderList?,
        val isEndPage: Boolean?,
        val failedMessage: String?
    )

    data class ShipOrderTransferState(val isSuccess: Boolean, val failedMessage: String?)
}

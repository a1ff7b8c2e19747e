/*
 * Loads the logged-in member's bid history for a date range by requesting pages of results one
 * after another and publishing the combined list once a page comes back short. Registered as a
 * lifecycle observer, it starts a load with the default one-year range on onCreate.
 * getMyAuctionPrice runs the paging loop in viewModelScope, and getMyAuctionPriceState turns each
 * callback-based repository request into a single suspended result. Both share currentPage, which
 * the loop resets, the request reads and each successful page increments.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.BidingRecordEntity
import com.pelredor.tpe.data.source.remote.entity.BidingRecordEntity.BidingRecordItem
import com.pelredor.tpe.enumeration.StatusCode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class BidingRecordViewModel(private val serverApiRepository: ServerApiRepository) :
        ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Page size sent as the limit; a page with fewer items than this is taken as the last one.
         */
        private const val DEFAULT_LIMIT_VALUE = 30
        private const val DEFAULT_PAGE_VALUE = 1
    }

    /**
     * onFailed yields a message, while onError yields a null failedMessage with isSuccess false.
     */
    data class MyAuctionPriceState(
            val isSuccess: Boolean,
            val bidingRecordEntity: BidingRecordEntity?,
            val isEndPage: Boolean?,
            val failedMessage: String?
    )

    private var currentPage = DEFAULT_PAGE_VALUE
    /**
     * Holds the running load so that a new request cancels it and only one paging loop runs at a
     * time.
     */
    private var pagingJob: Job? = null
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val bidingRecordItems = MutableLiveData<List<BidingRecordItem>>()

    /**
     * Initialisers and the init block run in declaration order: defaultEndDate is formatted from
     * today, the calendar then moves back one year, and defaultStartDate is formatted from that
     * earlier day, so reordering these lines would change the range.
     */
    private val calendar = Calendar.getInstance()
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val defaultEndDate = simpleDateFormat.format(calendar.time)

    init {
        calendar.add(Calendar.YEAR, -1)
    }

    private val defaultStartDate = simpleDateFormat.format(calendar.time)

    override fun onCreate(owner: LifecycleOwner) {
        retry()
    }

    /**
     * Always reloads with the default range, not with dates passed to an earlier call.
     */
    fun retry() = getMyAuctionPrice()

    // 自身の入札履歴を取得する
    fun getMyAuctionPrice(startDate: String? = null, endDate: String? = null) {
        // When not logged in nothing is requested and isLoading and failedMessage are left
        // unchanged.
        if (AuthInfo.isLogin()) {
            pagingJob?.cancel()
            currentPage = DEFAULT_PAGE_VALUE
            val requestStartDate = startDate ?: defaultStartDate
            val requestEndDate = endDate ?: defaultEndDate
            pagingJob = viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) { isLoading.postValue(true) }
                val items = mutableListOf<BidingRecordItem>()
                // Items from each page build up locally and are published only after the last
                // page, so a failure part way discards the pages already fetched and leaves
                // bidingRecordItems unchanged. For example, 30 items then 12 items publishes 42,
                // and currentPage ends at 3.
                do {
                    val myAuctionPriceState =
                            getMyAuctionPriceState(
                                    startDate = requestStartDate,
                                    endDate = requestEndDate
                            )
                    if (myAuctionPriceState.isSuccess) {
                        // Must run before the next loop pass because getMyAuctionPriceState reads
                        // currentPage for the page it requests.
                        withContext(Dispatchers.Main) { currentPage++ }
                        myAuctionPriceState.bidingRecordEntity?.let {
                            items.addAll(it.bidingRecordItems)
                        }
                        if (myAuctionPriceState.isEndPage == true) {
                            withContext(Dispatchers.Main) {
                                bidingRecordItems.value = items.toList()
                                isLoading.postValue(false)
                            }
                            break
                        }
                    } else {
                        // A failure reported with a message shows that message; an error posts
                        // null instead.
                        if (myAuctionPriceState.failedMessage != null) {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                failedMessage.postValue(myAuctionPriceState.failedMessage)
                            }
                            break
                        } else {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                failedMessage.postValue(null)
                            }
                            break
                        }
                    }
                } while (true)
            }
        }
    }

    // 自身の入札履歴を取得する
    private suspend fun getMyAuctionPriceState(
            startDate: String? = null,
            endDate: String? = null
    ): MyAuctionPriceState {
        val requestStartDate = startDate ?: defaultStartDate
        val requestEndDate = endDate ?: defaultEndDate
        // Suspends until exactly one of the listener callbacks resumes the coroutine with a state.
        return suspendCoroutine { cont ->
            serverApiRepository.getMyAuctionPrice(
                    memberId = AuthInfo.id,
                    page = currentPage,
                    limit = DEFAULT_LIMIT_VALUE,
                    sDate = requestStartDate,
                    eDate = requestEndDate
            ) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val responseEntity = BidingRecordEntity(result)
                        // If the last page holds exactly 30 items, one more request is made, and
                        // its empty page ends the loop.
                        val isEndPage = responseEntity.bidingRecordItems.size < DEFAULT_LIMIT_VALUE
                        cont.resume(
                                MyAuctionPriceState(
                                        isSuccess = true,
                                        bidingRecordEntity = responseEntity,
                                        isEndPage = isEndPage,
                                        failedMessage = null
                                )
                        )
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        cont.resume(
                                MyAuctionPriceState(
                                        isSuccess = false,
                                        bidingRecordEntity = null,
                                        isEndPage = null,
                                        failedMessage = message
                                )
                        )
                    }

                    override fun onError(message: String) {
                        cont.resume(
                                MyAuctionPriceState(
                                        isSuccess = false,
                                        bidingRecordEntity = null,
                                        isEndPage = null,
                                        failedMessage = null
                                )
                        )
                    }
                }
            }
        }
    }
}

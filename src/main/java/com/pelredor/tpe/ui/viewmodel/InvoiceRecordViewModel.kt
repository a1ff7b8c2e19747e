/*
 * Loads a logged-in user's full receipt history page by page and exposes the loading flag, any
 * error text and the combined receipts through LiveData. A load starts when the observed lifecycle
 * owner is created or when retry is called. Each load resets the page counter, then repeatedly
 * suspends on a callback-based repository call that has been wrapped as a coroutine. Successful
 * responses advance the shared page counter and say whether they were the last page, and receipts
 * accumulate until that happens. A failed request stops the loop and publishes its message
 * instead.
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
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity.Receipt
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class InvoiceRecordViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val receiptItems = MutableLiveData<List<Receipt>>()

    /**
     * Page number of the next request; it is reset to 1 at the start of each load and advanced
     * only after a successful response, so the loop requests pages 1, 2, 3 in order.
     */
    private var currentPage = DEFAULT_PAGE_VALUE

    override fun onCreate(owner: LifecycleOwner) {
        getReceiptList()
    }

    fun retry(){
        getReceiptList()
    }

    private fun getReceiptList() {
        if (AuthInfo.isLogin()) {
            // Resetting here makes a retry after a failure fetch from the first page again,
            // matching the freshly emptied receipt list below.
            currentPage = DEFAULT_PAGE_VALUE
            viewModelScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    isLoading.postValue(true)
                }
                val receipts = arrayListOf<Receipt>()
                var state = getReceiptListState()
                // Keep requesting pages until the last one arrives or a request fails
                while (true) {
                    if (!state.isSuccess) {
                        if (state.failedMessage != null) {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                failedMessage.postValue(state.failedMessage)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                isLoading.postValue(false)
                                // A failure without a message still ends loading, and posting null
                                // clears any earlier error text.
                                failedMessage.postValue(null)
                            }
                        }
                        break
                    } else {
                        state.receiptEntity?.let { receipts.addAll(it.receipts) }
                        val isEndPage = state.isEndPage
                        if (isEndPage != null) {
                            if (isEndPage) {
                                withContext(Dispatchers.Main) {
                                    // The list is published only once, after the last page: with
                                    // pages of 30, 30 and 12 receipts, the third page is short, so
                                    // all 72 receipts appear together.
                                    receiptItems.setValue(receipts.toList())
                                    isLoading.postValue(false)
                                }
                                break
                            }
                        }
                    }

                    state = getReceiptListState()
                }
            }
        }
    }

    /**
     * Turns the callback-style repository call into a suspend function; the coroutine resumes when
     * one of the three listener methods reports a state.
     */
    private suspend fun getReceiptListState(): ReceiptListState = suspendCoroutine { continuation ->
        serverApiRepository.getReceiptListByMid(AuthInfo.id, currentPage, DEFAULT_LIMIT_VALUE) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    val receipt = ReceiptEntity(result)
                    // A page shorter than the limit marks the end: 12 of 30 ends the load and 30
                    // of 30 asks for more. When the total is a multiple of 30, the next request
                    // returns an empty page, which ends it.
                    val isEndPage = receipt.receipts.size < DEFAULT_LIMIT_VALUE
                    currentPage++
                    continuation.resume(ReceiptListState(true, receipt, isEndPage, null))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    continuation.resume(ReceiptListState(false, null,null, message))
                }

                override fun onError(message: String) {
                    continuation.resume(ReceiptListState(false, null,null, message))
                }
            }
        }
    }

    data class ReceiptListState(val isSuccess: Boolean, val receiptEntity: ReceiptEntity?, val isEndPage: Boolean?, val failedMessage: String?)

    companion object{
        private const val DEFAULT_PAGE_VALUE = 1
        private const val DEFAULT_LIMIT_VALUE = 30
    }
}

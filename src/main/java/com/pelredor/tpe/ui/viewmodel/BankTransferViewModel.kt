/*
 * Loads the member's virtual account data once when the observing lifecycle is created, and again
 * whenever onRefresh is called. It exposes the loading state, the parsed entity and a failure
 * message as LiveData. Each request sets isLoading to true first, and every callback path clears
 * it before publishing its result.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class BankTransferViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val failedMessage: MutableLiveData<String> = MutableLiveData()
    val memberVirtualAccountEntity: MutableLiveData<MemberVirtualAccountEntity> = MutableLiveData()

    override fun onCreate(owner: LifecycleOwner) {
        onRefresh()
    }

    fun onRefresh() {
        getMemberVirtualAccount()
    }

    private fun getMemberVirtualAccount() {
        // Set before the request so the loading state covers the whole call. All updates here use
        // postValue, so they reach observers asynchronously.
        isLoading.postValue(true)
        serverApiRepository.getMemberVirtualAccount({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                isLoading.postValue(false)
                memberVirtualAccountEntity.postValue(MemberVirtualAccountEntity(result))
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.postValue(false)
                // Server-reported failures forward the server's message.
                failedMessage.postValue(message)
            }

            override fun onError(message: String) {
                isLoading.postValue(false)
                // Errors post null, so observers get a change with no text, unlike server
                // failures, which carry one.
                failedMessage.postValue(null)
            }
        } })
    }
}

/*
 * Fetches one ship order from the server and exposes its loading flag, failure text and parsed
 * result as LiveData. init stores the order id. Each onResume of an owner that registered this
 * object as a lifecycle observer reruns the fetch through retry, so init must be called first.
 * Each callback publishes its outcome and then clears isLoading.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class CommodityOnInformShipViewModel(val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()
    val entityShipOrder = MutableLiveData<EntityShipOrder>()
    /**
     * Empty until init is called; while it is empty, getMyShipOrder only logs a warning and sends
     * no request.
     */
    private var shipOrderId: String = ""

    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    fun init(shipOrderId: String) {
        this.shipOrderId = shipOrderId
    }

    fun retry() {
        getMyShipOrder()
    }

    private fun getMyShipOrder() {
        // When not logged in, nothing happens: no request, no warning, and isLoading stays
        // unchanged.
        if (AuthInfo.isLogin()) {
            if (shipOrderId.isNotEmpty()) {
                isLoading.value = true
                serverApiRepository.getMyShipOrder(
                    AuthInfo.id,
                    "",
                    "",
                    shipOrderId,
                    ""
                ) { object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        entityShipOrder.value = EntityShipOrder(result)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // Publishes null rather than the message, so observers get a failure
                        // signal with no text to show.
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }}
            } else {
                Timber.w("shipOrderId is empty.")
            }
        }
    }
}

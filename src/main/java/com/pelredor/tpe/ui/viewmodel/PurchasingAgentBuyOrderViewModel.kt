/*
 * Fetches the signed-in member's purchase orders and publishes them newest first, together with a
 * loading flag and a failure message. Each resume calls getPurchaseOrders, which does nothing
 * unless AuthInfo reports a login. The repository callback parses the JSON into
 * PurchaseOrdersEntity, sorts its orders in place, and then sets both LiveData fields.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.enumeration.StatusCode

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

class PurchasingAgentBuyOrderViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val purchaseOrdersEntity = MutableLiveData<PurchaseOrdersEntity>()

    override fun onResume(owner: LifecycleOwner) {
        getPurchaseOrders()
    }

    fun getPurchaseOrders() {
        if(AuthInfo.isLogin()) {
            // Uses value assignment, so this method and its callbacks must run on the main thread.
            isLoading.value = true
            serverApiRepository.getPurchaseOrders(AuthInfo.id) {
                object: OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        purchaseOrdersEntity.value = PurchaseOrdersEntity(result).apply {
                            // newest orders first
                            if(orders.size > 1) {
                                // With ParsePosition, parse returns null instead of throwing when
                                // createDate doesn't match the pattern. Descending order puts
                                // those null keys after every order whose date does parse.
                                orders.sortByDescending { SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).parse(it.createDate, ParsePosition(0))?.time }
                            }
                        }
                        // Cleared only after the sorted entity is set, so observers see the final
                        // order before loading ends.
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
            }
        }
    }
}

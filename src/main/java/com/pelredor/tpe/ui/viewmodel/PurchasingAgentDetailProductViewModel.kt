/*
 * Loads the trace information of one purchase-order package for the signed-in user and exposes it
 * through LiveData as a loading flag, a failure message and the parsed entity. Being a
 * DefaultLifecycleObserver, it sends a request on each onResume, so init must set packageId before
 * the owner resumes. Each request sets isLoading to true, and every server callback sets it back
 * to false.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class PurchasingAgentDetailProductViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val orderInformationOnPurchaseOrderEntity = MutableLiveData<OrderInformationOnPurchaseOrderEntity>()
    /**
     * This is lateinit, so reading it before init throws UninitializedPropertyAccessException,
     * which getOrderTraceInformation does when the user is logged in.
     */
    lateinit var packageId: String

    override fun onResume(owner: LifecycleOwner) {
        onRefresh()
    }

    fun init(packageId: String){
        this.packageId = packageId
    }

    fun onRefresh(){
        getOrderTraceInformation()
    }

    private fun getOrderTraceInformation(){
        // When the user is not logged in, nothing is sent and isLoading keeps its previous value.
        if (AuthInfo.isLogin()){
            isLoading.value = true
            serverApiRepository.getOrderTraceInformationOnPurchaseOrder(AuthInfo.id, packageId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        onGetOrderTraceInformationOnPurchaseOrderSuccessful(result)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        onGetOrderTraceInformationOnPurchaseOrderFailed(message, statusCode)
                    }

                    override fun onError(message: String) {
                        isLoading.value = false
                        // This sets null rather than the error text, unlike the onFailed path,
                        // which passes the server's message.
                        failedMessage.value = null
                    }
                }
            }
        }
    }

    private fun onGetOrderTraceInformationOnPurchaseOrderSuccessful(result: JSONObject){
        // The entity is built from the raw JSON and posted before isLoading is cleared, so
        // observers get the new data before loading ends.
        val entity = OrderInformationOnPurchaseOrderEntity(result)
        orderInformationOnPurchaseOrderEntity.value = entity
        isLoading.value = false
    }

    private fun onGetOrderTraceInformationOnPurchaseOrderFailed(message: String, statusCode: StatusCode){
        isLoading.value = false
        failedMessage.value = message
    }

}

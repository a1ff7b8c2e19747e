/*
 * Parses a JSON string into an ExtraShippingState, publishes it, and may then request the item's
 * delivery ways from the server and publish the parsed result. The activity passes the JSON to
 * init, which decides whether a request is made. While that request runs, isLoading is true. When
 * it ends, the listener either fills deliveryWayOnShippingEntity or sets failedMessage.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.DeliveryWayOnShippingEntity
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.ProductShippingType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.ShippingFeeInstructionActivity
import org.json.JSONObject
import timber.log.Timber

class ShippingFeeInstructionViewModel(val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()

    val extraShippingState = MutableLiveData<ShippingFeeInstructionActivity.ExtraShippingState?>()
    val deliveryWayOnShippingEntity = MutableLiveData<DeliveryWayOnShippingEntity?>()

    /**
     * Any exception from parsing the JSON or building the state is caught and logged. If parsing
     * fails, extraShippingState is never set and no request is made.
     */
    fun init(extraJsonString: String){
        try {
            val extraShippingState = ShippingFeeInstructionActivity.ExtraShippingState(JSONObject(extraJsonString))
            this.extraShippingState.value = extraShippingState

            when(extraShippingState.productShippingType) {
                // Only these three shipping types lead to a server request. Every other type just
                // publishes the parsed state.
                ProductShippingType.HAVE_SHIPPING_AND_IS_FEE, ProductShippingType.HAVE_SHIPPING_AND_IS_NOT_FEE, ProductShippingType.HAVE_SHIPPING_UNKNOWN_FEE -> {
                    val platformType = extraShippingState.platformType
                    val itemId = extraShippingState.itemId
                    // When platformType is null or itemId is empty, no request is sent and
                    // isLoading stays untouched, so observers see no loading cycle at all.
                    if(platformType != null && itemId.isNotEmpty()) {
                        getDeliveryWayOnShipping(platformType, itemId)
                    } else{
                        Timber.w("platformType is null or itemId is empty. platformType: $platformType, itemId: $itemId")
                    }
                }
                else -> {}
            }

        } catch (e: Exception){
            Timber.e(e)
        }
    }

    /**
     * isLoading is set to true before the call, and every listener branch sets it back to false.
     */
    private fun getDeliveryWayOnShipping(platformType: PlatformType, itemId: String){
        isLoading.value = true
        // The repository receives a lambda that returns the listener, not the listener itself.
        serverApiRepository.getDeliveryWayOnShipping(platformType, itemId, { object: OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                this@ShippingFeeInstructionViewModel.isLoading.value = false
                // isLoading is cleared before the entity is published, so the loading indicator is
                // already off when the entity arrives.
                deliveryWayOnShippingEntity.value = DeliveryWayOnShippingEntity(result)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                this@ShippingFeeInstructionViewModel.isLoading.value = false
            }

            override fun onError(message: String) {
                // Unlike onFailed, which passes the server's message on, an error sets
                // failedMessage to null.
                failedMessage.value = null
                this@ShippingFeeInstructionViewModel.isLoading.value = false
            }

        } })
    }
}

/*
 * Loads a ship order's details by its auction order id and, separately, a description text. init
 * stores the item and starts the order request, which sets isLoading while it runs. The
 * description call uses its own LiveData pair and never touches isLoading. In both requests, a
 * failure posts the server's message and an error posts null.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.AucShipOrderItem
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class ShipOrderDetailViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Must be set through init before getShipOrderByAuction runs, or reading it throws because it
     * is lateinit.
     */
    lateinit var item: AucShipOrderItem

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderInfo = MutableLiveData<EntityShipOrderInfo>()
    val entityDescription = MutableLiveData<EntityDescription>()
    val failedMessageOfDescription = MutableLiveData<String>()

    fun init(item: AucShipOrderItem) {
        this.item = item
        getShipOrderByAuction()
    }

    /**
     * Sends the item's auction order id with the member id; onFailed and onError both clear
     * isLoading.
     */
    fun getShipOrderByAuction() {
        isLoading.value = true
        serverApiRepository.getMyShipOrderByAuctionId(
            AuthInfo.id,
            item.aucshiporder_aucorderid,
            {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        entityShipOrderInfo.value = EntityShipOrderInfo(result)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        )
    }

    /**
     * Independent of init and of item, so it can be called at any time; its failures go to
     * failedMessageOfDescription instead of failedMessage.
     */
    fun getDescription() {
        serverApiRepository.getDescription({
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    entityDescription.value = EntityDescription(result)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessageOfDescription.value = message
                }

                override fun onError(message: String) {
                    failedMessageOfDescription.value = null
                }
            }
        })
    }

}

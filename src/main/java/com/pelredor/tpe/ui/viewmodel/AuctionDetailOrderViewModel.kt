/*
 * Loads the shipping order for one auction item, lets the user flip that order's direct-pack flag,
 * and separately fetches a description text. Callers must call init first: it stores the item and
 * starts the load, and the fetch stores its result in shipOrderInfoState. updateIsDirectlyPack
 * reads that state, sends the toggle, and on success reloads through retry so the shown flag comes
 * from the server. Repository calls take a trailing lambda that builds the OnCallServerListener
 * for the outcome, and each outcome updates LiveData for the UI.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityDescription
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import timber.log.Timber

class AuctionDetailOrderViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {
    //model
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Written only by updateIsDirectlyPack; null marks the onError path, which has no server
     * message.
     */
    val failedMessage = MutableLiveData<String?>()
    /**
     * Replaced as a whole on every fetch; entityShipOrderInfo is non-null only after a successful
     * load.
     */
    val shipOrderInfoState = MutableLiveData<ShipOrderInfoState>()

    /**
     * Filled only by getDescription and kept apart from the ship-order fields, so a description
     * failure never overwrites their state.
     */
    val entityDescription = MutableLiveData<EntityDescription>()
    val failedMessageOfDescription = MutableLiveData<String?>()

    /**
     * Set by init; calling retry or updateIsDirectlyPack before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: EntityMyAuctionDetail.ListItem

    fun init(item: EntityMyAuctionDetail.ListItem) {
        this.item = item

        retry()
    }

    fun retry() {
        getShipOrderByAuction()
    }

    /**
     * Sends the negation of the first list item's flag, so isDirectlyPack true is sent as false.
     * It needs a loaded state, enableUpdateDirectlyPack true and a non-empty list; otherwise it
     * only logs a warning.
     */
    fun updateIsDirectlyPack() {
        val entityShipOrderInfo = shipOrderInfoState.value?.entityShipOrderInfo
        if (entityShipOrderInfo != null) {
            if (entityShipOrderInfo.enableUpdateDirectlyPack) {
                if (entityShipOrderInfo.listItems.firstOrNull() != null) {
                    // On success isLoading is not cleared here; the reload started by retry clears
                    // it when it finishes.
                    isLoading.value = true
                    serverApiRepository.updateIsDirectlyPack(
                        entityShipOrderInfo.listItems.first().packingId,
                        !entityShipOrderInfo.listItems.first().isDirectlyPack
                    ) {
                        object : OnCallServerListener {
                            override fun onSuccessful(result: JSONObject) {
                                // Reloads rather than flipping the flag locally, so the state
                                // matches what the server stored.
                                retry()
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
                } else {
                    Timber.w("firstItem is null")
                }
            } else {
                Timber.w("enableUpdateDirectlyPack is false.")
            }
        } else {
            Timber.w("entityShipOrderInfo is null.")
        }
    }

    /**
     * Does not touch isLoading, so a description load shows no loading indicator.
     */
    fun getDescription() {
        serverApiRepository.getDescription {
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
        }
    }

    /**
     * Queries by the logged-in AuthInfo.id and the item's aucorder_id; every outcome ends with
     * isLoading false.
     */
    private fun getShipOrderByAuction() {
        isLoading.value = true
        serverApiRepository.getMyShipOrderByAuctionId(
            AuthInfo.id,
            item.aucorder_id
        ) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    shipOrderInfoState.value = ShipOrderInfoState(
                        isSuccess = true,
                        failedMessage = null,
                        entityShipOrderInfo = EntityShipOrderInfo(result)
                    )
                    isLoading.value = false
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    shipOrderInfoState.value = ShipOrderInfoState(
                        isSuccess = false,
                        failedMessage = message,
                        entityShipOrderInfo = null
                    )
                    isLoading.value = false
                }

                /**
                 * isSuccess false with a null message tells observers apart from onFailed, which
                 * carries the server's message.
                 */
                override fun onError(message: String) {
                    shipOrderInfoState.value = ShipOrderInfoState(
                        isSuccess = false,
                        failedMessage = null,
                        entityShipOrderInfo = null
                    )
                    isLoading.value = false
                }

            }
        }
    }

    /**
     * UI snapshot of one fetch: isSuccess true comes with an entity, and false comes with no
     * entity and an optional message.
     */
    data class ShipOrderInfoState(
        val isSuccess: Boolean,
        val failedMessage: String?,
        val entityShipOrderInfo: EntityShipOrderInfo? = null
    )

}

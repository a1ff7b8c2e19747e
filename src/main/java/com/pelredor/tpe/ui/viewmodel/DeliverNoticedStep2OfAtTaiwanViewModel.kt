/*
 * Drives the second step of a shipping-notice screen: when its lifecycle owner is created, it
 * reads cached packing data, asks the server for campaign and campaign-conformance results and
 * then for transfer ways, and later lets the user submit a ship notice. Each server call either is
 * wrapped into a suspend function through suspendCoroutine or uses a listener that writes a
 * result-state object into LiveData. Every state class carries a success flag, an entity parsed
 * from the response JSON on success, and a failure message, which is null when the call errored.
 * isLoading is raised at the start of onCreate and of informShip, and only the transfer-way and
 * ship-notice callbacks lower it. informShip works only after onCreate has published
 * noticePackingData.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.NoticePackingData
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.CampaignEntity
import com.pelredor.tpe.data.source.remote.entity.ConformCampaignEntity
import com.pelredor.tpe.data.source.remote.entity.InformShipEntity
import com.pelredor.tpe.data.source.remote.entity.ShipTransferWayEntity
import com.pelredor.tpe.enumeration.StatusCode

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * onCreate runs once this object is added as an observer to a lifecycle owner, and that starts the
 * whole load sequence; the repository is its only route to the server.
 */
class DeliverNoticedStep2OfAtTaiwanViewModel(
    val serverApiRepository: ServerApiRepository
):
    ViewModel(), DefaultLifecycleObserver {

    data class CampaignState(
        val isSuccess: Boolean,
        val campaignEntity: CampaignEntity?,
        val failedMessage: String?
    )

    /**
     * Suspends until the listener built for the repository call resumes it; a failure keeps the
     * server message, while an error gives a state whose entity and message are both null.
     */
    private suspend fun getCampaignState(): CampaignState = suspendCoroutine {
        serverApiRepository.getCampaign {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    it.resume(CampaignState(true, CampaignEntity(result), null))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    it.resume(CampaignState(isSuccess = false, null, message))
                }

                override fun onError(message: String) {
                    it.resume(CampaignState(isSuccess = false, null, null))
                }

            }
        }
    }

    val isLoading = MutableLiveData<Boolean>()
    val noticePackingData = MutableLiveData<NoticePackingData>()
    val campaignState = MutableLiveData<CampaignState>()

    val conformCampaignState = MutableLiveData<ConformCampaignState>()
    /**
     * Works the same way as getCampaignState, but sends the received ids gathered from the
     * selected packing items.
     */
    private suspend fun conformCampaign(receiveIdList: List<String>): ConformCampaignState = suspendCoroutine {
        serverApiRepository.conformCampaign(receiveIdList) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    it.resume(ConformCampaignState(true, ConformCampaignEntity(result), null))
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    it.resume(ConformCampaignState(false, null, message))
                }

                override fun onError(message: String) {
                    it.resume(ConformCampaignState(false, null, null))
                }
            }
        }
    }

    data class ConformCampaignState(
        val isSuccess: Boolean,
        val conformCampaignEntity: ConformCampaignEntity?,
        val failedMessage: String?
    )

    val shipTransferWayState = MutableLiveData<ShipTransferWayState>()
    /**
     * Does not suspend; its callbacks write shipTransferWayState and clear isLoading, which ends
     * the loading that onCreate started.
     */
    private fun getTransferWay() {
        serverApiRepository.getInformShipTransferWay {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    shipTransferWayState.value = ShipTransferWayState(true, ShipTransferWayEntity(result), null)
                    isLoading.postValue(false)
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    shipTransferWayState.value = ShipTransferWayState(false, null, message)
                    isLoading.postValue(false)
                }

                override fun onError(message: String) {
                    shipTransferWayState.value = ShipTransferWayState(false, null, null)
                    isLoading.postValue(false)
                }
            }
        }
    }

    data class ShipTransferWayState(
        val isSuccess: Boolean,
        val shipTransferWayEntity: ShipTransferWayEntity?,
        val failedMessage: String?
    )

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                isLoading.postValue(true)
            }
            // Rebuilds the packing data from the JSON string held in CacheData; a string that is
            // not valid JSON makes the JSONObject constructor throw.
            val noticePackingData = NoticePackingData().apply {
                convert(JSONObject(CacheData.extraByNoticePackingData))
            }
            Timber.d("noticePackingData: $noticePackingData")
            // The two requests run one after the other: the conform request is sent only after the
            // campaign result arrives, whether or not that call succeeded.
            val campaignState = getCampaignState()
            // Received ids from every selected item are flattened into one list, so items holding
            // [a, b] and [c] send [a, b, c].
            val conformCampaignState = conformCampaign(noticePackingData.selectedPackingItems.flatMap { it.mReceivedId })
            // The LiveData values are set together on the main thread, so observers have the
            // packing data, campaign and conform results before the transfer-way request begins.
            withContext(Dispatchers.Main) {
                this@DeliverNoticedStep2OfAtTaiwanViewModel.noticePackingData.value = noticePackingData
                this@DeliverNoticedStep2OfAtTaiwanViewModel.campaignState.value = campaignState
                this@DeliverNoticedStep2OfAtTaiwanViewModel.conformCampaignState.value = conformCampaignState
                getTransferWay()
            }
        }
    }

    val informShipState = MutableLiveData<InformShipState>()

    data class InformShipState(
        val isSuccess: Boolean,
        val informShipEntity: InformShipEntity?,
        val failedMessage: String?
    )

    /**
     * The memo is trimmed before sending. When no packing data has been published yet, nothing is
     * sent, isLoading stays unchanged and only a warning is logged.
     */
    fun informShip(selectedTransport: String, memo: String) {
        val memo1 = memo.trim();
        noticePackingData.value?.let { noticePackingData ->
            val receivedIdJsonArray = JSONArray()
            noticePackingData.selectedPackingItems.flatMap { it.mReceivedId }.forEach { receivedId ->
                receivedIdJsonArray.put(receivedId)
            }
            // Each order id is followed by a comma, so ids 12 and 34 become "12,34," and an empty
            // selection gives an empty string.
            val auc_order_id = StringBuffer();
            for (item in noticePackingData.selectedPackingItems)
            {
                auc_order_id.append(item.aucshiporder_id).append(",");
            }
            isLoading.postValue(true)
            // Sends the user id, the order id list, the chosen transport, the trimmed memo and the
            // received ids as a JSON array; the callbacks publish informShipState and clear
            // isLoading.
            serverApiRepository.getInformShip(AuthInfo.id,auc_order_id.toString(),"6","0",selectedTransport,"0","",memo1, receivedIdJsonArray) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        informShipState.value = InformShipState(true, InformShipEntity(result), null)
                        isLoading.postValue(false)
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        informShipState.value = InformShipState(false, null, message)
                        isLoading.postValue(false)
                    }

                    override fun onError(message: String) {
                        informShipState.value = InformShipState(false, null, null)
                        isLoading.postValue(false)
                    }

                }
            }
        } ?: Timber.w("noticePackingData is null.")
    }

}

/*
 * Loads and exposes, through LiveData, the data a shipping-notice screen observes. When attached
 * as a lifecycle observer, onCreate reads the cached ship order list and waits for the campaign
 * request off the main thread, then publishes both together. checkOverseaTransferring runs
 * separately and reports a count and a loading flag, with failures going to failedMessage.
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
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.CampaignEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.data.source.remote.entity.MyStatsEntity
import com.pelredor.tpe.enumeration.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeliverNoticedTaiwanOnJapanViewModel(
    private val serverApiRepository: ServerApiRepository
) : ViewModel(), DefaultLifecycleObserver {
    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String>()
    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()
    val campaignState = MutableLiveData<CampaignState>()

    val overseaTransferring = MutableLiveData<Int>()

    override fun onCreate(owner: LifecycleOwner) {
        // Runs on IO so that reading the cache and waiting on the suspended campaign request do
        // not block the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val shipOrderListJson = CacheData.extraByShipOrderList
            val state = getCampaignState()

            // Both values are set in one main-thread block, so observers get the order list and
            // the campaign state together, only after the campaign request has answered.
            withContext(Dispatchers.Main) {
                entityShipOrderList.value = EntityShipOrderList(JSONObject(shipOrderListJson))
                campaignState.value = state
            }
        }
    }

    fun checkOverseaTransferring() {
        // When not logged in, nothing happens: no request is made and isLoading keeps its previous
        // value.
        if(AuthInfo.isLogin())
        {
            isLoading.value = true
            serverApiRepository.getMyStats(AuthInfo.id) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        // Falls back to 0 when the stats lack a shipment section or the count, so
                        // success always yields a number.
                        overseaTransferring.value = MyStatsEntity(result).shipment?.overseaTransferring ?: 0
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // An error posts null rather than the message, so observers see
                        // failedMessage change without any text to show.
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }

    // Suspends until the campaign request reports success, failure or error.
    private suspend fun getCampaignState(): CampaignState {
        // The coroutine resumes from whichever listener callback fires: success parses a
        // CampaignEntity, onFailed keeps its message, and onError keeps neither.
        return suspendCoroutine {
            serverApiRepository.getCampaign {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val entity = CampaignEntity(result)
                        it.resume(CampaignState(true, entity, null))
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        it.resume(CampaignState(false, null, message))
                    }

                    override fun onError(message: String) {
                        it.resume(CampaignState(false, null, null))
                    }
                }
            }
        }
    }

    /**
     * When isSuccess is false, campaignEntity is null, and failedMessage is set only for a
     * server-reported failure.
     */
    data class CampaignState(val isSuccess: Boolean, val campaignEntity: CampaignEntity?, val failedMessage: String?)
}

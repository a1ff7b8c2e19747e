/*
 * Loads the signed-in user's ship order list and, after the list arrives, also loads the campaign
 * state, then publishes both together. onResume triggers the load only if this view model has been
 * registered as a lifecycle observer. After a successful list response, the campaign request is
 * awaited in a coroutine through a suspending bridge. Both results are then posted on the main
 * thread. isLoading stays true until both results are in, or until the list request fails. A
 * campaign failure never prevents the list from being shown.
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
import com.pelredor.tpe.data.source.remote.entity.CampaignEntity
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShippingOrderOfAtTaiwanViewModel(val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {

    val isLoading = MutableLiveData<Boolean>()
    val failedMessage = MutableLiveData<String?>()

    val entityShipOrderList = MutableLiveData<EntityShipOrderList?>()
    val campaignState = MutableLiveData<CampaignState?>()

    /**
     * Each time the owner resumes, for example when the user returns to the screen, the list is
     * fetched again from scratch.
     */
    override fun onResume(owner: LifecycleOwner) {
        retry()
    }

    /**
     * Public entry point for a manual reload; it takes the same path as onResume.
     */
    fun retry(){
        getMyShipOrderList()
    }

    private fun getMyShipOrderList(){
        isLoading.value = true
        // Every argument except AuthInfo.id is a constant, so each reload sends an identical query
        // for the current user.
        serverApiRepository.getMyShipOrderList(
            AuthInfo.id,
            1,
            200,
            "6",
            "2",
            "receivetime_DESC",
            { object: OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    // The coroutine lives in viewModelScope, so an unfinished campaign wait is
                    // cancelled when the view model is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        val campaignState = getCampaignState()

                        // LiveData.value must be set on the main thread. The campaign state is set
                        // before the list, and isLoading is cleared last, so list observers can
                        // already read the campaign state.
                        withContext(Dispatchers.Main){
                            this@ShippingOrderOfAtTaiwanViewModel.campaignState.value = campaignState
                            this@ShippingOrderOfAtTaiwanViewModel.entityShipOrderList.value = EntityShipOrderList(result)
                            isLoading.value = false
                        }
                    }
                }

                /**
                 * When the list request fails, the campaign is never requested and campaignState
                 * keeps its previous value.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    failedMessage.value = message
                    this@ShippingOrderOfAtTaiwanViewModel.isLoading.value = false
                }

                override fun onError(message: String) {
                    failedMessage.value = null
                    this@ShippingOrderOfAtTaiwanViewModel.isLoading.value = false
                }

            } }
        )
    }

    // Bridges the callback-based campaign request into a suspending call.
    suspend fun getCampaignState(): CampaignState = suspendCoroutine {
        // Each branch resumes the continuation with a CampaignState instead of throwing. onFailed
        // supplies the server message, while onError leaves both the entity and the message null.
        serverApiRepository.getCampaign({ object: OnCallServerListener{
            override fun onSuccessful(result: JSONObject) {
                val entityCampaign = CampaignEntity(result)
                it.resume(CampaignState(true, entityCampaign, null))
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                it.resume(CampaignState(false, null, message))
            }

            override fun onError(message: String) {
                it.resume(CampaignState(false, null, null))
            }

        } })
    }

    /**
     * isSuccess is true only when campaignEntity is non-null. failedMessage is non-null only for
     * onFailed results.
     */
    data class CampaignState(
        val isSuccess: Boolean,
        val campaignEntity: CampaignEntity?,
        val failedMessage: String?
    )

}

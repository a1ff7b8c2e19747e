/*
 * Holds the receiver and pickup-store details for a convenience-store pickup and publishes them
 * through currentReceiveSuperStore. init must run before the other calls because it sets the
 * lateinit vendor and store. getMapURL then asks the server for a map page URL for that vendor,
 * and the chosen store comes back as a deep link that handleDeepLinkFromWebBrowser reads. The same
 * ReceiveSuperStore instance is changed in place throughout, and checkCompleteFillIn reports
 * whether every field is filled.
 */
package com.pelredor.tpe.ui.viewmodel

import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.ReceiveSuperStore
import com.pelredor.tpe.data.source.local.entity.deeplink.SuperStorePickUpFromDeepLink
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.MapUrlEntity
import com.pelredor.tpe.enumeration.EMapVendor
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.extension.handleDeepLink

import org.json.JSONObject

class ChooseSuperStoreViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {

    private lateinit var eMapVendor: EMapVendor
    lateinit var receiveSuperStore: ReceiveSuperStore
    val isLoading                                   = MutableLiveData<Boolean>()
    val failedMessage                               = MutableLiveData<String?>()
    val mapUrlEntity                                = MutableLiveData<MapUrlEntity>()
    val currentReceiveSuperStore                    = MutableLiveData<ReceiveSuperStore>()

    override fun onCreate(owner: LifecycleOwner) {

    }

    fun init(eMapVendor: EMapVendor, receiveSuperStore: ReceiveSuperStore) {
        this.eMapVendor     = eMapVendor
        this.receiveSuperStore  = receiveSuperStore
        // If either field is empty, both are replaced from the saved member info. For example, a
        // store with receiver name "A" and an empty phone gets the member's name as well as the
        // member's phone.
        if(this.receiveSuperStore.receiveName.isEmpty() || this.receiveSuperStore.phoneNumber.isEmpty()){
            this.receiveSuperStore.receiveName = MemberInfo.member_name
            this.receiveSuperStore.phoneNumber = MemberInfo.member_mphone
        }
        // postValue lets init be called off the main thread. Observers receive this same object,
        // which later calls keep changing in place.
        currentReceiveSuperStore.postValue(this.receiveSuperStore)
    }

    fun getMapURL(){
        // Uses value, so getMapURL and its callbacks must run on the main thread.
        isLoading.value = true
        serverApiRepository.getMapURL(eMapVendor.vendorForHttpParameter, { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                mapUrlEntity.value  = MapUrlEntity(result)
                isLoading.value     = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                isLoading.value         = false
                failedMessage.value     = message
            }

            override fun onError(message: String) {
                isLoading.value     = false
                failedMessage.value = null
            }
        } })
    }

    fun handleDeepLinkFromWebBrowser(uri: Uri) {
        // A link that handleDeepLink resolves to null is ignored. Otherwise its result is read as
        // a store pickup and copied into the three store fields, leaving the receiver name and
        // phone as they were.
        uri.handleDeepLink()?.let {
            val deepLinkData = it as SuperStorePickUpFromDeepLink
            receiveSuperStore.superStoreId          = deepLinkData.id
            receiveSuperStore.superStoreName        = deepLinkData.name
            receiveSuperStore.superStoreAddress     = deepLinkData.address

            currentReceiveSuperStore.postValue(receiveSuperStore)
        }
    }

    /**
     * Changes only the stored object and posts nothing, so observers of currentReceiveSuperStore
     * are not notified of the new name or phone.
     */
    fun updateUserReceiveData(name: String, phoneNumber: String) {
        receiveSuperStore.receiveName = name
        receiveSuperStore.phoneNumber = phoneNumber
    }

    /**
     * True only when all five fields are non-empty. For example, a filled-in receiver with no
     * store yet chosen from the map returns false.
     */
    fun checkCompleteFillIn(): Boolean {
        return receiveSuperStore.receiveName.isNotEmpty() &&
                receiveSuperStore.phoneNumber.isNotEmpty() &&
                receiveSuperStore.superStoreId.isNotEmpty() &&
                receiveSuperStore.superStoreName.isNotEmpty() &&
                receiveSuperStore.superStoreAddress.isNotEmpty()
    }

}

/*
 * Drives an address-edit screen: it holds the address being edited, sends create, update or delete
 * requests through ServerApiRepository for the logged-in member, and reports progress and outcome
 * through LiveData. Each operation first checks AuthInfo.isLogin and does nothing when it is
 * false. Update and delete read the address stored by init, so init must run first; otherwise they
 * only log a warning. Sending a request sets isLoading to true, and each listener callback posts
 * an OperatingAddressState tagged with the operation before clearing isLoading.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

class MemberAddressEditViewModel(private val serverApiRepository: ServerApiRepository) : ViewModel(), DefaultLifecycleObserver {

    /**
     * True from the moment a request is sent until one of its listener callbacks runs; it stays
     * untouched when the login check fails or no address is set.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Holds the latest operation outcome; observers tell operations apart by addressState and get
     * a message only on server-reported failures.
     */
    val operatingAddressState = MutableLiveData<OperatingAddressState>()

    val addressItem = MutableLiveData<EntityAddressBook.ListItem>()

    /**
     * Stores the address to edit; its address_id selects the record for updateAddress and
     * deleteAddress.
     */
    fun init(addressItem: EntityAddressBook.ListItem){
        this.addressItem.value = addressItem
    }

    fun createAddress(memName: String, country: String,
                      provinceId: String?,
                      address: String, zipcode: String, phone: String,
                      countryName: String, provinceName: String, cityName: String, cityId: String,
                      isDefault: Boolean){
        // When not logged in, nothing is sent and neither LiveData changes, so observers receive
        // no failure state at all.
        if(AuthInfo.isLogin()){
            isLoading.value = true
            val addressState = AddressState.CREATE
            // A null provinceId is passed as an empty string through orEmpty, and AuthInfo.id
            // identifies the member.
            serverApiRepository.createAddressBook(AuthInfo.id, memName, country,
                provinceId.orEmpty(), address, zipcode, phone,
                countryName, provinceName, cityName, cityId, isDefault, { object: OnCallServerListener {

                    override fun onSuccessful(result: JSONObject) {
                        // Assigning value on a MutableLiveData requires the main thread, so these
                        // callbacks must run there; the outcome is posted before isLoading is
                        // cleared.
                        operatingAddressState.value = OperatingAddressState(addressState,true,null)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        // A server-reported failure keeps its text for display, giving for example
                        // OperatingAddressState(CREATE, false, message).
                        operatingAddressState.value = OperatingAddressState(addressState,false,message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // Unlike onFailed, this path drops the message, so message is null while
                        // isSuccess is false.
                        operatingAddressState.value = OperatingAddressState(addressState,false,null)
                        isLoading.value = false
                    }
                } })
        }
    }

    fun updateAddress(memName: String, country: String,
                      provinceId: String?,
                      address: String, zipcode: String, phone: String,
                      countryName: String, provinceName: String, cityName: String, cityId: String,
                      isDefault: Boolean){
        if(AuthInfo.isLogin()){
            // A null snapshot here means init was never called, and the request is skipped.
            val value = addressItem.value
            if(value != null){
                isLoading.value = true
                val addressState = AddressState.UPDATE
                // Sends the same fields as createAddress plus value.address_id, which picks the
                // stored record to overwrite.
                serverApiRepository.updateAddressBook(AuthInfo.id, memName, country,
                    provinceId.orEmpty(), address, zipcode, phone,
                    countryName, provinceName, value.address_id, cityName, cityId, isDefault, { object: OnCallServerListener {

                        override fun onSuccessful(result: JSONObject) {
                            operatingAddressState.value = OperatingAddressState(addressState,true,null)
                            isLoading.value = false
                        }

                        override fun onFailed(message: String, statusCode: StatusCode) {
                            operatingAddressState.value = OperatingAddressState(addressState,false,message)
                            isLoading.value = false
                        }

                        override fun onError(message: String) {
                            operatingAddressState.value = OperatingAddressState(addressState,false,null)
                            isLoading.value = false
                        }
                    } })
            }else{
                Timber.w("addressItem is null.")
            }
        }
    }

    fun deleteAddress(){
        if(AuthInfo.isLogin()){
            val value = addressItem.value
            if(value != null){
                isLoading.value = true
                val addressState = AddressState.DELETE
                // Only the member id and address_id are sent for a delete; the other address
                // fields play no part.
                serverApiRepository.deleteAddressBook(AuthInfo.id, value.address_id, { object: OnCallServerListener {

                    override fun onSuccessful(result: JSONObject) {
                        operatingAddressState.value = OperatingAddressState(addressState,true,null)
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        operatingAddressState.value = OperatingAddressState(addressState,false,message)
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        operatingAddressState.value = OperatingAddressState(addressState,false,null)
                        isLoading.value = false
                    }
                } })
            }else{
                Timber.w("addressItem is null.")
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * One operation outcome: isSuccess is true only when built in onSuccessful, and message is
     * non-null only when built in onFailed.
     */
    data class OperatingAddressState(
        val addressState: AddressState,
        val isSuccess: Boolean,
        val message: String?
    )

    /**
     * Tags each outcome with the method that produced it, since all three methods share the single
     * operatingAddressState.
     */
    enum class AddressState{
        CREATE, UPDATE, DELETE
    }

}

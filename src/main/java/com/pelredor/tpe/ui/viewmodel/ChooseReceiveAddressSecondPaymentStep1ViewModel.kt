/*
 * Fetches the member's full address book for one step of a second-payment flow and marks entries
 * as enabled according to the shipment type. init must run first, because it stores the shipment
 * type that the success callback reads; unless the index is -1, it also starts the request.
 * Results and errors are sent with postValue, so the callbacks may arrive on any thread.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityAddressBook
import com.pelredor.tpe.enumeration.ShipmentFromSecondPaymentType
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class ChooseReceiveAddressSecondPaymentStep1ViewModel(private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {

    private lateinit var shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType
    val isLoading                   = MutableLiveData<Boolean>()
    val failedMessage               = MutableLiveData<String?>()
    val entityAddressBook           = MutableLiveData<Pair<Int, EntityAddressBook>>() // Paired with the index the address book was requested for
    /**
     * -1 means no entry is selected. Every init and getAddressBook call overwrites this value.
     */
    var lastIndex: Int              = -1

    fun init(index: Int, shipmentFromSecondPaymentType: ShipmentFromSecondPaymentType) {
        lastIndex = index
        this.shipmentFromSecondPaymentType = shipmentFromSecondPaymentType
        // With index -1 only the state is stored and no request is made, so init(-1, type) leaves
        // entityAddressBook empty.
        if( index != -1){
            getAddressBook(index)
        }
    }

    fun getAddressBook(index: Int) {
        lastIndex = index
        isLoading.postValue(true)
        serverApiRepository.getAllAddressBook(AuthInfo.id, { object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                val addressBook = EntityAddressBook(result)
                addressBook.enableByCountry(shipmentFromSecondPaymentType)
                // Pairs the book with the index captured when the request started, not with
                // lastIndex, so an observer can match a late response to its request after another
                // call has changed lastIndex.
                entityAddressBook.postValue(Pair(index, addressBook))
                isLoading.postValue(false)
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.postValue(message)
                isLoading.postValue(false)
            }

            override fun onError(message: String) {
                // Null marks an error with no message to show, and the message argument is
                // discarded.
                failedMessage.postValue(null)
                isLoading.postValue(false)
            }
        } })
    }
}

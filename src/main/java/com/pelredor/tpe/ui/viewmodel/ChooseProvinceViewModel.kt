/*
 * Loads the Taiwan city list from the server for a province picker and exposes it through
 * LiveData. As a lifecycle observer it starts the request when the owner is created, and retry
 * repeats the same request. Each response publishes either entityTaiwanCities or failedMessage and
 * then clears isLoading.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityTaiwanCities
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

class ChooseProvinceViewModel(val analyticsRepository: AnalyticsRepository, private val serverApiRepository: ServerApiRepository): ViewModel(), DefaultLifecycleObserver {

    val isLoading                   = MutableLiveData<Boolean>()
    val failedMessage               = MutableLiveData<String?>()
    val entityTaiwanCities          = MutableLiveData<EntityTaiwanCities>()

    override fun onCreate(owner: LifecycleOwner) {
        retry()
    }

    fun retry() {
        getTaiwanZipCode()
    }

    private fun getTaiwanZipCode() {
        // Uses value rather than postValue, so this call and the callbacks below must run on the
        // main thread, because LiveData only allows setValue there.
        isLoading.value = true
        serverApiRepository.getTaiwanZipCode({ object : OnCallServerListener {
            override fun onSuccessful(result: JSONObject) {
                // The entity is published before loading ends, so an isLoading observer that reads
                // entityTaiwanCities already sees the new data.
                entityTaiwanCities.value    = EntityTaiwanCities(result)
                isLoading.value             = false
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                failedMessage.value = message
                isLoading.value     = false
            }

            override fun onError(message: String) {
                // Null, unlike the server message in onFailed, marks an error with no message to
                // show, and the message argument is dropped.
                failedMessage.value = null
                isLoading.value     = false
            }
        } })
    }

}

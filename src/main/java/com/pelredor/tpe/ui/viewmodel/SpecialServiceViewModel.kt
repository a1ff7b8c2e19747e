/*
 * Builds a special-service list from JSON cached in CacheData, marks services whose ids are in the
 * enabled list as selected, and publishes the result, with isLoading true while this runs. init
 * stores the position and ids, then loads; calling getSpecialService before init fails on the
 * unset lateinit list.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class SpecialServiceViewModel : ViewModel(){
    companion object {
        private const val DEFAULT_VALUE = -1
    }
    private lateinit var enableSpecialServiceIds : ArrayList<String>
    val isLoading : MutableLiveData<Boolean> =  MutableLiveData()
    val failedMessage : MutableLiveData<String> =  MutableLiveData()
    val specialServiceEntity : MutableLiveData<SpecialServiceEntity> = MutableLiveData<SpecialServiceEntity>()
    /**
     * Stays -1 until init sets it.
     */
    var position: Int = DEFAULT_VALUE



    fun init(position: Int, specialServiceIds: ArrayList<String>) {
        this.position = position
        this.enableSpecialServiceIds = specialServiceIds
        getSpecialService()
    }

    fun getSpecialService() {
        isLoading.value = true
        try {
            val extraBySpecialService = CacheData.extraBySpecialService
            // If the cached string is not valid JSON, this throws a JSONException, which is caught
            // below.
            val jsonObject = JSONObject(extraBySpecialService)
            val specialServiceEntityLiveData: MutableLiveData<SpecialServiceEntity> = this.specialServiceEntity
            val specialServiceEntity = SpecialServiceEntity(jsonObject)
            // Check Which service is Selected
            for (sID in enableSpecialServiceIds) {
                val specialService: SpecialServiceEntity.SpecialService? = specialServiceEntity.specialServices.firstOrNull { specialService: SpecialServiceEntity.SpecialService ->  specialService.id == sID }
                specialService?.isSelected = true
            }
            specialServiceEntityLiveData.value = specialServiceEntity
            isLoading.value = false
        } catch (e: JSONException) {
            Timber.e(e)
            // On failure, the message value is set to null and loading is cleared, while
            // specialServiceEntity keeps its previous value.
            this.failedMessage.value = null
            isLoading.value = false
        }
    }
}

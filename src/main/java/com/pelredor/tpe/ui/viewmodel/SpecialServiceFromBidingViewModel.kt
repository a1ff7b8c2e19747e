/*
 * Marks the service types in a ship order as selected when their id is in a given list, then
 * publishes that order through LiveData. init must run first, because it sets the lateinit id list
 * that getSpecialService reads.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo

import java.util.ArrayList

class SpecialServiceFromBidingViewModel : ViewModel() {
    private lateinit var enableSpecialServiceIds : ArrayList<String>
    val entityShipOrderInfo : MutableLiveData<EntityShipOrderInfo> = MutableLiveData<EntityShipOrderInfo>()

    fun init(entityShipOrderInfo: EntityShipOrderInfo, specialServiceIds: ArrayList<String>) {
        this.enableSpecialServiceIds = specialServiceIds
        getSpecialService(entityShipOrderInfo)
    }

    private fun getSpecialService(entityShipOrderInfo: EntityShipOrderInfo) {
        val entityDetailServiceEntityLiveData: MutableLiveData<EntityShipOrderInfo> = this.entityShipOrderInfo
        for (sID in enableSpecialServiceIds) {
            // Only the first service type matching each id is marked; ids with no match are
            // skipped, and selections already set are left as they are.
            val serviceType: EntityShipOrderInfo.ServiceType? =
                entityShipOrderInfo.serviceTypeList.firstOrNull{ serviceType: EntityShipOrderInfo.ServiceType ->  serviceType.id == sID }
            serviceType?.isSelected = true
        }
        // Publishes the same order object that was passed in, changed in place.
        entityDetailServiceEntityLiveData.value = entityShipOrderInfo
    }
}

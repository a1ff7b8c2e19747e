/*
 * Loads a ship order list from cached JSON text into LiveData when the observing lifecycle is
 * created.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import org.json.JSONObject

class DeliverNoticedStep1OfAtTaiwanViewModel(
    val serverApiRepository: ServerApiRepository,


) : ViewModel(), DefaultLifecycleObserver  {

    override fun onCreate(owner: LifecycleOwner) {
        // The JSONObject constructor throws if the cached text is not valid JSON, and nothing here
        // reloads the list after creation.
        entityShipOrderList.value = EntityShipOrderList(JSONObject(CacheData.extraByShipOrderList))
    }

    val entityShipOrderList = MutableLiveData<EntityShipOrderList>()
}

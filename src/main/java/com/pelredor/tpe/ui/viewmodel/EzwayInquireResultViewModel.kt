/*
 * Looks up the Ezway products for a code on behalf of the logged-in user and exposes them through
 * LiveData. On success the JSON response is parsed with Gson into EzwayProductEntity, and its
 * nested list is posted. When the request is rejected, null is posted, so observers read null as
 * failure and a list as a result.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EzwayProduct
import com.pelredor.tpe.data.source.remote.entity.EzwayProductEntity
import com.pelredor.tpe.enumeration.StatusCode
import com.google.gson.Gson
import org.json.JSONObject

class EzwayInquireResultViewModel (private val serverApiRepository: ServerApiRepository) :
    ViewModel() {
    val ezwayProducts = MutableLiveData<List<EzwayProduct?>?>()

    fun getEzwayProduct(ezwayCode: String) {
        serverApiRepository.getEzwayProduct(
            AuthInfo.id,
            ezwayCode,
            { object : OnCallServerListener {
                override fun onStart() {
                    super.onStart()
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override
                fun onSuccessful(result: JSONObject) {
                    // postValue is used rather than setValue, so observers get the list on the
                    // main thread whichever thread runs this callback.
                    with(Gson().fromJson(result.toString(), EzwayProductEntity::class.java).ezwayProductData.list) {
                        val model: EzwayProductEntity =
                            Gson().fromJson(result.toString(), EzwayProductEntity::class.java)
                        val thisList: List<EzwayProduct?> = model.ezwayProductData.list
                        this@EzwayInquireResultViewModel.ezwayProducts.postValue(thisList)
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    ezwayProducts.postValue(null)
                }
            } })
    }
}

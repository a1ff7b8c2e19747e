/*
 * Reads the id and remainingCount of a newly created bargain from the data object. Any exception
 * is caught and logged, which leaves both at 0, and both stay publicly settable.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class CreateBargainEntity(val response: JSONObject) {
    var id = 0
    var remainingCount = 0
    init {
        try {
            val dataJsonObject = response.getJSONObject("data")
            id = JsonConvert.optInt(dataJsonObject, "id", 0)
            remainingCount = JsonConvert.optInt(dataJsonObject, "remainingCount", 0)
        }
        catch (e: Exception){
            Timber.e(e)
        }
    }
}

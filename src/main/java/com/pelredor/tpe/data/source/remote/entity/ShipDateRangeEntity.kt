/*
 * Reads the start, end and description strings from the response's "data" object at construction.
 * If "data" is missing, the exception is logged and all three fields stay empty.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert

import org.json.JSONObject

import timber.log.Timber

data class ShipDateRangeEntity(val response:JSONObject){
    var startDate = ""
    var endDate = ""
    var description = ""
    init {
        try {
            val data = response.getJSONObject("data")
            startDate = JsonConvert.optString(data, "start","")
            endDate = JsonConvert.optString(data, "end","")
            description = JsonConvert.optString(data, "description", "")
        }catch (e:Exception){
            Timber.e(e)
        }
    }
}

/*
 * Reads the ready2ship_no value of the first "data" element into shipNumber.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class InformShipEntity(val response: JSONObject) {
    var shipNumber: String = ""
        private set
    init {
        try {
            val dataArray = response.getJSONArray("data")
            // An empty or missing array throws here and is caught, which leaves shipNumber as "".
            // Later elements are ignored.
            val dataItem: JSONObject = dataArray.getJSONObject(0)
            shipNumber = JsonConvert.optString(dataItem, "ready2ship_no", "")
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

/*
 * Reads the map URL and return URL from a response's data object. Only a JSONException is caught
 * and logged, which leaves both URLs empty.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class MapUrlEntity(val response: JSONObject) {
    var eMapUrl = ""
    var returnURL = ""

    init {
        try {
            val data = response.getJSONObject("data")
            eMapUrl = JsonConvert.optString(data, "emapURL", "")
            returnURL = JsonConvert.optString(data, "returnURL", "")
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

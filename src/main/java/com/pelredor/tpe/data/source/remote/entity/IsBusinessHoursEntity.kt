/*
 * Parses a business-hours response's data object into fields that only this init block can set. A
 * thrown error is logged and leaves unset fields at their defaults, so a missing data object reads
 * as open with empty times.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class IsBusinessHoursEntity(val response: JSONObject) {
    var isBusinessHours = true
        private set
    var openTime = ""
        private set
    var closeTime = ""
        private set

    init {
        try {
            val data = response.getJSONObject("data")
            // Only an explicit 1 counts as open. A missing key reads as -1, so it gives false.
            isBusinessHours = JsonConvert.optInt(data, "isBusinessHours", -1) == 1
            openTime = JsonConvert.optString(data, "from", "")
            closeTime = JsonConvert.optString(data, "to", "")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

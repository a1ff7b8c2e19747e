/*
 * Reads a fee response's data object into read-only fields, with the amounts as ints and the rate
 * and messages as strings. A JSONException, such as from a missing data object, is logged, and any
 * field not yet set keeps its default: false, zero or empty text.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class AfteeForSystemServiceFeeEntity(val response: JSONObject) {

    /**
     * 是否需要手續費
     */
    var isEnable = false
        private set

    var totalAmount: Int = 0
        private set

    var systemServiceFee: Int = 0
        private set

    var systemServiceRate: String = ""
        private set

    var eventMessage: String = ""
        private set

    var systemServiceFeeMessage: String = ""
        private set

    init {
        try {
            val data = response.getJSONObject("data")
            // Only the value 1 enables the fee; the -1 default and any other number give false.
            isEnable = JsonConvert.optInt(data, "isEnable", -1) == 1

            totalAmount = JsonConvert.optInt(data, "totalAmount", 0)
            systemServiceFee = JsonConvert.optInt(data, "systemServiceFee", 0)
            systemServiceRate = JsonConvert.optString(data, "systemServiceRate", "")
            eventMessage = JsonConvert.optString(data, "eventMsg", "")
            systemServiceFeeMessage = JsonConvert.optString(data, "systemServiceFeeMsg", "")
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

}

/*
 * Reads the question id and remaining count from the "data" object of a create-question response.
 * On any exception, including a missing "data", both stay 0 and the error is logged.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class CreateQuestionEntity(val response: JSONObject) {
    var id: Int = 0
    var remainingCount = 0
    init {
        try {
            val jsonObject = response.getJSONObject("data")
            id = JsonConvert.optInt(jsonObject, "id", 0)
            remainingCount = JsonConvert.optInt(jsonObject, "remainingCount", 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

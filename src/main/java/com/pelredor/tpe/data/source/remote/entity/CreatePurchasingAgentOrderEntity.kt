/*
 * Parses the response to creating a purchasing-agent order. The init block reads the order id from
 * the "data" object, plus the zerocard and aftee payment details when each is a nested object.
 * Setters are private, so only init writes these fields. A JSONException, such as a missing
 * "data", is logged and leaves the defaults: an empty orderid and null payment objects.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class CreatePurchasingAgentOrderEntity(val response: JSONObject) {
    var orderid = ""
        private set

    var zeroCard: ZeroCard? = null
        private set
    var aftee: Aftee? = null
        private set

    data class ZeroCard(
        val jsonObject: JSONObject,
        val webUrl: String = JsonConvert.optString(jsonObject, "web", ""),
        val appUrl: String = JsonConvert.optString(jsonObject, "app", ""),
        val expireDate: String = JsonConvert.optString(jsonObject, "expireDate", "")
    )

    data class Aftee(
        val jsonObject: JSONObject,
        val appUrl: String = JsonConvert.optString(jsonObject, "payment_link", "")
    )

    init {
        try {
            val jsonObject = response.getJSONObject("data")
            orderid = JsonConvert.optString(jsonObject, "orderid", "")
            // The type check means a null or string "zerocard" leaves zeroCard null instead of
            // throwing.
            if (jsonObject.has("zerocard") && jsonObject.get("zerocard") is JSONObject) {
                val jsonZeroCard = jsonObject.getJSONObject("zerocard")
                zeroCard = ZeroCard(jsonZeroCard)
            }
            if (jsonObject.has("aftee") && jsonObject.get("aftee") is JSONObject) {
                val jsonAftee = jsonObject.getJSONObject("aftee")
                aftee = Aftee(jsonAftee)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

/*
 * Reads the auction order id ("AID") and account id ("accid") from the "data" object of a
 * place-price response.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class PlaceAuctionPriceEntity(val response: JSONObject) {

    var aucorderId: String = ""
    var accId: String = ""

    /**
     * Only JSONException is caught, so both ids stay empty when "data" is missing.
     */
    init {
        try {
            val data = response.getJSONObject("data")
            aucorderId = JsonConvert.optString(data, "AID", "")
            accId = JsonConvert.optString(data, "accid", "")
        } catch (ex: JSONException) {
            Timber.e(ex)
        }
    }
}

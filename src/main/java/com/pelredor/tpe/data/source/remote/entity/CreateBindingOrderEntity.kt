/*
 * Parses the first element of a binding order's data array into a packing id plus optional
 * ZeroCard and Aftee payment links. An empty or missing data array throws a JSONException that is
 * logged, leaving the id "" and both links null.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class CreateBindingOrderEntity (val response: JSONObject) {

    var aucShipOrderPackingId = ""
        private set
    var zeroCard: ZeroCard? = null
        private set
    var aftee: Aftee? = null
        private set

    init {
        try
        {
            val dataJsonArray = response.getJSONArray("data")
            val aftee = dataJsonArray.getJSONObject(0)
            aucShipOrderPackingId = JsonConvert.optString(aftee, "aucshiporder_packingid", "")

            // has alone is not enough here, because a key holding null or a string fails the is
            // JSONObject check, so zeroCard stays null instead of throwing.
            if(aftee.has("zerocard") && aftee.get("zerocard") is JSONObject){
                val zerocard = aftee.getJSONObject("zerocard")
                zeroCard = ZeroCard(zerocard)
            }

            if(aftee.has("aftee") && aftee.get("aftee") is JSONObject){
                val afteeItem = aftee.getJSONObject("aftee")
                this.aftee = Aftee(afteeItem)
            }

        }
        catch (e: JSONException)
        {
            Timber.e(e)
        }

    }


    /**
     * The raw jsonObject is a constructor property, so equality of these data classes also
     * compares the source JSON.
     */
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
}

/*
 * Parses a cart item response into read-only fields, reading data.tmp_id first, then the item
 * under data.res, then that item's image object. Every field is filled in order inside one try
 * block. A JSONException from a missing data, res or image object stops parsing at that point.
 * Fields set before it keep their parsed values, later ones keep their defaults, and the error is
 * only logged.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Only response is in the constructor, so the generated equals and hashCode compare the source
 * JSON, not the parsed fields.
 */
data class CartDataEntity(val response: JSONObject) {
    var tempId = ""
        private set
    var name =""
        private set
    var price = ""
        private set
    var currency = ""
        private set
    var web = ""
        private set
    var url = ""
        private set
    var id = ""
        private set
    var description = ""
        private set
    var sellerId = ""
        private set
    /**
     * -1 is both the initial value and the default passed to optInt, so it also shows when parsing
     * never reached this line.
     */
    var availability = -1
        private set
    var imageUrl = ""
        private set
    var currencyType: CurrencyType? = null
        private set
    var platformType: PlatformType? = null
        private set

    init {
        try {
            val dataJsonObject = response.getJSONObject("data")

            tempId = JsonConvert.optString(dataJsonObject, "tmp_id", "")

            val itemJsonObject = dataJsonObject.getJSONObject("res")
            name = JsonConvert.optString(itemJsonObject, "name", "")
            price = JsonConvert.optString(itemJsonObject, "price", "")
            currency = JsonConvert.optString(itemJsonObject, "currency", "")
            currencyType = CurrencyType.getCurrencyType(currency)
            web = JsonConvert.optString(itemJsonObject, "web", "")
            platformType = PlatformType.getPlatformTypeByWebInShopCart(web)
            url = JsonConvert.optString(itemJsonObject, "url", "")
            id = JsonConvert.optString(itemJsonObject, "id", "")
            description = JsonConvert.optString(itemJsonObject, "description", "")
            sellerId = JsonConvert.optString(itemJsonObject, "sellerid", "")
            availability = JsonConvert.optInt(itemJsonObject, "availability", -1)

            // This throws when image is absent, which leaves imageUrl as "" even though every item
            // field above is already set.
            val imageJsonObject = itemJsonObject.getJSONObject("image")

            // Prefer the largest available image size
            var tmpImageUrl = JsonConvert.optString(imageJsonObject, "large", "")
            if (tmpImageUrl.isEmpty())
            {
                tmpImageUrl = JsonConvert.optString(imageJsonObject, "medium", "")
                if (tmpImageUrl.isEmpty())
                {
                    tmpImageUrl = JsonConvert.optString(imageJsonObject, "small", "")
                }
            }

            imageUrl = tmpImageUrl
        }
        catch (e: JSONException){
            Timber.e(e)
        }
    }
}

/*
 * Parses delivery options for a size: a size id and a list of methods, each with a currency type
 * resolved from its currency string. The entity is Serializable, but the raw response is
 * @Transient, so only parsed fields are serialized. Failures are logged and keep the defaults.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class DeliveryWayOnShippingEntity(@Transient val response: JSONObject) : Serializable {
    var sizeId: String = ""
        private set
    var methodItems: List<MethodItem> = emptyList()
        private set

    /**
     * As an inner class, each item references the enclosing entity, so serializing an item also
     * serializes that entity.
     */
    inner class MethodItem(
        jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val price: String = JsonConvert.optString(jsonObject, "price", ""),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val serviceCode: String = JsonConvert.optString(jsonObject, "serviceCode", "")
    ) : Serializable

    init {
        try {
            val jsonObject = response.getJSONObject("data")
            sizeId = JsonConvert.optString(jsonObject, "sizeId", "")
            // get throws if "method" is absent, and any other non-array value leaves the list
            // empty. A bad element discards every item, because methodItems is assigned only after
            // the loop completes.
            if (jsonObject.get("method") is JSONArray) {
                methodItems = mutableListOf<MethodItem>().apply {
                    jsonObject.getJSONArray("method").let { jsonArray ->
                        (0 until jsonArray.length()).forEach {
                            val jsonMethod = jsonArray.getJSONObject(it)
                            add(MethodItem(jsonMethod))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

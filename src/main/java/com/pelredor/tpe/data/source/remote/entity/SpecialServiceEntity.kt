/*
 * Turns a response into a list of special services: init walks data.list and builds one
 * SpecialService per element, and each SpecialService parses its nested price object into a Price
 * while it is being constructed.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class SpecialServiceEntity(
    val response: JSONObject
) {
    /**
     * Only init fills this list. It stays empty when data or list is missing, and it keeps any
     * entries added before a malformed element stops the loop.
     */
    val specialServices = arrayListOf<SpecialService>()

    /**
     * When price is absent, getJSONObject throws a JSONException, which ends the whole init loop
     * rather than skipping only this item.
     */
    data class SpecialService(
        val jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val wmsId: String = JsonConvert.optString(jsonObject, "wmsId", ""),
        val description: String = JsonConvert.optString(jsonObject, "description", ""),
        val price: Price = Price(jsonObject.getJSONObject("price")),
        var isSelected: Boolean = false,
    )

    data class Price(
        val jsonObject: JSONObject,
        val value: String = JsonConvert.optString(jsonObject, "value", ""),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency)
    )

    init {
        try {
            val jsonArray = response.getJSONObject("data").getJSONArray("list")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                specialServices.add(SpecialService(jsonObject))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

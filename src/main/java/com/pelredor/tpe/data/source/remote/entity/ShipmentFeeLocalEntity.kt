/*
 * Builds the shipment fee options from a response's "data" array, keeping only entries flagged as
 * allowed to ship, and marks the first kept entry as selected. Each ShipmentFee derives every
 * field from default constructor arguments evaluated against the JSON object it wraps.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class ShipmentFeeLocalEntity(val response: JSONObject) {
    /**
     * The list is filled once during init and holds only entries whose isAllowShip is true.
     */
    val shipmentFeeList = ArrayList<ShipmentFee>()

    init {
        try {
            val data = response.getJSONArray("data")
            for (i in 0 until data.length()) {
                val shipment = ShipmentFee(data.getJSONObject(i))
                // isAllowShip is true only when the field equals 1. For example, a value of 0 or a
                // missing field drops the entry.
                if (shipment.isAllowShip) {
                    shipmentFeeList.add(shipment)
                }
            }
            // If no entry survived the filter, nothing is selected.
            shipmentFeeList.firstOrNull()?.let {
                it.isSelected = true
            }
        } catch (e: JSONException){
            Timber.e(e)
        }
    }

    /**
     * Passing explicit arguments overrides the JSON-derived defaults. isSelected is the only
     * mutable field.
     */
    data class ShipmentFee(
            val jsonObject: JSONObject,
            val price: String = JsonConvert.optString(jsonObject,"price",""),
            val shipType: String = JsonConvert.optString(jsonObject,"shiptype",""),
            val currency: String = JsonConvert.optString(jsonObject,"currency",""),
            val insurance: Int = JsonConvert.optInt(jsonObject,"insurance",0),
            val isIncludeTaxShip: String = JsonConvert.optString(jsonObject,"is_include_tax_ship",""),
            val minDay: String = JsonConvert.optString(jsonObject, "min_day",""),
            val maxDay: String = JsonConvert.optString(jsonObject, "max_day",""),
            val name: String = JsonConvert.optString(jsonObject,"shiptypename",""),
            val imageUrl: String = JsonConvert.optString(jsonObject,"icon",""),
            val isAllowShip: Boolean = JsonConvert.optInt(jsonObject, "isAllowShip", 0) == 1,
            val overInsurance: Boolean = JsonConvert.optBoolean(jsonObject,"overInsurance", false),
            var isSelected: Boolean = false
    )
}

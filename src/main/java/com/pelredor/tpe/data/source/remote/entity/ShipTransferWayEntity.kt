/*
 * Parses a response's "data" object into a list of shipping transfer options and a shipping-info
 * string, which the two getters return. The constructor does all parsing once. Each "get_wat"
 * array element becomes an inner ShipTransferWay, whose fields are fixed at construction except
 * isSelected. A JSONException is logged and leaves the defaults in place.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ShipTransferWayEntity(resultObj: JSONObject) : Serializable {
    private var shipTransferWayList: List<ShipTransferWay> = emptyList()
    private var shippingInfo = ""

    init {
        try {
            val dataObj = resultObj.getJSONObject("data")
            // When "get_wat" is absent, the list stays empty and shippingInfo stays empty, even if
            // "shipping_info" is present.
            if (dataObj.has("get_wat")) {
                val tmpArray = dataObj.getJSONArray("get_wat")
                val tmpList = mutableListOf<ShipTransferWay>()
                for (i in 0 until tmpArray.length()) {
                    val tmpObj = tmpArray.getJSONObject(i)
                    val shipTransferWay = ShipTransferWay(tmpObj)
                    tmpList.add(shipTransferWay)
                }
                // The list is assigned only after every element has parsed. A JSONException
                // partway through the array therefore leaves the list empty rather than partial.
                shipTransferWayList = tmpList
                shippingInfo = JsonConvert.optString(dataObj,"shipping_info","")
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * As an inner class, each option holds a reference to the enclosing entity.
     */
    inner class ShipTransferWay(jsonObject: JSONObject) : Serializable {
        val id: String
        val text: String
        val minLimitWeight: Float
        val info: String
        /**
         * The parser never sets isSelected; it starts false for each option.
         */
        var isSelected = false

        init {
            id = JsonConvert.optString(jsonObject, "id", "")
            text = JsonConvert.optString(jsonObject, "text", "")
            // The value is read as a double with a default of 0.0 and then narrowed to Float.
            minLimitWeight = JsonConvert.optDouble(jsonObject, "minweight", 0.0).toFloat()
            info = JsonConvert.optString(jsonObject, "info", "")
        }

        override fun toString(): String {
            return """id: $id, text: $text, minLimitWeight: $minLimitWeight"""
        }
    }

    fun getShipTransferWayList() = shipTransferWayList

    fun getShippingInfo() = shippingInfo
}

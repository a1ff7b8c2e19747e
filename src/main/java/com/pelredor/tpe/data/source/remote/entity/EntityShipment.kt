/*
 * Turns a shipping-options response into a list of ListItem objects, one per element of its "data"
 * array. Each ListItem reads its price, type, currency, day range and flags from its own JSON
 * object, then builds its HopeShipTime choices with the first one marked selected. A JSONException
 * stops parsing at the failing element, and items added before it are kept.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityShipment(response: JSONObject): java.io.Serializable {
    var listItems = ArrayList<ListItem>()

    class HopeShipTime(val id: String, val text: String, var isSelect: Boolean = false): java.io.Serializable

    /**
     * Defaults read from jsonObject when only the JSON is passed: a missing key gives an empty
     * string or -1. The insurance and tax flags are true only when the key is present and its int
     * value is exactly 1, so 0 or 2 gives false.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var price: String = JsonConvert.optString(jsonObject, "price", ""),
        var shiptype: String = if (jsonObject.has("shiptype")) jsonObject.getString("shiptype") else "",
        var currency: String = if (jsonObject.has("currency")) jsonObject.getString("currency") else "",
        var minDay: Int = JsonConvert.optInt(jsonObject, "min_day", -1),
        var maxDay: Int = JsonConvert.optInt(jsonObject, "max_day", -1),
        var shiptypename: String = if (jsonObject.has("shiptypename")) jsonObject.getString("shiptypename") else "",
        var canBuyInsurance: Boolean = jsonObject.has("insurance") && jsonObject.getInt("insurance") == 1,
        var is_include_tax_ship: Boolean = jsonObject.has("is_include_tax_ship") && jsonObject.getInt("is_include_tax_ship") == 1,
        var shiptypecode: String = if (jsonObject.has("shiptypecode")) jsonObject.getString("shiptypecode") else "",
        var remark: String = if (jsonObject.has("remark")) jsonObject.getString("remark") else "",
        val imageUrl: String = JsonConvert.optString(jsonObject, "icon", ""),
    ) :
        java.io.Serializable {
        var hopeshiptimes = ArrayList<HopeShipTime>()
        /**
         * Needs both bounds: min_day 2 with max_day missing (-1) returns false.
         */
        fun isArrivalDayRangeVisible(): Boolean {
            return minDay >= 0 && maxDay >= 0
        }

        init {
            // A missing "hopeshiptime" key gives an empty array, so the loop runs zero times.
            val jsonArray = if(jsonObject.has("hopeshiptime")){ jsonObject.getJSONArray("hopeshiptime") } else { JSONArray()}
            for (i in 0 until jsonArray.length()) {
                val jn = jsonArray.getJSONObject(i)
                val id = JsonConvert.optString(jn, "id", "")
                val text = JsonConvert.optString(jn, "text", "")
                val hopeshipTime = HopeShipTime(id, text, false)
                hopeshiptimes.add(hopeshipTime)
            }

            // The first available time is selected by default
            val hopeshipTime = hopeshiptimes.firstOrNull()
            // With no times, firstOrNull is null and nothing is selected.
            hopeshipTime?.isSelect = true

        }
    }

    init {
        try {
            // A missing "data" key throws here and is caught below, leaving listItems empty.
            for (i in 0 until response.getJSONArray("data").length()) {
                val j = response.getJSONArray("data").getJSONObject(i)
                listItems.add(ListItem(j))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

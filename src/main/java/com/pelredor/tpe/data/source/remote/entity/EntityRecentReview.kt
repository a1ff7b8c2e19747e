/*
 * Builds a list of recently reviewed auction products from the "data" array of a response, with
 * one ListItem per array object, in order. Most fields fall back to "" when absent. The favourite
 * flag is read strictly, so one malformed entry ends parsing at that entry and leaves the earlier
 * ones in the list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityRecentReview(response: JSONObject){
    val itemList = ArrayList<ListItem>()

    /**
     * Text fields go through JsonConvert.optString with "" as the default. Only isFavorite uses
     * getInt, which throws JSONException if the key is missing or not numeric. A positive value
     * gives true, so 1 → true and 0 → false. aucCurrentPrice has ".00" removed, so "1500.00"
     * becomes "1500", while "1500.50" is left unchanged.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        val mId: String = JsonConvert.optString(jsonObject, "mId", ""),
        val prodId: String = JsonConvert.optString(jsonObject, "prodId", ""),
        val prodName: String = JsonConvert.optString(jsonObject, "prodName", ""),
        val prodImage: String = JsonConvert.optString(jsonObject, "prodImage", ""),
        val categoryId: String = JsonConvert.optString(jsonObject, "categoryId", ""),
        val aucEndTime: String = JsonConvert.optString(jsonObject, "aucEndTime", ""),
        val aucCurrentPrice: String = JsonConvert.optString(jsonObject, "aucCurrentPrice", "").replace(".00", ""),
        val platformId: String = JsonConvert.optString(jsonObject, "platformId", ""),
        val bidCount: String = JsonConvert.optString(jsonObject, "bidCount", ""),
        val platfrom_currency: String = JsonConvert.optString(jsonObject, "platfrom_currency", ""),
        val platformAucPrice: String = JsonConvert.optString(jsonObject, "platformAucPrice", ""),
        val Year: String = JsonConvert.optString(jsonObject, "Year", ""),
        val Month: String = JsonConvert.optString(jsonObject, "Month", ""),
        val Day: String = JsonConvert.optString(jsonObject, "Day", ""),
        val Hour: String = JsonConvert.optString(jsonObject, "Hour", ""),
        val Minute: String = JsonConvert.optString(jsonObject, "Minute", ""),
        val Second: String = JsonConvert.optString(jsonObject, "Second", ""),
        val endTimeLocal: String = JsonConvert.optString(jsonObject, "EndTimeLocal", ""),
        var isFavorite: Boolean = jsonObject.getInt("isFavorite") > 0
    )

    init {
        // This call sits outside the try, so a response without a "data" array throws
        // JSONException out of the constructor.
        val jsonArray = response.getJSONArray("data")
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))

            }
        } catch (e: JSONException) {
            // A failing entry stops the loop; the items parsed before it remain in itemList.
            Timber.e(e)
        }
    }
}

/*
 * Builds a list of viewed items from a response whose data field is a JSON array: init creates one
 * Item per element, and each Item reads its fields from its own object as default constructor
 * values.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class ViewLogHistoryEntity(
    val response: JSONObject,
) {
    /**
     * Stays empty when data is missing or not an array. A non-object element stops the loop,
     * keeping the items added before it.
     */
    val itemList = arrayListOf<Item>()

    init {
        try {
            val jsonArray = response.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(Item(jsonObject))
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * The platformId string, defaulting to empty, is passed to PlatformType.getPlatformType.
     */
    data class Item(
        val jsonObject: JSONObject,
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "image", ""),
        val platformType: PlatformType? = PlatformType.getPlatformType(
            JsonConvert.optString(
                jsonObject,
                "platformId",
                ""
            )
        ),
        val itemId: String = JsonConvert.optString(jsonObject, "itemId", "")
    )
}

/*
 * Reads the ids from the array at index 1 of the "data" array into itemList. A missing or null
 * "data" leaves the list empty.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityBlockList(response: JSONObject) {
    val itemList = ArrayList<ListItem>()

    inner class ListItem (jsonObject: JSONObject, var id: String = JsonConvert.optString(jsonObject, "id", ""))

    init {
        if (!response.isNull("data")) {
            val jsonArray = response.getJSONArray("data")
            // Only the loop is inside the try, so a short or non-array "data" throws out of the
            // constructor.
            val itemTabLists = jsonArray.getJSONArray(1)
            try {
                for (i in 0 until itemTabLists.length()) {
                    val jsonObject = itemTabLists.getJSONObject(i)
                    itemList.add(ListItem(jsonObject))
                }
            } catch (ex: JSONException) {
                Timber.e(ex)
            }
        }
    }
}

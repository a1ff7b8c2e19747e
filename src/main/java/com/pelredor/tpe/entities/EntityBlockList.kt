/*
 * Collects item ids from a response whose data is an array with the item objects in its second
 * element.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityBlockList(response: JSONObject) {
    var itemList = ArrayList<ListItem>()

    inner class ListItem(jsonObject: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObject, "id"))

    init {
        if (!response.isNull("data")) {
            val arrayRoot = response.getJSONArray("data")
            val arrayList = arrayRoot.getJSONArray(1)
            // Only the loop is guarded: a failing element stops parsing but keeps the items added
            // so far, while a bad data array throws before the try.
            try {
                for (i in 0 until arrayList.length()) {
                    val jsonItem = arrayList.getJSONObject(i)

                    itemList.add(ListItem(jsonItem))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}

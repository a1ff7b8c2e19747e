/*
 * Turns each object in the response's "data" array into a ListItem, in array order. Each ListItem
 * reads three values through ToolsUtil.getJsonValue, and the items are collected in itemList.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityPopularKeywords (response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        val data = response.getJSONArray("data")
        // A JSONException stops the loop and is only printed, so itemList keeps the items added
        // before the failing element.
        try {
            for (i in 0 until data.length()) {
                val json = data.getJSONObject(i)
                itemList.add(ListItem(json))
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }


    inner class ListItem(
        jsonObject: JSONObject,
        var keywordtr_name: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_name"),
        var keywordtr_count: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_count"),
        var keywordtr_result: String = ToolsUtil.getJsonValue(jsonObject, "keywordtr_result")
    )
}

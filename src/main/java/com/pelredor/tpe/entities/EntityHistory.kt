/*
 * Maps a history response's "data" array into ListItem objects, renaming product_name,
 * product_img, platform_id and product_id to title, image, platformId and itemId through
 * ToolsUtil.getJsonValue.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityHistory(response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()

    inner class ListItem(
        jsonObject: JSONObject,
        var title:String = ToolsUtil.getJsonValue(jsonObject, "product_name"),
        var image:String = ToolsUtil.getJsonValue(jsonObject, "product_img"),
        var platformId:String=ToolsUtil.getJsonValue(jsonObject, "platform_id"),
        var itemId:String=ToolsUtil.getJsonValue(jsonObject, "product_id")
    )

    init {
        val jsonArray = response.getJSONArray("data")
        // A missing "data" still throws above, while a bad element here stops parsing and keeps
        // earlier items.
        try {
            for (item in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(item)
                itemList.add(ListItem(jsonObject))
            }
        } catch (e: JSONException) {
            e.printStackTrace()

        }
    }

}

/*
 * Builds a selectable seller list from a JSON response whose "data" array holds the seller objects
 * in its second element, skipping the first. Each object becomes a ListItem filled through
 * ToolsUtil.getJsonValue. Each item starts with isSelected false, for callers to flip.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityGetSellerList(response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()

    inner class ListItem(
        jsonObject: JSONObject,
        var mcid: String = ToolsUtil.getJsonValue(jsonObject, "mcid"),
        var id: String = ToolsUtil.getJsonValue(jsonObject, "id"),
        var platform: String = ToolsUtil.getJsonValue(jsonObject, "platform"),
        var platform_id: String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
        var memo: String = ToolsUtil.getJsonValue(jsonObject, "memo"),
        var isSelected: Boolean = false
    )

    init {
        val jsonArray = response.getJSONArray("data")
        // With fewer than two elements there is no seller array, so itemList stays empty.
        if (jsonArray.length() > 1) {
            // The seller entries are held in the second element of "data"
            val jsonArray1 = jsonArray.getJSONArray(1)
            // getJSONArray(1) above sits outside this try and still throws; a bad element here
            // ends the loop, keeping the items already added.
            try {
                for (item in 0 until jsonArray1.length()) {
                    val jsonObject = jsonArray1.getJSONObject(item)
                    itemList.add(ListItem(jsonObject))
                }
            } catch (e: JSONException) {
                e.printStackTrace()

            }
        }
    }
}

/*
 * Parses a category list from the second element of the response's "data" array, making each
 * object in that nested array a Serializable ListItem; index 0 is never read.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class EntityGetCategoryList
// get data object from json object
@Throws(JSONException::class)
constructor(response: JSONObject) : Serializable {
    var itemList = ArrayList<ListItem>()

    init {

        // There is no isNull guard, so a missing or non-array "data" throws JSONException out of
        // the constructor.
        val jsonArray = response.getJSONArray("data")
        try {
            // Needs at least two elements; with one or none, itemList stays empty.
            if (jsonArray.length() > 1) {
                val myJsonArray = jsonArray.getJSONArray(1)
                for (i in 0 until myJsonArray.length()) {// get Json Object
                    val jsonObject = myJsonArray.getJSONObject(i)
                    val item = ListItem(jsonObject)
                    itemList.add(item)
                }
            }
        } catch (e: JSONException) {
            // If element 1 is not an array, or holds a non-object, the loop stops and keeps the
            // items parsed so far.
            e.printStackTrace()
        }

    }

    // isSelected is not read from JSON and starts false.
    inner class ListItem
    (jsonObject: JSONObject,
    var seq: String = ToolsUtil.getJsonValue(jsonObject, "seq"),
    var mcid: String = ToolsUtil.getJsonValue(jsonObject, "mcid"),
    var id: String = ToolsUtil.getJsonValue(jsonObject, "id"),
    var memberid: String = ToolsUtil.getJsonValue(jsonObject, "memberid"),
    var platform: String = ToolsUtil.getJsonValue(jsonObject, "platform"),
    var platform_id: String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
    var memo: String = ToolsUtil.getJsonValue(jsonObject, "memo"),
    var updatetime: String = ToolsUtil.getJsonValue(jsonObject, "updatetime"),
    var depth: String = ToolsUtil.getJsonValue(jsonObject, "depth"),
    var name: String = ToolsUtil.getJsonValue(jsonObject, "name"),
    var isSelected: Boolean = false) : Serializable
}

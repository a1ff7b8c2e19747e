/*
 * Builds a two-level category tree from a JSON response: each "data" element becomes a ListItem,
 * which in turn parses its own "child" array into Child entries. Fields are default constructor
 * arguments read through ToolsUtil.getJsonValue.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityGetCategory   // get data object from json object
@Throws(JSONException::class)
constructor(response: JSONObject) {

    var itemList = ArrayList<ListItem>()

    init {
        // A missing or JSON-null "data" key leaves itemList empty.
        if (!response.isNull("data")) {
            // This call is outside the try, so a "data" value that is not an array throws out of
            // the constructor.
            val jsonArray = response.getJSONArray("data")
            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val item = ListItem(jsonObject)
                    itemList.add(item)
                }
            } catch (e: JSONException) {
                // Parsing stops at a bad element but keeps the earlier ones: if element 2 of 5
                // fails, itemList holds elements 0 and 1.
                e.printStackTrace()
            }

        }

    }

    inner class ListItem
    // get child object from json object
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObject, "id"), var parent_id: String = ToolsUtil.getJsonValue(jsonObject, "parent_id"), var orders: String = ToolsUtil.getJsonValue(jsonObject, "orders"), var name: String = ToolsUtil.getJsonValue(jsonObject, "name"), var level: String = ToolsUtil.getJsonValue(jsonObject, "level")) {
        // Not read from JSON; it stays 0 until a caller sets it.
        var position: Int = 0


        var childList = ArrayList<Child>()

        init {
            // Same rules as the outer parse, applied to the "child" array.
            if (!jsonObject.isNull("child")) {
                val jsonArray = jsonObject.getJSONArray("child")
                try {

                    for (i in 0 until jsonArray.length()) {
                        val myJsonObject = jsonArray.getJSONObject(i)
                        val myItem = Child(myJsonObject)
                        childList.add(myItem)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

        }
    }

    // Has no child list, so the tree stops at two levels.
    inner class Child(jsonObject: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObject, "id"), var parent_id: String = ToolsUtil.getJsonValue(jsonObject, "parent_id"), var orders: String = ToolsUtil.getJsonValue(jsonObject, "orders"), var name: String = ToolsUtil.getJsonValue(jsonObject, "name"), var level: String = ToolsUtil.getJsonValue(jsonObject, "level"))
}

/*
 * Turns a response whose "data" is a JSON array into a list of ListItem contact entries, one per
 * element. Each field is read through ToolsUtil.getJsonValue.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityGetCSA @Throws(JSONException::class) constructor(response: JSONObject) {
    var itemList = ArrayList<ListItem>()

    inner class ListItem(
        jsonObject: JSONObject, var cs_name: String = ToolsUtil.getJsonValue(
            jsonObject,
            "cs_name"
        ),
        var cs_country: String = ToolsUtil.getJsonValue(jsonObject, "cs_country"),
        var cs_phoneext: String = ToolsUtil.getJsonValue(jsonObject, "cs_phoneext"),
        var cs_taobaoid: String = ToolsUtil.getJsonValue(jsonObject, "cs_taobaoid"),
        var cs_taobaostatus: String = ToolsUtil.getJsonValue(jsonObject, "cs_taobaostatus"),
        var cslabel_name: String = ToolsUtil.getJsonValue(jsonObject, "cslabel_name"),
        var cs_qqlink: String = ToolsUtil.getJsonValue(jsonObject, "cs_qqlink"),
        var cs_taobaolink: String = ToolsUtil.getJsonValue(jsonObject, "cs_taobaolink"),
        var cs_qqid: String = ToolsUtil.getJsonValue(jsonObject, "cs_qqid"),
        var cs_qqstatus: String = ToolsUtil.getJsonValue(jsonObject, "cs_qqstatus")
    )

    init {
        // This call sits outside the try, so a missing or non-array "data" makes the constructor
        // throw.
        val jsonArrayData = response.getJSONArray("data")
        try {
            // A non-object element throws and is caught, which ends the loop there while keeping
            // the items already added.
            for (i in 0 until jsonArrayData.length()) {
                val jsonObject = jsonArrayData.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

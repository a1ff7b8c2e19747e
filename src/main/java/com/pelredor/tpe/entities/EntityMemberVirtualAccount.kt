/*
 * Parses a response's "data" array into ListItem entries, each holding a bank type and a virtual
 * account string.
 */
package com.pelredor.tpe.entities

import org.json.JSONException
import org.json.JSONObject

class EntityMemberVirtualAccount(response: JSONObject) {
    var itemList: ArrayList<ListItem> = ArrayList()

    init {
        var jsonArray = response.getJSONArray("data")
        // A failing element, such as one missing banktype, ends parsing but leaves earlier items
        // in itemList.
        try {
            for (i in 0 until jsonArray.length()) {
                itemList.add(ListItem(jsonArray.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    inner class ListItem(
        jsonObject: JSONObject,
        var banktype: String = jsonObject.getString("banktype"),
        var virtualAccount: String = jsonObject.getString("virtualAccount")
    )
}

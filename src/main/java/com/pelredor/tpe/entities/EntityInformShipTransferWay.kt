/*
 * Collects text/id pairs from the "get_wat" array under "data". Parse errors are printed rather
 * than thrown.
 */
package com.pelredor.tpe.entities

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class EntityInformShipTransferWay(resultObj: JSONObject) : Serializable {
    var listItems = ArrayList<ListItem>()

    init {
        try {
            val objData = resultObj.getJSONObject("data")
            // Without "get_wat" the list stays empty. An error partway through keeps the items
            // added before it.
            if (objData.has("get_wat")) {
                val aryItem = objData.getJSONArray("get_wat")

                for (i in 0 until aryItem.length()) {
                    listItems.add(ListItem(aryItem.getJSONObject(i)))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    inner class ListItem internal constructor(item: JSONObject) : Serializable {
        var text = ""
        var id = ""

        init {
            try {
                // A missing key leaves an empty string.
                text = if (item.has("text")) item.getString("text") else ""
                id = if (item.has("id")) item.getString("id") else ""
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}

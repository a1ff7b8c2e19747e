/*
 * Turns an account response into month-grouped ledger rows. The constructor reads the "data"
 * object and, when its "list" is a JSON object, makes one MonthObj per key. Each MonthObj turns
 * its key's array into ListItem rows. Each ListItem reads its string fields through
 * ToolsUtil.getJsonValue.
 */
package com.pelredor.tpe.entities

import android.util.Log
import com.pelredor.tpe.utils.ToolsUtil
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EntityGetAccount @Throws(JSONException::class) constructor(response: JSONObject) : Serializable {
    var months = ArrayList<MonthObj>()
    /**
     * A non-object element throws inside the loop, so parsing stops there and the rows already
     * added are kept.
     */
    inner class MonthObj(var month: String, array: JSONArray) : Serializable {
        var listItem = ArrayList<ListItem>()

        init {
            try {
                for (i in 0 until array.length()) {
                    listItem.add(ListItem(array.getJSONObject(i)))
                }
                Log.e("listItem", listItem.size.toString() + "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Amount fields drop every ".00" substring, so "120.00" becomes "120" while "12.50" is left
     * unchanged.
     */
    inner class ListItem(
        jsonObject: JSONObject, var id: String = ToolsUtil.getJsonValue(jsonObject, "id"),
        var memberid: String = ToolsUtil.getJsonValue(jsonObject, "memberid"),
        var `abstract`: String = ToolsUtil.getJsonValue(jsonObject, "abstract"),
        var checkin: String = ToolsUtil.getJsonValue(jsonObject, "checkin").replace(".00", ""),
        var checkout: String = ToolsUtil.getJsonValue(jsonObject, "checkout").replace(".00", ""),
        var surcharge: String = ToolsUtil.getJsonValue(jsonObject, "surcharge").replace(
            ".00",
            ""
        ),
        var balance: String = ToolsUtil.getJsonValue(jsonObject, "balance").replace(".00", ""),
        var bank_account: String = ToolsUtil.getJsonValue(jsonObject, "bank_account"),
        var memo: String = ToolsUtil.getJsonValue(jsonObject, "memo"),
        var account_datetime: String = ToolsUtil.getJsonValue(jsonObject, "account_datetime")
    ) : Serializable

    init {
        val jsonObjectData = response.getJSONObject("data")
        // Reading "list" throws JSONException if the key is absent; a non-object value, such as an
        // array, leaves months empty.
        if (jsonObjectData["list"] is JSONObject) {
            val jsonObjectList = jsonObjectData.getJSONObject("list")
            // Months are added in the order keys() yields them, not sorted.
            val monthKeys = jsonObjectList.keys()
            while (monthKeys.hasNext()) {
                val month = monthKeys.next()
                val array = jsonObjectList.getJSONArray(month)
                months.add(MonthObj(month, array))
            }
        }
    }
}

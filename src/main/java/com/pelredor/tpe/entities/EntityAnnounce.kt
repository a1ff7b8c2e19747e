/*
 * Builds a list of announcements from a server response, one ListItem per element of the "data"
 * array. Each item reads its fields with getString and getInt, so a missing key throws. It also
 * derives shortDateStr from the creation date.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class EntityAnnounce(response: JSONObject) {
    var itemList: ArrayList<ListItem>? = null

    /**
     * notice_top is true only when the value is exactly 1; 0 or 2 both give false.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var notice_createdate: String = jsonObject.getString("notice_createdate"),
        var notice_title: String = jsonObject.getString("notice_title"),
        var notice_content: String = jsonObject.getString("notice_content"),
        var notice_type: String = jsonObject.getString("notice_type"),
        var notice_top: Boolean = jsonObject.getInt("notice_top") == 1
    ) {
        /**
         * Stays empty when the creation date does not match the pattern yyyy-MM-dd HH:mm:ss.
         */
        var shortDateStr = ""

        init {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val date = formatter.parse(jsonObject.getString("notice_createdate"))
                shortDateStr = ToolsUtil.getMonthDateString(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    init {
        itemList = ArrayList()
        val jsonArray = response.getJSONArray("data")
        // A missing key in any element throws out of ListItem and ends the loop here. Earlier
        // items are kept.
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val item = ListItem(jsonObject)
                itemList!!.add(item)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

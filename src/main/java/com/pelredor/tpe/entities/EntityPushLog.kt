/*
 * Turns the data array of a JSON response into a list of push log items, each with its
 * notification id, type, title, image, content and a short date string. The outer constructor
 * builds one inner ListItem per array element, and each ListItem reads its fields and formats its
 * date while it is constructed.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EntityPushLog(response: JSONObject) {
    var itemList = ArrayList<ListItem>()

    init {
        // A missing data key throws here, outside the try, so the caller gets the exception. A bad
        // element inside the loop instead ends the loop, and the items already added are kept.
        val jsonArray = response.getJSONArray("data")
        try {
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    inner class ListItem(jsonObject: JSONObject,
                         var pushnotification_itemid:String = jsonObject.getString("pushnotification_itemid"),
                         var pushnotification_type:String = jsonObject.getString("pushnotification_type"),
                         var pushnotification_title:String = jsonObject.getString("pushnotification_title"),
                         var pushnotification_img:String = jsonObject.getString("pushnotification_img"),
                         var pushnotification_content:String = jsonObject.getString("pushnotification_content"),
                         pushnotification_createdate:String = jsonObject.getString("pushnotification_createdate").replace("T", " ")) {
        var shortDateStr = ""
        init {
            val date: Date
            val VietNamFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                // The T was swapped for a space in the constructor parameter so the text fits this
                // pattern. If parsing fails, shortDateStr stays empty.
                date = VietNamFormat.parse(pushnotification_createdate)
                shortDateStr = ToolsUtil.getYearMonthDateString(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }
}

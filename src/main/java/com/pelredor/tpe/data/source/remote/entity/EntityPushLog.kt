/*
 * Turns a push-notification log response into a list of items, one per object in its "data" array,
 * each with a short form of its creation date. Entries are read in array order. Parsing stops at
 * the first entry that fails.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class EntityPushLog(response: JSONObject) {
    var items: ArrayList<Item> = ArrayList<Item>()

    /**
     * Each property is read with getString, so a missing key throws JSONException while the item
     * is being built. That exception is not caught here; it reaches the loop in the outer init.
     */
    inner class Item(
        jsonObject: JSONObject,
        var pushnotification_itemid: String = jsonObject.getString("pushnotification_itemid"),
        var pushnotification_type: String = jsonObject.getString("pushnotification_type"),
        var pushnotification_title: String = jsonObject.getString("pushnotification_title"),
        var pushnotification_img: String = jsonObject.getString("pushnotification_img"),
        var pushnotification_content: String = jsonObject.getString("pushnotification_content"),
        pushnotification_createdate: String = jsonObject.getString("pushnotification_createdate").replace("T", " ")
    ) {
        var shortDateStr: String = ""

        init {
            try {
                // The createdate value had its "T" replaced by a space, so a yyyy-MM-ddTHH:mm:ss
                // value becomes yyyy-MM-dd HH:mm:ss and matches this pattern.
                val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(pushnotification_createdate)
                if (dateStr != null) {
                    shortDateStr = ToolsUtil.getYearMonthDateString(dateStr)
                }
            } catch (e: ParseException) {
                // If the date can't be parsed, shortDateStr stays "" and the item is still kept.
                Timber.e(e)
            }
        }
    }

    init {
        try {
            val jsonArray = response.getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                items.add(Item(jsonObject))
            }
        } catch (e: JSONException) {
            // When an entry throws, the loop ends there: items added before it stay in the list,
            // and the entries after it are skipped.
            Timber.e(e)
        }
    }
}

/*
 * Parses announcements from data.list into Item objects and reads total_unread when data.paging is
 * present and not JSON null. Parsing happens in the initializer. A JSONException is logged and
 * keeps the items parsed so far, with totalUnread left at 0.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.AnnounceType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class AnnounceEntity(response: JSONObject) {
    var totalUnread: Int = 0
    val items = ArrayList<Item>()

    init {
        try {
            val data = response.getJSONObject("data")
            val list = data.getJSONArray("list")
            for (i in 0 until list.length()) {
                val item = list.getJSONObject(i)
                items.add(Item(item))
            }
            if (!data.isNull("paging")) {
                totalUnread =
                    JsonConvert.optInt(data.getJSONObject("paging"), "total_unread", 0)
            }

        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * As an inner class, each Item keeps a reference to its AnnounceEntity. isTop and isRead are
     * true only for the value 1, so 0 or 2 give false. isRead is mutable, so it can change after
     * parsing.
     */
    inner class Item(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val createDate: String = JsonConvert.optString(jsonObject, "createdate", ""),
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val content: String = JsonConvert.optString(jsonObject, "content", ""),
        val type: String = JsonConvert.optString(jsonObject, "type", ""),
        val announceType: AnnounceType = AnnounceType.getAnnounceType(type),
        val isTop: Boolean = JsonConvert.optInt(jsonObject, "isTop", 0) == 1,
        var isRead: Boolean = JsonConvert.optInt(jsonObject, "is_read", 0) == 1
    )
}

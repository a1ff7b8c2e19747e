package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class MyMessageEntity(response: JSONObject) {

    inner class Item(jsonObject: JSONObject,
                     val admin: String = JsonConvert.optString(jsonObject, "admin", ""),
                     val createDate: String = JsonConvert.optString(jsonObject, "dt", ""),
                     val message: String = JsonConvert.optString(jsonObject, "msg", ""))


    var items = ArrayList<Item>()
    var unreadCount = 0

    init {
        try{
            val data =  response.getJSONObject("data")

            val list = data.getJSONArray("list")

            for (i in 0 until list.length()) {
                val item = Item(list.getJSONObject(i))
                items.add(item)
            }
            // Read after the list loop, so a parse failure there leaves unreadCount at 0. Items
            // parsed before the failure stay in the list.
            unreadCount = JsonConvert.optInt(data, "unreadCount", 0)
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }
}

/*
 * Parses a paged item listing: when "data" is an object, each element of its "list" array becomes
 * a ListItem and the page and count values are copied as strings. Any other "data" value keeps the
 * empty list and both counts at "0".
 */
package com.pelredor.tpe.entities

import java.util.ArrayList

import org.json.JSONObject

class EntityShopItem(resopnse:JSONObject) {

    var list: ArrayList<ListItem> = ArrayList()
    var maxPage: String = "0"
    var total_count: String = "0"

    init {
        // get throws if "data" is absent, and nothing here catches it, so the caller receives the
        // JSONException.
        if (resopnse.get("data") is JSONObject) {
            val jsonArray = resopnse.getJSONObject("data").getJSONArray("list")
            for (position in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(position)
                list.add(ListItem(jsonObject))
            }
            // These are read only after the list is filled; a missing key throws, and the object
            // is never returned.
            maxPage = resopnse.getJSONObject("data").getString("maxPage")
            total_count = resopnse.getJSONObject("data").getString("total_count")
        }
    }

    inner class ListItem(jsonObject: JSONObject,
                         var current_price:String = if(jsonObject.has("current_price")) jsonObject.getString("current_price") else "",
                         var images:String = if(jsonObject.has("big_images")) jsonObject.getString("big_images") else "",
                         var item_id:String = if(jsonObject.has("item_id")) jsonObject.getString("item_id") else "",
                         var title:String = if(jsonObject.has("title")) jsonObject.getString("title") else "",
                         var end_time:String = if(jsonObject.has("end_time")) jsonObject.getString("end_time") else "",
                         var bid_count:String = if(jsonObject.has("bid_count")) jsonObject.getString("bid_count") else "",
                         var in_wishlist:String = if(jsonObject.has("in_wishlist")) jsonObject.getString("in_wishlist") else ""
    ){

    }
}

/*
 * Builds a list of related auction items from a response's "data" array. Each field is kept as a
 * string, and a missing key gives an empty string. No JSONException is caught here, so a bad
 * response fails the whole constructor.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONArray
import org.json.JSONObject

class EntityShopItemRelated(resopnse: JSONObject) {
    var list = ArrayList<ListItem>()

    /**
     * The price, end time, bid count and wishlist flag are kept as raw strings, with no parsing.
     */
    inner class ListItem(jsonObject: JSONObject,
                         var currentPrice: String= if (jsonObject.has("CurrentPrice")) jsonObject.getString("CurrentPrice") else "",
                         var image: String= if (jsonObject.has("Image")) jsonObject.getString("Image") else "",
                         var auctionID: String= if (jsonObject.has("AuctionID")) jsonObject.getString("AuctionID") else "",
                         var title: String= if (jsonObject.has("Title")) jsonObject.getString("Title") else "",
                         var endTime: String= if (jsonObject.has("EndTime")) jsonObject.getString("EndTime") else "",
                         var bids: String= if (jsonObject.has("Bids")) jsonObject.getString("Bids") else "",
                         var in_wishlist: String= if (jsonObject.has("in_wishlist")) jsonObject.getString("in_wishlist") else ""){

    }

    init {
        // A missing "data" key, or an element that is not an object, throws out of the
        // constructor.
        val jsonArray: JSONArray = resopnse.getJSONArray("data")
        for(i in 0 until jsonArray.length()){
            val jsonObject = jsonArray.getJSONObject(i)
            list.add(ListItem(jsonObject))
        }
    }
}

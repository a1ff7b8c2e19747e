/*
 * Builds a list of related shop items from a JSON response: the constructor walks the "data" array
 * in order and wraps each object in a ListItem, whose string fields fall back to "" when their key
 * is absent.
 */
package com.pelredor.tpe.entities

import org.json.JSONObject

class EntityShopItemRelated(resopnse: JSONObject)
{
    var list = ArrayList<ListItem>()

    init
    {
        // Nothing here catches JSONException, so a missing or non-array "data" ends construction
        // with that exception.
        var jsonArray = resopnse.getJSONArray("data")
        for (i in 0 until jsonArray.length())
        {
            var obj = jsonArray.getJSONObject(i)
            list.add(ListItem(obj))
        }
    }

    /**
     * Each property is a constructor parameter that defaults to the same-named key, so a caller
     * may pass its own value instead.
     */
    inner class ListItem(jsonObject: JSONObject,
                         var CurrentPrice:String = if(jsonObject.has("CurrentPrice")) jsonObject.getString("CurrentPrice") else "",
                         var Image:String = if(jsonObject.has("Image")) jsonObject.getString("Image") else "",
                         var AuctionID:String = if(jsonObject.has("AuctionID")) jsonObject.getString("AuctionID") else "",
                         var Title:String = if(jsonObject.has("Title")) jsonObject.getString("Title") else "",
                         var EndTime:String = if(jsonObject.has("EndTime")) jsonObject.getString("EndTime") else "",
                         var Bids:String = if(jsonObject.has("Bids")) jsonObject.getString("Bids") else "",
                         var in_wishlist:String = if(jsonObject.has("in_wishlist")) jsonObject.getString("in_wishlist") else "")
}

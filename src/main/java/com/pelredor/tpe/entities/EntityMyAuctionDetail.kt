/*
 * Parses a JSON response into a list of auction order rows. The constructor walks data.list and
 * builds one ListItem per element. Each ListItem reads its fields through default constructor
 * parameters, so a missing key yields an empty string (or 0 for aucorder_fillendtime) instead of
 * an exception. An init block then normalizes button_lang_index into a JSONArray. Because ListItem
 * is an inner class, each item keeps a reference to its EntityMyAuctionDetail.
 */
package com.pelredor.tpe.entities

import org.json.JSONArray
import org.json.JSONObject

class EntityMyAuctionDetail {
    /**
     * Filled in the same order as data.list, and stays empty when that array has no elements.
     */
    var list = ArrayList<ListItem>()
    /**
     * Unlike the item fields, "data" and "list" are required: getJSONObject and getJSONArray throw
     * JSONException if either key is missing or has another type, so the whole parse fails.
     */
    constructor(resopnse:JSONObject){
        val  liststring =resopnse.getJSONObject("data").getJSONArray("list")
        for (index in 0 until liststring.length()) {
            // Throws if an element is not a JSON object, so a single bad entry aborts the loop and
            // leaves any rows already added.
            val data = liststring.getJSONObject(index);
            list.add(ListItem(data))
        }

    }
    /**
     * Defaults are evaluated from jsonObject, so callers pass only the object. has() checks only
     * whether a key exists, and getString converts a present number to text, so 1200 becomes
     * "1200". Image1 is read from the nested imgs object; optJSONObject gives null when imgs is
     * absent or not an object, so the check falls through to "".
     */
    inner class ListItem(jsonObject: JSONObject,
                         var aucorder_id:String=if(jsonObject.has("aucorder_id")) jsonObject.getString("aucorder_id") else "",
                         var aucorder_itemid:String=if(jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid") else "",
                         var appstatusText:String=if(jsonObject.has("appstatusText")) jsonObject.getString("appstatusText") else "",
                         var aucorder_status:String=if(jsonObject.has("aucorder_status")) jsonObject.getString("aucorder_status") else "",
                         var aucorder_platform_id:String=if(jsonObject.has("aucorder_platform_id")) jsonObject.getString("aucorder_platform_id") else "",
                         var aucorder_currentprice:String=if(jsonObject.has("aucorder_currentprice")) jsonObject.getString("aucorder_currentprice") else "",
                         var aucorder_bidorbuy:String=if(jsonObject.has("aucorder_bidorbuy")) jsonObject.getString("aucorder_bidorbuy") else "",
                         var Image1:String=if(jsonObject.optJSONObject("imgs")?.has("Image1") == true) jsonObject.getJSONObject("imgs").getString("Image1") else "",
                         var aucorder_itemendtime:String=if(jsonObject.has("aucorder_itemendtime")) jsonObject.getString("aucorder_itemendtime") else "",
                         var aucorder_currency:String=if(jsonObject.has("aucorder_currency")) jsonObject.getString("aucorder_currency") else "",
                         var aucorder_sellerid:String=if(jsonObject.has("aucorder_sellerid")) jsonObject.getString("aucorder_sellerid") else "",
                         var aucorder_title:String=if(jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title") else "",
                         var aucorder_maxbid:String=if(jsonObject.has("aucorder_maxbid")) jsonObject.getString("aucorder_maxbid") else "",
                         var aucshiporder_packingid:String=if(jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid") else "",
                         var aucshiporder_status:String=if(jsonObject.has("aucshiporder_status")) jsonObject.getString("aucshiporder_status") else "",
                         var aucorder_bidorbuyLocal:String=if(jsonObject.has("aucorder_bidorbuyLocal")) jsonObject.getString("aucorder_bidorbuyLocal") else "",
                         var aucorder_currentpriceLocal:String=if(jsonObject.has("aucorder_currentpriceLocal")) jsonObject.getString("aucorder_currentpriceLocal") else "",
                         var aucorder_quantity:String=if(jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity") else "",
                         var aucorder_wontimeLocal:String=if(jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal") else "",
                         var wonprice:String=if(jsonObject.has("wonprice")) jsonObject.getString("wonprice") else "",
                         var wonpriceLocal:String=if(jsonObject.has("wonpriceLocal")) jsonObject.getString("wonpriceLocal") else "",
                         var aucorder_maxbidLocal:String=if(jsonObject.has("aucorder_maxbidLocal")) jsonObject.getString("aucorder_maxbidLocal") else "",
                         var EndTimeLocalYmd:String=if(jsonObject.has("EndTimeLocalYmd")) jsonObject.getString("EndTimeLocalYmd") else "",
                         var EndTimeLocal:String=if(jsonObject.has("EndTimeLocal")) jsonObject.getString("EndTimeLocal") else "",
                         var aucorder_fillendtime:Long=if(jsonObject.has("aucorder_fillendtime")) jsonObject.getLong("aucorder_fillendtime") else 0

    ){
        // Starts empty and is replaced or filled by the init block below.
        var button_lang_index:JSONArray=JSONArray()

        // Accepts two shapes: a single string is wrapped in a one-element array, so "bid" becomes
        // ["bid"]. An array is assigned directly. Any other value type leaves the array empty.
        init {
            if(jsonObject.has("button_lang_index")){
                if(jsonObject.get("button_lang_index") is String)
                    button_lang_index.put(jsonObject.getString("button_lang_index"))
                if(jsonObject.get("button_lang_index") is JSONArray)
                    button_lang_index=jsonObject.getJSONArray("button_lang_index")
            }
        }
    }
}

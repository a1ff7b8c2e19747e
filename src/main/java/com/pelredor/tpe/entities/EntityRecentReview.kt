/*
 * Turns the data array of a JSON response into a list of recent review items for auctioned
 * products. Each item holds the product's id, name, image and category, the end time and its
 * parts, prices, bid count and a favorite flag. The outer constructor builds one inner ListItem
 * per array element, and each ListItem fills its fields from default arguments read from that
 * element.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

class EntityRecentReview(response: JSONObject) {
    var itemList:ArrayList<ListItem> = ArrayList<ListItem>()
    init {
        // A missing data key throws out of the constructor. A JSONException inside the loop stops
        // it, and the items added before it stay in place.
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
    /**
     * The current price loses every .00 it contains, so 1500.00 becomes 1500 while 12.50 stays as
     * it is. isFavorite uses getInt, which throws for a missing or non-numeric value and so ends
     * the outer loop. Any value above zero counts as true.
     */
    inner class ListItem(jsonObject: JSONObject,
                         var mId:String = ToolsUtil.getJsonValue(jsonObject, "mId"),
                         var prodId:String = ToolsUtil.getJsonValue(jsonObject, "prodId"),
                         var prodName:String = ToolsUtil.getJsonValue(jsonObject, "prodName"),
                         var prodImage:String = ToolsUtil.getJsonValue(jsonObject, "prodImage"),
                         var categoryId:String = ToolsUtil.getJsonValue(jsonObject, "categoryId"),
                         var aucEndTime:String = ToolsUtil.getJsonValue(jsonObject, "aucEndTime"),
                         var aucCurrentPrice:String = ToolsUtil.getJsonValue(jsonObject, "aucCurrentPrice").replace(".00", ""),
                         var platformId:String = ToolsUtil.getJsonValue(jsonObject, "platformId"),
                         var bidCount:String = ToolsUtil.getJsonValue(jsonObject, "bidCount"),
                         var platfrom_currency:String = ToolsUtil.getJsonValue(jsonObject, "platfrom_currency"),
                         var platformAucPrice:String = ToolsUtil.getJsonValue(jsonObject, "platformAucPrice"),
                         var Year:String = ToolsUtil.getJsonValue(jsonObject, "Year"),
                         var Month:String = ToolsUtil.getJsonValue(jsonObject, "Month"),
                         var Day:String = ToolsUtil.getJsonValue(jsonObject, "Day"),
                         var Hour:String = ToolsUtil.getJsonValue(jsonObject, "Hour"),
                         var Minute:String = ToolsUtil.getJsonValue(jsonObject, "Minute"),
                         var Second:String = ToolsUtil.getJsonValue(jsonObject, "Second"),
                         var EndTimeLocal:String = ToolsUtil.getJsonValue(jsonObject, "EndTimeLocal"),
                         var isFavorite:Boolean = jsonObject.getInt("isFavorite") > 0){

    }
}

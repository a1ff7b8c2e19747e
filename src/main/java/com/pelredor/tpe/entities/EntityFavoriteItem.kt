/*
 * Builds a list of favorite items from a JSON response by reading the array at "data" → "list".
 * Only entries whose "aucorder_platform_id" matches "p0001" are kept, and each one becomes a
 * ListItem. All parsing happens in the constructor, so itemList is complete as soon as the object
 * exists.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * If "data" is missing or is not an object, getJSONObject throws a JSONException outside the try,
 * and that exception reaches the caller.
 */
class EntityFavoriteItem(response: JSONObject) {

    /**
     * Stays empty when "list" is missing or JSON null, since isNull is true in both cases.
     */
    var itemList = ArrayList<ListItem>()

    init {

        val dataObj = response.getJSONObject("data")
        if(!dataObj.isNull("list")){

            // If "list" is present but is not an array, this call also throws outside the try.
            val list = dataObj.getJSONArray("list")

            // The filter lowercases the platform id first, so "P0001" also passes. Filtering
            // finishes before mapTo starts. If one ListItem fails part way, for example the third
            // match has no "imgs" object, the first two stay in itemList and the rest are dropped.
            try{
                // Only items of platform "p0001" are kept
                (0 until list.length()).filter { list.getJSONObject(it).getString("aucorder_platform_id").toLowerCase() == "p0001" }
                        .mapTo(itemList) { ListItem(list.getJSONObject(it)) }
            }catch (e: JSONException){
                // The error is only printed, so construction still succeeds with a partial or
                // empty list.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each default value reads from jsonObject when it is constructed. aucorder_isstore is true
     * only if its value parses to the integer 1: "1" gives true, but "true" or "" give false.
     * Image1 needs a nested "imgs" object. isSelected is never read from JSON and always starts as
     * false.
     */
    inner class ListItem(jsonObject:JSONObject,
        var aucorder_id: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_id"),
        var aucorder_platform_id: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_platform_id"),
        var aucorder_mid: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_mid"),
        var aucorder_itemid: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_itemid"),
        var aucorder_bidtype: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_bidtype"),
        var aucorder_maxbid: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_maxbid"),
        var aucorder_availablequantity: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_availablequantity"),
        var aucorder_quantity: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_quantity"),
        var aucorder_itemendtime: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_itemendtime"),
        var aucorder_categorypath: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_categorypath"),
        var aucorder_categoryidpath: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_categoryidpath"),
        var aucorder_title: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_title"),
        var aucorder_img: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_img"),
        var aucorder_simg: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_simg"),
        var aucorder_bidorbuy: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_bidorbuy"),
        var aucorder_bids: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_bids"),
        var aucorder_sellerid: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_sellerid"),
        var aucorder_endtime: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_endtime"),
        var aucorder_starttime: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_starttime"),
        var aucorder_highbidderid: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_highbidderid"),
        var aucorder_searchp: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_searchp"),
        var aucorder_isopened: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_isopened"),
        var aucorder_isstore: Boolean = ToolsUtil.getJsonValue(jsonObject,"aucorder_isstore").toIntOrNull() == 1,
        var aucorder_autoext: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_autoext"),
        var aucorder_currentprice: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_currentprice"),
        var aucorder_platform: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_platform"),
        var aucorder_currency: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_currency"),
        var aucorder_bidorbuyLocal: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_bidorbuyLocal"),
        var aucorder_currentpriceLocal: String = ToolsUtil.getJsonValue(jsonObject,"aucorder_currentpriceLocal"),
        var Image1: String = ToolsUtil.getJsonValue(jsonObject.getJSONObject("imgs"),"Image1"),
        var EndTimeLocal: String = ToolsUtil.getJsonValue(jsonObject,"EndTimeLocal"),
        var isSelected: Boolean = false)
}

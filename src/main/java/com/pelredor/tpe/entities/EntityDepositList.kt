/*
 * Parses a deposit-options response: the "data" object supplies description_url and, when present,
 * an "option" array that becomes itemList, with one ListItem per element.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONException
import org.json.JSONObject

class EntityDepositList(response: JSONObject) {
    var itemList = ArrayList<ListItem>()
    var description_url: String = ""

    init {
        // This is outside the try, so a missing "data" object throws out of the constructor.
        val jsonObj = response.getJSONObject("data")
        description_url = ToolsUtil.getJsonValue(jsonObj, "description_url")
        // isNull is true both for an absent key and for a JSON null, and either case leaves
        // itemList empty.
        if (jsonObj.isNull("option").not()) {
            val jsonArray = jsonObj.getJSONArray("option")
            try {
                for (i in 0 until jsonArray.length()) {
                    val jsonItem = jsonArray.getJSONObject(i)
                    itemList.add(ListItem(jsonItem))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each property defaults to a value read from jsonObject, so a caller may override any of them
     * by name; isSelected is not read from JSON and starts false.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        var id: String = ToolsUtil.getJsonValue(jsonObject, "id"),
        var value: String = ToolsUtil.getJsonValue(jsonObject, "value"),
        var canBidNum: String = ToolsUtil.getJsonValue(jsonObject, "bid_limit"),
        var amountLimitUSD: String = ToolsUtil.getJsonValue(jsonObject, "bid_price_limit"),
        var perBidPriceLimit: String = ToolsUtil.getJsonValue(jsonObject, "bid_price_limit"),
        var description: String = ToolsUtil.getJsonValue(jsonObject, "description"),
        var isSelected: Boolean = false
    )
}

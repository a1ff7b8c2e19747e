/*
 * Parses a deposit-option response, read from its "data" object, into selectable items plus a
 * description link. The constructor fills itemList once, and each item's isSelected starts false
 * and can be changed later.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * 保証金オプションの一覧
 * */
class EntityDepositList(response: JSONObject) {

    var itemList: ArrayList<ListItem> = ArrayList()
    var description_url = ""

    /**
     * Each field is filled from the same JSON object when the item is built, and a missing key
     * gives "". canBidNum is read from "bid_limit".
     */
    inner class ListItem(
        jsonObject: JSONObject
        , val id: String = JsonConvert.optString(jsonObject, "id", "")
        , val value: String = JsonConvert.optString(jsonObject, "value", "")
        , val canBidNum: String = JsonConvert.optString(jsonObject, "bid_limit", "")
        , val amountLimitUSD: String = JsonConvert.optString(jsonObject, "bid_price_limit", "")
        , val perBidPriceLimit: String = JsonConvert.optString(jsonObject, "bid_price_limit", "")
        , val description: String = JsonConvert.optString(jsonObject, "description", "")
        , var isSelected: Boolean = false
    )

    init {
        /**
         * This call sits outside any try, so a response without "data" throws out of the
         * constructor.
         */
        val jsonObject = response.getJSONObject("data")
        description_url = JsonConvert.optString(jsonObject, "description_url", "")
        if (!jsonObject.isNull("option")) {
            val optionArray = jsonObject.getJSONArray("option")
            try {
                // A JSONException ends the loop but keeps earlier options; if the third entry is
                // not an object, itemList holds two.
                for (i in 0 until optionArray.length()) {
                    val optionObj = optionArray.getJSONObject(i)
                    itemList.add(ListItem(optionObj))
                }
            } catch (e: JSONException) {
                Timber.e(e)
            }

        }

    }
}

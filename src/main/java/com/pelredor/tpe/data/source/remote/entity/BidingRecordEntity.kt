/*
 * Turns a bid-history response into a list of BidingRecordItem, one for each object under
 * data.list. Each item copies its string fields and resolves a CurrencyType from the order's
 * currency code.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class BidingRecordEntity(response: JSONObject) {

    /**
     * Default parameters can read the earlier ones, so currencyType is derived from
     * aucorder_currency. It is nullable, matching getCurrencyType's return type.
     */
    inner class BidingRecordItem(
        jsonObject: JSONObject,
        val itemId: String = JsonConvert.optString(jsonObject, "aucbidhistory_itemid", ""),
        val title: String = JsonConvert.optString(jsonObject, "aucbidhistory_title", ""),
        val createDate: String = JsonConvert.optString(jsonObject, "aucbidhistory_createdate", ""),
        val platformId: String = JsonConvert.optString(jsonObject, "aucbidhistory_platform_id", ""),
        val maxBid: String = JsonConvert.optString(jsonObject, "maxbid", ""),
        val bidStatus: String = JsonConvert.optString(jsonObject, "aucbidhistory_bidstatus", ""),
        val aucorder_currency: String = JsonConvert.optString(jsonObject, "aucorder_currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(aucorder_currency)
    )

    val bidingRecordItems: ArrayList<BidingRecordItem> = ArrayList()

    /**
     * Because any Exception is caught, an unreadable item stops the loop but keeps the items added
     * before it. A missing data or list leaves the list empty.
     */
    init {
        try {
            val dataArray = response.getJSONObject("data").getJSONArray("list")
            for (index in 0 until dataArray.length()) {
                val jsonObject = dataArray.getJSONObject(index)
                bidingRecordItems.add(BidingRecordItem(jsonObject))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

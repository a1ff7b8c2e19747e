/*
 * Turns a bid-history response into a list of ListItem records, reading each entry of data.list in
 * order. Each item copies its string fields, swaps a known bid status code for a localized label
 * through the outer mContext, and writes the shared total.
 */
package com.pelredor.tpe.entities

import android.content.Context
import com.pelredor.tpe.R
import org.json.JSONObject

class EntityBidingRecord(context: Context, resopnse: JSONObject) {

    inner class ListItem(
        jsonObject: JSONObject,
        var aucbidhistory_id: String = if (jsonObject.has("aucbidhistory_id")) jsonObject.getString("aucbidhistory_id") else "",
        var aucbidhistory_type: String = if (jsonObject.has("aucbidhistory_type")) jsonObject.getString("aucbidhistory_type") else "",
        var aucbidhistory_mid: String = if (jsonObject.has("aucbidhistory_mid")) jsonObject.getString("aucbidhistory_mid") else "",
        var aucbidhistory_itemid: String = if (jsonObject.has("aucbidhistory_itemid")) jsonObject.getString("aucbidhistory_itemid") else "",
        var aucbidhistory_title: String = if (jsonObject.has("aucbidhistory_title")) jsonObject.getString("aucbidhistory_title") else "",
        var aucbidhistory_bidtype: String = if (jsonObject.has("aucbidhistory_bidtype")) jsonObject.getString("aucbidhistory_bidtype") else "",
        var aucbidhistory_createdate: String = if (jsonObject.has("aucbidhistory_createdate")) jsonObject.getString("aucbidhistory_createdate") else "",
        var aucbidhistory_platform_id: String = if (jsonObject.has("aucbidhistory_platform_id")) jsonObject.getString("aucbidhistory_platform_id") else "",
        var aucorder_currency: String = if (jsonObject.has("aucorder_currency")) jsonObject.getString("aucorder_currency") else "",
        var maxbid: String = if (jsonObject.has("maxbid")) jsonObject.getString("maxbid") else "",
        var aucbidhistory_bidstatus: String = if (jsonObject.has("aucbidhistory_bidstatus")) jsonObject.getString("aucbidhistory_bidstatus") else "",
        var aucbidhistory_nowprice: String = if (jsonObject.has("aucbidhistory_nowprice")) jsonObject.getString("aucbidhistory_nowprice") else ""
    ) {

        // Codes not listed below, such as "3" or an empty status, keep their raw value, so this
        // field may hold either a label or a code.
        init {
            // Replace the status code with its localized label
            when (aucbidhistory_bidstatus) {
                "1" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_1)
                "2" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_2)
                "4" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_4)
                "7" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_7)
                "8" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_8)
                "12" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_12)
                "13" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_13)
                "14" ->
                    aucbidhistory_bidstatus = mContext.getString(R.string.bid_log_type_14)
            }
            // Every item overwrites the outer total, so after parsing it holds the last entry's
            // value. An entry without the key resets it to 0, and an empty list leaves it at 0.
            total = if (jsonObject.has("total")) jsonObject.getInt("total") else 0
        }
    }

    /**
     * Declared before the init block below, so mContext and total are already set when ListItem's
     * init reads them during parsing.
     */
    var mContext: Context = context
    var list = ArrayList<ListItem>()
    var total = 0

    init {
        // A missing data or list key makes getJSONObject or getJSONArray throw JSONException,
        // which leaves this constructor uncaught.
        val data = resopnse.getJSONObject("data")
        val list2 = data.getJSONArray("list")
        for (i in 0 until list2.length()) {
            val json = list2.getJSONObject(i)
            list.add(ListItem(json))
        }
    }
}

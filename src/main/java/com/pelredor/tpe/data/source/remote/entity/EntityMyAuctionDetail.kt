/*
 * Turns a server JSON response listing the user's auction orders into ListItem objects and offers
 * filters that pick subsets of them. The constructor walks data.list and builds one ListItem per
 * element. Each ListItem reads its own fields straight from its JSON object, falling back to an
 * empty string, zero or a default lookup key when a field is absent. The filter methods only read
 * the shared items list and each returns a new list, so after construction they can be called in
 * any order and as often as needed.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.AfteePayStatus
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PaymentFinal
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class EntityMyAuctionDetail (response: JSONObject) {
    /**
     * Filled only by the init block below; the filter methods read it but never change it.
     */
    val items: ArrayList<ListItem> = ArrayList()

    /**
     * Default values are computed left to right, so currencyType and the other lookups can use
     * properties declared above them. If a caller passes aucorder_currency explicitly,
     * currencyType is derived from that value, not from the JSON. A getLong failure on a
     * non-numeric aucorder_fillendtime throws out of this constructor.
     */
    data class ListItem(
        val jsonObject: JSONObject
        , var aucorder_id: String = if (jsonObject.has("aucorder_id")) jsonObject.getString("aucorder_id").toString() else ""
        , var aucorder_itemid: String = if (jsonObject.has("aucorder_itemid")) jsonObject.getString("aucorder_itemid").toString() else ""
        , var appstatusText: String = if (jsonObject.has("appstatusText")) jsonObject.getString("appstatusText").toString() else ""
        , var aucorder_status: String = if (jsonObject.has("aucorder_status")) jsonObject.getString("aucorder_status").toString() else ""
        , var aucorder_platform_id: String = if (jsonObject.has("aucorder_platform_id")) jsonObject.getString("aucorder_platform_id").toString() else ""
        , var aucorder_currentprice: String = if (jsonObject.has("aucorder_currentprice")) jsonObject.getString("aucorder_currentprice").toString() else ""
        , var aucorder_bidorbuy: String = if (jsonObject.has("aucorder_bidorbuy")) jsonObject.getString("aucorder_bidorbuy").toString() else ""
        , var imageUrl: String = if (jsonObject.optJSONObject("imgs")?.has("Image1") == true) jsonObject.getJSONObject("imgs").getString("Image1").toString() else ""
        , var aucorder_itemendtime: String = if (jsonObject.has("aucorder_itemendtime")) jsonObject.getString("aucorder_itemendtime").toString() else ""
        , var aucorder_currency: String = if (jsonObject.has("aucorder_currency")) jsonObject.getString("aucorder_currency").toString() else ""
        , val currencyType: CurrencyType? = CurrencyType.getCurrencyType(aucorder_currency)
        , var aucorder_sellerid: String = if (jsonObject.has("aucorder_sellerid")) jsonObject.getString("aucorder_sellerid").toString() else ""
        , var aucorder_title: String = if (jsonObject.has("aucorder_title")) jsonObject.getString("aucorder_title").toString() else ""
        , var aucorder_maxbid: String = if (jsonObject.has("aucorder_maxbid")) jsonObject.getString("aucorder_maxbid").toString() else ""
        , var aucshiporder_packingid: String = if (jsonObject.has("aucshiporder_packingid")) jsonObject.getString("aucshiporder_packingid").toString() else ""
        , var aucshiporder_status: String = if (jsonObject.has("aucshiporder_status")) jsonObject.getString("aucshiporder_status").toString() else ""
        , var aucorder_bidorbuyLocal: String = if (jsonObject.has("aucorder_bidorbuyLocal")) jsonObject.getString("aucorder_bidorbuyLocal").toString() else ""
        , var aucorder_currentpriceLocal: String = if (jsonObject.has("aucorder_currentpriceLocal")) jsonObject.getString("aucorder_currentpriceLocal").toString() else ""
        , var aucorder_quantity: String = if (jsonObject.has("aucorder_quantity")) jsonObject.getString("aucorder_quantity").toString() else ""
        , var aucorder_wontimeLocal: String = if (jsonObject.has("aucorder_wontimeLocal")) jsonObject.getString("aucorder_wontimeLocal").toString() else ""
        , var wonprice: String = if (jsonObject.has("wonprice")) jsonObject.getString("wonprice").toString() else ""
        , var wonpriceLocal: String = if (jsonObject.has("wonpriceLocal")) jsonObject.getString("wonpriceLocal").toString() else ""
        , var aucorder_maxbidLocal: String = if (jsonObject.has("aucorder_maxbidLocal")) jsonObject.getString("aucorder_maxbidLocal").toString() else ""
        , var endTimeLocalYmd: String = if (jsonObject.has("EndTimeLocalYmd")) jsonObject.getString("EndTimeLocalYmd").toString() else ""
        , var EndTimeLocal: String = if (jsonObject.has("EndTimeLocal")) jsonObject.getString("EndTimeLocal").toString() else ""
        , var aucorder_fillendtime: Long = if (jsonObject.has("aucorder_fillendtime")) jsonObject.getLong("aucorder_fillendtime") else 0
        , val paymentType: PaymentType? = PaymentType.getPaymentTypeForPaymentType(JsonConvert.optString(jsonObject, "aucshiporder_paymenttype", ""))
        , val paymentFinal: PaymentFinal? = PaymentFinal.getPaymentFinal(JsonConvert.optInt(jsonObject, "aucshiporder_paymentfinal", -1))
        , val afteePayStatus: AfteePayStatus? = AfteePayStatus.getAfteePayStatus(JsonConvert.optInt(jsonObject, "aftee_status", -1))
    ) {
        // Starts as an empty array and stays empty when the key is absent or holds a value that is
        // neither a string nor an array.
        var button_lang_index: JSONArray = JSONArray()

        init {
            // The server sends either a single string or an array
            if (jsonObject.has("button_lang_index")) {
                // A single string such as "pay" becomes the one-element array ["pay"], so callers
                // always handle an array.
                if (jsonObject["button_lang_index"] is String) {
                    button_lang_index.put(jsonObject.getString("button_lang_index"));
                }
                if (jsonObject["button_lang_index"] is JSONArray) {
                    button_lang_index = jsonObject.getJSONArray("button_lang_index")
                }
            }
        }

        // Replaces the generated data class text with just the two ids, leaving out every other
        // field.
        override fun toString(): String = "aucorder_id: $aucorder_id, aucorder_itemid: $aucorder_itemid"

        // The decision rests entirely on the parsed payment type and Aftee status; either may be
        // null when its lookup finds no match.
        fun canRetryPaymentForAfteePay() : Boolean = PaymentType.canRetryPaymentForAfteePay(paymentType, afteePayStatus)
    }

    init {
        // A missing data or list key, or a non-object element, ends parsing at that point; items
        // added before the failure stay in the list.
        try {
            val dataObj = response.getJSONObject("data")
            val dataItems = dataObj.getJSONArray("list")
            for (index in 0 until dataItems.length()) {
                val jObj = dataItems.getJSONObject(index)
                items.add(ListItem(jObj))
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Compares the raw status string with the string carried by the given order type, so no enum
     * lookup is done per item.
     */
    fun parseBidingItem(auctionOrderType: AuctionOrderType) : List<ListItem>{
        val res = ArrayList<ListItem>()
        for (item in items) {
            if (item.aucorder_status == auctionOrderType.auctionOrderStatus) {
                res.add(item)
            }
        }
        return res
    }

    /**
     * Unfilled winning bids are always included; winning bids that are already filled out are
     * included only when an Aftee payment can be retried.
     */
    fun createOrderAndRetryPayment() : List<ListItem>{
        val res = ArrayList<ListItem>()
        for (item in items) {
            if (AuctionOrderType.getAuctionOrderType(item.aucorder_status) == AuctionOrderType.WIN_BID_AND_UNFILLED) {
                res.add(item)
            }
            else if (AuctionOrderType.getAuctionOrderType(item.aucorder_status) == AuctionOrderType.WIN_BID_AND_FILLED_OUT) {
                if (item.canRetryPaymentForAfteePay()) {
                    res.add(item)
                }
            }
        }
        return res
    }

    /**
     * Keeps filled-out winning bids with an available payment whose shipping status is "1", "2" or
     * "3". Because these are string comparisons, a value such as "01" would not match.
     */
    fun parseContactSellerItem() : List<ListItem>{
        val res = ArrayList<ListItem>()
        for (item in items) {
            if (AuctionOrderType.getAuctionOrderType(item.aucorder_status) == AuctionOrderType.WIN_BID_AND_FILLED_OUT
                && PaymentFinal.isPaymentAvailable(item.paymentFinal)
                && (item.aucshiporder_status == "1" || item.aucshiporder_status == "2" || item.aucshiporder_status == "3")) {
                res.add(item)
            }
        }
        return res
    }

    /**
     * Same first two conditions as the contact-seller filter, but only shipping status "5"
     * qualifies.
     */
    fun parseDeliveredItem() : List<ListItem>{
        val res = ArrayList<ListItem>()
        for (item in items) {
            if (AuctionOrderType.getAuctionOrderType(item.aucorder_status) == AuctionOrderType.WIN_BID_AND_FILLED_OUT
                && PaymentFinal.isPaymentAvailable(item.paymentFinal)
                && item.aucshiporder_status == "5") {
                res.add(item)
            }
        }
        return res
    }

    /**
     * Same first two conditions again, with shipping status "4"; the three shipping-status filters
     * never select the same item.
     */
    fun parseOverseaPaidItem() : List<ListItem>{
        val res = ArrayList<ListItem>()
        for (item in items) {
            if (AuctionOrderType.getAuctionOrderType(item.aucorder_status) == AuctionOrderType.WIN_BID_AND_FILLED_OUT
                && PaymentFinal.isPaymentAvailable(item.paymentFinal)
                && item.aucshiporder_status == "4") {
                res.add(item)
            }
        }
        return res
    }
}

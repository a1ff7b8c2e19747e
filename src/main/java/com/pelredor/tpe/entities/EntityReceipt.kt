/*
 * Turns a receipt-list JSON response into nested objects ready for display. The outer constructor
 * reads data.list and builds one ListItem per entry. Each ListItem copies its string fields
 * through ToolsUtil.getJsonValue, maps several codes to localized text, then builds Detail rows
 * from its detail array. ListItem and Detail are inner classes, so both resolve strings through
 * the outer mContext, which must be assigned before any item is built.
 */
package com.pelredor.tpe.entities

import android.content.Context
import com.pelredor.tpe.R
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * JSONException from a missing data or list escapes this constructor, while errors inside list
 * entries are caught in the init block below.
 */
class EntityReceipt @Throws(JSONException::class) constructor(response: JSONObject, context: Context) {

    var itemList: ArrayList<ListItem> = ArrayList()
    /**
     * Declared above the init block so it is assigned before ListItem and Detail read it during
     * construction.
     */
    var mContext: Context = context

    /**
     * Every property default is computed from jsonObject, so callers pass only the object.
     * pickUpType and receiptStatus are plain parameters used only during init and are not kept.
     * The replace calls remove every occurrence of the zero run, not just a leading one.
     */
    inner class ListItem @Throws(JSONException::class) constructor(
        jsonObject: JSONObject,
        var receiptCreateDate: String = ToolsUtil.getJsonValue(jsonObject, "receiptCreateDate"),
        var whichStep: String = ToolsUtil.getJsonValue(jsonObject, "whichStep"),
        var stepId: String = ToolsUtil.getJsonValue(jsonObject, "stepId"),
        var companyEIN: String = ToolsUtil.getJsonValue(jsonObject, "companyEIN").replace("0000000000", ""),
        var companyName: String = ToolsUtil.getJsonValue(jsonObject, "companyName").replace("0000000000", ""),
        var requestReceiptType: String = ToolsUtil.getJsonValue(jsonObject, "requestReceiptType"),
        var requestReceipt: String = ToolsUtil.getJsonValue(jsonObject, "requestReceipt"),
        var receiptPeriod: String = ToolsUtil.getJsonValue(jsonObject, "receiptPeriod"),
        var receiptNumber: String = ToolsUtil.getJsonValue(jsonObject, "receiptNumber"),
        var donateCode: String = ToolsUtil.getJsonValue(jsonObject, "donateCode"),
        pickUpType: String = ToolsUtil.getJsonValue(jsonObject, "pickUpType"),
        var pickUpTime: String = ToolsUtil.getJsonValue(jsonObject, "pickUpTime"),
        receiptStatus: String = ToolsUtil.getJsonValue(jsonObject, "receiptStatus"),
        var prizeStatus: String = ToolsUtil.getJsonValue(jsonObject, "prizeStatus"),
        var depositMK: String = ToolsUtil.getJsonValue(jsonObject, "depositMK"),
        var taxPriceTotal: String = ToolsUtil.getJsonValue(jsonObject, "taxPriceTotal"),
        var priceTotal: String = ToolsUtil.getJsonValue(jsonObject, "priceTotal")
    ) {

        var detailList: ArrayList<Detail> = ArrayList()
        // These text fields start empty and stay empty when no case below matches.
        var pickUpTypeText = ""
        var mPriceStatusText = ""
        var requestReceiptText = ""
        var donateText = ""

        init {
            // Matches on the lowercased raw value, so "SecondPay" also becomes the localized
            // second-payment label; any other value keeps the raw whichStep.
            whichStep = when(ToolsUtil.getJsonValue(jsonObject, "whichStep").toLowerCase()) {
                "secondpay" -> mContext.getString(R.string.gavel_second_payment)
                else -> whichStep
            }

            // Lowercasing makes "CreditCard" and "creditcard" give the same label; unlisted
            // request types leave requestReceiptText empty.
            requestReceiptText = when(ToolsUtil.getJsonValue(jsonObject, "requestReceipt").toLowerCase()) {
                "donate" -> mContext.getString(R.string.e_invoice_type_donate)
                "member" -> mContext.getString(R.string.e_invoice_type_member)
                "mobile" -> mContext.getString(R.string.e_invoice_type_mobile)
                "person" -> mContext.getString(R.string.e_invoice_pin_code)
                "creditcard" -> mContext.getString(R.string.e_invoice_type_credit_card)
                "print" -> mContext.getString(R.string.e_invoice_type_print)
                else -> requestReceiptText
            }

            // Unlike the checks above, this compares pickUpType exactly, so only the strings "1"
            // to "4" get a label.
            pickUpTypeText = when(pickUpType) {
                "1" -> mContext.getString(R.string.e_invoice_status_1_pick_up_type_1)
                "2" -> mContext.getString(R.string.e_invoice_status_1_pick_up_type_2)
                "3" -> mContext.getString(R.string.e_invoice_status_1_pick_up_type_3)
                "4" -> mContext.getString(R.string.e_invoice_status_1_pick_up_type_4)
                else -> pickUpTypeText
            }

            // Status "1" fills either donateText or mPriceStatusText depending on the request
            // type, status "2" sets only mPriceStatusText, and any other status leaves both empty.
            when(receiptStatus) {
                "1" -> {
                    when (ToolsUtil.getJsonValue(jsonObject, "requestReceipt").toLowerCase()) {
                        "donate" -> {
                            // One fixed donate code gets the organization label; any other code is
                            // inserted into the format string, e.g. code "123" fills its
                            // placeholder.
                            donateText = if (donateCode == "9527") {
                                mContext.getString(R.string.e_invoice_donate_organization)
                            } else {
                                String.format(mContext.getString(R.string.e_invoice_donate_other), donateCode)
                            }
                        }
                        "member" -> {
                            // Codes "101" and "102" share one label; unlisted prize statuses leave
                            // the text empty.
                            mPriceStatusText = when(prizeStatus) {
                                "-1" -> mContext.getString(R.string.e_invoice_prize_status_n1)
                                "0" -> mContext.getString(R.string.e_invoice_prize_status_0)
                                "1" -> mContext.getString(R.string.e_invoice_prize_status_1)
                                "2" -> mContext.getString(R.string.e_invoice_prize_status_2)
                                "3" -> mContext.getString(R.string.e_invoice_prize_status_3)
                                "4" -> mContext.getString(R.string.e_invoice_prize_status_4)
                                "5" -> mContext.getString(R.string.e_invoice_prize_status_5)
                                "6" -> mContext.getString(R.string.e_invoice_prize_status_6)
                                "99" -> mContext.getString(R.string.e_invoice_prize_status_99)
                                "100" -> mContext.getString(R.string.e_invoice_prize_status_100)
                                "101","102" -> mContext.getString(R.string.e_invoice_prize_status_101)
                                else -> mPriceStatusText
                            }
                        }
                    }
                }
                "2" -> mPriceStatusText = mContext.getString(R.string.e_invoice_status_2)
            }

            // getJSONArray throws if detail is absent, which aborts this item and, through the
            // outer catch, every item after it.
            val detailArray = jsonObject.getJSONArray("detail")
            // The range 0..-1 is empty for an empty array, so detailList then stays empty.
            for (i in 0..(detailArray.length() - 1)) {
                val detailObj = detailArray.getJSONObject(i)
                detailList.add(Detail(detailObj))
            }
        }
    }

    inner class Detail(
        jsonObject: JSONObject,
        var name: String = ToolsUtil.getJsonValue(jsonObject, "name"),
        var chargeMapName: String = ToolsUtil.getJsonValue(jsonObject, "chargeMapName"),
        var price: String = ToolsUtil.getJsonValue(jsonObject, "price"),
        var taxPrice: String = ToolsUtil.getJsonValue(jsonObject, "taxPrice"),
        var num: String = ToolsUtil.getJsonValue(jsonObject, "num")
    ) {
        init {
            // Only chargeMapName is localized here; "servicefee" or "localshipfee" in any letter
            // case is replaced by its label, and other values stay raw.
            chargeMapName = when(chargeMapName.toLowerCase()) {
                "servicefee" -> mContext.getString(R.string.e_invoice_detail_service_fee)
                "localshipfee" -> mContext.getString(R.string.e_invoice_detail_local_ship_fee)
                else -> chargeMapName
            }
        }
    }

    init {
        // These lookups sit outside the try, so a missing data object or list throws out of the
        // constructor instead of being caught.
        val jsonData = response.getJSONObject("data")
        val jsonArray = jsonData.getJSONArray("list")

        try {
            // A JSONException in any entry ends the loop, but items already added stay in
            // itemList; e.g. a failure at index 2 leaves items 0 and 1.
            for (i in 0..(jsonArray.length() - 1)) {
                val jsonObject = jsonArray.getJSONObject(i)
                itemList.add(ListItem(jsonObject))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}

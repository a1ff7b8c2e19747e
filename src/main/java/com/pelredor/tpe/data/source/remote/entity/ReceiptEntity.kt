/*
 * Parses a receipt-list response into Receipt objects and turns their coded fields into display
 * text. The outer init walks data.list and builds one Receipt per item from its string fields.
 * Each Receipt's own init then builds the Detail lines from that item's "detail" array. Receipt
 * and Detail are inner classes, so each holds its ReceiptEntity instance and can only be created
 * through one. The text getters need a Context for string resources; for values they do not map,
 * they fall back to the raw code or an empty string.
 */
package com.pelredor.tpe.data.source.remote.entity

import android.content.Context
import com.pelredor.tpe.R
import com.pelredor.tpe.enumeration.DonateType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ReceiptEntity(response: JSONObject) {
    /**
     * Filled only by init; it stays empty when "data" or "list" is missing, because the
     * JSONException is caught and logged.
     */
    val receipts = ArrayList<Receipt>()

    init {
        // A JSONException from any item stops the loop, including one from a Receipt whose
        // "detail" array is missing. Receipts built before that item stay in the list, so the
        // result can be partial.
        try {
            val data = response.getJSONObject("data").getJSONArray("list")
            for (i in 0 until data.length()) {
                val jsonObject = data.getJSONObject(i)
                val receipt = Receipt(jsonObject)
                receipts.add(receipt)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Each constructor parameter defaults to its matching key in jsonObject with an empty-string
     * fallback, so passing only jsonObject parses every field. companyEIN and companyName also
     * have every run of ten zeros removed, so a value of exactly ten zeros becomes "".
     */
    inner class Receipt(
        jsonObject: JSONObject,
        val receiptCreateDate: String = JsonConvert.optString(jsonObject, "receiptCreateDate", ""),
        val whichStep: String = JsonConvert.optString(jsonObject, "whichStep", ""),
        val stepId: String = JsonConvert.optString(jsonObject, "stepId", ""),
        val companyEIN:String = JsonConvert.optString(jsonObject, "companyEIN", "")
            .replace("0000000000",""),
        val companyName:String = JsonConvert.optString(jsonObject, "companyName", "")
            .replace("0000000000",""),

        // 發票資訊
        val requestReceiptType: String = JsonConvert.optString(jsonObject, "requestReceiptType", ""),
        val requestReceipt: String = JsonConvert.optString(jsonObject, "requestReceipt", ""), // 發票情報[ Member(會員載具), CreditCard(信用卡發票), Mobile(手機載具), Person(自然人載具), Print(紙本), Donate(捐贈) ]
        val receiptPeriod: String = JsonConvert.optString(jsonObject, "receiptPeriod", ""), // 開立發票期別
        val receiptNumber: String = JsonConvert.optString(jsonObject, "receiptNumber", ""), // 發票號碼

        val donateCode: String = JsonConvert.optString(jsonObject, "donateCode", ""),
        val pickUpType: String = JsonConvert.optString(jsonObject, "pickUpType", ""),
        val pickUpTime: String = JsonConvert.optString(jsonObject, "pickUpTime", ""),

        val receiptStatus: String = JsonConvert.optString(jsonObject, "receiptStatus", ""),
        val prizeStatus: String = JsonConvert.optString(jsonObject, "prizeStatus", ""),
        val depositMK: String = JsonConvert.optString(jsonObject, "depositMK", ""),
        val taxPriceTotal: String = JsonConvert.optString(jsonObject, "taxPriceTotal", ""),
        val priceTotal: String = JsonConvert.optString(jsonObject, "priceTotal", "")
    ) {

        val detailList = ArrayList<Detail>()

        init {
            // Unlike the optString reads, getJSONArray throws when "detail" is absent or not an
            // array. The exception escapes this init and is caught by the loop in ReceiptEntity's
            // init.
            val detailArray = jsonObject.getJSONArray("detail")
            for (j in 0 until detailArray.length()) {
                val detailObject = detailArray.getJSONObject(j)
                val detail = Detail(detailObject)
                detailList.add(detail)
            }
        }

        // Only "SecondPay" has a label; any other value, including an empty one, is logged and
        // returned unchanged.
        fun getWhichStepText(context: Context): String {
            return when(whichStep) {
                "SecondPay" -> context.getString(R.string.gavel_second_payment)
                else -> {
                    Timber.w("Not define. whichStep: $whichStep")
                    whichStep
                }
            }
        }

        // Maps the receipt-request code to its label, with "Person" using the PIN-code string;
        // unknown codes are logged and returned as they came.
        fun getRequestReceiptText(context: Context): String {
            return when(requestReceipt) {
                "Member" -> context.getString(R.string.e_invoice_type_member)
                "Mobile" -> context.getString(R.string.e_invoice_type_mobile)
                "Person" -> context.getString(R.string.e_invoice_pin_code)
                "Print" -> context.getString(R.string.e_invoice_type_print)
                "CreditCard" -> context.getString(R.string.e_invoice_type_credit_card)
                "Donate" -> context.getString(R.string.e_invoice_type_donate)
                else -> {
                    Timber.w("Not define. requestReceipt: $requestReceipt")
                    requestReceipt
                }
            }
        }

        // Pick-up codes "1" to "4" each map to a label; anything else is logged and returned raw.
        fun getPickUpTypeText(context: Context): String {
            return when(this.pickUpType) {
                "1" -> context.getString(R.string.e_invoice_status_1_pick_up_type_1)
                "2" -> context.getString(R.string.e_invoice_status_1_pick_up_type_2)
                "3" -> context.getString(R.string.e_invoice_status_1_pick_up_type_3)
                "4" -> context.getString(R.string.e_invoice_status_1_pick_up_type_4)
                else -> {
                    Timber.w("Not define. pickUpType: $pickUpType")
                    pickUpType
                }
            }
        }

        // 依發票狀態回傳中獎或捐贈說明
        fun getPriceStatusText(context: Context): String {
            // Only receiptStatus "1" looks at requestReceipt, and "2" gets a fixed label. Any
            // other status falls through to the final return, so "3" is logged and returned as
            // "3".
            if(this.receiptStatus == "1") {
                return when(this.requestReceipt) {
                    "Member" -> {
                        // Each prize code has its own label except "101" and "102", which share
                        // one. An unknown code gives an empty string, not the raw value.
                        when(this.prizeStatus) {
                            "-1" -> context.getString(R.string.e_invoice_prize_status_n1)
                            "0" -> context.getString(R.string.e_invoice_prize_status_0)
                            "1" -> context.getString(R.string.e_invoice_prize_status_1)
                            "2" -> context.getString(R.string.e_invoice_prize_status_2)
                            "3" -> context.getString(R.string.e_invoice_prize_status_3)
                            "4" -> context.getString(R.string.e_invoice_prize_status_4)
                            "5" -> context.getString(R.string.e_invoice_prize_status_5)
                            "6" -> context.getString(R.string.e_invoice_prize_status_6)
                            "99" -> context.getString(R.string.e_invoice_prize_status_99)
                            "100" -> context.getString(R.string.e_invoice_prize_status_100)
                            "101", "102" -> context.getString(R.string.e_invoice_prize_status_101)
                            else -> {
                                Timber.w("Not define. prizeStatus: $prizeStatus")
                                ""
                            }
                        }
                    }
                    "Donate" -> {
                        // The one DonateType code gets its fixed label. Any other donateCode is
                        // passed to String.format with the e_invoice_donate_other pattern.
                        if(this.donateCode == DonateType.TAIWAN_FOUNDATION_FOR_RARE_DISORDERS.code) {
                            context.getString(R.string.e_invoice_donate_organization)
                        } else {
                            val format = context.getString(R.string.e_invoice_donate_other)
                            String.format(format, this.donateCode)
                        }
                    }
                    else -> {
                        // Request types other than Member and Donate return an empty string; this
                        // log line prints donateCode, not requestReceipt.
                        Timber.w("Not define. donateCode: $donateCode")
                        ""
                    }
                }
            } else if(this.receiptStatus == "2") {
                return context.getString(R.string.e_invoice_status_2)
            } else {
                Timber.w("Not define. receiptStatus: $receiptStatus")
            }
            // Reached only when receiptStatus is neither "1" nor "2", since both of those branches
            // return earlier.
            return receiptStatus
        }
    }

    /**
     * One line item of a receipt. number is read from the "num" key, and every value is kept as a
     * string, so prices are not parsed as numbers here.
     */
    inner class Detail(
        jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val chargeMapName: String = JsonConvert.optString(jsonObject, "chargeMapName", ""),
        val price: String = JsonConvert.optString(jsonObject, "price", ""),
        val taxPrice: String = JsonConvert.optString(jsonObject, "taxPrice", ""),
        val number: String = JsonConvert.optString(jsonObject, "num", "")
    )

}

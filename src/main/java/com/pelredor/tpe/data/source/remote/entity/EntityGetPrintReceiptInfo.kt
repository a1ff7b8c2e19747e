/*
 * Parses a print-receipt response into string fields and a list of order lines. The init block
 * reads scalar fields from the "data" object through JsonConvert.optString with a "" fallback.
 * Then, only if "data" has an "order" key, it builds one Order per entry of order.list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityGetPrintReceiptInfo(response: JSONObject) {
    var receiptPeriod = ""
    var receiptPeriodYear = ""
    var receiptPeriodMonth = ""
    var receiptNumber = ""
    var createReceiptDate = ""
    var createReceiptTime = ""
    var randomNumber = ""
    var sellerCompanyEIN = ""
    var companyEIN = ""
    var oocId = ""
    var countList = ""
    var totalPrice = ""
    val mOrderList = ArrayList<Order>()

    init {
        // Throws JSONException when the response has no "data" object, so no instance is produced.
        val data = response.getJSONObject("data")
        receiptPeriod = JsonConvert.optString(data, "receiptPeriod", "")
        receiptPeriodYear = JsonConvert.optString(data, "receiptPeriodYear", "")
        receiptPeriodMonth = JsonConvert.optString(data, "receiptPeriodMonth", "")
        receiptNumber = JsonConvert.optString(data, "receiptNumber", "")
        createReceiptDate = JsonConvert.optString(data, "createReceiptDate", "")
        createReceiptTime = JsonConvert.optString(data, "createReceiptTime", "")
        randomNumber = JsonConvert.optString(data, "randomNumber", "")
        sellerCompanyEIN = JsonConvert.optString(data, "sellerCompanyEIN", "")
        companyEIN = JsonConvert.optString(data, "companyEIN", "")
        oocId = JsonConvert.optString(data, "oocId", "")
        countList = JsonConvert.optString(data, "countList", "")
        totalPrice = JsonConvert.optString(data, "totalPrice", "")
        if (data.has("order")) {
            // This lookup sits outside the try, so an "order" object without a "list" array makes
            // the constructor throw; only failures inside the loop are caught.
            val arrayList = data.getJSONObject("order").getJSONArray("list")
            try {
                for (index in 0 until arrayList.length()) {
                    val obj = arrayList.getJSONObject(index)
                    mOrderList.add(Order(obj))
                }
            } catch (e: JSONException) {
                // A failing entry ends the loop, and orders parsed before it stay in mOrderList.
                // For example, a list of five whose third entry is not an object keeps two.
                Timber.e(e)
            }
        }
    }

    /**
     * Inner class, so each Order holds a reference to its enclosing receipt; its fields come from
     * one list entry with "" fallbacks.
     */
    inner class Order(jsonObject: JSONObject,
                      val name: String = JsonConvert.optString(jsonObject, "name", ""),
                      val nameId: String = JsonConvert.optString(jsonObject, "nameId", ""),
                      val price: String = JsonConvert.optString(jsonObject, "price", ""),
                      val qty: String = JsonConvert.optString(jsonObject, "qty", ""),
                      val totalPrice: String = JsonConvert.optString(jsonObject, "totalPrice", "")
                      )
}

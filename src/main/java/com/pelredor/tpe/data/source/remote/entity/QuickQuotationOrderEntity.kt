/*
 * Parses a quotation response's "data" array into QuotationOrder items, each holding a web string,
 * cart ids and audit and cart counts.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class QuickQuotationOrderEntity(
    val response: JSONObject
) {

    val quotationOrders = ArrayList<QuotationOrder>()

    init {
        try {
            val orders = response.getJSONArray("data")
            val orderLength = orders.length()
            for (i in 0 until orderLength){
                val order = orders.getJSONObject(i)
                quotationOrders.add(QuotationOrder(order))
            }
        }catch (ex: Exception){
            // Any failure is logged and swallowed, leaving the orders added before it, possibly
            // none.
            Timber.e(ex)
        }
    }

    data class QuotationOrder(
        val jsonObject: JSONObject,
        val web: String = JsonConvert.optString(jsonObject, "web", ""),
        val cartIds: ArrayList<String> = ArrayList(),
        val auditCount: Int = JsonConvert.optInt(jsonObject.getJSONObject("quotationResult"), "auditCount", 0),
        val cartCount: Int = JsonConvert.optInt(jsonObject.getJSONObject("quotationResult"), "cartCount", 0)

    ) {

        init {
            // A missing "cartList" also throws; ["a","b"] yields cartIds a, b.
            val carts = jsonObject.getJSONArray("cartList")
            val cartLength = carts.length()
            for (i in 0 until cartLength){
                cartIds.add(carts.getString(i))
            }
        }

    }

}

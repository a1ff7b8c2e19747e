/*
 * Turns a purchase-order JSON response into a list of orders, each with its products. The entity
 * reads the "data" array into Order objects, and each Order reads its "productList" array into
 * Product objects. Fields are read through JsonConvert.optString with an empty default. Enum
 * fields are looked up from those strings and may be null.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CountryType
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * All parsing runs once, when the entity is constructed from the raw response.
 */
data class PurchaseOrdersEntity(val response: JSONObject) {

    data class Order(
        val jsonObject: JSONObject,
        val orderId: String = JsonConvert.optString(jsonObject, "orderId", ""),
        val packingId: String = JsonConvert.optString(jsonObject, "packingid", ""),
        val completePriceByCurrency: String = JsonConvert.optString(jsonObject, "completeGoodsPriceJPY", ""),
        val completeGoodsPriceLocal: String = JsonConvert.optString(jsonObject, "completeGoodsPrice", ""),
        val createDate: String = JsonConvert.optString(jsonObject, "createdate", ""),
        val orderState: PurchasingAgentOrderStateType? =
            PurchasingAgentOrderStateType.getPurchasingAgentOrderStateType(JsonConvert.optString(jsonObject, "orderState", "")),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val countryCode: String = JsonConvert.optString(jsonObject, "country", ""),
        val countryType: CountryType? = CountryType.getCountryType(countryCode)
    ) {
        /**
         * This is declared in the class body, so products is not part of equals, hashCode or copy.
         * Each construction rebuilds it from jsonObject.
         */
        val products = arrayListOf<Product>().also {
            // getJSONArray throws if "productList" is missing or not an array. Nothing catches it
            // here, so it propagates to the loop that builds orders.
            val array = jsonObject.getJSONArray("productList")
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                it.add(Product(obj))
            }
        }
    }

    data class Product(
        val jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "name", ""),
        val auditQuantity: String = JsonConvert.optString(jsonObject, "auditQty", ""),
        val auditPrice: String = JsonConvert.optString(jsonObject, "auditPrice", ""),
        val auditUrl: String = JsonConvert.optString(jsonObject, "auditUrl", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "image", ""),
        val auditTotalPrice: String = JsonConvert.optString(jsonObject, "oneProductTotalAuditPrice", ""),
        val currency: String = JsonConvert.optString(jsonObject, "currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(currency),
        val countryCode: String = JsonConvert.optString(jsonObject, "country", ""),
        val countryType: CountryType? = CountryType.getCountryType(countryCode),
        val sellerId: String = JsonConvert.optString(jsonObject, "sellerid", "")
    )

    val orders = arrayListOf<Order>().also {
        /**
         * Orders are added one at a time, so a failure keeps those already parsed. For example,
         * with three orders where the second lacks "productList", orders holds only the first.
         */
        try {
            val array = response.getJSONArray("data")
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                it.add(Order(obj))
            }
        } catch (e: JSONException) {
            // The error is only logged, so callers get a shorter or empty list instead of an
            // exception.
            Timber.e(e)
        }
    }

}

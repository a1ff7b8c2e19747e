/*
 * Turns a JSON response into a list of quote orders, each holding its products. The outer init
 * walks every key of the "data" object and builds one CompleteQuoteOrder from each value. Each
 * order's init then builds a Product for every element of its "products" array. Text fields read
 * through JsonConvert.optString with an empty-string fallback, and currency and platform types are
 * derived from those strings.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

data class CompleteQuoteOrderEntity(val response: JSONObject) {

    /**
     * Must stay declared above the init block below, because property initializers and init blocks
     * run top to bottom; the list has to exist before init fills it.
     */
    val completeQuoteOrders: ArrayList<CompleteQuoteOrder> = arrayListOf()

    /**
     * Default arguments are evaluated left to right, so each CurrencyType default can read the
     * currency string parameter just before it. The result may be null.
     */
    data class CompleteQuoteOrder(
        val jsonObject: JSONObject,
        val sellerId: String = JsonConvert.optString(jsonObject, "sellerId", ""),
        val oneSellerProductsTotal: String = JsonConvert.optString(jsonObject, "oneSellerProductsTotal", ""),
        val oneSellerProductsTotalLocal: String = JsonConvert.optString(jsonObject, "oneSellerProductsTotalLocal", ""),
        val numberOfProducts: String = JsonConvert.optString(jsonObject, "oneSellerProductsNum", ""),
        val exchangeRate: String = JsonConvert.optString(jsonObject, "exchangerate", ""),
        val oneSellerProductsTotalCurrency: String = JsonConvert.optString(jsonObject, "oneSellerProductsTotalCurrency", ""),
        val currencyTypeByProduct: CurrencyType? = CurrencyType.getCurrencyType(oneSellerProductsTotalCurrency),
        val oneSellerProductsTotalLocalCurrency: String = JsonConvert.optString(jsonObject, "oneSellerProductsTotalLocalCurrency", ""),
        val currencyTypeByProductLocal: CurrencyType? = CurrencyType.getCurrencyType(oneSellerProductsTotalLocalCurrency)
    ) {
        // Declared before init for the same top-to-bottom reason as completeQuoteOrders.
        val products: ArrayList<Product> = arrayListOf()
        init {
            // getJSONArray throws a JSONException when "products" is absent or is not an array,
            // which aborts building the whole entity.
            val productJsonArray = jsonObject.getJSONArray("products")
            for (i in 0 until productJsonArray.length()) {
                val productJsonObject = productJsonArray.getJSONObject(i)
                products.add(Product(productJsonObject))
            }
        }
    }

    /**
     * isSelected is a constructor property, so changing it changes equals and hashCode.
     */
    data class Product(
        val jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val quoteId: String = JsonConvert.optString(jsonObject, "quoteId", ""),
        val web: String = JsonConvert.optString(jsonObject, "web", ""),
        val platformType: PlatformType? = PlatformType.getPlatformTypeByWebInShopCart(web),
        val auditPrice: String = JsonConvert.optString(jsonObject, "auditPrice", ""),
        val quantity: String = JsonConvert.optString(jsonObject, "qty", ""),
        val url: String = JsonConvert.optString(jsonObject, "url", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "image", ""),
        val spec: String = JsonConvert.optString(jsonObject, "spec", ""),
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val expireDate: String = JsonConvert.optString(jsonObject, "expiredate", ""),
        val completeQuoteDate: String = JsonConvert.optString(jsonObject, "purchasedate", ""),
        val discountDate: String = JsonConvert.optString(jsonObject, "discountdate", ""),
        val sellerId: String = JsonConvert.optString(jsonObject, "sellerId", ""),
        val customerServiceMemo: String = JsonConvert.optString(jsonObject, "csmemo", ""),
        val memberMemo: String = JsonConvert.optString(jsonObject, "memoFromMember", ""),

        /**
         * 暫存特別服務
         */
        val cacheBySpecialService: ArrayList<SpecialServiceEntity.SpecialService> = arrayListOf(),

        /**
         * 選取狀態
         */
        var isSelected: Boolean = false
    )

    init {
        // get throws if "data" is missing. A "data" value that is not an object leaves
        // completeQuoteOrders empty.
        if (response.get("data") is JSONObject) {
            val data = response.getJSONObject("data")
            val iterator: Iterator<String> = data.keys()
            while (iterator.hasNext()) {
                val key: String = iterator.next()
                // Every value under "data" must be an object, or getJSONObject throws.
                val completeQuoteOrderJsonObject = data.getJSONObject(key)
                completeQuoteOrders.add(CompleteQuoteOrder(completeQuoteOrderJsonObject))
            }
        }
    }
}

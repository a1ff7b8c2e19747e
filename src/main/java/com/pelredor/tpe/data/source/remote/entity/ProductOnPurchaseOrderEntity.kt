/*
 * Builds one Product per element of the response's data.products array at construction. Each
 * Product takes its fields from its own JSON object through default constructor arguments.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

data class ProductOnPurchaseOrderEntity(val response: JSONObject) {

    val products = arrayListOf<Product>()

    data class Product(
        val jsonObject: JSONObject,
        val cartId: String = JsonConvert.optString(jsonObject, "cartid", ""),
        val web: String = JsonConvert.optString(jsonObject, "product_web", ""),
        val platformType: PlatformType? = PlatformType.getPlatformTypeByWebInShopCart(web),
        val title: String = JsonConvert.optString(jsonObject, "product_title", ""),
        var quantity: String = JsonConvert.optString(jsonObject, "cart_qty", ""),
        val price: String = JsonConvert.optString(jsonObject, "product_price", ""),
        val productCurrency: String = JsonConvert.optString(jsonObject, "product_currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(productCurrency),
        var memo: String = JsonConvert.optString(jsonObject, "cart_memo", ""),
        val url: String = JsonConvert.optString(jsonObject, "product_url", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "product_image", ""),
        val spec: String = JsonConvert.optString(jsonObject, "product_spec", ""),
        val sellerId: String = JsonConvert.optString(jsonObject, "seller_id", ""),
        val denyMemo: String = JsonConvert.optString(jsonObject, "deny_memo", ""),
        var isSelected: Boolean = false
    )

    init {
        // There is no try/catch here, so a missing "data" or "products" key throws JSONException
        // out of the constructor.
        val jsonArray = response.getJSONObject("data").getJSONArray("products")
        for (i in 0 until jsonArray.length()) {
            val jsonObj = jsonArray.getJSONObject(i)
            products.add(Product(jsonObj))
        }
    }
}

/*
 * Turns a shopping-cart response into a list of Product objects, read in order from data.products.
 * Each Product keeps the JSONObject it came from and fills its fields through constructor default
 * values, with "" passed as the fallback for each string key. Quantity and memo can change after
 * parsing. getModifyAfterJsonObject writes those two values back into the stored object.
 * isSelected is local state that never comes from JSON.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

data class ProductOnShopCartEntity (
    val response: JSONObject
){
    val products = ArrayList<Product>()
    init {
        // getJSONObject and getJSONArray throw a JSONException when "data" or "products" is
        // missing, so the constructor fails rather than giving an empty list.
        val dataJsonObject = response.getJSONObject("data")
        val productArray = dataJsonObject.getJSONArray("products")
        val productLength = productArray.length()
        for (i in 0 until productLength){
            val product = Product(productArray.getJSONObject(i))
            products.add(product)
        }
    }

    /**
     * Default values are evaluated left to right, so platformType can read web and currencyType
     * can read productCurrency; moving those parameters above their sources would break this.
     */
    data class Product (
        private val jsonObject: JSONObject,
        val cartId: String = JsonConvert.optString(jsonObject, "cartid", ""),
        val web: String = JsonConvert.optString(jsonObject, "product_web", ""),
        val platformType: PlatformType? = PlatformType.getPlatformTypeByWebInShopCart(web),
        val title: String = JsonConvert.optString(jsonObject, "product_title", ""),
        var quantity: String = JsonConvert.optString(jsonObject, "cart_qty", ""),
        val price: String = JsonConvert.optString(jsonObject, "product_price", ""),
        val productCurrency: String = JsonConvert.optString(jsonObject, "product_currency", ""),
        val currencyType: CurrencyType? = CurrencyType.getCurrencyType(productCurrency),
        var memo: String = JsonConvert.optString(jsonObject, "cart_memo", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "product_image", ""),
        val spec: String = JsonConvert.optString(jsonObject, "product_spec", ""),
        val sellerId: String = JsonConvert.optString(jsonObject, "seller_id", ""),
        val url: String = JsonConvert.optString(jsonObject, "product_url", ""),
        var isSelected: Boolean = false
    ) {
        /**
         * Mutates and returns the same stored instance, which is also the element held in the
         * response's products array, so that array reflects the edits.
         */
        fun getModifyAfterJsonObject(): JSONObject {
            jsonObject.put("cart_qty", quantity)
            jsonObject.put("cart_memo", memo)
            return jsonObject
        }
    }
}

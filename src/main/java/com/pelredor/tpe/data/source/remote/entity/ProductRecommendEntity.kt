/*
 * Builds a list of recommended items from a response and keeps only those whose is_Availability
 * flag is true. If "data" is present but not an object, the list stays empty. Each Item derives
 * its fields in declaration order through constructor defaults. Prices have ".00" removed, the
 * image falls back from big_images to images, and the wishlist flag comes from an int greater than
 * zero. Item and IconOption are inner classes, so they are created here inside init, where an
 * outer instance exists.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

class ProductRecommendEntity (response: JSONObject){
    val items = ArrayList<Item>()
    init {
        // org.json's get throws when "data" is absent, so only a present, non-object value is
        // tolerated.
        if (response.get("data") is JSONObject){ // 處理不乖乖回傳的推薦列表資料。(data回傳別的資料型態)
            val itemArray = response.getJSONObject("data").getJSONArray("list")
            val itemLength = itemArray.length()
            for (i in 0 until itemLength){
                val item = Item(itemArray.getJSONObject(i))
                // An unavailable item is still parsed in full, so a missing icon_option throws and
                // aborts the whole list before the filter runs.
                if (item.isAvailability) {
                    items.add(item)
                }
            }
        }
    }

    /**
     * Stripping ".00" makes "1200.00" become "1200" while "1200.50" stays unchanged, so
     * isDirectPurchase compares the stripped strings.
     */
    inner class Item (
        jsonObject: JSONObject,
        val itemId: String = JsonConvert.optString(jsonObject, "item_id", ""),
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val currentPrice: String = JsonConvert.optString(jsonObject, "current_price", "").replace(".00", ""),
        val buyNowPrice: String = JsonConvert.optString(jsonObject, "buy_now_price", "").replace(".00", ""),
        val isDirectPurchase: Boolean = currentPrice == buyNowPrice,
        val currentPriceLocal: String = JsonConvert.optString(jsonObject, "current_priceLocal", ""),
        val buyNowPriceLocal: String = JsonConvert.optString(jsonObject, "buy_now_price_Local", ""),
        val imageURL: String = JsonConvert.optString(jsonObject, "big_images", "").let {
            /**
             * A missing big_images comes back as "", which triggers the fallback; if images is
             * also missing, the URL stays "".
             */
            if (it.isEmpty()) {
                return@let JsonConvert.optString(jsonObject, "images", "")
            } else {
                return@let it
            }
        },
        val bidCount: String = JsonConvert.optString(jsonObject, "bid_count", ""),
        val endTime: String = JsonConvert.optString(jsonObject, "end_time", ""),
        val platformId: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        val platformType: PlatformType? = PlatformType.getPlatformType(platformId),
        val iconOption: IconOption = IconOption(jsonObject.getJSONObject("icon_option")),
        var inWishlist: Boolean = JsonConvert.optInt(jsonObject, "in_wishlist", 0) > 0,
        val isAvailability: Boolean = JsonConvert.optBoolean(jsonObject, "is_Availability", false)
        ){
        // Compares the same two values as isDirectPurchase; both are vals, so the two always
        // agree.
        fun isOnlyPurchase(): Boolean {
            return currentPrice == buyNowPrice
        }
    }

    /**
     * A missing is_New yields false.
     */
    inner class IconOption(jsonObject: JSONObject){
        val isNew: Boolean = JsonConvert.optBoolean(jsonObject, "is_New", false)
    }
}

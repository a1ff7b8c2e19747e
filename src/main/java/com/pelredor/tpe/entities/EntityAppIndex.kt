/*
 * Turns the "data" object of a JSON response into exchange-rate strings and typed lists of view
 * logs, recent review logs, custom categories and banners, all parsed eagerly in the constructor.
 * Most fields are read through ToolsUtil.getJsonValue, while the favorite and wishlist flags come
 * from getInt. CustomCategory is an inner class so that its own init can reach dataObj and pull
 * its product list from a parallel array by index. Required keys and arrays are fetched with
 * org.json getters, which throw JSONException when absent.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONArray
import org.json.JSONObject

class EntityAppIndex(response: JSONObject) {
    /**
     * Declared ahead of the init block so it is already set when init runs and when each inner
     * CustomCategory reads it during construction.
     */
    val dataObj: JSONObject = response.getJSONObject("data")
    /**
     * The four lists start empty and are filled once, in array order, by init; they are var, so
     * callers can replace them afterwards.
     */
    var viewLogs: ArrayList<ViewLogs> = ArrayList()
    var recentReviewLog: ArrayList<RecentReviewLog> = ArrayList()
    var customCategory: ArrayList<CustomCategory> = ArrayList()
    var bannerList: ArrayList<ImageList> = ArrayList()
    /**
     * Both rates stay empty strings only until init reads them from the nested "exchangeRate"
     * object.
     */
    var exchangeRateJPY: String = ""
    var exchangeRateUSD: String = ""

    init {
        exchangeRateJPY = ToolsUtil.getJsonValue(dataObj.getJSONObject("exchangeRate"), "JPY")
        exchangeRateUSD = ToolsUtil.getJsonValue(dataObj.getJSONObject("exchangeRate"), "USD")

        // This local shadows the property of the same name, which is why the loop adds through
        // this.viewLogs.
        val viewLogs = dataObj.getJSONArray("viewLogs")
        for (i in 0 until viewLogs.length()) {
            val jObj = viewLogs.getJSONObject(i)
            this.viewLogs.add(ViewLogs(
                    ToolsUtil.getJsonValue(jObj, "title"),
                    ToolsUtil.getJsonValue(jObj, "image"),
                    ToolsUtil.getJsonValue(jObj, "url"),
                    ToolsUtil.getJsonValue(jObj, "platformId"),
                    ToolsUtil.getJsonValue(jObj, "itemId")
            ))
        }

        val recentReviewLog = dataObj.getJSONArray("recentReviewLog")
        for (i in 0 until recentReviewLog.length()) {
            val jObj = recentReviewLog.getJSONObject(i)
            // The argument order must match the RecentReviewLog constructor. The price has every
            // ".00" removed, so "1500.00" becomes "1500" while "1500.50" is left unchanged.
            // isFavorite is true only for a positive integer, and getInt throws if the key is
            // missing.
            this.recentReviewLog.add(RecentReviewLog(
                    ToolsUtil.getJsonValue(jObj, "mId"),
                    ToolsUtil.getJsonValue(jObj, "prodId"),
                    ToolsUtil.getJsonValue(jObj, "prodName"),
                    ToolsUtil.getJsonValue(jObj, "prodImage"),
                    ToolsUtil.getJsonValue(jObj, "categoryId"),
                    ToolsUtil.getJsonValue(jObj, "aucEndTime"),
                    ToolsUtil.getJsonValue(jObj, "aucCurrentPrice").replace(".00", ""),
                    ToolsUtil.getJsonValue(jObj, "platformId"),

                    ToolsUtil.getJsonValue(jObj, "bidCount"),
                    ToolsUtil.getJsonValue(jObj, "platfrom_currency"),
                    ToolsUtil.getJsonValue(jObj, "platformAucPrice"),
                    ToolsUtil.getJsonValue(jObj, "Year"),
                    ToolsUtil.getJsonValue(jObj, "Month"),
                    ToolsUtil.getJsonValue(jObj, "Day"),
                    ToolsUtil.getJsonValue(jObj, "Hour"),
                    ToolsUtil.getJsonValue(jObj, "Minute"),
                    ToolsUtil.getJsonValue(jObj, "Second"),
                    ToolsUtil.getJsonValue(jObj, "EndTimeLocal"),

                    recentReviewLog.getJSONObject(i).getInt("isFavorite") > 0
            ))
        }

        val customCategory = dataObj.getJSONArray("customCategory")
        val customCl = customCategory.length()
        // The loop index is handed to each CustomCategory so it picks the product array at the
        // same position. "customCategoryProducts" therefore needs at least customCl entries, or
        // construction throws.
        for (i in 0 until customCl) {
            val jObj = customCategory.getJSONObject(i)
            this.customCategory.add(CustomCategory(i, jObj))
        }

        val banner = dataObj.getJSONArray("banner")
        for (i in 0 until banner.length()) {
            val jObj = banner.getJSONObject(i)
            this.bannerList.add(ImageList(jObj))
        }

    }

    /**
     * Holds one viewed item as plain strings, and every field defaults to empty.
     */
    data class ViewLogs(
            var title: String = "",
            var image: String = "",
            var url: String = "",
            var platformId: String = "",
            var itemId: String = ""
    )

    /**
     * The "platfrom_currency" spelling matches the JSON key read in init. The date and time parts
     * stay strings exactly as received.
     */
    data class RecentReviewLog(
            var mId: String = "",
            var prodId: String = "",
            var prodName: String = "",
            var prodImage: String = "",
            var categoryId: String = "",
            var aucEndTime: String = "",
            var aucCurrentPrice: String = "",
            var platformId: String = "",
            var bidCount: String = "",
            var platfrom_currency: String = "",
            var platformAucPrice: String = "",
            var Year: String = "",
            var Month: String = "",
            var Day: String = "",
            var Hour: String = "",
            var Minute: String = "",
            var Second: String = "",
            var EndTimeLocal: String = "",
            var isFavorite: Boolean = false
    )

    /**
     * As an inner class it can only be built from an EntityAppIndex instance. Each default
     * parameter reads its value from jsonObject at construction time, while isSelected is not
     * taken from the JSON and starts false.
     */
    inner class CustomCategory(index: Int, jsonObject: JSONObject,
                               var customcategory_cid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cid"),
                               var customcategory_cpid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_cpid"),
                               var customcategory_scid: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_scid"),
                               var customcategory_selected: String = ToolsUtil.getJsonValue(jsonObject, "customcategory_selected"),
                               var yahoocategory_name: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_name"),
                               var yahoocategory_nameenus: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_nameenus"),
                               var yahoocategory_namezhcn: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhcn"),
                               var yahoocategory_namezhtw: String = ToolsUtil.getJsonValue(jsonObject, "yahoocategory_namezhtw"),
                               var searchcon_name: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_name"),
                               var searchcon_q: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_q"),
                               var searchcon_aucminprice: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_aucminprice"),
                               var searchcon_aucmaxprice: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_aucmaxprice"),
                               var searchcon_store: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_store"),
                               var searchcon_itemstatus: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_itemstatus"),
                               var searchcon_buynow: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_buynow"),
                               var searchcon_offer: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_offer"),
                               var searchcon_new: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_new"),
                               var searchcon_mode: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_mode"),
                               var searchcon_cid: String = ToolsUtil.getJsonValue(jsonObject, "searchcon_cid"),
                               var platform_id: String = ToolsUtil.getJsonValue(jsonObject, "platform_id"),
                               var isSelected: Boolean = false) {
        // Filled by the init below from the products array that matches this category's index.
        val customCategoryProducts: ArrayList<CustomCategoryProducts> = ArrayList()

        init {
            // products of this category sit at the same position in the parallel "customCategoryProducts" array
            val products = dataObj.getJSONArray("customCategoryProducts").getJSONArray(index)
            // If the matching products array is empty, the category keeps an empty product list.
            for (i in 0 until products.length()) {
                val jObj = products.getJSONObject(i)
                // in_wishlist is true only when the integer is above zero. The current price loses
                // its ".00" the same way recentReviewLog prices do.
                customCategoryProducts.add(CustomCategoryProducts(
                        ToolsUtil.getJsonValue(jObj, "item_id"),
                        ToolsUtil.getJsonValue(jObj, "title"),
                        ToolsUtil.getJsonValue(jObj, "big_images"),
                        jObj.getInt("in_wishlist") > 0,
                        ToolsUtil.getJsonValue(jObj, "current_price").replace(".00", ""),
                        ToolsUtil.getJsonValue(jObj, "current_priceLocal")
                ))
            }
        }

    }

    /**
     * The property order matches the positional arguments above, so AuctionID receives "item_id"
     * and BImage receives "big_images".
     */
    data class CustomCategoryProducts(
            var AuctionID: String = "",
            var Title: String = "",
            var BImage: String = "",
            var in_wishlist: Boolean = false,
            var CurrentPrice: String = "",
            var CurrentPriceLocal: String = ""
    )

    /**
     * ImageList reads only its own jsonObject, defaulting each URL from the matching key, and uses
     * no state from the outer instance.
     */
    inner class ImageList(jsonObject: JSONObject,
                          var image_url: String = ToolsUtil.getJsonValue(jsonObject, "image_url"),
                          var link_url: String = ToolsUtil.getJsonValue(jsonObject, "link_url")) {

    }

}

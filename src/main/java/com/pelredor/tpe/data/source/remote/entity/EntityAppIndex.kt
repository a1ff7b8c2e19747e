/*
 * Turns one home-screen JSON response into typed lists: exchange rates, recently viewed items,
 * recent review logs, custom categories with their products, and banners. The constructor reads
 * the "data" object and fills these lists in that order. A single try block covers every step, so
 * the first missing or wrongly typed value stops parsing there, is logged, and leaves earlier
 * lists filled and later ones empty. Each CustomCategory is built with the shared data object and
 * its own position, which lets it pull its products from a parallel array.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class EntityAppIndex(response: JSONObject) {

    /**
     * One entry per key of "exchangeRate" that CurrencyType recognises; the rate stays the raw
     * string from the response.
     */
    data class ExchangeRate (
        val currency: String,
        val currencyType: CurrencyType,
        val rate: String
    )

    /**
     * platformType is derived from platformId through PlatformType.getPlatformType and may be null
     * for an unknown id.
     */
    data class ViewLogs(
        var title: String = "",
        var image: String = "",
        var url: String = "",
        var platformId: String = "",
        var platformType: PlatformType? = null,
        var itemId: String = ""
    )

    /**
     * A product listed under one custom category; currentPrice arrives with ".00" already removed,
     * while currentPriceLocal is kept as received.
     */
    data class CustomCategoryProducts(
        var auctionID: String = "",
        var title: String = "",
        var bImage: String = "",
        var in_wishlist: Boolean = false,
        var currentPrice: String = "",
        var currentPriceLocal: String = ""
    )

    /**
     * Each default parameter reads its field from jsonObject with "" as the fallback, but only
     * when the caller passes no value. dataObject and index are not stored; they are used only in
     * init to find this category's products. isSelected always starts false.
     */
    inner class CustomCategory(
        dataObject: JSONObject,
        index: Int,
        jsonObject: JSONObject,
        var customcategory_cid: String = JsonConvert.optString(jsonObject, "customcategory_cid", ""),
        var customcategory_cpid: String = JsonConvert.optString(jsonObject, "customcategory_cpid", ""),
        var customcategory_scid: String = JsonConvert.optString(jsonObject, "customcategory_scid", ""),
        var customcategory_selected: String = JsonConvert.optString(jsonObject, "customcategory_selected", ""),
        var yahoocategory_name: String = JsonConvert.optString(jsonObject, "yahoocategory_name", ""),
        var yahoocategory_nameenus: String = JsonConvert.optString(jsonObject, "yahoocategory_nameenus", ""),
        var yahoocategory_namezhcn: String = JsonConvert.optString(jsonObject, "yahoocategory_namezhcn", ""),
        var yahoocategory_namezhtw: String = JsonConvert.optString(jsonObject, "yahoocategory_namezhtw", ""),
        var searchcon_name: String = JsonConvert.optString(jsonObject, "searchcon_name", ""),
        var searchcon_q: String = JsonConvert.optString(jsonObject, "searchcon_q", ""),
        var searchcon_aucminprice: String = JsonConvert.optString(jsonObject, "searchcon_aucminprice", ""),
        var searchcon_aucmaxprice: String = JsonConvert.optString(jsonObject, "searchcon_aucmaxprice", ""),
        var searchcon_store: String = JsonConvert.optString(jsonObject, "searchcon_store", ""),
        var searchcon_itemstatus: String = JsonConvert.optString(jsonObject, "searchcon_itemstatus", ""),
        var searchcon_buynow: String = JsonConvert.optString(jsonObject, "searchcon_buynow", ""),
        var searchcon_offer: String = JsonConvert.optString(jsonObject, "searchcon_offer", ""),
        var searchcon_new: String = JsonConvert.optString(jsonObject, "searchcon_new", ""),
        var searchcon_mode: String = JsonConvert.optString(jsonObject, "searchcon_mode", ""),
        var searchcon_cid: String = JsonConvert.optString(jsonObject, "searchcon_cid", ""),
        var platform_id: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        var isSelected: Boolean = false,
    ){
        // Filled once by init in the same order as the JSON product array.
        val customCategoryProducts = ArrayList<CustomCategoryProducts>()
        // getJSONArray(index) throws if "customCategoryProducts" is missing or has no array at
        // this index. The exception leaves this constructor and reaches the outer catch, so no
        // further categories or banners are parsed.
        init {
            // products of this category sit at the same index in "customCategoryProducts"
            val products_with_platform = dataObject.getJSONArray("customCategoryProducts")
                .getJSONArray(index)
            for (categoryIndex in 0 until products_with_platform.length()) {
                val indexItem = products_with_platform.getJSONObject(categoryIndex)
                val AuctionID = JsonConvert.optString(indexItem, "item_id", "")
                val Title = JsonConvert.optString(indexItem, "title", "")
                val BImage = JsonConvert.optString(indexItem, "big_images", "")
                // Any positive number counts as in the wishlist; 0 or a missing value gives false.
                val in_wishlist = JsonConvert.optInt(indexItem, "in_wishlist", 0) > 0
                // replace strips every ".00" substring, so "1500.00" becomes "1500" while
                // "1500.50" is left unchanged.
                val CurrentPrice = JsonConvert.optString(indexItem, "current_price", "")
                    .replace(".00", "")
                val CurrentPriceLocal = JsonConvert.optString(indexItem, "current_priceLocal", "")
                customCategoryProducts.add(
                    CustomCategoryProducts(
                        auctionID = AuctionID,
                        title = Title,
                        bImage = BImage,
                        in_wishlist = in_wishlist,
                        currentPrice = CurrentPrice,
                        currentPriceLocal = CurrentPriceLocal
                    )
                )
            }
        }
    }

    /**
     * jsonObject is a constructor property, so it takes part in the generated equals, hashCode and
     * toString along with the two URLs read from it.
     */
    data class ImageList(
        val jsonObject: JSONObject,
        val image_url: String = JsonConvert.optString(jsonObject, "image_url", ""),
        val link_url: String = JsonConvert.optString(jsonObject, "link_url", "")
    )

    /**
     * Stays empty unless the response has an "exchangeRate" object; only init can assign it.
     */
    var exchangeRateList: List<ExchangeRate> = emptyList()
        private set

    val viewLogs = ArrayList<ViewLogs>()

    /**
     * Date parts and EndTimeLocal are kept as the strings the response sends; no date parsing
     * happens here.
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

    val recentReviewLog = ArrayList<RecentReviewLog>()
    val customCategory = ArrayList<CustomCategory>()
    val bannerList = ArrayList<ImageList>()

    init {
        // Any exception below ends parsing at that point. Lists already filled keep their entries,
        // and the object is still constructed.
        try {
            // Without a "data" object this throws at once and every list stays empty.
            val dataObject = response.getJSONObject("data")

            // The type check makes exchange rates optional. A missing value, or one that is not an
            // object, is skipped instead of throwing, and parsing goes on to the view logs.
            if (dataObject.has("exchangeRate") && dataObject["exchangeRate"] is JSONObject){

                val exchangeRateObject = dataObject.getJSONObject("exchangeRate")

                val exchangeKeys = exchangeRateObject.keys()

                val list = mutableListOf<ExchangeRate>()

                // Keys that getCurrencyType maps to null are dropped, so the list holds only
                // currencies the app knows.
                for (key in exchangeKeys) {
                    val currencyType = CurrencyType.getCurrencyType(key)
                    if (currencyType != null) {
                        val rateValue = exchangeRateObject.getString(key)
                        val exchangeRate = ExchangeRate(
                            currency = key,
                            currencyType = currencyType,
                            rate = rateValue
                        )
                        list.add(exchangeRate)
                    }
                }

                // The property is assigned only after the loop, so an exception inside it leaves
                // exchangeRateList empty rather than partial.
                exchangeRateList = list

            }

            // Unlike exchangeRate, "viewLogs" is required; getJSONArray throws when it is absent.
            val arrayViewLogs = dataObject.getJSONArray("viewLogs")
            for (index in 0 until arrayViewLogs.length()) {
                val jsonObject = arrayViewLogs.getJSONObject(index)
                val platformId = JsonConvert.optString(jsonObject, "platformId", "")
                val title = JsonConvert.optString(jsonObject, "title", "")
                val image = JsonConvert.optString(jsonObject, "image", "")
                val url = JsonConvert.optString(jsonObject, "url", "")
                val itemId = JsonConvert.optString(jsonObject, "itemId", "")

                // The raw platformId is kept alongside its resolved PlatformType.
                viewLogs.add(
                    ViewLogs(
                        title = title,
                        image = image,
                        url = url,
                        platformId = platformId,
                        platformType = PlatformType.getPlatformType(platformId),
                        itemId = itemId
                    )
                )
            }
            // Required like "viewLogs"; if it is missing, recent reviews, categories and banners
            // all stay empty.
            val recentReviewLogArray = dataObject.getJSONArray("recentReviewLog")
            for (index in 0 until recentReviewLogArray.length()) {
                val indexItem = recentReviewLogArray.getJSONObject(index)
                val mId = JsonConvert.optString(indexItem, "mId", "")
                val prodId = JsonConvert.optString(indexItem, "prodId", "")
                val prodName = JsonConvert.optString(indexItem, "prodName", "")
                val prodImage = JsonConvert.optString(indexItem, "prodImage", "")
                val categoryId = JsonConvert.optString(indexItem, "categoryId", "")
                val aucEndTime = JsonConvert.optString(indexItem, "aucEndTime", "")
                // Same ".00" stripping as product prices, e.g. "980.00" becomes "980".
                val aucCurrentPrice = JsonConvert.optString(indexItem, "aucCurrentPrice", "")
                    .replace(".00", "")
                val platformId = JsonConvert.optString(indexItem, "platformId", "")
                val bidCount = JsonConvert.optString(indexItem, "bidCount", "")
                // The key is read exactly as spelled, "platfrom_currency", so it must match the
                // response field name.
                val platformCurrency =
                    JsonConvert.optString(indexItem, "platfrom_currency", "")
                val platformAucPrice =
                    JsonConvert.optString(indexItem, "platformAucPrice", "")
                val year = JsonConvert.optString(indexItem, "Year", "")
                val month = JsonConvert.optString(indexItem, "Month", "")
                val day = JsonConvert.optString(indexItem, "Day", "")
                val hour = JsonConvert.optString(indexItem, "Hour", "")
                val minute = JsonConvert.optString(indexItem, "Minute", "")
                val second = JsonConvert.optString(indexItem, "Second", "")
                val endTimeLocal = JsonConvert.optString(indexItem, "EndTimeLocal", "")
                // Treated as a flag: any value above 0 is a favourite.
                val isFavorite = JsonConvert.optInt(indexItem, "isFavorite", 0) > 0

                recentReviewLog.add(
                    RecentReviewLog(
                        mId = mId,
                        prodId = prodId,
                        prodName = prodName,
                        prodImage = prodImage,
                        categoryId = categoryId,
                        aucEndTime = aucEndTime,
                        aucCurrentPrice = aucCurrentPrice,
                        platformId = platformId,
                        bidCount = bidCount,
                        platfrom_currency = platformCurrency,
                        platformAucPrice = platformAucPrice,
                        Year = year,
                        Month = month,
                        Day = day,
                        Hour = hour,
                        Minute = minute,
                        Second = second,
                        EndTimeLocal = endTimeLocal,
                        isFavorite = isFavorite
                    )
                )
            }

            // Category i takes its products from "customCategoryProducts" at position i, so the
            // two arrays must line up by index.
            val customCategoryArray = dataObject.getJSONArray("customCategory")
            for (index in 0 until customCategoryArray.length()) {
                val jsonObject = customCategoryArray.getJSONObject(index)
                // CustomCategory is an inner class, so each one is created through this
                // EntityAppIndex instance.
                customCategory.add(CustomCategory(dataObject, index, jsonObject))
            }
            // Banners are parsed last, so any earlier failure leaves bannerList empty.
            val bannerArray = dataObject.getJSONArray("banner")
            for (index in 0 until bannerArray.length()) {
                val indexObject = bannerArray.getJSONObject(index)
                bannerList.add(ImageList(indexObject))
            }
        } catch (exception: Exception) {
            // The error is only logged, never rethrown. A caller can see a failure only as lists
            // that came back empty.
            Timber.e(exception)
        }
    }
}

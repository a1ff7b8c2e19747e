/*
 * Builds a read-only model of one product's details from a JSON response, taking every value from
 * the response's "data" object. All parsing runs once in the init block: scalar fields are read
 * with defaults, then nested objects and arrays are turned into the Ship, Seller, Inventories and
 * OrderOption types and string lists. Each nested type reads its own sub-object through default
 * constructor arguments or its own init block. Any exception stops parsing at that point and is
 * only logged, so the object still exists with whatever was filled before the failure and defaults
 * for the rest.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * If the response has no "data" object, the first read throws, and every field keeps its empty or
 * null default.
 */
data class ShoppingProductDetailEntity(val response: JSONObject) {
    var auctionId = ""
        private set
    var title = ""
        private set
    var auctionItemUrl = ""
        private set
    var price = ""
        private set
    var localPrice = ""
        private set
    var originPrice = ""
        private set
    var localOriginPrice = ""
        private set
    var currency = ""
        private set
    var localCurrency = ""
        private set
    var sizeName = ""
        private set
    var brandName = ""
        private set
    var itemStatus = ""
        private set
    var location = ""
        private set
    var description = ""
        private set
    var shareItemUrl = ""
        private set
    val orderOptions = ArrayList<OrderOption>()
    val inventories = ArrayList<Inventories>()
    val detections = ArrayList<String>()
    val imageUrls = ArrayList<String>()
    val imageDescription = ArrayList<String>()
    val topTips = ArrayList<String>()
    val tips = ArrayList<String>()
    var platformType: PlatformType? = null
        private set
    var currencyType: CurrencyType? = null
        private set
    var localCurrencyType: CurrencyType? = null
        private set
    var discount = 0.0
        private set
    var discountPercentage = 0.0
        private set
    var ship: Ship? = null
        private set
    var seller: Seller? = null
        private set
    var isBlackSellerBySystem = false
        private set

    /**
     * Only a strictly positive Discount counts, so a missing key (default 0.0) or a negative value
     * gives false.
     */
    fun hasDiscount() : Boolean{
        return discount > 0.00
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers and
     * init blocks in source order; moved above them, the declared defaults would overwrite the
     * parsed values.
     */
    init {
        try {
            val jsonObject = response.getJSONObject("data")
            auctionId = JsonConvert.optString(jsonObject, "AuctionID", "")
            title = JsonConvert.optString(jsonObject, "Title", "")
            auctionItemUrl = JsonConvert.optString(jsonObject, "AuctionItemUrl", "")
            platformType = PlatformType.getPlatformType(JsonConvert.optString(jsonObject, "platform_id", ""))
            price = JsonConvert.optString(jsonObject, "Price", "")
            currency = JsonConvert.optString(jsonObject, "Currency", "")
            currencyType = CurrencyType.getCurrencyType(currency)
            localCurrency = JsonConvert.optString(jsonObject, "LocalPriceCurrency", "")
            localCurrencyType = CurrencyType.getCurrencyType(localCurrency)
            localPrice = JsonConvert.optString(jsonObject, "LocalPrice", "")
            originPrice = JsonConvert.optString(jsonObject, "OriginPrice", "")
            localOriginPrice = JsonConvert.optString(jsonObject, "LocalOriginPrice", "")
            discount = JsonConvert.optDouble(jsonObject,"Discount", 0.00)
            discountPercentage = JsonConvert.optDouble(jsonObject,"DiscountPercentage", 0.00)
            sizeName = JsonConvert.optString(jsonObject, "SizeName", "")
            brandName = JsonConvert.optString(jsonObject, "BrandName", "")
            // A present but non-object ItemStatus throws here, which ends parsing and leaves every
            // later field at its default.
            itemStatus = if (jsonObject.has("ItemStatus")) JsonConvert.optString(jsonObject.getJSONObject("ItemStatus"), "Condition", "") else ""
            location = JsonConvert.optString(jsonObject, "Location", "")
            description = JsonConvert.optString(jsonObject, "Description", "")
            ship = if (jsonObject.has("Ship")) Ship(jsonObject.getJSONObject("Ship")) else null
            seller = if (jsonObject.has("Seller")) Seller(jsonObject.getJSONObject("Seller")) else null
            shareItemUrl = JsonConvert.optString(jsonObject, "ShareItemUrl", "")
            // Only the integer 1 sets the flag; a missing key falls back to -1 and so reads as
            // false.
            isBlackSellerBySystem = JsonConvert.optInt(jsonObject, "isBlackSellerBySystem", -1) == 1
            // Each array element must be an object, because getJSONObject throws on anything else
            // and stops the remaining parsing.
            if (jsonObject.has("Inventories")) {
                val items: JSONArray = jsonObject.getJSONArray("Inventories")
                val length = items.length()
                for (i in 0 until length) {
                    val json = items.getJSONObject(i)
                    val item = Inventories(json)
                    inventories.add(item)
                }
            }
            if (jsonObject.has("OrderOptions")) {
                val items: JSONArray = jsonObject.getJSONArray("OrderOptions")
                val length = items.length()
                for (i in 0 until length) {
                    val json = items.getJSONObject(i)
                    val item = OrderOption(json)
                    orderOptions.add(item)
                }
            }
            if (jsonObject.has("Detections")) {
                val items: JSONArray = jsonObject.getJSONArray("Detections")
                val length = items.length()
                for (i in 0 until length) {
                    val json = items.getString(i)
                    detections.add(json)
                }
            }
            // The loop count is the number of keys in the Image object, and the keys are assumed
            // to be consecutive. For example, three entries read Image0 to Image2 on the listed
            // platforms and Image1 to Image3 elsewhere. A missing key throws, so imageUrls and
            // imageDescription always grow together and stay index-aligned.
            if (jsonObject.has("Image") && jsonObject["Image"] is JSONObject) {
                val imageJsonObject = jsonObject.getJSONObject("Image")
                val length = imageJsonObject.length()
                for (i in 0 until length) {
                    // These platforms number their image keys from 0, the others from 1
                    val index = when (platformType) {
                        PlatformType.MERCARI_JP, PlatformType.RAKUMA_JP, PlatformType.MERCARI_US -> i
                        else -> i + 1
                    }
                    val tmp = "Image$index"
                    imageUrls.add(JsonConvert.optString(imageJsonObject.getJSONObject(tmp), "src", ""))
                    imageDescription.add(JsonConvert.optString(imageJsonObject.getJSONObject(tmp), "alt", ""))
                }
            }
            run {
                // No presence check is made here, so a missing toptips array throws. That also
                // leaves tips empty, since tips is parsed only after it.
                val items: JSONArray = jsonObject.getJSONArray("toptips")
                val length = items.length()
                for (i in 0 until length) {
                    val json = items.getString(i)
                    topTips.add(json)
                }
            }
            run {
                val items: JSONArray = jsonObject.getJSONArray("tips")
                val length = items.length()
                for (i in 0 until length) {
                    val json = items.getString(i)
                    tips.add(json)
                }
            }
        } catch (e: Exception) {
            // After the log, construction finishes normally; callers cannot tell a partial parse
            // from a complete one except by the empty fields.
            Timber.e(e)
        }
    }

    /**
     * The defaulted fields are read from jsonObject at construction time. Because jsonObject is
     * itself a constructor property, it takes part in equals and hashCode together with the
     * derived values.
     */
    data class Ship(
            val jsonObject: JSONObject,
            val costWay: String = JsonConvert.optString(jsonObject, "costWay", ""),
            val method: String = JsonConvert.optString(jsonObject, "method", ""),
            val maxDay: String = JsonConvert.optString(jsonObject, "maxDay", ""),
            val minDay: String = JsonConvert.optString(jsonObject, "minDay", "")
    )

    /**
     * Every value is kept as a string, defaulting to empty when its key is absent.
     */
    data class Rating(
            val jsonObject: JSONObject,
            val rate: String = JsonConvert.optString(jsonObject, "Rate", ""),
            val good: String = JsonConvert.optString(jsonObject, "good", ""),
            val bad: String = JsonConvert.optString(jsonObject, "bad", "")
    )

    data class Seller(
            val jsonObject: JSONObject,
            val id: String = JsonConvert.optString(jsonObject, "Id", ""),
            val name: String = JsonConvert.optString(jsonObject, "Name", ""),
            val itemListURL: String = JsonConvert.optString(jsonObject, "ItemListURL", ""),
            val sellerType: String = JsonConvert.optString(jsonObject, "SellerType", "")
    ) {
        /**
         * This stays null unless Rating exists and is an object, so a string or null Rating is
         * ignored rather than throwing.
         */
        val rating = if (jsonObject.has("Rating") && jsonObject["Rating"] is JSONObject) Rating(jsonObject.getJSONObject("Rating")) else null
    }

    /**
     * The init block appends to the options list it is given. Passing a non-empty list therefore
     * keeps its existing entries ahead of the parsed ones.
     */
    data class Inventories(
            val jsonObject: JSONObject,
            val quantity: Int = JsonConvert.optInt(jsonObject, "quantity", 0),
            val subCode: String = JsonConvert.optString(jsonObject, "subCode", ""),
            val options: ArrayList<Options> = ArrayList()
    ) {
        class Options(val name: String, val value: String)

        init {
            /**
             * Unlike OrderOption, a JSON null under "options" makes getJSONArray throw here.
             */
            if (jsonObject.has("options")) {
                val items = jsonObject.getJSONArray("options")
                val length = items.length()
                for (i in 0 until length) {
                    val name = JsonConvert.optString(items.getJSONObject(i), "Name", "")
                    val value = JsonConvert.optString(items.getJSONObject(i), "Value", "")
                    val option = Options(name, value)
                    options.add(option)
                }
            }
        }
    }

    data class OrderOption(
            val jsonObject: JSONObject,
            val type: String = JsonConvert.optString(jsonObject, "type", ""),
            val name: String = JsonConvert.optString(jsonObject, "name", ""),
            val options: ArrayList<Options> = ArrayList()
    ) {
        /**
         * The selection and enable flags are mutable so they can change after parsing; every
         * parsed option starts unselected and enabled.
         */
        data class Options(val value: String, var isSelected: Boolean = false, var isEnable: Boolean = true)

        init {
            /**
             * A JSON null "options" is skipped and leaves the list empty instead of throwing.
             */
            if (jsonObject.has("options") && !jsonObject.isNull("options")) {
                val items = jsonObject.getJSONArray("options")
                val length = items.length()
                for (i in 0 until length) {
                    val value = JsonConvert.optString(items.getJSONObject(i), "Value", "")
                    options.add(Options(value))
                }
                // When there is exactly one choice, it is preselected. For example, a single
                // option "M" gives isSelected = true, while two options both stay false.
                if(options.size == 1){
                    options.first().isSelected = true
                }
            }
        }
    }

}

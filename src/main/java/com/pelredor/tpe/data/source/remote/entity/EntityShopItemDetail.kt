/*
 * Turns a shop item detail JSON response into plain Kotlin properties in one pass, all inside the
 * constructor's init block. Top-level fields of the "data" object go straight onto this class. The
 * "item" object fills the inner Item together with its nested Seller, Ratings, ItemReturnable and
 * ItemStatus, and "shipfee" becomes a ShipFee list of title/price pairs. Any exception while
 * parsing is logged and swallowed, so fields set before the failure keep their parsed values and
 * the rest keep their declared defaults.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.ChargeForShippingType
import com.pelredor.tpe.enumeration.PurchaseType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Only response is in the primary constructor, so the generated equals, hashCode and copy consider
 * just that object, and copy parses it again from scratch.
 */
data class EntityShopItemDetail(val response: JSONObject) {

    companion object {
        /**
         * Used both as the starting value of minimumBargain and as the default handed to
         * JsonConvert.optDouble when reading "bargainMIN".
         */
        private const val DEFINE_MINIMUM_BARGAIN = 1.0
    }

    /**
     * Stays a default Item, with "0" and empty-string values, when "data" has no "item" object or
     * parsing stops before it.
     */
    var item = Item()
    var purchaseType: PurchaseType? = null
    var bidstatus = ""
    var bidstatustext = ""
    var collected = 0
    var platformId = ""
    var bidtype = ""
    var enableToBid = false
    var enableToPurchase = false
    var detections = arrayListOf<String>()
    var reservedNotMet = false
    var isBlackSellerBySystem = false

    val iconUrls = arrayListOf<String>()

    /**
     * The private setters mean only the init block writes these three properties.
     */
    var minimumBargain = DEFINE_MINIMUM_BARGAIN
        private set
    var minimumBargainDescription = ""
        private set
    /**
     * Starts as a ShipFee built from an empty object, so shipFeeDataList is empty rather than null
     * when "shipfee" is absent.
     */
    var shipFee = ShipFee(JSONObject())
        private set

    init {
        try {
            // getJSONObject throws if "data" is missing or not an object; the catch below then
            // leaves every property at its default.
            val json = response.getJSONObject("data")

            purchaseType = PurchaseType.getPurchaseType(JsonConvert.optString(json, "PurchaseType", ""))
            enableToBid = JsonConvert.optBoolean(json, "EnableToBid", false)
            enableToPurchase = JsonConvert.optBoolean(json, "EnableToPurchase", false)
            // The plain org.json opt calls give "" for a missing string, 0 for a missing int and
            // false for a missing boolean. The JsonConvert calls take their defaults explicitly.
            bidstatus = json.optString("bidstatus")
            bidstatustext = json.optString("bidstatustext")
            collected = json.optInt("collected")
            platformId = JsonConvert.optString(json, "platform_id", "")
            bidtype = json.optString("bidtype")
            reservedNotMet = json.optBoolean("ReservedNotMet")
            // Any positive number counts as flagged. A missing key reads as 0, which gives false.
            isBlackSellerBySystem = json.optInt("isBlackSellerBySystem") > 0

            if(json.has("detections")){
                val mJsonArrayDetections = json.getJSONArray("detections")
                for(i in 0 until mJsonArrayDetections.length()){
                    // Each element is stored via toString, so numbers or nested objects end up as
                    // their text form.
                    detections.add(mJsonArrayDetections[i].toString())
                }
            }

            val mItemJson = if(json.has("item")){
                json.getJSONObject("item")
            }
            else{
                null
            }

            if(mItemJson != null) {
                // The getString, getJSONObject and getJSONArray calls here throw on a missing key
                // or wrong type. Because all of init shares one try, such a failure also skips the
                // icon, bargain and shipfee parsing further down.
                item.bidorbuy = mItemJson.getString("Bidorbuy")
                item.bids = JsonConvert.optString(mItemJson, "Bids", "0")
                item.mintobid = mItemJson.getString("mintobid")
                item.currentPrice = mItemJson.getString("CurrentPrice")
                item.img = if(mItemJson.has("Image")) parseImgs(mItemJson.getJSONObject("Image")) else arrayListOf()
                item.img_desc = if(mItemJson.has("Image")) parseImgDesc(mItemJson.getJSONObject("Image")) else arrayListOf()
                item.title = mItemJson.getString("Title")
                // tips and toptips are read from the "data" object, not from "item", yet both are
                // still required once "item" exists.
                item.tips = parseTips(json.getJSONArray("tips"))
                item.toptips = parseToptips(json.getJSONArray("toptips"))
                item.itemStatus.itemstatus = mItemJson.getJSONObject("ItemStatus").getString("Condition")
                item.auctionID = mItemJson.getString("AuctionID")
                item.currentPriceLocal = mItemJson.getString("CurrentPriceLocal")
                item.bidorbuyLocal = mItemJson.getString("BidorbuyLocal")
                item.mobileDescriptionUrl = mItemJson.getString("MobileDescriptionUrl")
                item.location = mItemJson.getString("Location")
                item.endTimeLocal = mItemJson.getString("EndTimeLocal")
                item.quantity = mItemJson.getString("Quantity")
                item.seller = Seller(mItemJson.getJSONObject("Seller"))
                item.answeredQAndANum = mItemJson.getString("AnsweredQAndANum")
                item.startTime = mItemJson.getString("StartTime")
                // When "ItemReturnable" is absent, the default instance reports allowed as false.
                item.itemReturnable = if (mItemJson.has("ItemReturnable")) ItemReturnable(mItemJson.getJSONObject("ItemReturnable")) else ItemReturnable()
                item.initprice = mItemJson.getString("Initprice")
                item.categoryID = mItemJson.getString("CategoryID")
                item.auctionItemUrl = mItemJson.getString("AuctionItemUrl")
                // Only the exact value 1 marks a store. For example, 2 or a missing key gives
                // false.
                item.isStore = JsonConvert.optInt(mItemJson, "isstore", 0) == 1
                item.isEarlyClosing = mItemJson.getString("IsEarlyClosing")
                item.isAutomaticExtension = mItemJson.getString("IsAutomaticExtension")
                item.seller_ratintg = mItemJson.getString("seller_ratintg")
                // Unlike the string fields, this uses getBoolean, so a missing "IsOffer" throws
                // and aborts the rest of the parse.
                item.isOffer = mItemJson.getBoolean("IsOffer")
                item.exrate = mItemJson.getString("exrate")
                item.shareItemUrl = mItemJson.getString("ShareItemUrl")
                item.taxInPrice = JsonConvert.optString(mItemJson, "TaxinPrice", "")
                item.taxInBidorBuy = JsonConvert.optString(mItemJson, "TaxinBidorbuy", "")
                item.taxRate = JsonConvert.optInt(mItemJson, "TaxRate", 0)
                // These append to the existing val lists. Order and duplicates from the JSON array
                // are kept as they are.
                if(mItemJson.has("HighestBidderId")){
                    val mJsonHightBidderId = mItemJson.getJSONArray("HighestBidderId")
                    for(i in 0 until mJsonHightBidderId.length()){
                        item.highestBidderId.add(mJsonHightBidderId.getString(i))
                    }
                }
                if(mItemJson.has("HighestBidderRating")){
                    val mJsonHightBidderRating = mItemJson.getJSONArray("HighestBidderRating")
                    for(i in 0 until mJsonHightBidderRating.length()){
                        item.highestBidderRating.add(mJsonHightBidderRating.getString(i))
                    }
                }

                // An absent "ChargeForShipping" is passed on as an empty string. The result is
                // nullable, so callers must handle a null type.
                val chargeForShipping = JsonConvert.optString(mItemJson, "ChargeForShipping", "")
                item.chargeForShippingType = ChargeForShippingType.getChargeForShippingType(chargeForShipping)
                item.locationImage = JsonConvert.optString(mItemJson, "locationImage", "")

            }

            // URLs are collected in the order keys() yields them; the key names themselves are
            // dropped.
            if(json.has("icon")){
                val mJsonIconUrls = json.getJSONObject("icon")
                val mKeysIcon = mJsonIconUrls.keys()

                while (mKeysIcon.hasNext()) {
                    val key = mKeysIcon.next()
                    iconUrls.add(mJsonIconUrls.getString(key))
                }
            }

            // These lines only run if the item block finished without throwing. Otherwise
            // minimumBargain stays 1.0 and its description stays empty.
            minimumBargain = JsonConvert.optDouble(json, "bargainMIN", DEFINE_MINIMUM_BARGAIN)
            minimumBargainDescription = JsonConvert.optString(json, "bargainMINtxt", "")
            if(json.has("shipfee")) {
                val mShipFee = json.getJSONObject("shipfee")
                shipFee = ShipFee(mShipFee)
            }

        }
        catch (ex: Exception){
            Timber.e(ex)
        }
    }

    /**
     * optBoolean makes allowed false when "Allowed" is missing or not a boolean value.
     */
    data class ItemReturnable(var itemReturnable: JSONObject = JSONObject()){

        val allowed: Boolean

        init{
            allowed = itemReturnable.optBoolean("Allowed")
        }

    }

    data class ShipFeeData(val title: String, val price: String)

    /**
     * Each key of the object becomes a title, and its value becomes the price string. A list
     * passed in as the second argument is appended to, not replaced. If one getString fails, the
     * entries added before it remain.
     */
    data class ShipFee(val jsonObject: JSONObject, val shipFeeDataList: ArrayList<ShipFeeData> = arrayListOf<ShipFeeData>()){
        init{
            try {
                val mIterator = jsonObject.keys()
                while (mIterator.hasNext()){
                    val key = mIterator.next()
                    val price = jsonObject.getString(key)

                    shipFeeDataList.add(ShipFeeData(key, price))
                }
            }
            catch (ex: Exception){
                Timber.e(ex)
            }

        }

    }

    /**
     * This is an inner class, so each Item holds a reference to its enclosing
     * EntityShopItemDetail. Its fields are only assigned from that class's init.
     */
    inner class Item {

        var bidorbuy = "0"
        var bids = "0"
        var mintobid = "0"
        var currentPrice = "0"
        var img = arrayListOf<String>()
        var img_desc = arrayListOf<String>()
        var tips = arrayListOf<String>()
        var toptips = arrayListOf<String>()
        var auctionID = ""
        var title = ""
        var currentPriceLocal = "0"
        var bidorbuyLocal = "0"
        var itemStatus = ItemStatus()
        var mobileDescriptionUrl = ""
        var location = ""
        var endTimeLocal = ""
        var quantity = "0"
        var seller = Seller()
        var answeredQAndANum = "0"
        var startTime = ""
        var itemReturnable = ItemReturnable()
        var initprice = ""
        var categoryID = ""
        var auctionItemUrl = ""
        var isStore = false
        var isEarlyClosing = ""
        var isAutomaticExtension = ""
        var seller_ratintg = ""
        var isOffer = false
        /**
         * Defaults to "1" rather than "0" or empty, unlike the other string fields.
         */
        var exrate = "1"
        var shareItemUrl = ""
        var taxInPrice = ""
        var taxInBidorBuy = ""
        var taxRate = 0
        val highestBidderId = arrayListOf<String>()
        val highestBidderRating = arrayListOf<String>()
        var chargeForShippingType: ChargeForShippingType? = null
        var locationImage: String = ""
    }

    inner class ItemStatus{

        var itemstatus = ""

    }

    /**
     * Every string field falls back to "" when its key is missing. A "Rating" that is present but
     * not an object throws here, and the outer catch handles it.
     */
    data class Seller(var seller: JSONObject = JSONObject()){
        var id: String
        var rating: Ratings
        var itemListURL: String
        var ratingURL: String

        init{
            id = if(seller.has("Id")){
                seller.getString("Id")
            }
            else{
                ""
            }

            rating = if(seller.has("Rating")){
                val jsonObject = seller.getJSONObject("Rating")
                Ratings(jsonObject)
            }
            else{
                Ratings()
            }

            itemListURL = if(seller.has("ItemListURL")){
                seller.getString("ItemListURL")
            }
            else{
                ""
            }

            ratingURL = if(seller.has("RatingURL")){
                seller.getString("RatingURL")
            }
            else{
                ""
            }
        }

        /**
         * Each of the six fields is set to "" when its key is absent, so a default Ratings has all
         * of them empty.
         */
        data class Ratings(var rating: JSONObject = JSONObject()){
            var point: String
            var totalGoodRating: String
            var totalNormalRating: String
            var totalBadRating: String
            var isSuspended: String
            var isDeleted: String

            init{
                point = if(rating.has("Point")){
                    rating.getString("Point")
                }
                else{
                    ""
                }
                totalGoodRating = if(rating.has("TotalGoodRating")){
                    rating.getString("TotalGoodRating")
                }
                else{
                    ""
                }
                totalNormalRating = if(rating.has("TotalNormalRating")){
                    rating.getString("TotalNormalRating")
                }
                else{
                    ""
                }
                totalBadRating = if(rating.has("TotalBadRating")){
                    rating.getString("TotalBadRating")
                }
                else{
                    ""
                }
                isSuspended = if(rating.has("IsSuspended")){
                    rating.getString("IsSuspended")
                }
                else{
                    ""
                }
                isDeleted = if(rating.has("IsDeleted")){
                    rating.getString("IsDeleted")
                }
                else{
                    ""
                }
            }
        }
    }

    /**
     * Looks up keys Image1 through ImageN, where N is the number of keys in the object. For
     * example, keys Image1, Image2 and Image4 give N = 3: Image3 is logged as missing, Image4 is
     * never read, and two URLs come back. Keys with other names also add to N.
     */
    private fun parseImgs(response: JSONObject): ArrayList<String> {
        val urls = arrayListOf<String>()
        var index = response.length()

        for (i in 0 until index) {

            val key = "Image" + (i + 1)

            if (response.has(key)) {
                val json = response.getJSONObject("Image" + (i + 1))
                urls.add(json.getString("src"))
            } else {
                Timber.w("Not find key: $key")
            }
        }

        return urls
    }

    /**
     * Mirrors parseImgs but reads "alt", so its list lines up with img by index. An image entry
     * lacking "alt" makes getString throw, which aborts the item parse.
     */
    private fun parseImgDesc(response: JSONObject): ArrayList<String> {
        val urls = arrayListOf<String>()
        var index = response.length()

        for (i in 0 until index) {

            val key = "Image" + (i + 1)

            if (response.has(key)) {
                val json = response.getJSONObject("Image" + (i + 1))
                urls.add(json.getString("alt"))
            } else {
                Timber.w("Not find key: $key")
            }
        }

        return urls
    }

    /**
     * Copies the array element by element with getString, keeping order. An empty array gives an
     * empty list.
     */
    private fun parseTips(tips: JSONArray): ArrayList<String> {

        val tipsArrayList = arrayListOf<String>()

        for (i in 0 until tips.length()) {
            tipsArrayList.add(tips.getString(i))
        }

        return tipsArrayList
    }
    /**
     * Identical in logic to parseTips, applied to the "toptips" array.
     */
    private fun parseToptips(toptips: JSONArray): ArrayList<String> {

        val topTipsArrayList = arrayListOf<String>()

        for (i in 0 until toptips.length()) {
            topTipsArrayList.add(toptips.getString(i))
        }

        return topTipsArrayList
    }


}

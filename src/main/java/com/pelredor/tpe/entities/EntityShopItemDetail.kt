/*
 * Parses one auction item detail response into a model, doing all parsing in the constructor. The
 * constructor reads the "data" object, fills the top-level bid fields and falls back to defaults
 * when their keys are missing. If "item" is present, it fills the inner Item, with help from the
 * parse helpers and the nested ItemStatus, Seller, ItemReturnable and HighestBidders classes, each
 * of which reads its own JSONObject as it is built. Keys read with a plain getString, getInt,
 * getJSONObject or getJSONArray are required, and org.json throws JSONException when one is
 * absent, which aborts construction.
 */
package com.pelredor.tpe.entities

import org.json.JSONArray
import org.json.JSONObject

/**
 * The response must contain a "data" object, or construction throws before any field is set.
 */
class EntityShopItemDetail(resopnse: JSONObject) {
    var item = Item()
    var bidstatus = ""
    var bidstatustext = ""
    var platform_id = ""
    var bidtype = ""
    var detections = ArrayList<String>()
    var collected = 0
    var ReservedNotMet = false

    init {
        val jsonData = resopnse.getJSONObject("data")
        // Both has and isNull are checked, so a JSON null is stored as an empty string and never
        // passed to getString.
        bidstatustext = if (jsonData.has("bidstatustext") && !jsonData.isNull("bidstatustext")) {
            jsonData.getString("bidstatustext")
        } else {
            ""
        }
        bidstatus = if (jsonData.has("bidstatus") && !jsonData.isNull("bidstatus")) {
            jsonData.getString("bidstatus")
        } else {
            ""
        }
        // Only the key's presence is checked here, so a null or non-numeric "collected" value
        // makes getInt throw.
        collected = if (jsonData.has("collected"))
            jsonData.getInt("collected")
        else
            0
        // Without a "platform" object, platform_id stays at its empty default. With one, its "id"
        // key is required.
        if (jsonData.has("platform"))
            platform_id = jsonData.getJSONObject("platform").getString("id")
        bidtype = if (jsonData.has("bidtype")) {
            jsonData.getString("bidtype")
        } else {
            ""
        }
        ReservedNotMet = if (jsonData.has("ReservedNotMet")) {
            jsonData.getBoolean("ReservedNotMet")
        } else {
            false
        }
        // Each element is turned into text with toString, so numbers or nested objects in the
        // array are stored as their JSON text.
        if (jsonData.has("detections")) {
            val detectionsJ = jsonData.getJSONArray("detections")
            (0 until detectionsJ.length()).forEach { i ->
                detections.add(detectionsJ.get(i).toString())
            }
        }
        val jsonItem: JSONObject? = if (jsonData.has("item")) {
            jsonData.getJSONObject("item")
        } else {
            null
        }
        // When "item" is absent, item keeps the Item defaults, such as "0" prices and empty lists.
        if (jsonItem != null) {
            item.let {
                it.Bidorbuy = jsonItem.getString("Bidorbuy")
                it.Bids = jsonItem.getString("Bids")
                it.mintobid = jsonItem.getString("mintobid")
                it.CurrentPrice = jsonItem.getString("CurrentPrice")


                // Img and Img_desc are read from the same Image object in the same order, so
                // Img[i] and Img_desc[i] describe the same picture.
                it.Img = if (jsonItem.has("Image")) {
                    parseImgs(jsonItem.getJSONObject("Image"))
                } else {
                    ArrayList()
                }
                it.Img_desc = if (jsonItem.has("Image")) {
                    parseImgDesc(jsonItem.getJSONObject("Image"))
                } else {
                    ArrayList()
                }
                it.Title = jsonItem.getString("Title")

                // tips and toptips come from the data object, not from the item, yet both arrays
                // are required whenever an item is present.
                it.tips = parseTips(jsonData.getJSONArray("tips"))
                it.toptips = parseToptips(jsonData.getJSONArray("toptips"))
                // The Condition code is turned into a display label when ItemStatus is built.
                it.ItemStatus = ItemStatus(
                    jsonItem.getJSONObject("ItemStatus").getString("Condition"),
                    jsonItem.getJSONObject("ItemStatus").getString("Comment")
                )
                it.AuctionID = jsonItem.getString("AuctionID")

                it.CurrentPriceLocal = jsonItem.getString("CurrentPriceLocal")
                it.BidorbuyLocal = jsonItem.getString("BidorbuyLocal")
                it.MobileDescriptionUrl = jsonItem.getString("MobileDescriptionUrl")
                it.Location = jsonItem.getString("Location")
                it.EndTimeLocal = jsonItem.getString("EndTimeLocal")
                it.Quantity = jsonItem.getString("Quantity")
                it.Seller = Seller(jsonItem.getJSONObject("Seller"))
                it.AnsweredQAndANum = jsonItem.getString("AnsweredQAndANum")
                it.StartTime = jsonItem.getString("StartTime")
                // Missing return info yields an ItemReturnable built from an empty object, so
                // Allowed is false.
                it.ItemReturnable = if (jsonItem.has("ItemReturnable")) {
                    ItemReturnable(jsonItem.getJSONObject("ItemReturnable"))
                } else {
                    ItemReturnable()
                }
                it.HighestBidders = HighestBidders(jsonItem.getJSONObject("HighestBidders"))
                it.Initprice = jsonItem.getString("Initprice")
                it.CategoryID = jsonItem.getString("CategoryID")
                it.AuctionItemUrl = jsonItem.getString("AuctionItemUrl")
                it.isstore = jsonItem.getString("isstore")
                it.IsEarlyClosing = jsonItem.getString("IsEarlyClosing")
                it.IsAutomaticExtension = jsonItem.getString("IsAutomaticExtension")
                it.seller_ratintg = jsonItem.getString("seller_ratintg")
                it.IsOffer = jsonItem.getBoolean("IsOffer")
                it.exrate = jsonItem.getString("exrate")
            }
        }
    }

    /**
     * The object's key count decides which keys are read: an Image object with 3 keys is read as
     * Image1, Image2 and Image3. A count that does not match those names makes getJSONObject
     * throw.
     */
    fun parseImgs(img: JSONObject): ArrayList<String> {
        val results = ArrayList<String>()
        (0 until img.length()).forEach { i ->
            results.add(img.getJSONObject("Image${i + 1}").getString("src"))
        }
        return results
    }

    /**
     * Uses the same Image1..ImageN walk as parseImgs, but collects each "alt" instead of "src".
     */
    fun parseImgDesc(img: JSONObject): ArrayList<String> {
        val results = ArrayList<String>()
        (0 until img.length()).forEach { i ->
            results.add(img.getJSONObject("Image${i + 1}").getString("alt"))
        }
        return results
    }

    /**
     * Copies the array's strings in their original order. An empty array gives an empty list.
     */
    fun parseTips(tips: JSONArray): ArrayList<String> {
        val results = ArrayList<String>()
        (0 until tips.length()).forEach { i ->
            results.add(tips.getString(i))
        }
        return results
    }

    fun parseToptips(toptips: JSONArray): ArrayList<String> {
        val results = ArrayList<String>()
        (0 until toptips.length()).forEach { i ->
            results.add(toptips.getString(i))
        }
        return results
    }

    /**
     * Being an inner class, each Item holds a reference to its EntityShopItemDetail. Counts and
     * prices default to "0" and exrate to "1" for when no item is parsed.
     */
    inner class Item {
        var IsOffer = false
        var Bidorbuy = "0"
        var Bids = "0"
        var mintobid = "0"
        var CurrentPrice = "0"

        var Img = ArrayList<String>()
        var Img_desc = ArrayList<String>()
        var tips = ArrayList<String>()
        var toptips = ArrayList<String>()
        var AuctionID = ""
        var Title = ""
        var CurrentPriceLocal = "0"
        var BidorbuyLocal = "0"

        var ItemStatus = ItemStatus()
        var MobileDescriptionUrl = ""
        var Location = ""
        var EndTimeLocal = ""
        var Quantity = "0"

        var Seller = Seller()
        var AnsweredQAndANum = "0"
        var StartTime = ""
        var ItemReturnable = ItemReturnable()

        var HighestBidders = HighestBidders()
        var Initprice = ""
        var CategoryID = ""
        var AuctionItemUrl = ""
        var isstore = ""

        var IsEarlyClosing = ""
        var IsAutomaticExtension = ""
        var seller_ratintg = ""
        var exrate = "1"
    }

    data class ItemStatus(
        var Condition: String = "",
        var Comment: String = ""
    ) {
        /**
         * The label is computed once, during construction. Assigning Condition later does not
         * update itemstatus, and this body property is left out of the data class's equals and
         * hashCode.
         */
        var itemstatus = parseCondition(Condition)

        /**
         * Maps the codes "new", "used" and "seller_not_fill" to display labels. Any other value,
         * including the empty default, gets the fallback label.
         */
        fun parseCondition(str: String): String {
            return when (str) {
                "new" -> {
                    "新品"
                }
                "used" -> {
                    "中古品"
                }
                "seller_not_fill" -> {
                    "賣家未填寫"
                }
                else -> {
                    "其他"
                }
            }
        }
    }

    /**
     * Equality and copy for this data class cover only the wrapped JSONObject. Every derived field
     * is guarded by has, so a missing key gives "" or an empty Ratings.
     */
    data class Seller(
        var seller: JSONObject = JSONObject()
    ) {
        var Id = if (seller.has("Id")) seller.getString("Id") else ""
        var Rating = if (seller.has("Rating")) {
            Ratings(seller.getJSONObject("Rating"))
        } else {
            Ratings()
        }
        var ItemListURL = if (seller.has("ItemListURL")) seller.getString("ItemListURL") else ""
        var RatingURL = if (seller.has("RatingURL")) seller.getString("RatingURL") else ""

        /**
         * Uses the same has-guarded pattern as Seller, so a default Ratings() has every field set
         * to "".
         */
        data class Ratings(
            var rating: JSONObject = JSONObject()
        ) {
            var Point = if (rating.has("Point")) {
                rating.getString("Point")
            } else {
                ""
            }
            var TotalGoodRating = if (rating.has("TotalGoodRating")) {
                rating.getString("TotalGoodRating")
            } else {
                ""
            }
            var TotalNormalRating = if (rating.has("TotalNormalRating")) {
                rating.getString("TotalNormalRating")
            } else {
                ""
            }
            var TotalBadRating = if (rating.has("TotalBadRating")) {
                rating.getString("TotalBadRating")
            } else {
                ""
            }
            var IsSuspended = if (rating.has("IsSuspended")) {
                rating.getString("IsSuspended")
            } else {
                ""
            }
            var IsDeleted = if (rating.has("IsDeleted")) {
                rating.getString("IsDeleted")
            } else {
                ""
            }
        }
    }

    data class ItemReturnable(
        var itemReturnable: JSONObject = JSONObject()
    ) {
        /**
         * getBoolean accepts a JSON boolean or the strings "true" and "false". An absent key gives
         * false.
         */
        var Allowed = if (itemReturnable.has("Allowed")) {
            itemReturnable.getBoolean("Allowed")
        } else {
            false
        }
    }


    /**
     * Id and Point are parallel lists, so index i in each refers to the same bidder.
     */
    data class HighestBidders(
        var highestBidders: JSONObject = JSONObject()
    ) {
        var Id = ArrayList<String>()
        var Point = ArrayList<String>()

        init {
            if (highestBidders.has("Bidder")) {
                // "Bidder" may be an array of bidders or a single object, and both forms end up in
                // the same lists. For example, {"Id":"a","Rating":{"Point":"5"}} gives Id=["a"]
                // and Point=["5"]. A value of any other type leaves both lists empty.
                val bidder = highestBidders.get("Bidder")
                if (bidder is JSONArray) {
                    (0 until bidder.length()).forEach { i ->
                        Id.add(bidder.getJSONObject(i).getString("Id"))
                        // Each bidder must have an "Id" and a "Rating" with a "Point", or
                        // getString or getJSONObject throws, aborting the whole parse.
                        Point.add(bidder.getJSONObject(i).getJSONObject("Rating").getString("Point"))
                    }
                } else if (bidder is JSONObject) {
                    Id.add(bidder.getString("Id"))
                    Point.add(bidder.getJSONObject("Rating").getString("Point"))
                }
            }
        }
    }
}

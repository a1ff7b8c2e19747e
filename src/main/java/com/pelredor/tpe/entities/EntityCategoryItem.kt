/*
 * Turns a category listing response into paged item data: the init block reads the counts, builds
 * one ListItem per entry of data.list, sets collection_info from data.collection_info.type and
 * keeps the breadcrumb entries whose id is not "0". ListItem, Breadcrumb and IconOption are inner
 * classes, each built from the JSON object handed to it as the entry is added. When the response
 * has no "data" object, every field keeps its default: empty lists, zero counts and false.
 */
package com.pelredor.tpe.entities

import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

class EntityCategoryItem(resopnse: JSONObject) {

    /**
     * Filled in response order, one entry per element of data.list.
     */
    var list = ArrayList<ListItem>()

    var breadcrumbList = ArrayList<Breadcrumb>()

    var total: Int = 0
    private var return_number: Int = 0
    var maxPage: Int = 0

    /**
     * True only when data.collection_info.type is above 0, so type 1 gives true and type 0 gives
     * false.
     */
    var collection_info = false

    // Every field falls back to the matching value in jsonObject when not given
    inner class ListItem(
        jsonObject: JSONObject,
        var AuctionID: String = ToolsUtil.getJsonValue(jsonObject, "item_id")!!,
        var CurrentPrice: String = ToolsUtil.getJsonValue(jsonObject, "current_price")!!.replace(".00", ""),
        var BImage: String = ToolsUtil.getJsonValue(jsonObject, "big_images")!!,
        var buy_now_price: String = ToolsUtil.getJsonValue(jsonObject, "buy_now_price")!!,
        var Title: String = ToolsUtil.getJsonValue(jsonObject, "title")!!,
        var EndTime: String = ToolsUtil.getJsonValue(jsonObject, "end_time")!!,
        var EndTimeLocal: String = ToolsUtil.getJsonValue(jsonObject, "end_time")!!,
        var in_wishlist: Boolean = jsonObject.getInt("in_wishlist") > 0,
        var CurrentPriceLocal: String = ToolsUtil.getJsonValue(jsonObject, "current_priceLocal")!!,
        var Bids: String = ToolsUtil.getJsonValue(jsonObject, "bid_count")!!,
        var platform_id: String = ToolsUtil.getJsonValue(jsonObject, "platform_id")!!,
        var icon_option: IconOption = IconOption(jsonObject.getJSONObject("icon_option"))
    )

    /**
     * The !! on each default throws if ToolsUtil.getJsonValue returns null.
     */
    inner class Breadcrumb(
        jsonObject: JSONObject,
        var id: String = ToolsUtil.getJsonValue(jsonObject, "id")!!,
        var name: String = ToolsUtil.getJsonValue(jsonObject, "name")!!
    )

    /**
     * getBoolean throws JSONException on a missing key, which fails the ListItem being built.
     */
    inner class IconOption(jsonObject: JSONObject) {
        var is_returns = false
        var is_shipping_free = false
        var is_Offer = false
        var is_Store = false
        var is_New = false
        var is_fresh = false

        init {
            this.is_returns = jsonObject.getBoolean("is_returns")
            this.is_shipping_free = jsonObject.getBoolean("is_shipping_free")
            this.is_Offer = jsonObject.getBoolean("is_Offer")
            this.is_Store = jsonObject.getBoolean("is_Store")
            this.is_New = jsonObject.getBoolean("is_New")
            this.is_fresh = jsonObject.getBoolean("is_fresh")
        }
    }

    init {

        // opt does not throw, so a missing or non-object data leaves the defaults instead of
        // failing.
        if (resopnse.opt("data") is JSONObject) {
            val data = resopnse.getJSONObject("data")
            // getInt already gives the number, and parsing its string form returns it unchanged,
            // so 42 becomes "42" and then 42 again.
            this.total = Integer.parseInt(data.getInt("total_count").toString())
            this.return_number = Integer.parseInt(data.getInt("row_count").toString())
            this.maxPage = Integer.parseInt(data.getInt("maxPage").toString())

            val arrayJson = data.getJSONArray("list")
            // For an empty list, 0..-1 is an empty range and nothing is added.
            for (i in 0..arrayJson.length() - 1) {
                val json = arrayJson.getJSONObject(i)
                this.list.add(ListItem(json))
            }

            // getJSONObject throws when collection_info is absent, and nothing here catches it, so
            // the constructor fails.
            val objCollection = data.getJSONObject("collection_info")
            collection_info = objCollection.getInt("type") > 0


            if (resopnse.getJSONObject("data").has("breadcrumb")) {
                val arrayBreadCrumb = resopnse.getJSONObject("data").getJSONArray("breadcrumb")
                // Ids "0", "12" and "35" yield Breadcrumb items for "12" and "35" only.
                for (i in (0..arrayBreadCrumb.length() - 1).filter { arrayBreadCrumb.getJSONObject(it).getString("id") != "0" }) {
                    breadcrumbList.add(Breadcrumb(arrayBreadCrumb.getJSONObject(i)))
                }
            }

        }
    }
}

/*
 * Turns a favorites-list JSON response into a list of item objects plus paging totals, all inside
 * the constructor. The array under "data"."list" is filtered by platform id, and each kept entry
 * becomes an inner ListItem. The top-level "paging" object supplies the row and page counts. Any
 * JSONException stops parsing and is only logged, so the entity can end up partly filled. Callers
 * read the results through getItemList and the two counters once construction has finished.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityFavoriteItem(response: JSONObject) {
    private val itemList: ArrayList<ListItem> = ArrayList()
    /**
     * Both counters stay 0 when "paging" is absent, when a key inside it is missing, or when an
     * exception is thrown before the paging block runs.
     */
    var totalCount: Int = 0
    var maxPage: Int = 0

    init {
        try {
            val data = response.getJSONObject("data")
            // A null or missing "list" leaves itemList empty, but paging is still read. An empty
            // array gives IntRange(0, -1), which yields no indices.
            if (!data.isNull("list")) {
                val items = data.getJSONArray("list")
                // only Yahoo! Auctions JP entries are kept
                val removedIndex =
                    IntRange(0, items.length() - 1)
                        .filter {
                            // getString throws if an entry has no "aucorder_platform_id". The
                            // filter checks every index before any item is built, so that failure
                            // leaves itemList empty and skips paging.
                            items.getJSONObject(it)
                                .getString("aucorder_platform_id") == PlatformType.YAHOO_AUCTION_JP.id
                        }
                // These are the kept indices, in response order. If a ListItem constructor throws
                // here, for example on a missing "imgs", the items already added remain and paging
                // is not read.
                removedIndex.forEach {
                    val item = items.getJSONObject(it)
                    itemList.add(ListItem(item))
                }
            }
            // Paging is read from the root response, beside "data" rather than inside it.
            if (!response.isNull("paging")) {
                val paging = response.getJSONObject("paging")
                totalCount = JsonConvert.optInt(paging, "total_row", 0)
                maxPage = JsonConvert.optInt(paging, "total_page", 0)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }

    }

    /**
     * Returns the backing list itself, so any change a caller makes, such as toggling isSelected
     * on an item, is seen by every holder of this entity.
     */
    fun getItemList(): ArrayList<ListItem> {
        return itemList
    }

    /**
     * Every field is read once, at construction, from the given JSON object; absent keys become
     * empty strings. The "imgs" object is required: a missing "imgs"
     * throws JSONException, and a store flag that is absent or not an integer string
     * reads as false.
     */
    inner class ListItem(
        jsonObject: JSONObject,
        val aucorder_platform_id: String =
            JsonConvert.optString(jsonObject, "aucorder_platform_id", ""),
        val aucorder_mid: String = JsonConvert.optString(jsonObject, "aucorder_mid", ""),
        val aucorder_itemid: String = JsonConvert.optString(jsonObject, "aucorder_itemid", ""),
        val aucorder_bidtype: String = JsonConvert.optString(jsonObject, "aucorder_bidtype", ""),
        val aucorder_maxbid: String = JsonConvert.optString(jsonObject, "aucorder_maxbid", ""),
        val aucorder_availablequantity: String =
            JsonConvert.optString(jsonObject, "aucorder_availablequantity", ""),
        val aucorder_quantity: String = JsonConvert.optString(jsonObject, "aucorder_quantity", ""),
        val aucorder_itemendtime: String =
            JsonConvert.optString(jsonObject, "aucorder_itemendtime", ""),
        val aucorder_categorypath: String =
            JsonConvert.optString(jsonObject, "aucorder_categorypath", ""),
        val aucorder_categoryidpath: String =
            JsonConvert.optString(jsonObject, "aucorder_categoryidpath", ""),
        val aucorder_title: String = JsonConvert.optString(jsonObject, "aucorder_title", ""),
        val aucorder_img: String = JsonConvert.optString(jsonObject, "aucorder_img", ""),
        val aucorder_simg: String = JsonConvert.optString(jsonObject, "aucorder_simg", ""),
        val aucorder_bidorbuy: String = JsonConvert.optString(jsonObject, "aucorder_bidorbuy", ""),
        val aucorder_bids: String = JsonConvert.optString(jsonObject, "aucorder_bids", ""),
        val aucorder_sellerid: String = JsonConvert.optString(jsonObject, "aucorder_sellerid", ""),
        val aucorder_endtime: String = JsonConvert.optString(jsonObject, "aucorder_endtime", ""),
        val aucorder_starttime: String = JsonConvert.optString(jsonObject, "aucorder_starttime", ""),
        val aucorder_highbidderid: String =
            JsonConvert.optString(jsonObject, "aucorder_highbidderid", ""),
        val aucorder_searchp: String = JsonConvert.optString(jsonObject, "aucorder_searchp", ""),
        val aucorder_isopened: String = JsonConvert.optString(jsonObject, "aucorder_isopened", ""),
        val aucorder_isstore: Boolean =
            JsonConvert.optString(jsonObject, "aucorder_isstore", "").toIntOrNull() == 1,
        val aucorder_autoext: String = JsonConvert.optString(jsonObject, "aucorder_autoext", ""),
        val aucorder_currentprice: String =
            JsonConvert.optString(jsonObject, "aucorder_currentprice", ""),
        val aucorder_platform: String = JsonConvert.optString(jsonObject, "aucorder_platform", ""),
        val aucorder_currency: String = JsonConvert.optString(jsonObject, "aucorder_currency", ""),
        val aucorder_bidorbuyLocal: String =
            JsonConvert.optString(jsonObject, "aucorder_bidorbuyLocal", ""),
        val aucorder_currentpriceLocal: String =
            JsonConvert.optString(jsonObject, "aucorder_currentpriceLocal", ""),
        val image1: String = JsonConvert.optString(jsonObject.getJSONObject("imgs"), "Image1", ""),
        val endTime: String = JsonConvert.optString(jsonObject, "EndTime", ""),
        var isSelected: Boolean = false
    ) {

        // Compares the raw strings, so "1000" and "1000" give true while "1000" and "1000.00" give
        // false. Two empty strings also give true.
        val isOnlyPurchase: Boolean
            get() = aucorder_currentprice == aucorder_bidorbuy
    }
}

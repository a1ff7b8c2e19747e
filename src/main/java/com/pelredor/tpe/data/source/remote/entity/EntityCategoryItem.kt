/*
 * Parses a category listing response into page totals, a list of item rows, a collection flag and
 * a filtered breadcrumb trail. Everything is read once in the constructor from the "data" object.
 * If "data" is absent or is not an object, every field keeps its empty, zero or false starting
 * value. ListItem, IconOption and Breadcrumb are inner classes, so each instance holds a reference
 * to the enclosing object.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

class EntityCategoryItem(response: JSONObject) {
  val list: ArrayList<ListItem> = ArrayList()
  var totalCount = 0
  var maxPage = 0
  val breadcrumbList = ArrayList<Breadcrumb>()
  var hasCollectionInfo = false

  init {
    if (response.opt("data") is JSONObject) {
      val data = response.getJSONObject("data")
      val totalCountStr = JsonConvert.optInt(data, "total_count", 0)
      val maxPageStr = JsonConvert.optInt(data, "maxPage", 0)

      totalCount = totalCountStr
      maxPage = maxPageStr

      // "list" and "collection_info" are read with the throwing getters, so a "data" object
      // missing either one makes the constructor throw a JSONException, which is not caught here.
      val jsonListItems = data.getJSONArray("list")
      for (i in 0..jsonListItems.length() - 1) {
        val jsonListItem = jsonListItems.getJSONObject(i)
        val listItem = ListItem(jsonListItem)
        list.add(listItem)
      }

      val collectionInfo = data.getJSONObject("collection_info")
      val type = collectionInfo.getInt("type")
      // Any positive type counts as having collection info; a type of 0 or below gives false.
      hasCollectionInfo = type > 0

      if (data.has("breadcrumb")) {
        val jsonBreadcrumbs = data.getJSONArray("breadcrumb")
        // Breadcrumb entries whose id is "0" or "1" are dropped and the rest keep their order, so
        // ids "0", "1", "25" yield a single breadcrumb for "25".
        val filtered = (0 until jsonBreadcrumbs.length())
            .filter { jsonBreadcrumbs.getJSONObject(it).getString("id") != "0" }
            .filter { jsonBreadcrumbs.getJSONObject(it).getString("id") != "1" }

        filtered.forEach {
          val jsonBreadcrumb = jsonBreadcrumbs.getJSONObject(it)
          val breadcrumb = Breadcrumb(jsonBreadcrumb)
          breadcrumbList.add(breadcrumb)
        }

      }
    }
  }

  inner class IconOption(obj: JSONObject) {
    val is_returns = JsonConvert.optBoolean(obj, "is_returns", false)
    val is_shipping_free = JsonConvert.optBoolean(obj, "is_shipping_free", false)
    val is_Offer = JsonConvert.optBoolean(obj, "is_Offer", false)
    val is_Store = JsonConvert.optBoolean(obj, "is_Store", false)
    val is_New = JsonConvert.optBoolean(obj, "is_New", false)
    val is_fresh = JsonConvert.optBoolean(obj, "is_fresh", false)
  }

  /**
   * Every field comes from obj through default parameters, so callers pass only the JSON.
   * "icon_option" is read with the throwing getter and must be present. inWishList is true only
   * when "in_wishlist" is exactly 1, so 0 or a missing key gives false.
   */
  inner class ListItem(
      obj: JSONObject,
      val id: String = JsonConvert.optString(obj, "item_id", ""),
      val currentPrice: String = JsonConvert.optString(obj, "current_price", ""),
      // falls back to "images" when "big_images" is empty
      val bigImageURL: String = JsonConvert.optString(obj, "big_images", "")
          .let {
            if (it.isEmpty()) JsonConvert.optString(obj, "images", "")
            else it
          },
      val buyNowPrice: String = JsonConvert.optString(obj, "buy_now_price", ""),
      val name: String = JsonConvert.optString(obj, "title", ""),
      val endTime: String = JsonConvert.optString(obj, "end_time", ""),
      var inWishList: Boolean = JsonConvert.optInt(obj, "in_wishlist", -1) == 1,

      val bidCount: String = JsonConvert.optString(obj, "bid_count", ""),
      val platformId: String = JsonConvert.optString(obj, "platform_id", ""),
      val iconOption: IconOption = IconOption(obj.getJSONObject("icon_option")),
      val currentPriceLocal: String = JsonConvert.optString(obj, "current_priceLocal", ""),
      val buyNowPriceLocal: String = JsonConvert.optString(obj,"buy_now_price_Local", ""),
      val hasPromotion: Boolean = JsonConvert.optBoolean(obj, "has_promotion", false)
  ) {

    // Compares the two prices as strings, so "120" and "120" give true, but equal amounts written
    // in different formats give false.
    fun isOnlyPurchase(): Boolean {
      return currentPrice == buyNowPrice
    }
  }

  inner class Breadcrumb(
      obj: JSONObject,
      val id: String = JsonConvert.optString(obj, "id", ""),
      val name: String = JsonConvert.optString(obj, "name", "")
  )
}

/*
 * Builds an auction shipment order item from one server JSON object: every string property
 * defaults to the value under its key, read through JsonConvert.optString with "" as the fallback.
 * Passing only the response fills all seven fields, while explicit arguments override individual
 * defaults. The raw response stays stored in the item.
 */
package com.pelredor.tpe.data.source.local.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

// Fields default to the matching values of the server response
data class AucShipOrderItem(
        val response: JSONObject,
        val aucshiporder_aucorderid: String = JsonConvert.optString(response, AUC_ORDER_ID, ""),
        val aucorder_itemid: String = JsonConvert.optString(response, AUC_ORDER_ITEM_ID, ""),
        val aucorder_title: String = JsonConvert.optString(response, AUC_ORDER_TITLE, ""),
        val aucshiporder_platform_id: String = JsonConvert.optString(response, AUC_ORDER_PLATFORM_ID, ""),
        val aucshiporder_wonprice: String = JsonConvert.optString(response, AUC_ORDER_WON_PRICE, ""),
        val imageUrl: String = JsonConvert.optString(response, IMAGE_URL, ""),
        val aucshiporder_packingid: String = JsonConvert.optString(response, AUC_ORDER_PACKING_ID, "")
) {
    /**
     * Each key string equals the name of the property it fills, so changing a key changes which
     * JSON field is read.
     */
    companion object {
        const val AUC_ORDER_ID = "aucshiporder_aucorderid"
        const val AUC_ORDER_ITEM_ID = "aucorder_itemid"
        const val AUC_ORDER_TITLE = "aucorder_title"
        const val AUC_ORDER_PLATFORM_ID = "aucshiporder_platform_id"
        const val AUC_ORDER_WON_PRICE = "aucshiporder_wonprice"
        const val IMAGE_URL = "imageUrl"
        const val AUC_ORDER_PACKING_ID = "aucshiporder_packingid"
    }
}

/*
 * Copies one shipping-package item from a JSON object into string fields. Each field starts as ""
 * and is overwritten only when its key is present. All reads share one try block, so the first
 * read that fails stops parsing, leaves the later fields at "" and is only logged.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class EntityBoxItemList(jsonObject: JSONObject) {
    var aucshippackageinfo_id = ""
    var aucshippackageinfo_aucshippackagepackageid= ""
    var aucshippackageinfo_shiporderid= ""
    var aucshippackageinfo_itemid= ""
    var aucshippackageinfo_title= ""
    var aucshippackageinfo_img= ""
    var aucshippackageinfo_price= ""
    var aucshippackageinfo_quantity= ""
    var aucshippackageinfo_createdate= ""
    var aucshippackageinfo_url= ""
    /**
     * These last three fields come from aucshiporder_ keys, so their names differ from the JSON
     * keys they hold.
     */
    var platform_id = ""
    var currency = ""
    var orderId = ""



    init {
        try {
            // Checking has() first lets an absent key keep its default instead of throwing.
            // getString returns non-string values such as numbers as their text form.
            if (jsonObject.has("aucshippackageinfo_id")) {
                aucshippackageinfo_id = jsonObject.getString("aucshippackageinfo_id")
            }
            if (jsonObject.has("aucshippackageinfo_aucshippackagepackageid")) {
                aucshippackageinfo_aucshippackagepackageid = jsonObject.getString("aucshippackageinfo_aucshippackagepackageid")
            }
            if (jsonObject.has("aucshippackageinfo_shiporderid")) {
                aucshippackageinfo_shiporderid = jsonObject.getString("aucshippackageinfo_shiporderid")
            }
            if (jsonObject.has("aucshippackageinfo_itemid")) {
                aucshippackageinfo_itemid = jsonObject.getString("aucshippackageinfo_itemid")
            }
            if (jsonObject.has("aucshippackageinfo_title")) {
                aucshippackageinfo_title = jsonObject.getString("aucshippackageinfo_title")
            }
            if (jsonObject.has("aucshippackageinfo_img")) {
                aucshippackageinfo_img = jsonObject.getString("aucshippackageinfo_img")
            }
            if (jsonObject.has("aucshippackageinfo_price")) {
                aucshippackageinfo_price = jsonObject.getString("aucshippackageinfo_price")
            }
            if (jsonObject.has("aucshippackageinfo_quantity")) {
                aucshippackageinfo_quantity = jsonObject.getString("aucshippackageinfo_quantity")
            }
            if (jsonObject.has("aucshippackageinfo_createdate")) {
                aucshippackageinfo_createdate = jsonObject.getString("aucshippackageinfo_createdate")
            }
            // Only the url is read through JsonConvert.optString with a "" fallback, rather than
            // through getString.
            if (jsonObject.has("aucshippackageinfo_url")) {
                aucshippackageinfo_url = JsonConvert.optString(jsonObject, "aucshippackageinfo_url", "")
            }
            if (jsonObject.has("aucshiporder_platform_id")) {
                platform_id = jsonObject.getString("aucshiporder_platform_id")
            }
            if (jsonObject.has("aucshiporder_currency")) {
                currency = jsonObject.getString("aucshiporder_currency")
            }
            if (jsonObject.has("aucshiporder_aucorderid")) {
                // A failure on any earlier key leaves orderId as "", even when
                // aucshiporder_aucorderid is present.
                orderId = jsonObject.getString("aucshiporder_aucorderid")
            }
        } catch (ex:JSONException) {
            Timber.e(ex)
        }
    }
}

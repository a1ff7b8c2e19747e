/*
 * Pulls a platform type and item id from the item object nested under data, and leaves them null
 * and empty when either level is absent or parsing throws.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class ItemFromUrlEntity(response: JSONObject) {

    var platformType: PlatformType? = null
    var itemId = ""

    init {
        try {
            // Indexing throws JSONException if data is absent, and the catch logs it. A data value
            // that is not an object, such as JSON null or an array, is skipped without logging.
            if (response["data"] is JSONObject) {
                val data = response.getJSONObject("data")
                // isNull is true both for a missing item key and for an explicit JSON null.
                if (!data.isNull("item")) {
                    val item = data.getJSONObject("item")
                    val platformId = JsonConvert.optString(item, "PlatformID", "")
                    platformType = PlatformType.getPlatformType(platformId)
                    itemId = JsonConvert.optString(item, "ItemID", "")
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

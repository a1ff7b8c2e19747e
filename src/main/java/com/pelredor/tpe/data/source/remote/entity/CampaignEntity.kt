/*
 * Reads a campaign's fields from a response's data object into properties that are set once during
 * construction and are read-only from outside the class.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class CampaignEntity(response: JSONObject) {
    var id = ""
        private set
    var title = ""
        private set
    var titleColor = ""
        private set
    var backgroundColor = ""
        private set
    var content = ""
        private set
    var url = ""
        private set
    var isActivity = false
        private set

    init {
        // If "data" is missing, getJSONObject throws and every property keeps its empty or false
        // default. The exception is logged, not rethrown.
        try {
            val data = response.getJSONObject("data")
            id = JsonConvert.optString(data, "campaign_id", "")
            title = JsonConvert.optString(data, "campaign_title", "")
            titleColor = JsonConvert.optString(data, "campaign_title_backgroundcolor", "")
            backgroundColor = JsonConvert.optString(data, "campaign_backgroundcolor", "")
            content = JsonConvert.optString(data, "campaign_content", "")
            url = JsonConvert.optString(data, "campaign_url", "")
            // Only a status of exactly 1 counts as active; the -1 fallback and any other value
            // give false.
            isActivity = (JsonConvert.optInt(data, "campaign_status", -1) == 1)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}

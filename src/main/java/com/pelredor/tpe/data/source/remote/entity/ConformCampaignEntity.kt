/*
 * Reads whether a campaign is enabled. Only an enable value of 1 gives true, while any other
 * value, the -1 default or a missing data object leaves false.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ConformCampaignEntity(response: JSONObject) {

    var isEnable = false
        private set

    init {
        try
        {
            val dataJsonObject = response.getJSONObject("data")
            isEnable = JsonConvert.optInt(dataJsonObject, "enable", -1) == 1
        }
        catch (e: JSONException)
        {
            Timber.e(e)
        }


    }
}

/*
 * Wraps a single page name that is read from and written to JSON under one key. The name is kept
 * as a raw string, so unknown values survive a round trip.
 */
package com.pelredor.tpe.data.source.local.entity.redirectpage

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class RedirectPage(
    val actionPage: String
) {

    companion object {
        private const val EXTRA_ACTION_PAGE = "actionPage"
    }

    /**
     * A missing key is requested with an empty-string default.
     */
    constructor(response: JSONObject) : this(
        actionPage = JsonConvert.optString(response, EXTRA_ACTION_PAGE, ""),
    )

    fun getJsonObject(): JSONObject {
        val json = JSONObject()
        try {
            json.put(EXTRA_ACTION_PAGE, actionPage)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        return json
    }
}

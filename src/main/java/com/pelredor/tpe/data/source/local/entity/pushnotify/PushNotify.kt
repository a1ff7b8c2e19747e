/*
 * Holds the five string fields of a push notification and converts them to and from a JSONObject.
 * Both directions use the same key constants, so an object written by getJsonObject can be read
 * back by the JSONObject constructor.
 */
package com.pelredor.tpe.data.source.local.entity.pushnotify

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class PushNotify(
    val action: String,
    val title: String,
    val description: String,
    val actionContent: String,
    val platformId: String
) {

    companion object {
        private const val EXTRA_ACTION = "action"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_ACTION_CONTENT = "actionContent"
        private const val EXTRA_PLATFORM_ID = "platformId"
    }

    /**
     * Every field is requested with an empty-string default, so a payload that lacks some keys
     * still builds an object.
     */
    constructor(response: JSONObject) : this(
        action = JsonConvert.optString(response, EXTRA_ACTION, ""),
        title = JsonConvert.optString(response, EXTRA_TITLE, ""),
        description = JsonConvert.optString(response, EXTRA_DESCRIPTION, ""),
        actionContent = JsonConvert.optString(response, EXTRA_ACTION_CONTENT, ""),
        platformId = JsonConvert.optString(response, EXTRA_PLATFORM_ID, "")
    )

    fun getJsonObject(): JSONObject {
        val json = JSONObject()
        // If any put throws, the error is logged and the object built so far is returned.
        try {
            json.put(EXTRA_ACTION, action)
            json.put(EXTRA_TITLE, title)
            json.put(EXTRA_DESCRIPTION, description)
            json.put(EXTRA_ACTION_CONTENT, actionContent)
            json.put(EXTRA_PLATFORM_ID, platformId)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
        return json
    }

}

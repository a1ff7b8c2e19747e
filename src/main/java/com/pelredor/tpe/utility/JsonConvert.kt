/*
 * Reads typed values from a JSONObject with a fallback that the caller gives. The fallback is
 * returned both when the key is missing and when it maps to JSON null, because JSONObject.isNull
 * is true in both cases.
 */
package com.pelredor.tpe.utility

import org.json.JSONObject

object JsonConvert {
    fun optString(json: JSONObject, key: String, fallback: String): String {
        // Without this check, optString would return the text "null" for a JSON null value.
        return if (!json.isNull(key)) {
            json.optString(key, fallback)
        } else {
            fallback
        }
    }

    fun optInt(json: JSONObject, key: String, fallback: Int): Int {
        return if (!json.isNull(key)) {
            json.optInt(key, fallback)
        } else {
            fallback
        }
    }

    fun optDouble(json: JSONObject, key: String, fallback: Double): Double {
        return if (!json.isNull(key)) {
            json.optDouble(key, fallback)
        } else {
            fallback
        }
    }

    fun optBoolean(json: JSONObject, key: String, fallback: Boolean): Boolean {
        return if (!json.isNull(key)) {
            json.optBoolean(key, fallback)
        } else {
            fallback
        }
    }
}

/*
 * Turns a JSON array string into a list of platform id strings. Malformed input is logged, and any
 * ids added before the failure are kept.
 */
package com.pelredor.tpe.data.source.remote.entity

import org.json.JSONArray
import timber.log.Timber

class EnablePlatformEntity(jsonStr: String) {
    val platformIds = ArrayList<String>()

    init {
        try {
            val jsonArray = JSONArray(jsonStr)
            for (i in 0 until jsonArray.length()) {
                platformIds.add(jsonArray.getString(i))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

/*
 * Turns a JSON array string into the list of platforms shown on the home page, each pairing a
 * platform type with a new flag. The init block reads every element's "platformId" and "isNew" and
 * publishes the result in one step.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONArray
import timber.log.Timber

class PlatformOnHomePageEntity(jsonStr: String) {

    var platformOnHomePages: List<PlatformOnHomePage> = emptyList()
        private set

    data class PlatformOnHomePage(val platformType: PlatformType, val isNew: Boolean)

    init {
        try {
            val jsonArray = JSONArray(jsonStr)
            val temp = arrayListOf<PlatformOnHomePage>()
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                val platformType =
                        PlatformType.getPlatformType(JsonConvert.optString(jsonObj, "platformId", ""))
                val isNew = JsonConvert.optBoolean(jsonObj, "isNew", false)
                // Entries with an unknown platform are skipped
                if (platformType != null) {
                    temp.add(PlatformOnHomePage(platformType, isNew))
                }
            }
            // Assigning only after the loop means a parse failure anywhere leaves the list empty
            // rather than partly filled.
            platformOnHomePages = temp
        }
        catch (e: Exception) {
            Timber.e(e)
        }
    }
}

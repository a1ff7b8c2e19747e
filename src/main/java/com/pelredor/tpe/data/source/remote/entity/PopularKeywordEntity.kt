/*
 * Reads the popular search keywords from a response's "data" array into popularKeywords when
 * constructed. Each item keeps its name, count and result as strings, defaulting to empty.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PopularKeywordEntity(response: JSONObject) {
    val popularKeywords: ArrayList<PopularKeywords> = arrayListOf()

    inner class PopularKeywords(
        jsonObject: JSONObject,
        val name: String = JsonConvert.optString(jsonObject, "keywordtr_name", ""),
        val count: String = JsonConvert.optString(jsonObject, "keywordtr_count", ""),
        val result: String = JsonConvert.optString(jsonObject, "keywordtr_result", "")
    )

    init {
        try {
            val jsonArr = response.getJSONArray("data")
            // Items are added one at a time, so a JSONException partway through keeps the keywords
            // read before it.
            for (index in 0 until jsonArr.length()) {
                val jsonObj = jsonArr.getJSONObject(index)
                popularKeywords.add(PopularKeywords(jsonObj))
            }
        }
        catch (e: JSONException) {
            Timber.e(e)
        }
    }

}

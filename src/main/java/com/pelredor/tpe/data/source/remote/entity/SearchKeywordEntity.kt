/*
 * Parses the keyword list stored in the second element of the response's "data" array into
 * SearchKeyword objects. Any exception is logged, and items added before the failure stay in the
 * list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert

import java.util.ArrayList

import org.json.JSONObject

import timber.log.Timber

data class SearchKeywordEntity(val response:JSONObject){
    private var searchKeywords = ArrayList<SearchKeyword>()

    init {
        try {
            val dataArray = response.getJSONArray("data")
            // Element 0 is skipped. When "data" has only one element, this call throws and the
            // list stays empty.
            val keywordArray = dataArray.getJSONArray(1)
            for (i in 0 until keywordArray.length()){
                val keywordObject = keywordArray.getJSONObject(i)
                searchKeywords.add(SearchKeyword(keywordObject))
            }
        }catch (e:Exception){
            Timber.e(e)
        }
    }

    /**
     * isSelected is not read from JSON; it starts as false and can be changed later.
     */
    class SearchKeyword(
        jsonObject: JSONObject,
        val id: String = JsonConvert.optString(jsonObject, "id", ""),
        val keyword: String = JsonConvert.optString(jsonObject, "q", ""),
        val platformType: PlatformType? = PlatformType.getPlatformType(JsonConvert.optString(jsonObject, "platform_id","")),
        val memo: String = JsonConvert.optString(jsonObject, "memo",""),
        var isSelected: Boolean = false
    )

    /**
     * Returns the internal list itself, so changes made by a caller also change this entity.
     */
    fun getSearchKeywords():ArrayList<SearchKeyword>{
        return searchKeywords
    }
}

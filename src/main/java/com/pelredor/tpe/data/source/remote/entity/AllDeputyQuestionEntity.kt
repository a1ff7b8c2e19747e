/*
 * Parses a paged list of question-and-answer records from a JSON response: each element of
 * data.list becomes a QuestionAndAnswer, and data.pagination becomes a Pagination. All parsing
 * runs once in the initializer, so both are filled by the time the constructor returns. A
 * JSONException is logged and stops parsing, keeping whatever was collected before it.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class AllDeputyQuestionEntity(val response: JSONObject) {
    /**
     * Starts as a Pagination built from an empty object, so it is never null, and it stays that
     * way if parsing fails before data.pagination is read.
     */
    var pagination: Pagination = Pagination(JSONObject())
    val questionAndAnswer = ArrayList<QuestionAndAnswer>()

    init {
        try {
            val data = response.getJSONObject("data")

            val list = data.getJSONArray("list")
            // Items are appended in array order, so if element 3 of 5 throws, elements 0 to 2 are
            // kept and the pagination assignment below is skipped.
            for (i in 0 until list.length()) {
                val item = list.getJSONObject(i)
                questionAndAnswer.add(QuestionAndAnswer(item))
            }
            pagination = Pagination(data.getJSONObject("pagination"))
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Every field is read from the wrapped object through constructor defaults, with an empty
     * string as the fallback. platformType is derived from platformId, so platformId must stay
     * declared before it.
     */
    data class QuestionAndAnswer(
        val jsonObject: JSONObject,
        val itemId: String = JsonConvert.optString(jsonObject, "itemid", ""),
        val title: String = JsonConvert.optString(jsonObject, "title", ""),
        val imageUrl: String = JsonConvert.optString(jsonObject, "img", ""),
        val url: String = JsonConvert.optString(jsonObject, "url", ""),
        val originalQuestion: String = JsonConvert.optString(jsonObject, "qu_original", ""),
        val translatedQuestion: String = JsonConvert.optString(jsonObject, "qu_translated", ""),
        val originalAnswer: String = JsonConvert.optString(jsonObject, "ans_original", ""),
        val translatedAnswer: String = JsonConvert.optString(jsonObject, "ans_translated", ""),
        val answerDate: String = JsonConvert.optString(jsonObject, "ans_date", ""),
        val createDate: String = JsonConvert.optString(jsonObject, "createdate", ""),
        val sellerId: String = JsonConvert.optString(jsonObject, "sellerid", ""),
        val platformId: String = JsonConvert.optString(jsonObject, "platform_id", ""),
        val platformType: PlatformType? = PlatformType.getPlatformType(platformId),
        val updateDate: String = JsonConvert.optString(jsonObject, "updatedate", ""),
        val translatedDate: String = JsonConvert.optString(jsonObject, "ans_translated_date", "")
    )

    /**
     * The source object is a plain constructor parameter, not a stored property, and only feeds
     * the defaults, with 0 as the fallback for each count.
     */
    class Pagination(
        jsonObject: JSONObject,
        val nextPage: Int = JsonConvert.optInt(jsonObject, "next_page", 0),
        val prevPage: Int = JsonConvert.optInt(jsonObject, "prev_page", 0),
        val pageSize: Int = JsonConvert.optInt(jsonObject, "page_size", 0),
        val currentPage: Int = JsonConvert.optInt(jsonObject, "current_page", 0),
        val totalRow: Int = JsonConvert.optInt(jsonObject, "total_row", 0),
        val totalPage: Int = JsonConvert.optInt(jsonObject, "total_page", 0)
    )
}

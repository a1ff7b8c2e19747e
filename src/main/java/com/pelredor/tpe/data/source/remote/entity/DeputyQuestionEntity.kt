/*
 * Parses one page of question-and-answer entries and its pagination from a response's "data"
 * object. Each element of "list" becomes a QuestionAndAnswer with original and translated question
 * and answer text, dates and a user name. Missing fields read as empty strings. Entries are
 * appended in array order before pagination is read, so a failure can leave a partial list.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

data class DeputyQuestionEntity(val response: JSONObject) {
    val questionAndAnswer = ArrayList<QuestionAndAnswer>()
    var pagination: Pagination? = null

    /**
     * Every page field defaults to 0 when absent, so a real 0 cannot be told apart from a missing
     * key.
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

    class QuestionAndAnswer(
        jsonObject: JSONObject,
        val originalQuestion: String = JsonConvert.optString(jsonObject, "qu_original", ""),
        val translatedQuestion: String = JsonConvert.optString(jsonObject, "qu_translated", ""),
        val originalAnswer: String = JsonConvert.optString(jsonObject, "ans_original", ""),
        val translatedAnswer: String = JsonConvert.optString(jsonObject, "ans_translated", ""),
        val createDate: String = JsonConvert.optString(jsonObject, "createdate", ""),
        val answerDate: String = JsonConvert.optString(jsonObject, "ans_date", ""),
        val updateDate: String = JsonConvert.optString(jsonObject, "updatedate", ""),
        val userName: String = JsonConvert.optString(jsonObject, "username", "")
    )

    init {
        try {
            val jsonObject = response.getJSONObject("data")
            // A missing "list" throws before anything is added, leaving an empty list and null
            // pagination.
            val jsonArray = jsonObject.getJSONArray("list")
            // If an element fails midway, the entries already added stay in the list while
            // pagination remains null.
            for (i in 0 until jsonArray.length()) {
                val jsonQuAnAnswer = jsonArray.getJSONObject(i)
                questionAndAnswer.add(QuestionAndAnswer(jsonQuAnAnswer))
            }
            val jsonPagination = jsonObject.getJSONObject("pagination")
            pagination = Pagination(jsonPagination)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

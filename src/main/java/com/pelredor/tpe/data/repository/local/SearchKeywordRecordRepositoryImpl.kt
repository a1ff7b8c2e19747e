/*
 * Keeps a list of dated search keywords, mirrored to SearchKeywordRecord as a JSON string. Loading
 * happens once in the constructor, and a malformed record is cleared and logged. putKeyword,
 * removeKeyword and clear each edit the list and then call save. Save orders entries by newest
 * date first, keeps at most twenty and overwrites the stored string.
 */
package com.pelredor.tpe.data.repository.local

import com.pelredor.tpe.data.source.local.entity.SearchKeyword
import com.pelredor.tpe.data.source.local.sharedpreferences.SearchKeywordRecord
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SearchKeywordRecordRepositoryImpl: SearchKeywordRecordRepository {
    companion object {
        private const val KEY_KEYWORD = "KEYWORD"
        private const val KEY_DATE = "DATE"

        private const val MAXIMUM_RECORD_KEYWORD_COUNT = 20
    }

    override val searchKeywords: ArrayList<SearchKeyword> = arrayListOf()

    init {
        try {
            val list = SearchKeywordRecord.data
            val jsonArr = JSONArray(list)
            for (i in 0 until jsonArr.length()) {
                // Each element must be an object with KEYWORD and DATE keys; a missing key or
                // wrong type throws and lands in the catch.
                val keyword = jsonArr.getJSONObject(i).getString(KEY_KEYWORD)
                val date = jsonArr.getJSONObject(i).getLong(KEY_DATE)
                searchKeywords.add(SearchKeyword(keyword, date))
            }
        } catch (e: Exception) {
            SearchKeywordRecord.clearData()
            Timber.e(e)
        }
    }

    override fun putKeyword(keyword: String) {
        val targetKeyword = keyword.trim()
        // Trimming before the exact match means " cat " and "cat" count as one keyword, so a
        // repeat search replaces the old entry instead of duplicating it.
        val found = searchKeywords.find { it.keyword == targetKeyword }
        if (found != null) {
            searchKeywords.remove(found)
        }

        // The entry's date comes from SearchKeyword's default argument, which sets its place after
        // sorting.
        val newest = SearchKeyword(targetKeyword)
        searchKeywords.add(newest)

        save()
    }

    override fun removeKeyword(keyword: String) {
        val targetKeyword = keyword.trim()
        val found = searchKeywords.find { it.keyword == targetKeyword }
        if (found != null) {
            searchKeywords.remove(found)
        }

        save()
    }

    override fun clear() {
        searchKeywords.clear()
        save()
    }

    override fun save() {
        val sortedList = searchKeywords.sortedByDescending { it.date }
        val max = MAXIMUM_RECORD_KEYWORD_COUNT
        // For 25 keywords, slice(0 until 20) keeps the twenty latest dates, and the field is then
        // refilled from that slice.
        val slicedList = if (sortedList.size > max) {
            sortedList.slice(0 until max)
        } else {
            sortedList
        }
        searchKeywords.clear()
        searchKeywords.addAll(slicedList)

        val jsonArr = JSONArray()
        for (keyword in searchKeywords) {
            val jsonObj = JSONObject()
            jsonObj.put(KEY_KEYWORD, keyword.keyword)
            jsonObj.put(KEY_DATE, keyword.date)
            jsonArr.put(jsonObj)
        }
        SearchKeywordRecord.data = jsonArr.toString()
    }
}

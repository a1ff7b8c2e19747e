/*
 * Declares a record of search keywords, exposed as a mutable list, with edits and a save that
 * persists it.
 */
package com.pelredor.tpe.data.repository.local

import com.pelredor.tpe.data.source.local.entity.SearchKeyword

interface SearchKeywordRecordRepository {
    val searchKeywords: ArrayList<SearchKeyword>

    fun putKeyword(keyword: String)
    fun removeKeyword(keyword: String)
    fun clear()

    fun save()
}

/*
 * Keeps searched keywords as one string preference whose default and cleared value is the text
 * "[]".
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

/**
 * 搜索的關鍵字
 */
object SearchKeywordRecord : KotprefModel() {

    private const val DEFAULT_STRING = "[]"

    /**
     * 搜索過的關鍵字
     */
    var data by stringPref(DEFAULT_STRING)

    /**
     * 清除搜索過的關鍵字
     */
    fun clearData() {
        data = DEFAULT_STRING
    }

}

/*
 * Maps an integer sort code, 1 or 2, to a sort type; any other code, such as 0, logs a warning and
 * falls back to UPDATE_TIME, so the result is never null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class KeywordSortType(val sort: Int) {
    UPDATE_TIME(1),
    PLATFORM_TYPE(2);

    companion object {
        fun getKeywordSortType(sort: Int): KeywordSortType {
            return KeywordSortType.entries.firstOrNull { it.sort == sort }
                ?: run {
                    Timber.w("Convert type fail, variable: $sort")
                    KeywordSortType.UPDATE_TIME
                }
        }
    }
}

/*
 * Maps integer sort codes to category sort orders, so that code 4 gives UPDATE_TIME.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 商品分類的排序種類
 */
enum class CategorySortType(val sort: Int) {

    ID(1),
    NAME(2),
    PLATFORM_TYPE(3),
    UPDATE_TIME(4);

    companion object {
        /**
         * An unmatched code such as 9 is logged and falls back to ID, so callers never get null.
         */
        fun getCategorySortType(sort: Int) = CategorySortType.values()
                .find { it.sort == sort }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $sort")
                    }
                } ?: ID
    }

}

/*
 * Converts a seller sort key from 1 to 4 into id, name, platform type or update time; anything
 * else, such as 0, is logged and falls back to ID.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class SellerSortType(val sort: Int) {
    ID(1),
    NAME(2),
    PLATFORM_TYPE(3),
    UPDATE_TIME(4);

    companion object {
        fun getSellerSortType(sort: Int): SellerSortType {
            return values().firstOrNull { it.sort == sort } ?: run {
                Timber.w("Convert type fail, variable: $sort")
                ID
            }
        }
    }
}

/*
 * Converts a commodity condition string (all, new or used) to an enum value.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 商品（commodity）的種類
 */
enum class CommodityType(val state: String) {

    ALL("all"),
    NEW("new"),
    USED("used");

    companion object {
        /**
         * Unmatched strings are logged and return null, since no default is given.
         */
        fun getCommodityType(state: String) = CommodityType.values()
                .find { it.state == state }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $state")
                    }
                }
    }

}

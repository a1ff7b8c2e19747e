/*
 * Maps a coupon type string from "1" to "4" to a value whose note names the fee it covers.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 優惠券種類
 */
enum class CouponType(val state: String, val note: String) {

    TYPE_1("1", "代工費"),
    TYPE_2("2", "國際運費"),
    TYPE_3("3", "台灣裝箱費"),
    TYPE_4("4", "台灣國內運費");

    companion object {
        /**
         * Any other string is logged and returns null, with no fallback type.
         */
        fun getCouponType(state: String) = CouponType.values()
                .find { it.state == state }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $state")
                    }
                }
    }

}

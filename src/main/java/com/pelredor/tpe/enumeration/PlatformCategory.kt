/*
 * Names the two order categories and maps the integer codes from push notifications and from AFTEE
 * payment back to a category. An unmatched code returns null with a Timber warning.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 平台類別
 */
enum class PlatformCategory(
    val apiParameter: String,
    val orderTypeByPushNotify: Int,
    val orderTypeForPaymentOfAftee: Int) {
    AUCTION("auction",      0,  0), // 拍賣
    SHOPPING("shopping",    1,  1), // 複合型平台
    ;

    companion object {
        fun getPlatformCategoryForPushNotify(orderTypeByPushNotify: Int): PlatformCategory? {
            return entries.find { it.orderTypeByPushNotify == orderTypeByPushNotify }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $orderTypeByPushNotify")
                }
        }
        /**
         * Both code sets hold the same numbers, 0 and 1, but they are looked up separately, so
         * either can change alone.
         */
        fun getPlatformCategoryForPaymentOfAftee(orderTypeForPaymentOfAftee: Int): PlatformCategory? {
            return entries.find { it.orderTypeForPaymentOfAftee == orderTypeForPaymentOfAftee }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $orderTypeForPaymentOfAftee")
                }
        }
    }
}

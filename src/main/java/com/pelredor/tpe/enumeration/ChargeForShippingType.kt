/*
 * Maps the stored string naming who pays for shipping to an enum value by exact string match.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 轉單記錄儲存運費費用的型態
 */
enum class ChargeForShippingType(val state: String) {

    SELLER("seller"),
    WINNER("winner"),
    BUYER("buyer");

    companion object {
        /**
         * Returns null after a logged warning when nothing matches, and matching is
         * case-sensitive, so "Seller" gives null.
         */
        fun getChargeForShippingType(state: String) = ChargeForShippingType.values()
                .find { it.state == state }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $state")
                    }
                }
    }

}

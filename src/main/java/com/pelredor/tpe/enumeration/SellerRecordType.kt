/*
 * Maps integer record kinds 1 to 3 to category, seller or blacklist entries; unmatched values,
 * such as 0, are logged and yield null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * @type state 1:類別 / 2:賣家 / 3:黑名單
 */
enum class SellerRecordType(val state: Int, val note: String) {
    CATEGORY(1, "類別"),
    SELLER(2, "賣家"),
    BLACK_LIST(3, "黑名單");

    companion object {
        fun getSellerRecordType(state: Int): SellerRecordType? {
            return values().firstOrNull { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                null
            }
        }
    }
}

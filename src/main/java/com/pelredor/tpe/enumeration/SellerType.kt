/*
 * Maps the seller kind strings "all", "store" and "personal" to entries; matching is
 * case-sensitive, so "Store" is logged and returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class SellerType(val state: String) {
    ALL("all"),
    STORE("store"),
    PERSONAL("personal");

    companion object {
        fun getSellerType(state: String): SellerType? {
            return values().firstOrNull { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                null
            }
        }
    }
}

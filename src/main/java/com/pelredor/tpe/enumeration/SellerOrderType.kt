/*
 * Converts an integer sort direction, 0 for ascending and 1 for descending; any other value is
 * logged and defaults to ASC.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class SellerOrderType(val order: Int) {
    ASC(0),
    DESC(1);

    companion object {
        fun getSellerOrderType(order: Int): SellerOrderType {
            return values().firstOrNull { it.order == order } ?: run {
                Timber.w("Convert type fail, variable: $order")
                ASC
            }
        }
    }
}

/*
 * Converts a raw price-state string into a PriceType by exact, case-sensitive match on each
 * constant's state.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PriceType(val state: String) {
    CURRENT("cur_price"),
    BUY_NOW("once_price");

    companion object {
        fun getPriceType(state: String): PriceType? {
            var targetType: PriceType? = null
            for (type in PriceType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            // Null is returned rather than a default constant, so callers must handle a failed
            // match.
            return targetType
        }
    }
}

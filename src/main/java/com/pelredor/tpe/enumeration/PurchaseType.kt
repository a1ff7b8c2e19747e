/*
 * Converts a purchase-type string such as "normal" or "shopping" into a PurchaseType by exact,
 * case-sensitive match.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PurchaseType(val state: String) {
    NORMAL("normal"),
    SHOPPING("shopping");

    companion object {
        fun getPurchaseType(state: String): PurchaseType? {
            var targetType: PurchaseType? = null
            for (type in PurchaseType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            // No default constant exists, so an unmatched string logs a warning and yields null.
            return targetType
        }
    }
}

/*
 * Resolves a shipping-type name back to its ProductShippingType constant. It matches the enum
 * constant's name rather than its note text, and it never returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ProductShippingType(val note: String) {
    PUBLIC_VERSION("公版-參考費用"),
    IS_FREE_SHIPPING_ON_SELLER_PAY("免運，賣家負擔"),
    HAVE_SHIPPING_AND_IS_FEE("有物流、免運費"),
    HAVE_SHIPPING_AND_IS_NOT_FEE("有物流、有運費"),
    HAVE_SHIPPING_UNKNOWN_FEE("有物流、未知運費");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "public_version" misses while "PUBLIC_VERSION"
         * hits.
         */
        fun getProductShippingType(name: String): ProductShippingType {
            var targetType: ProductShippingType? = null
            for (type in ProductShippingType.values()) {
                if (type.name == name) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $name")
            }

            // Any unmatched name logs a warning and falls back to PUBLIC_VERSION.
            return targetType ?: PUBLIC_VERSION
        }
    }
}

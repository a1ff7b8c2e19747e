/*
 * Turns an integer promotion code into a PromotionType, falling back to NO_DISCOUNT so callers
 * always get a non-null value.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PromotionType(val state: Int) {
    NO_DISCOUNT(-1),
    BUNDLED_ORDER(1),
    MEMBER(2),
    MARKETING(3),
    WITHIN_48_HOURS(4);

    companion object {
        /**
         * For example, 3 yields MARKETING, while -1 maps to NO_DISCOUNT silently. A code of 0 or 5
         * logs a warning and also becomes NO_DISCOUNT.
         */
        fun getPromotionType(state: Int): PromotionType {
            var targetType: PromotionType? = null
            for (type in PromotionType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            return targetType ?: NO_DISCOUNT
        }
    }
}

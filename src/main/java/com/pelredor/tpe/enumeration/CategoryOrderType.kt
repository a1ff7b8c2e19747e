/*
 * Sort direction keyed by integer order code.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class CategoryOrderType(val order: Int) {
    ASC(0),
    DESC(1);

    companion object {
        /**
         * Unknown codes, such as 2, are logged and default to ascending, so the result is never
         * null.
         */
        fun getCategoryOrderType(order: Int): CategoryOrderType {
            val type = CategoryOrderType.values().firstOrNull { it.order == order }
            if (type == null) {
                Timber.w("Convert type fail, variable: $order")
            }
            return type ?: ASC
        }
    }
}

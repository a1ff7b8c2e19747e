/*
 * Maps an integer order code to ascending (0) or descending (1); any other integer logs a warning
 * and falls back to ASC, so the lookup never returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class KeywordOrderType(val order: Int) {
    ASC(0),
    DESC(1);

    companion object {
        fun getKeywordOrderType(order: Int): KeywordOrderType {
            return KeywordOrderType.entries.firstOrNull { it.order == order }
                ?: run {
                    Timber.w("Convert type fail, variable: $order")
                    KeywordOrderType.ASC
                }
        }
    }
}

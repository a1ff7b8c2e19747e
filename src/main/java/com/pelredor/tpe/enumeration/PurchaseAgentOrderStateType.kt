/*
 * Converts an integer order-state code into a PurchaseAgentOrderStateType, defaulting to UNKNOWN
 * for codes outside 0 through 5.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PurchaseAgentOrderStateType(val state: Int) {
    SELLER_NEW(0),
    SELLER_DATA_UPDATE(1),
    SELLER_WAITING_PAYMENT(2),
    SELLER_PAID_AND_NOT_NOTIFIED(3),
    SELLER_PAID_AND_NOTIFIED(4),
    SELLER_ALREADY_SHIPPED(5),
    /**
     * UNKNOWN carries -1, so a state of -1 matches it directly, without the warning that other
     * unmatched codes produce.
     */
    UNKNOWN(-1);

    companion object {
        fun getPurchaseAgentOrderStateType(state: Int): PurchaseAgentOrderStateType {
            var targetType: PurchaseAgentOrderStateType? = null
            for (type in PurchaseAgentOrderStateType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            // For example, 7 finds no constant, logs a warning and returns UNKNOWN.
            return targetType ?: UNKNOWN
        }
    }
}

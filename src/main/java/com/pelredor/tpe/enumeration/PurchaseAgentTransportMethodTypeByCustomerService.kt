/*
 * Maps an integer transport-method code to its constant, returning UNKNOWN rather than null for
 * codes it does not recognise.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PurchaseAgentTransportMethodTypeByCustomerService(val state: Int) {
    JAPAN_LOCAL(0),
    JAPAN_EMS(1),
    AIR_TRANSPORT(2),
    ECONOMY_OCEAN_SM(3),
    UNKNOWN(-1);

    companion object {
        /**
         * Codes 0 to 3 select a method. For example, 4 logs a warning and yields UNKNOWN, while -1
         * matches UNKNOWN without a warning.
         */
        fun getTransportMethodType(state: Int): PurchaseAgentTransportMethodTypeByCustomerService {
            var targetType: PurchaseAgentTransportMethodTypeByCustomerService? = null
            for (type in PurchaseAgentTransportMethodTypeByCustomerService.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            return targetType ?: UNKNOWN
        }
    }
}

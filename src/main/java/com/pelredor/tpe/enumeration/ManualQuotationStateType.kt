/*
 * Maps an integer state from 0 to 2 to a manual quotation state; any other integer logs a warning
 * and returns null, so callers must handle the missing case.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ManualQuotationStateType(val state: Int) {
    CREATED(0),
    SEND_WMS(1),
    COMPLETED_QUOTE(2);

    companion object {
        fun getManualQuotationStateType(state: Int): ManualQuotationStateType? {
            return ManualQuotationStateType.entries.firstOrNull { it.state == state }
                ?: run {
                    Timber.w("Convert type fail, variable: $state")
                    null
                }
        }
    }
}

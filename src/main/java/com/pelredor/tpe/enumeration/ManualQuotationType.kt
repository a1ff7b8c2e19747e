/*
 * Maps a state string to a manual quotation type by exact match. An empty string resolves to
 * NOT_DEFINE, while any other unknown string logs a warning and returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ManualQuotationType(val state: String) {
    WAIT_QUOTATION("wait_quotation"),
    QUOTE_DONE("quote_done"),
    NOT_DEFINE("");

    companion object {
        fun getManualQuotationType(state: String): ManualQuotationType? {
            return ManualQuotationType.entries.firstOrNull { it.state == state }
                ?: run {
                    Timber.w("Convert type fail, variable: $state")
                    null
                }
        }
    }
}

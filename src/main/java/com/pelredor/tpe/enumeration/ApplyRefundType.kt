/*
 * Refund application review states, each with a string state code and display text.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ApplyRefundType(val state: String, val text: String) {
    WAITING_REVIEW("0", "待審核"),
    SUCCESS_REVIEW("1", "審核成功,匯款完成"),
    SUCCESS_REVIEW_FOR_REFUND("2", "審核成功待退款"),
    REJECT_REVIEW("3", "審核拒絕/審核失敗");

    companion object {
        /**
         * Returns null for any unmatched state after logging a warning, so callers must handle the
         * missing case.
         */
        fun getApplyRefundType(state: String): ApplyRefundType? {
            val type = ApplyRefundType.values().firstOrNull { it.state == state }
            if (type == null) {
                Timber.w("Convert type fail, variable: $state")
            }
            return type
        }
    }
}

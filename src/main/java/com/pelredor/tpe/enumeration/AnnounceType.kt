/*
 * Announcement categories keyed by string status codes "1" to "3".
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class AnnounceType(val status: String) {
    // 重要公告
    // 一般公告
    // 行銷公告
    IMPORTANT("1"),
    NORMAL("2"),
    MARKETING("3");

    companion object {
        /**
         * Never returns null: an unmatched status such as "4" logs a warning and falls back to
         * NORMAL.
         */
        fun getAnnounceType(status: String): AnnounceType {
            val type = AnnounceType.values().firstOrNull { it.status == status }
            if (type == null) {
                Timber.w("Convert type fail, variable: $status")
            }
            return type ?: NORMAL
        }
    }
}

/*
 * Maps a status code string, such as "401", to an entry; any code not listed is logged and yields
 * UNKNOWN.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class StatusCode(val stateCode: String) {
    BUY0500010("BUY0500010"),
    SUCCESS("100"),
    INVALID_TOKEN("400"),
    UNAUTHORIZED("401"),
    UNKNOWN("");

    companion object {
        fun getStatusCode(findValue: String): StatusCode {
            // The match is exact and case-sensitive, and the first entry whose code equals the
            // input is returned.
            return values().find { it.stateCode == findValue } ?: run {
                Timber.w("Convert type fail, variable: $findValue")
                UNKNOWN
            }
        }
    }
}

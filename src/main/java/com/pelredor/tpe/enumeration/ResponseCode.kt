/*
 * Converts an integer response state into FAILURE (0), SUCCESS (1) or UNKNOWN (-1); any other
 * value, such as 5, is logged and gives UNKNOWN.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ResponseCode(val stateCode: Int) {
    FAILURE(0),
    SUCCESS(1),
    UNKNOWN(-1);

    companion object {
        fun getResponseCode(stateCode: Int): ResponseCode {
            return values().firstOrNull { it.stateCode == stateCode } ?: run {
                Timber.w("Convert type fail, variable: $stateCode")
                UNKNOWN
            }
        }
    }
}

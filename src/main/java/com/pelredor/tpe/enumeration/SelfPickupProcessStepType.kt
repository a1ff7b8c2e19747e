/*
 * Maps a self-pickup status string "1" to "3" to its step, each with a note; unknown strings are
 * logged and return null, so callers must handle a missing step.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class SelfPickupProcessStepType(val status: String, val note: String) {
    STEP_1("1", "預約成功"),
    STEP_2("2", "擺貨中"),
    STEP_3("3", "備貨完成");

    companion object {
        fun getSelfPickupProcessStepType(status: String): SelfPickupProcessStepType? {
            return values().firstOrNull { it.status == status } ?: run {
                Timber.w("Convert type fail, variable: $status")
                null
            }
        }
    }

}

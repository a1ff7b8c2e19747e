/*
 * Maps a donation code to its recipient, and only one recipient is defined.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 捐贈種類
 */
enum class DonateType(val code: String, val note: String) {

    TAIWAN_FOUNDATION_FOR_RARE_DISORDERS("9527", "財團法人罕見疾病基金會(揪有愛心)");

    companion object {
        /**
         * Any code other than that entry's code is logged and returns null.
         */
        fun getDonateType(code: String) = DonateType.values()
                .find { it.code == code }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $code")
                    }
                }
    }

}

/*
 * Maps a deep-link host to its order-online type by exact, case-sensitive comparison; an unknown
 * host logs a Timber warning and returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class MercariOrderOnlineType(val hostForDeepLink:String, note:String) {
    ORDER_ONLINE("mercari", "mercari連線下單");

    companion object {
        fun getMercariOrderOnlineType(deepLinkHost:String): MercariOrderOnlineType? {
            return entries.find { it.hostForDeepLink == deepLinkHost }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $deepLinkHost")
                }
        }
    }
}

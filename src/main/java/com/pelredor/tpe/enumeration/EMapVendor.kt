/*
 * Maps a vendor string from a deep link, or a ship-type code, to one of two vendor constants, each
 * of which also carries the string sent as an HTTP parameter. Both lookups use exact,
 * case-sensitive matching and log a warning and return null on a miss, so a deep-link value of
 * "familymart" resolves to nothing.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class EMapVendor(val vendorForHttpParameter: String, val vendorFromDeepLink: String, val shipType: String, val note: String) {
    PRESCO("presco", "presco", "SSE", "統一超商"),
    FAMILY_MART("familymart", "familyMart", "SFM", "全家");

    companion object {
        fun getEMapVendorForVendor(vendorFromDeepLink: String): EMapVendor? {
            return EMapVendor.entries.firstOrNull { it.vendorFromDeepLink == vendorFromDeepLink }
                ?: run {
                    Timber.w("Convert type fail, variable: $vendorFromDeepLink")
                    null
                }
        }

        fun getEMapVendorForShipType(shipType: String): EMapVendor? {
            return EMapVendor.entries.firstOrNull { it.shipType == shipType }
                ?: run {
                    Timber.w("Convert type fail, variable: $shipType")
                    null
                }
        }
    }
}

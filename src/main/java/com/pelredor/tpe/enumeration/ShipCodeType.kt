/*
 * Maps shipping code strings to four delivery routes. The codes are sparse ("9", "11", "12",
 * "15"), so a value between them, such as "10", is logged and returns null.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class ShipCodeType(val state: String) {
    DIRECT_FROM_JAPAN("9"),
    HOME_DELIVERY_FROM_TAIWAN("11"),
    SELF_PICK_UP_FROM_TAIWAN("12"),
    SUPER_STORE_PICKUP_FROM_TAIWAN("15");

    companion object {
        fun getShipCodeType(state: String): ShipCodeType? {
            return values().firstOrNull { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                null
            }
        }
    }
}

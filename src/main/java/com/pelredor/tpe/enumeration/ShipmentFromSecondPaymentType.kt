/*
 * Maps a shipping-origin code from "0" to "3" to an entry that carries a string resource id for
 * display text; unknown codes are logged and return null.
 */
package com.pelredor.tpe.enumeration

import androidx.annotation.StringRes
import com.pelredor.tpe.R

import timber.log.Timber

/**
 * note is only a constructor parameter, not a property, so an entry's note cannot be read after
 * construction.
 */
enum class ShipmentFromSecondPaymentType(val state: String, @StringRes val textResource: Int, note: String) {
    ONLY_JAPAN("0", R.string.ship_to_local_0, "日本國內"),
    DIRECT_FROM_JAPAN("1", R.string.ship_to_local_1, "日本直送(日本郵政)"),
    ONLY_TAIWAN_1("2", R.string.ship_to_local_2, "台北轉送(快速空運)"),
    ONLY_TAIWAN_2("3", R.string.ship_to_local_3, "台北轉送(經濟海運)");

    companion object {
        fun getShipmentFromSecondPaymentType(state: String): ShipmentFromSecondPaymentType? {
            return values().firstOrNull { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                null
            }
        }
    }
}

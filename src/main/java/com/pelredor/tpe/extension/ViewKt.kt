/*
 * Shows the receiver only for the self pick-up from Taiwan ship code, and hides it with GONE for
 * every other code.
 */
package com.pelredor.tpe.extension

import android.view.View

import com.pelredor.tpe.enumeration.ShipCodeType

fun View.transferWayTagVisibleBySelfPickUp(receiverTransportOverSea: String) {
    when (ShipCodeType.getShipCodeType(receiverTransportOverSea)) {
        ShipCodeType.SELF_PICK_UP_FROM_TAIWAN -> {
            this.visibility = View.VISIBLE
        }
        else -> {
            this.visibility = View.GONE
        }
    }
}

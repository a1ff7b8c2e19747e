/*
 * Toggles the shared offer flag between "" and "1" and swaps the circle icon to match, so the icon
 * always mirrors the value ApplyFilterListener later copies.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.ImageView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class OfferToggleListener(private val offer: Ref.ObjectRef<String>
                          , private val ivShopItemStatusFlex: ImageView
                         ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A value other than "" or "1" matches no branch, so the click does nothing.
        when (offer.element) {
            "" -> {
                offer.element = "1"
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circlecheck)
            }
            "1" -> {
                offer.element = ""
                ivShopItemStatusFlex.setBackgroundResource(R.drawable.circle)
            }
        }
    }
}

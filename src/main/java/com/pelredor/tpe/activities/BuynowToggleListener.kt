/*
 * Toggles the shared buynow flag between "" and "1" and swaps the circle icon to match, so the
 * icon always mirrors the value ApplyFilterListener later copies.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.ImageView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class BuynowToggleListener(private val buynow: Ref.ObjectRef<String>
                           , private val ivShopItemStatusFixed: ImageView
                          ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A value other than "" or "1" matches no branch, so the click does nothing.
        when (buynow.element) {
            "" -> {
                buynow.element = "1"
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circlecheck)
            }
            "1" -> {
                buynow.element = ""
                ivShopItemStatusFixed.setBackgroundResource(R.drawable.circle)
            }
        }
    }
}

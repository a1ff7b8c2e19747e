/*
 * Toggles the shared new flag between "" and "1" and swaps the circle icon to match, so the icon
 * always mirrors the value ApplyFilterListener later copies.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.ImageView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class NewToggleListener(private val new: Ref.ObjectRef<String>
                        , private val ivShopItemStatusNewadd: ImageView
                       ) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A value other than "" or "1" matches no branch, so the click does nothing.
        when (new.element) {
            "" -> {
                new.element = "1"
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circlecheck)
            }
            "1" -> {
                new.element = ""
                ivShopItemStatusNewadd.setBackgroundResource(R.drawable.circle)
            }
        }
    }
}

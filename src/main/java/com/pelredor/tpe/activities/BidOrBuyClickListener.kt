/*
 * Sets the shared price_type holder to "2" and highlights the bid-or-buy label while resetting
 * current price to white, the reverse of CurrentPriceClickListener.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.TextView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class BidOrBuyClickListener(private val price_type: Ref.ObjectRef<String>
                            , private val tvCurrentPrice: TextView
                            , private val tvBidorbuy: TextView
                           ) : View.OnClickListener {

    override fun onClick(v: View?) {
        price_type.element = "2"
        tvCurrentPrice.setBackgroundResource(R.drawable.shape_solid_color_white)
        tvBidorbuy.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
    }
}

/*
 * Sets the shared price_type holder to "1", which ApplyFilterListener maps to
 * PRICE_TYPE_CUR_PRICE, and highlights the current-price label while resetting bid-or-buy to
 * white.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.TextView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class CurrentPriceClickListener(private val price_type: Ref.ObjectRef<String>
                  , private val tvCurrentPrice: TextView
                 , private val tvBidorbuy: TextView
                ) : View.OnClickListener {

    override fun onClick(v: View?) {
        price_type.element = "1"
        tvCurrentPrice.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
        tvBidorbuy.setBackgroundResource(R.drawable.shape_solid_color_white)
    }
}

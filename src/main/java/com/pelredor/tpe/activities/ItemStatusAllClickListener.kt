/*
 * Sets the shared item_status holder to "" and highlights the All label while resetting New and
 * Old to white. Three listeners write the same holder and labels, so the last click wins, and
 * ApplyFilterListener copies the value unchanged.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.TextView

import com.pelredor.tpe.R

import kotlin.jvm.internal.Ref

class ItemStatusAllClickListener(private val item_status: Ref.ObjectRef<String>
                                 , private val tvShopitemStatusAll: TextView
                                 , private val tvShopitemStatusNew: TextView
                                 , private val tvShopitemStatusOld: TextView
                                ) : View.OnClickListener {

    override fun onClick(v: View?) {
        item_status.element = ""
        tvShopitemStatusAll.setBackgroundResource(R.drawable.shape_solid_color_c4eafe)
        tvShopitemStatusNew.setBackgroundResource(R.drawable.shape_solid_color_white)
        tvShopitemStatusOld.setBackgroundResource(R.drawable.shape_solid_color_white)
    }
}

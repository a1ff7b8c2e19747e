/*
 * Copies the filter choices held in shared Ref holders, plus both price fields, into the store's
 * filter conditions, then reloads and closes the filter dialog. The sibling click listeners write
 * those holders, and this listener reads their values only at click time.
 */
package com.pelredor.tpe.activities

import android.view.View
import android.widget.EditText

import kotlin.jvm.internal.Ref

class ApplyFilterListener(private val store: ActivitySellerStore
                          , private val price_type: Ref.ObjectRef<String>
                          , private val buynow: Ref.ObjectRef<String>
                          , private val offer: Ref.ObjectRef<String>
                          , private val new: Ref.ObjectRef<String>
                          , private val item_status: Ref.ObjectRef<String>
                          , private val etMinPrice: EditText
                          , private val etMaxPrice: EditText
                         ) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Only "1" and "2" map to a price type; any other value leaves the previous price_type as
        // it was.
        when (price_type.element) {
            "1" -> store.mFilterConditions.price_type = store.PRICE_TYPE_CUR_PRICE
            "2" -> store.mFilterConditions.price_type = store.PRICE_TYPE_ONCE_PRICE
        }

        store.mFilterConditions.buynow = buynow.element
        store.mFilterConditions.offer = offer.element
        store.mFilterConditions.new = new.element
        store.mFilterConditions.item_status = item_status.element
        store.mFilterConditions.price_min = etMinPrice.text.toString()
        store.mFilterConditions.price_max = etMaxPrice.text.toString()

        store.doRefresh()

        // The raw price texts, including empty ones, are also kept as history.
        store.mMinHistory = etMinPrice.text.toString()
        store.mMaxHistory = etMaxPrice.text.toString()

        store.mFilterConditionsDialog.dismiss()
    }
}

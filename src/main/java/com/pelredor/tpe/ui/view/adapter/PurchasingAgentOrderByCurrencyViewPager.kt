/*
 * Gives ViewPager2 one page per ShopCartOrderByCurrency value. Each page is a
 * PurchasingAgentOrderByCurrencyFragment built for that currency and for the one order type passed
 * to this adapter. Pages follow the enum's declaration order.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.activity.ShopCartActivity
import com.pelredor.tpe.ui.view.fragment.PurchasingAgentOrderByCurrencyFragment

class PurchasingAgentOrderByCurrencyViewPager(private val purchasingAgentOrderType: PurchasingAgentOrderActivity.PurchasingAgentOrderType, fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {

    /**
     * Adding or removing an enum value changes the page count directly.
     */
    override fun getItemCount(): Int = ShopCartActivity.ShopCartOrderByCurrency.values().size

    override fun createFragment(position: Int): Fragment {
        // The position is used as an index into values(), so page 0 is the first declared currency
        // grouping.
        val shopCartOrderByCurrency = ShopCartActivity.ShopCartOrderByCurrency.values()[position]
        return PurchasingAgentOrderByCurrencyFragment.newInstance(purchasingAgentOrderType, shopCartOrderByCurrency)
    }
}

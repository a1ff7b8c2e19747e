/*
 * Gives ViewPager2 one page per PurchasingAgentOrderType value, in enum declaration order. Each
 * page is a PurchasingAgentOrderByOrderStateFragment built for its order type.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity
import com.pelredor.tpe.ui.view.fragment.PurchasingAgentOrderByOrderStateFragment

class PurchasingAgentOrderByOrderStateViewPager(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = PurchasingAgentOrderActivity.PurchasingAgentOrderType.values().size
    override fun createFragment(position: Int): Fragment {
        // The position indexes values() directly, so reordering the enum reorders the pages.
        val purchasingAgentOrderType = PurchasingAgentOrderActivity.PurchasingAgentOrderType.values()[position]
        return PurchasingAgentOrderByOrderStateFragment.newInstance(purchasingAgentOrderType)
    }
}

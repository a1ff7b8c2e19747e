/*
 * Supplies one page fragment per ShopCartOrderByCurrency constant to a ViewPager2, in the order
 * the constants are declared.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelredor.tpe.ui.view.activity.ShopCartActivity
import com.pelredor.tpe.ui.view.fragment.ShopCartOrderByCurrencyFragment

class ShopCartOrderByCurrencyViewPager(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Position maps straight to the enum constant at that index; getItemCount returns the number
     * of constants, so positions stay within the array.
     */
    override fun createFragment(position: Int): Fragment {
        val values = ShopCartActivity.ShopCartOrderByCurrency.values()
        val value = values[position]
        return ShopCartOrderByCurrencyFragment.newInstance(value)
    }

    override fun getItemCount(): Int {
        return ShopCartActivity.ShopCartOrderByCurrency.values().size
    }
}

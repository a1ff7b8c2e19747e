/*
 * Gives ViewPager2 one page per ChoosePlatformByCurrency value, in the enum's declaration order,
 * and builds each page with ChoosePlatformByCurrencyFragment.newInstance for that value.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelredor.tpe.ui.view.activity.ChoosePlatformActivity
import com.pelredor.tpe.ui.view.fragment.ChoosePlatformByCurrencyFragment

class ChoosePlatformByCurrencyViewPager(fragmentActivity: FragmentActivity)
    : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // The position indexes values() directly, and getItemCount keeps it in range by returning
        // the size of the same array.
        val currency = ChoosePlatformActivity.ChoosePlatformByCurrency.values()[position]
        return ChoosePlatformByCurrencyFragment.newInstance(currency)
    }

    override fun getItemCount(): Int {
        return ChoosePlatformActivity.ChoosePlatformByCurrency.values().size
    }
}

/*
 * Feeds a ViewPager pages and tab titles from two lists that are kept index-aligned. getItem and
 * getPageTitle both read the same position in these lists.
 */
package com.pelredor.tpe.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {
    /**
     * Entry i here and entry i in mFragmentTitleList always belong to the same page, because both
     * lists change only together in addFrag and clear.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList.get(position)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList.get(position)
    }

    /**
     * Appends to both lists, so the new page's position equals the count before the call; for
     * example, the third call adds position 2.
     */
    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun clear() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }
}

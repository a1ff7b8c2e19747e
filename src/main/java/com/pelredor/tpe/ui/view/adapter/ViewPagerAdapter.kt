/*
 * Pager adapter that serves pre-built fragments and titles from two parallel lists. addFrag and
 * clear change both lists together, keeping index i in each tied to page i, so getItem, getCount
 * and getPageTitle agree.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager){

    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance; no new fragment is made here.
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun clear(){
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

}

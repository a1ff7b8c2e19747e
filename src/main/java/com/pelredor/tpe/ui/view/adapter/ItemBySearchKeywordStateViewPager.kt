package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelredor.tpe.ui.view.activity.SearchKeywordActivity
import com.pelredor.tpe.ui.view.fragment.ItemBySearchKeywordOnPlatformFragment

/**
 * One fragment is built up front per tab, in tab order, so position N matches tabDataList[N].
 * createFragment and getFragment return the same stored instance.
 */
class ItemBySearchKeywordStateViewPager(
        fragmentActivity: FragmentActivity, tabDataList: List<SearchKeywordActivity.TabData>
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = arrayListOf<Fragment>()

    init {
        tabDataList.forEach {
            fragments.add(ItemBySearchKeywordOnPlatformFragment.newInstance(it.platformType))
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }
}

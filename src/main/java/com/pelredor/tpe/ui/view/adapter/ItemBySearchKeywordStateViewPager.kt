package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelredor.tpe.ui.view.activity.SearchKeywordActivity
import com.pelredor.tpe.ui.view.fragment.ItemBySearchKeywordOnPlatformFragment

/**
 * One fragment is built up front per tab, in tab order, so position N matches tabDataList[N].
 * createFragment builds a fresh instance each time; getFragment returns the one currently attached for that position.
 */
class ItemBySearchKeywordStateViewPager(
        private val fragmentActivity: FragmentActivity, private val tabDataList: List<SearchKeywordActivity.TabData>
) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = arrayListOf<Fragment>()

    init {
        tabDataList.forEach {
            fragments.add(ItemBySearchKeywordOnPlatformFragment.newInstance(it.platformType))
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ItemBySearchKeywordOnPlatformFragment.newInstance(tabDataList[position].platformType)
        fragments[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int = fragments.size

    fun getFragment(position: Int): Fragment {
        return fragmentActivity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}")
                ?: fragments[position]
    }
}

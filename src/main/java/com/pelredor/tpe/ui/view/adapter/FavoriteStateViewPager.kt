/*
 * Works like a plain list-backed pager, where page n is fragments[n] and the count is the list
 * size, but it also sizes the view cache to the whole list.
 */
package com.pelredor.tpe.ui.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages over the favorite tabs' fragments, built up front by the caller in tab order.
 */
class FavoriteStateViewPager(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * A page the user leaves is kept in the pager's cache, never recycled: the pager destroys the fragment of a page
     * it recycles, and the same instance, handed back, would load through its cleared view model, which never answers.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // For example, with 3 tabs the cache holds 3 item views, so every page stays attached
        // however far the user swipes.
        recyclerView.setItemViewCacheSize(fragments.size)
    }
}

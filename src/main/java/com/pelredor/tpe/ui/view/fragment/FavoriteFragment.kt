/*
 * Hosts a tabbed pager with four favorite pages: items, keywords, sellers and categories. The
 * delete icon passes its click to whichever page is showing, if that page implements
 * OnItemClickListener. The page list fixes both the pager order and the tab titles, and the click
 * handler uses the same positions. Each resume reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.ui.view.adapter.FavoriteStateViewPager
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.get
import timber.log.Timber

class FavoriteFragment : Fragment() {
    private lateinit var binding: com.pelredor.tpe.databinding.FragmentFavoriteBinding

    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * The list position is the pager position, so the tab titles and the delete lookup both index
     * into this list; reordering it moves them together.
     */
    private val favoriteStates = listOf(
        FavoriteState(FavoriteItemFragment.newInstance(), R.string.favorite_item),
        FavoriteState(FavoriteKeywordFragment.newInstance(), R.string.favorite_keyword),
        FavoriteState(FavoriteSellerFragment.newInstance(), R.string.favorite_seller),
        FavoriteState(FragmentFavoriteCategory.newInstance(), R.string.favorite_category)
    )

    private class FavoriteState(val fragment: Fragment, @StringRes val stringResource: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = com.pelredor.tpe.databinding.FragmentFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewDelete.setOnClickListener(onClickListener)

        binding.viewPager.adapter = FavoriteStateViewPager(requireActivity(), favoriteStates.map { it.fragment })
        // Each tab title is read from the same list index as its page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(favoriteStates[position].stringResource)
        }.attach()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so returning to the screen reports it
        // again.
        analyticsRepository.setScreen(ScreenPage.FAVORITE, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The property is set when the object is built, but binding is read only on click, after
     * onCreateView has assigned it.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when(it) {
            binding.imageViewDelete -> {
                val currentItem = binding.viewPager.currentItem
                Timber.d("currentItem: $currentItem")

                val fragment = favoriteStates[currentItem].fragment

                // A page that does not implement the interface ignores the delete click.
                if(fragment is OnItemClickListener) {
                    fragment.onDelete()
                }
            }
        }
    }

    /**
     * This is the callback a page implements to receive the toolbar delete action.
     */
    interface OnItemClickListener {
        fun onDelete()
    }

    companion object {
        fun newInstance() = FavoriteFragment()
    }
}

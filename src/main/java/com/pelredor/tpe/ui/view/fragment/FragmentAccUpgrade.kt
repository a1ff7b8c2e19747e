/*
 * Shows two child fragments as tabs in a ViewPager and keeps the title in the activity-scoped
 * BalanceViewModel matching the selected tab. The creation argument chooses which tab opens first.
 * onViewCreated builds the adapter, links the tabs, adds both pages and registers the page
 * listener before it sets the current item. onResume then reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentAccUpgradeBinding
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentAccUpgrade : Fragment() {

    companion object {
        private const val ARG_IS_TO_NORMAL = "isToNormal"

        /**
         * The flag goes into arguments, which the platform restores when the fragment is
         * recreated. True opens the first page and false opens the second.
         */
        fun newInstance(isToNormal :Boolean): FragmentAccUpgrade {
            return FragmentAccUpgrade().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_TO_NORMAL, isToNormal)
                }
            }
        }
    }

    private lateinit var binding : FragmentAccUpgradeBinding
    private lateinit var adapter: ViewPagerAdapter

    /**
     * Scoped to the host activity, so setTitle changes state shared with that activity and its
     * other fragments.
     */
    private val balanceViewModel by activityViewModel<BalanceViewModel>()
    private val analyticsRepository : AnalyticsRepository by inject()

    private var mIsToNormal :Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccUpgradeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first page's title is set up front because opening on item 0 fires no page-selected
        // event.
        val title = getString(R.string.mem_deposit_normal_title)
        balanceViewModel.setTitle(title)

        // With no arguments, mIsToNormal stays false and the pager opens on the second page.
        arguments?.let {
            mIsToNormal = it.getBoolean(ARG_IS_TO_NORMAL)
        }

        // childFragmentManager makes the page fragments children of this fragment.
        adapter = ViewPagerAdapter(childFragmentManager)

        binding.viewPager.adapter = adapter// ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)// TabLayout

        adapter.addFrag(FragmentAccUpgradeNormal.newInstance(), getString(R.string.mem_deposit_normal))
        adapter.addFrag(FragmentAccUpgradeSpecial.newInstance(), getString(R.string.mem_deposit_special))

        // Tells the pager and the linked TabLayout that the two pages now exist, so tabs get their
        // titles.
        adapter.notifyDataSetChanged()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            // Position 0 is the first page added; every other position gets the second page's
            // title.
            override fun onPageSelected(position: Int) {
                if(position == 0) {
                    balanceViewModel.setTitle(getString(R.string.mem_deposit_normal_title))
                } else {
                    balanceViewModel.setTitle(getString(R.string.mem_deposit_special_title))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The listener is already registered, so moving to item 1 fires onPageSelected and sets
        // the second title.
        if(mIsToNormal) {
            binding.viewPager.currentItem = 0
        } else {
            binding.viewPager.currentItem = 1
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is reported again.
        analyticsRepository.setScreen(ScreenPage.ACC_UPGRADE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}

/*
 * Shows a two-tab question screen for one item, chosen by extras on the launching intent. onCreate
 * reads the platform string, item id and expiry flag, and only when both the item id and the
 * resolved platform are non-null does it register the view model as a lifecycle observer,
 * initialize it and fill the ViewPager with two fragments. A screen event is sent to analytics on
 * every resume, and slide animations are applied on entry and in finish.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityAuctionShopQuestionBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.view.fragment.FragmentItemDetailQNAByItem
import com.pelredor.tpe.ui.view.fragment.FragmentItemDetailQNAByMem
import com.pelredor.tpe.ui.viewmodel.AuctionShopQuestionViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AuctionShopQuestionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAuctionShopQuestionBinding
    /**
     * Koin supplies this view model lazily, so it is first created when onCreate touches it inside
     * the null check.
     */
    private val auctionShopQuestionViewModel: AuctionShopQuestionViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuctionShopQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Transition
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        // toolbar
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Data
        val platformType = intent.getStringExtra(EXTRA_PLATFORM_ID)?.let { PlatformType.getPlatformType(it) }
        val itemId = intent.getStringExtra(EXTRA_ITEM_ID)
        // A launch without this extra is treated as not expired.
        val isExpire = intent.getBooleanExtra(EXTRA_IS_EXPIRE, false)
        Timber.d("itemId: $itemId, PlatformType: $platformType, isExpire: $isExpire")

        // If the item id is absent or the platform resolves to null, no adapter is attached and no
        // fragments are created, leaving only the toolbar.
        if( itemId != null && platformType != null ) {
            // The observer is added before init, so the view model receives this activity's later
            // lifecycle events.
            auctionShopQuestionViewModel.also { lifecycle.addObserver(it) }
                .init(platformType, itemId, isExpire )

            val adapter =
                ViewPagerAdapter(supportFragmentManager).also { adapter ->
                    binding.viewPager.also {
                        it.adapter = adapter
                        // With only two pages, a limit of 3 keeps both fragments alive while the
                        // user switches tabs.
                        it.offscreenPageLimit = 3
                    }

                    binding.tabLayout.also { tabLayout ->
                        tabLayout.setupWithViewPager(binding.viewPager)
                        adapter.addFrag(
                            FragmentItemDetailQNAByMem.newInstance(),
                            getString(R.string.ask_for_user_title)
                        )
                        adapter.addFrag(
                            FragmentItemDetailQNAByItem.newInstance(),
                            getString(R.string.ask_for_user_all)
                        )
                        adapter.notifyDataSetChanged()
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens, so the screen can be
        // reported more than once per instance.
        analyticsRepository.setScreen(ScreenPage.AUCTION_SHOP_QUESTION, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow is routed to back handling, which can end in finish and its
                // exit animation.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish so it applies to this closing transition.
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    companion object {
        /**
         * Keys callers use when building the intent; the platform is passed as a string and
         * resolved through PlatformType.getPlatformType.
         */
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
        const val EXTRA_PLATFORM_ID = "EXTRA_PLATFORM_ID"
        const val EXTRA_IS_EXPIRE = "EXTRA_IS_EXPIRE"
    }

}

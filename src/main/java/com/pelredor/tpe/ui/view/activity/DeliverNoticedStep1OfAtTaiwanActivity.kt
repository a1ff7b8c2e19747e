/*
 * Hosts a shipment-selection fragment in a one-page tab pager, plus a select-all menu action and a
 * cancel button. The view model is bound to this activity's lifecycle, and each ship-order list it
 * emits calls updateViews, which builds the pager and picks the fragment. The fragment and the
 * menu stay in step through updateSelectAllMenu, which the fragment can call through its listener
 * interface. When the step 2 activity returns a ship code type and number, they are passed back to
 * this screen's caller and the screen closes.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.MakeActivityStarter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ActivityDeliverNoticedStep1OfAtTaiwanBinding
import com.pelredor.tpe.enumeration.ShipCodeType
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.view.fragment.DeliverNoticedTaiwanOnJapanFragment
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedStep1OfAtTaiwanViewModel
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The starter generator is asked for start-for-result helpers as well, which fits this screen
 * returning ship data through setResult.
 */
@MakeActivityStarter(includeStartForResult = true)
class DeliverNoticedStep1OfAtTaiwanActivity : BaseActivity(), DeliverNoticedTaiwanOnJapanFragment.OnFragmentInteractionListener {

    private lateinit var binding: ActivityDeliverNoticedStep1OfAtTaiwanBinding
    private lateinit var fragmentDeliverNoticedTaiwan: DeliverNoticedTaiwanOnJapanFragment

    /**
     * Held from onCreateOptionsMenu. It stays null until the options menu exists, and until then
     * updateSelectAllMenu changes nothing.
     */
    private var menu: Menu? = null

    private val deliverNoticedStep1OfAtTaiwanViewModel: DeliverNoticedStep1OfAtTaiwanViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Built when the activity is constructed. Pages are added to it only in updateViews.
     */
    private val adapter = ViewPagerAdapter(supportFragmentManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliverNoticedStep1OfAtTaiwanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // The slide-up entry is paired with the slide-down exit set in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)
        title = ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@DeliverNoticedStep1OfAtTaiwanActivity, R.drawable.color_action_bar))
        }

        // Registering the view model lets it receive this activity's lifecycle events. The list
        // observer is tied to the same lifecycle, so emissions arrive only while the activity is
        // active.
        lifecycle.addObserver(deliverNoticedStep1OfAtTaiwanViewModel)
        deliverNoticedStep1OfAtTaiwanViewModel.entityShipOrderList.observe(this, entityShipOrderListObserver)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.DELIVER_NOTICED_STEP1_TAIWAN, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so that the closing transition slides this screen down over a
        // static one.
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        // Only a successful at-Taiwan result is handled; every other code and every
        // cancelled result is ignored, and this screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == DeliverNoticedStep2OfAtTaiwanActivity.REQUEST_CODE_AT_TAIWAN) {
            if (data != null) {
                // The keys match the extras this activity writes into its own result. A missing
                // extra gives null here, while an extra of another type would fail the cast.
                val shipCodeType = data.getSerializableExtra("EXTRA_SHIP_CODE_TYPE") as ShipCodeType?
                val shipNumber = data.getStringExtra("EXTRA_SHIP_NUMBER")
                Timber.d("shipCodeType: $shipCodeType, shipNumber: $shipNumber")

                // A result is set only when both values are present. Otherwise no result is set,
                // so the caller gets Android's default RESULT_CANCELED, although the screen still
                // finishes.
                if (shipCodeType != null && shipNumber != null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("EXTRA_SHIP_CODE_TYPE", shipCodeType)
                    resultIntent.putExtra("EXTRA_SHIP_NUMBER", shipNumber)

                    setResult(Activity.RESULT_OK, resultIntent)
                } else {
                    Timber.w("shipCodeType or shipNumber is null.")
                }
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_selectall_text, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.action_select_all -> {
                // The fragment is assigned only in updateViews, so a tap before the first list
                // emission is consumed without effect.
                if (!::fragmentDeliverNoticedTaiwan.isInitialized) return true
                // This toggles the selection. If the fragment reports everything selected, the
                // selection is cleared and the title goes back to select-all. Otherwise everything
                // is selected and the title offers to cancel the selection.
                if (fragmentDeliverNoticedTaiwan.checkSelectAll()) {
                    updateSelectAllMenu(false)
                    fragmentDeliverNoticedTaiwan.selectAll(false)
                } else {
                    updateSelectAllMenu(true)
                    fragmentDeliverNoticedTaiwan.selectAll(true)
                }

                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun updateViews() {
        // The cancel button behaves like the back key.
        binding.ivCancel.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Only one page is added per call, so the tab strip is kept hidden.
        binding.tabLayout.visibility = View.GONE

        // This assignment happens only in updateViews. Until the list has emitted once, the
        // select-all menu action does nothing. On recreation the pager shows the fragment the
        // system restored, so the menu must act on that one; a new one is made only when there is none.
        fragmentDeliverNoticedTaiwan = supportFragmentManager.fragments.filterIsInstance<DeliverNoticedTaiwanOnJapanFragment>().firstOrNull()
            ?: DeliverNoticedTaiwanOnJapanFragment.getInstance()

        // Each call appends the fragment as a page titled with the japan string, then tells the
        // pager to refresh.
        adapter.addFrag(fragmentDeliverNoticedTaiwan, getString(R.string.japan))
        adapter.notifyDataSetChanged()
    }

    private val entityShipOrderListObserver = Observer<EntityShipOrderList> {
        updateViews()
    }

    /**
     * Passing true shows the cancel-select-all label and passing false shows select-all. Any
     * exception, such as the menu lacking the item, is logged instead of thrown.
     */
    override fun updateSelectAllMenu(isSelectAll: Boolean) {
        try {
            menu?.apply {
                val item: MenuItem = findItem(R.id.action_select_all)
                if (isSelectAll) {
                    item.title = getString(R.string.cancel_select_all)
                } else {
                    item.title = getString(R.string.select_all)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

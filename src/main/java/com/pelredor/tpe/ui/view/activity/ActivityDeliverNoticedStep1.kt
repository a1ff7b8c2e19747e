/*
 * Shows the first deliver-noticed step as a screen that slides up. It parses the cached ship-order
 * JSON from CacheData, writes the entity's serialization back to the cache, and hosts one
 * FragmentDeliverNoticed_Japan page in a ViewPager whose tabs are hidden. The select-all menu item
 * and the fragment work in both directions: a tap toggles the fragment's selection, and the
 * fragment can call updateSelectAllMenu to relabel the item. setViews must run in onCreate before
 * the menu is used, because the item handler needs the fragment. When the next step returns
 * RESULT_OK for request 200, this screen reports RESULT_OK and closes.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.MakeActivityStarter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.ActivityDeliverNoticedStep1Binding
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.view.fragment.FragmentDeliverNoticed_Japan
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

@MakeActivityStarter(includeStartForResult = true)
class ActivityDeliverNoticedStep1 : BaseActivity(),
    FragmentDeliverNoticed_Japan.OnFragmentInteractionListener {
    private lateinit var binding: ActivityDeliverNoticedStep1Binding
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Created with the activity's fragment manager as a field initializer; setViews attaches it to
     * the pager and adds the single page.
     */
    private val adapter = ViewPagerAdapter(supportFragmentManager)
    /**
     * Null until onCreateOptionsMenu runs, so updateSelectAllMenu does nothing before the menu
     * exists.
     */
    private var mMenu: Menu? = null

    private lateinit var mFragmentDeliverNoticedJapan: FragmentDeliverNoticed_Japan

    private lateinit var entityShipOrderList: EntityShipOrderList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliverNoticedStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        overridePendingTransition(
            R.anim.anim_slide_up,
            R.anim.stay
        )

        title = ""
        // toolbar
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            // No up arrow is shown; the screen is closed through ivCancel or back.
            it.setDisplayHomeAsUpEnabled(false)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
        }


        // Throws when the cached string is not valid JSON; entityShipOrderList has to be set here
        // because setViews reads its jsonString.
        val strJsonData = CacheData.extraByShipOrderList
        entityShipOrderList = EntityShipOrderList(JSONObject(strJsonData))

        setViews()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
            ScreenPage.DELIVER_NOTICED_STEP1,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()

        // Set after super.finish so the screen slides down when it closes, mirroring the slide-up
        // in onCreate.
        overridePendingTransition(
            R.anim.stay,
            R.anim.anim_slide_down
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        if (resultCode == RESULT_OK) {
            // the next step finished successfully; close this step too
            if (requestCode == 200) {
                // A null result intent leaves this screen open; on success an empty intent is
                // returned, so the next step's extras are not passed on.
                if (data != null) {
                    setResult(
                        RESULT_OK,
                        Intent()
                    )
                    finish()
                }

            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(
            R.menu.menu_selectall_text,
            menu
        )
        mMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        when (item.itemId) {
            android.R.id.home -> {
                // app icon in action bar clicked; go back.
                onBackPressed()
            }

            R.id.action_select_all -> {
                // Each tap flips the state: if checkSelectAll reports true, the label and the
                // fragment are both set to false, otherwise both to true.
                if (mFragmentDeliverNoticedJapan.checkSelectAll()) {
                    updateSelectAllMenu(false)
                    mFragmentDeliverNoticedJapan.selectAll(false)
                } else {
                    updateSelectAllMenu(true)
                    mFragmentDeliverNoticedJapan.selectAll(true)
                }
            }

            else -> {
                result = super.onOptionsItemSelected(item)
            }
        }
        return result
    }

    /**
     * Called from the item handler and by the fragment; true shows the cancel-select-all label and
     * false the select-all label. An exception, such as one from a missing item, is logged instead
     * of thrown.
     */
    override fun updateSelectAllMenu(selectall: Boolean) {
        try {
            mMenu?.let { menu ->
                val actionSelectAll = menu.findItem(R.id.action_select_all)
                if (selectall) {
                    actionSelectAll.title = getString(R.string.cancel_select_all)
                } else {
                    actionSelectAll.title = getString(R.string.select_all)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun setViews() {
        binding.ivCancel.setOnClickListener {
            onBackPressed()
        }

        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // The tab strip is hidden because only one page is added here.
        binding.tabLayout.visibility = View.GONE

        // The cache is overwritten with the parsed entity's serialization before the fragment is
        // looked up or created.
        CacheData.extraByShipOrderList = (
            entityShipOrderList.jsonString
        )
        // On recreation the pager shows the fragment the system restored, so the menu must act on
        // that one; a new fragment is made only when there is none.
        mFragmentDeliverNoticedJapan = supportFragmentManager.fragments.filterIsInstance<FragmentDeliverNoticed_Japan>().firstOrNull()
            ?: FragmentDeliverNoticed_Japan.getInstance()
        adapter.addFrag(
            mFragmentDeliverNoticedJapan,
            getString(R.string.japan)
        )
        // Without this the pager would not show the page added after the adapter was set.
        adapter.notifyDataSetChanged()
    }


}

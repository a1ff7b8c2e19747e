/*
 * Shows one shipping order as a tabbed screen and lets the user cancel its delivery. onCreate
 * builds the toolbar and a blocking progress dialog, then setViews fills a ViewPager whose first
 * tab depends on type: 1 adds a commodity tab and 2 adds a packing tab, and every type ends with
 * the detail tab. The cancel menu item leads through showConfirmDialog to doCancelDeliver, which
 * sends the user id, order id and confirm flag to the server repository and closes the screen on
 * success. The progress dialog is state shared by these steps: it is shown before the request and
 * dismissed by the server callbacks.
 */
package com.pelredor.tpe.ui.view.activity

import activitystarter.Arg
import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.databinding.ActivityOrderDetailBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ViewPagerAdapter
import com.pelredor.tpe.ui.view.fragment.CommodityOnInformShipFragment
import com.pelredor.tpe.ui.view.fragment.FragmentOrderDetail
import com.pelredor.tpe.ui.view.fragment.PackageDetailFragment
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.tabs.TabLayout
import com.marcinmoskala.activitystarter.argExtra
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityOrderDetail : BaseActivity() {
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    /**
     * Selects the screen variant: 1 is before delivery and 2 is after delivery. setViews and
     * onPrepareOptionsMenu branch on it, and any other value matches neither branch in both
     * places.
     */
    @Arg var type: Int by argExtra()
    @Arg var aucshiporder_oocid: String by argExtra()
    @Arg var aucshiporder_packingid: String by argExtra()
    @Arg var aucshiporder_enhancecharge: String by argExtra()
    @Arg var aucshiporder_receivertransportoversea: String by argExtra()
    @Arg var aucshiporder_mmsmemo: String by argExtra()
    /**
     * Only read for type 2, where it is forwarded to PackageDetailFragment.
     */
    @Arg var packageDetailType: PackageDetailRecyclerViewAdapter.PackageDetailType by argExtra()
    /**
     * Passed unchanged to the server with the cancel request in doCancelDeliver.
     */
    @Arg var shiptolocal_confirm: String by argExtra()

    private lateinit var binding: ActivityOrderDetailBinding

    private lateinit var adapter: ViewPagerAdapter

    /**
     * override function of activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // The dialog is not cancelable, so the user cannot back out of it while the cancel request
        // runs. Only the server callbacks dismiss it.
        progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
            setMessage(getString(R.string.loading_update))
        }

        // An empty title keeps the toolbar from showing the default label.
        title = ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ActivityOrderDetail,
                    R.drawable.color_action_bar
                )
            )
        }
        Timber.d("type: ${type}, aucshiporder_oocid: ${aucshiporder_oocid}, aucshiporder_packingid: ${aucshiporder_packingid}, aucshiporder_enhancecharge: ${aucshiporder_enhancecharge}, aucshiporder_receivertransportoversea: ${aucshiporder_receivertransportoversea}, aucshiporder_mmsmemo: ${aucshiporder_mmsmemo}, packageDetailType: ${packageDetailType}, shiptolocal_confirm: ${shiptolocal_confirm}")
        setViews()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.ORDER_DETAIL, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel_notice_deliver, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.action_cancel_deliver)
        // Type 1 shows the cancel item and type 2 hides it. Any other value leaves the visibility
        // set in the menu resource.
        when (type) {
            1 -> {
                item.isVisible = true
            }

            2 -> {
                item.isVisible = false
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intReturn = when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the Back key.
                onBackPressed()
                true
            }
            R.id.action_cancel_deliver -> {
                showConfirmDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return intReturn
    }

    fun setViews() {
        // A new adapter is bound on each call, so calling this again rebuilds the tabs instead of
        // appending to them.
        adapter = ViewPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED

        // The type-specific tab is added first, so it appears to the left of the detail tab.
        when (type) {
            1 -> {
                //配送前
                adapter.addFrag(
                    CommodityOnInformShipFragment.newInstance(aucshiporder_oocid),
                    getString(R.string.favorite_item)
                )
            }
            2 -> {
                //配送後
                adapter.addFrag(
                    PackageDetailFragment.newInstance(
                        aucshiporder_oocid,
                        aucshiporder_packingid,
                        packageDetailType
                    ),
                    getString(R.string.packing)
                )
            }
        }
        // The detail tab is added for every type. Types 1 and 2 therefore get two tabs, and any
        // other type gets this single tab.
        adapter.addFrag(
            FragmentOrderDetail.newInstance(
                type,
                aucshiporder_oocid,
                aucshiporder_enhancecharge,
                aucshiporder_receivertransportoversea,
                aucshiporder_mmsmemo,
                aucshiporder_packingid
            ), getString(R.string.detail)
        )
        // Refreshes the pager, and through setupWithViewPager also the tabs, after the fragments
        // have been added.
        adapter.notifyDataSetChanged()
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.cancel_deliver_confirm)
        // Declining leaves the order untouched and sends no request.
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            dialog.cancel()
        }
        builder.setPositiveButton(R.string.common_str_ok) { dialog, which ->
            dialog.dismiss()
            // The dialog is shown before the request starts, so no further input is possible until
            // a callback dismisses it.
            progressDialog.show()
            doCancelDeliver()
        }
        builder.show()
    }

    private fun doCancelDeliver() {
        serverApiRepository.backReceived(
            AuthInfo.id,
            aucshiporder_oocid,
            shiptolocal_confirm,
            { object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // Each callback checks isFinishing so it does not touch dialogs or toasts of a
                    // screen that is already closing.
                    if (!this@ActivityOrderDetail.isFinishing) {
                        progressDialog.dismiss()
                        // After a successful cancel, the activity closes and returns to the
                        // previous screen.
                        finish()
                    }
                }

                /**
                 * The server's message is shown as it is. This callback leaves the progress dialog
                 * open for onFinish to dismiss.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@ActivityOrderDetail.isFinishing) {
                        ToolsUtil.showToast(this@ActivityOrderDetail, message)
                    }
                }

                /**
                 * A generic system-error text is shown instead of the raw error message.
                 */
                override fun onError(message: String) {
                    if (!this@ActivityOrderDetail.isFinishing) {
                        ToolsUtil.showToast(
                            this@ActivityOrderDetail,
                            getString(R.string.common_system_err)
                        )
                    }
                }

                /**
                 * Dismisses the progress dialog when called. The failure and error callbacks do
                 * not dismiss it themselves.
                 */
                override fun onFinish() {
                    super.onFinish()
                    if (!this@ActivityOrderDetail.isFinishing) {
                        progressDialog.dismiss()
                    }
                }
            } })
    }
}

/*
 * Shows the signed-in user's delivered auction items in a pull-to-refresh list, loading them from
 * the server when the activity is created. getMyAuctionDetail hands the repository a listener
 * whose callbacks drive the screen: onStart shows the loading view, onSuccessful parses the reply
 * into mList and calls setViews, onFailed shows a toast, onError shows the error view with a retry
 * button, and onFinish hides the loading view and stops the refresh spinner. mList and mIsCallAPI
 * are shared between these callbacks and setViews, and each callback does nothing once the
 * activity is finishing.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ActivitySellerdeliveredBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.SellerDeliveredRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivitySellerDelivered : BaseBidingActivity() {

    internal lateinit var binding: ActivitySellerdeliveredBinding
    private val serverApiRepository by inject<ServerApiRepository>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    internal lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    private lateinit var mSellerDeliveredRecyclerViewAdapter : SellerDeliveredRecyclerViewAdapter
    internal var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList()
    internal var mIsCallAPI = false

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.SELLER_DELIVERED,javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySellerdeliveredBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivitySellerDelivered, R.drawable.color_action_bar))
        }

        getMyAuctionDetail()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called only after a successful load, so the swipe-to-refresh listener is wired from the
     * first success onward; each call also hides any earlier error and builds a new adapter over
     * the current mList instead of updating the old one.
     */
    internal fun setViews() {
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.text = ""
        binding.viewError.root.visibility = View.GONE

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE

            val llmData = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvList.layoutManager = llmData
            binding.rvList.setHasFixedSize(true)

            mSellerDeliveredRecyclerViewAdapter = SellerDeliveredRecyclerViewAdapter(mList)
            binding.rvList.adapter = mSellerDeliveredRecyclerViewAdapter

        } else {
            // With an empty mList the no-data message is shown and the list's adapter is left as
            // it was.
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        }

    }

    private fun getMyAuctionDetail() {
        // AuthInfo.id and the two fixed strings are passed unchanged to the repository; the
        // trailing lambda returns the listener object whose callbacks report the call's progress.
        serverApiRepository.getMyAuctionDetail(
            AuthInfo.id, "3", "endtime_DESC") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The isFinishing check guards every callback so that a reply arriving after
                    // finish() does not touch the views.
                    if (!isFinishing) {
                        if (mIsCallAPI) {
                            binding.viewLoading.root.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // mList is replaced by a new ArrayList of the delivered items rather than
                        // filled in place, so setViews hands the adapter the fresh list.
                        mList = mEntityMyAuctionDetail.parseDeliveredItem().toCollection(ArrayList())
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    // A failure reply only shows a toast; the list and the error view keep their
                    // current state.
                    if (!isFinishing) {
                        Toast.makeText(this@ActivitySellerDelivered, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (!isFinishing) {
                        // Clears both the full-screen loading view and the pull-to-refresh
                        // spinner, whichever of them started this call.
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        // Retry reloads without hiding the error view; it is hidden again only when setViews runs
        // after a successful reply.
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }
}

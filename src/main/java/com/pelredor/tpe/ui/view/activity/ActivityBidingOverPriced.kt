/*
 * Shows the signed-in user's auctions whose bids were exceeded, as a list the user can pull to
 * refresh. On each resume it logs the screen to analytics and passes getMyAuctionDetail to the
 * base class's autoReload as an Action. A successful response is parsed into
 * mEntityMyAuctionDetail and filtered into mList, and then setViews rebuilds either the list or
 * the no-data view. Loading, refresh and retry all go through the same request method and share
 * mIsCallAPI and binding, so binding must be inflated in onCreate before any response arrives.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ActivityBidingOverpricedBinding
import com.pelredor.tpe.ui.view.adapter.BidingOverPricedRecyclerViewAdapter
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.StatusCode
import android.widget.Toast
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityBidingOverPriced : BaseBidingActivity() {
    lateinit var binding: ActivityBidingOverpricedBinding

    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    lateinit var mBidingOverPricedRecyclerViewAdapter: BidingOverPricedRecyclerViewAdapter
    /**
     * A successful response replaces this whole list rather than changing it in place, and
     * setViews then builds a new adapter around it.
     */
    var mList = ArrayList<EntityMyAuctionDetail.ListItem>()

    /**
     * This flag is true from the listener's onStart until onFinish, and setViews also sets it back
     * to false.
     */
    var mIsCallAPI = false

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingOverpricedBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(false)
            val drawable = ContextCompat.getDrawable(this@ActivityBidingOverPriced, R.drawable.color_action_bar)
            actionBar.setBackgroundDrawable(drawable)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.BIDING_OVER_PRICED, this::class.java.simpleName)
        // When and how often the request runs is decided by autoReload in BaseBidingActivity, not
        // here.
        autoReload(object : Action {
            override fun run() {
                getMyAuctionDetail()
            }
        })
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ===================================================================== View
    fun setViews() {
        // This runs after each successful response, so it also hides any error panel left by an
        // earlier onError and sets the refresh listener again.
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.text = ""
        binding.viewError.root.visibility = View.GONE
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        // A non-empty list gets a new adapter each time. An empty list sets the adapter to null
        // and shows the common no-data message instead.
        if (!mList.isEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
            binding.rvList.layoutManager = LinearLayoutManager(this@ActivityBidingOverPriced, LinearLayoutManager.VERTICAL, false)
            binding.rvList.setHasFixedSize(true)
            mBidingOverPricedRecyclerViewAdapter = BidingOverPricedRecyclerViewAdapter(this@ActivityBidingOverPriced, mList)
            binding.rvList.adapter = mBidingOverPricedRecyclerViewAdapter
        } else {
            binding.rvList.adapter = null
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    //============================================= Data
    fun getMyAuctionDetail() {
        // The user id comes from AuthInfo, and "2" and "endtime_ASC" are passed as they stand. The
        // trailing lambda returns the listener that receives the callbacks.
        serverApiRepository.getMyAuctionDetail(AuthInfo.id, "2", "endtime_ASC") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The flag is set just before this check, so only isFinishing decides whether
                    // the loading overlay is shown.
                    if (!this@ActivityBidingOverPriced.isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!this@ActivityBidingOverPriced.isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        // Only items parsed for AuctionOrderType.BID_EXCEEDED are kept, and they
                        // are copied into an ArrayList to match the type of mList.
                        mList = mEntityMyAuctionDetail.parseBidingItem(AuctionOrderType.BID_EXCEEDED).toCollection(ArrayList())
                        setViews()
                    }
                }

                /**
                 * A failure only shows a toast, so the list and views from the last success stay
                 * on screen.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@ActivityBidingOverPriced.isFinishing) {
                        Toast.makeText(this@ActivityBidingOverPriced, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!this@ActivityBidingOverPriced.isFinishing) {
                        setError(message)
                    }
                }

                /**
                 * This hides the loading overlay and stops the swipe spinner, so both can show
                 * again on the next request.
                 */
                override fun onFinish() {
                    if (!this@ActivityBidingOverPriced.isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * This shows the error panel over the current content, and the retry button just repeats the
     * request. The panel is hidden again only when a later success runs setViews.
     */
    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }
}

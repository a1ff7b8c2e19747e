/*
 * Shows the signed-in user's in-bidding auction list, fetched from the server into a
 * pull-to-refresh list. Each onResume hands getMyAuctionDetail to the base class's autoReload. The
 * server listener parses a successful JSON response into mList using AuctionOrderType.HIGHEST_BID,
 * then setViews rebuilds the list or shows the no-data view. The loading, refresh and error views
 * are switched from the listener's start, finish and error callbacks, each guarded by isFinishing.
 * Swipe-refresh and the error view's retry button both call getMyAuctionDetail again.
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
import com.pelredor.tpe.databinding.ActivityBidingTopBinding
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.BidingTopRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityBidingTop : BaseBidingActivity() {

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    /**
     * Each successful response replaces this list rather than appending to it, and setViews reads
     * it to choose between the list and the no-data view.
     */
    var mList = ArrayList<EntityMyAuctionDetail.ListItem>()
    /**
     * Set true in onStart and cleared in onFinish and setViews, so it is true only while a request
     * is in flight.
     */
    private var mIsCallAPI = false

    private lateinit var binding: ActivityBidingTopBinding
    /**
     * Assigned only in onSuccessful, so reading it before the first successful response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEntityMyAuctionDetail : EntityMyAuctionDetail
    /**
     * Assigned only when mList is non-empty, so it stays uninitialized if every response so far
     * held no items.
     */
    lateinit var mBidingTopRecyclerViewAdapter : BidingTopRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBidingTop, R.drawable.color_action_bar))
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.BIDING_TOP, this::class.java.simpleName)

        // This registration runs on every resume, not only after onCreate.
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
        // 戻るボタン
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // 画面作成
    fun setViews() {
        // setViews is called only from onSuccessful, so a successful reload also hides an error
        // view left by an earlier onError.
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.setText("")
        binding.viewError.root.visibility = View.GONE

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)

        // pull to refresh
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }

        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE

            binding.rvList.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvList.setHasFixedSize(true)

            // A new adapter is built on every successful load instead of updating the existing
            // one.
            mBidingTopRecyclerViewAdapter = BidingTopRecyclerViewAdapter(this, mList)
            binding.rvList.adapter = mBidingTopRecyclerViewAdapter

        } else {
            binding.viewNoData.tvNoDataMsg.setText(getString(R.string.common_no_data))
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    // 入札中一覧取得
    fun getMyAuctionDetail() {
        // The user id comes from AuthInfo, and the last argument asks for results sorted by end
        // time, ascending.
        serverApiRepository.getMyAuctionDetail(AuthInfo.id, "2", "endtime_ASC") {
            object: OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!isFinishing) {
                        if (mIsCallAPI)
                            binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }
                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        mList = mEntityMyAuctionDetail.parseBidingItem(AuctionOrderType.HIGHEST_BID)
                            .toCollection(ArrayList())

                        setViews()
                    }
                }
                /**
                 * A failed response only shows a toast and leaves the current list, no-data and
                 * error views as they were.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing)
                        Toast.makeText(this@ActivityBidingTop, message, Toast.LENGTH_SHORT).show()
                }
                override fun onError(message: String) {
                    if (!isFinishing)
                        setError(message) // サーバーとの接続エラーの場合
                }
                /**
                 * onFinish hides the loading view and stops the swipe spinner, whichever way the
                 * call ended.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    // エラー画面設定
    private fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.setText(errorMsg)

        // The error view stays visible during a retry until a successful response reaches
        // setViews.
        binding.viewError.btnDoRetry.setOnClickListener { getMyAuctionDetail() }
    }
}

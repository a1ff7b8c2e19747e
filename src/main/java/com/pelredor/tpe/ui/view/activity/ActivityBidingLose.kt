/*
 * Shows the member's lost bids, fetched from the server, as a pull-to-refresh list. onCreate sets
 * up the toolbar and starts getMyAuctionDetail. Its listener shows the loading view on start. On
 * success it keeps the LOST_BID items in mList and calls setViews, which fills the RecyclerView or
 * shows the no-data view. Failures show a toast, errors show the retry view, and onFinish clears
 * the loading and refresh indicators. All listener callbacks skip view work while the activity is
 * finishing.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.databinding.ActivityBidingLoseBinding
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.BidingLoseRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityBidingLose : BaseBidingActivity() {
    lateinit var binding: ActivityBidingLoseBinding
    /**
     * Assigned only in onSuccessful; reading it before the first successful response throws
     * because it is lateinit.
     */
    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    lateinit var mBidingLoseRecyclerViewAdapter: BidingLoseRecyclerViewAdapter
    /**
     * Replaced, not mutated, on each success, and setViews wraps the new list in a new adapter.
     */
    var mList = ArrayList<EntityMyAuctionDetail.ListItem>()
    /**
     * Set true in onStart and reset in onFinish and setViews.
     */
    var mIsCallAPI:Boolean=false

    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingLoseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""

        binding.toolbarTitle.text = getString(R.string.bid_log_type_13)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ActivityBidingLose,
                    R.drawable.color_action_bar
                )
            )
        }
        // First load. The swipe refresh listener is installed only in setViews, so pull-to-refresh
        // does nothing until a request succeeds.
        getMyAuctionDetail()
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just on creation.
        analyticsRepository.setScreen(
            ScreenPage.BIDING_LOSE,
            this.javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs only after a successful response. It hides any earlier error view and reinstalls the
     * refresh listener. It then chooses between the list and the no-data view; for example, 3
     * parsed items give an adapter with 3 rows, while 0 items show the no-data message.
     */
    fun setViews(){
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.text = ""
        binding.viewError.root.visibility = View.GONE

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing=true
            getMyAuctionDetail()
        }

        if(mList.isNotEmpty()){
            binding.viewNoData.root.visibility=View.GONE
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = linearLayoutManager
            binding.rvList.setHasFixedSize(true)
            mBidingLoseRecyclerViewAdapter = BidingLoseRecyclerViewAdapter(mList)
            binding.rvList.adapter = mBidingLoseRecyclerViewAdapter
        }else{
            // Clearing the adapter removes rows from an earlier load when a refresh returns
            // nothing.
            binding.rvList.adapter = null
            binding.viewNoData.apply {
                tvNoDataMsg.text = getString(R.string.common_no_data)
                root.visibility= View.VISIBLE
            }
        }
    }

    fun getMyAuctionDetail() {
        // Requests the logged-in member's records with type "4", sorted by "endtime_DESC". The
        // results arrive through the listener callbacks below.
        serverApiRepository.getMyAuctionDetail(memberId = AuthInfo.id, type = "4", sort = "endtime_DESC", onCallServerListener = { object:OnCallServerListener {
            override fun onStart() {
                mIsCallAPI = true
                if(!isFinishing&&mIsCallAPI) binding.viewLoading.root.visibility= View.VISIBLE
            }

            override fun onSuccessful(result: JSONObject) {
                if(!isFinishing){
                    mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                    // Only items parsed as LOST_BID are kept, copied into a new ArrayList.
                    mList = mEntityMyAuctionDetail.parseBidingItem(AuctionOrderType.LOST_BID).toCollection(ArrayList())

                    setViews()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode) {
                if(!isFinishing){
                    // A failed call leaves the current list and views as they were and only shows
                    // the message.
                    Toast.makeText(this@ActivityBidingLose, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String) {
                // The error view stays visible until a later success, because only setViews hides
                // it.
                if(!isFinishing) setError(message)
            }

            override fun onFinish() {
                if(!isFinishing){
                    // Resetting both indicators here means a later pull or retry starts without a
                    // stale spinner.
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility=View.GONE
                    binding.swipe.isRefreshing = false
                }
            }
        } })
    }

    fun setError(errorMsg:String){
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMsg
            // Retry repeats the same request. The click listener is replaced each time an error is
            // shown.
            btnDoRetry.setOnClickListener {
                getMyAuctionDetail()
            }
        }
    }
}

/*
 * Fetches the signed-in user's auctions that are waiting on bids and shows them as a list, or
 * shows a no-data, error or loading panel instead. onResume hands getMyAuctionDetail to the base
 * class's autoReload; swipe-to-refresh and the error panel's retry button call it as well. Each
 * successful response replaces mList and calls setViews, which rebuilds the list. The server
 * listener's onStart and onFinish show and hide the loading overlay and stop the swipe spinner.
 * Every callback checks isFinishing before touching views.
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
import com.pelredor.tpe.databinding.ActivityBidingWaitBinding
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.BidingWaitRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityBidingWait : BaseBidingActivity() {
    private lateinit var binding: ActivityBidingWaitBinding

	/**
	 * Replaced by a new adapter on each non-empty load, so reading it before the first non-empty
	 * load throws.
	 */
	lateinit var mBidingWaitRecyclerViewAdapter: com.pelredor.tpe.ui.view.adapter.BidingWaitRecyclerViewAdapter

	/**
	 * Set true in onStart and false in onFinish and setViews, marking a request in flight.
	 */
	private var mIsCallAPI = false

	/**
	 * Assigned only in onSuccessful, so it is uninitialized until the first successful response.
	 */
	lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail

	private val serverApiRepository : ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()


    /**
     * Swapped for a new list on each success, not changed in place; the adapter gets whichever
     * list was current when it was built.
     */
    var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList()


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBidingWaitBinding.inflate(layoutInflater)
		setContentView(binding.root)
		Timber.d("onCreate()")
		title = ""
		setSupportActionBar(binding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(false)
			setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityBidingWait, R.drawable.color_action_bar))
		}
	}

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(ScreenPage.BIDING_WAIT, javaClass.simpleName)
        // The base class's autoReload receives getMyAuctionDetail as an Action on every resume.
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
		if (item.itemId == android.R.id.home) {
			onBackPressed()
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	fun setViews() {
		// Clears and hides the error panel, so a successful reload removes an earlier error.
		mIsCallAPI = false
		binding.viewError.tvErrorMsg.setText("")
		binding.viewError.root.visibility = View.GONE
		
		binding.swipe.setColorSchemeResources(R.color.colorPrimary)
		// Calling setViews again replaces this listener with an identical one.
		binding.swipe.setOnRefreshListener {
			binding.swipe.isRefreshing = true
			getMyAuctionDetail()
		}


		// With three parsed items the list shows three rows; with zero, the adapter is set to null
		// and the no-data message appears.
		if (mList.isNotEmpty()) {
			binding.viewNoData.root.visibility = View.GONE
			binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
			binding.rvList.setHasFixedSize(true)

			// A new adapter is created on every load; an empty result after a non-empty one
			// switches to the no-data view and detaches the old adapter from rvList.
			mBidingWaitRecyclerViewAdapter = com.pelredor.tpe.ui.view.adapter.BidingWaitRecyclerViewAdapter(activity = this, mList = mList)
			binding.rvList.adapter = mBidingWaitRecyclerViewAdapter

		} else {
			binding.rvList.adapter = null
			binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
			binding.viewNoData.root.visibility = View.VISIBLE
		}
	}

	fun getMyAuctionDetail() {
		// The repository takes a factory that builds the listener for this call
		serverApiRepository.getMyAuctionDetail(AuthInfo.id, "2", "endtime_ASC") {
			object : OnCallServerListener {

				override fun onStart() {
					mIsCallAPI = true
					// After the activity starts finishing, callbacks skip view updates.
					if (!isFinishing) {
						if (mIsCallAPI) binding.viewLoading.root.visibility = View.VISIBLE
					}
				}

				override fun onSuccessful(result: JSONObject) {
					if (!isFinishing) {
						mEntityMyAuctionDetail = EntityMyAuctionDetail(response = result)
						// Keeps only WAITING_BID items and copies them into a new ArrayList.
						mList = mEntityMyAuctionDetail.parseBidingItem(auctionOrderType = AuctionOrderType.WAITING_BID).toCollection(ArrayList())
						setViews()
					}
				}

				override fun onFailed(message: String, statusCode: StatusCode) {
					// A failed status only shows a toast, and the current list stays on screen.
					if (!isFinishing)  Toast.makeText(this@ActivityBidingWait, message, Toast.LENGTH_SHORT).show()
				}

				override fun onError(message: String) {
					// An error opens the error panel, which offers retry, instead of a toast.
					if (!isFinishing) setError(message)
				}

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

	private fun setError(errorMsg: String) {
		binding.viewError.root.visibility = View.VISIBLE
		binding.viewError.tvErrorMsg.text = errorMsg
		// The retry click starts a new request, but the panel stays visible until a later success
		// calls setViews.
		binding.viewError.btnDoRetry.setOnClickListener { getMyAuctionDetail() }
	}
}

/*
 * Shows the signed-in user's auction entries in a pull-to-refresh list, loading them from the
 * server each time the screen resumes. onResume records the screen view and passes
 * getMyAuctionDetail to autoReload. The swipe gesture and the error view's retry button call the
 * same fetch. A successful response replaces mList with the parsed items, and setViews rebuilds
 * the list, count label and empty/error views from it, so mList is the state every view reads. The
 * response callbacks touch the views only while the activity is not finishing.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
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
import com.pelredor.tpe.databinding.ActivityBidingAllBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.BidingAllRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber
import android.widget.Toast

class ActivityBidingAll : BaseBidingActivity()
{
    lateinit var binding: ActivityBidingAllBinding
    /**
     * Both repositories are resolved from the Koin scope on first use rather than at construction.
     */
    private val serverApiRepository: ServerApiRepository by lazy() { getKoinScope().get<ServerApiRepository>() }
    private val analyticsRepository: AnalyticsRepository by lazy() { getKoinScope().get<AnalyticsRepository>() }
    lateinit var mBidingAllRecyclerViewAdapter: BidingAllRecyclerViewAdapter
    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    /**
     * Starts empty and is swapped for the parsed items after each successful fetch; setViews reads
     * it to choose between the list and the no-data view.
     */
    var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList()
    /**
     * Set when a request starts and cleared again by setViews or when the request finishes.
     */
    var mIsCallAPI: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityBidingAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        ////////////////////////////////////////////////////////////////
        // region setup toolbar
        title = ""
        // The toolbar must become the action bar before supportActionBar is read, otherwise it is
        // null and the let block is skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(false)
            it.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }
        // endregion setup toolbar
        ////////////////////////////////////////////////////////////////
    }

    override fun onResume()
    {
        super.onResume()
        analyticsRepository.setScreen(screenPage = ScreenPage.BIDING_ALL, screenClass = this.javaClass.simpleName)
        // onCreate never fetches, so rows appear only after this resume path runs
        // getMyAuctionDetail through autoReload.
        autoReload(object : Action {
            override fun run()
            {
                getMyAuctionDetail()
            }
        })
    }

    override fun onDestroy()
    {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns from the function directly, so the up arrow is consumed and super is not
                // consulted.
                onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Rebuilds the screen from mList after a successful fetch, also hiding any error view left by
     * an earlier failed attempt.
     */
    fun setViews()
    {
        ////////////////////////////////////////////////////////////////
        // region set title
        mIsCallAPI = false

        title = ""
        binding.viewError.tvErrorMsg.text = ""
        binding.viewError.root.visibility = View.GONE
        // endregion set title
        ////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////
        // region setup swipe refresh
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Each setViews call replaces this listener, so repeated rebuilds leave only one.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }
        // endregion setup swipe refresh
        ////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////
        // region set list
        if (mList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE

            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = layoutManager
            binding.rvList.setHasFixedSize(true)
            // A fresh adapter is built over the current mList on every rebuild, and only here, so
            // the lateinit adapter stays unset while every result has been empty.
            mBidingAllRecyclerViewAdapter = BidingAllRecyclerViewAdapter(this, mList)
            binding.rvList.adapter = mBidingAllRecyclerViewAdapter

        } else {
            // Detaching the adapter clears rows left over from a previous non-empty result.
            binding.rvList.adapter = null
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        // The item count is inserted into the format string as text, for example 3 items fills the
        // placeholder with "3". The result is parsed as HTML before display.
        binding.tvItemAmount.text = Html.fromHtml(String.format(getString(R.string.favorite_item_amount), "${mList.size}"))
        // endregion set list
        ////////////////////////////////////////////////////////////////
    }

    ////////////////////////////////////////////////////////////////
    // region call api
    private fun getMyAuctionDetail()
    {
        serverApiRepository.getMyAuctionDetail(AuthInfo.id,"2","endtime_ASC", { object : OnCallServerListener {
            override fun onStart()
            {
                mIsCallAPI = true
                // Shows the loading view only while the activity is still alive.
                if (!isFinishing && mIsCallAPI) {
                    binding.viewLoading.root.visibility = View.VISIBLE
                }
            }

            override fun onSuccessful(result: JSONObject)
            {
                if (!isFinishing) {
                    // Parses the response, and mList then refers to the entity's items before the
                    // views are rebuilt.
                    mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                    mList = mEntityMyAuctionDetail.items
                    setViews()
                }
            }

            override fun onFailed(message: String, statusCode: StatusCode)
            {
                if (!isFinishing) {
                    // A failure shows only a toast, so the list and error views keep their earlier
                    // state.
                    Toast.makeText(this@ActivityBidingAll, message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(message: String)
            {
                if (!isFinishing) {
                    // An error puts up the error view with its retry button instead.
                    setError(message)
                }
            }

            override fun onFinish()
            {
                // Hides the loading view and stops the swipe spinner that onStart or the swipe
                // gesture turned on.
                if (!isFinishing) {
                    mIsCallAPI = false
                    binding.viewLoading.root.visibility = View.GONE
                    binding.swipe.isRefreshing = false
                }
            }
        } })
    }

    /**
     * Shows the message with a retry button; the view stays visible until a later successful fetch
     * runs setViews.
     */
    fun setError(errorMsg: String)
    {
        binding.viewError.root.visibility = View.VISIBLE
        title = ""
        binding.viewError.tvErrorMsg.text = errorMsg

        // Retry re-issues the same request, and the listener is replaced on each setError call.
        binding.viewError.btnDoRetry.setOnClickListener {
            getMyAuctionDetail()
        }
    }
    //    endregion call api
    //////////////////////////////////////////////////////////////////

}

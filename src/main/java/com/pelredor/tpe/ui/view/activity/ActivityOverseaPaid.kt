/*
 * Loads the signed-in user's auction details from the server and shows the items from
 * parseOverseaPaidItem in a swipe-to-refresh list. onCreate sets up the toolbar, list and refresh
 * gesture, then starts the first request. The request's listener shows and hides the loading
 * overlay, and on success it stores the parsed entity and calls setViews to refill the list.
 * Failures show either a toast or an error view whose retry button sends the same request again.
 * mList is the list handed to the adapter, so every update refills it in place and then calls
 * notifyDataSetChanged.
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
import com.pelredor.tpe.databinding.ActivityOverseaPaidBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.ContactSellerRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityOverseaPaid : BaseBidingActivity() {

    lateinit var binding: ActivityOverseaPaidBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    /**
     * This same instance is passed to the adapter in onCreate, so code here clears and refills it
     * rather than assigning a new list.
     */
    var mList: ArrayList<EntityMyAuctionDetail.ListItem> = ArrayList()
    private lateinit var mContactSellerRecyclerViewAdapter: ContactSellerRecyclerViewAdapter

    /**
     * True while a request is in flight. onStart sets it, and setViews and onFinish clear it.
     */
    internal var mIsCallAPI = false


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOverseaPaidBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@ActivityOverseaPaid,
                    R.drawable.color_action_bar
                )
            )
        }

        binding.rvList.apply {
            layoutManager = LinearLayoutManager(this@ActivityOverseaPaid, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            mContactSellerRecyclerViewAdapter = ContactSellerRecyclerViewAdapter(mList)
            adapter = mContactSellerRecyclerViewAdapter
        }

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Clearing and notifying first empties the screen while the reload runs. The new rows only
        // appear when setViews runs after a successful response.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            mList.clear()
            mContactSellerRecyclerViewAdapter.notifyDataSetChanged()
            getMyAuctionDetail()
        }

        getMyAuctionDetail()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the screen is reported again each time the
        // user comes back, not only on creation.
        analyticsRepository.setScreen(ScreenPage.OVERSEA_PAID, javaClass.simpleName)
    }

    public override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Makes the toolbar's up arrow act like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Sends the stored user id with fixed filter and sort arguments. The trailing lambda builds
     * the listener, and each of its callbacks skips UI work once the activity is finishing.
     */
    private fun getMyAuctionDetail() {
        serverApiRepository.getMyAuctionDetail(AuthInfo.id, "3", "endtime_DESC") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!isFinishing && mIsCallAPI) {
                        binding?.viewLoading?.root?.visibility = View.VISIBLE
                    }
                }

                public override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        // Replaced on every successful response. It must be assigned before
                        // setViews, which reads it.
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        setViews()
                    }
                }

                override fun onFailed(
                    message: String,
                    statusCode: StatusCode
                ) {
                    if (!isFinishing) Toast.makeText(this@ActivityOverseaPaid, message, Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    if (!isFinishing) setError(message)
                }

                /**
                 * Turns off both indicators: the overlay that onStart showed and the spinner that
                 * the refresh listener started.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding?.viewLoading?.root?.visibility = View.GONE
                        binding?.swipe?.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * Clears any earlier error message, then rebuilds the list from the stored entity. For
     * example, if parsing yields 0 items, the no-data view shows common_no_data2. If it yields 3
     * items, that view is hidden and the adapter redraws 3 rows.
     */
    internal fun setViews() {
        mIsCallAPI = false
        binding?.viewError?.tvErrorMsg?.text = ""
        binding?.viewError?.root?.visibility = View.GONE

        mList.clear()
        mList.addAll(mEntityMyAuctionDetail.parseOverseaPaidItem())

        with(mList) {
            if (this.size > 0) {
                binding?.viewNoData?.root?.visibility = View.GONE
            } else {
                binding?.viewNoData?.tvNoDataMsg?.text = getString(R.string.common_no_data2)
                binding?.viewNoData?.root?.visibility = View.VISIBLE
            }
        }
        mContactSellerRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * The error view stays visible until a later setViews hides it. Each call replaces the retry
     * button's previous click listener.
     */
    internal fun setError(errorMsg: String) {
        val viewError = binding!!.viewError
        viewError.root.visibility = View.VISIBLE
        viewError.tvErrorMsg.text = errorMsg
        viewError.btnDoRetry.setOnClickListener { getMyAuctionDetail() }
    }
}

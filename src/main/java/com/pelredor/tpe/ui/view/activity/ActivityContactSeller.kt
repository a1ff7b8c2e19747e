/*
 * Shows contact-seller items for the signed-in user's auctions, loaded from the server on create,
 * on pull-to-refresh and on retry. getMyAuctionDetail passes the repository a listener whose
 * callbacks drive the loading, error and refresh views. A successful reply is parsed into mList,
 * and setViews then builds the list or shows the no-data message. Each callback does nothing once
 * the activity is finishing.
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
import com.pelredor.tpe.databinding.ActivityContactsellerBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.adapter.ContactSellerRecyclerViewAdapter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class ActivityContactSeller : BaseBidingActivity() {
    lateinit var binding: ActivityContactsellerBinding
    lateinit var mEntityMyAuctionDetail: EntityMyAuctionDetail
    lateinit var mContactSellerRecyclerViewAdapter: ContactSellerRecyclerViewAdapter
    var mIsCallAPI: Boolean = false
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Each successful reply replaces this list rather than adding to it, so a refresh shows only
     * the latest result.
     */
    var mList = arrayListOf<EntityMyAuctionDetail.ListItem>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactsellerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        Timber.d("onCreate()")

        this.title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
            setBackgroundDrawable(ContextCompat.getDrawable(this@ActivityContactSeller, R.drawable.color_action_bar))
        }

        // This is the only automatic load; later loads come from swipe refresh or the retry
        // button.
        getMyAuctionDetail()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CONTACT_SELLER, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is treated as a back press, so it closes this screen.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs only after a successful reply and hides any earlier error. The refresh listener is set
     * here, so pull-to-refresh works only after one load has succeeded. A new adapter and layout
     * manager are attached on each run.
     */
    fun setViews() {
        mIsCallAPI = false
        binding.viewError.tvErrorMsg.text = ""
        binding.viewError.root.visibility = View.GONE
        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            getMyAuctionDetail()
        }
        // An empty parsed list shows the common no-data message instead of the list.
        if (mList.isNotEmpty()) {
            binding.viewLoading.root.visibility = View.GONE
            // Set the adapter
            val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.rvList.layoutManager = manager
            binding.rvList.setHasFixedSize(true)

            mContactSellerRecyclerViewAdapter = ContactSellerRecyclerViewAdapter(mList)
            binding.rvList.adapter = mContactSellerRecyclerViewAdapter

        } else {
            binding.viewNoData.tvNoDataMsg.text = getString(R.string.common_no_data)
            binding.viewNoData.root.visibility = View.VISIBLE
        }

    }

    fun getMyAuctionDetail() {
        serverApiRepository.getMyAuctionDetail(AuthInfo.id, "3", "endtime_DESC", {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // The isFinishing checks in the callbacks stop view updates if the reply
                    // arrives while the activity is closing.
                    if (!isFinishing) {
                        mEntityMyAuctionDetail = EntityMyAuctionDetail(result)
                        mList = mEntityMyAuctionDetail.parseContactSellerItem().toCollection(ArrayList())

                        setViews()

                    }
                }

                /**
                 * A failed status only shows a toast; the error view with its retry button appears
                 * only through onError.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        Toast.makeText(this@ActivityContactSeller, message, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                /**
                 * The loading view and swipe spinner are cleared in this one place, not in each
                 * result callback.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        })
    }

    /**
     * Each error sets the retry listener again, replacing the old one; a later successful load
     * hides this view through setViews.
     */
    fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener { v -> getMyAuctionDetail() }
    }

}

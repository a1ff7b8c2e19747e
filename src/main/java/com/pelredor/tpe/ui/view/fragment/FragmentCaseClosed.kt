/*
 * Shows a paged, pull-to-refresh list of the signed-in user's closed ship orders, fetched twenty
 * at a time through ServerApiRepository. onViewCreated sets up the list and requests the first
 * page. Each successful response is parsed and passed to setViews, which appends the items and
 * moves the page counters forward. The adapter's load-more callback goes through onLoad, which
 * asks for the next page only while scrolling down, within the known page count and with no call
 * running. refresh empties the list, resets the counters and bumps a generation number so that
 * late responses to older requests are dropped.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.databinding.FragmentCaseClosedBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.listener.OnLoadMoreListener
import com.pelredor.tpe.ui.view.adapter.CaseClosedRecyclerViewAdapter
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

class FragmentCaseClosed : Fragment() {

    private lateinit var binding: FragmentCaseClosedBinding
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var mCaseClosedRecyclerViewAdapter: CaseClosedRecyclerViewAdapter
    private val mList = ArrayList<EntityShipOrderList.ListItem>()
    /**
     * Total page count from the latest non-empty response. It stays 0 until the first page
     * arrives, so onLoad requests nothing before then, because 1 <= 0 fails.
     */
    private var mMaxPage = 0
    /**
     * mCurrentPage is the page the next request asks for. Both counters start at 1, so onLoad's
     * current > previous check fails until setViews has consumed a page.
     */
    private var mPreviousPage = 1
    private var mCurrentPage = 1
    /**
     * Set only by onLoad; cleared by onFinish and refresh.
     */
    private var mIsLoading = false
    private var mIsScrollDown = false
    /**
     * Each request captures this value; refresh increments it so that a success arriving for an
     * earlier request no longer matches.
     */
    private var mRequestGeneration = 0

    /**
     * True from onStart until setViews, onFailed, onError or onFinish clears it; onLoad will not
     * start a request while it is set.
     */
    private var mIsCallAPI = false
    /**
     * Assigned in onSuccessful just before setViews, which is its only reader.
     */
    private lateinit var mEntityShipOrderList: EntityShipOrderList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCaseClosedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The loading overlay is not shown here; the swipe spinner marks progress until onFinish
        // or onError stops it.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            refresh()
        }
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvList.setHasFixedSize(true)
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records the direction of the latest scroll; a zero or upward dy makes onLoad
                // ignore load-more.
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })

        // The adapter receives mList itself; setViews and refresh change that list and then call
        // notifyDataSetChanged.
        mCaseClosedRecyclerViewAdapter = CaseClosedRecyclerViewAdapter(this, mList)
        mCaseClosedRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        binding.rvList.adapter = mCaseClosedRecyclerViewAdapter

        // The overlay stays visible until onFinish hides it.
        binding.viewLoading.root.visibility = View.VISIBLE
        getMyShipOrderList()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.CASE_CLOSED, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    companion object {
        fun newInstance(): FragmentCaseClosed {
            return FragmentCaseClosed()
        }
    }

    /**
     * Example: after page 2 loads, previous becomes 2 and current 3. An empty response on a later
     * page changes neither the counters nor the list. An empty response on page 1 shows the
     * no-data view.
     */
    internal fun setViews() {
        mIsCallAPI = false
        binding.viewError.root.visibility = View.GONE
        if (mEntityShipOrderList.listItems.isEmpty()) {
            if (mCurrentPage == 1) {
                binding.viewNoData.tvNoDataMsg.text = getString(R.string.no_data_item)
                binding.viewNoData.root.visibility = View.VISIBLE
            }
        } else {
            mMaxPage = mEntityShipOrderList.totalPage
            mPreviousPage = mCurrentPage
            mCurrentPage = mPreviousPage + 1
            mList.addAll(mEntityShipOrderList.listItems)
            binding.viewNoData.root.visibility = View.GONE
            mCaseClosedRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun getMyShipOrderList() {
        // Read before the call starts so that a refresh made while the call is in flight can be
        // detected.
        val generation = mRequestGeneration
        // Requests mCurrentPage with page size 20 and sort argument "updatedate_DESC".
        serverApiRepository.getMyShipOrderList(AuthInfo.id, mCurrentPage, 20, "11", "-1", "updatedate_DESC") {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                }

                override fun onSuccessful(result: JSONObject) {
                    // Callbacks may arrive after the fragment is detached. Each one checks isAdded
                    // first, because binding and context must not be used then; a page asked for
                    // before a refresh is ignored.
                    if (isAdded && generation == mRequestGeneration) {
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        // Only a toast is shown here, not the error view; onFinish still clears
                        // the loading state.
                        ToolsUtil.showToast(context!!, message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        mIsCallAPI = false
                        binding.swipe.isRefreshing = false
                        setError(message)
                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        mIsLoading = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * The retry button requests the same mCurrentPage again and leaves mList as it is.
     */
    internal fun setError(errorMsg: String) {
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            binding.viewLoading.root.visibility = View.VISIBLE
            getMyShipOrderList()
        }
    }

    private fun onLoad() {
        // Example: with totalPage 3 and page 2 loaded, current is 3 and previous is 2, so page 3
        // is requested; after that, current 4 exceeds 3 and nothing more is asked for.
        if (mIsScrollDown) {
            // Only request the next page once the previous one has been consumed and no call is running
            if (mCurrentPage <= mMaxPage) {
                if (mCurrentPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                    mIsLoading = true
                    getMyShipOrderList()
                } else {
                    mIsLoading = false
                }
            }
        } else {
            mIsLoading = false
        }
    }

    private fun refresh() {
        mList.clear()
        mCaseClosedRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        // Incremented before the new request so that the request captures the new value.
        mRequestGeneration++
        getMyShipOrderList()
    }

    /**
     * Public entry point that also shows the loading overlay, unlike the swipe path.
     */
    fun doRefresh() {
        binding.viewLoading.root.visibility = View.VISIBLE
        refresh()
    }

}

/*
 * Shows a paged, pull-to-refresh list of ship orders fetched from the server, with loading, empty
 * and error states. onViewCreated wires the swipe layout, the scroll listener and the adapter, and
 * both onResume and a swipe call refresh, which resets paging and then calls getMyShipOrderList.
 * On success the server callback hands each page to setViews, which appends its items and advances
 * the page counters; on failure it goes to setError, which offers a retry button. Load-more
 * requests from the adapter pass through onLoad, which fetches only while scrolling down, when a
 * new page is pending and when neither mIsLoading nor mIsCallAPI is set.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityDeliverNoticedStep1Starter
import com.pelredor.tpe.adapters.OverSeaReceivedRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentOverSeaReceived : Fragment() {

    /**
     * Holds the most recently parsed page. It is set only after a successful response, and the
     * deliver button passes this single page to the next screen.
     */
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * Holds the items of all loaded pages. The adapter is given this same instance, so it is only
     * cleared and appended in place and never reassigned.
     */
    private var mList: ArrayList<EntityShipOrderList.ListItem> = arrayListOf()
    /**
     * The next page to request. setViews advances it after each non-empty page, stopping once it
     * reaches mMaxPage.
     */
    private var mCurrentPage = 1
    /**
     * The page that was loaded last. onLoad fetches only while mCurrentPage is ahead of it.
     */
    private var mPreviousPage = 1
    /**
     * Takes total_page from the last non-empty response and stays 0 until data arrives.
     */
    private var mMaxPage = 0
    private var mIsLoading = false
    private var mIsScrollDown = false
    /**
     * True while a request is running. It is cleared in setViews, on a server-side error, on
     * failure and in onFinish.
     */
    private var mIsCallAPI = false
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mOverSeaReceivedRecyclerViewAdapter: OverSeaReceivedRecyclerViewAdapter

    interface OnFragmentInteractionListener

    fun newInstance(): FragmentOverSeaReceived {
        return FragmentOverSeaReceived()
    }

    /**
     * If the host context does not implement the listener, a RuntimeException is thrown; a null
     * context fails at the !! instead.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Shows the loading overlay and reloads from page 1 on every resume, so pages loaded earlier
     * are discarded when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_over_sea_received, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                refresh()
            }
        })

        getView().findViewById<Button>(R.id.btnDeliverNoticed).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the last parsed page, not the accumulated list, with request code 200.
                ActivityDeliverNoticedStep1Starter.startForResult(activity, mEntityShipOrderList, 200)
            }
        })

        getView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        getView().findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView?, state: Int) {
            }

            override fun onScrolled(rv: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // A positive dy means downward scrolling; onLoad ignores load-more requests unless
                // this is true.
                mIsScrollDown = dy > 0
            }
        })

        mOverSeaReceivedRecyclerViewAdapter = OverSeaReceivedRecyclerViewAdapter(context, mList)
        mOverSeaReceivedRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(posStart: Int) {
                onLoad()
            }
        })
        getView().findViewById<RecyclerView>(R.id.rvList).adapter = mOverSeaReceivedRecyclerViewAdapter

    }

    /**
     * Runs after a successful response. An empty page shows the no-data state only when
     * mCurrentPage is 1, so an empty later page leaves the existing rows alone.
     */
    private fun setViews() {
        mIsCallAPI = false
        getView().findViewById<TextView>(R.id.tvErrorMsg).text = ""
        getView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.GONE

        if (mEntityShipOrderList.listItems.size <= 0) {
            if (mCurrentPage == 1) {
                getView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_oversea_received)
                getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
                getView().findViewById<Button>(R.id.btnDeliverNoticed).visibility = View.GONE
            }
        } else {
            // Example with total_page 3: after page 1, mPreviousPage is 1 and mCurrentPage is 2.
            // After page 3, both are 3, so the mCurrentPage > mPreviousPage check in onLoad stops
            // further fetches.
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            if (mCurrentPage < mMaxPage) {
                mCurrentPage++
            }

            mList.addAll(mEntityShipOrderList.listItems)
            getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            getView().findViewById<Button>(R.id.btnDeliverNoticed).visibility = View.VISIBLE
            mOverSeaReceivedRecyclerViewAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Builds an anonymous ServerCallback and runs it, always requesting mCurrentPage with fixed
     * arguments.
     */
    private fun getMyShipOrderList() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute() {
                ApiUtil.getMyShipOrderList(mCurrentPage, 2000, "6", "1", "receivetime_DESC", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result of 1 counts as success; any other value shows the server's message
                    // as a toast and leaves the list unchanged.
                    if (result.getInt("result") == 1) {
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    } else {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }


            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    setError(errMsg)
                }
            }

            /**
             * Hides both the loading overlay and the swipe spinner, because either one may have
             * started this request.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }
        }.execute()
    }


    /**
     * The retry button requests the same mCurrentPage again without clearing mList.
     */
    private fun setError(errorMsg: String) {
        getView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.VISIBLE
        getView().findViewById<Button>(R.id.btnDeliverNoticed).visibility = View.GONE
        getView().findViewById<TextView>(R.id.tvErrorMsg).text = errorMsg
        getView().findViewById<Button>(R.id.btnDoRetry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                getMyShipOrderList()
            }
        })
    }

    /**
     * Example: scrolling down with mMaxPage 3, mCurrentPage 2 and mPreviousPage 1, and nothing in
     * flight, so it fetches page 2. mIsLoading becomes true and is reset only by the else branches
     * here or by refresh.
     */
    private fun onLoad() {
        if (mIsScrollDown) {
            if (mCurrentPage <= mMaxPage) {
                if (mCurrentPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                    Log.e("mMaxPage", "" + mMaxPage)
                    Log.e("mCurrentPage", "" + mCurrentPage)
                    Log.e("mPreviousPage", "" + mPreviousPage)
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

    /**
     * Clears the list and notifies the adapter before the fetch so that stale rows disappear at
     * once. mMaxPage is kept until the next non-empty response replaces it.
     */
    private fun refresh() {
        mList.clear()
        mOverSeaReceivedRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }

}

/*
 * Shows a paged list fetched through ApiUtil.getMyShipOrderList in a RecyclerView, restarting from
 * page 1 on every resume and on swipe-to-refresh, and appending later pages when the adapter
 * reports load-more while the user scrolls down. refresh resets the paging state and bumps a
 * request generation, and getMyShipOrderList fires one request whose callbacks act only if that
 * generation is still current. On success, setViews appends items and advances the page counters
 * that onLoad checks before asking for the next page. Failures show an error panel whose retry
 * button repeats the request for the same page.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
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
import com.pelredor.tpe.adapters.NoticedShipRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentNoticedShip : Fragment() {

    /**
     * Set when onLoad starts a page request; only onLoad's other branches and refresh clear it, so
     * a completed page does not reset it.
     */
    private var mIsLoading = false
    /**
     * True while a request is in flight, from onStart until success, failure or onFinish, so
     * onLoad will not start an overlapping request.
     */
    private var mIsCallAPI = false
    /**
     * Direction of the last scroll event; load-more is ignored unless it was downward.
     */
    private var mIsScrollDown = false


    /**
     * Backing list shared with the adapter; it is only appended to or cleared, and each change is
     * followed by notifyDataSetChanged.
     */
    private val mList = arrayListOf<EntityShipOrderList.ListItem>()
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * Next page to request; after page N loads with items it becomes N + 1 while mPreviousPage
     * becomes N.
     */
    private var mCurrentPage = 1
    private var mMaxPage = 0
    private var mPreviousPage = 1
    /**
     * Captured by each request; refresh increments it so callbacks from an earlier request see a
     * mismatch and do nothing.
     */
    private var mRequestGen = 0

    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mNoticedShipRecyclerViewAdapter: NoticedShipRecyclerViewAdapter

    /**
     * Instance method that builds a new, separate fragment with no arguments.
     */
    fun newInstance(): FragmentNoticedShip {
        val fragment = FragmentNoticedShip()
        return fragment
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A null context fails here at the !! with a NullPointerException rather than this
            // message.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(
            activity as Activity,
            "確認通知出貨",
            this::class.java.simpleName
        )
        // Each resume shows the loading overlay and reloads from page 1, discarding loaded pages.
        if (isAdded) {
            requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            refresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_noticed_ship, container, false)
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
            .setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                refresh()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }
        })
        // The adapter receives mList itself, so later addAll and clear calls change what it shows.
        mNoticedShipRecyclerViewAdapter = NoticedShipRecyclerViewAdapter(context, mList)
        mNoticedShipRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = mNoticedShipRecyclerViewAdapter
    }

    private fun setViews() {
        mIsCallAPI = false
        // The error text is cleared and the error panel hidden on success.
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = ""
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.GONE
        // An empty page 1 shows the no-data panel; an empty later page changes nothing, leaving
        // mCurrentPage ahead of mPreviousPage so a later load-more asks for the same page again.
        if (mEntityShipOrderList.listItems.size <= 0) {
            if (mCurrentPage == 1) {
                requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_notice_deliver)
                requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
            }
        } else {
            // Example: total_page 3 and page 1 loaded gives previous 1 and current 2; after page 3
            // current becomes 4, which fails onLoad's current <= max check and stops paging.
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            mNoticedShipRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    private fun getMyShipOrderList() {
        // Reads the generation before the request starts, so a refresh issued meanwhile makes this
        // request's callbacks stale.
        val gen = mRequestGen
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute() {
                // Requests mCurrentPage as read when execute runs, with a page size of 20.
                ApiUtil.getMyShipOrderList(mCurrentPage, 20, "7", "-1", "informtime_DESC", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded && gen == mRequestGen) {
                    if (result.getInt("result") == 1) {
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    } else {
                        // A result code other than 1 only shows the server message as a toast; no
                        // error panel appears.
                        mIsCallAPI = false
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded && gen == mRequestGen) {
                    mIsCallAPI = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    setError(errMsg)
                }
            }

            /**
             * Every request path ends here; for the current request it hides the loading overlay
             * and the swipe spinner and releases mIsCallAPI.
             */
            override fun onFinish() {
                if (isAdded && gen == mRequestGen) {
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }
        }.execute()
    }

    /**
     * The retry button calls getMyShipOrderList without changing the generation or page, so it
     * repeats the request for the same mCurrentPage.
     */
    private fun setError(errorMsg: String) {
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = errorMsg
        requireView().findViewById<Button>(R.id.btnDoRetry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                getMyShipOrderList()
            }
        })
    }


    private fun onLoad() {
        // Upward or no scrolling clears mIsLoading, which is one way a later downward load-more
        // becomes possible again.
        if (!mIsScrollDown) {
            mIsLoading = false

        } else {
            if (mCurrentPage <= mMaxPage) {
                // Requests the next page only if a page has advanced the counter, no load is
                // marked in progress and no request is in flight; otherwise it clears mIsLoading
                // so a later call can proceed.
                if (mCurrentPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                    Log.e("mMaxPage", mMaxPage.toString())
                    Log.e("mCurrentPage", mCurrentPage.toString())
                    Log.e("mPreviousPage", mPreviousPage.toString())
                    mIsLoading = true
                    getMyShipOrderList()
                } else {
                    mIsLoading = false
                }
            }
        }

    }

    private fun refresh() {
        // Incremented before clearing so any response still pending for the old list is discarded
        // instead of appended.
        mRequestGen++
        mList.clear()
        mNoticedShipRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }


    /**
     * Empty marker interface; onAttach requires the host context to implement it.
     */
    interface OnFragmentInteractionListener {

    }

}

/*
 * Shows a paged list of delivered overseas ship orders and lets the user confirm that an order was
 * received. Each resume or swipe calls refresh, which empties the shared list and asks ApiUtil for
 * page 1. Each successful response goes through setViews, which appends the rows to mList (the
 * list the adapter displays) and advances the page counters. When the adapter asks for more rows,
 * onLoad requests the next page, but only while the user is scrolling down and no request is
 * running. mRequestSeq stamps each list request so that a reply from an older request is ignored.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.OverSeaDeliveredRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentOverSeaDelivered : Fragment() {

    private lateinit var mEntityShipOrderList: EntityShipOrderList
    private lateinit var mOverSeaDeliveredRecyclerViewAdapter: OverSeaDeliveredRecyclerViewAdapter
    /**
     * This exact list instance is handed to the adapter in onViewCreated, so it is only cleared
     * and appended in place; assigning a new list would leave the adapter showing the old one.
     */
    private var mList = ArrayList<EntityShipOrderList.ListItem>()

    /**
     * Updated on every scroll event, true when the last movement was downward; onLoad reads it to
     * decide whether to fetch more.
     */
    private var mIsScrollDown = false
    private var mIsLoading = false
    /**
     * The page to request next. After a page with rows arrives, mPreviousPage takes the old value
     * and this one is incremented, so it is greater than mPreviousPage only once a page has
     * loaded.
     */
    private var mCurrentPage = 1
    private var mPreviousPage = 1
    /**
     * Taken from total_page of the last non-empty response; stays 0 until then, which stops onLoad
     * from paging.
     */
    private var mMaxPage = 0
    /**
     * Set in onStart and cleared on every outcome, so onLoad won't start a second request while
     * one is running.
     */
    private var mIsCallAPI = false
    /**
     * Example: a page 2 request takes seq 3 and the user then swipes, so refresh starts seq 4;
     * when the page 2 reply arrives, 3 != 4 and it is dropped instead of being appended to the
     * cleared list.
     */
    private var mRequestSeq = 0
    var mListener: OnFragmentInteractionListener? = null

    fun newInstance(): FragmentOverSeaDelivered {
        return FragmentOverSeaDelivered()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the listener, otherwise attaching throws; it is called
        // after a receipt is confirmed.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(requireActivity(), "倉庫已出貨", javaClass.simpleName)
        // Runs on every resume, so the list is rebuilt from page 1 each time the screen comes
        // back, with the loading overlay shown until onFinish hides it.
        if (isAdded) {
            requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater!!.inflate(R.layout.fragment_over_sea_delivered, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                refresh()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the direction is kept; onLoad uses it to page only while scrolling down.
                mIsScrollDown = dy > 0
            }
        })
        mOverSeaDeliveredRecyclerViewAdapter = OverSeaDeliveredRecyclerViewAdapter(this, mList)
        // The adapter's lastVisibleItem is ignored; onLoad decides on its own whether a page is
        // due.
        mOverSeaDeliveredRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(lastVisibleItem: Int) {
                onLoad()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = mOverSeaDeliveredRecyclerViewAdapter
    }

    private fun setViews() {
        mIsCallAPI = false
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = ""
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.GONE
        // An empty page 1 shows the no-data panel; an empty later page leaves the list, counters
        // and mMaxPage as they were.
        if (mEntityShipOrderList.listItems.size <= 0) {
            if (mCurrentPage == 1) {
                requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_delivered)
                requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility =
                    View.VISIBLE
            }
        } else {
            // Example: page 1 returns rows with total_page 3, so mMaxPage=3, mPreviousPage=1,
            // mCurrentPage=2, and the rows are appended.
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            mOverSeaDeliveredRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun getMyShipOrderList() {
        // Captured per call so the callbacks can tell whether they belong to the newest request.
        val seq = ++mRequestSeq
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute() {
                // Requests mCurrentPage with 20 rows per page; mCurrentPage only advances in
                // setViews once the reply has rows.
                ApiUtil.getMyShipOrderList(mCurrentPage, 20, "10", "-1", "shiptime_DESC", this)
            }

            override fun onSuccess(result: JSONObject) {
                // isAdded is checked because requireView and requireContext throw once the
                // fragment is detached.
                if (isAdded && seq == mRequestSeq) {
                    // A result of 1 means success; otherwise the server message is shown as a
                    // toast and the list is left unchanged.
                    if (result.getInt("result") == 1) {
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    } else {
                        mIsCallAPI = false
                        ToolsUtil.showToast(requireContext(), result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded && seq == mRequestSeq) {
                    mIsCallAPI = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    setError(errMsg)
                }
            }

            /**
             * Hides both the overlay and the swipe spinner, which refresh and onResume turned on.
             */
            override fun onFinish() {
                if (isAdded && seq == mRequestSeq) {
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }
        }.execute()
    }

    /**
     * The positive button sends the update for this id; the negative button does nothing, so the
     * dialog just closes.
     */
    fun showDialog(oocid: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.confirm_received_btn)
            .setMessage(R.string.confirm_received_msg)
            .setPositiveButton(R.string.confirm_received_btn,
                DialogInterface.OnClickListener { di, i ->
                    updateShipOrder(oocid)
                })
            .setNegativeButton(R.string.cancel,
                DialogInterface.OnClickListener { di, i ->

                }).show()
    }

    private fun updateShipOrder(oocid: String) {
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                // Sends the logged-in member id, the order id and the current UTC time.
                ApiUtil.UpdateShipOrder(
                    this,
                    EntityMemberLogin.UserInfo.member_id,
                    oocid,
                    ToolsUtil.getCurrentUTC()
                )
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // After a successful update the list reloads from page 1, and the host is told
                    // through refreshCaseClosed so it can update its own views.
                    if (result.getInt("result") == 1) {
                        Toast.makeText(activity, getString(R.string.received_successful), Toast.LENGTH_SHORT)
                            .show()
                        requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility =
                            View.VISIBLE
                        refresh()
                        mListener!!.refreshCaseClosed()
                    } else {
                        showFailDialog(result.getString("message"))
                    }
                }
            }

            /**
             * This request has no sequence check; any failure only shows a generic toast.
             */
            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }.execute()
    }

    /**
     * Shows the server's failure message in a dialog whose only button closes it.
     */
    private fun showFailDialog(errorlog: String) {
        val builder = AlertDialog.Builder(this@FragmentOverSeaDelivered.context)
        builder.setTitle(getString(R.string.received_fail).toString())
        builder.setMessage(errorlog)
        builder.setPositiveButton(R.string.str_confirm,
        object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
            }
        })
        builder.show()
    }

    /**
     * Retry calls getMyShipOrderList, not refresh, so it requests the same mCurrentPage again and
     * keeps the rows already loaded.
     */
    private fun setError(errorMsg: String) {
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = errorMsg
        requireView().findViewById<Button>(R.id.btnDoRetry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                getMyShipOrderList()
            }
        })
    }

    // Requests the next page while scrolling down, if more pages exist and no request is running.
    private fun onLoad() {
        if (mIsScrollDown) {
            if (mCurrentPage <= mMaxPage) {
                // Example: with mMaxPage=3 after page 3 loads, mCurrentPage=4 fails the check
                // above, so no more requests go out. Before page 1 arrives, both counters are 1,
                // so this check also blocks paging.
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
        } else {
            mIsLoading = false
        }
    }

    private fun refresh() {
        // The list is cleared and the adapter notified first, so stale rows never show against the
        // reset page counters.
        mList.clear()
        mOverSeaDeliveredRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }

    /**
     * Implemented by the host activity (onAttach enforces this); refreshCaseClosed is called after
     * an order is marked received.
     */
    interface OnFragmentInteractionListener {
        fun refreshCaseClosed()
    }
}

/*
 * Shows a paged, pull-to-refresh list of ship orders fetched from the server, 20 per page,
 * appending each page to the RecyclerView's backing list. Resuming the fragment or swiping down
 * calls refresh, which resets the page counters and fetches page one; the adapter's load-more
 * callback calls onLoad, which fetches the next page only when the user is scrolling down and no
 * request is pending. Each response passes through getMyShipOrderList's callback into setViews,
 * which advances the page counters, or into setError, whose retry button asks for the same page
 * again. The counters and the mIsCallAPI and mIsLoading flags are shared by these paths.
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
import com.pelredor.tpe.adapters.DeliverReadyRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONException
import org.json.JSONObject

class FragmentDeliverReady : Fragment() {

    //-------------------------------------------
    // Listener
    //-------------------------------------------
    interface OnFragmentInteractionListener

    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Builds a new fragment and ignores the receiver, so a caller needs an existing instance to
     * reach it.
     */
    fun newInstance(): FragmentDeliverReady {
        return FragmentDeliverReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context is FragmentDeliverReady.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "準備出貨", javaClass.simpleName)
        // Views are touched only while the fragment is attached; the loading overlay stays up
        // until onFinish of the request hides it.
        if (isAdded) {
            requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            refresh()
        }
    }

    //-------------------------------------------
    // Life Circle
    //-------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_deliver_ready, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                refresh()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records only the direction of the latest scroll event; onLoad uses it to skip
                // paging while the user scrolls up.
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}
        })
        // The adapter holds a reference to mList, so refresh and setViews change the list in place
        // and then notify the adapter.
        mDeliverReadyRecyclerViewAdapter = DeliverReadyRecyclerViewAdapter(requireContext(), mList)
        mDeliverReadyRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = mDeliverReadyRecyclerViewAdapter
    }

    //-------------------------------------------
    // UI Setter
    //-------------------------------------------
    private fun setViews(){
        // Clears the in-flight flag first so a later onLoad is not blocked by this response.
        mIsCallAPI = false
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = ""
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.GONE
        // A non-empty page moves the window forward, so mCurrentPage always ends one ahead of
        // mPreviousPage. For example, with total_page 3, after page 1 previous is 1 and current is
        // 2, and after page 3 current is 4, which fails onLoad's check of 4 <= 3 and stops paging.
        if(mEntityShipOrderList.listItems.size > 0){
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            mDeliverReadyRecyclerViewAdapter.notifyDataSetChanged()
        }else {
            // An empty first page shows the no-data panel, while an empty later page leaves the
            // list as it is.
            if(mCurrentPage == 1){
                requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_deliver)
                requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
            }
        }
    }

    private fun setError(errorMsg: String){
        requireView().findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvErrorMsg).text = errorMsg
        // Retry Button
        requireView().findViewById<Button>(R.id.btnDoRetry).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Retries with the unchanged mCurrentPage, so a failed page is asked for again
                // rather than the list being reset.
                getMyShipOrderList()
            }
        })
    }

    //-------------------------------------------
    // Data
    //-------------------------------------------
    private lateinit var mDeliverReadyRecyclerViewAdapter: DeliverReadyRecyclerViewAdapter
    private var mList: ArrayList<EntityShipOrderList.ListItem> = ArrayList()
    private var mMaxPage = 0
    private var mPreviousPage = 1
    private var mCurrentPage = 1
    private var mIsLoading = false
    private var mIsScrollDown = false
    private var mIsCallAPI = false
    private lateinit var mEntityShipOrderList: EntityShipOrderList

    //-------------------------------------------
    // Action
    //-------------------------------------------
    private fun getMyShipOrderList() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                // Marks a request as in flight; onLoad will not start another until a success,
                // failure or finish callback clears this.
                mIsCallAPI = true
            }
            override fun execute() {
                ApiUtil.getMyShipOrderList(mCurrentPage, 20, "9", "-1", "secconfirmtime_DESC", this)
            }

            @Throws(JSONException::class)
            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result field other than 1 is a server-side rejection, so its message is
                    // shown as a toast and the list stays unchanged.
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
                if (isAdded) {
                    mIsCallAPI = false
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    setError(errMsg)
                }
            }

            /**
             * Runs after either outcome to hide the loading overlay and the swipe spinner.
             */
            override fun onFinish() {
                if(isAdded){
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                }
            }
        }.execute()
    }

    private fun onLoad() {
        // Every failed condition clears mIsLoading. After a fetch starts, mIsLoading stays true,
        // so the next load-more callback only clears it and a later callback is needed to fetch
        // again.
        if (mIsScrollDown) {
            // mMaxPage comes from the last response and refresh does not reset it; mCurrentPage >
            // mPreviousPage holds only after setViews has just appended a page.
            if (mCurrentPage <= mMaxPage) {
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
        }else{
            mIsLoading = false
        }
    }

    private fun refresh() {
        // The adapter is notified right after clearing so it does not bind rows that no longer
        // exist while the new first page loads.
        mList.clear()
        mDeliverReadyRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }


}

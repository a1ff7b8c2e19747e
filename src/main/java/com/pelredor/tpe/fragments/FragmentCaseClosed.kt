/*
 * Shows a paged list of ship order items fetched through ApiUtil.getMyShipOrderList, 20 items per
 * request. Each resume and each swipe-to-refresh resets the list to page 1 and bumps a request
 * generation. Each request captures that generation, and its result handlers drop responses once
 * the generation has moved on or the fragment is detached. A successful page is parsed into
 * EntityShipOrderList and passed to setViews, which appends its items to the list shared with
 * CaseClosedRecyclerViewAdapter and advances the page counters. The adapter's load-more callback
 * goes through onLoad, which fetches the next page only while scrolling down, within total_page
 * and with no request in flight.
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
import com.pelredor.tpe.adapters.CaseClosedRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 */
class FragmentCaseClosed : Fragment() {
    /**
     * Shared by reference with the adapter. setViews appends to it and refresh clears it, and each
     * change is followed by notifyDataSetChanged.
     */
    private val mList = ArrayList<EntityShipOrderList.ListItem>()
    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * The next page to request. mPreviousPage is the last page that returned items, so after page
     * 1 loads with items they are 2 and 1.
     */
    private var mCurrentPage = 1
    /**
     * Holds total_page from the last non-empty response. While it is still 0, onLoad's check of 1
     * <= 0 fails, so no load-more can run before page 1 arrives.
     */
    private var mMaxPage: Int = 0
    private var mPreviousPage = 1
    private lateinit var mCaseClosedRecyclerViewAdapter: CaseClosedRecyclerViewAdapter
    private var mIsLoading : Boolean = false
    /**
     * Set in onStart and cleared by the result handlers. onLoad checks it so that two requests do
     * not overlap.
     */
    private var mIsCallAPI : Boolean = false
    private var mIsScrollDown : Boolean = false
    /**
     * Incremented only by refresh. Each request remembers the value it started with.
     */
    private var mRequestGeneration = 0

    private var mListener: OnFragmentInteractionListener? = null

    /**
     * The host must implement the interface or this throws. A null context fails at the !! before
     * the message is built.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    fun newInstance() : FragmentCaseClosed {
        return FragmentCaseClosed()
    }

    /**
     * Reloads from page 1 on every resume and shows the full-screen loading view.
     */
    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "代拍完成"  , this::class.java.simpleName)
        if(isAdded){
            doRefresh()
        }
    }
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_case_closed, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //------------------------------------------------------------------------------------------
        // 顯示更新
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        // Swipe refresh calls refresh directly, so only the swipe spinner shows and not the
        // loading view. onFinish and onFail stop the spinner.
        getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener (object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                refresh()
            }
        })
        //------------------------------------------------------------------------------------------

        //------------------------------------------------------------------------------------------
        // RecyclerView set
        getView()!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context)
        getView()!!.findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        getView()!!.findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // dy is positive when the list moves toward later items. onLoad uses this flag to
            // ignore load-more triggers while scrolling up.
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //滾動方向
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {

            }
        })
        //------------------------------------------------------------------------------------------

        //------------------------------------------------------------------------------------------
        // adapter set
        mCaseClosedRecyclerViewAdapter = CaseClosedRecyclerViewAdapter(this, mList)
        // The adapter decides when to fire, and the position it passes is ignored here.
        mCaseClosedRecyclerViewAdapter.setOnLoadMoreListener(object  : OnLoadMoreListener{
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        getView()!!.findViewById<RecyclerView>(R.id.rvList).adapter = mCaseClosedRecyclerViewAdapter
        //------------------------------------------------------------------------------------------
    }

    /**
     * Clears the in-flight flag and the error text, and hides the error view.
     */
    private fun setViews(){
        mIsCallAPI = false
        getView()!!.findViewById<TextView>(R.id.tvErrorMsg).setText("")
        getView()!!.findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.GONE
        // An empty page 1 shows the no-data view. An empty later page changes nothing, so the
        // counters and the existing rows stay as they are.
        if(mEntityShipOrderList.listItems.isEmpty()){
            if (mCurrentPage == 1){
                getView()!!.findViewById<TextView>(R.id.tvNoDataMsg).setText(getString(R.string.no_data_item))
                getView()!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
            }
        }else{
            // Example: with total_page 3, after page 1 the previous page is 1 and the current page
            // is 2. After page 3 the current page becomes 4, and onLoad's 4 <= 3 check stops
            // further loads.
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            getView()!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            mCaseClosedRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun getMyShipOrderList(){
        val generation = mRequestGeneration
        object : ApiUtil.Companion.ServerCallback(){
            override fun execute() {
                // Always requests mCurrentPage with a page size of 20. The remaining arguments are
                // fixed for this list.
                ApiUtil.getMyShipOrderList(mCurrentPage, 20,"11","-1","updatedate_DESC",this)
            }

            /**
             * This handler has no generation check, so it runs for every request, stale or not.
             */
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun onFinish() {
                // Callbacks can arrive after the fragment is detached, and getView() would then be
                // null. Each handler checks isAdded first, and ignores responses from before a refresh.
                if(isAdded && generation == mRequestGeneration){
                    mIsCallAPI = false
                    getView()!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                    getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded && generation == mRequestGeneration){
                    mIsCallAPI = false
                    getView()!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
                    setError(errMsg)
                }
            }

            override fun onSuccess(result: JSONObject) {
                if(isAdded && generation == mRequestGeneration){
                    // Only a result of 1 counts as success. Any other value shows the server's
                    // message as a toast and leaves the list and counters unchanged.
                    if(result.getInt("result") == 1){
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    }else{
                        mIsCallAPI = false
                        ToolsUtil.showToast(context!!, result.getString("message"))
                    }
                }
            }

        }.execute()
    }

    /**
     * Retry re-requests the current page without bumping the generation, so its response is
     * accepted unless a refresh happens first. Each call replaces the previous click listener.
     */
    private fun setError(errorMsg: String) {
        getView()!!.findViewById<RelativeLayout>(R.id.rlErrorRoot).visibility = View.VISIBLE
        getView()!!.findViewById<TextView>(R.id.tvErrorMsg).setText(errorMsg)
        getView()!!.findViewById<Button>(R.id.btnDoRetry).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                getMyShipOrderList()
            }
        })
    }

    /**
     * Fetches only when scrolling down, when mCurrentPage <= mMaxPage, when the last page advanced
     * the counter, and when neither flag is set. In the other branches mIsLoading is cleared, so a
     * later trigger can pass.
     */
    private fun onLoad(){
        if(mIsScrollDown){
            if(mCurrentPage <= mMaxPage){
                if (mCurrentPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                    Log.e("mMaxPage", mMaxPage.toString())
                    Log.e("mCurrentPage", mCurrentPage.toString())
                    Log.e("mPreviousPage", mPreviousPage.toString())
                    mIsLoading = true
                    getMyShipOrderList()
                }else{
                    mIsLoading = false
                }
            }

        }else{
            mIsLoading = false
        }
    }

    /**
     * The list is cleared first so old rows vanish at once. The generation is bumped before the
     * fetch, which makes responses to earlier requests stale, including a load-more still in
     * flight.
     */
    fun refresh() {
        mList.clear()
        mCaseClosedRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        mRequestGeneration++
        getMyShipOrderList()
    }

    /**
     * Adds the full-screen loading overlay that onFinish hides.
     */
    fun doRefresh(){
        getView()!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
        refresh()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener {

    }
}

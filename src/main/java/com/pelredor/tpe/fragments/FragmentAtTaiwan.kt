/*
 * Shows a paged, pull-to-refresh list of ship orders fetched through ApiUtil, with loading, empty
 * and error states. onResume and a swipe both call refresh, which clears the list, resets paging
 * to page 1 and calls getMyShipOrderList. A successful response is parsed and handed to setViews,
 * which appends items and advances the page counters. The adapter's load-more callback goes
 * through onLoad, which fetches the next page only while scrolling down and when no request is
 * running. The host activity must implement OnFragmentInteractionListener, or onAttach throws.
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

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityDeliverNoticedStep1TaiwanStarter
import com.pelredor.tpe.adapters.AtTaiwanRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_at_taiwan.*

import org.json.JSONObject

class FragmentAtTaiwan : Fragment(){

    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Taken from total_page of the last non-empty response; it stays 0 until then, so onLoad's
     * mCurrentPage <= mMaxPage check fails before the first page arrives.
     */
    private var mMaxPage: Int = 0
    /**
     * Example with total_page 3: after page 1 loads, mPreviousPage is 1 and mCurrentPage is 2, so
     * onLoad may fetch; after page 3 both are 3, so mCurrentPage > mPreviousPage fails and paging
     * stops.
     */
    private var mPreviousPage = 1
    private var mCurrentPage = 1
    private var mIsLoading: Boolean = false
    private var mIsScrollDown: Boolean = false
    /**
     * True from onStart until onFinish, onFail or a non-success result, so onLoad cannot start
     * overlapping requests.
     */
    private var mIsCallAPI: Boolean = false

    /**
     * The adapter receives this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val mList = ArrayList<EntityShipOrderList.ListItem>()
    private lateinit var mAtTaiwanRecyclerViewAdapter: AtTaiwanRecyclerViewAdapter
    /**
     * Assigned only in onSuccess; setViews makes btnDeliverNoticed, which passes it on, visible
     * only after a non-empty page.
     */
    private lateinit var mEntityShipOrderList: EntityShipOrderList

    /**
     * Returns a new fragment rather than this one.
     */
    fun newInstance(): FragmentAtTaiwan{
        return FragmentAtTaiwan()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is FragmentAtTaiwan.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Every resume reloads from page 1 and shows the loading overlay until onFinish hides it.
     */
    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity as Activity, "\u5546\u54c1\u5df2\u62b5\u53f0", this::class.java.simpleName)
        if (isAdded) {
            rlLoadingRoot.visibility = View.VISIBLE
            refresh()
        }

    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return inflater!!.inflate(R.layout.fragment_at_taiwan, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipe.setColorSchemeResources(R.color.colorPrimary)
        swipe.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                swipe.isRefreshing = true
                refresh()
            }
        })
        btnDeliverNoticed.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Starts the next step with the last parsed response and request code 200.
                ActivityDeliverNoticedStep1TaiwanStarter.startForResult(activity as Activity, mEntityShipOrderList, 200)
            }
        })
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvList.setHasFixedSize(true)
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener(){

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the direction of the latest scroll is kept; onLoad reads it.
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {

            }
        })


        mAtTaiwanRecyclerViewAdapter = AtTaiwanRecyclerViewAdapter(this, mList)
        mAtTaiwanRecyclerViewAdapter.setOnLoadMoreListener(object :OnLoadMoreListener{

            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })

        rvList.adapter = mAtTaiwanRecyclerViewAdapter
    }

    /**
     * An empty page after page 1 changes nothing visible, while an empty first page shows the
     * no-data state and hides the deliver button.
     */
    private fun setViews(){
        mIsCallAPI = false
        tvErrorMsg.text = ""
        rlErrorRoot.visibility = View.GONE
        if (mEntityShipOrderList.listItems.isEmpty()) {
            if (mCurrentPage == 1) { //沒資料
                tvNoDataMsg.text = getString(R.string.no_data_attaiwan)
                rlNoDataRoot.visibility = View.VISIBLE
                btnDeliverNoticed.visibility = View.GONE
            }
        }else{
            mMaxPage = mEntityShipOrderList.total_page
            // mCurrentPage already points at the next page to fetch, so it is saved as the
            // previous one before it advances. It is capped at mMaxPage, which makes it equal to
            // mPreviousPage on the last page.
            mPreviousPage = mCurrentPage
            if (mCurrentPage < mMaxPage) {
                mCurrentPage++
            }

            // Items are appended, which is why refresh has to clear mList first.
            mList.addAll(mEntityShipOrderList.listItems)
            rlNoDataRoot.visibility = View.GONE
            btnDeliverNoticed.visibility = View.VISIBLE

            mAtTaiwanRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun getMyShipOrderList(){
        object : ApiUtil.Companion.ServerCallback(){
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute(){
                // Requests the current page; the other arguments are fixed values passed as they
                // stand.
                ApiUtil.getMyShipOrderList(mCurrentPage, 2000, "6", "2", "receivetime_DESC", this)
            }

            override fun onSuccess(result: JSONObject){
                if (isAdded){
                    // Only a result field of 1 is treated as success. Any other value shows the
                    // server message and keeps the list.
                    if (result.getInt("result") == 1){
                        mEntityShipOrderList = EntityShipOrderList(result)
                        setViews()
                    } else{
                        mIsCallAPI = false
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String){
                if (isAdded) {
                    mIsCallAPI = false
                    swipe.isRefreshing = false
                    setError((errMsg))
                }
            }

            /**
             * Clears the in-flight flag and both loading indicators once the request ends.
             */
            override fun onFinish(){
                if (isAdded) {
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    private fun setError(errorMsg: String){
        rlErrorRoot.visibility = View.VISIBLE
        tvErrorMsg.text = errorMsg
        // The listener is set again on each error. A retry fetches mCurrentPage without clearing
        // mList.
        btnDoRetry.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                getMyShipOrderList()
            }
        })
    }

    /**
     * Called by the adapter's load-more callback. It fetches the next page only while scrolling
     * down and while mCurrentPage is at most mMaxPage. If either check fails, or the counters and
     * flags block a fetch, mIsLoading is reset so a later scroll can try again.
     */
    private fun onLoad(){
        if (mIsScrollDown) {
            if (mCurrentPage <= mMaxPage) {
                // only fetch when a further page exists and no request is running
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

    /**
     * Clearing and notifying before the reset stops the adapter from showing stale rows. Resetting
     * both page counters to 1 restarts paging from the first page.
     */
    private fun refresh(){
        mList.clear()
        mAtTaiwanRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }

    interface OnFragmentInteractionListener {

    }
}

/*
 * Shows a paged, pull-to-refresh list of ship orders fetched from the server 20 at a time with
 * fixed query arguments, appending each page to a list shared with the RecyclerView adapter. Each
 * resume or swipe calls refresh, which clears the list, resets the page counters to 1 and requests
 * page one. The adapter's load-more callback goes through onLoad, which requests the next page
 * only when the user scrolls down, pages remain and no request is running. A successful response
 * is parsed into an entity whose items setViews appends while advancing the counters; failures
 * show an error panel with a retry button.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.SecondPaymentRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_second_payment.*

import org.json.JSONObject

class FragmentSecondPayment : Fragment() {

    private var mListener:OnFragmentInteractionListener? = null

    /**
     * Backing list handed to the adapter by reference in onViewCreated; it is changed in place
     * (cleared on refresh, appended on success) and followed by notifyDataSetChanged, so it must
     * not be reassigned.
     */
    private var mList = ArrayList<EntityShipOrderList.ListItem>()
    /**
     * mCurrentPage is the next page to request, mPreviousPage the last page loaded, and mMaxPage
     * the total page count from the latest non-empty response, 0 until one arrives.
     */
    private var mCurrentPage = 1
    private var mMaxPage = 0
    private var mPreviousPage = 1
    /**
     * mIsCallAPI is true from a request's onStart until it finishes; mIsLoading is set by onLoad
     * before a load-more request and cleared in onFinish; both stop onLoad from starting a second
     * request.
     */
    private var mIsCallAPI = false
    /**
     * Direction of the latest scroll event, true when dy > 0; load-more is ignored unless the user
     * is scrolling down.
     */
    private var mIsScrollDown = false
    private var mIsLoading = false

    private lateinit var mEntityShipOrderList: EntityShipOrderList
    private lateinit var mSecondPaymentRecyclerViewAdapter: SecondPaymentRecyclerViewAdapter

    fun newInstance(): FragmentSecondPayment {
        return FragmentSecondPayment()
    }

    /**
     * A host that does not implement the listener makes attaching throw at once.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "第二次付款", this::class.java.simpleName)
        // Every return to the foreground reloads from page one and shows the loading overlay,
        // which onFinish hides again.
        if (isAdded) {
            rlLoadingRoot.visibility = View.VISIBLE
            refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_second_payment, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe.setColorSchemeResources(R.color.colorPrimary)
        swipe.setOnRefreshListener {
            swipe.isRefreshing = true
            refresh()
        }
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvList.setHasFixedSize(true)
        // Records only the scroll direction for onLoad; scroll state changes are ignored.
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }
        })
        mSecondPaymentRecyclerViewAdapter = SecondPaymentRecyclerViewAdapter(context, mList)
        // The position passed by the adapter is not used; onLoad decides from the page counters
        // and flags alone.
        mSecondPaymentRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        rvList.adapter = mSecondPaymentRecyclerViewAdapter
    }

    /**
     * Runs only after a response with result 1. An empty page shows the no-data panel only if it
     * was page 1; an empty later page leaves list and counters unchanged. A non-empty page
     * advances the counters, e.g. after page 1 of 3: mMaxPage = 3, mPreviousPage = 1, mCurrentPage
     * = 2.
     */
    private fun setViews() {
        mIsCallAPI = false
        tvErrorMsg.text = ""
        rlErrorRoot.visibility = View.GONE
        if(mEntityShipOrderList.listItems.isEmpty()) {
            if (mCurrentPage==1) {
                tvNoDataMsg.text = getString(R.string.no_data_item)
                rlNoDataRoot.visibility = View.VISIBLE
            }
        } else {
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            rlNoDataRoot.visibility = View.GONE
            mSecondPaymentRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The anonymous ServerCallback both starts the request and receives its result, since execute
     * passes this to ApiUtil. Each handler checks isAdded before touching views because the
     * response may arrive after the fragment is detached.
     */
    private fun getMyShipOrderList() {
        object:ApiUtil.Companion.ServerCallback(){
            override fun onStart() {
                mIsCallAPI = true
            }
            override fun execute() {
                ApiUtil.getMyShipOrderList(mCurrentPage, 20, "8", "-1", "informtime_DESC", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // Any result code other than 1 only shows the server's message as a toast; the
                    // list and counters stay as they were.
                    if (result.getInt("result")==1) {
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
                    swipe.isRefreshing = false
                    setError(errMsg)
                }
            }

            /**
             * Clears both busy flags and hides the loading and refresh indicators so the next
             * refresh or load-more can start.
             */
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    mIsLoading = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    /**
     * Retry requests the same mCurrentPage again, because the counters only advance in setViews.
     */
    private fun setError(errorMsg:String) {
        rlErrorRoot.visibility = View.VISIBLE
        tvErrorMsg.text = errorMsg
        btnDoRetry.setOnClickListener {
            getMyShipOrderList()
        }
    }

    /**
     * A fetch needs all five checks: scrolling down, mCurrentPage <= mMaxPage, mCurrentPage >
     * mPreviousPage (true only once a non-empty load has advanced the page), and neither flag set.
     * With mMaxPage = 3 and pages 1 to 3 loaded, mCurrentPage is 4 and nothing happens. Rejections
     * other than the page-limit check set mIsLoading to false.
     */
    private fun onLoad() {
        if (mIsScrollDown) {
            if (mCurrentPage <= mMaxPage) {
                if (mCurrentPage > mPreviousPage) {
                    if (!mIsLoading) {
                        if (!mIsCallAPI) {
                            Log.e("mMaxPage", mMaxPage.toString())
                            Log.e("mCurrentPage", mCurrentPage.toString())
                            Log.e("mPreviousPage", mPreviousPage.toString())
                            mIsLoading = true
                            getMyShipOrderList()
                        } else {
                            mIsLoading = false
                        }
                    } else {
                        mIsLoading = false
                    }
                } else {
                    mIsLoading = false
                }
            }
        } else {
            mIsLoading = false
        }
    }

    private fun refresh() {
        // Clearing and notifying before the counters reset means the page-one response is appended
        // to an empty list; mMaxPage is kept until the next non-empty response replaces it.
        mList.clear()
        mSecondPaymentRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        getMyShipOrderList()
    }

    interface OnFragmentInteractionListener {

    }

    companion object {
        const val SECPAY_TYPE_JP_DIRECT_DELIVERY = 1001
        const val SECPAY_TYPE_HOME_DELIVERY = 2001
        const val SECPAY_TYPE_SELFTAKE = 3001
    }
}

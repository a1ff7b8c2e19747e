/*
 * Shows a paged list of ship orders from the server, with pull-to-refresh, load-more on scroll,
 * error and no-data panels, and a dialog that sends a transfer notice for one order. refresh
 * resets the list and page counters and calls getMyShipOrderList; a successful response is parsed
 * and passed to setViews, which appends the items and advances the page. The adapter's load-more
 * callback goes through onLoad, which fetches only when scrolling down and no other request is
 * running. mRequestId makes list callbacks from before the latest refresh do nothing.
 */
package com.pelredor.tpe.fragments

import android.app.AlertDialog
import android.app.ProgressDialog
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
import com.pelredor.tpe.adapters.AtJapanRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityShipOrderList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_at_japan.*

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentAtJapan.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentAtJapan : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null


    /**
     * The adapter is built on this same list, so addAll or clear followed by a notify call is what
     * updates the screen.
     */
    private var mList = ArrayList<EntityShipOrderList.ListItem>()
    private lateinit var mAtJapanRecyclerViewAdapter: AtJapanRecyclerViewAdapter

    /**
     * The next page to request; it starts at 1 and moves forward only when a response has items.
     */
    private var mCurrentPage = 1
    /**
     * The last page loaded; onLoad fetches only while mCurrentPage is above it, so one page is not
     * requested twice in a row.
     */
    private var mPreviousPage = 1
    /**
     * Taken from total_page of the latest non-empty response; it is 0 until then, so onLoad does
     * nothing before the first page arrives.
     */
    private var mMaxPage = 0
    private var mIsScrollDown = false
    /**
     * Set by onLoad when it starts a fetch; it is cleared only by refresh or by a later onLoad
     * call that does not fetch.
     */
    private var mIsLoading = false


    private lateinit var mEntityShipOrderList: EntityShipOrderList
    /**
     * True while a request runs; onLoad checks it so load-more cannot overlap a fetch or a
     * transfer call.
     */
    private var mIsCallAPI = false

    /**
     * Advanced by refresh so list responses from before the latest refresh are ignored.
     */
    private var mRequestId = 0

    /**
     * Built once and not cancelable; InformTransfer's onFail and onFinish dismiss it.
     */
    private lateinit var mDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.notify))
        mDialog.setCancelable(false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // The host context must implement the listener, or attaching the fragment fails at
            // once.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener {
    }

    /**
     * Returns a new fragment with no arguments set.
     */
    fun newInstance(): FragmentAtJapan {
        val fragment = FragmentAtJapan()
        return fragment
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "海外轉送中", this.javaClass.simpleName)
        // The list is reloaded on every resume, so it shows current data when the user comes back;
        // onFinish hides the loading panel again.
        if (isAdded) {
            rlLoadingRoot.visibility = View.VISIBLE
            refresh()
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater?, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_at_japan, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化
        swipe.setColorSchemeResources(R.color.colorPrimary)
        // A pull resets to page 1 through refresh, like a resume.
        swipe.setOnRefreshListener {
            swipe.isRefreshing = true
            refresh()
        }

        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvList.setHasFixedSize(true)

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Records the direction of the last scroll; onLoad reads it so upward scrolling never
            // triggers load-more.
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 是否在向下滑動
                mIsScrollDown = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }
        })


        mAtJapanRecyclerViewAdapter = AtJapanRecyclerViewAdapter(this, mList)
        mAtJapanRecyclerViewAdapter.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(position: Int) {
                onLoad()
            }
        })
        rvList.adapter = mAtJapanRecyclerViewAdapter
    }

    /**
     * Needs mEntityShipOrderList set first, so it runs only after a successful parse. Trace: with
     * counters at 1 and 1 and a non-empty first page, previous becomes 1 and current becomes 2. An
     * empty response leaves the counters and the list as they are and shows the no-data panel only
     * on page 1.
     */
    private fun setViews() {
        mIsCallAPI = false
        tvErrorMsg.text = ""
        rlErrorRoot.visibility = View.GONE
        if (mEntityShipOrderList.listItems.isEmpty()) {
            if (mCurrentPage == 1) {
                tvNoDataMsg.text = getString(R.string.no_data_atjapan)
                rlNoDataRoot.visibility = View.VISIBLE
            }
        } else {
            mMaxPage = mEntityShipOrderList.total_page
            mPreviousPage = mCurrentPage
            mCurrentPage++
            mList.addAll(mEntityShipOrderList.listItems)
            rlNoDataRoot.visibility = View.GONE
            mAtJapanRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    fun getMyShipOrderList() {
        // Captures the id at call time; if refresh runs before the reply, the ids differ and the
        // reply is ignored.
        val requestId = mRequestId
        object : ApiUtil.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute() {
                // Requests the page numbered mCurrentPage; the other arguments are fixed, so every
                // page uses the same query.
                ApiUtil.getMyShipOrderList(mCurrentPage, 20, "21", "2", "receivetime_DESC", this)
            }


            override fun onSuccess(result: JSONObject) {
                if (isAdded && requestId == mRequestId) {
                    // Any result other than 1 shows the server message and keeps the list
                    // unchanged.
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
                if (isAdded && requestId == mRequestId) {
                    mIsCallAPI = false
                    swipe.isRefreshing = false
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded && requestId == mRequestId) {
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    fun InformTransfer(item:EntityShipOrderList.ListItem){
        object : ApiUtil.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
            }

            override fun execute() {
                ApiUtil.InformTransfer(this, EntityMemberLogin.UserInfo.member_id, item.aucshiporder_id)
            }


            /**
             * Unlike the list callbacks, these check only isAdded, so a refresh does not cancel
             * them.
             */
            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) {
                        // On success the list is not reloaded yet; that happens when the done
                        // dialog's button is pressed.
                        showDoneDialog()
                    } else {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mDialog.dismiss()
                    mIsCallAPI = false
                    swipe.isRefreshing = false
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mDialog.dismiss()
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    fun showConfirmDialog(item:EntityShipOrderList.ListItem) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.notice_transfer)
        // The message depends on whether the order's special service has finished, but either way
        // the positive button sends the transfer.
        if(item.hasSpecialServiceFinished){
            builder.setMessage(R.string.transfer_checking)
        } else {
            builder.setMessage(R.string.special_case_not_ready)
        }

        builder.setPositiveButton(
                R.string.transfer
        ) { _, _ ->
            mDialog.show()
            InformTransfer(item)
        }
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.show()
    }
    fun showDoneDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.transfer_done)

        builder.setPositiveButton(
                R.string.transfer
        ) { _, _ ->
            refresh()
        }
        builder.show()
    }

    private fun setError(errorMsg: String) {
        rlErrorRoot.visibility = View.VISIBLE
        tvErrorMsg.text = errorMsg
        // Retry fetches the current page again with the request id in effect when it is pressed.
        btnDoRetry.setOnClickListener { getMyShipOrderList() }
    }

    private fun onLoad() {
        if (mIsScrollDown) {
            // Trace with mMaxPage 3: after page 1 loads, current is 2 and previous is 1, so page 2
            // is fetched; once page 3 loads, current becomes 4 and load-more stops.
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
        } else {
            mIsLoading = false
        }
    }

    private fun refresh() {
        // The list is cleared and the adapter told before the counters reset, so the view never
        // shows old rows next to page 1.
        mList.clear()
        mAtJapanRecyclerViewAdapter.notifyDataSetChanged()
        mPreviousPage = 1
        mCurrentPage = 1
        mIsLoading = false
        // The increment comes before the fetch, so the new call captures the newest id and every
        // older reply is dropped.
        mRequestId++

        getMyShipOrderList()
    }
}

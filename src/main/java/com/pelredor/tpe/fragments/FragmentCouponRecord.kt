/*
 * Shows a member's coupon records in a pull-to-refresh list, fetched from the server when the view
 * is created, on each swipe and on retry. getAllMemberCoupon builds a server callback whose
 * onStart, onSuccess or onFail, and onFinish steps switch between the loading, error and list
 * views. A response whose result is 1 is parsed into an EntityCouponRecord, and its items are
 * copied into the list the adapter shares. The mIsCallAPI flag is set at start and cleared at
 * finish, so a delayed task can tell whether the loading view is still needed. The host activity
 * must implement OnFragmentInteractionListener, since every title change goes through it.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.CouponRecordRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityCouponRecord
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import org.json.JSONException
import org.json.JSONObject

class FragmentCouponRecord : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mEntityCouponRecord: EntityCouponRecord
    private lateinit var mCouponRecordRecyclerViewAdapter: CouponRecordRecyclerViewAdapter
    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll. Assigning a new list here would leave the adapter showing the old rows.
     */
    private var mList: ArrayList<EntityCouponRecord.ListItem> = ArrayList()
    /**
     * True while a request is in flight; the delayed loading-view task reads it to decide whether
     * to show itself.
     */
    private var mIsCallAPI = false

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_coupon_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "折抵券紀錄", this.javaClass.simpleName)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach sets mListener before onViewCreated runs, so the !! holds here while the
        // fragment is attached.
        mListener!!.setTitle(getString(R.string.member_coupon_record))

        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // onFinish resets this spinner after the fetch ends, whether the fetch succeeded
                // or failed.
                getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
                getAllMemberCoupon()
            }
        })

        val mLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        getView().findViewById<RecyclerView>(R.id.rvRecords).layoutManager = mLayoutManager
        getView().findViewById<RecyclerView>(R.id.rvRecords).setHasFixedSize(true)

        mCouponRecordRecyclerViewAdapter = CouponRecordRecyclerViewAdapter(context, mList)
        getView().findViewById<RecyclerView>(R.id.rvRecords).adapter = mCouponRecordRecyclerViewAdapter

        // Initial load; later loads come from the swipe listener and retryClick.
        getAllMemberCoupon()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host that lacks the interface fails at attach time rather than at the first title
            // update; a null context throws at the !! instead.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Once detached, any mListener!! call would throw, which is why the callbacks check
        // isAdded before touching the listener or the view.
        mListener = null
    }

    private fun getAllMemberCoupon() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true

                // Show the loading view only if the call is still running after 600 ms
                getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // If the response arrives in 200 ms, onFinish has already cleared mIsCallAPI,
                    // so the loading view never flashes. isAdded skips the update when the
                    // fragment was removed during the delay.
                    if (isAdded && mIsCallAPI) {
                        getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
                        getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.getAllMemberCoupon(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // Only a result of 1 counts as success; any other value shows the server's
                        // own message as the error.
                        if (result.getInt("result") == 1) {
                            mListener!!.setTitle(getString(R.string.member_coupon_record));

                            // Drops the previous records before the new response is parsed.
                            mList.clear()
                            mEntityCouponRecord = EntityCouponRecord(result, context)
                            setView()
                            hideError()
                        } else {
                            hasError()
                            setError(result.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        mIsCallAPI = false
                        hasError()
                        setError(getString(R.string.common_system_err))
                    }

                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    hasError()
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                // Cleanup runs only while attached, because getView is unusable after removal.
                if (isAdded) {
                    mIsCallAPI = false
                    getView().findViewById<android.support.v4.widget.SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                    getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }.execute()
    }

    internal fun setView() {
        getView().findViewById<LinearLayout>(R.id.llListBlock).visibility = View.VISIBLE
        // An empty item list shows the no-data message in place of the list; the list block itself
        // stays visible.
        if (mEntityCouponRecord.getItemList().size <= 0) {
            getView().findViewById<RecyclerView>(R.id.rvRecords).visibility = View.GONE
            getView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.coupon_record_empty)
            getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        } else {
            mList.clear()
            mList.addAll(mEntityCouponRecord.getItemList())
            mCouponRecordRecyclerViewAdapter.notifyDataSetChanged()
            // Returns to the first record, so a refreshed list does not keep the old scroll
            // offset.
            getView().findViewById<RecyclerView>(R.id.rvRecords).scrollToPosition(0)
            getView().findViewById<RecyclerView>(R.id.rvRecords).visibility = View.VISIBLE
            getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
        }
    }

    /**
     * Hides the whole list block and switches the title; the message text is set separately
     * through setError.
     */
    internal fun hasError() {
        mListener!!.setTitle(getString(R.string.error_title))
        getView().findViewById<LinearLayout>(R.id.llListBlock).visibility = View.GONE
    }

    /**
     * Retry simply repeats the full fetch, including its loading and error handling.
     */
    override fun retryClick() {
        getAllMemberCoupon()
    }

    companion object {
        fun newInstance(): FragmentCouponRecord {
            return FragmentCouponRecord()
        }
    }
}

/*
 * Shows a swipe-to-refresh list of receipt records loaded from the server. onViewCreated sets up
 * the SwipeRefreshLayout and RecyclerView, binds the adapter to mList and starts the first load
 * through getReceiptListByMid. Pulling to refresh and retryClick run that same request. Its
 * callback raises mIsCallAPI, which the delayed loading overlay checks. On success it refills
 * mList from a parsed EntityReceipt; on failure it switches to an error state through hasError and
 * setError. The host activity must implement OnFragmentInteractionListener, because onAttach
 * throws otherwise and every title change goes through it.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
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
import com.pelredor.tpe.adapters.ReceiptRecordRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityReceipt
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONException
import org.json.JSONObject

class FragmentReceiptRecord : BaseFragment() {
    /**
     * Built in onViewCreated around mList itself, so setView updates the adapter by changing mList
     * in place rather than swapping in a new list.
     */
    private lateinit var mReceiptRecordRecyclerViewAdapter: ReceiptRecordRecyclerViewAdapter
    var mListener: OnFragmentInteractionListener? = null
    private lateinit var mEntityReceipt: EntityReceipt
    private var mList = ArrayList<EntityReceipt.ListItem>()
    /**
     * True from onStart until onFinish, or until a JSON parse error. The delayed loading overlay
     * reads it, so a fast response never shows the overlay.
     */
    var mIsCallAPI: Boolean = false

    /**
     * The host activity implements this. setTitle switches between the record title and the error
     * title.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toReceiptInfo(receipt: EntityReceipt.ListItem)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_receipt_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again, not only the first time
        // it opens.
        FireBaseUtility.logScreenName(activity as Activity, "發票記錄", this::class.java.simpleName)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mListener is set in onAttach, which runs before onViewCreated, so the non-null assertion
        // holds while the fragment is attached.
        mListener!!.setTitle(getString(R.string.e_invoice_record))
        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        getView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
            getReceiptListByMid()
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getView().findViewById<RecyclerView>(R.id.rvRecords).layoutManager = layoutManager
        getView().findViewById<RecyclerView>(R.id.rvRecords).setHasFixedSize(true)

        // The adapter gets the same list instance that setView later clears and refills.
        mReceiptRecordRecyclerViewAdapter = ReceiptRecordRecyclerViewAdapter(context, mList!!, this)
        getView().findViewById<RecyclerView>(R.id.rvRecords).adapter = mReceiptRecordRecyclerViewAdapter

        // The first load happens here. Later loads come only from the swipe gesture or retryClick.
        getReceiptListByMid()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host that does not implement the listener fails as soon as the fragment attaches,
            // not later when a title is set.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment stops referring to the activity. The callbacks that use
        // mListener check isAdded first.
        mListener = null
    }

    private fun getReceiptListByMid() {

        val callback = object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after a short delay
                getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // isAdded covers a detach during the 600 ms wait. mIsCallAPI covers an early
                    // finish: a reply after 400 ms runs onFinish first and sets the flag false, so
                    // the overlay stays hidden.
                    if (isAdded && mIsCallAPI) {
                        getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
                        getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun execute() {
                // The request receives this callback object, and its results come back through the
                // overrides here.
                ApiUtil.getReceiptListByMid(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (!isAdded) {
                    return
                }
                try {
                    // A result value of 1 means success. Any other value shows the server's own
                    // message text.
                    if (result.getInt("result") == 1) {
                        mListener!!.setTitle(getString(R.string.e_invoice_record))
                        // Emptied before the entity is built; setView then refills it from the
                        // parsed items.
                        mList.clear()
                        mEntityReceipt = EntityReceipt(result, context)
                        setView()
                        hideError()
                    } else {
                        hasError()
                        setError(result.getString("message"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A parse error also resets the flag here, on top of the reset in onFinish.
                    mIsCallAPI = false
                    hasError()
                    setError(getString(R.string.common_system_err))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) {
                    return
                }
                hasError()
                setError(errMsg)
            }

            // Clears the swipe spinner and the loading overlay whatever the outcome, while the
            // success or error views stay as set.
            override fun onFinish() {
                if (!isAdded) {
                    return
                }
                mIsCallAPI = false
                getView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
                getView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
            }
        }
        callback.execute()
    }

    fun setView() {
        getView().findViewById<LinearLayout>(R.id.llListBlock).visibility = View.VISIBLE
        // An empty result keeps the list block visible and shows the no-data message instead of
        // the RecyclerView, so it is not treated as an error.
        if (mEntityReceipt.itemList.size <= 0) {
            getView().findViewById<RecyclerView>(R.id.rvRecords).visibility = View.GONE
            getView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.e_invoice_record_empty)
            getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        } else {
            // Clearing and then refilling the same list keeps the adapter's reference valid.
            // notifyDataSetChanged redraws every row, and the list then scrolls back to the top.
            mList!!.clear()
            mList!!.addAll(mEntityReceipt.itemList)
            mReceiptRecordRecyclerViewAdapter.notifyDataSetChanged()
            getView().findViewById<RecyclerView>(R.id.rvRecords).scrollToPosition(0)
            getView().findViewById<RecyclerView>(R.id.rvRecords).visibility = View.VISIBLE
            getView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
        }
    }

    /**
     * Only sets the error title and hides the list block. Each caller shows the message itself by
     * calling setError right after.
     */
    fun hasError() {
        mListener!!.setTitle(getString(R.string.error_title))
        getView().findViewById<LinearLayout>(R.id.llListBlock).visibility = View.GONE
    }

    /**
     * A retry repeats the same request, including the delayed loading overlay.
     */
    override fun retryClick() {
        getReceiptListByMid()
    }

    companion object {
        /**
         * Takes no arguments, so nothing is placed in the fragment's arguments bundle.
         */
        fun newInstance(): FragmentReceiptRecord {
            val fragment = FragmentReceiptRecord()
            return fragment
        }
    }
}

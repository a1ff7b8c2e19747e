/*
 * Loads the user's push-notification log and shows it in a list with pull-to-refresh, a delayed
 * loading overlay, an empty-list message and an error view. onAttach requires the host context to
 * implement OnFragmentInteractionListener, which the fragment uses to set the screen title.
 * onViewCreated binds mList to the adapter and starts getPushLog. The callback steps of getPushLog
 * switch between the loading, list, empty and error states; the error state comes from
 * BaseFragment's setError and hideError. mIsCallAPI is shared between the delayed runnable posted
 * in onStart and onFinish, which decides whether the overlay ever appears.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.PushLogRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityPushLog
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ApiUtil.Companion.ServerCallback

import kotlinx.android.synthetic.main.fragment_push_log.*

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [FragmentPushLog.OnFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [FragmentPushLog.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentPushLog : BaseFragment() {

    /**
     * The adapter holds this same list instance, and setView refills it in place and then notifies
     * the adapter, so the field must not be reassigned.
     */
    private val mList = ArrayList<EntityPushLog.ListItem>()
    private lateinit var mPushLogRecyclerViewAdapter: PushLogRecyclerViewAdapter
    /**
     * Non-null only between onAttach and onDetach; the callbacks use it with !! behind isAdded
     * checks.
     */
    private var mListener: OnFragmentInteractionListener? = null


    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity as Activity, "推播紀錄", this::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_push_log, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This depends on onAttach having already stored the listener.
        mListener!!.setTitle(getString(R.string.push_log))
        swipe.setColorSchemeResources(R.color.colorPrimary)
        swipe.setOnRefreshListener { swipe.isRefreshing = true; getPushLog() }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvPushLogList.layoutManager = layoutManager
        rvPushLogList.setHasFixedSize(true)
        mPushLogRecyclerViewAdapter = PushLogRecyclerViewAdapter(context!!, mList)
        rvPushLogList.adapter = mPushLogRecyclerViewAdapter
        getPushLog()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A host that does not implement the interface fails at attach time; a null context
            // fails on !! with a NullPointerException instead.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }

    companion object {
        fun newInstance(): FragmentPushLog {
            return FragmentPushLog()
        }
    }
    private lateinit var mEntityPushLog: EntityPushLog
    /**
     * Read by the 600 ms runnable posted in onStart to decide whether the request is still
     * running.
     */
    private var mIsCallAPI: Boolean = false
    private fun getPushLog() {
        object : ServerCallback() {
            override fun execute() {
                // The arguments are fixed, so every refresh and retry sends the same request, and
                // its result replaces the whole list.
                ApiUtil.getPushNotificationLog("1", "50000", this)
            }

            override fun onStart() {
                mIsCallAPI = true
                // The overlay only appears if the call is still running after 600 ms. For example,
                // if onFinish runs at 300 ms, the flag is already false when the runnable checks
                // it at 600 ms, and nothing flashes on screen.
                rlLoadingRoot.postDelayed({
                    if(isAdded) {
                        if (mIsCallAPI) {
                            rlLoadingRoot.visibility = View.VISIBLE
                        }
                    }
                }, 600)
            }

            override fun onSuccess(result: JSONObject) {
                if(isAdded) {
                    if (result.getInt("result") == 1) {
                        // Puts back the normal title, which an earlier failure may have replaced
                        // with error_title.
                        mListener!!.setTitle(getString(R.string.push_log))
                        mEntityPushLog = EntityPushLog(result)
                        setView()
                    } else {
                        // Hides the list container so the error view shown by setError is what the
                        // user sees.
                        swipe.visibility = View.GONE
                        mListener!!.setTitle(getString(R.string.error_title))
                        setError(result.getString("message"))

                    }
                }
            }

            override fun onFail(errMsg: String) {
                if(isAdded) {
                    swipe.visibility = View.GONE
                    mListener!!.setTitle(getString(R.string.error_title))
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if(isAdded) {
                    // Clearing the flag stops any runnable still pending from onStart from showing
                    // the overlay.
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    /**
     * The BaseFragment retry hook runs the same request again.
     */
    override fun retryClick() {
        getPushLog()
    }
    internal fun setView() {
        hideError()
        swipe.visibility = View.VISIBLE
        // An empty result hides the list and shows the no-data message; mList keeps its earlier
        // items but they stay hidden.
        if (mEntityPushLog.itemList.size <= 0) {
            rvPushLogList.visibility = View.GONE
            tvNoDataMsg.text = getString(R.string.push_log_empty)
            rlNoDataRoot.visibility = View.VISIBLE
        } else {
            mList.clear()
            mList.addAll(mEntityPushLog.itemList)
            mPushLogRecyclerViewAdapter.notifyDataSetChanged()
            // Jumps back to the top so a refresh does not leave the user partway down the replaced
            // list.
            rvPushLogList.scrollToPosition(0)
            rvPushLogList.visibility = View.VISIBLE
            rlNoDataRoot.visibility = View.GONE
        }
        swipe.isRefreshing = false
    }
}

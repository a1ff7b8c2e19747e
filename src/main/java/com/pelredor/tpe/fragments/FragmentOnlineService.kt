/*
 * Loads a list through ApiUtil.getCSA and shows it in a pull-to-refresh RecyclerView, or shows a
 * no-data panel when the list is empty. onAttach keeps the host activity as the listener.
 * onViewCreated then sets the title, wires the swipe and the adapter, and starts the first
 * request. When the result is accepted, onSuccess builds an EntityGetCSA, and setView refills the
 * shared mList and notifies the adapter. mIsCallAPI is shared by the delayed loading-view check,
 * onFinish and setView.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.GetCSARecyclerViewAdapter
import com.pelredor.tpe.entities.EntityGetCSA
import com.pelredor.tpe.utils.ApiUtil

import kotlinx.android.synthetic.main.fragment_online_service.view.*

import org.json.JSONObject

class FragmentOnlineService : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated dereferences it with !!, so it must
     * be non-null by then.
     */
    private var mListener: OnFragmentInteractionListener? = null
    internal lateinit var mEntityGetCSA: EntityGetCSA
    private lateinit var mGetCSARecyclerViewAdapter: GetCSARecyclerViewAdapter
    /**
     * This same instance is given to the adapter; setView clears and refills it instead of
     * replacing it, so notifyDataSetChanged shows the new items.
     */
    private val mList = ArrayList<EntityGetCSA.ListItem>()
    /**
     * True while a request is running; the delayed check in onStart reads it to decide whether to
     * show the loading view.
     */
    internal var mIsCallAPI = false

    companion object {
        fun newInstance(): FragmentOnlineService {
            return FragmentOnlineService()
        }
    }

    //region For override method
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_online_service, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListener!!.setTitle(getString(R.string.mem_service))

        this.view.swipe.setColorSchemeResources(R.color.colorPrimary)
        // Each pull starts a new request; setView or onFinish turns the spinner off again.
        this.view.swipe.setOnRefreshListener {
            this.view.swipe.isRefreshing = true
            getCSA()
        }

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.view.rvServiceList.layoutManager = manager
        this.view.rvServiceList.setHasFixedSize(true)

        // Must exist before the first getCSA call, because setView notifies this adapter.
        mGetCSARecyclerViewAdapter = GetCSARecyclerViewAdapter(context, mList)
        this.view.rvServiceList.adapter = mGetCSARecyclerViewAdapter

        getCSA()

    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Hosts that don't implement the listener are rejected at attach time.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    //endregion

    private fun getCSA() {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after the delay
                view.rlLoadingRoot.postDelayed({
                    // If the call finished within 600 ms, for example at 400 ms, mIsCallAPI is
                    // already false and the overlay stays hidden; isAdded skips the update if the
                    // fragment left in the meantime.
                    if (isAdded && mIsCallAPI) {
                        view.rlLoadingRoot.visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.getCSA(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // Only result 1 is parsed; any other code shows the response's message. A
                        // missing key or parse error lands in the catch and shows the generic
                        // error.
                        if (result.getInt("result") == 1) {
                            mEntityGetCSA = EntityGetCSA(result)
                            setView()
                        } else {
                            Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                    }

                }

            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    view.rlLoadingRoot.visibility = View.GONE
                    view.swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    internal fun setView() {
        mIsCallAPI = false
        mList.clear()
        // With no items, mList stays cleared, the list is hidden and the no-data panel is shown.
        if (mEntityGetCSA.itemList.size <= 0) {
            view.rvServiceList.visibility = View.GONE
            view.tvNoDataMsg.text = getString(R.string.no_data_favorite_item)
            view.rlNoDataRoot.visibility = View.VISIBLE
        } else {
            mList.addAll(mEntityGetCSA.itemList)

            // Each successful load with items returns the list to its first row.
            view.rvServiceList.scrollToPosition(0)
            view.rvServiceList.visibility = View.VISIBLE
            view.rlNoDataRoot.visibility = View.GONE
        }
        mGetCSARecyclerViewAdapter.notifyDataSetChanged()

        // The success path stops the spinner here; onFinish also stops it after a failed or
        // rejected refresh.
        view.swipe.isRefreshing = false
    }

    /**
     * Only setTitle is called, from onViewCreated.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
    }
}

/*
 * Displays the "general" deposit tiers as a selectable grid and lets the member switch their level
 * to the chosen tier. The flow is: onViewCreated binds the adapter to mList, wires the commit
 * button and calls getDepositList. That request's callback stores mEntityDepositList, and setView
 * copies its items into mList and preselects the member's current level. The commit button runs
 * updateMemberLevel, which closes the screen through the host listener on success. mIsCallAPI is
 * shared between the callbacks and the delayed loading check, so it must be cleared whenever a
 * list request ends.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.WebActivityStarter
import com.pelredor.tpe.adapters.DepositListRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityDepositList
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

class FragmentAccUpgradeNormal : BaseFragment() {

    private lateinit var mDepositListRecyclerViewAdapter: DepositListRecyclerViewAdapter
    /**
     * The adapter holds this same list, so it is refilled in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val mList = ArrayList<EntityDepositList.ListItem>()
    /**
     * Stays null until a tier is selected, and while it is null the commit button does nothing.
     */
    private var mSelectedItem: EntityDepositList.ListItem? = null
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mDialog: ProgressDialog
    internal var mEntityDepositList: EntityDepositList? = null
    /**
     * Set when a list request starts and cleared when it ends, so the delayed loading check can
     * tell whether the request is still running.
     */
    internal var mIsCallAPI: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Created once and reused for every level update request.
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "保證金：一般", javaClass.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_acc_upgrade, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_desc -> {

                // Before the first successful load, or with an empty URL, tapping the item does
                // nothing but is still reported as handled.
                if (mEntityDepositList != null && mEntityDepositList!!.description_url.isNotEmpty()) {
                    WebActivityStarter.start(context, mEntityDepositList!!.description_url, getString(R.string.favorite_deposit_description))
                }
                return true
            }
        }
        // Every item is reported as handled, so selection never falls through to the superclass.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_acc_upgrade_normal, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDepositListRecyclerViewAdapter = DepositListRecyclerViewAdapter(context, mList, this)
        // Lays the tiers out four per row.
        val mLayoutManager = GridLayoutManager(context, 4)
        this.view.findViewById<RecyclerView>(R.id.rvNormalDepositList).layoutManager = mLayoutManager
        this.view.findViewById<RecyclerView>(R.id.rvNormalDepositList).setHasFixedSize(true)
        this.view.findViewById<RecyclerView>(R.id.rvNormalDepositList).adapter = mDepositListRecyclerViewAdapter
        this.view.findViewById<Button>(R.id.btnNormalDepositCommit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mSelectedItem != null) {
                    updateMemberLevel()
                }
            }
        })
        // The list is fetched every time the view is created, including after the view is
        // recreated.
        getDepositList()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // The host activity must implement the listener, otherwise attaching fails
            // immediately.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    companion object {

        fun newInstance(): FragmentAccUpgradeNormal {
            val fragment = FragmentAccUpgradeNormal()
            return fragment
        }
    }

    private fun getDepositList() {
        val getDepositList = object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the request is still running after a short delay
                view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // If onFinish or an error has already cleared the flag within 600 ms, the
                    // loading view never appears, which avoids a flicker on fast responses.
                    if (isAdded && mIsCallAPI) {
                        view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.getDepositList("general", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A "result" of 1 is the only value treated as success, and anything else
                    // shows the server's "message".
                    if (result.getInt("result") == 1) {
                        mEntityDepositList = EntityDepositList(result)
                        setView()
                        hideError()
                    } else {
                        mIsCallAPI = false
                        view.findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                        setError(result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    view.findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                    setError(errMsg)
                }
            }

            // This runs after success or failure and hides the loading view even if the delayed
            // check has already shown it.
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }
        getDepositList.execute()
    }

    /**
     * Retrying from the error view just issues the list request again.
     */
    override fun retryClick() {
        getDepositList()
    }

    private fun updateMemberLevel() {
        val updateLevel = object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                if (isAdded) {
                    mDialog.show()
                }
            }

            override fun execute() {
                // The non-null assertion relies on the commit button calling updateMemberLevel
                // only when an item is selected.
                ApiUtil.updateMemberLevel(mSelectedItem!!.id, "general", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (!isAdded) return
                if (result.getInt("result") != 1) {
                    mIsCallAPI = false
                    showSimpleDialog(result.getString("message"))
                    return
                } else {
                    // When the update succeeds, the host is asked to go back, which leaves this
                    // screen.
                    mListener!!.onBackPressed()
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    showSimpleDialog(getString(R.string.common_system_err))
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Dismisses the dialog opened in onStart, whatever the result.
                    mDialog.dismiss()
                }
            }
        }
        updateLevel.execute()
    }

    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            mList.clear()
            mList.addAll(mEntityDepositList!!.itemList)

            // Collects every position whose id matches the member's current level. If positions 1
            // and 3 both match, both are passed to setSelectedItem in turn and position 3 ends up
            // selected.
            val data = mList.indices.filter { mList[it].id == EntityGetMember.MemberData.member_level }
            for (i in data) {
                setSelectedItem(i)
            }

            // The refresh comes after selection so that the grid draws the preselected state.
            mDepositListRecyclerViewAdapter.notifyDataSetChanged()
            view.findViewById<LinearLayout>(R.id.llRoot).visibility = View.VISIBLE
        }
    }

    fun setSelectedItem(position: Int) {
        val size = mList.size
        // Marks only the given position as selected. A position outside the list, such as 5 in a
        // list of 4, clears every flag but leaves mSelectedItem at its previous value.
        for (i in 0..size - 1) {
            if (i == position) {
                mList[i].setSelected(true)
                mSelectedItem = mList[i]
            } else {
                mList[i].setSelected(false)
            }
        }
        if (mSelectedItem != null) {
            // The summary fields show the selected tier's values, and the adapter is refreshed so
            // that the grid highlight matches them.
            view.findViewById<TextView>(R.id.tvDepositLevel).setText(mSelectedItem!!.id)
            view.findViewById<TextView>(R.id.tvBidCount).setText(mSelectedItem!!.canBidNum)
            view.findViewById<TextView>(R.id.tvDepositJPY).setText(mSelectedItem!!.perBidPriceLimit)
            view.findViewById<TextView>(R.id.tvDepositUSD).setText(mSelectedItem!!.amountLimitUSD)
            mDepositListRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The host uses onBackPressed to close the screen after a successful update. setTitle is not
     * called from this class.
     */
    interface OnFragmentInteractionListener {
        fun onBackPressed()

        fun setTitle(title: String)
    }

}

/*
 * Shows the special deposit levels in a four-column grid, lets the user pick one, and submits it
 * as the member's new level. onViewCreated sets up the grid and the commit button, then loads the
 * list through ApiUtil. A successful reply becomes an EntityDepositList. setView copies its items
 * into mList and preselects the member's current special level. setSelectedItem marks one item and
 * fills the summary text views. Committing a selection calls updateMemberLevel, which on success
 * asks the host, through OnFragmentInteractionListener, to go back; mIsCallAPI tells the delayed
 * loading overlay whether the list request is still running.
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
import com.pelredor.tpe.adapters.DepositListSpecialRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityDepositList
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

class FragmentAccUpgradeSpecial : BaseFragment() {

    private var mListener: OnFragmentInteractionListener? = null
    /**
     * True from the start of the list request until it ends; the delayed overlay check in
     * getDepositList reads it to avoid showing the loader after the reply has already arrived.
     */
    var mIsCallAPI: Boolean = false
    var mEntityDepositList: EntityDepositList? = null
    /**
     * The same list instance is passed to the adapter, so setView clears and refills it in place
     * instead of assigning a new list.
     */
    private val mList = ArrayList<EntityDepositList.ListItem>()
    private lateinit var mDepositListSpecialRecyclerViewAdapter: DepositListSpecialRecyclerViewAdapter
    private var mSelectedItem: EntityDepositList.ListItem? = null
    /**
     * Built in onCreate, which runs before any commit click can reach updateMemberLevel, so the
     * lateinit is set when show and dismiss use it.
     */
    private lateinit var mDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // ProgressDialog
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(requireActivity(), "保證金：特殊", this.javaClass.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_acc_upgrade, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when(id) {
            R.id.action_desc -> {
                // The help page opens only when a list has loaded and it carries a non-empty
                // description URL; the item counts as handled either way.
                if (mEntityDepositList != null && mEntityDepositList!!.description_url.isNotEmpty()) {
                    WebActivityStarter.start(context,mEntityDepositList!!.description_url, getString(R.string.favorite_deposit_description))
                }
                return true
            }
        }
        return true
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_acc_upgrade_special, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDepositListSpecialRecyclerViewAdapter = DepositListSpecialRecyclerViewAdapter(requireContext(), mList, this)
        // Four columns per row in the deposit grid.
        val layoutManager = GridLayoutManager(requireContext(), 4)
        requireView().findViewById<RecyclerView>(R.id.rvNormalDepositList).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvNormalDepositList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvNormalDepositList).adapter = mDepositListSpecialRecyclerViewAdapter

        // Clicks are ignored until setSelectedItem has stored an item, which is also what lets
        // updateMemberLevel use mSelectedItem!! without a null check.
        requireView().findViewById<Button>(R.id.btnNormalDepositCommit).setOnClickListener {
            if (mSelectedItem != null) {
                updateMemberLevel()
            }
        }
        getDepositList()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the listener; any other context makes attachment fail
        // with a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getDepositList() {

        // The anonymous callback both starts the request in execute and receives its results,
        // because it passes itself to ApiUtil as this.
        object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mIsCallAPI = true
                // The overlay waits 600 ms. If the reply comes back after 400 ms, onFinish has
                // already cleared mIsCallAPI, so the delayed check sees false and the loader never
                // flashes.
                requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed( {
                    if (isAdded && view != null && mIsCallAPI) requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                }, 600)
            }

            override fun execute() {
                ApiUtil.getDepositList("special", this)
            }

            override fun onSuccess(result: JSONObject) {
                // Callbacks can arrive after the fragment is detached or its view destroyed; every
                // view access is guarded by isAdded and a live view so requireView does not throw.
                if (isAdded && view != null) {
                    // A result of 1 means success. Any other value hides the content and shows the
                    // server's message through setError, whose retry path calls retryClick.
                    if (result.getInt("result") == 1) {
                        mEntityDepositList = EntityDepositList(result)
                        setView()
                        hideError()
                        requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.VISIBLE
                    } else {
                        mIsCallAPI = false
                        requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                        val message = result.getString("message")
                        setError(message)
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded && view != null) {
                    requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                // mIsCallAPI is cleared only while the view is alive; the delayed runnable
                // re-checks isAdded and the view on its own.
                if (isAdded && view != null) {
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }

        }.execute()
    }

    override fun retryClick() {
        getDepositList()
    }

    private fun updateMemberLevel() {

        object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                if (isAdded) mDialog.show()
            }

            override fun execute() {
                // Sends the chosen item's id with the special level type.
                ApiUtil.updateMemberLevel(mSelectedItem!!.id, "special", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // When the result is not 1, the user stays on this screen and sees the server
                    // message in a dialog. A result of 1 sends the host back from this screen.
                    if (result.getInt("result") != 1) {
                        mIsCallAPI = false
                        val message = result.getString("message")
                        showSimpleDialog(message)
                    } else {
                        mListener!!.onBackPressed()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    // The errMsg from the network layer is not shown; a fixed system-error string
                    // is used instead.
                    val message = getString(R.string.common_system_err)
                    showSimpleDialog(message)
                }
            }

            override fun onFinish() { if (isAdded) mDialog.dismiss() }

        }.execute()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
    }

    private fun setView() {
        if (!isAdded) return
        // Cleared before onFinish runs, so a pending delayed overlay check finds no request in
        // progress.
        mIsCallAPI = false
        // Fill List for Recycler View
        mList.clear()
        mList.addAll(mEntityDepositList!!.itemList)
        // Selects the item whose id equals the member's current special level. If several items
        // match, each call to setSelectedItem clears the others, so the last match stays selected.
        // If none match, no selection is made here and commit does nothing until the user picks
        // one.
        for (i in mList.indices) {
            if (mList[i].id == EntityGetMember.MemberData.member_specialseller) {
                setSelectedItem(i)
            }
        }
        mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * Marks exactly one item selected and clears every other. For position 2 in a four-item list,
     * items 0, 1 and 3 become false and item 2 becomes true and is stored. A position outside the
     * list clears every flag but leaves mSelectedItem as it was, so the summary shows the previous
     * item.
     */
    fun setSelectedItem(position: Int) {
        val count = mList.size
        for (i in 0 until count) {
            if (i == position) {
                mList[i].selected = true
                mSelectedItem = mList[i]
            } else {
                mList[i].selected = false
            }
        }
        // Set View
        mSelectedItem?.let {
            // The summary rows show the chosen item's level id, bid count, per-bid JPY limit and
            // USD amount limit. The adapter is then refreshed so the grid reflects the new flags.
            requireView().findViewById<TextView>(R.id.tvDepositLevel).text = it.id
            requireView().findViewById<TextView>(R.id.tvBidCount).text = it.canBidNum
            requireView().findViewById<TextView>(R.id.tvDepositJPY).text = it.perBidPriceLimit
            requireView().findViewById<TextView>(R.id.tvDepositUSD).text = it.amountLimitUSD
            mDepositListSpecialRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentAccUpgradeSpecial.
         */
        fun newInstance(): FragmentAccUpgradeSpecial {
            // Takes no arguments and sets no arguments bundle; everything the screen shows comes
            // from the list request.
            val fragment = FragmentAccUpgradeSpecial()
            return fragment
        }
    }


}

/*
 * Shows the user's favorite sellers in a selectable list and deletes the chosen ones through the
 * server. Sort and order values come from the arguments bundle and are passed to each list fetch.
 * The recycler adapter receives this fragment and reports selection changes through setDeleteList,
 * which keeps mSelectedList and the delete menu title in step. The delete menu item opens a
 * confirmation dialog that sends all selected ids in one request. A successful removal clears the
 * selection and fetches the list again with isDoDelete set, so setView can announce completion; if
 * the refreshed list is empty, the host is asked to finish.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.adapters.FavoriteSellerDeleteRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityGetSellerList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
class FragmentFavoriteSellerDelete : BaseFragment() {

    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"
        private const val ARG_ORDER_TYPE = "ARG_ORDER_TYPE"

        /**
         * Both strings go into the arguments bundle. onCreate reads them back with non-null
         * assertions, so a bundle missing either key fails there.
         */
        fun newInstance(sortType: String, orderType: String) =
            FragmentFavoriteSellerDelete().apply {
                arguments = Bundle().apply {
                    putString(ARG_SORT_TYPE, sortType)
                    putString(ARG_ORDER_TYPE, orderType)
                }
            }
    }

    private lateinit var mDialog: ProgressDialog
    /**
     * Assigned in onPrepareOptionsMenu. updateMenuItemText dereferences it with !!, so selection
     * changes rely on the menu having been prepared first.
     */
    private var mDeleteMenu: MenuItem? = null

    /**
     * setDeleteList adds without checking for duplicates, and remove drops only the first equal
     * entry. Insertion order decides the order of ids in the joined request strings.
     */
    private var mSelectedList: ArrayList<EntityGetSellerList.ListItem> = ArrayList()
    /**
     * This same list instance is handed to the adapter, so setView refills it in place and
     * notifies the adapter instead of reassigning it.
     */
    private val mList: ArrayList<EntityGetSellerList.ListItem> = ArrayList()
    private lateinit var mFavoriteSellerDeleteRecyclerViewAdapter : FavoriteSellerDeleteRecyclerViewAdapter
    /**
     * Set only when a list response reports success. setView reads it, so setView must run only
     * after such a response.
     */
    internal lateinit var mEntityGetSellerList: EntityGetSellerList

    internal var mListener: OnFragmentInteractionListener? = null

    interface OnFragmentInteractionListener {
        fun setTitle(string: String)
        fun finish()
    }

    /**
     * True while a list fetch is in flight. The delayed loading runnable checks it, so a fast
     * response never shows the spinner.
     */
    internal var mIsCallAPI = false

    internal var mSortType = ""
    internal var mOrderType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSortType = it.getString(ARG_SORT_TYPE)!!
            mOrderType = it.getString(ARG_ORDER_TYPE)!!
        }

        // Without this flag onCreateOptionsMenu is never called and the delete item does not
        // appear.
        setHasOptionsMenu(true)

        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_delete))
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "\u522a\u9664\uff1a\u6536\u85cf\u8ce3\u5bb6", this::class.java.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // The item is cached each time the menu is prepared so its title can be changed later to
        // show the selection count.
        mDeleteMenu = menu!!.findItem(R.id.action_delete)
    }

    /**
     * Returns true for every item, so any item reaching this fragment is treated as consumed. With
     * an empty selection a toast is shown instead of the confirmation dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            if (mSelectedList.size <= 0) {
                val toast = Toast.makeText(activity, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT)
                toast.show()

            } else {
                showConfirmDialog()

            }
        }

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater!!.inflate(R.layout.fragment_favorite_seller_delete, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title =  getString(R.string.favorite_delete_seller_title)
        mListener!!.setTitle(title)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).setHasFixedSize(true)
        // The adapter gets this fragment so that toggling a row can call setDeleteList.
        mFavoriteSellerDeleteRecyclerViewAdapter = FavoriteSellerDeleteRecyclerViewAdapter(context!!, mList, this@FragmentFavoriteSellerDelete)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).adapter = mFavoriteSellerDeleteRecyclerViewAdapter

        // The first fetch passes false, so no "delete done" toast appears on initial load.
        getSellerList(false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context as OnFragmentInteractionListener
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * isDoDelete is only carried through to setView, where it decides whether to show the
     * completion toast.
     */
    private fun getSellerList(isDoDelete: Boolean) {

        val serverCall = object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mIsCallAPI = true

                val loadingView = requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot)

                // Show the loading view only if the call is still running after the delay
                loadingView.postDelayed(Runnable {
                    // If onFinish clears mIsCallAPI within 600 ms, the loading view stays hidden.
                    // The isAdded check keeps the runnable from touching a fragment that has been
                    // removed.
                    if (isAdded && mIsCallAPI) {
                        requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                    }
                }, 600L)

            }

            override fun execute() {
                ApiUtil.getSellerList(mSortType, mOrderType, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result of 1 means success. Otherwise the server message is toasted and the
                    // flag is cleared here, because setView, which also clears it, is not reached.
                    if (result.getInt("result") == 1) {

                        mEntityGetSellerList = EntityGetSellerList(result)
                        setView(isDoDelete)
                    } else {
                        mIsCallAPI = false

                        ToolsUtil.showToast(context!!, result.getString("message"))

                    }
                }
            }

            // Switches the title to the error title, hides the list and calls the base class
            // setError; retryClick restarts the fetch from that state.
            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mListener!!.setTitle(getString(R.string.error_title))
                    requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).visibility = View.GONE
                    setError(errMsg)
                }
            }

            // Runs after either outcome, hiding the loading view and clearing the flag so the
            // pending delayed runnable does nothing.
            override fun onFinish() {
                if (isAdded) {
                    mIsCallAPI = false
                    val loadingView = requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot)

                    loadingView.visibility = View.GONE
                }
            }
        }
        serverCall.execute()
    }

    /**
     * The base class retry hook refetches with isDoDelete false, so a retry never shows the
     * deletion toast.
     */
    override fun retryClick() {
        getSellerList(false)
    }

    /**
     * Both arguments are "||"-joined strings aligned by position. This callback has no onStart, so
     * no loading view appears during deletion.
     */
    private fun removeSeller(itemIdStr: String, platFormIdStr: String) {

        val serverCall = object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.removeSeller(itemIdStr, platFormIdStr, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // On success the selection is cleared and the menu title reset to the
                        // plain delete label before the list is refetched with isDoDelete true.
                        // The catch also covers a JSONException when "result" or "message" is
                        // absent.
                        if (result.getInt("result") == 1) {
                            mSelectedList.clear()
                            updateMenuItemText(mSelectedList.size)
                            getSellerList(true)

                        } else {
                            showSimpleDialog(String.format(getString(R.string.favorite_delete_failed), result.getString("message")))
                        }
                    } catch (exception: Exception) {
                        val toast =
                            Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                        toast.show()

                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    val toast =
                        Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT)
                    toast.show()

                }
            }
        }
        serverCall.execute()
    }

    /**
     * Clears the flag, restores the normal title and hides any earlier error before rendering, so
     * a successful retry after onFail returns the screen to its normal state.
     */
    fun setView(isDoDelete: Boolean) {

        mIsCallAPI = false
        mListener!!.setTitle(getString(R.string.favorite_delete_seller_title))
        hideError()

        // With nothing left to delete, the no-data message is shown and the host is told to
        // finish.
        if (mEntityGetSellerList.itemList.size <= 0) {

            requireView().findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_favorite_seller)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
            mListener!!.finish()
        } else {

            mList.clear()
            mList.addAll(mEntityGetSellerList.itemList)
            mFavoriteSellerDeleteRecyclerViewAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).visibility = View.VISIBLE
            // Returns to the top, since the refilled list may be shorter than before the deletion.
            requireView().findViewById<RecyclerView>(R.id.rvFavoriteSellerList).scrollToPosition(0)

            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE

            if (isDoDelete){
                val toast = Toast.makeText(activity, getString(R.string.favorite_delete_done), Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * For example, size 3 formats favorite_delete_count with 3, while size 0 restores the plain
     * common_delete label.
     */
    private fun updateMenuItemText(size: Int) {

        if (size > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), size)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * Called by the adapter when a row is checked (isAdd true) or unchecked (isAdd false).
     */
    fun setDeleteList(item: EntityGetSellerList.ListItem, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            mSelectedList.remove(item)
        }
        updateMenuItemText(mSelectedList.size)
    }

    private fun showConfirmDialog() {
        val alertDialog = AlertDialog.Builder(context)

        alertDialog.setTitle(R.string.common_delete)
        alertDialog.setMessage(R.string.favorite_delete_confirm)

        alertDialog.setNegativeButton(android.R.string.cancel) { dialog, which -> dialog.cancel() }

        // The positive button label carries the current selection count, formatted the same way as
        // the menu title.
        alertDialog.setPositiveButton(String.format(getString(R.string.favorite_delete_count), mSelectedList.size)) { dialog, which ->

            // Join the selected ids and platform ids with "||"
            val itemSb = StringBuilder()
            val platformSb = StringBuilder()

            // For example, ids A, B, C with platform ids 1, 2, 3 give "A||B||C" and "1||2||3". A
            // single item gets no separator, because the last index skips the append.
            for (i in 0 until mSelectedList.size) {
                if (i == (mSelectedList.size -1 )){
                    itemSb.append(mSelectedList[i].id)
                    platformSb.append(mSelectedList[i].platform_id)
                }else{
                    itemSb.append(mSelectedList[i].id).append("||")
                    platformSb.append(mSelectedList[i].platform_id).append("||")
                }

            }

            removeSeller(itemSb.toString(), platformSb.toString())

        }

        val alert = alertDialog.create()
        alert.show()

        // The button is fetched after show(), because AlertDialog creates its buttons only once
        // the dialog is built and shown.
        val mButton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        mButton.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF0000))
    }

}

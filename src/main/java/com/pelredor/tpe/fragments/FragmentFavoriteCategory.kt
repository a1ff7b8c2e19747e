/*
 * Shows the user's favorite categories in a swipe-to-refresh list that is reloaded from the server
 * on every resume. getCategoryList starts the request, and its callbacks hand the parsed entity to
 * setView, which refills the list the adapter shares. mIsCallAPI is set when a request starts and
 * cleared when it ends, and a delayed check reads it to decide whether to show the loading view.
 * The adapter receives this fragment; showUpdateDialog saves an edited memo through
 * updateCategoryList, which reloads the whole list after a successful save.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityFavoriteDeleteStarter
import com.pelredor.tpe.activities.ActivityShowCategoryItemStarter
import com.pelredor.tpe.adapters.FavoriteCategoryRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityGetCategoryList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentFavoriteCategory.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class FragmentFavoriteCategory : BaseFragment() {
    /**
     * Set in onAttach and cleared in onDetach; nothing here calls it, but the attach check makes
     * the host activity declare the interface.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Assigned only when a load returns result 1. setView reads it, so calling setView before the
     * first successful load throws UninitializedPropertyAccessException.
     */
    lateinit var mEntityGetCategoryList: EntityGetCategoryList
    /**
     * True while a list request is running. The delayed loading-view check reads it.
     */
    var mIsCallAPI = false
    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place and
     * never reassigned; a new list would leave the adapter showing stale rows.
     */
    private var mList = ArrayList<EntityGetCategoryList.ListItem>()
    private lateinit var mDialog: ProgressDialog
    private lateinit var mFavoriteCategoryRecyclerViewAdapter: FavoriteCategoryRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // A null inflater throws here instead of the menu being skipped.
        inflater!!.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // Opens the delete screen only when rows are showing; an empty list only shows a
                // toast.
                if (mList.size <= 0) {
                    val mToast = Toast.makeText(activity, R.string.no_data_favorite, Toast.LENGTH_SHORT)
                    mToast.show()
                }
                else {
                    ActivityFavoriteDeleteStarter.start(context, 2, "", "1", "" )
                }

            }
        }
        // Returns true for every item, so any menu item is reported as handled here.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                                        savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_favorite_category, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeResources(R.color.colorPrimary)
        // Empty the rows and notify the adapter before reloading, so old data is not shown during
        // the request; onFinish stops the spinner.
        this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            this.view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
            mList.clear()
            mFavoriteCategoryRecyclerViewAdapter.notifyDataSetChanged()
            getCategoryList()
        }

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        this.view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).layoutManager = linearLayoutManager
        this.view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).setHasFixedSize(true)

        // Must run before any reload reaches setView or the refresh listener, since both use this
        // lateinit adapter.
        mFavoriteCategoryRecyclerViewAdapter = FavoriteCategoryRecyclerViewAdapter(context, mList, this)

        this.view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).adapter = mFavoriteCategoryRecyclerViewAdapter
    }

    override fun onResume() {
        super.onResume()

        FireBaseUtility.logScreenName(activity as Activity, "收藏：分類", this::class.java.simpleName)

        // Runs on every resume, so the list is fresh again after returning from the delete screen
        // or the category item screen.
        getCategoryList()
    }


    companion object {

        fun newInstance(): FragmentFavoriteCategory {
            return FragmentFavoriteCategory()
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Any host that does not implement the listener interface fails at attach time; a null
            // context throws a NullPointerException instead.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
    }

    private fun getCategoryList() {
        object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the request is still running after a short delay
                view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // The delay can outlast the fragment. The isAdded check keeps a detached
                    // fragment from touching its view, and mIsCallAPI skips the loading view if
                    // the request already ended. For example, a reply at 400 ms means the check at
                    // 600 ms finds the flag false and shows nothing; a reply at 900 ms shows the
                    // view from 600 ms until onFinish hides it.
                    if (isAdded) {
                        if (mIsCallAPI) {
                            view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = RelativeLayout.VISIBLE
                        }
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.Companion.getCategoryList("", "P0001", "1", "1", this)
            }

            override fun onSuccess(result: JSONObject) {
                // Replies can arrive after the fragment has left its activity, when view and
                // context are no longer usable.
                if (!isAdded) return
                // Any result other than 1 is treated as a server-side refusal, and its message is
                // shown as a toast; the current rows are left as they were.
                if (result.getInt("result") == 1) {
                    mEntityGetCategoryList = EntityGetCategoryList(result)
                    view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = View.VISIBLE
                    setView()
                } else {
                    mIsCallAPI = false
                    ToolsUtil.showToast(context, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) return
                // Hides the list and shows the base fragment's error state; retryClick then starts
                // a fresh load.
                view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = View.GONE
                setError(errMsg)
            }

            override fun onFinish() {
                if (!isAdded) return
                // Clears the flag, the loading view and the swipe spinner, whatever the outcome.
                mIsCallAPI = false
                view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = RelativeLayout.GONE
                view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            }
        }.execute()
    }



    /**
     * Called from the base fragment's error state to run the same load again.
     */
    override fun retryClick() {
        getCategoryList()
    }

    private fun updateCategoryList(item: EntityGetCategoryList.ListItem, memo: String) {
        object : ApiUtil.Companion.ServerCallback() {

            override fun execute() {
                ApiUtil.Companion.updateCategory(item.id, item.platform, item.platform_id, memo, this )
            }

            /**
             * A successful save reloads the full list instead of patching the one row, so the rows
             * match the server.
             */
            override fun onSuccess(result: JSONObject) {
                if (!isAdded) return
                if (result.getInt("result") == 1) {
                    getCategoryList()
                } else {
                    ToolsUtil.showToast(context, result.getString("message"))
                }
            }

            override fun onFail(errMsg: String) {
                if (!isAdded) return
                // Shows a generic system error toast; the errMsg text is not used.
                ToolsUtil.showToast(context, getString(R.string.common_system_err))
            }
        }.execute()
    }

    fun setView() {
        if (!isAdded) return
        // Clears the flag here as well, so a delayed loading check that has not run yet shows
        // nothing.
        mIsCallAPI = false
        mList.clear()
        // Clears any earlier error state before the result is drawn.
        hideError()

        // An empty result hides the list and shows the no-data message; otherwise the rows are
        // copied and the no-data view is hidden.
        if (mEntityGetCategoryList.itemList.size <= 0) {
            view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = View.GONE
            view.findViewById<TextView>(R.id.tvNoDataMsg).text =  getString(R.string.no_data_favorite_category)
            view.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.VISIBLE
        } else {
            mList.addAll(mEntityGetCategoryList.itemList)
            view.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = RecyclerView.VISIBLE
            view.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = RelativeLayout.GONE
        }
        mFavoriteCategoryRecyclerViewAdapter.notifyDataSetChanged()
        view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }

    fun showUpdateDialog(item: EntityGetCategoryList.ListItem) {
        val layout = View.inflate(context, R.layout.dialog_update_category_memo, null)
        val dialog = AlertDialog.Builder(context)
        dialog.setView(layout)
        val etMemo = layout.findViewById<EditText>(R.id.etMemo)
        // Starts from the current memo with the cursor placed at its end.
        etMemo.setText(item.memo)
        etMemo.setSelection(etMemo.text.toString().length)
        dialog.setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
            dialogInterface.cancel()
        }

        // An empty listener makes the dialog create the positive button; its click handling is
        // replaced once the dialog is shown.
        dialog.setPositiveButton(R.string.common_save) { _, _ ->
        }

        val deleteDialog = dialog.create()

        // Asks for the soft keyboard to open with the dialog, so the memo can be typed right away.
        deleteDialog.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // getButton only returns the button after show, so the listener below has to be set after
        // this call.
        deleteDialog.show()
        // Replace the default click handling so the dialog closes only after the update is started
        deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            updateCategoryList(item, etMemo.text.toString())
            deleteDialog.dismiss()
        }

    }

    fun showCategoryItems(item: EntityGetCategoryList.ListItem) {
        // Opens the item list for this category using the item's id, name and platform_id.
        ActivityShowCategoryItemStarter.start(context, item.id, item.name, item.platform_id, "")
    }

}

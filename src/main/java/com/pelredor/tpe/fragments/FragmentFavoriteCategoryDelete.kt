/*
 * Shows the user's favorite categories as a list where several can be ticked and then deleted in
 * one request. onViewCreated gives the RecyclerView adapter the shared mList and starts the first
 * load. setDeleteList keeps mSelectedList and the delete menu title in step. The delete menu item
 * opens a confirmation dialog that joins the selection into three parallel strings for
 * removeCategory. A successful removal clears the selection and reloads the list with isDoDelete
 * set, so setView can show a done toast, while mIsCallAPI is shared by the load callbacks and the
 * delayed loading indicator.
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
import com.pelredor.tpe.adapters.FavoriteCategoryDeleteRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityGetCategoryList
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ApiUtil.Companion.ServerCallback
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

/**
 * The host activity must implement OnFragmentInteractionListener, because onAttach throws
 * otherwise; create instances through newInstance so the sort argument is set.
 */
class FragmentFavoriteCategoryDelete : BaseFragment(){
    private var mListener: OnFragmentInteractionListener? = null
    private var mSortType: String? = null
    /**
     * Set when a load starts and cleared by setView, onFinish and the refusal or failure branches,
     * so the 600 ms loading runnable can tell whether a call is still running.
     */
    var mIsCallAPI = false // 列表是否呼叫API中
    /**
     * The adapter holds this same list, so setView refills it in place and notifies the adapter
     * instead of replacing it.
     */
    private val mList = ArrayList<EntityGetCategoryList.ListItem>()
    private lateinit var mFavoriteCategoryDeleteRecyclerViewAdapter: FavoriteCategoryDeleteRecyclerViewAdapter
    private lateinit var mDialog: ProgressDialog
    /**
     * Null until onPrepareOptionsMenu runs; updateMenuItemText dereferences it with !!, so
     * selection updates rely on the menu having been prepared.
     */
    private var mDeleteMenu: MenuItem? = null
    /**
     * Assigned only when a load succeeds, and setView reads it, so setView must run only after
     * such a load.
     */
    private lateinit var mEntityGetCategoryList: EntityGetCategoryList
    /**
     * Items appended in the order they were ticked; that order fixes the order of the joined
     * strings sent on delete.
     */
    private var mSelectedList = ArrayList<EntityGetCategoryList.ListItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mSortType = arguments!!.getString(ARG_SORT_TYPE)
        }
        // Without this the system never calls onCreateOptionsMenu and the delete item does not
        // appear.
        setHasOptionsMenu(true)

        // 載開啟Loading(刪除)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_delete))
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "刪除：收藏分類", this.javaClass.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_delete_text, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)
        // Captured on each menu preparation so updateMenuItemText can retitle the delete item
        // later.
        mDeleteMenu = menu!!.findItem(R.id.action_delete)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // An empty selection only shows a toast, because the confirmation dialog and the
                // delete request need at least one item.
                if (mSelectedList.size <= 0) {
                    val toast = Toast.makeText(activity, R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    showConfirmDialog()
                }
            }
        }
        // Returns true for every item id, so any menu selection counts as handled here.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_favorite_category_delete, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 設定標題
        mListener!!.setTitle(getString(R.string.favorite_delete_category_title))

        // 處理收藏分類列表
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        this.view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).layoutManager = layoutManager
        this.view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).setHasFixedSize(true)
        // The adapter shares mList by reference, so later refills of mList reach it through
        // notifyDataSetChanged.
        mFavoriteCategoryDeleteRecyclerViewAdapter = FavoriteCategoryDeleteRecyclerViewAdapter(context!!, mList, this@FragmentFavoriteCategoryDelete)
        this.view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).adapter = mFavoriteCategoryDeleteRecyclerViewAdapter

        // 取得收藏分類
        getCategoryList(false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // Throwing here means mListener can be used with !! while attached; onDetach clears it
            // again.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun finish()
    }

    /**
     * 取收藏分類
     */
    private fun getCategoryList(isDoDelete: Boolean) {
        val callback = object : ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true

                // 在onStart中設定延遲顯示Loading烈表，如果onSuccess、onFail中呼叫成功則不做動作。
                val runnable = Runnable {
                    // isAdded covers a detach during the delay, and mIsCallAPI is already false if
                    // the response arrived first, so the overlay only shows for slow calls.
                    if (isAdded && mIsCallAPI)
                        view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = RelativeLayout.VISIBLE
                }
                // Posted on the loading view itself, so the runnable runs on the UI thread after
                // 600 ms.
                view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed(runnable, 600)
            }

            override fun execute() {
                ApiUtil.getCategoryList("", "P0001", "1", "1", this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result of 1 means success and leads to setView; any other value clears the
                    // flag and shows the server message as a toast.
                    if (result.getInt("result") == 1) {
                        mEntityGetCategoryList = EntityGetCategoryList(result)

                        // 設定Layout
                        setView(isDoDelete)
                    } else {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = RecyclerView.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Clearing the flag and hiding the loading root here also undoes an overlay
                    // that the delayed runnable had already shown.
                    mIsCallAPI = false
                    view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = RelativeLayout.GONE
                }
            }
        }

        // 執行API
        callback.execute()
    }

    // 點錯誤頁的(重試)時，會回來這邊
    override fun retryClick() {
        getCategoryList(false)
    }

    /**
     * 刪除收藏分類
     */
    private fun removeCategory(category: String, platform: String, platformId: String) {
        val callback = object : ServerCallback() {
            override fun execute() {
                ApiUtil.removeCategory(category, platform, platformId, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    if (result.getInt("result") == 1) {
                        // 重新取列表
                        mSelectedList.clear()
                        // Clearing and retitling before the reload puts the menu back to the plain
                        // delete label, matching the now empty selection.
                        updateMenuItemText(mSelectedList.size)
                        // Passing true makes setView show the done toast once the fresh list
                        // arrives.
                        getCategoryList(true)
                    } else {
                        // On a refusal the selection is kept, so the user can confirm again with
                        // the same items.
                        mIsCallAPI = false
                        // The server message is inserted into the localized failure template and
                        // shown in a dialog instead of a toast.
                        val msg = String.format(getString(R.string.favorite_delete_failed), result.getString("message").toString())
                        showSimpleDialog(msg)
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    mIsCallAPI = false
                    ToolsUtil.showToast(context, getString(R.string.common_system_err))
                }
            }
        }

        // 執行API
        callback.execute()
    }


    /*
        設定Layout
     */
    internal fun setView(isDoDelete: Boolean) {
        mIsCallAPI = false
        hideError()
        // An empty list shows the no-data message and then asks the host to finish, so deleting
        // the last category closes this screen.
        if (mEntityGetCategoryList.getItemList().size <= 0) {
            view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = RecyclerView.GONE
            view!!.findViewById<TextView>(R.id.tvNoDataMsg).text = getString(R.string.no_data_favorite_category)
            view!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = RelativeLayout.VISIBLE
            mListener!!.finish()
        } else {
            // Refilled in place because the adapter reads this same list.
            mList.clear()
            mList.addAll(mEntityGetCategoryList.getItemList())
            mFavoriteCategoryDeleteRecyclerViewAdapter.notifyDataSetChanged()
            view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).visibility = RecyclerView.VISIBLE
            // Scrolls back to the top after every refill, including the one after a delete.
            view!!.findViewById<RecyclerView>(R.id.rvFavoriteCategoryList).scrollToPosition(0)
            view!!.findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = RelativeLayout.GONE

            if (isDoDelete) {
                val success = getString(R.string.favorite_delete_done)
                val toast = Toast.makeText(activity, success, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * With a count of 3 the title is the favorite_delete_count template filled with 3; with 0 it
     * goes back to the common delete label.
     */
    private fun updateMenuItemText(count: Int) {
        if (count > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * Ticking two items and then unticking one leaves a size of 1, so the menu title is built with
     * 1.
     */
    fun setDeleteList(item: EntityGetCategoryList.ListItem, isAdd: Boolean) {
        if (isAdd) {
            mSelectedList.add(item)
        } else {
            mSelectedList.remove(item)
        }
        updateMenuItemText(mSelectedList.size)
    }

    private fun showConfirmDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.common_delete)

        builder.setMessage(R.string.favorite_delete_confirm)

        // 取消按紐
        builder.setNegativeButton(android.R.string.cancel) { di, _ -> di.cancel() }

        // 確定按鈕
        val positive = String.format(getString(R.string.favorite_delete_count), mSelectedList.size)
        // The positive button text is built from the selection size when the dialog opens, so it
        // matches the count the user confirms.
        builder.setPositiveButton(positive) { _, _ ->
            // 將選擇到的收藏分類 item 轉成Id來刪除
            // 每個id, platform, platform_id 都用兩個`|`來做分隔
            // Ex: "123||456||789"
            val idBuilder = StringBuilder()
            val platformBuilder = StringBuilder()
            val platformIdBuilder = StringBuilder()
            // With two selected items whose ids are 5 and 9 and whose platforms are A and B, the
            // loop gives "5||9" and "A||B", because only the last index skips the separator; the
            // three strings stay aligned by position, and a single item produces no separator.
            for (i in mSelectedList.indices) {
                if (i == mSelectedList.size - 1) {
                    idBuilder.append(mSelectedList[i].id)
                    platformBuilder.append(mSelectedList[i].platform)
                    platformIdBuilder.append(mSelectedList[i].platform_id)
                } else {
                    idBuilder.append(mSelectedList[i].id).append("||")
                    platformBuilder.append(mSelectedList[i].platform).append("||")
                    platformIdBuilder.append(mSelectedList[i].platform_id).append("||")
                }
            }
            val ids = idBuilder.toString()
            val platforms = platformBuilder.toString()
            val platformIds = platformIdBuilder.toString()

            removeCategory(ids, platforms, platformIds)
        }

        // getButton only returns the button after show, so the red positive colour is applied
        // afterwards.
        val mDialog = builder.create()
        mDialog.show()
        mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.color_FF0000))
    }

    companion object {
        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"

        /**
         * Stores the sort value under ARG_SORT_TYPE, which onCreate reads back into mSortType.
         */
        fun newInstance(sort: String): FragmentFavoriteCategoryDelete {
            val fragment = FragmentFavoriteCategoryDelete()
            val args = Bundle()
            args.putString(ARG_SORT_TYPE, sort)
            fragment.arguments = args
            return fragment
        }
    }
}

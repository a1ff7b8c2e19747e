/*
 * Shows the user's favorite items in a list and deletes the selected ones in one batch request.
 * onViewCreated loads the list through getWishList, which fills mList through setView. Selection
 * changes arrive through setDeleteList, which keeps mSelectedList and the delete menu title in
 * step. The delete action opens a confirmation dialog whose positive button joins the selected ids
 * for batchDeleteWishList. A successful delete clears the selection and reloads the list so a done
 * toast appears, while mIsCallAPI is shared by the load callbacks and the delayed loading-view
 * check.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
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
import com.pelredor.tpe.adapters.FavoriteItemDeleteRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityFavoriteItem
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentFavoriteItemDelete : BaseFragment() {

    /**
     * Read from the arguments in onCreate and passed with !! in getWishList, so the fragment must
     * be built through newInstance or otherwise given ARG_SORT_TYPE.
     */
    private var mSortType: String? = null
    private var mBidingType: String? = null
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mDialog: ProgressDialog
    /**
     * Items marked for deletion. Its size drives the menu title and the confirm button label, and
     * it is emptied only after a successful batch delete.
     */
    private var mSelectedList = ArrayList<EntityFavoriteItem.ListItem>()
    /**
     * Captured in onPrepareOptionsMenu and dereferenced with !! in updateMenuItemText, so
     * selection changes must not arrive before the menu has been prepared.
     */
    private var mDeleteMenu: MenuItem? = null
    /**
     * The same list instance is handed to the adapter, so setView replaces its contents in place
     * instead of building a new adapter.
     */
    private val mList = ArrayList<EntityFavoriteItem.ListItem>()
    private lateinit var mFavoriteItemDeleteRecyclerViewAdapter: FavoriteItemDeleteRecyclerViewAdapter
    internal lateinit var mEntityFavoriteItem: EntityFavoriteItem
    /**
     * True while a wish-list request is running; the delayed check in onStart reads it so the
     * loading view appears only for requests still running after 600 ms.
     */
    internal var mIsCallAPI = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSortType = it.getString(ARG_SORT_TYPE)
            mBidingType = it.getString(ARG_BIDING_TYPE)
        }

        // Needed for onCreateOptionsMenu to be called, which puts the delete action in the
        // toolbar.
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_delete))
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(
            this@FragmentFavoriteItemDelete.activity as Activity,
            "刪除：收藏商品",
            javaClass.simpleName
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_delete_text, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Runs on each menu preparation, so mDeleteMenu is refreshed to the current MenuItem instance.
     */
    override fun onPrepareOptionsMenu(menu: Menu?) {
        super.onPrepareOptionsMenu(menu)

        // 删除菜单
        mDeleteMenu = menu!!.findItem(R.id.action_delete)

    }

    /**
     * Returns true for every item, not only delete. With nothing selected it only shows a toast,
     * so a request can start only from the confirm dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_delete -> {
                if (mSelectedList.size <= 0) {
                    Toast.makeText(activity,R.string.favorite_delete_selection_empty, Toast.LENGTH_SHORT).show()
                } else {
                    showConfirmDialog()
                }
            }
        }

        return true

    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_favorite_item_delete, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mListener is assigned in onAttach, which runs before onViewCreated, so the !! holds
        // while the fragment is attached.
        mListener!!.setTitle(getString(R.string.favorite_delete_item_title))
        val mLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).layoutManager =
            mLinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).setHasFixedSize(true)
        mFavoriteItemDeleteRecyclerViewAdapter =
            FavoriteItemDeleteRecyclerViewAdapter(requireContext(), mList, this)
        requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).adapter =
            mFavoriteItemDeleteRecyclerViewAdapter

        // First load passes false so no deletion toast is shown.
        getWishList(false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Any host that does not implement the interface aborts attachment with an exception; a
        // null context fails at the !! instead.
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

    /**
     * setTitle labels the screen, and finish is called by setView when the reloaded list is empty.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun finish()
    }

    companion object {

        private const val ARG_SORT_TYPE = "ARG_SORT_TYPE"
        private const val ARG_BIDING_TYPE = "ARG_BIDING_TYPE"

        /**
         * Both values go into the arguments bundle, which the framework keeps across fragment
         * recreation and onCreate reads back.
         */
        fun newInstance(sort: String, biding: String): FragmentFavoriteItemDelete {
            val fragment = FragmentFavoriteItemDelete()
            val args = Bundle()
            args.putString(ARG_SORT_TYPE, sort)
            args.putString(ARG_BIDING_TYPE, biding)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Loads the favorite list sorted by mSortType and hands it to setView. isDoDelete only decides
     * whether setView shows the done toast; it is true only for the reload after a batch delete.
     */
    private fun getWishList(isDoDelete: Boolean) {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the request is still running after a short delay
                requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot)
                    .postDelayed({
                        // isAdded guards against detachment during the delay, where requireView
                        // would throw; a false flag means the request already finished.
                        if (isAdded && mIsCallAPI) {
                            requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility =
                                View.VISIBLE
                        }
                    }, 600L)
            }

            override fun execute() {
                ApiUtil.getWishList("10", mSortType!!, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // A result of 1 marks success. Any other value shows the server message and
                    // leaves the current list untouched.
                    if (result.getInt("result") == 1) {
                        mEntityFavoriteItem = EntityFavoriteItem(result)
                        setView(isDoDelete)
                    } else {
                        mIsCallAPI = false
                        ToolsUtil.showToast(context!!, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    // The list is hidden before setError shows the message; retryClick then
                    // repeats the load.
                    requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).visibility =
                        View.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Clears the flag and hides the loading view on both success and failure, but
                    // only while the fragment is still added.
                    mIsCallAPI = false
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility =
                        View.GONE
                }
            }

        }.execute()
    }

    /**
     * Both arguments are parallel "||"-joined lists built in showConfirmDialog, so entry i of one
     * belongs with entry i of the other.
     */
    private fun batchDeleteWishList(itemIdStr: String, platFormIdStr: String) {
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.batchDeleteWishList(itemIdStr, platFormIdStr, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        if (result.getInt("result") == 1) {
                            // Clearing first resets the menu title to the plain delete label
                            // before the list is reloaded.
                            mSelectedList.clear()
                            updateMenuItemText(mSelectedList.size)

                            // Reload with true so setView confirms the deletion with a toast.
                            getWishList(true)

                        } else {
                            showSimpleDialog(
                                String.format(
                                    getString(R.string.favorite_delete_failed),
                                    result.getString("message").toString()
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the response, such as a JSONException for a
                        // missing key, becomes a generic error toast.
                        Toast.makeText(
                            activity,
                            getString(R.string.common_system_err),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    Toast.makeText(
                        activity,
                        getString(R.string.common_system_err),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }.execute()
    }

    /**
     * Needs mEntityFavoriteItem assigned first, since it is lateinit. An empty list shows the
     * no-data message and calls finish on the host, for example after the last favorites were
     * deleted. Otherwise mList is replaced, the list scrolls to the top and the no-data view is
     * hidden.
     */
    internal fun setView(isDoDelete: Boolean) {
        // Reset here as well as in onFinish so the delayed loading check sees the request as done.
        mIsCallAPI = false
        if (mEntityFavoriteItem.itemList.size <= 0) {
            requireView().findViewById<TextView>(R.id.tvNoDataMsg).text =
                getString(R.string.no_data_favorite_item)
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility =
                View.VISIBLE
            mListener!!.finish()
        } else {
            mList.clear()
            mList.addAll(mEntityFavoriteItem.itemList)

            mFavoriteItemDeleteRecyclerViewAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).scrollToPosition(0)

            requireView().findViewById<RecyclerView>(R.id.rvFavoriteItemList).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlNoDataRoot).visibility = View.GONE
            if (isDoDelete) {
                Toast.makeText(activity, getString(R.string.favorite_delete_done), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Retrying from the error state reloads without the deletion toast.
     */
    override fun retryClick() {
        getWishList(false)
    }

    /**
     * With count 3 the title becomes favorite_delete_count formatted with 3; with 0 it falls back
     * to the plain delete label.
     */
    private fun updateMenuItemText(count: Int) {
        if (count > 0) {
            mDeleteMenu!!.title = String.format(getString(R.string.favorite_delete_count), count)
        } else {
            mDeleteMenu!!.title = getString(R.string.common_delete)
        }
    }

    /**
     * true appends the item and false removes its first equal entry. Duplicates are not filtered,
     * so adding the same item twice leaves two entries.
     */
    fun setDeleteList(item: EntityFavoriteItem.ListItem, isAdd: Boolean) {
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

        // 取消按钮
        builder.setNegativeButton(R.string.cancel) { dialog, _ ->
            dialog.cancel()
        }

        // The label shows the selected count as it was when the dialog was built.
        builder.setPositiveButton(
            String.format(
                getString(R.string.favorite_delete_count),
                mSelectedList.size
            )
        ) { _, _ ->
            val itemBuilder = StringBuilder()
            val plateformBuilder = StringBuilder()
            // Puts "||" between entries but not after the last, so ids A, B, C give A||B||C, and
            // the platform string follows the same order.
            for (i in 0 until mSelectedList.size) {
                if (i == mSelectedList.size - 1) {
                    itemBuilder.append(mSelectedList[i].aucorder_itemid)
                    plateformBuilder.append(mSelectedList[i].aucorder_platform_id)
                } else {
                    itemBuilder.append(mSelectedList[i].aucorder_itemid)
                    itemBuilder.append("||")
                    plateformBuilder.append(mSelectedList[i].aucorder_platform_id)
                    plateformBuilder.append("||")
                }
            }

            batchDeleteWishList(itemBuilder.toString(), plateformBuilder.toString())
        }

        // 显示对话框
        val dialog = builder.create()
        // getButton is usable only after show(), so the colour change must follow this call.
        dialog.show()

        // 改变按钮的颜色
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context!!, R.color.color_FF0000))
    }
}

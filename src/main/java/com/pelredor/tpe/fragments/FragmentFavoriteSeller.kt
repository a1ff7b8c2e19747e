/*
 * Shows the user's favorite sellers in a swipe-to-refresh list loaded from the server through
 * ApiUtil callbacks, and lets the user change the sort order, edit a seller's memo or open a
 * delete screen. Each load sets mIsCallAPI and hides the data area. A loading view appears only if
 * the request is still running after a delay. A result of 1 builds an EntityGetSellerList, and
 * setView copies its items into mList, the list the adapter was built with. Sorting, saving a
 * memo, retrying and every onResume all end in getSellerList, which sends the current
 * mSelectedSortType and mSortType pair.
 */
package com.pelredor.tpe.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityFavoriteDeleteStarter
import com.pelredor.tpe.adapters.FavoriteSellerRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityGetSellerList
import com.pelredor.tpe.entities.EntityGetSellerList.ListItem
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_favorite_seller.*

import org.json.JSONObject

/**
 * A simple [Fragment] subclass.
 * Use the [FragmentFavoriteSeller.newInstance] factory method to
 * create an instance of this fragment.
 */
class FragmentFavoriteSeller : BaseFragment() {
    /**
     * Set only when a load returns result 1, just before setView reads it, so setView must not be
     * called before a successful load.
     */
    internal lateinit var mEntityGetSellerList: EntityGetSellerList
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var sortTypeTitle: Array<String>
    private lateinit var mFavoriteSellerRecyclerViewAdapter: FavoriteSellerRecyclerViewAdapter
    /**
     * True from a load's onStart until setView, a non-1 result or onFinish clears it. The delayed
     * loading check reads it so that a quick response never shows the loading view.
     */
    internal var mIsCallAPI = false
    private lateinit var mDialog: ProgressDialog

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing old rows.
     */
    private var mList = ArrayList<ListItem>()
    /**
     * The default pair "4" and "0" matches the first sort title set on tvSort; showSortMenu
     * switches to "2" and "1" for the second title.
     */
    internal var mSelectedSortType = "4"
    internal var mSortType = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        mDialog = ProgressDialog(context)
        mDialog.setMessage(getString(R.string.loading_update))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every item returns true, but only action_delete acts. With nothing loaded it shows a toast;
     * otherwise it opens the delete screen and passes the current sort pair.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                Log.e("mList.size", mList.size.toString() + "")
                if (mList.size <= 0) {
                    val toast = Toast.makeText(activity, R.string.no_data_favorite, Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    Log.e("mSortType 01", mSortType + "")
                    ActivityFavoriteDeleteStarter.start(context, 1, mSortType, mSelectedSortType, "")
                }
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_favorite_seller, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_seller_sort_type)
        //swipe
        swipe.setColorSchemeResources(R.color.colorPrimary)
        // The list is emptied and redrawn before reloading, so old rows are not shown while the
        // request runs.
        swipe.setOnRefreshListener {
            swipe.isRefreshing = true
            mList.clear()
            mFavoriteSellerRecyclerViewAdapter.notifyDataSetChanged()
            getSellerList()
        }
        //recycler view
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvFavoriteSellerList.layoutManager = mLayoutManager
        rvFavoriteSellerList.setHasFixedSize(true)
        // The adapter is given mList and this fragment; setView later refills that same mList and
        // notifies the adapter.
        mFavoriteSellerRecyclerViewAdapter = FavoriteSellerRecyclerViewAdapter(context, mList, this@FragmentFavoriteSeller)
        rvFavoriteSellerList.adapter = mFavoriteSellerRecyclerViewAdapter

        // The label starts on the first title, which matches the default sort pair.
        tvSort.setText(sortTypeTitle[0])
        tvSort.setOnClickListener{
            FireBaseUtility.logClickEvent(context, "排序：收藏賣家")
            showSortMenu()
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // A host that does not implement the interface makes attaching throw, so the fragment can
        // only live in activities that implement it.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "收藏：賣家", javaClass.simpleName)
        // Reloads on every resume, including the first display and each return from another screen
        // such as the delete screen.
        getSellerList()
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    //get seller list
    private fun getSellerList(){
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                llDataArea.visibility = View.GONE
                // show the loading view only if the request is still running after a short delay
                rlLoadingRoot.postDelayed( {
                    if (isAdded && mIsCallAPI) rlLoadingRoot.visibility = View.VISIBLE
                }, 600)
            }

            override fun execute() {
                ApiUtil.getSellerList(mSelectedSortType, mSortType, this)
            }

            override fun onSuccess(result: JSONObject) {
                if(isAdded) {
                    // Only result 1 fills the list; any other value clears mIsCallAPI and shows
                    // the server's message, and the data area stays hidden.
                    when (result.getInt("result")) {
                        1 -> {
                            mEntityGetSellerList = EntityGetSellerList(result)
                            setView()
                        }
                        else -> {
                            mIsCallAPI = false
                            ToolsUtil.showToast(context, result.getString("message"))
                        }
                    }
                }
            }

            /**
             * On failure the data area stays hidden and setError takes over the screen; retryClick
             * runs the same load again.
             */
            override fun onFail(errMsg: String) {
               if(isAdded){
                   llDataArea.visibility = View.GONE
                   setError(errMsg)
               }
            }

            /**
             * Clears the flag, the loading view and the refresh spinner together, provided the
             * fragment is still added.
             */
            override fun onFinish() {
                if(isAdded) {
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }
            }
        }.execute()
    }

    override fun retryClick() {
        getSellerList()
    }

    //update note
    private fun updateSeller(item: ListItem, memo: String) {
        // No onStart is overridden here, so saving a memo shows neither the loading view nor the
        // hidden data area.
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.updateSeller(item.id, item.platform_id, memo, this)
            }

            override fun onSuccess(result: JSONObject) {
                // A response after detach or after the view is gone is ignored, so it never
                // reaches getSellerList or the toast path.
                if (!isAdded || view == null) return
                when (result.getInt("result")) {
                    1 -> {
                        // The whole list is fetched again to show the new memo, using the current
                        // sort pair, instead of the row being edited in place.
                        getSellerList()
                    }
                    else -> {
                        ToolsUtil.showToast(context, result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    ToolsUtil.showToast(context, getString(R.string.common_system_err))
                }
            }
        }.execute()
    }



    /**
     * Clears mList before filling it, so repeated loads never duplicate rows. Example: 0 items
     * hides the recycler and shows the no-data message; 5 items puts 5 rows in mList and hides the
     * no-data view.
     */
    internal fun setView(){
        if(isAdded){
            mIsCallAPI = false
            mList.clear()
            hideError()
            llDataArea.visibility = View.VISIBLE
            if(mEntityGetSellerList.itemList.size <= 0 ){
                rvFavoriteSellerList.visibility = View.GONE
                tvNoDataMsg.text = getString(R.string.no_data_favorite_seller)
                rlNoDataRoot.visibility = View.VISIBLE
            }else{
                mList.addAll(mEntityGetSellerList.itemList)
                rvFavoriteSellerList.visibility = View.VISIBLE
                rlNoDataRoot.visibility = View.GONE
            }
            mFavoriteSellerRecyclerViewAdapter.notifyDataSetChanged()
        }
    }


    //show favorite seller sort menu
    private fun showSortMenu() {
        val popup = PopupMenu(context, llSort)

        // Menu entries are added in the order of sortTypeTitle, and the handler matches them by
        // their title text.
        for (i in sortTypeTitle.indices) {
            val item = popup.menu
            item.add(sortTypeTitle[i])
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.title) {
                // Only the first two titles change the sort; any other title reloads with the pair
                // unchanged.
                sortTypeTitle[0] -> {
                    mSelectedSortType = "4"
                    mSortType = "0"
                    tvSort.text = sortTypeTitle[0]
                }
                sortTypeTitle[1] -> {
                    mSelectedSortType = "2"
                    mSortType = "1"
                    tvSort.text = sortTypeTitle[1]
                }
            }
            // Reloads even when the user picks the option that is already active.
            getSellerList()
            true
        }

        popup.show()
    }


    //show update dialog
    fun showUpdateDialog(item: EntityGetSellerList.ListItem) {
        val view = View.inflate(context, R.layout.dialog_update_category_memo, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(view)

        val etMemo = view.findViewById<EditText>(R.id.etMemo)
        etMemo.setText(item.memo)
        // Puts the cursor at the end of the existing memo.
        etMemo.setSelection(etMemo.text.toString().length)
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        // A placeholder listener; getButton returns the button only after show(), so the real save
        // handler is attached below.
        builder.setPositiveButton(R.string.common_save) { _, _ -> }

        val dialog = builder.create()
        // Opens the soft keyboard together with the dialog.
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
        //override save click event
        val btnOK = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Replacing the button's listener stops the dialog from closing by itself. This handler
        // sends the memo text as typed, even if empty, then closes the dialog.
        btnOK.setOnClickListener{
            updateSeller(item, etMemo.text.toString())
            dialog.dismiss()
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment FragmentFavoriteSeller.
         */
        fun newInstance(): FragmentFavoriteSeller {
            // Takes no arguments, so each instance starts with the default sort pair.
            return FragmentFavoriteSeller()
        }
    }
}

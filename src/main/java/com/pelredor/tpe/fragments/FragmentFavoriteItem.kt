/*
 * Loads the user's favorite items from the server and shows them in a RecyclerView, with
 * pull-to-refresh, a type radio group, a sort popup and a delete action in the options menu.
 * Refresh, the radio group, the sort popup, onResume and retryClick all call getWishList, whose
 * callback stores the response and calls setView. mList is the single list instance the adapter
 * holds, so it is only cleared and refilled, and each change is followed by notifyDataSetChanged.
 * mIsCallAPI is shared between the request callbacks and a delayed runnable, so the loading view
 * appears only for calls still running.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityFavoriteDeleteStarter
import com.pelredor.tpe.adapters.FavoriteItemRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityFavoriteItem
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil

import kotlinx.android.synthetic.main.fragment_favorite_item.*

import org.json.JSONObject

/**
 * The host context must implement OnFragmentInteractionListener, or onAttach throws.
 */
class FragmentFavoriteItem : BaseFragment() {
    /**
     * Replaced on each successful response; setView reads it, so setView must only run after a
     * response has set it.
     */
    internal lateinit var mEntityFavoriteItem: EntityFavoriteItem
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Handed to the adapter in onViewCreated and never reassigned, so the adapter and this
     * fragment always share the same instance.
     */
    private var mList = ArrayList<EntityFavoriteItem.ListItem>()
    private lateinit var mFavoriteItemRecyclerViewAdapter: FavoriteItemRecyclerViewAdapter
    /**
     * sortTypeTitle and sortTypeArr are parallel: the title at index i is shown to the user and
     * the code at the same index is sent with the request.
     */
    private lateinit var sortTypeTitle: Array<String>
    private lateinit var sortTypeArr: Array<String>
    /**
     * True from onStart until the response is handled; the delayed runnable in getWishList reads
     * it to decide whether the loading view is still needed.
     */
    internal var mIsCallAPI = false

    internal var mSelectedSortType = ""
    /**
     * Set to "11" or "12" by the radio group; it is passed only to the delete screen.
     */
    private var mSelectedBidingType = "11"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu would not run and the delete action would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_delete, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                // The delete screen opens only when at least one item is loaded; otherwise a toast
                // is shown.
                if (mList.size <= 0) {
                    Toast.makeText(activity, R.string.no_data_favorite, Toast.LENGTH_SHORT).show()
                } else {
                    ActivityFavoriteDeleteStarter.start(context, 0, "", mSelectedSortType, mSelectedBidingType)
                }
                return true
            }
        }
        // Every menu item, whether matched or not, is reported as handled.
        return true

    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_favorite_item, container, false)
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_item_type)
        sortTypeArr = resources.getStringArray(R.array.arr_favorite_sort_type)
        swipe.setColorSchemeResources(R.color.colorPrimary)
        swipe.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipe.isRefreshing = true
                // Clearing and redrawing before the request removes the stale rows at once;
                // isRefresh true keeps the full loading view hidden, so the swipe spinner is the
                // only indicator.
                mList.clear()
                mFavoriteItemRecyclerViewAdapter.notifyDataSetChanged()
                getWishList(true)

            }
        })
        val linearLayoutManger = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        linearLayoutManger.isAutoMeasureEnabled = true

        rvFavoriteItemList.layoutManager = linearLayoutManger
        rvFavoriteItemList.setHasFixedSize(true)
        rvFavoriteItemList.isFocusable = false
        // context!! requires the fragment to be attached when the view is created.
        mFavoriteItemRecyclerViewAdapter = FavoriteItemRecyclerViewAdapter(context!!, mList)
        rvFavoriteItemList.adapter = mFavoriteItemRecyclerViewAdapter

        rgType.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {


                // Either branch updates the type code first and then refetches, so the delete
                // screen later receives the new type.
                if (radioBiding.isChecked) {
                    mSelectedBidingType = "11"
                    getWishList(true)
                } else {
                    mSelectedBidingType = "12"
                    getWishList(true)
                }

            }

        })
        // The default is entry 6 of both arrays, so the label and the request code start out
        // matching.
        mSelectedSortType = sortTypeArr[6]
        tvSort.text = sortTypeTitle[6]
        tvSort.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FireBaseUtility.logClickEvent(this@FragmentFavoriteItem.context!!, "排序：收藏商品")
                showSortMenu()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "收藏：商品", javaClass.simpleName)
        // Runs on every resume, including the first display, with isRefresh false so the loading
        // view may appear.
        getWishList(false)
    }

    private fun showSortMenu() {

        val popup = PopupMenu(context, llSort)
        for (i in sortTypeTitle.indices) {
            popup.menu.add(sortTypeTitle[i])
        }
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                // The clicked title is compared with titles 0 to 7, and the first match sets both
                // the code and the label; a title matching none of them leaves the sort unchanged,
                // but the list is still refetched.
                val title = item!!.title
                if (title == sortTypeTitle[0]) {
                    mSelectedSortType = sortTypeArr[0]
                    tvSort.text = sortTypeTitle[0]

                } else if (title == sortTypeTitle[1]) {
                    mSelectedSortType = sortTypeArr[1]
                    tvSort.text = sortTypeTitle[1]

                } else if (title == sortTypeTitle[2]) {
                    mSelectedSortType = sortTypeArr[2]
                    tvSort.text = sortTypeTitle[2]

                } else if (title == sortTypeTitle[3]) {
                    mSelectedSortType = sortTypeArr[3]
                    tvSort.text = sortTypeTitle[3]

                } else if (title == sortTypeTitle[4]) {
                    mSelectedSortType = sortTypeArr[4]
                    tvSort.text = sortTypeTitle[4]

                } else if (title == sortTypeTitle[5]) {
                    mSelectedSortType = sortTypeArr[5]
                    tvSort.text = sortTypeTitle[5]

                } else if (title == sortTypeTitle[6]) {
                    mSelectedSortType = sortTypeArr[6]
                    tvSort.text = sortTypeTitle[6]

                } else if (title == sortTypeTitle[7]) {
                    mSelectedSortType = sortTypeArr[7]
                    tvSort.text = sortTypeTitle[7]

                }
                // isRefresh true, so only the list changes and no full loading view is shown.
                getWishList(true)
                return true
            }

        })
        popup.show()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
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
     * isRefresh only controls whether the delayed loading view may appear; callers that need an
     * empty list clear mList themselves, and setView clears it again on success.
     */
    private fun getWishList(isRefresh: Boolean) {

        val callback = object : ApiUtil.Companion.ServerCallback() {

            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after a short delay
                rlLoadingRoot.postDelayed(
                    object : Runnable {
                        override fun run() {
                            // After 600 ms the view is shown only if the fragment is still added
                            // and the call has not finished, so fast responses never flash it.
                            if (isAdded && mIsCallAPI) {
                                if (!isRefresh) {
                                    rlLoadingRoot.visibility = View.VISIBLE
                                }

                            }
                        }
                    }, 600
                )

            }

            override fun execute() {
                ApiUtil.getWishList("10", mSelectedSortType, this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    // Only a result value of 1 is treated as success; any other value shows the
                    // server's message, and the current list stays as it is.
                    if (result.getInt("result") == 1) {
                        mEntityFavoriteItem = EntityFavoriteItem(result)
                        setView()
                    } else {
                        // Cleared here so the pending runnable does not show the loading view for
                        // a call that has already answered.
                        mIsCallAPI = false
                        ToolsUtil.showToast(context!!, result.getString("message"))
                    }

                }

            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    // Hides the data area and shows the error view; retryClick then refetches.
                    llDataArea.visibility = View.GONE
                    setError(errMsg)
                }

            }

            override fun onFinish() {
                if (isAdded) {
                    // Runs after success or failure, clearing the flag and hiding both loading
                    // indicators; the isAdded guard keeps it from touching views after the
                    // fragment is detached.
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                    swipe.isRefreshing = false
                }

            }

        }
        callback.execute()
    }

    internal fun setView() {
        mIsCallAPI = false
        // Rebuilds the list from the latest response: with 0 items the no-data message shows and
        // the data area hides; with 3 items the list holds those 3 rows and the no-data view
        // hides.
        mList.clear()
        hideError()
        if (mEntityFavoriteItem.itemList.size <= 0) {
            llDataArea.visibility = View.GONE
            tvNoDataMsg.text = getString(R.string.no_data_favorite_item)
            rlNoDataRoot.visibility = View.VISIBLE
        } else {
            mList!!.addAll(mEntityFavoriteItem.itemList)!!

            llDataArea.visibility = View.VISIBLE
            rvFavoriteItemList.visibility = View.VISIBLE
            rlNoDataRoot.visibility = View.GONE

        }
        // Called in both branches, so an empty response also clears rows that were shown before.
        mFavoriteItemRecyclerViewAdapter.notifyDataSetChanged()
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface OnFragmentInteractionListener {
    }

    override fun retryClick() {
        // Refetches with isRefresh false, so the loading view can appear while the retry runs.
        getWishList(false)
    }

    companion object {

        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance(): FragmentFavoriteItem {
            // Takes no arguments; everything is loaded when the fragment is shown.
            return FragmentFavoriteItem()
        }
    }
}

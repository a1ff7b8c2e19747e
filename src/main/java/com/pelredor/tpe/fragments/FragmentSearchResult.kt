/*
 * Shows paged search results for a keyword and platform in a RecyclerView, fetching each page
 * through ApiUtil.getItemByKeyword. The first request is made by getSavedFilterData at the end of
 * onViewCreated. Later requests come from load-more, pull-to-refresh, retry, the sort menu and the
 * filter activity's result. mNowPage holds the next page to request and mPreviousPage the last
 * page loaded; setView advances both and appends to mList, the list the adapter shows. Each path
 * that restarts the search clears mList and sets both counters back to 1 before requesting page 1.
 */
package com.pelredor.tpe.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityFilter
import com.pelredor.tpe.activities.ActivityFilterStarter
import com.pelredor.tpe.adapters.SearchResultRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityCategoryItem
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.helpers.WishListChange
import com.pelredor.tpe.helpers.WishListWatcher
import com.pelredor.tpe.interfaces.OnLoadMoreListener
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.FilterUtil
import com.pelredor.tpe.utils.ToolsUtil

import java.util.Observable

import kotlinx.android.synthetic.main.fragment_search_result.*

import org.json.JSONException
import org.json.JSONObject

class FragmentSearchResult : BaseFragment() {

    private lateinit var sortTypeTitle: Array<String>
    private var mListener: OnFragmentInteractionListener? = null
    private var mSearchResultRecyclerViewAdapter: SearchResultRecyclerViewAdapter? = null
    var mSearchText = ""
    private var mPlatform = ""
    /**
     * The adapter is built around this same list instance, so it is always cleared or appended in
     * place and never reassigned.
     */
    private var mList = ArrayList<EntityCategoryItem.ListItem>()
    /**
     * Holds a SearchType ordinal taken from the arguments; onResume compares it with the ordinals
     * to choose the screen name it logs.
     */
    private var mSearchType = SearchType.KEYWORD.ordinal
    //頁數
    private var mNowPage = 1
    /**
     * Starts equal to mNowPage, so load-more cannot fire until a first page succeeds: setView then
     * makes it 1 and mNowPage 2.
     */
    private var mPreviousPage = 1
    private var mIsLoading = false
    private var mIsScrollDown = false
    /**
     * Starts unbounded so no page limit applies before the first non-empty response supplies
     * maxPage.
     */
    private var mMaxPage = Integer.MAX_VALUE
    //排序
    private var mSelectedSortType = "endTimeLatest"
    /**
     * Identifies the result coming back from ActivityFilter in onActivityResult.
     */
    private val mRequestCode = 6255
    private var cid = ""
    private var category_name = ""
    private var price_type = ""
    private var seller_type = ""
    private var item_status = ""
    private var buynow = ""
    private var offer = ""
    private var new_ = ""
    private var price_min = ""
    private var price_max = ""
    /**
     * True while a request is in flight; it blocks load-more and lets the delayed loading view
     * know whether the page-1 request is still running.
     */
    private var mIsCallAPI = false
    private var mScrollPosition = 0
    var mIsGrid = false//反向：false時目前為grid
    private lateinit var mEntityCategoryItem: EntityCategoryItem
    /**
     * Set to -1 when no item is selected, so the wishlist watcher ignores updates until
     * setSelectedPosition is called.
     */
    private var mSelectedPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The `!!` throws if the bundle lacks either string, so callers should build the
            // fragment with newInstance.
            mSearchText = arguments!!.getString(ARG_SEARCH)!!
            mPlatform = arguments!!.getString(ARG_PLATFORM)!!
            mSearchType = arguments!!.getInt(ARG_SEARCH_TYPE)
        }
        // Registered here and removed in onDestroy, so the watcher stays active for the fragment's
        // whole lifetime, not only while its view exists.
        WishListChange.getInstance().addObserver(mWishListWatcher)
    }

    override fun onResume() {
        super.onResume()
        Log.e("mSearchType", mSearchType.toString())
        if (mSearchType == SearchType.KEYWORD.ordinal) {
            FireBaseUtility.logScreenName(activity, "搜尋結果：關鍵字", javaClass.simpleName)
        } else if (mSearchType == SearchType.HOT_KEYWORD.ordinal) {
            FireBaseUtility.logScreenName(activity, "搜尋結果：熱門關鍵字", javaClass.simpleName)
        } else if (mSearchType == SearchType.SEARCH_RECORD.ordinal) {
            FireBaseUtility.logScreenName(activity, "搜尋結果：搜尋紀錄", javaClass.simpleName)
        }
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater!!.inflate(R.layout.fragment_search_result, container, false)
        return view
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sortTypeTitle = resources.getStringArray(R.array.arr_favorite_item_type)
        mSearchResultRecyclerViewAdapter = SearchResultRecyclerViewAdapter(context, mList, this, mPlatform)


        // 監聽RecyclerView loadMore 事件
        mSearchResultRecyclerViewAdapter!!.setOnLoadMoreListener(object : OnLoadMoreListener {
            // A request needs four things: a downward scroll, a next page within mMaxPage, a next
            // page beyond the last loaded one, and no load in progress. For example, after page 2
            // loads, mNowPage is 3 and mPreviousPage is 2, so page 3 may be requested. When a
            // request is refused, the else branch clears mIsLoading so that a later callback can
            // request again.
            override fun onLoadMore(position: Int) {
                if (mIsScrollDown) {
                    if (mNowPage <= mMaxPage) {
                        //同一頁不在做loading
                        if (mNowPage > mPreviousPage && !mIsLoading && !mIsCallAPI) {
                            Log.e("mMaxPage", mMaxPage.toString())
                            Log.e("mNowPage", mNowPage.toString())
                            Log.e("mPreviousPage", mPreviousPage.toString())
                            mIsLoading = true
                            getItemByKeyword(mNowPage)
                        } else {
                            mIsLoading = false
                        }
                    }
                } else {
                    mIsLoading = false
                }
            }
        })

        //下拉框設定色彩
        swipe.setColorSchemeResources(R.color.colorPrimary)
        //下拉更新設定
        swipe.setOnRefreshListener {
            // Refresh discards all loaded items and starts again from page 1 with the current sort
            // and filters.
            swipe.isRefreshing = true
            resetSearchData()
            getItemByKeyword(mNowPage)
        }
        val layoutMnaager = GridLayoutManager(context,2).apply{}
        rvItemList.apply {
            layoutManager = layoutMnaager
            setHasFixedSize(true)
        }
        rvItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A positive dy means content moved up, so the flag records whether the most
                // recent scroll went downward.
                mIsScrollDown = dy > 0//判斷是否為向下(向下為正值)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                // Scrolling down hides both the category bar and the count bar; scrolling up shows
                // only the count bar again, so llCategories stays hidden.
                if (mIsScrollDown) {
                    llCategories.visibility = View.GONE
                    rlItemCount.visibility = View.GONE
                } else {
                    rlItemCount.visibility = View.VISIBLE
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        rvItemList.adapter = mSearchResultRecyclerViewAdapter

        fabToTop.alpha = 0.4f
        fabToTop.setOnClickListener {
            rvItemList.scrollToPosition(0)
            rlItemCount.visibility = View.VISIBLE
        }
        ivShowList.setOnClickListener {
            // The cast holds in either mode because GridLayoutManager extends LinearLayoutManager.
            // The first visible position is saved so the new layout can reopen at the same item.
            val layoutManager = rvItemList.layoutManager as LinearLayoutManager
            mScrollPosition = layoutManager.findFirstVisibleItemPosition()
            // mIsGrid is inverted: false means the grid is showing. Starting from the grid in
            // onViewCreated, the first click switches to the linear list and sets the flag to
            // true.
            if (mIsGrid) {
                ivShowList.setImageResource(R.drawable.lise)
                rvItemList.layoutManager = GridLayoutManager(context,2)
                rvItemList.scrollToPosition(mScrollPosition)
            } else {
                ivShowList.setImageResource(R.drawable.grid_2)
                rvItemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                rvItemList.scrollToPosition(mScrollPosition)
            }
            mIsGrid = !mIsGrid
            // The adapter is set again after the layout manager is swapped so that its views are
            // rebuilt for the new layout.
            rvItemList.adapter = mSearchResultRecyclerViewAdapter
        }
        ivFilter.setOnClickListener {
            val intent = ActivityFilterStarter.getIntent(context, false, mSearchText)
            intent.setClass(context, ActivityFilter::class.java)
            startActivityForResult(intent, mRequestCode)
        }
        tvSort.text = sortTypeTitle[6]
        llSort.setOnClickListener {
            FireBaseUtility.logClickEvent(context, "排序：關鍵字")
            showSortMenu()
        }
        //取出暫存篩選設定
        getSavedFilterData()
    }

    /**
     * 取出暫存資料
     */
    private fun getSavedFilterData() {
        // Stored conditions are one JSON object keyed by search text; an empty stored string skips
        // parsing and keeps all filters empty.
        if (ToolsUtil.SearchConditionJson.getSearchConditionJson().length != 0) {
            val conditionJson = JSONObject(ToolsUtil.SearchConditionJson.getSearchConditionJson())
            if (conditionJson.has(mSearchText)) {
                val conditionKey = conditionJson.getJSONObject(mSearchText)
                price_type = ToolsUtil.getJsonValue(conditionKey, "price_type")
                seller_type = ToolsUtil.getJsonValue(conditionKey, "seller_type")
                item_status = ToolsUtil.getJsonValue(conditionKey, "item_status")
                buynow = ToolsUtil.getJsonValue(conditionKey, "buynow")
                offer = ToolsUtil.getJsonValue(conditionKey, "offer")
                new_ = ToolsUtil.getJsonValue(conditionKey, "new")
                price_min = ToolsUtil.getJsonValue(conditionKey, "price_min")
                price_max = ToolsUtil.getJsonValue(conditionKey, "price_max")
                cid = ToolsUtil.getJsonValue(conditionKey, "cid")
                category_name = ToolsUtil.getJsonValue(conditionKey, "category_name")
            }
        }
        getItemByKeyword(mNowPage)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement the listener interface, or attaching fails with a
        // RuntimeException.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        FilterUtil.clearData()
        mListener = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.v("requestCode", requestCode.toString())
        if (requestCode == mRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // buynow, offer and new come back as ints and are kept as strings, so an unset int
                // becomes "0" rather than an empty string.
                val bundle = data!!.extras
                price_type = bundle!!.getString("price_type")
                seller_type = bundle.getString("seller_type")
                item_status = bundle.getString("item_status")
                buynow = bundle.getInt("buynow").toString()
                offer = bundle.getInt("offer").toString()
                new_ = bundle.getInt("new").toString()
                price_min = bundle.getString("price_min")
                price_max = bundle.getString("price_max")
                cid = bundle.getString("category_id")
                category_name = bundle.getString("category_name")
                // New filters restart paging the same way resetSearchData does, but without its
                // isAdded check, and then request page 1.
                mList.clear()
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
                mIsLoading = false
                mNowPage = 1
                mPreviousPage = 1
                rlItemCount.visibility = View.VISIBLE
                getItemByKeyword(mNowPage)
            }

        }
    }

    interface OnFragmentInteractionListener

    /**
     * Does nothing before the view is created, because the adapter does not exist yet; callers
     * still go on to request mNowPage.
     */
    fun resetSearchData() {
        if (isAdded && mSearchResultRecyclerViewAdapter != null) {
            mList.clear()
            mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            mIsLoading = false
            mNowPage = 1
            mPreviousPage = 1
        }

    }

    fun getItemByKeyword(page: Int) {
        // Each call builds a fresh callback whose page value decides both the error style and
        // whether a loading view is shown.
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                if (page == 1) {
                    // For page 1 the loading view appears only after 600 ms, and only if the
                    // request is still running, so fast responses never show it.
                    rlLoadingRoot.postDelayed({
                        if (isAdded && mIsCallAPI) {
                            //顯示讀取圖片
                            rlNoDataRoot.visibility = View.GONE
                            rlLoadingRoot.visibility = View.VISIBLE
                        }
                    }, 600)
                }
            }

            override fun execute() {
                ApiUtil.getItemByKeyword(page, cid, mSearchText, mPlatform, mSelectedSortType, item_status, seller_type, price_type, price_min, price_max, buynow, offer, new_, this, category_name)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    try {
                        // Only a result field equal to 1 counts as success; any other value shows
                        // the server message.
                        if (result.getInt("result") == 1) {
                            mEntityCategoryItem = EntityCategoryItem(result)
                            llDataBlock.visibility = View.VISIBLE
                            setView()
                            hideError()
                        } else {
                            // Failures on page 1 replace the whole data block with an error view;
                            // failures on later pages only show a toast, so loaded items stay
                            // visible.
                            if (page == 1) {
                                llDataBlock.visibility = View.GONE
                                setError(result.getString("message"))
                            } else {
                                Toast.makeText(activity, result.getString("message"), Toast.LENGTH_SHORT).show()
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // Clears the in-flight flag here because, on this path, setView is never
                        // reached to clear it.
                        mIsCallAPI = false
                        if (page == 1) {
                            llDataBlock.visibility = View.GONE
                            setError(getString(R.string.common_system_err))
                        } else {
                            Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    if (page == 1) {
                        llDataBlock.visibility = View.GONE
                        setError(errMsg)
                    } else {
                        Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFinish() {
                if (isAdded) {
                    // Clears the in-flight flag and hides the loading view; a pending 600 ms check
                    // then sees false and leaves the loading view hidden.
                    mIsCallAPI = false
                    rlLoadingRoot.visibility = View.GONE
                }
            }
        }.execute()
    }

    internal fun setView() {
        if (isAdded) {
            mIsCallAPI = false
            // An empty page shows the no-data view only on page 1; an empty later page leaves the
            // list and counters unchanged, so no next page is requested.
            if (mEntityCategoryItem.list.size <= 0) {
                if (mNowPage == 1) {
                    swipe.visibility = View.GONE
                    rvItemList.visibility = View.GONE
                    rlNoDataRoot.visibility = View.VISIBLE
                }

            } else {
                // Pages advance only on non-empty results: loading page 1 gives mPreviousPage 1
                // and mNowPage 2, which lets load-more request page 2.
                mMaxPage = mEntityCategoryItem.maxPage
                mPreviousPage = mNowPage
                mNowPage++
                mList.addAll(mEntityCategoryItem.list)
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
                swipe.visibility = View.VISIBLE
                rvItemList.visibility = View.VISIBLE
                rlNoDataRoot.visibility = View.GONE
            }
            // The total count is shown after both branches, so it also updates when a page comes
            // back empty.
            tvItemAmount.text = Html.fromHtml(String.format(getString(R.string.favorite_item_amount), ToolsUtil.formattedPrice(mEntityCategoryItem.total.toString())))
            swipe.isRefreshing = false
        }
    }

    override fun retryClick() {
        // Retry restarts from page 1, the same way pull-to-refresh does.
        resetSearchData()
        getItemByKeyword(mNowPage)
    }

    private fun showSortMenu() {
        val popup = PopupMenu(context, llSort)
        val popupMenu = popup.menu
        // Menu items come from the same array as tvSort's initial title, so the titles match the
        // indices used in the when block below.
        val sortItem = resources.getStringArray(R.array.arr_favorite_item_type)
        for (i in sortItem.indices) {
            popupMenu.add(sortItem[i])
        }
        popup.setOnMenuItemClickListener { item ->
            tvSort.text = item.title
            mList.clear()
            mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            mIsLoading = false
            mNowPage = 1
            mPreviousPage = 1
            // The clicked title is matched to its index in the array; if two titles were
            // identical, the first match would win.
            when {
                item.title == sortItem[0] -> mSelectedSortType = "currentPriceDesc"
                item.title == sortItem[1] -> mSelectedSortType = "currentPriceAsc"
                item.title == sortItem[2] -> mSelectedSortType = "listPriceDesc"
                item.title == sortItem[3] -> mSelectedSortType = "listPriceAsc"
                item.title == sortItem[4] -> mSelectedSortType = "bidCountDesc"
                item.title == sortItem[5] -> mSelectedSortType = "bidCountAsc"
                item.title == sortItem[6] -> mSelectedSortType = "endTimeLatest"
                item.title == sortItem[7] -> mSelectedSortType = "endTimeSoonest"
            }
            getItemByKeyword(mNowPage)
            // Returning true marks the click as handled.
            true
        }
        popup.show()
    }

    /**
     * 搜尋類型
     */
    internal enum class SearchType {
        KEYWORD,
        HOT_KEYWORD,
        SEARCH_RECORD
    }

    private val mWishListWatcher = object : WishListWatcher() {
        // The incoming argument is cast to WishListStatus, and its isAdd value is written to the
        // item at mSelectedPosition before the whole list is refreshed.
        override fun update(o: Observable?, arg: Any?) {
            super.update(o, arg)
            if (mSelectedPosition > -1) {
                val status = arg as WishListChange.WishListStatus
                mList[mSelectedPosition].setIn_wishlist(status.isAdd)
                mSearchResultRecyclerViewAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Records which item the next wishlist change applies to; it must be a valid index into mList
     * when an update arrives.
     */
    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

    override fun onDestroy() {
        super.onDestroy()
        WishListChange.getInstance().deleteObserver(mWishListWatcher)
    }

    companion object {
        private val ARG_SEARCH = "search"
        private val ARG_PLATFORM = "platform"
        private val ARG_SEARCH_TYPE = "search_type"

        /**
         * Puts the search text, platform and SearchType ordinal into the arguments, which is where
         * onCreate reads them.
         */
        fun newInstance(text: String, platform: String, searchType: Int): FragmentSearchResult {
            val fragment = FragmentSearchResult()
            val args = Bundle()
            args.putString(ARG_SEARCH, text)
            args.putString(ARG_PLATFORM, platform)
            args.putInt(ARG_SEARCH_TYPE, searchType)
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Home screen fragment. When its view is created it wires the shortcut taps, binds three
 * RecyclerViews to lists the fragment owns, and requests the app index from the server. A
 * successful reply is parsed into mEntityAppIndex, and setView then refills those lists in place
 * with a capped slice and rebuilds the banner slider. The index is requested again on retry, on
 * login, and on resume when a ToolsUtil flag reports a category change or a viewed item. Two
 * observers, added in onCreate and removed in onDestroy, keep the wishlist flags of the items
 * already shown in step with changes made elsewhere.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pelredor.tpe.AppInfo
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityCreateShipOrder
import com.pelredor.tpe.activities.ActivityCustomCategory
import com.pelredor.tpe.activities.ActivityDeliverManagementStarter
import com.pelredor.tpe.activities.ActivityShowRecentReview
import com.pelredor.tpe.activities.ActivityTransfer
import com.pelredor.tpe.activities.ActivityViewLog
import com.pelredor.tpe.activities.LoginActivity
import com.pelredor.tpe.activities.WebActivityStarter
import com.pelredor.tpe.adapters.HomeBidingRecyclerViewAdapter
import com.pelredor.tpe.adapters.HomeCustomCategoryRecyclerViewAdapter
import com.pelredor.tpe.adapters.HomeViewLogRecyclerViewAdapter
import com.pelredor.tpe.entities.EntityAppIndex
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.helpers.LoginStatusChange
import com.pelredor.tpe.helpers.LoginStatusWatcher
import com.pelredor.tpe.helpers.WishListChange
import com.pelredor.tpe.helpers.WishListWatcher
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.views.WrapDefaultSliderView
import com.daimajia.slider.library.SliderLayout
import com.daimajia.slider.library.SliderTypes.BaseSliderView

import java.util.Observable

import org.json.JSONException
import org.json.JSONObject

/**
 * 首頁
 */
class FragmentHome : BaseFragment(), BaseSliderView.OnSliderClickListener {

    /**
     * Host activity, checked in onAttach to implement OnFragmentInteractionListener and set back
     * to null in onDetach.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Last index parsed from a reply whose result was 1. It stays null until the first such reply,
     * and setView, setBanner and the wishlist observer read it.
     */
    private var mEntityAppIndex: EntityAppIndex? = null

    /**
     * True from the request's onStart until its onFinish. The delayed loading runnable reads it,
     * so the spinner appears only for requests that run longer than its delay.
     */
    private var mIsCallAPI: Boolean = false

    /**
     * These three lists are the same instances handed to the adapters in onViewCreated. setView
     * clears and refills them rather than assigning new lists, because an adapter would not see a
     * new list and notifyDataSetChanged would redraw stale data.
     */
    private var mRecentReviewLogList: MutableList<EntityAppIndex.RecentReviewLog> = ArrayList()
    private var mViewLogsList: MutableList<EntityAppIndex.ViewLogs> = ArrayList()
    private var mCustomCategoryList: MutableList<EntityAppIndex.CustomCategory> = ArrayList()

    /**
     * Assigned in onViewCreated. setView and the wishlist observer use them, so they must already
     * be set when either one runs.
     */
    private lateinit var mHomeBidingRecyclerViewAdapter: HomeBidingRecyclerViewAdapter
    private lateinit var mHomeViewLogRecyclerViewAdapter: HomeViewLogRecyclerViewAdapter
    private lateinit var mHomeCustomCategoryRecyclerViewAdapter: HomeCustomCategoryRecyclerViewAdapter


    /**
     * setHasOptionsMenu makes the framework call onPrepareOptionsMenu. The observers are
     * registered here for the fragment's whole life and removed in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

        WishListChange.getInstance().addObserver(mWishListWatcher)
        LoginStatusChange.getInstance().addObserver(mLoginStatusWatcher)


    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Removes every item from the shared options menu, so the home screen shows none of the host's
     * menu entries.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()

        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // An empty member_id sends the tap to LoginActivity. The same check guards the view-log,
        // order, shipment and transfer shortcuts below.
        requireView().findViewById<Button>(R.id.btnCustomCategory).setOnClickListener {
            if(EntityMemberLogin.UserInfo.member_id.isEmpty())
                ToolsUtil.ChangeActivity(requireContext(),LoginActivity::class.java,null)
            else
                ToolsUtil.ChangeActivity(requireContext(),ActivityCustomCategory::class.java,null)
        }

        // The recent-review shortcut opens with no login check.
        requireView().findViewById<LinearLayout>(R.id.llShowRecentReview).setOnClickListener{
            ToolsUtil.ChangeActivity(requireContext(),ActivityShowRecentReview::class.java,null)
        }

        requireView().findViewById<LinearLayout>(R.id.llViewItems).setOnClickListener{
            if(EntityMemberLogin.UserInfo.member_id.isEmpty())
                ToolsUtil.ChangeActivity(requireContext(),LoginActivity::class.java,null)
            else
                ToolsUtil.ChangeActivity(requireContext(),ActivityViewLog::class.java,null)
        }

        requireView().findViewById<LinearLayout>(R.id.llMonthHot).setOnClickListener{
            // Opens the link of the first banner. This needs a loaded index, or mEntityAppIndex!!
            // throws. With no banners the tap does nothing.
            val firstBanner = mEntityAppIndex!!.bannerList.firstOrNull() ?: return@setOnClickListener
            WebActivityStarter.start(context, firstBanner.link_url, getString(R.string.app_name))
        }

        requireView().findViewById<LinearLayout>(R.id.llOrders).setOnClickListener{
            if(EntityMemberLogin.UserInfo.member_id.isEmpty())
                ToolsUtil.ChangeActivity(requireContext(),LoginActivity::class.java,null)
            else
                ToolsUtil.ChangeActivity(requireActivity(),ActivityCreateShipOrder::class.java,null)
        }

        requireView().findViewById<LinearLayout>(R.id.llShipment).setOnClickListener{
            if(EntityMemberLogin.UserInfo.member_id.isEmpty())
                ToolsUtil.ChangeActivity(requireContext(),LoginActivity::class.java,null)
            else
                ActivityDeliverManagementStarter.start(context,0)
        }

        requireView().findViewById<LinearLayout>(R.id.llTransfer).setOnClickListener{
            if(EntityMemberLogin.UserInfo.member_id.isEmpty())
                ToolsUtil.ChangeActivity(requireContext(),LoginActivity::class.java,null)
            else
                ToolsUtil.ChangeActivity(requireContext(),ActivityTransfer::class.java,null)
        }

        // Bidding
        val gridLayoutManager: GridLayoutManager =  GridLayoutManager(context,2)
        requireView().findViewById<RecyclerView>(R.id.rvBidingList).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvBidingList).setHasFixedSize(true)
        mHomeBidingRecyclerViewAdapter = HomeBidingRecyclerViewAdapter(requireContext(), mRecentReviewLogList,this)
        requireView().findViewById<RecyclerView>(R.id.rvBidingList).adapter = mHomeBidingRecyclerViewAdapter
        // With nested scrolling off, this list scrolls together with the enclosing
        // NestedScrollView svHome instead of on its own. The other two lists do the same.
        requireView().findViewById<RecyclerView>(R.id.rvBidingList).isNestedScrollingEnabled = false

        // ViewLog
        requireView().findViewById<RecyclerView>(R.id.rvViewLogList).layoutManager = GridLayoutManager(context,3)
        requireView().findViewById<RecyclerView>(R.id.rvViewLogList).setHasFixedSize(true)
        // Three columns fit the cap of three view-log items in setView, so they fill a single row.
        mHomeViewLogRecyclerViewAdapter = HomeViewLogRecyclerViewAdapter(requireContext(), mViewLogsList)
        requireView().findViewById<RecyclerView>(R.id.rvViewLogList).adapter = mHomeViewLogRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.rvViewLogList).isNestedScrollingEnabled = false

        // CustomCategory

        val linearLayoutManager: LinearLayoutManager =  LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvCustomCategoryList).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvCustomCategoryList).setHasFixedSize(true)
        mHomeCustomCategoryRecyclerViewAdapter = HomeCustomCategoryRecyclerViewAdapter(requireContext(), mCustomCategoryList,this)
        requireView().findViewById<RecyclerView>(R.id.rvCustomCategoryList).adapter = mHomeCustomCategoryRecyclerViewAdapter
        requireView().findViewById<RecyclerView>(R.id.rvCustomCategoryList).isNestedScrollingEnabled = false

        // Banner

        requireView().findViewById<SliderLayout>(R.id.banner_slider).removeAllSliders()
        //set slider duration time
        requireView().findViewById<SliderLayout>(R.id.banner_slider).setDuration(3000)

        // Runs after the adapters and the slider are set up, because setView uses both when the
        // reply arrives.
        appIndex()

        // Acts on a pending push action once the home view exists.
        checkHasFCMAction()

    }

    override fun onStart() {
        // Banners cycle only while the fragment is started, and onStop halts them.
        requireView().findViewById<SliderLayout>(R.id.banner_slider).startAutoCycle()
        super.onStart()
    }

    override fun onStop() {
        requireView().findViewById<SliderLayout>(R.id.banner_slider).stopAutoCycle()
        super.onStop()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // A null context fails at the !! with a NullPointerException before this message can
            // be built.
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onResume() {
        super.onResume()

        // Reports a fixed screen name with the class name to the Firebase helper on every resume.
        FireBaseUtility.logScreenName(requireActivity(), "首頁", javaClass.simpleName)

        // Both flags are reset before the reload, so later resumes do not reload again until
        // something sets a flag. For example, returning from a category edit with the flag true
        // resets it to false and makes one appIndex call.
        if(ToolsUtil.CustomCategoryChangedInfo.custom_category_changed || ToolsUtil.HasViewItemInfo.has_view_item){
            ToolsUtil.hasCustomCategoryChanged(false)
            ToolsUtil.hasViewItem(false)

            appIndex()
        }

    }

    /**
     * Builds an anonymous ServerCallback and calls its execute, which passes the callback to
     * ApiUtil.appIndex. Each hook checks isAdded, so a reply that comes after the fragment is
     * detached touches no views.
     */
    private fun appIndex(){
        object : ApiUtil.Companion.ServerCallback(){
            override fun onStart() {

                if(isAdded) {
                    mIsCallAPI = true

                    // Show the loading view only if the request is still running after a short delay
                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot)
                        .postDelayed(Runnable {
                            // Checked when the runnable fires, not when it is posted. If the reply
                            // lands after 300 ms, onFinish has already cleared mIsCallAPI and the
                            // spinner never shows. If it takes 900 ms, the spinner shows at 600
                            // ms.
                            if (isAdded && mIsCallAPI) {
                                requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                            }
                        }, 600L)

                    // The content stays hidden while the request runs, and only a result of 1
                    // shows it again.
                    requireView().findViewById<NestedScrollView>(R.id.svHome).visibility = View.GONE
                }
            }

            override fun execute() {

                ApiUtil.appIndex(this)
            }

            override fun onSuccess(result: JSONObject) {

                if(isAdded){

                    try {
                        // A result of 1 counts as success. Any other value hides the content and
                        // shows the server's message. A missing "result" or "message" key throws
                        // JSONException and shows the generic system error instead.
                        if(result.getInt("result")==1){
                            mEntityAppIndex = EntityAppIndex(result)
                            Log.e("viewLogs", mEntityAppIndex!!.viewLogs.size.toString())
                            Log.e("recentReviewLog", mEntityAppIndex!!.recentReviewLog.size.toString())
                            Log.e("customCategory", mEntityAppIndex!!.customCategory.size.toString())

                            // Fills the views before svHome becomes visible, so old or empty
                            // content never appears.
                            setView()


                            hideError()
                            requireView().findViewById<NestedScrollView>(R.id.svHome).visibility = View.VISIBLE
                        }else{
                            requireView().findViewById<NestedScrollView>(R.id.svHome).visibility = View.GONE
                            setError(result.getString("message"))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        requireView().findViewById<NestedScrollView>(R.id.svHome).visibility = View.GONE
                        setError(getString(R.string.common_system_err))
                    }
                }



            }

            /**
             * A transport failure is handled like a non-1 result: the content is hidden and errMsg
             * is shown.
             */
            override fun onFail(errMsg: String) {

                if(isAdded) {
                    requireView().findViewById<NestedScrollView>(R.id.svHome).visibility = View.GONE
                    setError(errMsg)
                }

            }

            override fun onFinish() {

                if(isAdded) {
                    // Clearing the flag stops a runnable that has not fired yet, and the loading
                    // view is hidden right away.
                    mIsCallAPI = false

                    requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot)
                        .visibility = View.GONE
                }
            }


        }.execute()
    }

    /**
     * Starts a fresh request and removes the error view. The request's own onStart then hides the
     * content until it succeeds.
     */
    override fun retryClick() {

        appIndex()
        hideError()
    }

    /**
     * Needs mEntityAppIndex to be non-null and the adapters to be assigned. The only caller shown
     * is onSuccess, right after parsing.
     */
    fun setView(){

        setBanner()

        requireView().findViewById<TextView>(R.id.tvExchangeJPY).setText(mEntityAppIndex!!.exchangeRateJPY)
        requireView().findViewById<TextView>(R.id.tvExchangeUSD).setText(mEntityAppIndex!!.exchangeRateUSD)

        mRecentReviewLogList.clear()

        // Shows at most two recent reviews. Five entries show the first two, one entry shows just
        // that one, and zero hides llBidingArea while the adapter is still told that the list is
        // now empty.
        if (mEntityAppIndex!!.recentReviewLog.size > 0){
            requireView().findViewById<LinearLayout>(R.id.llBidingArea).visibility = View.VISIBLE

            if(mEntityAppIndex!!.recentReviewLog.size <=2) {
                mRecentReviewLogList.addAll(mEntityAppIndex!!.recentReviewLog)
            }else{
                for(i in 0 until 2){
                    mRecentReviewLogList.add(mEntityAppIndex!!.recentReviewLog[i])
                }
            }

        }else{
            requireView().findViewById<LinearLayout>(R.id.llBidingArea).visibility = View.GONE
        }
        mHomeBidingRecyclerViewAdapter.notifyDataSetChanged()

        mViewLogsList.clear()

        if (mEntityAppIndex!!.viewLogs.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.llViewLog).visibility = View.VISIBLE

            // Shows at most three view logs. For example, seven logs show indices 0 to 2, and an
            // empty list hides llViewLog.
            if(mEntityAppIndex!!.viewLogs.size <=3) {
                mViewLogsList.addAll(mEntityAppIndex!!.viewLogs)
            }else{
                for(i in 0 until 3){
                    mViewLogsList.add(mEntityAppIndex!!.viewLogs[i])
                }
            }
        }else{
            requireView().findViewById<LinearLayout>(R.id.llViewLog).visibility = View.GONE
        }
        mHomeViewLogRecyclerViewAdapter.notifyDataSetChanged()

        mCustomCategoryList.clear()
        // Every custom category is added, with no cap.
        if(mEntityAppIndex!!.customCategory.size>0 ){
            requireView().findViewById<LinearLayout>(R.id.llCustomCategoryBlock).visibility = View.VISIBLE

            mCustomCategoryList.addAll(mEntityAppIndex!!.customCategory)
        }
        mHomeCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()

    }

    /**
     * Removes the old slides first so that repeated loads don't add duplicates. Each banner then
     * becomes a slide whose bundle carries its link_url.
     */
    private fun setBanner(){

        requireView().findViewById<SliderLayout>(R.id.banner_slider).removeAllSliders()

        for (i in 0 until mEntityAppIndex!!.bannerList.size) {
            Log.v("list image_url ", mEntityAppIndex!!.bannerList[i].image_url)
            Log.v("list link_url ", mEntityAppIndex!!.bannerList[i].link_url)

            val textSliderView = WrapDefaultSliderView(requireContext())

            textSliderView
                .empty(android.R.color.transparent)
                .image(mEntityAppIndex!!.bannerList[i].image_url)
                .setScaleType(BaseSliderView.ScaleType.CenterCrop)

            textSliderView.bundle(Bundle())
            // The key "linkUrl" must match the one onSliderClick reads back.
            textSliderView.bundle.putString("linkUrl", mEntityAppIndex!!.bannerList[i].link_url)
            textSliderView.setOnSliderClickListener(this)

            requireView().findViewById<SliderLayout>(R.id.banner_slider).addSlider(textSliderView)
        }

        // An empty banner list leaves no slides and hides the whole banner area.
        if(mEntityAppIndex!!.bannerList.isNotEmpty()){
            requireView().findViewById<RelativeLayout>(R.id.rlBanner).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.rlBanner).visibility = View.GONE
        }
    }

    /**
     * Passes a push action stored in AppInfo to ToolsUtil.setFCMAction, then clears all three
     * fields, so a recreated view does not run the same action twice.
     */
    private fun checkHasFCMAction(){

        if(AppInfo.action.isNotEmpty()){
            ToolsUtil.setFCMAction(AppInfo.action,AppInfo.action_content,AppInfo.platform_id,requireContext())
            AppInfo.action = ""
            AppInfo.action_content = ""
            AppInfo.platform_id = ""
        }


    }

    override fun onSliderClick(slider: BaseSliderView?) {

        // A null link from a missing key is passed to WebActivityStarter unchanged.
        val str_linkUrl: String? = slider!!.bundle.getString("linkUrl")
        WebActivityStarter.start(context, str_linkUrl, getString(R.string.app_name))
    }

    interface OnFragmentInteractionListener {

    }

    /**
     * Expects a WishListStatus as data, and any other type fails the cast. It sets favorite on
     * shown reviews whose prodId matches and in_wishlist on custom-category products whose
     * auctionID matches. mCustomCategoryList holds the same category objects as mEntityAppIndex,
     * so changing the index updates what the adapter draws.
     */
    private val mWishListWatcher = object : WishListWatcher(){
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)

            val wishListStatus: WishListChange.WishListStatus = data as WishListChange.WishListStatus


            for(index in mRecentReviewLogList.indices){
                if(mRecentReviewLogList[index].prodId == wishListStatus.itemId){
                    mRecentReviewLogList[index].favorite = wishListStatus.isAdd
                }
            }

            mHomeBidingRecyclerViewAdapter.notifyDataSetChanged()

            if(mEntityAppIndex!=null){
                for(index1 in 0 until mEntityAppIndex!!.customCategory.size){
                    for(index2 in 0 until mEntityAppIndex!!.customCategory[index1].customCategoryProducts.size){
                        if(mEntityAppIndex!!.customCategory[index1].customCategoryProducts[index2].auctionID == wishListStatus.itemId){
                            mEntityAppIndex!!.customCategory[index1].customCategoryProducts[index2].in_wishlist = wishListStatus.isAdd
                        }
                    }

                }
                mHomeCustomCategoryRecyclerViewAdapter.notifyDataSetChanged()
            }


        }
    }

    /**
     * Reloads the index only when the status reports a login. A logout leaves the current content
     * as it is.
     */
    private val mLoginStatusWatcher = object : LoginStatusWatcher(){
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)

            val status: LoginStatusChange.LoginStatus = data as LoginStatusChange.LoginStatus

            if(status.isLogin){
                appIndex()
            }


        }
    }

    /**
     * Removes the same observer instances added in onCreate, so the singletons no longer call into
     * this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        WishListChange.getInstance().deleteObserver(mWishListWatcher)
        LoginStatusChange.getInstance().deleteObserver(mLoginStatusWatcher)
    }

    companion object {

        /**
         * Returns a fragment with no arguments, and all data comes from the later appIndex
         * request.
         */
        fun newInstance(): FragmentHome {
            return FragmentHome()
        }
    }
}

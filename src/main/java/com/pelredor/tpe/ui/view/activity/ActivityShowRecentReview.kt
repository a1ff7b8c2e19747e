/*
 * Shows the signed-in user's recent reviews in a two-column grid, loading them from the server for
 * AuthInfo.id and the Yahoo Auction JP platform type. recentReview() is called on create, on
 * swipe-to-refresh, from the error view's retry button and after a successful login result, and
 * its listener moves the screen between loading, list, no-data and error views. On success the
 * response becomes mEntityRecentReview, and setView copies its items into mList, the list the
 * adapter displays. A wish list watcher is added in onCreate and removed in finish and onDestroy.
 * It sets the favourite flag on the item at the position last given to setSelectedPosition.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityRecentReview
import com.pelredor.tpe.databinding.ActivityShowRecentReviewBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.helper.WishListChange
import com.pelredor.tpe.helper.WishListWatcher
import com.pelredor.tpe.ui.view.adapter.RecentReviewRecyclerViewAdapter
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.Observable

class ActivityShowRecentReview : AppCompatActivity() {
    private val serverApiRepository by inject<ServerApiRepository>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * The adapter is built with this exact list instance, so it is changed in place with clear and
     * addAll and never reassigned; a new list would not reach the adapter.
     */
    private val mList = arrayListOf<EntityRecentReview.ListItem>()
    private lateinit var mRecentReviewRecyclerViewAdapter : RecentReviewRecyclerViewAdapter

    internal lateinit var binding: ActivityShowRecentReviewBinding

    /**
     * Assigned only in onSuccessful, so calling setView before the first successful response
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mEntityRecentReview: EntityRecentReview

    /**
     * Set to true in onStart and back to false by setView, onError and onFinish; in this file it
     * is read only by the check in onStart.
     */
    internal var mIsCallAPI : Boolean = false
    /**
     * Stays 0 until setSelectedPosition is called, so an early wish list change would update the
     * first item.
     */
    private var mSelectedPosition : Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowRecentReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        //------------------------------------------------------------------------------------------
        // Handle observable of wishlist change
        //------------------------------------------------------------------------------------------

        WishListChange.instance.addObserver(mWishListWatcher)

        //------------------------------------------------------------------------------------------
        // Override enter transition
        //------------------------------------------------------------------------------------------

        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        //------------------------------------------------------------------------------------------
        // Set action bar
        //------------------------------------------------------------------------------------------

        title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.color_action_bar))
        }

        //------------------------------------------------------------------------------------------
        // Handle Swipe Layout
        //------------------------------------------------------------------------------------------

        binding.swipe.setColorSchemeResources(R.color.colorPrimary)
        // The spinner is switched on here and switched off again in the listener's onFinish.
        binding.swipe.setOnRefreshListener {
            binding.swipe.isRefreshing = true
            recentReview()
        }

        //------------------------------------------------------------------------------------------
        // Recycler view
        //------------------------------------------------------------------------------------------

        binding.rvRecentReviewList.layoutManager = GridLayoutManager(this, 2)
        binding.rvRecentReviewList.setHasFixedSize(true)
        // mRecentReviewRecyclerViewAdapter is lateinit and is first assigned here, so the
        // recentReview() call below must stay after this line.
        mRecentReviewRecyclerViewAdapter = RecentReviewRecyclerViewAdapter(this, mList)
        binding.rvRecentReviewList.adapter = mRecentReviewRecyclerViewAdapter


        recentReview()
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so coming back from the login screen also
        // records the screen.
        analyticsRepository.setScreen(ScreenPage.SHOW_RECENT_REVIEW, javaClass.simpleName)

    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        WishListChange.instance.deleteObserver(mWishListWatcher)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login screen reloads the list; a cancelled login keeps
        // the current view.
        if (requestCode == REQUEST_CODE_LOGIN_CLICK && resultCode == Activity.RESULT_OK) {
            //------------------------------------------------------------------------------------------
            // If user login success -> call api
            //------------------------------------------------------------------------------------------
            recentReview()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)

    }


    override fun finish() {
        super.finish()
        // The observer is removed here as well as in onDestroy, so it stops receiving wish list
        // changes as soon as the screen starts closing; an activity destroyed without finish()
        // removes it in onDestroy.
        WishListChange.instance.deleteObserver(mWishListWatcher)
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)

    }


    private fun recentReview() {

        // The trailing lambda supplies the listener that receives this request's callbacks; every
        // callback checks isFinishing so views are not changed after the screen starts closing.
        serverApiRepository.recentReview(
            AuthInfo.id,
            PlatformType.YAHOO_AUCTION_JP
        ) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    if (!isFinishing && mIsCallAPI) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    if (!isFinishing) {
                        try {
                            // If the EntityRecentReview constructor throws JSONException, the
                            // error view shows the generic system error string instead of the
                            // server message.
                            mEntityRecentReview = EntityRecentReview(result)
                            setView()
                            // The error view is hidden only after setView has run without
                            // throwing, so a parse failure leaves it showing.
                            binding.viewError.root.visibility = View.GONE
                        } catch (e: JSONException) {
                            setError(getString(R.string.common_system_err))
                        }

                    }
                }

                /**
                 * Unlike onError, this does not reset mIsCallAPI and leaves that to onFinish.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!isFinishing) {
                        setError(message)
                    }
                }

                override fun onError(message: String) {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        setError(message)
                    }
                }

                /**
                 * Clears the loading overlay shown in onStart and the refresh spinner turned on by
                 * the swipe listener.
                 */
                override fun onFinish() {
                    if (!isFinishing) {
                        mIsCallAPI = false
                        binding.viewLoading.root.visibility = View.GONE
                        binding.swipe.isRefreshing = false
                    }
                }
            }
        }

    }

    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
    }

    /**
     * The request code comes back in onActivityResult, and only REQUEST_CODE_LOGIN_CLICK with
     * RESULT_OK starts a reload.
     */
    fun toLoginActivity(requestCode: Int) {
        val intent = Intent()
        intent.setClass(this, LoginActivity::class.java)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Clearing mList first makes a refresh replace the old items instead of adding to them; for
     * example, two items followed by a response with three items gives three, not five.
     */
    internal fun setView() {
        mIsCallAPI = false

        mList.clear()

        // An empty itemList takes this branch, which hides both the swipe layout and the grid and
        // shows the no-data view.
        if (mEntityRecentReview.itemList.size <= 0) {
            //------------------------------------------------------------------------------------------
            // Show no data view
            //------------------------------------------------------------------------------------------

            binding.swipe.visibility = View.GONE
            binding.rvRecentReviewList.visibility = View.GONE
            binding.viewNoData.root.visibility = View.VISIBLE

        } else {
            //------------------------------------------------------------------------------------------
            // Show normal view
            //------------------------------------------------------------------------------------------

            mList.addAll(mEntityRecentReview.itemList)
            // The adapter is only told about the new items here, because mList was changed in
            // place.
            mRecentReviewRecyclerViewAdapter.notifyDataSetChanged()

            // The swipe layout is made visible again here, because setError and the empty branch
            // hide it.
            binding.swipe.visibility = View.VISIBLE
            binding.rvRecentReviewList.visibility = View.VISIBLE
            binding.viewNoData.root.visibility = View.GONE
        }

    }

    /**
     * The retry listener is set again on each call, so the button keeps one handler and a tap
     * sends a new request.
     */
    internal fun setError(errorMsg: String) {

        // Hiding the swipe layout takes the list off screen until the next successful setView
        // shows it again.
        binding.swipe.visibility = View.GONE
        binding.viewError.root.visibility = View.VISIBLE

        binding.viewError.tvErrorMsg.text = errorMsg
        binding.viewError.btnDoRetry.setOnClickListener {
            recentReview()
        }
    }

    private val mWishListWatcher = object : WishListWatcher() {
        override fun update(observable: Observable?, data: Any?) {
            super.update(observable, data)
            // The cast throws ClassCastException if the change is broadcast with data that is not
            // a WishListStatus.
            val status = data as WishListChange.WishListStatus
            // Only the entry at mSelectedPosition is updated, so setSelectedPosition must be
            // called for the tapped item before the wish list change is broadcast; if mList was
            // cleared or shrank by a refresh, an index outside the list is skipped.
            if (mSelectedPosition in mList.indices) {
                mList[mSelectedPosition].isFavorite = status.isAdd
            }
            // Runs even when the index check above skips the update, so the grid is redrawn from
            // the current mList either way.
            mRecentReviewRecyclerViewAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Passed to toLoginActivity and matched in onActivityResult to tell this screen's login
         * result apart from other results.
         */
        const val REQUEST_CODE_LOGIN_CLICK: Int = 8702
    }
}

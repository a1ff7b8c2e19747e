/*
 * Runs one seller product-list request through the ApiUtil callback cycle. onStart marks the store
 * busy and schedules a delayed loading check, and execute sends the filter conditions and current
 * page. onSuccess or onFail then report the outcome, and onFinish clears the busy flag and both
 * loading indicators. The shared mIsCallAPI flag lets the delayed runnable show the overlay only
 * when a first-page call is still running.
 */
package com.pelredor.tpe.activities

import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityShopItem
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

class ListYProductBySellerCallback(
        val store: com.pelredor.tpe.activities.ActivitySellerStore,
        private val seller: String
        , private val filterConditions: com.pelredor.tpe.activities.ActivitySellerStore.FilterConditions
                                  ) : ApiUtil.Companion.ServerCallback() {

    override fun onStart() {
        // The flag is set before posting, so the runnable, firing 600 ms later, shows the overlay
        // only if the call has not yet finished.
        store.mIsCallAPI = true
        store
                .findViewById<RelativeLayout>(R.id.rlLoadingRoot)
                .postDelayed(ListYProductBySellerOnStartRunnable(this), 600)
    }

    override fun execute() {
        store.platform_id = "P0001"
        ApiUtil.listYProductBySeller(this, seller, store.platform_id, filterConditions.sort_type, store.mCurrentPage
                , filterConditions.item_status, filterConditions.seller_type, filterConditions.price_type, filterConditions.price_min, filterConditions.price_max
                , filterConditions.buynow, filterConditions.offer, filterConditions.new)
    }

    override fun onSuccess(result: JSONObject) {
        // Responses that arrive once the activity is finishing are dropped, so no views or toasts
        // touch a closing screen.
        if (!store.isFinishing) {
            store.mIsCallAPI = false
            val `object` = result
            val result_res = `object`.getInt("result")
            // A result of 1 replaces the item entity and redraws the views; any other code shows
            // the server's message as a toast.
            when (result_res) {
                1 -> {
                    store.mEntityShopItem = EntityShopItem(`object`)
                    store.setViews()
                }
                else -> {
                    val error_str = `object`.getString("message")
                    Toast
                            .makeText(
                                store,
                                error_str,
                                Toast.LENGTH_SHORT
                                     )
                            .show()
                }
            }
        }

    }

    override fun onFail(errMsg: String) {
        if (!store.isFinishing) {
            store.mIsCallAPI = false
            Toast
                    .makeText(
                        store,
                        store.getString(R.string.common_system_err),
                        Toast.LENGTH_SHORT
                             )
                    .show()
        }

    }

    override fun onFinish() {
        // Clears the flag again and hides both the overlay and the pull-to-refresh spinner,
        // without the isFinishing check the other callbacks use.
        store.mIsCallAPI = false
        store.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
        store.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }
}

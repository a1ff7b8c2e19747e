/*
 * Gives subclasses two helpers: one fetches an auction item's detail and opens the bidding screen
 * with its values, and one repeats an action every five minutes through a shared handler. The
 * handler and the runnable held in runnableCode tie autoReload to onDestroy, which removes pending
 * posts of that runnable so the loop stops with the activity. The server callbacks check
 * isFinishing before touching the UI, so a response that arrives while the activity is closing is
 * dropped.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Handler
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShopItemDetail
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject

open class BaseBidingActivity : BaseActivity() {
    private val serverApiRepository: ServerApiRepository by inject()

    interface Action {
        fun run()
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so the runnables posted to
     * it run on that thread.
     */
    private val handlerCode = Handler()
    /**
     * Starts as a no-op so that onDestroy can remove it even when autoReload was never called.
     */
    private var runnableCode: Runnable = Runnable {}
    override fun onDestroy() {
        super.onDestroy()
        handlerCode.removeCallbacks(runnableCode)
    }
    /**
     * Looks up the item by the signed-in user's id and the given order id; aucorder_platform_id is
     * passed through unchanged to the bidding screen.
     */
    fun biding(aucorder_id: String, aucorder_platform_id: String) {
        this.serverApiRepository.getItem(AuthInfo.id, aucorder_id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    if (!this@BaseBidingActivity.isFinishing) {
                        val entityShopItemDetail = EntityShopItemDetail(result)
                        val remainMillis = ToolsUtil.getRemainMillis(entityShopItemDetail.item.endTimeLocal)
                        // The day part and the time part of the remaining time are joined with a
                        // single space.
                        val remainingTimeText =
                            ToolsUtil.formatRemainingDay(remainMillis) + " " + ToolsUtil.formatRemainingTimeWithoutDayCountDown(
                                remainMillis)
                        // Only the first image is passed on, and an item with no images sends an
                        // empty string.
                        val img = if (entityShopItemDetail.item.img.size > 0) {
                            entityShopItemDetail.item.img.get(0)
                        } else {
                            ""
                        }
                        ActivityBidingStarter.start(this@BaseBidingActivity,
                            false,
                            entityShopItemDetail.item.isStore,
                            entityShopItemDetail.purchaseType!!,
                            entityShopItemDetail.item.auctionID,
                            entityShopItemDetail.item.bidorbuy,
                            entityShopItemDetail.item.bids,
                            entityShopItemDetail.item.mintobid,
                            entityShopItemDetail.item.bidorbuyLocal,
                            entityShopItemDetail.item.currentPrice,
                            entityShopItemDetail.item.currentPriceLocal,
                            entityShopItemDetail.item.quantity,
                            remainingTimeText,
                            entityShopItemDetail.item.title,
                            img,
                            aucorder_platform_id,
                            entityShopItemDetail.bidtype,
                            entityShopItemDetail.bidstatus,
                            entityShopItemDetail.item.exrate,
                            entityShopItemDetail.item.taxRate,
                            entityShopItemDetail.item.taxInBidorBuy)
                    }
                }

                /**
                 * A failure shows the server's own message, whereas onError shows the generic
                 * system error text instead.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (!this@BaseBidingActivity.isFinishing) {
                        Toast.makeText(this@BaseBidingActivity,message,Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onError(message: String) {
                    if (!this@BaseBidingActivity.isFinishing) {
                        Toast.makeText(this@BaseBidingActivity,getString(R.string.common_system_err),Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    // Runs the action now and then again every five minutes
    fun autoReload(action: Action) {
        // The runnable reposts itself after running the action, so each delay of 300000 ms (5 × 60
        // × 1000) is counted from the end of the previous action.
        runnableCode = object : Runnable {
            override fun run() {
                action.run()
                handlerCode.postDelayed((this), 5 * 60 * 1000L)
            }
        }
        // Uses post rather than postDelayed, so the first run happens as soon as the handler's
        // queue reaches it.
        handlerCode.post(runnableCode)
    }
}

/*
 * Handles the server call that fetches the member's auction detail, driving the ActivityBiding
 * screen through its lifecycle. onStart shows the progress dialog. onSuccessful searches the won
 * but unfilled items for the order just placed and hands it to the order detail page. onFailed and
 * onError report problems, and onFinish hides the dialog. Every callback first checks isFinishing,
 * so once a match has finished the activity, the later callbacks leave it alone.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.CacheData
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.data.source.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.tpe.enumeration.AuctionOrderType
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject
import timber.log.Timber

/**
 * Handles the auction detail fetched after a shopping purchase, and opens the order page for the
 * item matching placeAuctionPriceEntity.aucorderId.
 */
class CreateBidingOrderPageListener internal constructor(
    private val biding: ActivityBiding,
    private val placeAuctionPriceEntity: PlaceAuctionPriceEntity
) : OnCallServerListener {

    override fun onStart() {

        // The guard keeps dialog and toast calls away from an activity that is already on its way
        // out.
        if (!biding.isFinishing) {
            biding.progressDialog.show()
        }
    }

    /**
     * The result is parsed into EntityMyAuctionDetail, and its items are filtered by order type
     * before matching on the id.
     */
    override fun onSuccessful(result: JSONObject) {

        if (!biding.isFinishing) {
            // 進入建立訂單詳情頁面
            val myAuctionDetail = EntityMyAuctionDetail(response = result)

            // 找出相應的 aucorderId
            for (item in myAuctionDetail.parseBidingItem(AuctionOrderType.WIN_BID_AND_UNFILLED)) {
                // Only won but unfilled items are searched; the first item with the same
                // aucorder_id is used.
                if (item.aucorder_id == placeAuctionPriceEntity.aucorderId) {

                    // 設置成 cache extra
                    CacheData.extraByItemOfMyAuctionDetail = item.jsonObject.toString()
                    // 換頁
                    biding.setResult(Activity.RESULT_OK)
                    // The cached item JSON must be stored before the new activity starts, since
                    // that page reads it from CacheData rather than from the intent.
                    Intent(
                        biding,
                        CreateBidingOrderDetailActivity::class.java
                    ).apply {
                        // Marks the order page as opened from the shopping purchase flow.
                        putExtra("EXTRA_IS_FROM_SHOPPING_OF_PURCHASE_TYPE", true)
                        // Inside apply, this is the Intent being built, so the activity starts it
                        // only after the extra is set.
                        biding.startActivity(this)
                    }
                    // Finishing here makes onFinish skip dismissing the progress dialog, because
                    // isFinishing is then true.
                    biding.finish()

                    // 離開廻圈
                    return
                }
            }

            // When no item matches, the activity stays open with nothing shown to the user and
            // only this log line.
            Timber.e("Not find aucorderId(${placeAuctionPriceEntity.aucorderId}).")
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {

        if (!biding.isFinishing) {
            // A server-side failure shows the server's message as a short toast, and the screen
            // stays as it is.
            Toast.makeText(biding, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {

        if (!biding.isFinishing) {
            // Unlike onFailed, an error gets a dialog titled with the generic error string, using
            // the screen's own helper.
            biding.showBidingFailedfulDialog(biding.getString(R.string.error), message)
        }
    }

    override fun onFinish() {

        if (!biding.isFinishing) {
            biding.progressDialog.dismiss()
        }
    }
}

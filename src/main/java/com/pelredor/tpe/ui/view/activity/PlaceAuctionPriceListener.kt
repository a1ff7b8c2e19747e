/*
 * Maps the callbacks of a place-auction-price server call onto the ActivityBiding screen, with the
 * progress dialog shown at start and dismissed at finish. The isShoppingPurchaseType flag, fixed
 * at construction, decides whether a success moves on to the order page or shows a result dialog
 * chosen by the screen's mBidingType. Each callback does nothing once isFinishing is true.
 */
package com.pelredor.tpe.ui.view.activity

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.PlaceAuctionPriceEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class PlaceAuctionPriceListener internal constructor(
    private val biding: ActivityBiding,
    private val isShoppingPurchaseType: Boolean
) : OnCallServerListener {

    override fun onStart() {

        if (!biding.isFinishing) {
            biding.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {

        if (!biding.isFinishing) {
            // Shopping purchases wrap the raw JSON response in PlaceAuctionPriceEntity and pass it
            // on instead of showing a dialog.
            if (isShoppingPurchaseType) {
                val placeAuctionPriceEntity =
                    PlaceAuctionPriceEntity(response = result)
                biding.toCreateBidingOrderPage(placeAuctionPriceEntity)
            } else {
                // Only the values "1", "2" and "4" show a dialog, and only "2" adds a body text;
                // any other value, such as "3", shows nothing.
                when (biding.mBidingType) {
                    "1" -> biding.showBidingSuccessfulDialog(
                        biding.getString(R.string.biding_successful),
                        ""
                    )
                    "2" -> biding.showBidingSuccessfulDialog(
                        biding.getString(R.string.last_biding_successful_title),
                        biding.getString(R.string.last_biding_successful)
                    )
                    "4" -> biding.showBidingSuccessfulDialog(
                        biding.getString(R.string.buy_successful),
                        ""
                    )
                }
            }
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {

        if (!biding.isFinishing) {
            biding.showBidingFailedfulDialog(biding.getString(R.string.biding_failed), message)
        }
    }

    override fun onError(message: String) {

        if (!biding.isFinishing) {
            biding.showBidingFailedfulDialog(biding.getString(R.string.biding_failed), message)
        }
    }

    override fun onFinish() {
        if (!biding.isFinishing) {
            biding.progressDialog.dismiss()
        }
    }

}

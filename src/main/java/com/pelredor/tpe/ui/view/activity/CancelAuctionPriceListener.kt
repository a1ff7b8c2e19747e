/*
 * Maps the callbacks of a cancel-auction-price server call onto the ActivityBiding screen: the
 * progress dialog shows at start and is dismissed at finish, success toasts and closes the screen,
 * and failures open an error dialog. Each callback does nothing once isFinishing is true.
 */
package com.pelredor.tpe.ui.view.activity

import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class CancelAuctionPriceListener(private val biding: ActivityBiding) : OnCallServerListener {

    override fun onStart() {
        if (!biding.isFinishing) {
            biding.progressDialog.show()
        }
    }

    override fun onSuccessful(result: JSONObject) {
        if (!biding.isFinishing) {
            Toast.makeText(
                biding,
                biding.getString(R.string.success_cancelauctionprice),
                Toast.LENGTH_SHORT
            ).show()
            biding.finish()
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (!biding.isFinishing) {
            // Failure reports the message twice, as a toast and as a dialog; onError below shows
            // only the dialog.
            Toast.makeText(biding, message, Toast.LENGTH_SHORT).show()
            biding.showBidingFailedfulDialog(biding.getString(R.string.error), message)
        }
    }

    override fun onError(message: String) {
        if (!biding.isFinishing) {
            biding.showBidingFailedfulDialog(biding.getString(R.string.error), message)
        }
    }

    override fun onFinish() {
        if (!biding.isFinishing) {
            biding.progressDialog.dismiss()
        }
    }

}

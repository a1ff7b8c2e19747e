/*
 * Turns the server's answer to an auction detail request into changes on the given activity: a
 * success parses the JSON into an EntityMyAuctionDetail and sets the bid buttons, a failed status
 * shows a toast, and an error opens showBidingFailedfulDialog with the error string as its title.
 */
package com.pelredor.tpe.ui.view.activity

import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.remote.entity.EntityMyAuctionDetail
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

/**
 * Only overrides the result callbacks, so no progress dialog is shown or dismissed for this
 * request.
 */
class MyAuctionDetailListener(private val biding: ActivityBiding) : OnCallServerListener {


    override fun onSuccessful(result: JSONObject) {

        // Every callback checks isFinishing first, because the answer can arrive after the
        // activity has started closing, when its views should no longer change.
        if (!biding.isFinishing) {
            val myAuctionDetail = EntityMyAuctionDetail(response = result)
            // The parsed detail decides which bid buttons the activity shows.
            biding.setBidingButtons(myAuctionDetail)
        }
    }

    override fun onFailed(message: String, statusCode: StatusCode) {

        if (!biding.isFinishing) {
            // A failure only shows a toast and leaves the existing buttons as they are.
            Toast.makeText(biding, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onError(message: String) {

        if (!biding.isFinishing) {
            biding.showBidingFailedfulDialog(biding.getString(R.string.error), message)
        }
    }
}

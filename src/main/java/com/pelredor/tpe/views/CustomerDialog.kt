/*
 * Shows a five-level rating dialog for the order identified by oocid, with a free-text comment,
 * and sends the rating to the server. Tapping a level image records the chosen point and
 * highlights every level up to it. A 4 or 5 counts as a high rating. The dialog opens with 5
 * already chosen. Confirm sends the rating through a ServerCallback. When the server returns
 * result 1, the caller's Callback runs, and then the dialog either shows a one-time app store
 * rating prompt or closes. Any other result, or a failed request, only shows a toast and leaves
 * the dialog open.
 */
package com.pelredor.tpe.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.pelredor.tpe.AppInfo
import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ApiUtil.Companion.ServerCallback
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

class CustomerDialog(oocid: String, context: Context, themeResId: Int, callback: Callback, activity: Activity) : AlertDialog(context, themeResId) {

    var oocid: String
    val callback: Callback
    /**
     * Each rating click sets this flag, true only for levels 4 and 5. onSuccess reads it to decide
     * whether the store rating prompt may appear.
     */
    var isHighRating = true

    init {
        this.oocid = oocid
        this.callback = callback
        this.isHighRating = true

        FireBaseUtility.logScreenName(activity, "評價商品", this.javaClass.simpleName)
        val contentView = View.inflate(context, R.layout.dialog_confirm_received, null)
        setView(contentView)
        val confirm_received_point = contentView.findViewById(R.id.confirm_received_point) as TextView
        confirm_received_point.text = context.getString(R.string.customer_point)

        // Holds the selection as a string from "1" to "5" and is shared by the click listeners
        // below. "0" means nothing has been chosen yet, and the confirm handler rejects it.
        var point = "0"

        contentView.findViewById(R.id.dialog_confirm_received_ig_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@CustomerDialog.dismiss()
            }
        })

        val rating1 = contentView.findViewById(R.id.confirm_received_lv1) as ImageView
        val rating2 = contentView.findViewById(R.id.confirm_received_lv2) as ImageView
        val rating3 = contentView.findViewById(R.id.confirm_received_lv3) as ImageView
        val rating4 = contentView.findViewById(R.id.confirm_received_lv4) as ImageView
        val rating5 = contentView.findViewById(R.id.confirm_received_lv5) as ImageView
        // The order matters: index i stands for level i+1, and setConfirmReceivedViews highlights
        // indexes 0 up to the given index.
        val ratingViews = ArrayList<ImageView>()
        ratingViews.add(rating1)
        ratingViews.add(rating2)
        ratingViews.add(rating3)
        ratingViews.add(rating4)
        ratingViews.add(rating5)
        // Each listener passes its zero-based index. For example, rating3 passes 2, so levels 1 to
        // 3 show as checked.
        rating1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                point = "1"
                this@CustomerDialog.isHighRating = false
                this@CustomerDialog.setConfirmReceivedViews(0, ratingViews)
            }
        })
        rating2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                point = "2"
                this@CustomerDialog.isHighRating = false
                this@CustomerDialog.setConfirmReceivedViews(1, ratingViews)
            }
        })
        rating3.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                point = "3"
                this@CustomerDialog.isHighRating = false
                this@CustomerDialog.setConfirmReceivedViews(2, ratingViews)
            }
        })
        rating4.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                point = "4"
                this@CustomerDialog.isHighRating = true
                this@CustomerDialog.setConfirmReceivedViews(3, ratingViews)
            }
        })
        rating5.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                point = "5"
                this@CustomerDialog.isHighRating = true
                this@CustomerDialog.setConfirmReceivedViews(4, ratingViews)
            }
        })
        val confirmEdit = contentView.findViewById(R.id.confirm_received_edit) as EditText
        val confirmButton = contentView.findViewById(R.id.confirm_received_confirm) as Button
        confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // With point "0", a toast asks for a rating and nothing is sent.
                if (point == "0") {
                    Toast.makeText(context, R.string.str_rating_empty, Toast.LENGTH_SHORT).show()
                } else {
                    FireBaseUtility.logClickEvent(context, "評價商品：送出")
                    // The comment text is sent exactly as typed, and it may be empty.
                    this@CustomerDialog.doCustomerPoint(this@CustomerDialog.oocid, confirmEdit.getText().toString(), point)
                }
            }
        })
        // The simulated tap preselects 5 points, so all five images start checked and isHighRating
        // starts true.
        rating5.performClick()
        var win = this.window
        win!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    /**
     * The point parameter here is a zero-based index, not the 1 to 5 score. Images 0 to point get
     * the checked drawable and the rest get the unchecked one. For example, point 1 checks the
     * first two images and unchecks the last three.
     */
    private fun setConfirmReceivedViews(point: Int, ratingViews: ArrayList<ImageView>) {
        val size = ratingViews.size
        for (i in 0 until size) {
            if (i <= point) {
                ratingViews[i].setImageResource(R.drawable.facebookcheck)
            } else {
                ratingViews[i].setImageResource(R.drawable.facebook)
            }
        }
    }

    /**
     * The caller implements this. call() runs only after the server accepts the rating, before the
     * dialog closes or the store prompt appears.
     */
    interface Callback {
        fun call()
    }

    fun doCustomerPoint(oocid:String, confirmReceivedEdit: String, point:String) {
        // execute() builds the request, onSuccess or onFail receives the outcome, and the trailing
        // .execute() starts the whole exchange.
        object : ServerCallback() {
            override fun execute() {
                val memberId = EntityMemberLogin.UserInfo.member_id
                // The member id comes from EntityMemberLogin.UserInfo, and the timestamp is taken
                // when the request is sent.
                ApiUtil.CustomerPoint(this, memberId, oocid, confirmReceivedEdit, point, ToolsUtil.getCurrentUTC())
            }

            override fun onSuccess(result: JSONObject) {
                // A result of 1 means the rating was accepted. Any other value shows the server's
                // message and keeps the dialog open so the user can retry.
                if (result.getInt("result") == 1) {
                    callback.call()
                    Toast.makeText(context, context.getString(R.string.casecloseed_successful), Toast.LENGTH_SHORT).show()
                    // The store prompt appears only after a high rating and only while
                    // AppInfo.canShowRating is still true. Otherwise the dialog simply closes.
                    if (isHighRating && AppInfo.canShowRating) {
                        showGooglePlayRating()
                    } else {
                        this@CustomerDialog.dismiss()
                    }
                } else {
                    Toast.makeText(context, result.getString("message"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFail(errMsg: String) {
                // Shows a generic error, not errMsg. The dialog stays open.
                Toast.makeText(context, context.getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
            }
        }.execute()
    }

    private fun showGooglePlayRating() {
        // The flag is cleared before the prompt is built, so the prompt appears at most once while
        // the flag stays false.
        AppInfo.canShowRating = false
        val dialog = AlertDialog.Builder(context)
        dialog.setView(R.layout.dialog_rating).setPositiveButton(R.string.app_rating_go, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                try {
                    // The market: URI opens the store app at this app's page. If no app can handle
                    // it, the catch branch opens the web page instead.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // No store app installed: fall back to the web page
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
                }

                // The prompt cannot be cancelled, so the rating dialog stays behind it until one
                // of the two buttons closes both.
                di.dismiss()
                this@CustomerDialog.dismiss()
            }
        }).setNegativeButton(R.string.app_rating_next, object : DialogInterface.OnClickListener {
            // The "next time" button closes both dialogs without opening the store. canShowRating
            // stays false.
            override fun onClick(di: DialogInterface, i: Int) {
                di.dismiss()
                this@CustomerDialog.dismiss()
            }
        }).setCancelable(false).show()
    }
}

/*
 * Shows a rating dialog: the user taps one of five icons to pick a score from 1 to 5, may type a
 * text, and sends both with oocid to the server through getCustomerPoint. The score and
 * isHighRating are changed only by the icon listeners, and init clicks the fifth icon so the
 * dialog opens at 5. On success the caller's Callback runs, a toast shows, and then either a
 * store-rating prompt replaces the dialog or the dialog simply closes. Failed or erroring calls
 * only show a toast and leave the dialog open, so the user can send again.
 */
package com.pelredor.tpe.ui.view.customer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.StatusCode

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * 確認受け取る
 */
class CustomerDialog(
    var oocid: String,
    context: Context,
    themeResId: Int,
    val callback: Callback,
    activity: Activity
) : AlertDialog(context, themeResId), KoinComponent {




    /**
     * Both repositories are resolved lazily through Koin on first use: the server one in
     * doCustomerPoint, the analytics one in onCreate.
     */
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()



    /**
     * Set true by the fourth and fifth icons and false by the first three; the success handler
     * reads it to decide whether to show the store prompt.
     */
    var isHighRating: Boolean = true
    init {
        val rootView = View.inflate(context, R.layout.dialog_confirm_received, null)
        setView(rootView)
        (rootView.findViewById(R.id.toolbar_title) as TextView).text = context.getString(R.string.customer_point)
        // Holds the chosen score as a string from "1" to "5", with "0" meaning no choice; the
        // click lambdas capture this local, so it lives as long as the dialog.
        var point = "0"


        /**
         *　閉じる
         */
        (rootView.findViewById(R.id.ivCancel) as ImageView).setOnClickListener {
            dismiss()
        }

        val confirm_received_lv1 = rootView.findViewById<ImageView>(R.id.confirm_received_lv1)
        val confirm_received_lv2 = rootView.findViewById<ImageView>(R.id.confirm_received_lv2)
        val confirm_received_lv3 = rootView.findViewById<ImageView>(R.id.confirm_received_lv3)
        val confirm_received_lv4 = rootView.findViewById<ImageView>(R.id.confirm_received_lv4)
        val confirm_received_lv5 = rootView.findViewById<ImageView>(R.id.confirm_received_lv5)
        // List order matters: index i is score i+1, and setConfirmReceivedViews fills icons up to
        // the given index.
        val confirm_received_lv = ArrayList<ImageView>()
        confirm_received_lv.add(confirm_received_lv1)
        confirm_received_lv.add(confirm_received_lv2)
        confirm_received_lv.add(confirm_received_lv3)
        confirm_received_lv.add(confirm_received_lv4)
        confirm_received_lv.add(confirm_received_lv5)

        // Each icon listener stores its score, sets the flag, and passes index score-1; for
        // example the third icon sets "3", false and index 2, which checks icons 0 to 2.
        confirm_received_lv1.setOnClickListener {
            point = "1"
            isHighRating = false
            setConfirmReceivedViews(0,confirm_received_lv)
        }

        confirm_received_lv2.setOnClickListener {
            point = "2"
            isHighRating = false
            setConfirmReceivedViews(1,confirm_received_lv)
        }

        confirm_received_lv3.setOnClickListener {
            point = "3"
            isHighRating = false
            setConfirmReceivedViews(2,confirm_received_lv)
        }

        confirm_received_lv4.setOnClickListener {
            point = "4"
            isHighRating = true
            setConfirmReceivedViews(3,confirm_received_lv)
        }

        confirm_received_lv5.setOnClickListener {
            point = "5"
            isHighRating = true
            setConfirmReceivedViews(4,confirm_received_lv)
        }

        val et = rootView.findViewById<EditText>(R.id.confirm_received_edit)
        val btn = rootView.findViewById<Button>(R.id.confirm_received_confirm)

        btn.setOnClickListener {
            if (point == "0") {
                //星がゼロに変更を入れてください
                Toast.makeText(context, R.string.str_rating_empty,Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is not dismissed here; it closes only in the success path, either
                // directly or through the rating prompt's buttons.
                doCustomerPoint(oocid,et.text.toString(),point)
            }
        }
        // performClick runs the fifth listener at once, so point starts at "5" with all icons
        // checked and isHighRating true.
        confirm_received_lv5.performClick()

        // Sets the slide-in animation on the dialog's window in the constructor, before the dialog
        // is shown.
        window!!.attributes.windowAnimations = R.style.DialogAnimSlideBottomTotop
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        analyticsRepository.setScreen(ScreenPage.CUSTOMER_DIALOG,this.javaClass.simpleName)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

    /**
     * Marks the icons up to the selected index as checked, the rest as unchecked.
     */
    private fun setConfirmReceivedViews(point: Int, confirm_received_lv:  ArrayList<ImageView>) {
        // Icons at indices up to and including point get the checked image, the rest the plain
        // one; with point 3, indices 0 to 3 are checked and index 4 is not.
        val size = confirm_received_lv.size
        for (i in 0 until size) {
            if (i <= point) {
                confirm_received_lv[i].setImageResource(com.pelredor.tpe.R.drawable.facebookcheck)
            } else {//Cancel 复选标记
                confirm_received_lv[i].setImageResource(com.pelredor.tpe.R.drawable.facebook)
            }
        }
    }

    fun doCustomerPoint(oocid:String,confirm_received_edit:String,point:String){
        // Sends AuthInfo.id along with the order id, the typed text and the score; the trailing
        // lambda supplies the listener that handles the three outcomes.
        serverApiRepository.getCustomerPoint(AuthInfo.id,oocid,confirm_received_edit,point) {
            object : OnCallServerListener{
                override fun onSuccessful(result: JSONObject) {
                    // The caller is notified before any dismissal, so it hears of success even
                    // when the rating prompt follows.
                    callback.call()
                    Toast.makeText(context,context.getString(R.string.casecloseed_successful),Toast.LENGTH_SHORT).show()

                    // The store prompt appears only for a score of 4 or 5 while
                    // AppInfo.canShowRating is still set; in every other case the dialog closes.
                    if (isHighRating && AppInfo.canShowRating) {
                        showGooglePlayRating()
                    } else {
                        //評価しないフラグの場合は、ダイアログを閉じる
                        dismiss()
                    }
                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    Toast.makeText(context,message,Toast.LENGTH_SHORT).show()
                }

                override fun onError(message: String) {
                    Toast.makeText(context,context.getString(R.string.common_system_err),Toast.LENGTH_SHORT).show()
                }

            }
        }
    }

    interface Callback {
        fun call()
    }

    /**
     * google play rating
     */
    private fun showGooglePlayRating(){
        // The rating prompt is shown only once
        AppInfo.canShowRating = false
        val builder = AlertDialog.Builder(context)
        builder.setView(R.layout.dialog_rating)

            .setPositiveButton(R.string.app_rating_go) { dialog, which ->
                try {
                    // Opens the store app by its market URI for this package; if no activity
                    // handles it, the catch opens the web listing instead.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${context.packageName}")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                        )
                    )
                }
                dialog.dismiss()
                // Inside these lambdas this is the CustomerDialog, so both the prompt and the
                // rating dialog close.
                this.dismiss()

            }
            .setNegativeButton(R.string.app_rating_next) { dialog, id ->
                dialog.dismiss()
                this.dismiss()
            }
        // Back or an outside tap cannot close the prompt, so one of its buttons must be pressed,
        // and both close this dialog too.
        builder.setCancelable(false)
        builder.show()
    }


}

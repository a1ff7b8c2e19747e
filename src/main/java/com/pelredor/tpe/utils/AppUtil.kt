/*
 * Turns server code strings into what the user sees, writing text, colours and backgrounds
 * straight into the views passed in, with resources looked up through the held context. Each
 * method matches its code string with a when block and sets the views in that branch; nothing is
 * returned, and no state is kept between calls.
 */
package com.pelredor.tpe.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelredor.tpe.R

class AppUtil(var context: Context) {

    /**
     * The id is lowercased before matching, so "P0003" and "p0003" give the same result. Any id
     * not listed falls back to the blue background and the p0001 text.
     */
    fun setPlatform(platform_id: String, textview: TextView) {
        when(platform_id.lowercase()) {
            "p0001" -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                textview.text = context.getString(R.string.platform_p0001)
            }
            "p0002" -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0002)
            }
            "p0003" -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0003)
            }
            "p0004" -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0004)
            }
            "p0005" -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_orange)
                textview.text = context.getString(R.string.platform_p0005)
            }
            else -> {
                textview.setBackgroundResource(R.drawable.shape_platform_bg_blue)
                textview.text = context.getString(R.string.platform_p0001)
            }
        }
    }

    fun setAppstatusText(
        aucorder_status : String,
        tvAucorderStatus : TextView,
        btnBiding : Button
    ) {
        // The match is exact, with no case change or trimming. The "2" and "255" branches hide the
        // button, while "1" and "3" set only its text and leave its visibility as it was. An
        // unknown status clears the status text but leaves the text colour and the button
        // unchanged.
        when(aucorder_status) {
            "1" -> {
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_1)
                tvAucorderStatus.setTextColor(context.resources.getColor(R.color.color_0A7CEB))
                btnBiding.text = context.getString(R.string.biding_editbid)
            }
            "2" -> {
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_2)
                tvAucorderStatus.setTextColor(context.resources.getColor(R.color.color_0A7CEB))
                btnBiding.visibility = View.GONE
            }
            "3" -> {
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_3)
                tvAucorderStatus.setTextColor(context.resources.getColor(R.color.color_FF0000))
                btnBiding.text = context.getString(R.string.biding_rebid)
            }
            "255" -> {
                tvAucorderStatus.text = context.getString(R.string.aucorder_status_255)
                tvAucorderStatus.setTextColor(context.resources.getColor(R.color.color_0A7CEB))
                btnBiding.visibility = View.GONE
            }
            else -> {
                tvAucorderStatus.text = ""
            }
        }
    }

    fun getTransferWay(aucshiporder_receivertransportoversea : String, tvTransferWay : TextView) {
        // The "9" branch and the fallback set the same text and colour, so every code other than
        // "11" or "12" shows the direct-delivery label in the same colour.
        when (aucshiporder_receivertransportoversea) {
            "11" -> {
                tvTransferWay.text = context.getString(R.string.home_delivery)
                tvTransferWay.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }
            "12" -> {
                tvTransferWay.text = context.getString(R.string.selftake)
                tvTransferWay.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }
            "9" -> {
                tvTransferWay.text = context.getString(R.string.japan_direct_delivery)
                tvTransferWay.setTextColor(context.resources.getColor(R.color.color_FBA813))
            }
            else -> {
                tvTransferWay.text = context.getString(R.string.japan_direct_delivery)
                tvTransferWay.setTextColor(context.resources.getColor(R.color.color_FBA813))
            }
        }
    }
}

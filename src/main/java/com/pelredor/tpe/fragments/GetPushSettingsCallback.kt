/*
 * Runs the push-settings fetch for one FragmentPushSetting and drives its loading overlay, title
 * and error view. onStart marks the call as active and schedules the overlay. onSuccess either
 * restores the switches or shows the server's message, and onFail shows the error text. onFinish
 * clears the flag and hides the overlay.
 */
package com.pelredor.tpe.fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.pelredor.tpe.R
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

class GetPushSettingsCallback(private val fragment: FragmentPushSetting) : ApiUtil.Companion.ServerCallback() {

    override fun onStart() {
        fragment.mIsCallAPI = true

        // The overlay appears only if the call is still running 600 ms later, so fast responses
        // don't flash it.
        fragment.requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
            if (fragment.isAdded && fragment.view != null && fragment.mIsCallAPI) {
                fragment.requireView().findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            }
        }, 600)
    }

    override fun execute() {
        ApiUtil.getPushNotificationSettings(this)
    }

    override fun onSuccess(result: JSONObject) {
        // The fragment may be detached, or its view destroyed, before the response arrives.
        if (fragment.isAdded && fragment.view != null) {
            if (result.getInt("result") == 1) {

                fragment.mListener!!.setTitle(fragment.getString(R.string.push_setting))
                fragment.hideError()
                // The pnsetting_status value inside data is the flag sum that setSwitches decodes.
                fragment.setSwitches(result.getJSONObject("data").getInt("pnsetting_status"))
            } else {
                // Content stays hidden so only the error view shows.
                fragment.requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE

                fragment.mListener!!.setTitle(fragment.getString(R.string.error_title))
                fragment.setError(result.getString("message"))
            }
        }
    }

    override fun onFail(errMsg: String) {
        if (fragment.isAdded && fragment.view != null) {
            fragment.requireView().findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE

            fragment.mListener!!.setTitle(fragment.getString(R.string.error_title))
            fragment.setError(errMsg)
        }
    }

    override fun onFinish() {
        if (fragment.isAdded) {

            fragment.mIsCallAPI = false
            // Uses view?. because the view may already be gone while the fragment is still added.
            fragment.view?.findViewById<RelativeLayout>(R.id.rlLoadingRoot)?.visibility = View.GONE
        }

    }
}

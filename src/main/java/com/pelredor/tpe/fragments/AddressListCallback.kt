/*
 * Runs one address-book request for FragmentMemAddressList: execute passes this callback to
 * ApiUtil.GetAllAddressBook, and the overrides update the fragment's views. It shares the
 * fragment's mIsCallAPI flag, which onStart sets and onFinish or setView clears, so the delayed
 * loading overlay appears only while a request is still running.
 */
package com.pelredor.tpe.fragments

import android.support.design.widget.CoordinatorLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.RelativeLayout

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityAddressBook
import com.pelredor.tpe.utils.ApiUtil

import org.json.JSONObject

class AddressListCallback (private val fragment: FragmentMemAddressList) : ApiUtil.Companion.ServerCallback()
{
    // region Override
    override fun onStart() {
        fragment.mIsCallAPI = true
        // 600毫秒後還在判斷，就會顯示圖示
        fragment.view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
            // This is checked when the 600 ms delay ends, so a request that finishes sooner never
            // shows the overlay, and a fragment that has left its activity is not touched.
            if (fragment.isAdded && fragment.mIsCallAPI)
            {
                fragment.view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
            }
        }, 600) // 設置延遲時間
    }

    override fun execute() {
        ApiUtil.GetAllAddressBook(this)
    }

    override fun onSuccess(result: JSONObject)
    {
        if (fragment.isAdded)
        {
            // A result of 1 parses the whole response into the fragment's model; any other value
            // hides the content and shows the server's message.
            if (result.getInt("result") == 1) // 成功
            {
                fragment.mEntityAddressBook = EntityAddressBook(result)
                fragment.setView()
            }
            else // 失敗
            {
                fragment.mListener!!.setTitle(fragment.getString(R.string.error_title))
                fragment.view.findViewById<CoordinatorLayout>(R.id.colRoot).visibility = View.GONE
                fragment.setError(result.getString("message"))
            }
        }
    }

    override fun onFail(errMsg: String)
    {
        // This skips all UI work once the fragment is detached, since onDetach nulls mListener and
        // the !! would then throw.
        if (fragment.isAdded)
        {
            fragment.mListener!!.setTitle(fragment.getString(R.string.error_title))
            fragment.view.findViewById<CoordinatorLayout>(R.id.colRoot).visibility = View.GONE
            fragment.setError(errMsg)
        }
    }

    override fun onFinish()
    {
        if (fragment.isAdded)
        {
            fragment.mIsCallAPI = false
            fragment.view.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
            fragment.view.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }
    // endregion
}

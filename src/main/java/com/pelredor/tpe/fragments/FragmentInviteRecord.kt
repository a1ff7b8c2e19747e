/*
 * Loads the user's invitation info from the server once the view exists and fills a scroll view
 * with the invite link, counts, coupon discount and a list of invited friends. getWishList builds
 * a ServerCallback whose onStart, onSuccess, onFail and onFinish hooks drive the loading overlay,
 * the error view and setView. mIsCallAPI is shared state that tells a delayed loading task whether
 * the request is still running. The hosting context must implement OnFragmentInteractionListener,
 * or attaching throws.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.pelredor.tpe.R
import com.pelredor.tpe.entities.EntityInviteInfo
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.BuildInShareHelper
import com.pelredor.tpe.utils.ToolsUtil

import org.json.JSONObject

class FragmentInviteRecord : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null
    lateinit var mEntityInviteInfo: EntityInviteInfo
    /**
     * Set true in onStart and cleared in onFinish or on a non-success result; the delayed loading
     * task reads it to decide whether to show the overlay.
     */
    internal var mIsCallAPI: Boolean = false

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater!!.inflate(R.layout.fragment_invite_record, container, false)
        return v
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Any host that does not implement the marker interface fails here with a
        // RuntimeException, so mListener is non-null between onAttach and onDetach.
        if (context is FragmentInviteRecord.OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity!!, "邀請紀錄", javaClass.simpleName)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes false, so the delayed loading overlay is allowed to appear for this first load.
        getWishList(false)
    }

    override fun retryClick() {

    }

    /**
     * isRefresh true suppresses the loading overlay; the rest of the flow is the same.
     */
    private fun getWishList(isRefresh: Boolean) {
        object : ApiUtil.Companion.ServerCallback() {
            override fun onStart() {
                mIsCallAPI = true
                // Show the loading view only if the call is still running after 600 ms
                view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).postDelayed({
                    // If a response arrives after 400 ms, onFinish has already cleared mIsCallAPI
                    // and the overlay never appears; if it takes longer than 600 ms, the overlay
                    // shows until onFinish hides it.
                    if (this@FragmentInviteRecord.isAdded) {
                        if (mIsCallAPI) {
                            if (!isRefresh) {
                                view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.VISIBLE
                            }
                        }
                    }
                }, 600)
            }

            override fun execute() {
                ApiUtil.inviteInfo(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (this@FragmentInviteRecord.isAdded) {
                    // Only a result of 1 counts as success; any other value shows the server's
                    // message as a toast and leaves the data view untouched.
                    when (result.getInt("result") == 1) {
                        true -> {
                            mEntityInviteInfo = EntityInviteInfo(result)
                            setView()
                        }

                        false -> {
                            mIsCallAPI = false
                            ToolsUtil.showToast(context!!, result.getString("message"))
                        }
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (this@FragmentInviteRecord.isAdded) {
                    // Hides the data area before passing the message to setError, so stale data is
                    // not shown beside the error.
                    view!!.findViewById<ScrollView>(R.id.scvData).visibility = View.GONE
                    setError(errMsg)
                }
            }

            override fun onFinish() {
                if (this@FragmentInviteRecord.isAdded) {
                    mIsCallAPI = false
                    view!!.findViewById<RelativeLayout>(R.id.rlLoadingRoot).visibility = View.GONE
                }
            }
        }.execute()
    }

    /**
     * Needs mEntityInviteInfo to be initialised and the view to exist; it is reached only after a
     * successful response.
     */
    internal fun setView() {
        view!!.findViewById<ScrollView>(R.id.scvData).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tvLink).text = mEntityInviteInfo.url
        view!!.findViewById<TextView>(R.id.tvInviteCount).text = mEntityInviteInfo.inviteCount
        view!!.findViewById<TextView>(R.id.tvCountIsAuth).text = mEntityInviteInfo.countIsAuth
        view!!.findViewById<TextView>(R.id.tvCouponDiscount).text = mEntityInviteInfo.couponDiscount

        view!!.findViewById<Button>(R.id.btnCopyLink).setOnClickListener {
            // Copies whatever tvLink currently displays, which setView has just set to the
            // entity's url.
            val copy = view!!.findViewById<TextView>(R.id.tvLink)
            ToolsUtil.copyText(copy, context!!, R.string.common_str_copy_text)
        }

        view!!.findViewById<Button>(R.id.btnShareLink).setOnClickListener {
            // The url is formatted into the invitation_share_msg template, and the result is
            // shared under invitation_share_title.
            BuildInShareHelper.shareTextWithTitle(activity!!, getString(R.string.invitation_share_title),
                    String.format(getString(R.string.invitation_share_msg), mEntityInviteInfo.url))
        }

        // The friends section is shown only when the list has at least one entry.
        if(mEntityInviteInfo.friends.isEmpty()){
            view!!.findViewById<LinearLayout>(R.id.llFriends).visibility = View.GONE
        }else{
            view!!.findViewById<LinearLayout>(R.id.llFriends).visibility = View.VISIBLE
        }

        // Each friend gets its own inflated row appended to llFriendList; a verified icon replaces
        // the layout's default image only when the matching flag is true.
        for (i in 0 until mEntityInviteInfo.friends.size) {
            val v = View.inflate(context, R.layout.item_invited_friend, null)
            v.findViewById<TextView>(R.id.tvFriendId).text = mEntityInviteInfo.friends.get(i).member_username
            v.findViewById<TextView>(R.id.tvFriendId).setTextColor(ContextCompat.getColor(context!!,android.R.color.black))
            if (mEntityInviteInfo.friends.get(i).member_mphoneisauth) {
                v.findViewById<ImageView>(R.id.imgPhoneAuth).setImageResource(R.drawable.icon_phone_verify_done)
            }
            if (mEntityInviteInfo.friends.get(i).member_idcardisauth) {
                v.findViewById<ImageView>(R.id.imgIdAuth).setImageResource(R.drawable.icon_id_verify_done)
            }
            view!!.findViewById<LinearLayout>(R.id.llFriendList).addView(v)
        }

    }

    /**
     * Marker interface with no methods; onAttach only checks that the host implements it.
     */
    interface OnFragmentInteractionListener

    companion object {

        fun newInstance(): FragmentInviteRecord {
            return FragmentInviteRecord()
        }
    }
}

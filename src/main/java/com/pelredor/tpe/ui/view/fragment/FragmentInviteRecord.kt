/*
 * Fetches the signed-in user's invitation info from the server and shows it: the invite link,
 * counts, coupon discount and a row for each invited friend. When the view is created, getWishList
 * starts the request. Its callbacks switch a loading overlay, the data scroll view and an error
 * panel on or off. On success the response is wrapped in EntityInviteInfo and setView fills the
 * screen. The callbacks check isAdded before touching binding or context, since a reply can arrive
 * after the fragment has left its host.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityInviteInfo
import com.pelredor.tpe.databinding.FragmentInviteRecordBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The host activity must implement OnFragmentInteractionListener; onAttach enforces this.
 */
class FragmentInviteRecord : BaseFragment() {

    private val serverApiRepository : ServerApiRepository by inject()
    private val analyticsRepository : AnalyticsRepository by inject()

    private var mListener: OnFragmentInteractionListener? = null
    internal lateinit var binding : FragmentInviteRecordBinding

    /**
     * Set only in onSuccessful, just before setView, so setView and the share button must not run
     * before a successful reply.
     */
    internal lateinit var mEntityInviteInfo : EntityInviteInfo
    /**
     * Set true when the request starts and back to false in onFailed or onFinish.
     */
    internal var mIsCallAPI = false

    companion object {
        fun newInstance(): FragmentInviteRecord = FragmentInviteRecord()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface makes attaching fail with a RuntimeException instead of
        // running without a listener.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentInviteRecordBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called again each time the view is recreated; false means the full loading overlay is
        // shown.
        getWishList(false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not just the first show.
        analyticsRepository.setScreen(ScreenPage.INVITE_RECORD, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so a detached fragment does not keep the activity alive.
        mListener = null
    }

    private fun getWishList(isRefresh : Boolean) {

        // The request is keyed by the stored user id, and the trailing lambda supplies the
        // callback object.
        serverApiRepository.inviteInfo(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onStart() {
                    mIsCallAPI = true
                    // The overlay is skipped on a refresh so the current content stays visible.
                    if (isAdded && mIsCallAPI && !isRefresh) {
                        binding.viewLoading.root.visibility = View.VISIBLE
                    }
                }

                override fun onSuccessful(result: JSONObject) {
                    // A reply arriving after detach is dropped, because binding and context may no
                    // longer be usable.
                    if (isAdded) {
                        mEntityInviteInfo = EntityInviteInfo(result)
                        setView()
                    }

                }

                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        mIsCallAPI = false
                        // The non-null assertion relies on the isAdded check above, since an added
                        // fragment has a context.
                        ToolsUtil.showToast(context!!, message)
                    }


                }

                override fun onError(message: String) {
                    if (isAdded) {
                        // Hides the data area so only the error panel from showError stays
                        // visible.
                        binding.scvData.visibility = View.GONE
                        showError(message)

                    }
                }

                override fun onFinish() {
                    if (isAdded) {
                        mIsCallAPI = false
                        // Hides the overlay whichever callback came before.
                        binding.viewLoading.root.visibility =View.GONE
                    }
                }
            }
        }


    }

    private fun setView() {

        binding.scvData.visibility = View.VISIBLE

        binding.tvLink.text = mEntityInviteInfo.url
        binding.tvInviteCount.text = mEntityInviteInfo.inviteCount
        binding.tvCountIsAuth.text = mEntityInviteInfo.countIsAuth
        binding.tvCouponDiscount.text = mEntityInviteInfo.couponDiscount

        // copy link to clipboard
        binding.btnCopyLink.setOnClickListener {
            ToolsUtil.copyText(binding.tvLink, requireContext(),R.string.common_str_copy_text)
        }

        // share link to app
        binding.btnShareLink.setOnClickListener {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_share_title))
            // The string resource's format placeholder receives the invite URL, so the shared text
            // carries the link.
            var bodyText = getString(R.string.invitation_share_msg)
            bodyText = String.format(bodyText, mEntityInviteInfo.url)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, bodyText)
            // A chooser lets the user pick the target app each time instead of using a saved
            // default.
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_to)))
        }

        // list of invited friends
        if (mEntityInviteInfo.friends.isEmpty()) {
            binding.llFriends.visibility = View.GONE
        } else {
            binding.llFriends.visibility = View.VISIBLE
        }
        // Each friend gets a newly inflated row appended to llFriendList, in list order.
        for (i in 0 until mEntityInviteInfo.friends.size) {
            val itemView = View.inflate(context, R.layout.item_invited_friend, null)
            val tvFriend = itemView.findViewById<TextView>(R.id.tvFriendId)
            tvFriend.text = mEntityInviteInfo.friends[i].member_username
            tvFriend.setTextColor(ContextCompat.getColor(requireContext(),android.R.color.black))

            val imgPhone = itemView.findViewById<ImageView>(R.id.imgPhoneAuth)
            // When not verified, the row keeps the icon defined in item_invited_friend.
            if (mEntityInviteInfo.friends[i].member_mphoneisauth) {
                imgPhone.setImageResource(R.drawable.icon_phone_verify_done)
            }

            val imgId = itemView.findViewById<ImageView>(R.id.imgIdAuth)
            if (mEntityInviteInfo.friends[i].member_idcardisauth) {
                imgId.setImageResource(R.drawable.icon_id_verify_done)
            }
            binding.llFriendList.addView(itemView)
        }
    }

    internal fun showError(errorMessage : String) {
        // Shows the error panel with the given message and binds its retry button to retryClick.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = errorMessage
        binding.viewError.btnDoRetry.setOnClickListener{
            retryClick()
        }
    }

    override fun retryClick() {
    }

    interface OnFragmentInteractionListener {}
}

/*
 * Member-center screen that sends taps on its rows to other activities and, on each resume,
 * refreshes order counts and member details. Data comes in a chain: onResume calls
 * getMyOrderCount, whose success fills the four count labels and then calls getMember, whose
 * success fills the balances, name and verification blocks. The host activity must implement
 * OnFragmentInteractionListener; onAttach enforces this, and onDetach clears the reference. Views
 * are looked up through requireView each time they are used, so each network callback first checks
 * isAdded.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityAccSetting
import com.pelredor.tpe.activities.ActivityBalanceStarter
import com.pelredor.tpe.activities.ActivityDeliverManagementStarter
import com.pelredor.tpe.activities.ActivityHelpingCenter
import com.pelredor.tpe.activities.ActivityInviteStarter
import com.pelredor.tpe.activities.ActivityTransfer
import com.pelredor.tpe.activities.AnnounceActivity
import com.pelredor.tpe.activities.PushActivity
import com.pelredor.tpe.entities.EntityAnnounce
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.entities.EntityMemberLogin
import com.pelredor.tpe.entities.EntityOrderCount
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import com.pelredor.tpe.utils.ViewUtil
import org.json.JSONObject

class FragmentMember : BaseFragment(), View.OnClickListener {

    /**
     * Lateinit, so it must be assigned before setAnnounceView reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEntityAnnounce: EntityAnnounce
    /**
     * Non-null only between onAttach and onDetach; onResume dereferences it with !!, which relies
     * on that window.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * inflater!! turns a null inflater into a NullPointerException instead of returning no view.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_member, container, false)
    }

    /**
     * Registers this fragment as the single click listener for fifteen views, so onClick must
     * handle each of these ids; an id missing from the layout makes findViewById return null and
     * the setOnClickListener call throw.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.llAnnounce).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgCloseAnnounce).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llDepositBlock).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlAccSetting).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlBalanceManagement).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlPushManagement).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlAnnounceList).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlFAQ).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlInvite).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rlDeliver).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llOverSeaDeliver).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llSecPayment).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llOverSeaShipped).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llAtTaiwan).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgCloseVerifyMsg).setOnClickListener(this)
    }

    /**
     * Dispatches on the view id; an id with no matching branch falls through and does nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.llDepositBlock -> {
                // Only the deposit block logs a click event, and it logs before switching
                // activity.
                FireBaseUtility.logClickEvent(requireContext(), "會員中心：立即充值")
                ToolsUtil.ChangeActivity(requireContext(), ActivityTransfer::class.java, null)
            }
            R.id.rlAccSetting -> ToolsUtil.ChangeActivity(requireContext(), ActivityAccSetting::class.java, null)
            R.id.rlBalanceManagement -> ActivityBalanceStarter.start(context, false )
            R.id.rlPushManagement -> ToolsUtil.ChangeActivity(requireContext(), PushActivity::class.java, null)
            R.id.rlFAQ -> ToolsUtil.ChangeActivity(requireContext(), ActivityHelpingCenter::class.java, null)
            R.id.rlAnnounceList -> ToolsUtil.ChangeActivity(requireContext(), AnnounceActivity::class.java, null)
            R.id.rlInvite -> {
                // Passes true only when both the id-card and the mobile-phone flags are set;
                // setMemberInfo uses the same two flags to pick between the verified block and the
                // verify message.
                if (EntityGetMember.MemberData.member_idcardisauth && EntityGetMember.MemberData.member_mphoneisauth) {
                    Log.e("auth passed", "auth passed")
                    ActivityInviteStarter.start(context, true )
                }else{
                    Log.e("auth not pass", "auth not pass")
                    ActivityInviteStarter.start(context, false )
                }
            }
            // rlDeliver and llOverSeaDeliver both pass 0, so they open the delivery screen with
            // the same argument.
            R.id.rlDeliver -> {
                ActivityDeliverManagementStarter.start(context, 0)
            }
            R.id.llSecPayment -> {
                ActivityDeliverManagementStarter.start(context, 4)
            }
            R.id.llOverSeaDeliver -> {
                ActivityDeliverManagementStarter.start(context, 0)
            }
            R.id.llAtTaiwan -> {
                ActivityDeliverManagementStarter.start(context, 2)
            }
            R.id.llOverSeaShipped -> {
                ActivityDeliverManagementStarter.start(context, 6)
            }
            // Closing the announce banner collapses llAnnounce, the same view whose own tap opens
            // the announcement list.
            R.id.imgCloseAnnounce -> {
                val announceView = requireView().findViewById<LinearLayout>(R.id.llAnnounce)
                ViewUtil.collapseView(announceView)
            }
            R.id.llAnnounce -> {
                ToolsUtil.ChangeActivity(requireContext(), AnnounceActivity::class.java, null)
            }
            // Collapses the verification reminder shown by setMemberInfo for unverified members;
            // the next setMemberInfo call sets its visibility again.
            R.id.imgCloseVerifyMsg -> {
                val hidedView = requireView().findViewById<RelativeLayout>(R.id.rlVerifyMsgBlock)
                ViewUtil.collapseView(hidedView)
            }
        }
    }

    /**
     * A host that does not implement the listener gets a RuntimeException naming the context, and
     * a null context throws NullPointerException through context!! first.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }
    /**
     * Runs on every return to the screen, so counts and member data are re-fetched each time the
     * member is logged in.
     */
    override fun onResume() {
        super.onResume()
        val className = this::class.java.simpleName
        FireBaseUtility.logScreenName(requireActivity(), "會員中心", className)
        // An empty member_id means no logged-in member, so the host is asked to switch to home and
        // no request is sent.
        if (EntityMemberLogin.UserInfo.member_id.isEmpty()) {
            mListener!!.toHomeFragment()
        } else {
            getMyOrderCount()
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun toHomeFragment()
    }

    companion object {
        fun newInstance(): FragmentMember {
            return FragmentMember()
        }
    }

    /**
     * Retry repeats only the member request, not the order-count request that comes before it in
     * the resume chain.
     */
    override fun retryClick() {
        getMember()
    }

    /**
     * The anonymous callback hands itself to ApiUtil.getMember in execute, so the response comes
     * back through this object's onSuccess or onFail.
     */
    private fun getMember() {
        object : ApiUtil.Companion.ServerCallback {
            override fun execute() {
                ApiUtil.getMember(this)
            }

            override fun onSuccess(result: JSONObject) {
                // The response can arrive after the fragment is removed; skipping then avoids
                // requireView and resource calls on a detached fragment.
                if (isAdded) {
                    val localResult = result.getInt("result")
                    // A result of 1 is success; any other value hides the data area and shows the
                    // server's "message" as the error, for example result 0 with message "x" gives
                    // setError("x").
                    if (localResult == 1) {
                        val entity = EntityGetMember(result)
                        setMemberInfo(entity)
                        hideError()
                        val view = requireView().findViewById<RelativeLayout>(R.id.rlDataArea)
                        view.visibility = View.VISIBLE
                    } else {
                        val view = requireView().findViewById<RelativeLayout>(R.id.rlDataArea)
                        view.visibility = View.GONE
                        setError(result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    val view = requireView().findViewById<RelativeLayout>(R.id.rlDataArea)
                    view.visibility = View.GONE
                    setError(errMsg)
                }
            }
        }.execute()
    }

    /**
     * The member request is sent only after the counts succeed; a non-1 result or a failure shows
     * a Toast and leaves the member data area as it was.
     */
    private fun getMyOrderCount() {
        object : ApiUtil.Companion.ServerCallback {
            override fun execute() {
                ApiUtil.getMyOrderCount(this)
            }

            override fun onSuccess(result: JSONObject) {
                if (isAdded) {
                    val localResult = result.getInt("result")
                    if (localResult == 1) {
                        val entity = EntityOrderCount(result)
                        setOrderCount(entity)
                        getMember()
                    } else {
                        val message = result.getString("message")
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    // The raw errMsg is not shown here; the user sees the generic
                    // common_system_err string instead.
                    Toast.makeText(activity, getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
                }
            }
        }.execute()
    }

    /**
     * Balances come from the passed entity, but the name and both verification flags are read from
     * EntityGetMember.MemberData, not from the entity argument.
     */
    private fun setMemberInfo(entity: EntityGetMember) {
        val tvMemberBalance = requireView().findViewById<TextView>(R.id.tv_member_balance)
        tvMemberBalance.text = entity.member_accountbalance

        val tvRewardBalance = requireView().findViewById<TextView>(R.id.tv_member_rewardbalance)
        tvRewardBalance.text = entity.member_rewardbalance

        val tvUserName = requireView().findViewById<TextView>(R.id.tv_user_name)
        tvUserName.text = EntityGetMember.MemberData.member_name

        // Exactly one of llVerifyBlock and rlVerifyMsgBlock is left visible: both flags true shows
        // the verified block, anything else shows the reminder.
        if (EntityGetMember.MemberData.member_mphoneisauth && EntityGetMember.MemberData.member_idcardisauth) {
            //已驗證
            requireView().findViewById<LinearLayout>(R.id.llVerifyBlock).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rlVerifyMsgBlock).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llVerifyBlock).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rlVerifyMsgBlock).visibility = View.VISIBLE
        }
    }

    /**
     * Each count field goes to its own label, in the same pairs that onClick uses for the delivery
     * shortcuts, such as shipcnt to tvOverSeaShipped.
     */
    private fun setOrderCount(entity: EntityOrderCount) {
        val overSeaDeliver = entity.receivecnt
        val overSeaTextView = requireView().findViewById<TextView>(R.id.tvCountOverSeaDeliver)
        setCountView(overSeaDeliver, overSeaTextView)

        val secPayment = entity.secpaycnt
        val secPayTextView = requireView().findViewById<TextView>(R.id.tvSecPayment)
        setCountView(secPayment, secPayTextView)

        val atTaiwan = entity.transfertolocalcnt
        val atTaiwanTextView = requireView().findViewById<TextView>(R.id.tvAtTaiwan)
        setCountView(atTaiwan, atTaiwanTextView)

        val overSeaShipped = entity.shipcnt
        val overSeaShippedTextView = requireView().findViewById<TextView>(R.id.tvOverSeaShipped)
        setCountView(overSeaShipped, overSeaShippedTextView)
    }

    /**
     * Hides the label only for an empty string, so "3" shows "3" and "" hides it, while "0" is
     * still displayed.
     */
    private fun setCountView(value: String, textView: TextView) {
        if (value.isNotEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = value
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Inflates one item_short_announce row per entry and appends it to llAnnounceItem without
     * clearing it, so each call adds another full set of rows.
     */
    private fun setAnnounceView() {
        // itemList!! throws if the list is null; an empty list adds no rows but still reaches the
        // visibility call below.
        val size = mEntityAnnounce.itemList!!.size
        for (x in 0 until size) {
            //設定內容
            val view = View.inflate(context, R.layout.item_short_announce, null)
            val textDateView = view.findViewById<TextView>(R.id.tvShortAnnounceDate)
            textDateView.text = mEntityAnnounce.itemList!![x].shortDateStr

            val textConentView = view.findViewById<TextView>(R.id.tvShortAnnounceContent)
            textConentView.text = mEntityAnnounce.itemList!![x].notice_title

            //加到linearlayout
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.llAnnounceItem)
            linearLayout.addView(view)
        }

        val view = requireView().findViewById<LinearLayout>(R.id.llAnnounce)
        // Visibility of the whole announce block is left to ViewUtil.hideOrShowView after all rows
        // are added.
        ViewUtil.hideOrShowView(view)
    }
}

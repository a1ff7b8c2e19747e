/*
 * Shows the member's wallet balance and two account-upgrade blocks, and reloads member data from
 * the server on every resume. getMember calls ApiUtil and, on success, passes the response to
 * EntityGetMember. That fills the shared MemberData that both setMemberInfo and the click checks
 * in onClick read. The host activity must implement OnFragmentInteractionListener: it receives
 * title changes and the navigation to the upgrade screen. Tapping an upgrade block goes ahead only
 * when both phone and ID are verified; otherwise a dialog offers just the missing verifications.
 */
package com.pelredor.tpe.fragments

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityAccVerify
import com.pelredor.tpe.activities.ActivityTransfer
import com.pelredor.tpe.entities.EntityGetMember
import com.pelredor.tpe.firebase.FireBaseUtility
import com.pelredor.tpe.utils.ApiUtil
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

class FragmentBalanceMain : BaseFragment(), View.OnClickListener {
    /**
     * Host activity, set in onAttach and cleared in onDetach; every use dereferences it with !!,
     * so those calls assume the fragment is attached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Holds the dialog most recently built by showVerifyDialog so its click handlers can dismiss
     * it; each call replaces it.
     */
    private var mVerifyDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the balance-record menu appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater?, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater!!.inflate(R.layout.fragment_balance_main, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial title; getMember later keeps it on success or replaces it with the error title.
        mListener!!.setTitle(getString(R.string.mem_balance))

        // All three views route to onClick, which branches on the view id.
        getView()!!.findViewById<Button>(R.id.btnToDeposit).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.llNormalBlock).setOnClickListener(this)
        getView()!!.findViewById<LinearLayout>(R.id.llSpecialBlock).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        FireBaseUtility.logScreenName(activity, "我的錢包/帳戶升級", javaClass.simpleName)
        // Fetching here rather than once in onViewCreated refreshes the verification flags after
        // the user returns from ActivityAccVerify.
        getMember()
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.btnToDeposit -> {
                ToolsUtil.ChangeActivity(context, ActivityTransfer::class.java, null)
            }
            R.id.llNormalBlock -> {
                // Flags come from MemberData as last loaded; true here selects the normal upgrade,
                // while the special block passes false.
                if (EntityGetMember.MemberData.member_mphoneisauth && EntityGetMember.MemberData.member_idcardisauth){
                    mListener!!.toAccUpgradeFragment(true)
                }else{
                    // Both flags are passed so the dialog hides rows that are already verified.
                    showVerifyDialog(EntityGetMember.MemberData.member_mphoneisauth,
                        EntityGetMember.MemberData.member_idcardisauth)
                }
            }
            R.id.llSpecialBlock -> {
                if (EntityGetMember.MemberData.member_mphoneisauth && EntityGetMember.MemberData.member_idcardisauth){
                    mListener!!.toAccUpgradeFragment(false)
                }else{
                    showVerifyDialog(EntityGetMember.MemberData.member_mphoneisauth,
                        EntityGetMember.MemberData.member_idcardisauth)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.menu_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_balance_record -> {
                // Returning true marks every selected item as handled, including ids not matched
                // here.
                BottomSheetDialogFragmentBalanceRecord.newInstance().show(fragmentManager, "")
            }
        }
        return true
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Failing fast at attach time is what makes the later mListener!! calls hold while
        // attached.
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun getMember() {
        // The anonymous callback's execute hands itself to ApiUtil.getMember, and the response
        // comes back through onSuccess or onFail.
        object : ApiUtil.Companion.ServerCallback() {
            override fun execute() {
                ApiUtil.getMember(this)
            }

            override fun onSuccess(result: JSONObject) {
                // The response can arrive after the fragment is removed; without this guard
                // getString and view!! would fail.
                if (isAdded) {
                    // Handle result
                    if (result.getInt("result") == 1) {
                        // Parsing the response refreshes the shared MemberData before
                        // setMemberInfo reads it.
                        EntityGetMember(result)
                        mListener!!.setTitle(getString(R.string.mem_balance))

                        //設定畫面
                        setMemberInfo()

                        // Clears an error left by an earlier failed attempt before the content is
                        // shown again.
                        hideError()
                        view!!.findViewById<LinearLayout>(R.id.llRoot).visibility = View.VISIBLE
                    } else {
                        mListener!!.setTitle(getString(R.string.error_title))
                        view!!.findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                        setError(result.getString("message"))
                    }
                }
            }

            override fun onFail(errMsg: String) {
                if (isAdded) {
                    //Handle fail
                    mListener!!.setTitle(getString(R.string.error_title))
                    // Hiding the root keeps stale balances from showing beside the error.
                    view!!.findViewById<LinearLayout>(R.id.llRoot).visibility = View.GONE
                    setError(errMsg)
                }
            }
        }.execute()
    }

    override fun retryClick() {
        // Repeats the full fetch; the callbacks restore the title, content and error state.
        getMember()
    }

    private fun setMemberInfo(){

        // The normal block shows member_level and the special block shows member_specialseller,
        // both through the same money format string.
        view!!.findViewById<TextView>(R.id.tvBalanceAmount).text = String.format(getString(R.string.mem_balance_amount), EntityGetMember.MemberData.member_accountbalance)
        view!!.findViewById<TextView>(R.id.tvNormalBalance).text = String.format(getString(R.string.common_money_str), EntityGetMember.MemberData.member_level)
        view!!.findViewById<TextView>(R.id.tvSpecialBalance).text = String.format(getString(R.string.common_money_str), EntityGetMember.MemberData.member_specialseller)
        view!!.findViewById<TextView>(R.id.tvNormalBidingCount).text = String.format(getString(R.string.mem_deposit_biding_count), EntityGetMember.MemberData.member_bidnum)
        view!!.findViewById<TextView>(R.id.tvSpecialBidingCount).text = String.format(getString(R.string.mem_deposit_biding_count), EntityGetMember.MemberData.orderinfo_specialcount)
    }

    private fun showVerifyDialog(phoneVerified : Boolean, idVerified : Boolean){
        // A fresh layout is inflated on each call, so listeners never carry over from an earlier
        // dialog.
        val view = View.inflate(context, R.layout.dialog_invite_verify, null)
        //不需要再驗證，則隱藏驗證元件
        val tvPhoneVerify = view.findViewById(R.id.tvPhoneVerify) as TextView
        // Only unverified items get a click handler; verified ones are hidden instead.
        if (!phoneVerified) {
            tvPhoneVerify.setOnClickListener {
                ToolsUtil.ChangeActivity(context, ActivityAccVerify::class.java, null)
                // Relies on mVerifyDialog having been assigned below before the dialog can be
                // shown and clicked.
                mVerifyDialog!!.dismiss()
            }
        }
        else tvPhoneVerify.visibility = View.GONE

        val tvIdVerify = view.findViewById(R.id.tvIdVerify) as TextView
        if (!idVerified) {
            tvIdVerify.setOnClickListener {
                val bundle = Bundle()
                // The ID path opens the same activity as the phone path but adds a "PAGE" extra,
                // while the phone path passes no bundle.
                bundle.putInt("PAGE", 6987)
                ToolsUtil.ChangeActivity(context, ActivityAccVerify::class.java, bundle)
                mVerifyDialog!!.dismiss()
            }
        }
        else tvIdVerify.visibility = View.GONE

        val tvCancel = view.findViewById(R.id.tvCancel) as TextView
        tvCancel.setOnClickListener { mVerifyDialog!!.dismiss() }

        val builder = AlertDialog.Builder(context)
        builder.setView(view)
        mVerifyDialog = builder.create()
        mVerifyDialog!!.show()
    }

    /**
     * Implemented by the host activity; this fragment calls setTitle and toAccUpgradeFragment.
     */
    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun toBalanceRecordFragment()
        fun toAccUpgradeFragment(isToNormal: Boolean)
    }

    companion object {
        fun newInstance(): FragmentBalanceMain {
            return FragmentBalanceMain()
        }
    }
}

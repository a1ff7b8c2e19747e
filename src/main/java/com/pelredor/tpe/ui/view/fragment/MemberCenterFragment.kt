/*
 * Shows the signed-in member's balances, name, verification state, per-stage parcel counts and
 * unread-message badge, and sends each tap to another screen. onViewCreated gives every tappable
 * view one shared click listener and observes four LiveData streams from a fragment-scoped
 * MemberCenterViewModel, which is also added as a lifecycle observer; each observer writes
 * straight into the view binding. On every resume the fragment logs the screen. If the user is
 * signed out, it switches the host activity's tab to HOME through the activity-scoped
 * MainViewModel; otherwise it consumes any stored redirect, which may fake a tap on a tile. The
 * QR-login result launcher is registered in onCreate because registerForActivityResult has to run
 * before the fragment is started.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.redirectpage.ActionPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.RedirectPageInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityOrderCount
import com.pelredor.tpe.databinding.FragmentMemberBinding
import com.pelredor.tpe.enumeration.MainTab
import com.pelredor.tpe.ui.view.activity.AccountSettingActivity
import com.pelredor.tpe.ui.view.activity.ActivityHelpingCenter
import com.pelredor.tpe.ui.view.activity.ActivityInvite
import com.pelredor.tpe.ui.view.activity.BalanceActivity
import com.pelredor.tpe.ui.view.activity.BankTransferActivity
import com.pelredor.tpe.ui.view.activity.DeliverManagementActivity
import com.pelredor.tpe.ui.view.activity.EzwayInquireActivity
import com.pelredor.tpe.ui.view.activity.LoginByQrCodeActivity
import com.pelredor.tpe.ui.view.activity.NotificationCenterActivity
import com.pelredor.tpe.ui.view.activity.PushActivity
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.ui.viewmodel.MainViewModel
import com.pelredor.tpe.ui.viewmodel.MemberCenterViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.pelredor.tpe.utility.ViewUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * binding is lateinit and only set in onCreateView, so the listeners, observers and onResume logic
 * below all assume the view exists when they run.
 */
class MemberCenterFragment : Fragment() {

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment.
         * @return A new instance of fragment MemberCenterFragment.
         */
        fun newInstance(): MemberCenterFragment {
            // No arguments bundle is attached, so the fragment reads all its data from the view
            // models and shared preferences rather than from arguments.
            return MemberCenterFragment()
        }
    }

    // View Binding
    private lateinit var binding: FragmentMemberBinding

    // Call Activity Result
    private lateinit var loginByQrCodeActivityResult: ActivityResultLauncher<Intent>

    // Model
    private val mainViewModel: MainViewModel by activityViewModel()
    /**
     * Scoped to this fragment, unlike mainViewModel, which is shared with the host activity so
     * that setMainTab in onResume changes the activity's tab selection.
     */
    private val memberCenterViewModel: MemberCenterViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     *  Life ACTION
     **/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        // Register callback of call other activity
        loginByQrCodeActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")

            // Only RESULT_OK shows the success toast; a cancelled or other result code is logged
            // above and otherwise ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                Toast.makeText(context, getString(R.string.main_member_login_by_qr_scan_success), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMemberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Listener
        binding.viewBalanceBlock.setOnClickListener(onClickListener)

        // Like the balance block above, every tappable view gets the same onClickListener, which
        // picks its action by matching the clicked view against binding fields; every view wired
        // here has a branch in that when.
        binding.viewScanQrCodeDoLogin.setOnClickListener(onClickListener)

        binding.llDepositBlock.setOnClickListener(onClickListener)

        binding.rlAccSetting.setOnClickListener(onClickListener)
        binding.rlBalanceManagement.setOnClickListener(onClickListener)
        binding.rlPushManagement.setOnClickListener(onClickListener)
        binding.viewMyMessage.setOnClickListener(onClickListener)

        binding.rlEzwayInquire.setOnClickListener(onClickListener)
        binding.rlFAQ.setOnClickListener(onClickListener)
        binding.rlInvite.setOnClickListener(onClickListener)

        binding.rlDeliver.setOnClickListener(onClickListener)

        binding.llOverSeaDeliver.setOnClickListener(onClickListener)
        binding.llSecPayment.setOnClickListener(onClickListener)
        binding.llOverSeaShipped.setOnClickListener(onClickListener)
        binding.llAtTaiwan.setOnClickListener(onClickListener)

        binding.imageViewVerifyMessageByClose.setOnClickListener(onClickListener)

        binding.viewAppointmentSelfPickup.setOnClickListener(onClickListener)

        // Add Observer
        lifecycle.addObserver(memberCenterViewModel)

        // Observe live data
        memberCenterViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never write to a binding whose view is gone.
        memberCenterViewModel.entityGetMember.observe(viewLifecycleOwner, entityGetMemberObserver)
        memberCenterViewModel.entityOrderCount.observe(viewLifecycleOwner, entityOrderCountObserver)
        memberCenterViewModel.myMessageUnreadCount.observe(viewLifecycleOwner, myMessageUnreadCountObserver)
    }

    /**
     * Runs on first display and again each time the user returns from any activity opened here, so
     * the login check and the stored redirect are re-evaluated every time.
     */
    override fun onResume() {
        super.onResume()

        // Send analytics event
        val screenName = this@MemberCenterFragment.javaClass.simpleName
        // The screen class name is the fragment's simple class name and is sent alongside the
        // fixed MEMBER_CENTER page constant.
        analyticsRepository.setScreen(ScreenPage.MEMBER_CENTER, screenName)

        // Check if user login
        if (!AuthInfo.isLogin()) {
            // Show view of login
            mainViewModel.setMainTab(MainTab.HOME)
        }
        // Redirect page if need
        else {
            // Redirect page of action
            redirectPageOfAction()
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    /**
     * Click Listener
     */

    private val onClickListener = View.OnClickListener {

        // Branches compare the clicked view with each binding view in order and the first match
        // wins; a view with no branch does nothing.
        when (it) {
            binding.viewScanQrCodeDoLogin -> {
                val intent = Intent(it.context, LoginByQrCodeActivity::class.java)
                // Launching through the registered launcher sends the QR activity's result back to
                // the callback set up in onCreate.
                loginByQrCodeActivityResult.launch(intent)
            }
            binding.llDepositBlock -> {
                ToolsUtil.changeActivity(it.context, BankTransferActivity::class.java, null)
            }
            // 包裹查詢
            binding.rlDeliver -> {
                // Opens the same OVER_SEA_RECEIVED page as the overseas-arrival tile below, so the
                // two entries lead to one destination.
                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.OVER_SEA_RECEIVED)
                startActivity(intent)
            }
            // 海外到貨
            binding.llOverSeaDeliver -> {
                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.OVER_SEA_RECEIVED)
                startActivity(intent)
            }
            // 在台到貨
            binding.llAtTaiwan -> {
                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.AT_TAIWAN)
                startActivity(intent)
            }
            // 待二次付款
            binding.llSecPayment -> {
                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.SECOND_PAYMENT)
                startActivity(intent)
            }
            // 海外發貨
            binding.llOverSeaShipped -> {
                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.OVER_SEA_DELIVERED)
                startActivity(intent)
            }
            // 帳號與安全設定
            binding.rlAccSetting -> {
                ToolsUtil.changeActivity(it.context, AccountSettingActivity::class.java, null)
            }
            // 帳戶管理介面
            binding.rlBalanceManagement -> {
                val intent = Intent(context, BalanceActivity::class.java)
                // BalanceActivity is opened here on its main page, while the balance block further
                // down opens the same activity on the record page.
                intent.putExtra("EXTRA_SUB_PAGE", BalanceViewModel.SubPage.BALANCE_MAIN_PAGE)
                startActivity(intent)
            }
            // 推播通知設定
            binding.rlPushManagement -> {
                ToolsUtil.changeActivity(it.context, PushActivity::class.java, null)
            }
            // 幫助中心
            binding.rlFAQ -> {
                ToolsUtil.changeActivity(it.context, ActivityHelpingCenter::class.java, null)
            }
            // 金流紀錄
            binding.viewBalanceBlock -> {
                val intent = Intent(it.context, BalanceActivity::class.java)
                intent.putExtra("EXTRA_SUB_PAGE", BalanceViewModel.SubPage.BALANCE_RECORD_PAGE)
                startActivity(intent)
            }
            // 我的訊息
            binding.viewMyMessage -> {
                val intent = Intent(context, NotificationCenterActivity::class.java)
                startActivity(intent)
            }
            // EZ WAY 查詢
            binding.rlEzwayInquire -> {
                ToolsUtil.changeActivity(it.context, EzwayInquireActivity::class.java, null)
            }
            // 驗證訊息: 按下關閉
            binding.imageViewVerifyMessageByClose -> {
                // setMemberInfo sets this view's visibility again on every member update, so a
                // later update with incomplete verification can show the message again.
                ViewUtil.collapseView(binding.viewVerifyMessage)
            }
            // 好友推薦
            binding.rlInvite -> {
                val intent = Intent(context, ActivityInvite::class.java)
                startActivity(intent)
            }
            // 預約自取
            binding.viewAppointmentSelfPickup -> {

                val intent = Intent(context, DeliverManagementActivity::class.java)
                intent.putExtra("EXTRA_PAGE", DeliverManagementActivity.Page.DELIVER_READY)
                startActivity(intent)
            }
        }
    }


    /**
     * Live data observer
     */

    private val failedMessageObserver = Observer<String?> {
        // The error overlay is shown for any failure, and a null message falls back to the generic
        // system-error string.
        binding.viewError.root.visibility = View.VISIBLE

        val tvErrorMsg = binding.viewError.tvErrorMsg
        tvErrorMsg.text = it ?: getString(R.string.common_system_err)

        val btnDoRetry = binding.viewError.btnDoRetry
        btnDoRetry.setOnClickListener {
            // The retry listener is replaced on every failure. Only a later successful member
            // response hides the overlay again; order-count and unread-count updates leave it
            // showing.
            memberCenterViewModel.getData()
        }
    }

    private val entityGetMemberObserver = Observer<EntityGetMember> {
        // A successful member response is treated as recovery, so it clears any error overlay left
        // by an earlier failure.
        binding.viewError.root.visibility = View.GONE

        setMemberInfo(it)
    }

    private val entityOrderCountObserver = Observer<EntityOrderCount> {
        setOrderCount(it)
    }

    private val myMessageUnreadCountObserver = Observer<Int> {
        val textView = binding.textViewMyMessageBadge
        textView.text = it.toString()
        // The text is set even when the badge is hidden. For example, 3 shows a visible "3", while
        // 0 or a negative count hides the badge.
        textView.visibility = if (it > 0) View.VISIBLE else View.GONE
    }


    /**
     * ACTION
     */

    private fun setMemberInfo(entityGetMember: EntityGetMember) {

        // Balance Info
        binding.textViewMemberBalance.text = entityGetMember.member_accountbalance
        // Balances are shown exactly as the server strings arrive, with no number formatting in
        // this method.
        binding.textViewMemberRewardBalance.text = entityGetMember.member_rewardbalance

        // User Name
        // 從SharePreferences取出名稱
        binding.textViewUserName.text = MemberInfo.member_name

        // Show verify block(true or false)
        if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
            // Both phone authentication and the ezway flag must be true to show the verified block
            // and hide the prompt. For example, a verified phone with ezway false shows
            // viewVerifyMessage and hides llVerifyBlock.
            binding.llVerifyBlock.visibility = View.VISIBLE
            binding.viewVerifyMessage.visibility = View.GONE
        } else {
            binding.llVerifyBlock.visibility = View.GONE
            binding.viewVerifyMessage.visibility = View.VISIBLE
        }
    }

    /**
     * Each of the four count strings feeds one tile badge, and each badge is hidden or shown
     * independently through setCountView.
     */
    private fun setOrderCount(entityOrderCount: EntityOrderCount) {
        // 海外到貨
        val receivecnt = entityOrderCount.receivecnt
        setCountView(receivecnt, binding.tvCountOverSeaDeliver)

        // 待二次付款
        val secpaycnt = entityOrderCount.secpaycnt
        setCountView(secpaycnt, binding.tvSecPayment)

        // 在台交貨
        val transfertolocalcnt = entityOrderCount.transfertolocalcnt
        setCountView(transfertolocalcnt, binding.tvAtTaiwan)

        // 海外發貨
        val shipcnt = entityOrderCount.shipcnt
        setCountView(shipcnt, binding.tvOverSeaShipped)
    }

    private fun setCountView(value: String, textView: TextView) {
        // Emptiness is the only test, so any non-empty string is shown as is. For example, "0"
        // still shows a visible "0", while "" hides the badge.
        if (value.isNotEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = value
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * 重新導向到指定頁面
     */

    private fun redirectPageOfAction() {
        // When actionPage is empty, nothing is redirected and the stored redirect info is left
        // untouched.
        val redirectPageInfo = RedirectPageInfo.getRedirectPage()

        Timber.d("redirectPageInfo: $redirectPageInfo")

        // action page
        if (redirectPageInfo.actionPage.isNotEmpty()) {
            try {
                // The stored string is converted into an ActionPage, and only
                // MEMBER_CENTER_BY_ORDER_SHIPPED_FROM_WAREHOUSE is handled. It calls performClick
                // on llOverSeaShipped, which runs the shared listener and opens
                // DeliverManagementActivity on OVER_SEA_DELIVERED; any other value is only logged.
                val actionPage = ActionPage.getActionPage(redirectPageInfo.actionPage)
                Timber.d("actionPage: $actionPage")

                // Do page redirect
                when (actionPage) {
                    // 訂單狀態:已到訂國內倉->發貨到台灣
                    ActionPage.MEMBER_CENTER_BY_ORDER_SHIPPED_FROM_WAREHOUSE -> binding.llOverSeaShipped.performClick()
                    else -> Timber.w("Not define action. actionPage: $actionPage")
                }
            } catch (ex: Exception) {
                // A conversion or redirect failure is only logged, so onResume continues and the
                // clear call below runs whether or not the redirect succeeded.
                Timber.e(ex)
            }

            // Clear
            RedirectPageInfo.clear()
        }
    }
}

/*
 * Shows the member's balance screen. On every resume it asks the server for the member record,
 * then either fills the balance and bid-count views from MemberInfo or hides the content and shows
 * an error panel whose retry button repeats the request. Sub-page navigation goes through the
 * activity-scoped BalanceViewModel, which the host activity shares, while deposits and
 * verification open other activities. The options menu opens a popup of record pages, and server
 * callbacks check isAdded before touching the views.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.databinding.FragmentBalanceMainBinding
import com.pelredor.tpe.enumeration.StatusCode
import com.pelredor.tpe.ui.view.activity.BankTransferActivity
import com.pelredor.tpe.ui.view.activity.EzwayVerifyActivity
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.utility.ToolsUtil
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class FragmentBalanceMain : BaseFragment() {
    /**
     * Assigned in onCreateView. The click listeners, the server callbacks and setMemberInfo all
     * read it, so reading it before the view exists throws because it is lateinit.
     */
    lateinit var binding: FragmentBalanceMainBinding
    /**
     * activityViewModel ties this model to the host activity, so the title and the sub-page
     * requests set here reach the activity and outlive this fragment.
     */
    private val balanceViewModel: BalanceViewModel by activityViewModel()
    private val serverApiRepository: ServerApiRepository by inject()
    private val analyticsRepository: AnalyticsRepository by inject()

    companion object {
        fun newInstance(): FragmentBalanceMain {
            return FragmentBalanceMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
        // Without this call onCreateOptionsMenu never runs, and the record menu does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBalanceMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balanceViewModel.setTitle(getString(R.string.mem_balance))
        // All three views share one listener, which branches on the view that was clicked.
        binding.btnToDeposit.setOnClickListener(onClickListener)
        binding.llNormalBlock.setOnClickListener(onClickListener)
        binding.llSpecialBlock.setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.BALANCE_MAIN, javaClass.simpleName)
        // The member is fetched on every resume, not only on creation, so the figures are fresh
        // when returning from BankTransferActivity or a sub-page.
        getMember()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_balance_record -> {
                // The popup is anchored to viewPopupMenuUse with Gravity.END, not to the toolbar
                // item itself.
                val popupMenu = PopupMenu(requireContext(), binding.viewPopupMenuUse, Gravity.END)
                popupMenu.menuInflater.inflate(R.menu.menu_member_record, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(onMenuItemClickListener)
                popupMenu.show()
            }
        }
        // Returns true for every item id, including ones not matched above, so the selection
        // counts as handled.
        return true
    }

    private fun getMember() {
        serverApiRepository.getMember(AuthInfo.id) {
            object : OnCallServerListener {
                override fun onSuccessful(result: JSONObject) {
                    // The response can arrive after the fragment is detached, and getString would
                    // then throw. The guard drops such results.
                    if (isAdded) {
                        @Suppress("UNUSED_VARIABLE") val entity = EntityGetMember(result)
                        // The views are filled from the MemberInfo fields that setMemberInfo
                        // reads, not from the parsed entity.
                        setMemberInfo()

                        // This is the reverse of the failure path: the error panel is hidden and
                        // the content is shown again, which matters after a successful retry.
                        binding.viewError.root.visibility = View.GONE
                        binding.llRoot.visibility = View.VISIBLE
                    }
                }

                /**
                 * The status code is ignored. Failure and error are handled the same way: the
                 * content is hidden and the message goes to showError.
                 */
                override fun onFailed(message: String, statusCode: StatusCode) {
                    if (isAdded) {
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }
                }

                override fun onError(message: String) {
                    if (isAdded) {
                        binding.llRoot.visibility = View.GONE
                        showError(message)
                    }
                }
            }
        }
    }

    /**
     * Base-class retry hook. showError also wires it to the error panel's retry button, so both
     * routes re-run getMember.
     */
    override fun retryClick() {
        getMember()
    }

    private val onMenuItemClickListener = PopupMenu.OnMenuItemClickListener {
        when (it.itemId) {
            R.id.action_balance_record -> {
                balanceViewModel.addSubPage(BalanceViewModel.SubPage.BALANCE_RECORD_PAGE)
            }
            R.id.action_coupon_record -> {
                balanceViewModel.addSubPage(BalanceViewModel.SubPage.COUPON_RECORD_PAGE)
            }
            R.id.action_invoice_record -> {
                balanceViewModel.addSubPage(BalanceViewModel.SubPage.INVOICE_RECORD_PAGE)
            }
            R.id.action_refund_operation -> {
                balanceViewModel.addSubPage(BalanceViewModel.SubPage.REFUND_OPERATION_PAGE)
            }
        }
        // Returns false for every item, including handled ones. Any matched sub-page has still
        // been requested from the view model by then.
        false
    }

    private val onClickListener = View.OnClickListener {
        if (it == binding.btnToDeposit) {
            ToolsUtil.changeActivity(it.context, BankTransferActivity::class.java, null)
        } else if (it == binding.llNormalBlock) {
            // Both flags must be true to open the upgrade page. Otherwise, for example with phone
            // auth true and ezway false, the dialog gets both flags.
            if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                // The normal block sends data true and the special block sends false, both for the
                // same ACCOUNT_UPGRADE_PAGE.
                balanceViewModel.addSubPage(
                    BalanceViewModel.SubPage.ACCOUNT_UPGRADE_PAGE,
                    data = true
                )
            } else {
                EzwayVerifyActivity.showAuthDialog(
                    it.context,
                    MemberInfo.member_mphoneisauth,
                    MemberInfo.member_ezway
                )
            }

        } else if (it == binding.llSpecialBlock) {
            if (MemberInfo.member_mphoneisauth && MemberInfo.member_ezway) {
                balanceViewModel.addSubPage(
                    BalanceViewModel.SubPage.ACCOUNT_UPGRADE_PAGE,
                    data = false
                )
            } else {
                EzwayVerifyActivity.showAuthDialog(
                    it.context,
                    MemberInfo.member_mphoneisauth,
                    MemberInfo.member_ezway
                )
            }
        }
    }

    internal fun setMemberInfo() {
        // Each view fills a string-resource format with a MemberInfo field read at call time, so
        // it shows whatever MemberInfo holds when this runs.
        binding.tvBalanceAmount.text =
            String.format(getString(R.string.mem_balance_amount), MemberInfo.member_accountbalance)
        binding.tvNormalBalance.text =
            String.format(getString(R.string.common_money_str), MemberInfo.member_level)
        binding.tvSpecialBalance.text =
            String.format(getString(R.string.common_money_str), MemberInfo.member_specialseller)
        binding.tvNormalBidingCount.text =
            String.format(
                getString(R.string.mem_deposit_biding_count),
                MemberInfo.member_bidnum
            )
        binding.tvSpecialBidingCount.text =
            String.format(
                getString(R.string.mem_deposit_biding_count),
                MemberInfo.orderinfo_specialcount
            )
    }

    internal fun showError(errorMessage: String?) {
        // Each call replaces the retry listener set before it, so repeated errors never stack up
        // retry handlers.
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = errorMessage
            btnDoRetry.setOnClickListener {
                retryClick()
            }
        }
    }
}

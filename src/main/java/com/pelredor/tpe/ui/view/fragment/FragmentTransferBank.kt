/*
 * Shows one bank's transfer details, which arrive as a serialized argument. newInstance stores the
 * bank info in the arguments bundle, and onViewCreated reads it back to fill the views: bank name
 * and code, the account with tap-to-copy, counter-service notes, account and branch, and an
 * optional HTML description in a web view. Each onResume reports the screen to analytics. The
 * binding must be set in onCreateView before onViewCreated uses it.
 */
package com.pelredor.tpe.ui.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.FragmentTransferBankBinding
import com.pelredor.tpe.utility.ToolsUtil
import org.koin.android.ext.android.get
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

class FragmentTransferBank : Fragment() {

    companion object {

        private const val EXTRA_BANK_INFO = "EXTRA_BANK_INFO"

        /**
         * Passing data through arguments instead of a constructor lets the framework recreate the
         * fragment with its no-argument constructor and still restore the bank info.
         */
        fun newInstance(bankInfo: MemberVirtualAccountEntity.BankInfo): FragmentTransferBank {
            val fragment = FragmentTransferBank()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_BANK_INFO, bankInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTransferBankBinding

    /**
     * Resolved from Koin on first access, which happens in onResume.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsRepository>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when there are no arguments or the key is missing; then only a warning is logged
        // and every view keeps its layout default.
        val bankInfo: MemberVirtualAccountEntity.BankInfo? =
            arguments?.getSerializable(EXTRA_BANK_INFO) as MemberVirtualAccountEntity.BankInfo?

        Timber.d("bankInfo: ${bankInfo?.bankType}")

        if (bankInfo != null) {
            val bankNameHtml = resources.getString(R.string.transfer_bank_name_and_code)
            // Name fills the resource's first placeholder and code its second, and the result is
            // parsed as HTML so markup in the resource renders as styling.
            val bankNameAndCode = String.format(bankNameHtml, bankInfo.name, bankInfo.code)
            binding.textviewBankName.text = HtmlCompat.fromHtml(bankNameAndCode, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // An empty virtual account falls back to a placeholder string, so the row is never
            // blank.
            val bankAccount = bankInfo.virtualAccount.ifEmpty { getString(R.string.transfer_account_empty) }
            binding.textviewBankAccount.text = bankAccount
            binding.viewBankAccount.setOnClickListener {
                ToolsUtil.copyText(binding.textviewBankAccount, it.context, R.string.common_str_copy_text)
            }

            // Exactly one of the two views is visible, chosen by the counter-service flag.
            if (bankInfo.overTheCounterService) {
                binding.viewNoteSupportOverTheCounterService.visibility = View.GONE
                binding.viewSupportOverTheCounterService.visibility = View.VISIBLE
            } else {
                binding.viewNoteSupportOverTheCounterService.visibility = View.VISIBLE
                binding.viewSupportOverTheCounterService.visibility = View.GONE
            }

            binding.textViewAccount.text = bankInfo.account
            binding.textViewAccountBankBranch.text = bankInfo.branch

            // webViewDescription
            binding.webViewDescription.apply {
                setBackgroundColor(Color.TRANSPARENT)

                // Settings are applied and content loaded only when a description exists; an empty
                // one hides the web view instead.
                visibility = if (bankInfo.description.isNotEmpty()) {
                    binding.webViewDescription.settings.apply {
                        javaScriptEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        domStorageEnabled = true
                        // getDimension returns pixels as a float, truncated here to an int font
                        // size.
                        defaultFontSize = context.resources.getDimension(R.dimen.webview_text_size).toInt()
                    }
                    // The description is loaded as UTF-8 HTML with no base URL or history URL.
                    binding.webViewDescription.loadDataWithBaseURL(null, bankInfo.description, "text/html", "utf-8", null)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        } else {
            Timber.w("bankInfo is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        analyticsRepository.setScreen(ScreenPage.TRANSFER_BANK, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}

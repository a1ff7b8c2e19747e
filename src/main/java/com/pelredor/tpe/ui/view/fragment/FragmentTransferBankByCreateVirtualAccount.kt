/*
 * Shows one bank's virtual-account transfer screen. The bank info passed in the arguments supplies
 * an HTML description for a WebView and the bank type that starts the view model. The view model
 * then publishes bank info, and its ATM list decides whether an empty state or a list of ATM
 * entries is shown. The add-deposit buttons open AddDepositActivity with the view model's latest
 * bank info. List items open AtmTransferInformationActivity with their position and bank info, and
 * each resume reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.MemberVirtualAccountEntity
import com.pelredor.tpe.databinding.FragmentTransferBankByCreateVirtualAccountBinding
import com.pelredor.tpe.ui.view.activity.AddDepositActivity
import com.pelredor.tpe.ui.view.activity.AtmTransferInformationActivity
import com.pelredor.tpe.ui.view.adapter.BankAtmTransferRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.BankTransferByCreateVirtualAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FragmentTransferBankByCreateVirtualAccount : Fragment() {
    companion object {
        private const val EXTRA_BANK_INFO = "EXTRA_BANK_INFO"

        /**
         * Stores the bank info as a Serializable under EXTRA_BANK_INFO so onViewCreated can read
         * it back. The same key also names the Intent extra passed to both activities.
         */
        fun newInstance(bankInfo: MemberVirtualAccountEntity.BankInfo): FragmentTransferBankByCreateVirtualAccount {
            return FragmentTransferBankByCreateVirtualAccount().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_BANK_INFO, bankInfo)
                }
            }
        }
    }

    private val bankTransferByCreateVirtualAccountViewModel: BankTransferByCreateVirtualAccountViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: FragmentTransferBankByCreateVirtualAccountBinding

    private val onClickListener = View.OnClickListener { v: View ->
        when (v) {
            binding.buttonNotDepositDataAddDeposit, binding.buttonAddDeposit -> {
                // Uses the view model's current value, not the fragment argument, so a click
                // before the first emission does nothing.
                bankTransferByCreateVirtualAccountViewModel.bankInfo.value?.let { bankInfo ->
                    Intent(v.context, AddDepositActivity::class.java).also { intent ->
                        intent.putExtra(EXTRA_BANK_INFO, bankInfo)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private val onItemClickListener = object :
        BankAtmTransferRecyclerViewAdapter.OnItemClickListener {
        override fun onItemByAtmTransfer(
            position: Int,
            bankInfo: MemberVirtualAccountEntity.BankInfo
        ) {
            Timber.d("position: $position, bankType: ${bankInfo.bankType}")
            Intent(context, AtmTransferInformationActivity::class.java).apply {
                // The adapter position of the tapped item is passed under the literal key
                // "EXTRA_INDEX".
                putExtra("EXTRA_INDEX", position)
                putExtra(EXTRA_BANK_INFO, bankInfo)
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * A non-empty ATM list hides the empty-state action view and shows the list. An empty list
     * does the reverse and leaves any earlier adapter in place.
     */
    private val bankInfoObserver = Observer<MemberVirtualAccountEntity.BankInfo> { bankInfo ->
        if (bankInfo.bankAtmInfoList.isNotEmpty()) {
            binding.viewNotDepositDataAction.visibility = View.GONE
            binding.viewHasDepositDataAction.visibility = View.VISIBLE

            // A new layout manager and adapter are built on every emission, so each update redraws
            // the whole list from the latest bank info.
            binding.recyclerView.also { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(
                    recyclerView.context,
                    RecyclerView.VERTICAL,
                    false
                )
                recyclerView.adapter =
                    BankAtmTransferRecyclerViewAdapter(bankInfo, onItemClickListener)
            }
        } else {
            binding.viewNotDepositDataAction.visibility = View.VISIBLE
            binding.viewHasDepositDataAction.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTransferBankByCreateVirtualAccountBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key gives null, and the nullable cast keeps that null
        // instead of throwing.
        val bankInfo = arguments?.let {
            it.getSerializable(EXTRA_BANK_INFO) as MemberVirtualAccountEntity.BankInfo?
        }
        Timber.d("bankInfo: ${bankInfo?.bankType}")

        // Listeners, the description and the view model are set up only when bank info was passed
        // in. Without it the buttons stay inert and only a warning is logged.
        bankInfo?.let { info ->
            binding.buttonNotDepositDataAddDeposit.setOnClickListener(onClickListener)
            binding.buttonAddDeposit.setOnClickListener(onClickListener)

            binding.webViewDescription.also { webView ->
                webView.setBackgroundColor(Color.TRANSPARENT)

                val description = info.description
                // An empty description hides the WebView and skips both the settings and the HTML
                // load.
                webView.visibility = if (description.isNotEmpty()) {
                    binding.webViewDescription.settings.also {
                        it.javaScriptEnabled = true
                        it.useWideViewPort = true
                        it.loadWithOverviewMode = true
                        it.domStorageEnabled = true
                        // getDimension returns pixels as a float, and toInt truncates it, so 14.7
                        // becomes 14.
                        it.defaultFontSize = webView.resources.getDimension(
                            R.dimen.webview_text_size
                        ).toInt()
                    }
                    // The description string itself is loaded as UTF-8 HTML, with no base URL and
                    // no history URL.
                    binding.webViewDescription.loadDataWithBaseURL(
                        null,
                        description,
                        "text/html",
                        "utf-8",
                        null
                    )

                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // The view model observes the fragment's lifecycle, not the view's, so it gets events
            // for as long as the fragment exists.
            lifecycle.addObserver(bankTransferByCreateVirtualAccountViewModel)

            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
            // observer never touches a stale binding.
            bankTransferByCreateVirtualAccountViewModel.bankInfo.observe(
                viewLifecycleOwner, bankInfoObserver
            )

            // Loading starts from the bank type, and its results reach the screen only through the
            // bankInfo observer registered above.
            bankTransferByCreateVirtualAccountViewModel.init(info.bankType)
        } ?: run {
            Timber.w("bankInfo is null.")
        }
    }

    override fun onResume() {
        super.onResume()

        // The screen is reported on every resume, including returns from the activities this
        // fragment opens.
        analyticsRepository.setScreen(
            ScreenPage.TRANSFER_BANK_BY_CREATE_VIRTUAL_ACCOUNT,
            this.javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}

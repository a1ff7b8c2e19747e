/*
 * Shows the user's e-invoice records as a list supplied by InvoiceRecordViewModel, with a loading
 * panel, an error panel and a no-data panel alongside the list. The binding is created in
 * onCreateView before onViewCreated registers the observers that write to it. Swipe-refresh and
 * the error panel's retry button both call the view model's retry(). Tapping a row opens a detail
 * sub-page through the activity-scoped BalanceViewModel. The analytics screen is reported on each
 * resume.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ReceiptEntity
import com.pelredor.tpe.databinding.FragmentReceiptRecordBinding
import com.pelredor.tpe.ui.view.adapter.ReceiptRecordRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceRecordViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InvoiceRecordFragment : BaseFragment() {

    companion object {
        fun newInstance() = InvoiceRecordFragment()
    }

    private lateinit var binding: FragmentReceiptRecordBinding
    /**
     * Scoped to the hosting activity, so the title and sub-page navigation set here are shared
     * with the activity and its other fragments.
     */
    private val balanceViewModel: BalanceViewModel by activityViewModel()
    private val invoiceRecordViewModel: InvoiceRecordViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReceiptRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        balanceViewModel.setTitle(getString(R.string.e_invoice_record))

        binding.apply {
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.colorPrimary)
                setOnRefreshListener {
                    // The swipe spinner is cleared at once, and loading progress is shown by the
                    // viewLoading panel through isLoadingObserver instead.
                    swipeRefreshLayout.isRefreshing = false
                    invoiceRecordViewModel.retry()
                }
            }
        }

        // The view model receives the fragment's lifecycle events, not the view's;
        // LifecycleRegistry ignores an observer that is already added, so view recreation does not
        // register it twice.
        lifecycle.addObserver(invoiceRecordViewModel)

        invoiceRecordViewModel.apply {
            // Using viewLifecycleOwner detaches these observers when the view is destroyed, so
            // they never write to a binding whose view is gone.
            isLoading.observe(viewLifecycleOwner, isLoadingObserver)
            failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
            receiptItems.observe(viewLifecycleOwner, receiptItemsObserver)
        }
    }

    /**
     * The position indexes the list currently held in receiptItems, which matches the rows only
     * because each adapter is built from that same list. For example, tapping the third row gives
     * position 2 and passes element 2 to addSubPage.
     */
    private val onItemListener = object : ReceiptRecordRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int) {
            Timber.d("position: $position")
            val receiptList = invoiceRecordViewModel.receiptItems.value
            if (receiptList != null) {
                val receipt = receiptList[position]
                balanceViewModel.addSubPage(BalanceViewModel.SubPage.INVOICE_DETAIL_PAGE, receipt)
            } else {
                Timber.w("receiptItems is null.")
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            // A null message falls back to the generic system error text.
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            // The click listener is set again on every failure emission, and each time it replaces
            // the previous one.
            btnDoRetry.setOnClickListener {
                invoiceRecordViewModel.retry()
            }
        }
    }

    override fun retryClick() {}

    /**
     * Replaces the adapter with a new one on every emission rather than updating it. An empty list
     * removes the previous adapter and rows and shows the no-data view.
     */
    private val receiptItemsObserver = Observer<List<ReceiptEntity.Receipt>> {
        // Any emission hides the error panel, including an empty list, because a list emission
        // means the request finished without error.
        binding.viewError.root.visibility = View.GONE
        if (it.isNotEmpty()) {
            binding.recyclerView.apply {
                // A new vertical layout manager is attached together with each new adapter.
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = ReceiptRecordRecyclerViewAdapter(it, onItemListener)
            }
            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.recyclerView.adapter = null
            binding.viewNoData.apply {
                // Show 'No Data' message
                tvNoDataMsg.text = getString(R.string.e_invoice_record_empty)
                root.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail page or from the background reports the
        // screen again.
        analyticsRepository.setScreen(ScreenPage.INVOICE_RECORD, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }
}

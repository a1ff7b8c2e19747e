/*
 * Lets the user pick a donation target for an invoice and, on save, hands the edited invoice
 * parameters to the activity-scoped invoice view model. newInstance stores the parameters as a
 * serializable argument. onViewCreated reads them back, registers the fragment's own view model as
 * a lifecycle observer, binds its canSave and selectDonateType values to the save button and radio
 * button, and then calls init. If the argument is missing, only the click listener is set and a
 * warning is logged.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentInvoiceOnDonateBinding
import com.pelredor.tpe.enumeration.DonateType
import com.pelredor.tpe.ui.viewmodel.InvoiceOnDonateViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class InvoiceOnDonateFragment : Fragment() {
    companion object {
        private const val EXTRA_SELECT_INVOICE_PARAMS = "EXTRA_SELECT_INVOICE_PARAMS"

        fun newInstance(invoiceParams: InvoiceViewModel.InvoiceParams): InvoiceOnDonateFragment {
            val fragment = InvoiceOnDonateFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_SELECT_INVOICE_PARAMS, invoiceParams)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and read by the click listener and both observers, so those must only
     * run once the view exists.
     */
    private lateinit var binding: FragmentInvoiceOnDonateBinding

    /**
     * Scoped to the host activity, unlike the fragment-scoped view model on the next line.
     */
    private val invoiceViewModel: InvoiceViewModel by activityViewModel()
    private val invoiceOnDonateViewModel: InvoiceOnDonateViewModel by viewModels()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvoiceOnDonateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonSave.setOnClickListener(onClickListener)

        val selectInvoiceParams =
            arguments?.getSerializable(EXTRA_SELECT_INVOICE_PARAMS) as InvoiceViewModel.InvoiceParams?
        if (selectInvoiceParams != null) {
            lifecycle.addObserver(invoiceOnDonateViewModel)
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed even if the fragment stays.
            invoiceOnDonateViewModel.canSave.observe(viewLifecycleOwner, canSaveObserver)
            invoiceOnDonateViewModel.selectDonateType.observe(
                viewLifecycleOwner,
                selectDonateTypeObserver
            )
            invoiceOnDonateViewModel.init(selectInvoiceParams)
        } else {
            Timber.w("selectInvoiceParams is null.")
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen reports it again.
        analyticsRepository.setScreen(ScreenPage.INVOICE_DONATE, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.buttonSave -> {
                // A null result from the view model means nothing is saved.
                invoiceOnDonateViewModel.getInvoiceParams()?.let {
                    invoiceViewModel.saveInvoiceParams(
                        it
                    )
                }
            }
        }
    }

    private val selectDonateTypeObserver = Observer<DonateType> {
        // Only this donate type checks a radio button; any other value leaves the radio buttons as
        // they are.
        when (it) {
            DonateType.TAIWAN_FOUNDATION_FOR_RARE_DISORDERS -> {
                binding.radioButtonByTaiwanFoundationForRareDisorders.isChecked = true
            }
        }
    }

    private val canSaveObserver = Observer<Boolean> {
        // The save button stays enabled or disabled exactly as canSave says, so saving is allowed
        // only while the view model permits it.
        binding.buttonSave.isEnabled = it
    }
}

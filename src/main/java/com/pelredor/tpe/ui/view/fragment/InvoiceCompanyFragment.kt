/*
 * A form for editing an invoice's company number and company name, prefilled from the
 * InvoiceParams passed in the fragment arguments. Every edit is pushed into the fragment-scoped
 * InvoiceOnCompanyViewModel, whose canSave LiveData enables or disables the save button. On save,
 * the params built by that view model are handed to the activity-scoped InvoiceViewModel. Each
 * field also gets inline error styling. Create the fragment through newInstance; without the
 * arguments, only a warning is logged and nothing is wired.
 */
package com.pelredor.tpe.ui.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentInvoiceCompanyBinding
import com.pelredor.tpe.ui.viewmodel.InvoiceOnCompanyViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

class InvoiceCompanyFragment : Fragment() {

    private lateinit var binding: FragmentInvoiceCompanyBinding

    /**
     * Scoped to the host activity, so saved params reach whatever else in that activity shares
     * this view model.
     */
    private val invoiceViewModel: InvoiceViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so it holds only the edits in progress on this screen.
     */
    private val invoiceOnCompanyViewModel: InvoiceOnCompanyViewModel by viewModels()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvoiceCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textViewCompanyNumberTitle.text = HtmlCompat.fromHtml(getString(R.string.invoice_on_company_by_company_uniform_number), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.textViewCompanyNameTitle.text = HtmlCompat.fromHtml(getString(R.string.invoice_on_company_by_company_uniform_name), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // A missing key casts to null, which falls through to the warning branch below.
        val invoiceParams = arguments?.getSerializable(
            EXTRA_SELECT_INVOICE_PARAMS) as InvoiceViewModel.InvoiceParams?
        if (invoiceParams != null) {
            // Text is set before the watchers are attached, so prefilling does not call
            // setCompanyNumber or setCompanyName; the view model gets these values through init
            // instead.
            binding.editTextCompanyNumber.setText(invoiceParams.companyEIN)
            binding.editTextCompanyName.setText(invoiceParams.companyName)

            binding.buttonSave.setOnClickListener(onClickListener)

            // Registered on the fragment lifecycle rather than the view lifecycle, so the view
            // model receives events for the fragment's whole life.
            lifecycle.addObserver(invoiceOnCompanyViewModel)
            // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and is not attached twice when the view is recreated.
            invoiceOnCompanyViewModel.canSave.observe(viewLifecycleOwner, canSaveObserver)
            invoiceOnCompanyViewModel.init(invoiceParams)

            binding.editTextCompanyNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The view model gets the trimmed text, but the length check uses the
                    // untrimmed Editable. For example, "1234567 " trims to 7 characters while
                    // s.length is 8, so no error shows.
                    val strNumber = s.toString().trim()
                    invoiceOnCompanyViewModel.setCompanyNumber(strNumber)
                    // An empty number leaves the current styling unchanged. A red border stays if
                    // the user deletes every character.
                    if (strNumber.isNotEmpty()){
                        if (s.length < 8){
                            binding.editTextCompanyNumber.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
                            binding.textViewCompanyNumberError.visibility = View.VISIBLE
                        }else{
                            binding.editTextCompanyNumber.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
                            binding.textViewCompanyNumberError.visibility = View.GONE
                        }
                    }
                }
            })

            binding.editTextCompanyName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Text made only of spaces trims to empty, so it shows the name error.
                    val strName = s.toString().trim()
                    invoiceOnCompanyViewModel.setCompanyName(strName)
                    if (strName.isEmpty()) {
                        binding.editTextCompanyName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
                        binding.textViewCompanyNameError.visibility = View.VISIBLE
                    }else{
                        binding.editTextCompanyName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
                        binding.textViewCompanyNameError.visibility = View.GONE
                    }
                }
            })

        } else {
            Timber.w("selectInvoiceParams is null.")
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again each time the user returns to it.
        analyticsRepository.setScreen(ScreenPage.INVOICE_COMPANY, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Reads binding only when a click happens, which is after onCreateView has assigned it.
     */
    private val onClickListener =
        View.OnClickListener { view ->
            when (view) {
                // Matched by reference to the save button; clicks from any other view do nothing.
                binding.buttonSave -> {
                    val invoiceParams = invoiceOnCompanyViewModel.getInvoiceParams()
                    // When the view model has no params, the click saves nothing and shows
                    // nothing.
                    if (invoiceParams != null) {
                        invoiceViewModel.saveInvoiceParams(invoiceParams)
                    }
                }
            }
        }

    private val canSaveObserver = Observer<Boolean> {
        // Tracks canSave directly, so the button is enabled exactly when the view model reports
        // the form as savable.
        binding.buttonSave.isEnabled = it
    }

    companion object {
        private const val EXTRA_SELECT_INVOICE_PARAMS = "EXTRA_SELECT_INVOICE_PARAMS"

        fun newInstance(invoiceParams: InvoiceViewModel.InvoiceParams): InvoiceCompanyFragment =
            InvoiceCompanyFragment().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable under the same key that onViewCreated reads back.
                    putSerializable(EXTRA_SELECT_INVOICE_PARAMS, invoiceParams)
                }
            }
    }
}

/*
 * Lets the user choose one of three personal invoice types (member, certificate or phone) and fill
 * in the fields for that type. Input from the radio buttons, the same-receiver checkbox, the text
 * watchers and the province picker is passed to InvoiceOnPersonalViewModel. That view model
 * publishes InvoiceParams, which updateInvoiceUi redraws, and a canSave flag that enables the save
 * button. Saving hands the view model's params to the activity-scoped InvoiceViewModel. Before any
 * listener's view is updated in code, that listener is detached and then re-attached, so
 * programmatic changes are not sent back to the view model as user input.
 */
package com.pelredor.tpe.ui.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.FragmentInvoiceOnPersonalBinding
import com.pelredor.tpe.enumeration.InvoiceType
import com.pelredor.tpe.extension.checkCitizenDigitalCertificate
import com.pelredor.tpe.extension.checkPhoneBarcode
import com.pelredor.tpe.extension.upperCaseTransform
import com.pelredor.tpe.ui.view.activity.ActivityChooseProvince
import com.pelredor.tpe.ui.viewmodel.InvoiceOnPersonalViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

/**
 * Everything is wired only when the arguments hold InvoiceParams, so create it through
 * newInstance.
 */
class InvoiceOnPersonalFragment : Fragment() {

    companion object {
        private const val EXTRA_SELECT_INVOICE_PARAMS = "EXTRA_SELECT_INVOICE_PARAMS"

        /**
         * Stores the params as a Serializable under EXTRA_SELECT_INVOICE_PARAMS. onViewCreated
         * reads them back from that key. Without them the fragment shows its layout but attaches
         * no listeners or observers.
         */
        fun newInstance(invoiceParams: InvoiceViewModel.InvoiceParams) =
            InvoiceOnPersonalFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_SELECT_INVOICE_PARAMS, invoiceParams)
                }
            }
    }

    /**
     * Assigned in onCreateView. Every listener and observer below reads it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentInvoiceOnPersonalBinding
    /**
     * Registered in onCreate because an activity-result launcher has to be registered before the
     * fragment reaches STARTED.
     */
    private lateinit var chooseProvinceActivityResult: ActivityResultLauncher<Intent>

    /**
     * Shared with the host activity and receives the final params on save. The view model on the
     * next line is scoped to this fragment and holds the params while they are being edited.
     */
    private val invoiceViewModel by activityViewModel<InvoiceViewModel>()
    private val invoiceOnPersonalViewModel by viewModels<InvoiceOnPersonalViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * One listener serves both the city picker row and the save button, told apart by view
     * identity.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view == binding.textViewInvoiceMemberReceiverCity) {
            val intent = Intent(view.context, ActivityChooseProvince::class.java)
            chooseProvinceActivityResult.launch(intent)
        } else if (view == binding.buttonSave) {
            // When the view model returns null, nothing is saved and the screen stays as it is.
            invoiceOnPersonalViewModel.getInvoiceParams()?.let { invoiceParams ->
                invoiceViewModel.saveInvoiceParams(invoiceParams)
            }
        }
    }

    /**
     * One listener serves all three radio buttons and the same-receiver checkbox.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView == binding.radioButtonByInvoiceOfMember) {
                // Switching radio buttons fires the newly checked button with true and the old one
                // with false. Only the true call sets the type, so the type is set once per
                // switch.
                if (isChecked) {
                    invoiceOnPersonalViewModel.setInvoiceType(InvoiceType.PERSONAL_ON_MEMBER)
                }
            } else if (buttonView == binding.radioButtonByInvoiceOfCertificate) {
                if (isChecked) {
                    invoiceOnPersonalViewModel.setInvoiceType(InvoiceType.PERSONAL_ON_CERTIFICATE)
                }
            } else if (buttonView == binding.radioButtonByInvoiceOfPhone) {
                if (isChecked) {
                    invoiceOnPersonalViewModel.setInvoiceType(InvoiceType.PERSONAL_ON_PHONE)
                }
            } else if (buttonView == binding.checkBoxSameReceiver) {
                // The checkbox state is forwarded both ways, but receiver fields are only
                // overwritten when it becomes checked.
                invoiceOnPersonalViewModel.setSameReceiver(isChecked)
                if (isChecked) {
                    // Copies name, province, city, zipcode and address from the activity's default
                    // address into the personal receiver fields.
                    invoiceViewModel.defaultAddress.value?.let { defaultAddress ->
                        invoiceOnPersonalViewModel.setReceiverInfoOnPersonal(
                            defaultAddress.address_membername,
                            defaultAddress.address_province,
                            defaultAddress.address_provincename,
                            defaultAddress.address_city,
                            defaultAddress.address_cityname,
                            defaultAddress.address_zipcode,
                            defaultAddress.address_address
                        )
                    } ?: run {
                        // With no default address loaded, all seven receiver values are set to
                        // empty strings.
                        invoiceOnPersonalViewModel.setReceiverInfoOnPersonal(
                            "", "", "", "", "", "", ""
                        )
                    }
                }
            }
        }

    /**
     * Passes the trimmed receiver name to the view model on every change, then re-checks it for
     * the inline error. Trimming means a name of only spaces counts as empty.
     */
    private val textWatcherInvoiceOnPersonalByMemberReceiverName = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val inputCompany =
                s.trim().toString()
            invoiceOnPersonalViewModel.setReceiverNameOnPersonal(inputCompany)
            // Validation uses the same trimmed value that was stored.
            checkInvoiceOnPersonalByMemberReceiverName(inputCompany)
        }

        override fun afterTextChanged(s: Editable) {
            // Do nothing.
        }
    }

    /**
     * Same flow as the name watcher, for the receiver address.
     */
    private val textWatcherInvoiceOnPersonalByMemberReceiverAddress = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val inputCompany =
                s.trim().toString()
            invoiceOnPersonalViewModel.setReceiverAddressOnPersonal(inputCompany)
            checkInvoiceOnPersonalByMemberReceiverAddress(inputCompany)
        }

        override fun afterTextChanged(s: Editable) {
            // Do nothing.
        }
    }

    /**
     * Stores the trimmed certificate number and re-validates it with
     * checkCitizenDigitalCertificate on every change.
     */
    private val textWatcherInvoiceOfCertificate = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val inputCitizenDigitalCertificate =
                s.trim().toString()
            invoiceOnPersonalViewModel.setPersonalOnCertificate(inputCitizenDigitalCertificate)
            checkInvoiceOfCertificate(inputCitizenDigitalCertificate)
        }

        override fun afterTextChanged(s: Editable) {
            // Do nothing.
        }
    }

    /**
     * Stores the trimmed phone barcode and re-validates it with checkPhoneBarcode. The field is
     * also upper-cased, as set in onViewCreated.
     */
    private val textWatcherInvoiceOfPhone = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Do nothing.
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val inputPhoneNumber =
                s.trim().toString()
            invoiceOnPersonalViewModel.setPersonalOnPhone(inputPhoneNumber)
            checkInvoiceOfPhone(inputPhoneNumber)
        }

        override fun afterTextChanged(s: Editable) {
            // Do nothing.
        }
    }

    /**
     * Redraws the whole form whenever the view model publishes new params.
     */
    private val invoiceParamsObserver = Observer<InvoiceViewModel.InvoiceParams> { invoiceParams ->
        updateInvoiceUi(invoiceParams)
    }

    /**
     * The view model alone decides when the save button is enabled.
     */
    private val canSaveObserver = Observer<Boolean> { canSave ->
        binding.buttonSave.isEnabled = canSave
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        // Handles the province picker's result. Only RESULT_OK with a non-null extra updates the
        // city. Any other result code leaves the current selection unchanged.
        chooseProvinceActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Timber.d("resultCode: ${result.resultCode}")
                if (result.resultCode == Activity.RESULT_OK) {
                    // This literal key has to match the key ActivityChooseProvince uses for its
                    // result. The cast below fails if the extra has a different type.
                    result.data?.getSerializableExtra("EXTRA_CHOOSE_PROVINCE_DATA")
                        ?.let { serializableData ->
                            val chooseProvinceData =
                                serializableData as ActivityChooseProvince.ChooseProvinceData
                            Timber.d("chooseProvinceData: $chooseProvinceData")
                            // Passes province id and name, city id and name, and zipcode to the
                            // view model. The resulting params update redraws the city text.
                            invoiceOnPersonalViewModel.setReceiverCityOnPersonal(
                                chooseProvinceData.provinceId,
                                chooseProvinceData.provinceName,
                                chooseProvinceData.cityId,
                                chooseProvinceData.cityName,
                                chooseProvinceData.zipcode
                            )
                        } ?: run {
                        Timber.w("serializableData is null.")
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvoiceOnPersonalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title strings contain HTML markup, so they are parsed instead of set as plain text.
        binding.tvInvoiceMemberTitle.text = HtmlCompat.fromHtml(
            getString(R.string.invoice_member), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.textViewInvoiceMemberReceiverNameTitle.text = HtmlCompat.fromHtml(
            getString(R.string.invoice_member_receiver_name), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.textViewInvoiceMemberReceiverCityTitle.text = HtmlCompat.fromHtml(
            getString(R.string.invoice_member_receiver_city), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.textViewInvoiceMemberReceiverAddressTitle.text = HtmlCompat.fromHtml(
            getString(R.string.invoice_member_receiver_address), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The phone barcode field upper-cases its input through this extension.
        binding.editTextInvoiceOfPhone.upperCaseTransform()

        /* Setup data. */
        val initInvoiceParams =
            arguments?.getSerializable(EXTRA_SELECT_INVOICE_PARAMS)
                ?.let { serializableInvoiceParams ->
                    serializableInvoiceParams as InvoiceViewModel.InvoiceParams
                } ?: run {
                // Missing arguments yield null, and the wiring below is then skipped.
                Timber.w("selectInvoiceParams is null.")
                null
            }

        /* Setup UI. */
        if (initInvoiceParams != null) {
            // Click handlers are only attached when initial params exist.
            binding.textViewInvoiceMemberReceiverCity.setOnClickListener(onClickListener)
            binding.buttonSave.setOnClickListener(onClickListener)

            // Lets the view model react to the fragment's lifecycle events.
            this.lifecycle.addObserver(invoiceOnPersonalViewModel)

            // Both observers are tied to the view lifecycle, so they stop when the view is
            // destroyed even though the view model may outlive it.
            invoiceOnPersonalViewModel.invoiceParamsLiveData.observe(
                viewLifecycleOwner, invoiceParamsObserver
            )

            invoiceOnPersonalViewModel.canSave.observe(viewLifecycleOwner, canSaveObserver)

            // Seeds the view model with the initial params. It then publishes through the LiveData
            // observed above, which draws the first form state.
            invoiceOnPersonalViewModel.init(initInvoiceParams)

        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to analytics on every resume, not just the first time it is shown.
        analyticsRepository.setScreen(ScreenPage.INVOICE_ELECTRONIC, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Redraws the form from params in a fixed order. First the radio listeners are detached. Next
     * all three panels are hidden. Then the checked radio button is set and the listeners
     * re-attached. Finally the matching panel is shown and filled. If the listeners stayed
     * attached, setting isChecked here would call setInvoiceType again.
     */
    private fun updateInvoiceUi(invoiceParams: InvoiceViewModel.InvoiceParams) {
        binding.radioButtonByInvoiceOfMember.setOnCheckedChangeListener(null)
        binding.radioButtonByInvoiceOfCertificate.setOnCheckedChangeListener(null)
        binding.radioButtonByInvoiceOfPhone.setOnCheckedChangeListener(null)

        binding.viewInvoiceOfMember.visibility = View.GONE
        binding.viewInvoiceOfCertificate.visibility = View.GONE
        binding.viewInvoiceOfPhone.visibility = View.GONE

        val receiptType = invoiceParams.receiptType
        when (receiptType) {
            InvoiceType.PERSONAL_ON_MEMBER -> {
                binding.radioButtonByInvoiceOfMember.isChecked = true
                binding.radioButtonByInvoiceOfCertificate.isChecked = false
                binding.radioButtonByInvoiceOfPhone.isChecked = false

                // Re-attached only after the checked states are set, so the user's next tap is the
                // first event they see.
                binding.radioButtonByInvoiceOfMember.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfCertificate.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfPhone.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )

                binding.viewInvoiceOfMember.visibility = View.VISIBLE

                // Each text field follows the same pattern: remove the watcher, set the text, put
                // the cursor at the end, add the watcher back. Without removing it, setText would
                // fire onTextChanged and write the value back into the view model.
                binding.editViewInvoiceMemberReceiverName.apply {
                    removeTextChangedListener(textWatcherInvoiceOnPersonalByMemberReceiverName)
                    val receiverName = invoiceParams.memberReceiverName
                    setText(receiverName)
                    setSelection(receiverName.length)
                    addTextChangedListener(textWatcherInvoiceOnPersonalByMemberReceiverName)
                }

                // The city text is built only when zipcode, city and area are all non-empty. For
                // example, zipcode "100", city "X" and area "Y" give "100 X／Y". If any one is
                // empty, the generic choose prompt is shown.
                if (invoiceParams.memberReceiverCityText.isNotEmpty() && invoiceParams.memberReceiverAreaText.isNotEmpty() && invoiceParams.memberReceiverZipcode.isNotEmpty()) {
                    val invoiceMemberReceiverCityText =
                        "${invoiceParams.memberReceiverZipcode} ${invoiceParams.memberReceiverCityText}／${invoiceParams.memberReceiverAreaText}"
                    binding.textViewInvoiceMemberReceiverCity.text = invoiceMemberReceiverCityText
                } else {
                    binding.textViewInvoiceMemberReceiverCity.text = getString(R.string.common_choose)
                }

                binding.editViewInvoiceMemberReceiverAddress.apply {
                    removeTextChangedListener(textWatcherInvoiceOnPersonalByMemberReceiverAddress)
                    val receiverAddress = invoiceParams.memberReceiverAddress
                    setText(receiverAddress)
                    setSelection(receiverAddress.length)
                    addTextChangedListener(textWatcherInvoiceOnPersonalByMemberReceiverAddress)
                }

                // The checkbox listener is also detached while its state is restored, so restoring
                // it does not copy the default address again.
                binding.checkBoxSameReceiver.apply {
                    setOnCheckedChangeListener(null)
                    isChecked = invoiceParams.memberSameReceiver
                    setOnCheckedChangeListener(onCheckedChangeListener)
                }

                binding.viewInvoiceOfMember.visibility = View.VISIBLE
                binding.viewInvoiceOfCertificate.visibility = View.GONE
                binding.viewInvoiceOfPhone.visibility = View.GONE
            }
            InvoiceType.PERSONAL_ON_CERTIFICATE -> {
                binding.radioButtonByInvoiceOfMember.isChecked = false
                binding.radioButtonByInvoiceOfCertificate.isChecked = true
                binding.radioButtonByInvoiceOfPhone.isChecked = false

                binding.radioButtonByInvoiceOfMember.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfCertificate.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfPhone.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )

                // Unlike the member panel, the certificate panel validates its preloaded value
                // right away. A stored invalid certificate therefore shows its error as soon as
                // the panel opens.
                binding.viewInvoiceOfCertificate.visibility = View.VISIBLE

                binding.editTextInvoiceOfCertificate.apply {
                    removeTextChangedListener(textWatcherInvoiceOfCertificate)
                    val citizenDigitalCertificate = invoiceParams.person_id
                    setText(citizenDigitalCertificate)
                    setSelection(citizenDigitalCertificate.length)
                    checkInvoiceOfCertificate(citizenDigitalCertificate)
                    addTextChangedListener(textWatcherInvoiceOfCertificate)
                }
            }
            InvoiceType.PERSONAL_ON_PHONE -> {
                binding.radioButtonByInvoiceOfMember.isChecked = false
                binding.radioButtonByInvoiceOfCertificate.isChecked = false
                binding.radioButtonByInvoiceOfPhone.isChecked = true

                binding.radioButtonByInvoiceOfMember.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfCertificate.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )
                binding.radioButtonByInvoiceOfPhone.setOnCheckedChangeListener(
                    onCheckedChangeListener
                )

                binding.viewInvoiceOfPhone.visibility = View.VISIBLE

                // Phone values are validated when loaded, just like certificate values. The member
                // name and address fields show no error until the user edits them.
                binding.editTextInvoiceOfPhone.apply {
                    removeTextChangedListener(textWatcherInvoiceOfPhone)
                    val phoneNumber = invoiceParams.phoneNumber
                    setText(phoneNumber)
                    setSelection(phoneNumber.length)
                    checkInvoiceOfPhone(invoiceParams.phoneNumber)

                    addTextChangedListener(textWatcherInvoiceOfPhone)
                }
            }
            else -> {
                // Any other receipt type leaves all panels hidden and the radio buttons without
                // listeners.
                Timber.w("Not define. invoiceType: ${receiptType}")
            }
        }
    }

    /**
     * A non-empty value gets the grey-stroke background and hides the error text. An empty value
     * gets the red-stroke background and shows the error.
     */
    private fun checkInvoiceOnPersonalByMemberReceiverName(text: String) {
        if (text.isNotEmpty()) {
            binding.editViewInvoiceMemberReceiverName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
            binding.textViewInvoiceMemberReceiverNameError.visibility = View.GONE
        } else {
            binding.editViewInvoiceMemberReceiverName.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewInvoiceMemberReceiverNameError.visibility = View.VISIBLE
        }
    }

    /**
     * Same rule as the name check, applied to the receiver address field and its error text.
     */
    private fun checkInvoiceOnPersonalByMemberReceiverAddress(text: String) {
        if (text.isNotEmpty()) {
            binding.editViewInvoiceMemberReceiverAddress.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
            binding.textViewInvoiceMemberReceiverAddressError.visibility = View.GONE
        } else {
            binding.editViewInvoiceMemberReceiverAddress.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
            binding.textViewInvoiceMemberReceiverAddressError.visibility = View.VISIBLE
        }
    }

    /**
     * Empty text changes nothing here. Whatever background and error the last non-empty value
     * produced stay visible. For example, after an invalid value is deleted, the red stroke
     * remains.
     */
    private fun checkInvoiceOfCertificate(text: String) {
        if (text.isNotEmpty()) {
            val isCitizenDigitalCertificate = text.checkCitizenDigitalCertificate()
            if (isCitizenDigitalCertificate) {
                binding.editTextInvoiceOfCertificate.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
                binding.textViewInvoiceOfCertificateError.visibility = View.GONE
            } else {
                binding.editTextInvoiceOfCertificate.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
                binding.textViewInvoiceOfCertificateError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same pattern as the certificate check, using checkPhoneBarcode. Empty input also leaves the
     * previous error state in place.
     */
    private fun checkInvoiceOfPhone(text: String) {
        if (text.isNotEmpty()) {
            val isPhoneBarcode = text.checkPhoneBarcode()
            if (isPhoneBarcode) {
                binding.editTextInvoiceOfPhone.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_d7d7d7)
                binding.textViewInvoiceOfPhoneError.visibility = View.GONE
            } else {
                binding.editTextInvoiceOfPhone.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_ff0000)
                binding.textViewInvoiceOfPhoneError.visibility = View.VISIBLE
            }
        }
    }
}

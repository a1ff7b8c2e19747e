/*
 * Collects bank details, a refund amount and a refund reason, and sends them on for a refund. Each
 * text watcher pushes trimmed input into RefundOperationViewModel, and its refundData LiveData
 * flows back through refundDataObserver, which refills the fields with their watchers detached so
 * an update does not feed itself. A separate refundInformationEntity stream switches between the
 * apply form and a pending-refund panel, and canSubmit enables or disables the confirm button.
 * Confirm serialises refundData and starts RefundInstructionActivity through a launcher registered
 * in onCreate, and a RESULT_OK return shows a snackbar.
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
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.RefundInformationEntity
import com.pelredor.tpe.databinding.FragmentRefundOperationBinding
import com.pelredor.tpe.enumeration.RefundReasonOfMemberType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.activity.RefundInstructionActivity
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.ui.viewmodel.RefundOperationViewModel
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class RefundOperationFragment : BaseFragment() {

    companion object {

        /**
         * Takes no arguments and puts nothing in a Bundle; all screen state comes from the two
         * view models.
         */
        fun newInstance(): RefundOperationFragment {
            return RefundOperationFragment()
        }

    }

    private lateinit var binding : FragmentRefundOperationBinding
    /**
     * Scoped to the host activity, so the title set in onViewCreated lands on the instance the
     * activity shares.
     */
    private val balanceViewModel : BalanceViewModel by activityViewModel()
    /**
     * Scoped to this fragment, so refundData survives view recreation but not removal of the
     * fragment.
     */
    private val refundOperationViewModel : RefundOperationViewModel by viewModel()

    private val analyticsRepository : AnalyticsRepository by inject()

    /**
     * Assigned in onCreate, which runs before any view exists, so the confirm click can never
     * reach it uninitialised.
     */
    private lateinit var refundInstructionActivityResult : ActivityResultLauncher<Intent>

    /**
     * A single listener for both clickable views, dispatched by comparing the clicked view against
     * the current binding's views.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.textViewRefundReason -> {

                // The dialog gets the callback object below and reports the chosen reason or a
                // cancel back through it; it is shown without a tag.
                ChooseRefundReasonBottomSheetDialogFragment.newInstance(onClickListenerByChooseRefundReasonBottomSheetDialogFragment)
                    .show(parentFragmentManager, null)
            }
            binding.buttonConfirm -> {

                // Reads the current snapshot rather than observing, so it sends whatever the view
                // model holds at the moment of the tap.
                val refundData : RefundOperationViewModel.RefundData? = refundOperationViewModel.refundData.value

                if(refundData != null) {

                    val jsonStr = refundData.toStringByJsonObject()
                    val intent = Intent(view.context, RefundInstructionActivity::class.java)
                    // The JSON text travels as a string extra; the key must match the one the
                    // receiving activity reads.
                    intent.putExtra("EXTRA_REFUND_DATA", jsonStr)
                    refundInstructionActivityResult.launch(intent)
                }else{
                    // Happens only if refundData has never been given a value; the tap is then
                    // ignored apart from the log line.
                    Timber.w("refundData is null.")
                }
            }
        }
    }

    /**
     * Shared by all six edit texts; the cast is inside try so a listener attached to a
     * non-TextView only logs instead of crashing.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { view, isFocus ->

        try {
            setTextViewRequiredField(isFocus, view as TextView)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Only the remember-bank-information checkbox is handled; any other button falls through the
     * when silently.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->

        Timber.d("isChecked: $isChecked")

        when(buttonView){
            binding.checkBoxRememberRefundBankInformation -> {
                refundOperationViewModel.setRememberBankInformation(isChecked)
            }
        }
    }

    /**
     * Passed to the reason bottom sheet; it updates the reason through the view model, and the
     * field styling follows from that.
     */
    private val onClickListenerByChooseRefundReasonBottomSheetDialogFragment = object : ChooseRefundReasonBottomSheetDialogFragment.OnClickListener {

        override fun onCancel() {

            Timber.d("onCancel")

            // Reads the reason stored before this dialog opened, not anything picked in the
            // dialog.
            val refundData : RefundOperationViewModel.RefundData? = refundOperationViewModel.refundData.value

            if(refundData != null) {

                val refundReason = refundData.refundReasonOfMemberType

                if (refundReason == null) {

                    // Cancelling with no reason stored marks the reason view with the cc0000
                    // stroke, the same style setTextViewRequiredField uses for an empty field.
                    binding.textViewRefundReason.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_cc0000)
                }
            }
        }

        override fun onConfirm(position: Int, refundReasonOfMemberType: RefundReasonOfMemberType) {

            Timber.d("position: $position, refundReasonOfMemberType: $refundReasonOfMemberType")

            val refundData : RefundOperationViewModel.RefundData? = refundOperationViewModel.refundData.value

            if(refundData != null) {

                // Compares the previously stored reason, because the new one is stored only
                // further down.
                if (refundData.refundReasonOfMemberType != RefundReasonOfMemberType.OTHER) {
                    binding.editTexRefundReasonOfOtherReason.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
                }
            }

            // Passing true always yields the 8e8e93 stroke, so any earlier cc0000 mark on the
            // other-reason field is cleared whatever reason was picked.
            setTextViewRequiredField(true, binding.editTexRefundReasonOfOtherReason)

            // Storing the reason triggers refundDataObserver, which shows the reason text and
            // shows the other-reason field only for OTHER.
            refundOperationViewModel.setRefundReasonOfMemberType(refundReasonOfMemberType)
            // With false, the style depends on the reason view's current text: non-blank gives
            // 8e8e93, blank gives cc0000.
            setTextViewRequiredField(false, binding.textViewRefundReason)
        }

    }

    private val textWatcherByBankName = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Runs on every keystroke, so the view model sees each intermediate value, for example
        // "A", then "Ab", then "Abc".
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Each watcher trims the text before passing it on, so surrounding spaces never reach
            // the view model. The field itself keeps the spaces as typed, since refundData only
            // rewrites a field whose trimmed text differs from the stored value.
            val bankName = s.toString().trim()

            Timber.d("bankName: $bankName")

            refundOperationViewModel.setBankName(bankName)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val textWatcherByBankAccount = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val bankAccount = s.toString().trim()

            Timber.d("bankAccount: $bankAccount")

            refundOperationViewModel.setBankAccount(bankAccount)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val textWatcherByBankOwner = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val bankOwner = s.toString().trim()

            Timber.d("bankOwner: $bankOwner")

            refundOperationViewModel.setBankOwner(bankOwner)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val textWatcherByBankBranch = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val bankBranch = s.toString().trim()

            Timber.d("bankBranch: $bankBranch")

            refundOperationViewModel.setBankBranch(bankBranch)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val textWatcherByRefundPrice = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val refundPrice = s.toString().trim()

            Timber.d("refundPrice: $refundPrice")

            refundOperationViewModel.setRefundPrice(refundPrice)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private val textWatcherByOtherReason = object : TextWatcher{

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            val otherReason = s.toString().trim()

            Timber.d("otherReason: $otherReason")

            refundOperationViewModel.setReasonOfOther(otherReason)
        }

        override fun afterTextChanged(s: Editable) {

        }

    }

    /**
     * Toggles the shared loading overlay, using GONE so it takes no layout space when hidden.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->

        binding.viewLoading.root.visibility = if(isLoading) View.VISIBLE else View.GONE
    }

    private val failedMessageObserver = Observer<String> { message ->

        Toast.makeText(context, message ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    /**
     * Decides which of the two panels is shown from whether getRefundInformation returns a value.
     */
    private val refundInformationEntityObserver = Observer<RefundInformationEntity> { refundInformationEntity ->

        val refundInformation = refundInformationEntity.getRefundInformation()

        if(refundInformation != null){

            // A non-null refund information hides the apply form and shows the pending panel with
            // its amount and creation date.
            binding.viewApplyRefund.visibility = View.GONE
            binding.viewApplyRefunding.visibility = View.VISIBLE

            val refundData : RefundOperationViewModel.RefundData? = refundOperationViewModel.refundData.value

            // The balance on the pending panel is filled only if refundData already has a value;
            // this observer does not rerun when refundData arrives later.
            if(refundData != null) {

                binding.textViewAccountBalanceByApplyRefunding.text =
                    String.format(getString(R.string.refund_operation_price_unit), refundData.accountBalance.toString().numberFormat())
            }

            binding.textViewWaitingRefundAmountByApplyRefunding.text =
                String.format(getString(R.string.refund_operation_price_unit), refundInformation.price.numberFormat())

            // createDate is converted by ToolsUtil.utcToLocalTime before being put into the date
            // format string.
            binding.textViewApplyRefundDate.text = String.format(getString(R.string.refund_operation_apply_refund_success_date)
                                                                , ToolsUtil.utcToLocalTime(refundInformation.createDate))
        }else{

            binding.viewApplyRefund.visibility = View.VISIBLE
            binding.viewApplyRefunding.visibility = View.GONE
        }
    }

    // Watchers are detached while the fields are refilled so the view model is not updated again
    private val refundDataObserver = Observer<RefundOperationViewModel.RefundData> { refundData ->

        with(binding){

            // The balance is turned to a string and passed through numberFormat before being put
            // into the price format string.
            textViewAccountBalance.text = String.format(getString(R.string.refund_operation_price_unit), refundData.accountBalance.toString().numberFormat())
            textViewRefundableAmount.text = String.format(getString(R.string.refund_operation_price_unit), refundData.accountBalance.toString().numberFormat())

            editTexBankName.run{
                removeTextChangedListener(textWatcherByBankName)
                // Comparing trimmed text with the stored value skips setText when only surrounding
                // spaces differ, so the cursor stays where the user left it.
                if (text.toString().trim() != refundData.bankName) {
                    setText(refundData.bankName)
                    // After a real replacement the cursor goes to the end of the new text; for
                    // "Bank" that is position 4.
                    setSelection(refundData.bankName.length)
                }
                addTextChangedListener(textWatcherByBankName)
            }

            editTexBankAccount.run{
                removeTextChangedListener(textWatcherByBankAccount)
                setText(refundData.bankAccount)
                setSelection(refundData.bankAccount.length)
                addTextChangedListener(textWatcherByBankAccount)
            }

            editTexBankOwner.run{
                removeTextChangedListener(textWatcherByBankOwner)
                if (text.toString().trim() != refundData.bankOwner) {
                    setText(refundData.bankOwner)
                    setSelection(refundData.bankOwner.length)
                }
                addTextChangedListener(textWatcherByBankOwner)
            }

            editTexBankBranch.run{
                removeTextChangedListener(textWatcherByBankBranch)
                if (text.toString().trim() != refundData.bankBranch) {
                    setText(refundData.bankBranch)
                    setSelection(refundData.bankBranch.length)
                }
                addTextChangedListener(textWatcherByBankBranch)
            }

            editTexRefundPrice.run{
                removeTextChangedListener(textWatcherByRefundPrice)
                setText(refundData.refundPrice)
                setSelection(refundData.refundPrice.length)
                addTextChangedListener(textWatcherByRefundPrice)
            }

            textViewRefundReason.run{

                val _refundReason = refundData.refundReasonOfMemberType

                if(_refundReason != null){

                    // A chosen reason shows its own text in black; with none chosen, the common
                    // choose string is shown in color_666666.
                    text = _refundReason.text
                    setTextColor(ContextCompat.getColor(context, android.R.color.black))
                }else{

                    text = getString(R.string.common_choose)
                    setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                }
            }

            editTexRefundReasonOfOtherReason.run{

                // The input filter is applied again on each refundData emission, before the text
                // is compared and refilled.
                setInputFilter()

                removeTextChangedListener(textWatcherByOtherReason)
                if (text.toString().trim() != refundData.reasonOfOther) {
                    setText(refundData.reasonOfOther)
                    setSelection(refundData.reasonOfOther.length)
                }
                addTextChangedListener(textWatcherByOtherReason)

                // The free-text reason is shown only when the stored reason is OTHER, including
                // when no reason is stored yet, which hides it.
                visibility = when(refundData.refundReasonOfMemberType) {
                    RefundReasonOfMemberType.OTHER -> View.VISIBLE
                    else -> View.GONE
                }
            }

            checkBoxRememberRefundBankInformation.run{

                // Clearing the listener first keeps the assignment to isChecked from calling
                // setRememberBankInformation with the value it just received.
                setOnCheckedChangeListener(null)
                isChecked = refundData.isRememberBankInformation
                setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
    }

    /**
     * The button simply mirrors canSubmit; the click handler itself does not check it.
     */
    private val canSubmitObserver = Observer<Boolean> { canSubmit ->

        binding.buttonConfirm.isEnabled = canSubmit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate()")

        setHasOptionsMenu(false)

        // An activity result launcher has to be registered before the fragment is started, which
        // is why this happens in onCreate rather than on a click.
        refundInstructionActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.d("resultCode: ${result.resultCode}")
            // Only RESULT_OK shows the snackbar; a cancel or any other code is only logged.
            if(result.resultCode == Activity.RESULT_OK){

                Snackbar.make(binding.root, getString(R.string.refund_operation_apply_refund_success), Snackbar.LENGTH_SHORT).showDefault()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // A new binding is created on each view creation; the listeners above read binding when
        // they fire, so they always use the current views.
        binding = FragmentRefundOperationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is set on the activity-scoped view model each time the view is created, so
        // returning to this screen restores it.
        balanceViewModel.setTitle(getString(R.string.refund_operation))

        binding.textViewRefundReason.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)

        binding.editTexBankName.onFocusChangeListener = onFocusChangeListener
        binding.editTexBankAccount.onFocusChangeListener = onFocusChangeListener
        binding.editTexBankOwner.onFocusChangeListener = onFocusChangeListener
        binding.editTexBankBranch.onFocusChangeListener = onFocusChangeListener
        binding.editTexRefundPrice.onFocusChangeListener = onFocusChangeListener
        binding.editTexRefundReasonOfOtherReason.onFocusChangeListener = onFocusChangeListener

        // Watchers are attached before the LiveData observers are registered; refundDataObserver
        // removes and re-adds them around each refill.
        with(binding){

            editTexBankName.addTextChangedListener(textWatcherByBankName)
            editTexBankAccount.addTextChangedListener(textWatcherByBankAccount)
            editTexBankOwner.addTextChangedListener(textWatcherByBankOwner)
            editTexBankBranch.addTextChangedListener(textWatcherByBankBranch)
            editTexRefundPrice.addTextChangedListener(textWatcherByRefundPrice)
            editTexRefundReasonOfOtherReason.addTextChangedListener(textWatcherByOtherReason)
        }

        // Uses the fragment's own lifecycle, not the view's, so the view model keeps receiving
        // lifecycle events across view recreation.
        lifecycle.addObserver(refundOperationViewModel)

        // Every stream is observed with viewLifecycleOwner, so the observers are dropped when the
        // view is destroyed and added again on the next onViewCreated.
        refundOperationViewModel.isLoading.observe(viewLifecycleOwner, isLoadingObserver)
        refundOperationViewModel.failedMessage.observe(viewLifecycleOwner, failedMessageObserver)
        refundOperationViewModel.refundInformationEntity.observe(viewLifecycleOwner, refundInformationEntityObserver)
        refundOperationViewModel.refundData.observe(viewLifecycleOwner, refundDataObserver)
        refundOperationViewModel.canSubmit.observe(viewLifecycleOwner, canSubmitObserver)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the screen is reported again each time the user comes back to
        // it.
        analyticsRepository.setScreen(ScreenPage.REFUND_OPERATION, javaClass.simpleName)
    }

    override fun onDestroy() {

        Timber.d("onDestroy()")

        super.onDestroy()
    }

    override fun retryClick() {

    }

    /**
     * Focus always gives the 8e8e93 stroke; on focus loss a field whose trimmed text is empty gets
     * cc0000, so "  " is marked while " 5 " is not.
     */
    private fun setTextViewRequiredField(isFocus: Boolean, textText: TextView){

        if (isFocus) {
            textText.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
        } else {
            if (textText.text.toString().trim().isNotEmpty()) {
                textText.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_8e8e93)
            } else {
                textText.setBackgroundResource(R.drawable.shape_corner_4dp_solid_ffffff_stroke_1dp_cc0000)
            }
        }
    }

}

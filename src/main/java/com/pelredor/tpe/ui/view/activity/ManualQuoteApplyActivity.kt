/*
 * Shows the manual shipping quote for one package box and one receive address, lets the user
 * request a quote or pick a finished one with optional insurance, and returns the choice to the
 * caller. onCreate checks four intent extras, wires one shared click listener and the observers,
 * and then hands the extras to ManualQuoteApplyViewModel, whose LiveData drive the screen.
 * manualQuoteByAddressId picks which of three layouts updateManualQuoteView shows, and
 * selectManualQuote controls the insurance checkbox and the confirm button. The screen closes
 * through finish() with one of two result codes, each carrying the index the view model reports.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.data.source.remote.entity.ManualQuoteListEntity
import com.pelredor.tpe.databinding.ActivityManualQuoteApplyBinding
import com.pelredor.tpe.enumeration.ManualQuotationStateType
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.ui.view.adapter.ManualQuoteTransportRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ManualQuoteApplyViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import timber.log.Timber

class ManualQuoteApplyActivity : BaseActivity() {

    /**
     * Assigned at the top of onCreate; the listeners and observers read it only after onCreate has
     * registered them, so it is always set by then.
     */
    private lateinit var binding: ActivityManualQuoteApplyBinding
    /**
     * Supplied by Koin; it is first used in onCreate, after binding has been inflated.
     */
    private val manualQuoteApplyViewModel: ManualQuoteApplyViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualQuoteApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // toolbar
        title = ""
        // The up arrow this enables is handled in onOptionsItemSelected as a back press.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // init intent
        val index = intent.getIntExtra(EXTRA_INDEX, -1)
        val aucShipOrderOocId = intent.getStringExtra(EXTRA_SHIP_ORDER_ID)
        val boxNo = intent.getStringExtra(EXTRA_BOX_NO)
        // The cast is to a nullable type, so a missing extra gives null instead of throwing.
        val quoteReceiveAddressInformation = intent.getSerializableExtra(EXTRA_QUOTE_RECEIVE_ADDRESS_INFORMATION) as QuoteReceiveAddressInformation?
        Timber.d("index: $index, aucShipOrderOocId: $aucShipOrderOocId, boxNo: $boxNo, quoteReceiveAddressInformation: $quoteReceiveAddressInformation")

        // If any extra is missing, onCreate returns before listeners, observers or init are set
        // up, so the screen stays as the bare inflated layout.
        if (index < 0 || aucShipOrderOocId == null || boxNo == null || quoteReceiveAddressInformation == null) {
            Timber.w("aucShipOrderOocId or boxNo or addressId is null.")

            return
        }

        // All four views share one listener that branches on which view was clicked.
        binding.textViewAgainSelectReceiveAddress.setOnClickListener(onClickListener)
        binding.textViewInsuranceDescription.setOnClickListener(onClickListener)
        binding.buttonSubmit.setOnClickListener(onClickListener)
        binding.buttonConfirm.setOnClickListener(onClickListener)

        // init ViewModel
        manualQuoteApplyViewModel.apply {
            // Adding the view model as a lifecycle observer lets it receive this activity's
            // lifecycle events in addition to init.
            lifecycle.addObserver(this)
            isLoading.observe(this@ManualQuoteApplyActivity, isLoadingObserver)
            failedMessage.observe(this@ManualQuoteApplyActivity, failedMessageObserver)
            failedMessageByManualQuoteListEntity.observe(
                this@ManualQuoteApplyActivity,
                failedMessageByManualQuoteListEntityObserver
            )
            packageItem.observe(this@ManualQuoteApplyActivity, packageItemObserver)
            manualQuoteByAddressId.observe(
                this@ManualQuoteApplyActivity,
                manualQuoteByAddressIdObserver
            )
            selectManualQuote.observe(this@ManualQuoteApplyActivity, selectManualQuoteObserver)
        }
        // Every observer is registered before init, and init receives only the extras that passed
        // the null and index checks.
        manualQuoteApplyViewModel.init(index, aucShipOrderOocId, boxNo, quoteReceiveAddressInformation)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from WebActivity reports this screen again.
        analyticsRepository.setScreen(ScreenPage.MANUAL_QUOTE_APPLY, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // No result is set on this path, so the caller receives the platform default of
                // RESULT_CANCELED.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Picks one of three layouts: null gives the request form, COMPLETED_QUOTE gives the quote
     * list with a confirm button, and any other state gives the in-process text with submit
     * disabled. It hides the error view first so that a successful load after retry replaces the
     * error.
     */
    private fun updateManualQuoteView(manualQuote: ManualQuoteListEntity.ManualQuote?) {
        Timber.d(manualQuote.toString())
        binding.viewError.root.visibility = View.GONE
        binding.viewContent.visibility = View.VISIBLE

        // Set Address Info
        val quoteReceiveAddressInformation =
            manualQuoteApplyViewModel.quoteReceiveAddressInformation
        // Name and address come from the view model's address object, not from the quote, so they
        // are shown in all three states.
        binding.textViewReceiveName.text = quoteReceiveAddressInformation.receiveName
        binding.textViewReceiveAddress.text =
            quoteReceiveAddressInformation.receiveCompleteAddress

        if (manualQuote == null) {
            // no quote yet -> show submit button, hide confirm button

            binding.textViewDescription.visibility = View.VISIBLE
            binding.viewInProcessDescription.visibility = View.GONE

            binding.buttonSubmit.apply {
                text = getString(R.string.manual_quote_apply_submit)
                isEnabled = true
                visibility = View.VISIBLE
            }

            binding.buttonConfirm.apply {
                isEnabled = false
                visibility = View.GONE
            }
        } else {
            // A finished quote swaps submit for confirm and lists the transport choices.
            if (manualQuote.manualQuotationStateType == ManualQuotationStateType.COMPLETED_QUOTE) {
                binding.textViewDescription.visibility = View.GONE
                binding.viewInProcessDescription.visibility = View.GONE

                binding.buttonSubmit.apply {
                    isEnabled = false
                    visibility = View.GONE
                }

                binding.buttonConfirm.apply {
                    // Confirm starts disabled; selectManualQuoteObserver enables it once a quote
                    // is selected.
                    isEnabled = false
                    visibility = View.VISIBLE
                }

                // Update recyclerView
                val manualQuoteListEntity = manualQuoteApplyViewModel.manualQuoteListEntity.value
                if (manualQuoteListEntity != null) {
                    val manualQuoteList = manualQuoteListEntity.manualQuoteList

                    // Keeps only quotes for this receive address, e.g. entries for addresses A, B,
                    // A with receive address A give two rows.
                    val manualQuoteList_unitAddress = manualQuoteList.filter {
                        it.addressId ==
                                manualQuoteApplyViewModel.quoteReceiveAddressInformation.receiveAddressId
                    }

                    // setup recyclerView
                    binding.recyclerView.apply {
                        // With no matching quotes the list is hidden, while confirm stays visible
                        // and disabled.
                        if (manualQuoteList_unitAddress.isEmpty()) {
                            visibility = View.GONE
                        } else {
                            layoutManager = LinearLayoutManager(
                                this@ManualQuoteApplyActivity,
                                LinearLayoutManager.VERTICAL,
                                false
                            )
                            // toMutableList hands the adapter a new list rather than the entity's
                            // own.
                            adapter = ManualQuoteTransportRecyclerViewAdapter(
                                manualQuoteList_unitAddress.toMutableList(),
                                onItemListenerByManualQuoteTransport
                            )
                            isNestedScrollingEnabled = false
                            visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // quote in process -> show in-process description, disable submit button

                binding.textViewDescription.visibility = View.VISIBLE
                binding.viewInProcessDescription.visibility = View.VISIBLE

                binding.buttonSubmit.apply {
                    // The same button doubles as a status label, showing in-process text while
                    // disabled.
                    text = getString(R.string.manual_quote_apply_in_process)
                    isEnabled = false
                    visibility = View.VISIBLE
                }

                binding.buttonConfirm.apply {
                    isEnabled = false
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * createManualQuote runs only from the positive button; cancelling just dismisses, so each
     * request needs an explicit OK.
     */
    private fun showConfirmQuoteDialog() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.manual_quote_apply_confirm_quote_message)
            setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                manualQuoteApplyViewModel.createManualQuote()
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }

    // *********************************************************************************************
    // Listener
    // *********************************************************************************************
    private val onClickListener = View.OnClickListener {
        // Each branch matches one of the four views registered in onCreate; other views fall
        // through and do nothing.
        when (it) {
            binding.textViewAgainSelectReceiveAddress -> {
                val intent = Intent().apply {
                    putExtra(EXTRA_INDEX, manualQuoteApplyViewModel.getIndex())
                }
                // Returns only the index, with the address-reselection result code.
                setResult(RESULT_AGAIN_SELECT_RECEIVE_ADDRESS, intent)
                finish()
            }
            binding.textViewInsuranceDescription -> {
                WebActivity.startIntent(this, getString(R.string.transfer_tip), AppConfigInfo.shippingInsuranceUrl)
            }
            binding.buttonSubmit -> {
                showConfirmQuoteDialog()
            }
            binding.buttonConfirm -> {
               // When confirmManualQuote returns null, nothing happens and the screen stays open.
               val manualQuote = manualQuoteApplyViewModel.confirmManualQuote()
                if (manualQuote != null) {
                    val intent = Intent().apply {
                        putExtra(EXTRA_INDEX, manualQuoteApplyViewModel.getIndex())
                        putExtra(EXTRA_SELECT_MANUAL_QUOTE, manualQuote)
                    }
                    // Returns the index and the chosen quote, whose isInsurance holds the checkbox
                    // state set in selectManualQuoteObserver.
                    setResult(RESULT_CONFORM_RECEIVE_ADDRESS, intent)
                    finish()
                }
            }
        }
    }

    private val onItemListenerByManualQuoteTransport =
        object : ManualQuoteTransportRecyclerViewAdapter.OnItemListener {
            override fun onItemClick(position: Int) {
                Timber.d("position: $position")

                // The position is only logged; selectManualQuote takes no argument, so the view
                // model alone decides the selection.
                manualQuoteApplyViewModel.selectManualQuote()
            }
        }

    // *********************************************************************************************
    // Observer
    // *********************************************************************************************
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Used for one-off failures: a short toast, with the generic system error text when the
     * message is null.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        Toast.makeText(
            this@ManualQuoteApplyActivity,
            message ?: getString(R.string.common_system_err),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Used when the quote list fails to load: the error view covers the content, and its retry
     * button calls retry; the click listener is replaced on each failure.
     */
    private val failedMessageByManualQuoteListEntityObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                manualQuoteApplyViewModel.retry()
            }
        }
    }

    /**
     * Volume is inserted into its string resource as is, while weight is passed through
     * numberFormat first.
     */
    private val packageItemObserver = Observer<EntityShipOrder.PackageItem> {
        binding.textViewBoxNo.text = it.aucshippackage_packageid
        binding.textViewVolumeNo.text = getString(R.string.manual_quote_apply_box_volume_cm).format(it.aucshippackage_volume)
        binding.textViewBoxKg.text = getString(R.string.manual_quote_apply_box_kg).format(it.aucshippackage_weight.numberFormat())
    }

    /**
     * Each new value for this box and address redraws the whole quote area.
     */
    private val manualQuoteByAddressIdObserver = Observer<ManualQuoteListEntity.ManualQuote?> {
        updateManualQuoteView(it)
    }

    /**
     * Runs on every change of selection; the insurance area is shown only when a quote is selected
     * and its canBuyInsurance is true.
     */
    private val selectManualQuoteObserver = Observer<ManualQuoteListEntity.ManualQuote?> { manualQuote ->
        binding.viewInsurance.visibility = if (manualQuote != null && manualQuote.canBuyInsurance) View.VISIBLE else View.GONE

        if (manualQuote != null) {
            binding.checkBoxInsurance.apply {
                // Cleared first so that a listener left from an earlier selected quote never
                // writes this quote's state into that quote's isInsurance.
                setOnCheckedChangeListener(null)
                // Set while no listener is attached, so restoring the saved state does not write
                // it back to the quote.
                isChecked = manualQuote.isInsurance
                setOnCheckedChangeListener { _, isCheck ->
                    Timber.d("isCheck: $isCheck")
                    manualQuote.isInsurance = isCheck
                }
            }
        }

        // Confirm is enabled exactly while a quote is selected; outside the completed state it is
        // hidden anyway.
        binding.buttonConfirm.isEnabled = manualQuote != null
    }

    companion object {
        const val EXTRA_INDEX = "EXTRA_INDEX"
        const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
        const val EXTRA_BOX_NO = "EXTRA_BOX_NO"
        const val EXTRA_QUOTE_RECEIVE_ADDRESS_INFORMATION = "EXTRA_QUOTE_RECEIVE_ADDRESS_INFORMATION"

        /**
         * The two result codes differ so the caller can tell address reselection from a confirmed
         * quote.
         */
        const val RESULT_AGAIN_SELECT_RECEIVE_ADDRESS = 1000

        const val RESULT_CONFORM_RECEIVE_ADDRESS = 1001
        const val EXTRA_SELECT_MANUAL_QUOTE = "EXTRA_SELECT_MANUAL_QUOTE"
    }

    /**
     * Serializable so it can be passed through putExtra and read back with getSerializableExtra,
     * as onCreate does.
     */
    class QuoteReceiveAddressInformation(
        val receiveAddressId: String,
        val receiveName: String,
        val receiveCompleteAddress: String
    ) : Serializable {

        /**
         * Gives the readable text used by the Timber log in onCreate.
         */
        override fun toString(): String {
            return "receiveAddressId: $receiveAddressId, receiveName: $receiveName, receiveCompleteAddress: $receiveCompleteAddress"
        }
    }
}

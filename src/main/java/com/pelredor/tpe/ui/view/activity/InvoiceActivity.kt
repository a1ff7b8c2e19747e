/*
 * Lets the user pick an invoice category for a ship order and hands the chosen invoice parameters
 * back to the caller. onCreate reads three launch extras and, only when all are present, ties the
 * view model to this lifecycle, subscribes to its LiveData and calls init. When entityShipOrder
 * emits, the content is shown and the radio button for the current receipt type's category is
 * checked, which fires the radio listener and swaps in the matching fragment. When
 * saveInvoiceParams emits, the parameters return as a RESULT_OK extra and the screen closes with a
 * slide-down animation.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrder
import com.pelredor.tpe.databinding.ActivityInvoiceBinding
import com.pelredor.tpe.enumeration.InvoiceCategory
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.ui.view.fragment.InvoiceCompanyFragment
import com.pelredor.tpe.ui.view.fragment.InvoiceOnDonateFragment
import com.pelredor.tpe.ui.view.fragment.InvoiceOnPersonalFragment
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class InvoiceActivity : BaseActivity() {

    /**
     * Intent extra keys: callers pass the first three when launching and read the result back from
     * EXTRA_INVOICE_PARAMS_DATA.
     */
    companion object {
        const val EXTRA_SELECT_INVOICE_PARAMS = "EXTRA_SELECT_INVOICE_PARAMS"
        const val EXTRA_SECOND_PAYMENT_TYPE = "EXTRA_SECOND_PAYMENT_TYPE"
        const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
        const val EXTRA_INVOICE_PARAMS_DATA = "EXTRA_INVOICE_PARAMS_DATA"
    }

    private val invoiceViewModel: InvoiceViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivityInvoiceBinding

    /**
     * Turns the checked button into an InvoiceCategory and replaces the fragment; any other id,
     * such as the -1 a RadioGroup reports when its check is cleared, is only logged.
     */
    private val onCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { radioGroup, selectId ->
            if (radioGroup == binding.radioGroup) {
                when (selectId) {
                    binding.radioButtonPersonal.id -> {
                        setInvoiceLayout(InvoiceCategory.PERSONAL)
                    }
                    binding.radioButtonDonate.id -> {
                        setInvoiceLayout(InvoiceCategory.DONATE)
                    }
                    binding.radioButtonBusiness.id -> {
                        setInvoiceLayout(InvoiceCategory.BUSINESS)
                    }
                    else -> {
                        Timber.w("Not define.")
                    }
                }
            } else {
                Timber.w("Not define.")
            }
        }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility =
            if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * A null message falls back to the generic system error string, so a toast is still shown.
     */
    private val failedMessageObserver = Observer<String?> {
        Toast.makeText(this, it ?: getString(R.string.common_system_err), Toast.LENGTH_SHORT).show()
    }

    private val entityShipOrderObserver = Observer<EntityShipOrder> {
        binding.viewContent.visibility = View.VISIBLE

        // The initial button comes from the category already on selectInvoiceParams, e.g. a DONATE
        // receipt type checks the donate button and so loads the donate fragment.
        when (invoiceViewModel.selectInvoiceParams.receiptType?.invoiceCategory) {
            InvoiceCategory.PERSONAL -> {
                binding.radioButtonPersonal.isChecked = true
            }

            InvoiceCategory.DONATE -> {
                binding.radioButtonDonate.isChecked = true
            }

            InvoiceCategory.BUSINESS -> {
                binding.radioButtonBusiness.isChecked = true
            }

            else -> {
                // A null receiptType or category also lands here, so personal becomes the default
                // and a fragment is still loaded.
                binding.radioButtonPersonal.isChecked = true
                Timber.w(
                    "Not define. invoiceCategory: ${invoiceViewModel.selectInvoiceParams.receiptType?.invoiceCategory}, " +
                            "receiptType: ${invoiceViewModel.selectInvoiceParams.receiptType}"
                )
            }
        }
    }

    /**
     * Returns the saved parameters to the caller under EXTRA_INVOICE_PARAMS_DATA; finish then
     * plays the slide-down exit.
     */
    private val saveInvoiceParamsObserver = Observer<InvoiceViewModel.InvoiceParams> {
        val intent = Intent()
        intent.putExtra(EXTRA_INVOICE_PARAMS_DATA, it)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        // The slide-up entry is paired with the slide-down exit in finish.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.stay)

        // An empty title keeps the toolbar free of text.
        title = ""
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(false)
            supportActionBar!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.color_action_bar
                )
            )
        }

        binding.textViewInvoiceTypeTitle.text = HtmlCompat.fromHtml(
            getString(R.string.e_invoice_detail_type2),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // The listener is attached before the observers, so the programmatic check made in
        // entityShipOrderObserver also reaches it and loads a fragment.
        binding.radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val invoiceParams =
            intent.getSerializableExtra(EXTRA_SELECT_INVOICE_PARAMS) as InvoiceViewModel.InvoiceParams?
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val secondPaymentType =
            intent.getSerializableExtra(EXTRA_SECOND_PAYMENT_TYPE) as SecondPaymentType?
        val shipOrderId = intent.getStringExtra(EXTRA_SHIP_ORDER_ID)

        Timber.d(
            "invoiceParams: $invoiceParams, " +
                    "secondPaymentType: $secondPaymentType, " +
                    "shipOrderId: $shipOrderId"
        )

        // With any extra missing, the method returns before observers and init are set up, so the
        // view model never loads and viewContent is never made visible by this code.
        if (invoiceParams == null || secondPaymentType == null || shipOrderId == null) {
            Timber.w(
                "invoiceParams or secondPaymentType or shipOrderId is null. " +
                        "invoiceParams: $invoiceParams, " +
                        "secondPaymentType: $secondPaymentType, " +
                        "shipOrderId: $shipOrderId"
            )
            return
        }

        // Adding the view model as a lifecycle observer lets it receive this activity's lifecycle
        // events.
        lifecycle.addObserver(invoiceViewModel)
        invoiceViewModel.isLoading.observe(this, isLoadingObserver)
        invoiceViewModel.failedMessage.observe(this, failedMessageObserver)
        invoiceViewModel.entityShipOrder.observe(this, entityShipOrderObserver)
        invoiceViewModel.saveInvoiceParams.observe(this, saveInvoiceParamsObserver)

        // Hands the order id, the current parameters and the second payment type to the view
        // model; the values it posts to its LiveData drive the observers registered above.
        invoiceViewModel.init(shipOrderId, invoiceParams, secondPaymentType)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.INVOICE, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Overriding finish means every close, including the result path and back, uses the slide-down
     * exit.
     */
    override fun finish() {
        overridePendingTransition(R.anim.stay, R.anim.anim_slide_down)
        super.finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button rather than navigating to a parent.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each category builds its fragment from the same selectInvoiceParams, so switching tabs
     * starts each fragment from the current parameters. commitAllowingStateLoss lets the replace
     * run even after state has been saved, at the cost that it may be lost if the activity is
     * later restored.
     */
    private fun setInvoiceLayout(invoiceCategory: InvoiceCategory) {

        val newFragment = when (invoiceCategory) {
            InvoiceCategory.PERSONAL -> {
                InvoiceOnPersonalFragment.newInstance(invoiceViewModel.selectInvoiceParams)
            }
            InvoiceCategory.DONATE -> {
                InvoiceOnDonateFragment.newInstance(invoiceViewModel.selectInvoiceParams)
            }
            InvoiceCategory.BUSINESS -> {
                InvoiceCompanyFragment.newInstance(invoiceViewModel.selectInvoiceParams)
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.viewInvoiceContent.id, newFragment).commitAllowingStateLoss()
    }
}

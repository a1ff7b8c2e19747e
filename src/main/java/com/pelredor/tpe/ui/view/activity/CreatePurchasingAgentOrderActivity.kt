/*
 * Hosts a two-step order-creation flow for one seller, whose ID arrives as an intent extra. The
 * view model's recordStepPages list works as a back stack. Each change swaps in the fragment for
 * the last page, updates the step title and edit button, and an empty list triggers back handling.
 * When the view model reports a created order, the activity routes by order type and payment type
 * to a result screen, an external link, or a dialog that opens one. Observers are registered only
 * when the seller ID is present; otherwise the no-data view is shown.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityCreatePurchasingAgentOrderBinding
import com.pelredor.tpe.enumeration.CreateOrderType
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.ui.view.fragment.BaseFragment
import com.pelredor.tpe.ui.view.fragment.CreatePurchasingAgentOrderStep1Fragment
import com.pelredor.tpe.ui.view.fragment.CreatePurchasingAgentOrderStep2Fragment
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel.CreatePurchasingAgentOrderStepPage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class CreatePurchasingAgentOrderActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key, read in onCreate and forwarded unchanged to
         * EditPurchasingAgentOrderActivity.
         */
        const val EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID = "EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID"
    }

    private lateinit var binding: ActivityCreatePurchasingAgentOrderBinding

    private val createPurchasingAgentOrderViewModel: CreatePurchasingAgentOrderViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Null when the launching intent lacks the extra; in that case no observers or click listener
     * are registered.
     */
    private var sellerId: String? = null

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.toolbarEdit -> {
                // Inside run the receiver is the seller ID string, so this@run passes that ID to
                // the edit screen.
                sellerId?.run {
                    startActivity(Intent(this@CreatePurchasingAgentOrderActivity, EditPurchasingAgentOrderActivity::class.java).apply {
                        putExtra(EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID, this@run)
                    })
                }
            }
        }
    }

    private val recordStepPagesObserver = Observer<List<CreatePurchasingAgentOrderStepPage>> {
        if (it.isEmpty()) {
            onBackPressed()
        } else {
            // Shows the current step and the total page count. For example, a stack of FIRST_PAGE
            // then SECOND_PAGE has lastIndex 1, giving step "2" of "2", since the enum has two
            // entries.
            binding.toolbarTitle.text = String.format(getString(R.string.create_purchasing_agent_title), (it.lastIndex + 1).toString(), CreatePurchasingAgentOrderStepPage.entries.size.toString())
            // The when is exhaustive over both enum values, so adding a page value requires a new
            // branch here.
            val fragment: BaseFragment = when (it.last()!!) {
                CreatePurchasingAgentOrderStepPage.FIRST_PAGE -> CreatePurchasingAgentOrderStep1Fragment.newInstance()
                CreatePurchasingAgentOrderStepPage.SECOND_PAGE -> CreatePurchasingAgentOrderStep2Fragment.newInstance()
            }
            // commitAllowingStateLoss lets the swap run even when the observer fires after the
            // activity has saved its state.
            supportFragmentManager.beginTransaction().replace(binding.viewContent.id, fragment).commitAllowingStateLoss()

            // Runs after the fragment swap so the edit button follows the new top page.
            updateEditView()
        }
    }

    private val purchasingAgentOrderInfoObserver = Observer<CreatePurchasingAgentOrderViewModel.PurchasingAgentOrderInfo> {
        // An order info without products is logged as an error and the screen closes.
        if (it.productsBySellerOnPurchaseOrderEntity.products.isEmpty()) {
            Timber.e(Exception("Products is empty."))
            finish()
        }
    }

    private val createdOrderObserver = Observer<CreatePurchasingAgentOrderViewModel.CreatedOrder> {
        Timber.d(it.toString())
        try {
            // MANUAL orders handle three payment types. The other order type handles only AFTEE
            // and just logs any other payment type.
            when (it.createOrderType) {
                CreateOrderType.MANUAL -> {
                    when (it.selectedPaymentType) {
                        PaymentType.VALUE_CARD -> {
                            val intent = Intent(this, PurchasingAgentOrderActivity::class.java)
                            intent.putExtra("EXTRA_PURCHASING_AGENT_ORDER_TYPE", PurchasingAgentOrderActivity.PurchasingAgentOrderType.CONTACT_SELLER)
                            intent.putExtra("EXTRA_PAYMENT_MESSAGE_TYPE", PurchasingAgentOrderActivity.PaymentMessageType.PAYMENT_SUCCESS)
                            startActivity(intent)
                            // Finishing after starting the result screen keeps Back from returning
                            // to the order form.
                            finish()
                        }
                        PaymentType.ZERO_CARD -> {
                            // zeroCard supplies the appUrl that is opened in another app on top of
                            // the review screen. When it is null only a warning is logged, but the
                            // activity still finishes below.
                            it.createPurchasingAgentOrderEntity.zeroCard?.run {
                                val intent = Intent(this@CreatePurchasingAgentOrderActivity, PurchasingAgentOrderActivity::class.java)
                                intent.putExtra("EXTRA_PURCHASING_AGENT_ORDER_TYPE", PurchasingAgentOrderActivity.PurchasingAgentOrderType.TRANSACTION_REVIEW)
                                startActivity(intent)

                                // Open review link on other app.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this.appUrl)))
                            } ?: Timber.w("zeroCard is null.")
                            finish()
                        }
                        PaymentType.AFTEE -> {
                            it.createPurchasingAgentOrderEntity.aftee?.run {
                                // The activity stays open until the dialog's button is pressed;
                                // that button finishes it.
                                showCreateOrderSuccessForAfteePaymentDialog(this.appUrl)
                            } ?: Timber.w("aftee is null.")
                        }

                    }
                }
                CreateOrderType.DIRECTLY_PURCHASE_BY_MERCARI -> {
                    when (it.selectedPaymentType) {
                        PaymentType.AFTEE -> {
                            it.createPurchasingAgentOrderEntity.aftee?.run {
                                showCreateOrderSuccessForAfteePaymentDialog(this.appUrl)
                            } ?: Timber.w("aftee is null.")
                        }
                        else -> {
                            Timber.w("Not define action. selectedPaymentType: ${it.selectedPaymentType}")
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // An exception, such as no app handling the ACTION_VIEW Uri, is logged here. If it is
            // thrown before a finish call, the activity stays open.
            Timber.e(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreatePurchasingAgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Get seller ID from intent and make sure the seller ID is not null.
        sellerId = intent.getStringExtra(EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID)
        Timber.d("sellerId: $sellerId")
        sellerId?.run {
            binding.toolbarEdit.setOnClickListener(onClickListener)
            val createPurchasingAgentOrderViewModel = this@CreatePurchasingAgentOrderActivity.createPurchasingAgentOrderViewModel
            // The view model observes this activity's lifecycle. init is called last, after all
            // observers are attached, so its first emissions reach them.
            lifecycle.addObserver(createPurchasingAgentOrderViewModel)
            createPurchasingAgentOrderViewModel.recordStepPages.observe(this@CreatePurchasingAgentOrderActivity, recordStepPagesObserver)
            createPurchasingAgentOrderViewModel.purchasingAgentOrderInfo.observe(this@CreatePurchasingAgentOrderActivity, purchasingAgentOrderInfoObserver)
            createPurchasingAgentOrderViewModel.createdOrder.observe(this@CreatePurchasingAgentOrderActivity, createdOrderObserver)

            createPurchasingAgentOrderViewModel.init(this)
        } ?: run {
            // No seller ID: the no-data view is shown and the step flow never starts.
            binding.viewNoData.root.visibility = View.VISIBLE
            Timber.w("Complete quote order by sellerId is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is reported to analytics on every resume, including returns from launched
        // activities.
        analyticsRepository.setScreen(ScreenPage.CREATE_PURCHASING_AGENT_ORDER, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /*
     * Action bar
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /*
     * Back left button
     */

    override fun onBackPressed() {
        // Nothing happens while the step stack has never been set.
        val recordStepPages = createPurchasingAgentOrderViewModel.recordStepPages.value ?: return
        // On the second page, onBack updates the stack, and the stack observer then shows the
        // first page again.
        if (recordStepPages.last() == CreatePurchasingAgentOrderStepPage.SECOND_PAGE) {
            createPurchasingAgentOrderViewModel.onBack()
        } else {
            // On the first page, OK calls the default back handling to leave the screen, and
            // Cancel keeps the user on the form.
            AlertDialog.Builder(this@CreatePurchasingAgentOrderActivity)
                .setMessage(R.string.create_purchasing_agent_exit_message)
                .setPositiveButton(R.string.common_str_ok) { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    private fun updateEditView() {
        createPurchasingAgentOrderViewModel.recordStepPages.value?.run {
            // The edit button is visible only on the first page and hidden on the second.
            binding.toolbarEdit.visibility = if (last() == CreatePurchasingAgentOrderStepPage.FIRST_PAGE) View.VISIBLE else View.GONE
        }
    }

    private fun showCreateOrderSuccessForAfteePaymentDialog(appUrl: String) {
        // The dialog is not cancelable, so the button is the only way out. The button tries to
        // open the URL, logs any failure, and then finishes the activity either way.
        AlertDialog.Builder(this@CreatePurchasingAgentOrderActivity)
            .setMessage(R.string.create_purchasing_agent_create_order_success)
            .setPositiveButton(R.string.create_purchasing_agent_go_to_aftee_payment) { dialog, _ ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                } catch (e: Exception) {
                    Timber.e(e)
                }

                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }
}

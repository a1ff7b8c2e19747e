/*
 * Shows purchasing-agent orders in tabs, one per order state, with the tab layout bound to a view
 * pager whose page positions are the ordinals of PurchasingAgentOrderType. Intent extras pick the
 * starting tab and a pending payment message; onNewIntent and an OK result from the detail screen
 * replace them. The view model is added as a lifecycle observer, and its loading, error and order
 * LiveData switch overlay views. A pending payment message appears as a snackbar when orders
 * arrive or a new intent or result comes in, then is cleared so it is not shown again.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.PurchaseOrdersEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentOrderBinding
import com.pelredor.tpe.enumeration.PurchasingAgentOrderStateType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.PurchasingAgentOrderByOrderStateViewPager
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyOrderViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PurchasingAgentOrderActivity : BaseActivity() {

    companion object {
        const val EXTRA_PURCHASING_AGENT_ORDER_TYPE = "EXTRA_PURCHASING_AGENT_ORDER_TYPE"
        const val EXTRA_PAYMENT_MESSAGE_TYPE = "EXTRA_PAYMENT_MESSAGE_TYPE"

        /**
         * Checked in onActivityResult, where an OK result with this code counts as a completed
         * payment.
         */
        const val REQUEST_CODE_DETAIL_ORDER = 1000
    }

    enum class PaymentMessageType {
        PAYMENT_SUCCESS,
        PAYMENT_AND_DIRECT_ORDER_SUCCESS
    }

    /**
     * Tab titles and setCurrentItem both use each constant's ordinal as the page index, so
     * reordering the constants changes which page every title and intent extra points at; ALL
     * carries no state type.
     */
    enum class PurchasingAgentOrderType(val purchasingAgentOrderStateType: PurchasingAgentOrderStateType?, @StringRes val stringResource: Int) {
        ALL(null, R.string.purchasing_agent_order_by_all_order_title),
        PAYMENT_DECLINED(
            PurchasingAgentOrderStateType.PAYMENT_DECLINED,
            R.string.purchasing_agent_order_by_payment_declined_title
        ),
        TRANSACTION_REVIEW(
            PurchasingAgentOrderStateType.TRANSACTION_REVIEW,
            R.string.purchasing_agent_order_by_transaction_review_title
        ),
        CONTACT_SELLER(
            PurchasingAgentOrderStateType.CONTACT_SELLER,
            R.string.purchasing_agent_order_by_contact_seller_title
        ),
        OVER_SEA_PAID(
            PurchasingAgentOrderStateType.OVERSEAS_REMITTANCE_CONFIRMATION,
            R.string.purchasing_agent_order_by_oversea_paid_title
        ),
        SELLER_DELIVERED(
            PurchasingAgentOrderStateType.SELLER_SHIPPED,
            R.string.purchasing_agent_order_by_seller_delivered_title
        )
    }

    private lateinit var binding: ActivityPurchasingAgentOrderBinding
    /**
     * Null means there is no message to show; it is set back to null once its snackbar has been
     * shown.
     */
    private var paymentMessageType: PaymentMessageType? = null
    /**
     * Read only for logging and for choosing the tab in onNewIntent.
     */
    private var purchasingAgentOrderType: PurchasingAgentOrderType? = null
    private val purchasingAgentBuyOrderViewModel: PurchasingAgentBuyOrderViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.leftarrow)
        }

        binding.viewPager.apply { adapter = PurchasingAgentOrderByOrderStateViewPager(this@PurchasingAgentOrderActivity) }
        // Maps a page position to its enum constant, e.g. position 2 gives TRANSACTION_REVIEW and
        // its title string.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val purchasingAgentOrderType = PurchasingAgentOrderType.values()[position]
            tab.text = getString(purchasingAgentOrderType.stringResource)
        }.attach()

        // The cast assumes the extra holds a PurchasingAgentOrderType; OVER_SEA_PAID, for example,
        // opens page 4 without a scroll animation.
        purchasingAgentOrderType =
                intent.getSerializableExtra(EXTRA_PURCHASING_AGENT_ORDER_TYPE)?.let {
                    val path = it as PurchasingAgentOrderType
                    binding.viewPager.setCurrentItem(path.ordinal, false)
                    path
                }
        // Not shown here; it waits for the first order list, when purchaseOrdersEntityObserver
        // shows it.
        paymentMessageType = intent.getSerializableExtra(EXTRA_PAYMENT_MESSAGE_TYPE)?.let { it as PaymentMessageType }
        Timber.d("purchasingAgentOrderType: $purchasingAgentOrderType, paymentMessageType: $paymentMessageType")

        purchasingAgentBuyOrderViewModel.apply {
            lifecycle.addObserver(this)
            isLoading.observe(this@PurchasingAgentOrderActivity, isLoadingObserver)
            failedMessage.observe(this@PurchasingAgentOrderActivity, failedMessageObserver)
            purchaseOrdersEntity.observe(this@PurchasingAgentOrderActivity, purchaseOrdersEntityObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from the detail screen.
        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_ORDER, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent()")
        intent?.let {
            try {
                // A missing extra sets the field to null and replaces any earlier value; the casts
                // are inside the try, so a wrong type is logged instead of crashing.
                purchasingAgentOrderType = it.getSerializableExtra(EXTRA_PURCHASING_AGENT_ORDER_TYPE) as PurchasingAgentOrderType?
                paymentMessageType = it.getSerializableExtra(EXTRA_PAYMENT_MESSAGE_TYPE) as PaymentMessageType?
                Timber.d("purchasingAgentOrderType: $purchasingAgentOrderType, paymentMessageType: $paymentMessageType")

                // Only the combined payment and direct order message moves the pager; a plain
                // payment message leaves the current tab.
                if (paymentMessageType == PaymentMessageType.PAYMENT_AND_DIRECT_ORDER_SUCCESS) {
                    purchasingAgentOrderType?.let { path -> binding.viewPager.setCurrentItem(path.ordinal, false) }
                }

                // Shown at once rather than after a reload, because the order LiveData may not
                // emit again.
                showPackageIdFromCreatePurchasingAgentOrder()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")

        // Any other request code, or a cancelled result, leaves the message and tab unchanged.
        if (requestCode == REQUEST_CODE_DETAIL_ORDER && resultCode == Activity.RESULT_OK) {
            paymentMessageType = PaymentMessageType.PAYMENT_SUCCESS
            showPackageIdFromCreatePurchasingAgentOrder()

            // CONTACT_SELLER has ordinal 3, so the pager jumps to the fourth page.
            binding.viewPager.setCurrentItem(PurchasingAgentOrderType.CONTACT_SELLER.ordinal, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The loading overlay is visible while the value is true and is removed from layout when it is
     * false.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * The error overlay stays visible until purchaseOrdersEntityObserver hides it; a null message
     * falls back to the generic system error text, and retry calls getPurchaseOrders again.
     */
    private val failedMessageObserver = Observer<String?> { msg ->
        binding.viewError.let {
            it.root.visibility = View.VISIBLE
            it.tvErrorMsg.text = msg ?: getString(R.string.common_system_err)
            it.btnDoRetry.setOnClickListener { purchasingAgentBuyOrderViewModel.getPurchaseOrders() }
        }
    }

    /**
     * Data arriving hides the error overlay, then shows a message carried in by the launching
     * intent.
     */
    private val purchaseOrdersEntityObserver = Observer<PurchaseOrdersEntity> {
        binding.viewError.let { it.root.visibility = View.GONE }

        showPackageIdFromCreatePurchasingAgentOrder()
    }

    // Shows the pending payment message once, then clears it
    private fun showPackageIdFromCreatePurchasingAgentOrder() {
        // A null field reaches the empty else branch, so calling this with nothing pending does
        // nothing.
        when (paymentMessageType) {
            PaymentMessageType.PAYMENT_SUCCESS -> {
                Snackbar.make(
                    binding.root,
                    getString(R.string.purchasing_agent_detail_order_already_paid),
                    Snackbar.LENGTH_SHORT
                ).showDefault()
                // Clearing the field stops the same snackbar from showing again on the next order
                // emission or intent.
                paymentMessageType = null
            }
            PaymentMessageType.PAYMENT_AND_DIRECT_ORDER_SUCCESS -> {
                Snackbar.make(
                    binding.root,
                    getString(R.string.purchasing_agent_detail_order_already_paid_and_direct_order),
                    Snackbar.LENGTH_SHORT
                ).showDefault()
                paymentMessageType = null
            }
            else -> {
            }
        }
    }
}

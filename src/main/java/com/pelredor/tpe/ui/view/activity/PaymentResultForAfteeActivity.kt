/*
 * Shows the outcome of an Aftee payment that arrives as a deep link URI, then sends the user on to
 * the next screen. onCreate inflates the binding. If the intent carries data, it also registers
 * the view model as a lifecycle observer, subscribes to its afteePaymentStateFromDeepLink LiveData
 * and hands the URI to handleDeepLinkFromWebBrowser. The observer then fills in the icon, order id
 * and message. The confirm button, the toolbar up arrow and the back key all go through
 * onBackPressed, which first starts the follow-up screen chosen by actionForConfirm and then
 * closes this one.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink
import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink.PaymentState.FAIL
import com.pelredor.tpe.data.source.local.entity.deeplink.AfteePaymentStateFromDeepLink.PaymentState.SUCCESS
import com.pelredor.tpe.databinding.ActivityPaymentResultForAfteeBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity.PaymentMessageType
import com.pelredor.tpe.ui.view.activity.PurchasingAgentOrderActivity.PurchasingAgentOrderType
import com.pelredor.tpe.ui.viewmodel.PaymentResultForAfteeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PaymentResultForAfteeActivity : BaseActivity() {

    /**
     * Supplied by Koin's viewModel delegate. Both the observer and actionForConfirm read its
     * afteePaymentStateFromDeepLink.
     */
    private val paymentResultForAfteeViewModel: PaymentResultForAfteeViewModel by viewModel()

    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Assigned in onCreate before the click listener is attached and before the LiveData observer
     * is registered, since both read it.
     */
    private lateinit var binding: ActivityPaymentResultForAfteeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentResultForAfteeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // An empty title keeps the toolbar from showing the activity label.
        title = ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val uri = this.intent?.data
        Timber.d("uri: $uri")

        binding.buttonConfirm.setOnClickListener(onClickListener)

        // Without a URI nothing is observed and handleDeepLinkFromWebBrowser is not called, so the
        // result views are never filled in by this activity.
        if (uri != null) {
            // LifecycleObserver
            lifecycle.addObserver(paymentResultForAfteeViewModel)

            with(paymentResultForAfteeViewModel) {
                // Bound to this activity as LifecycleOwner, so updates are delivered only while it
                // is started and stop after it is destroyed.
                afteePaymentStateFromDeepLink.observe(
                    this@PaymentResultForAfteeActivity,
                    this@PaymentResultForAfteeActivity.afteePaymentStateFromDeepLinkObserver
                )
                // pass uri from intent (startActivity) to viewModel for payment result.
                handleDeepLinkFromWebBrowser(uri)
            }

        } else {
            Timber.w("uri is null.")
        }
    }

    /**
     * Only logs. The new intent's URI is not read here, so the shown result stays the one handled
     * in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        Timber.d("onNewIntent()")
    }

    /**
     * Runs on every resume, so coming back from another screen reports this screen again.
     */
    override fun onResume() {
        super.onResume()

        // Log screen name
        analyticsRepository.setScreen(
            ScreenPage.PAYMENT_RESULT_FOR_AFTEE, javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow goes through the same path as the back key, so it also triggers the
            // follow-up navigation.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * actionForConfirm must run before super, because super finishes this activity. The follow-up
     * screen is started first, and this result screen leaves the back stack.
     */
    override fun onBackPressed() {
        // Open the screen that follows the payment result before closing
        actionForConfirm()
        super.onBackPressed()
    }

    /**
     * Chooses the next screen from platformCategory and paymentState. SHOPPING with SUCCESS opens
     * PurchasingAgentOrderActivity with CONTACT_SELLER and PAYMENT_SUCCESS. SHOPPING with FAIL
     * opens it with ALL only. AUCTION with SUCCESS opens ActivityContactSeller, and AUCTION with
     * FAIL opens ActivityCreateShipOrder, neither with extras. Any other combination only logs, so
     * back just closes this screen.
     */
    private fun actionForConfirm() {
        // Reads the LiveData's current value without waiting. If the deep link has not been
        // handled yet, this is null and no screen is opened.
        val afteePaymentStateFromDeepLink =
            paymentResultForAfteeViewModel.afteePaymentStateFromDeepLink.value

        if (afteePaymentStateFromDeepLink != null) {
            Timber.d("afteePaymentStateFromDeepLink: $afteePaymentStateFromDeepLink")

            // 処理に応じた画面に遷移
            val platformCategory = afteePaymentStateFromDeepLink.platformCategory
            when (platformCategory) {
                PlatformCategory.SHOPPING -> {
                    when (afteePaymentStateFromDeepLink.paymentState) {
                        SUCCESS -> {
                            // Contact Seller
                            startActivity(
                                Intent(
                                    this,
                                    PurchasingAgentOrderActivity::class.java
                                ).also {
                                    // These extra keys are plain string literals, so they must
                                    // match the keys PurchasingAgentOrderActivity reads.
                                    it.putExtra(
                                        "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                                        PurchasingAgentOrderType.CONTACT_SELLER
                                    )
                                    it.putExtra(
                                        "EXTRA_PAYMENT_MESSAGE_TYPE",
                                        PaymentMessageType.PAYMENT_SUCCESS
                                    )
                                }
                            )
                        }
                        FAIL -> {
                            // Order List
                            startActivity(
                                Intent(
                                    this,
                                    PurchasingAgentOrderActivity::class.java
                                ).also {
                                    // On failure no payment message type is passed, only the order
                                    // list type.
                                    it.putExtra(
                                        "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                                        PurchasingAgentOrderType.ALL
                                    )
                                })
                        }
                        else -> {
                            Timber.w("Not define action. paymentState: ${afteePaymentStateFromDeepLink.paymentState}")
                        }
                    }
                }
                PlatformCategory.AUCTION -> {
                    when (afteePaymentStateFromDeepLink.paymentState) {
                        SUCCESS -> {
                            // Contact Seller
                            startActivity(
                                Intent(
                                    this,
                                    ActivityContactSeller::class.java
                                )
                            )
                        }
                        FAIL -> {
                            // Create Ship Order
                            startActivity(
                                Intent(
                                    this,
                                    ActivityCreateShipOrder::class.java
                                )
                            )
                        }
                        else -> {
                            Timber.w("Not define action. paymentState: ${afteePaymentStateFromDeepLink.paymentState}")
                        }
                    }
                }
                else -> {
                    Timber.w("Not define action. platformCategory: $platformCategory")
                }
            }
        } else {
            Timber.w("afteePaymentStateFromDeepLink is null.")
        }
    }

    // region : LiveData observer

    private val afteePaymentStateFromDeepLinkObserver =
        Observer<AfteePaymentStateFromDeepLink?> {
            // Null emissions are ignored, so whatever the views showed before stays unchanged.
            it ?: return@Observer
            when (it.paymentState) {
                SUCCESS -> {
                    // Payment Success
                    binding.imageViewAfteePayState.setImageResource(R.drawable.aftee_pay_success_icon)
                    // The string resource is used as a format pattern, and orderId is substituted
                    // into it with String.format.
                    binding.textViewAfteePayOrderId.text =
                        getString(R.string.payment_result_for_aftee_order_id).format(it.orderId)
                    binding.textViewAfteePayState.text = it.message
                    // The result area becomes visible only once a known state has filled its
                    // views.
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
                FAIL -> {
                    // Payment Fail
                    binding.imageViewAfteePayState.setImageResource(R.drawable.aftee_pay_error_icon)
                    binding.textViewAfteePayOrderId.text =
                        getString(R.string.payment_result_for_aftee_order_id).format(it.orderId)
                    binding.textViewAfteePayState.text = it.message
                    binding.nestedScrollView.visibility = View.VISIBLE
                }
                else -> {
                    // An unrecognised state hides the whole result area instead of showing stale
                    // or empty content.
                    binding.nestedScrollView.visibility = View.GONE
                    Timber.w("Not define action. paymentState: ${it.paymentState}")
                }
            }
        }

    // endregion : LiveData observer

    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view) {
            // The view is compared with binding.buttonConfirm, the only view this listener is
            // attached to, so other views fall through and nothing happens.
            binding.buttonConfirm -> {
                // Confirm reuses the back path, so it performs the same follow-up navigation and
                // then closes this screen.
                onBackPressed()
            }
        }
    }
}

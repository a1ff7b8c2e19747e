/*
 * Shows the result of an online order that comes back into the app as a deep link, then sends the
 * user on to a follow-up screen when they leave. onCreate reads the intent's data URI. Only when
 * the URI is present does it register the view model as a lifecycle observer, observe its LiveData
 * state and pass the URI to handleDeepLinkFromWebBrowser. The observer sets the icon, the message
 * and the content visibility from that state. The toolbar home button, the confirm button and back
 * all go through onBackPressed, which reads the latest state before the normal back handling.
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
import com.pelredor.tpe.data.source.local.entity.deeplink.MercariOrderOnlineStateFromDeepLink
import com.pelredor.tpe.databinding.ActivityMercariOrderOnlineResultBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.ui.viewmodel.MercariOrderOnlineResultViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MercariOrderOnlineResultActivity : BaseActivity() {

    private val mercariOrderOnlineResultViewModel by viewModel<MercariOrderOnlineResultViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityMercariOrderOnlineResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMercariOrderOnlineResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // The title is blanked so the toolbar shows no text once it becomes the support action
        // bar.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val uri = intent?.data
        Timber.d("uri: $uri")
        // The listener is set before the null check, so the confirm button still works without a
        // URI; the state then stays null and leaving opens nothing.
        binding.buttonConfirm.setOnClickListener(onClickListener)

        if (uri != null) {
            // The observer is attached before the URI is handled, so a state posted while handling
            // is delivered to it.
            lifecycle.addObserver(mercariOrderOnlineResultViewModel)
            mercariOrderOnlineResultViewModel.mercariOrderOnlineStateFromDeepLink.observe(
                this,
                mercariOrderOnlineStateFromDeepLinkObserver
            )

            mercariOrderOnlineResultViewModel.handleDeepLinkFromWebBrowser(uri)
        } else {
            Timber.w("uri is null.")
        }
    }

    /**
     * This only logs. A later deep link sent to an existing instance is not handled, and setIntent
     * is not called.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent()")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen reports it to analytics again.
        analyticsRepository.setScreen(
            ScreenPage.MERCARI_ORDER_ONLINE_RESULT,
            this@MercariOrderOnlineResultActivity::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Home is routed through onBackPressed so that the same follow-up routing runs as
                // for back and confirm.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        // The clicked view is compared with buttonConfirm by equality; any other view does
        // nothing.
        when (it) {
            binding.buttonConfirm -> {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // The follow-up activity is started before super runs its back handling, while this
        // activity is still active.
        actionForConfirm()

        super.onBackPressed()
    }

    // Opens the follow-up screen matching the deep link result before leaving
    private fun actionForConfirm() {
        // This is the last state posted to the LiveData. It is null if the URI was absent or
        // handling has posted nothing yet.
        val mercariOrderOnlineStateFromDeepLink =
            mercariOrderOnlineResultViewModel.mercariOrderOnlineStateFromDeepLink.value
        if (mercariOrderOnlineStateFromDeepLink != null) {
            Timber.d("mercariOrderOnlineStateFromDeepLink: $mercariOrderOnlineStateFromDeepLink")

            val platformCategory = mercariOrderOnlineStateFromDeepLink.platformCategory
            // Only SHOPPING leads to a follow-up screen; any other category is logged and opens
            // nothing.
            if (platformCategory == PlatformCategory.SHOPPING) {
                when (mercariOrderOnlineStateFromDeepLink.mercariOrderOnlineState) {
                    MercariOrderOnlineStateFromDeepLink.MercariOrderOnlineState.SUCCESS -> {
                        Intent(
                            this@MercariOrderOnlineResultActivity,
                            PurchasingAgentOrderActivity::class.java
                        ).run {
                            // For SHOPPING with SUCCESS, the extras carry OVER_SEA_PAID and
                            // PAYMENT_AND_DIRECT_ORDER_SUCCESS under these literal keys. The
                            // receiving activity must read them under the same strings.
                            putExtra(
                                "EXTRA_PURCHASING_AGENT_ORDER_TYPE",
                                PurchasingAgentOrderActivity.PurchasingAgentOrderType.OVER_SEA_PAID
                            )
                            putExtra(
                                "EXTRA_PAYMENT_MESSAGE_TYPE",
                                PurchasingAgentOrderActivity.PaymentMessageType.PAYMENT_AND_DIRECT_ORDER_SUCCESS
                            )
                        }?.let {
                            startActivity(it)
                        }
                    }
                    MercariOrderOnlineStateFromDeepLink.MercariOrderOnlineState.FAIL -> {
                        // For SHOPPING with FAIL, the not-buy screen opens with no extras.
                        Intent(
                            this@MercariOrderOnlineResultActivity,
                            PurchasingAgentNotBuyActivity::class.java
                        ).run { this }?.let {
                            startActivity(it)
                        }
                    }
                    else -> {
                        Timber.w("Not define action. paymentState: ${mercariOrderOnlineStateFromDeepLink.mercariOrderOnlineState}")
                    }
                }
            } else {
                Timber.w("Not define action. platformCategory: $platformCategory")
            }
        } else {
            Timber.w("mercariOrderOnlineStateFromDeepLink is null.")
        }
    }

    /**
     * SUCCESS and FAIL differ only in their icon. Any other state hides the scroll view, so no
     * earlier result stays visible.
     */
    private val mercariOrderOnlineStateFromDeepLinkObserver = Observer<MercariOrderOnlineStateFromDeepLink> {
        when (it.mercariOrderOnlineState) {
            MercariOrderOnlineStateFromDeepLink.MercariOrderOnlineState.SUCCESS -> {
                binding.imageViewAfteePayState.setImageResource(R.drawable.mercari_order_online_success_icon)
                binding.textViewAfteePayState.text = it.message
                binding.nestedScrollView.visibility = View.VISIBLE
            }
            MercariOrderOnlineStateFromDeepLink.MercariOrderOnlineState.FAIL -> {
                binding.imageViewAfteePayState.setImageResource(R.drawable.mercari_order_online_error_icon)
                binding.textViewAfteePayState.text = it.message
                binding.nestedScrollView.visibility = View.VISIBLE
            }
            else -> {
                binding.nestedScrollView.visibility = View.GONE
                Timber.w("Not define action. paymentState: ${it.mercariOrderOnlineState}")
            }
        }
    }


}

/*
 * Displays a declaration about cancelling purchasing agent orders as a bundled HTML page inside a
 * WebView. The toolbar's cancel icon acts as back. Unlike the agreement screen, this screen has no
 * checkbox or confirm action, and it only reports itself to analytics on each resume.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityPurchasingAgentDeclarationForCancelOrderBinding
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class PurchasingAgentDeclarationForCancelOrderActivity: BaseActivity() {

    private lateinit var binding: ActivityPurchasingAgentDeclarationForCancelOrderBinding

    /**
     * Looked up in the Koin scope on first use, which is the first onResume.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentDeclarationForCancelOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.webView.loadUrl("file:///android_asset/purchasing_agent_declaration_for_cancel_order.html")
    }

    override fun onResume() {
        super.onResume()

        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_DECLARATION_FOR_CANCEL_ORDER, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The cancel-style up icon simply closes the screen through the normal back
                // handling.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}

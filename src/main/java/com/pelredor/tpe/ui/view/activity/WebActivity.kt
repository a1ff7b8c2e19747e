/*
 * Displays a web page in a WebView, with a toolbar title and a URL passed as intent extras.
 * Callers are expected to go through startIntent(), which writes those extras. onCreate reads the
 * extras, configures the WebView and loads the URL. The shared client hides the loading overlay
 * when a page finishes and logs load errors. onResume reports the screen to analytics together
 * with the displayed title.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityWebBinding
import org.koin.android.ext.android.inject
import timber.log.Timber

class WebActivity : BaseActivity() {

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityWebBinding

    /**
     * Only onPageFinished hides the loading overlay. onReceivedError is the older integer-code
     * callback and only logs, so a failed page is left to whatever the WebView itself shows.
     */
    private val webViewClient = object: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.viewLoading.root.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Timber.e("failingUrl: $failingUrl, errorCode: $errorCode, description: $description")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        //setup animation
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        //setup toolbar
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        //setup argument
        val title = intent.getStringExtra(EXTRA_TITLE) ?: getString(R.string.app_name)
        val url = intent.getStringExtra(EXTRA_URL)
        Timber.d("title: $title, url: $url")
        binding.toolbarTitle.text = title
        if (url != null) {
            binding.webView.apply {
                // JavaScript and DOM storage are enabled for script-driven pages. Wide viewport
                // plus overview mode fits the page to the screen width. Pinch zoom works without
                // on-screen zoom buttons. Mixed content is never allowed, so http resources on an
                // https page are blocked.
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                settings.displayZoomControls = false
                settings.domStorageEnabled = true
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // The label is needed because inside apply an unqualified webViewClient would
                // resolve to the WebView's own property, not this activity's client object.
                webViewClient = this@WebActivity.webViewClient
                loadUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If building the screen report throws, the exception is logged instead of crashing the
        // resume.
        try {
            analyticsRepository.setScreen(ScreenPage.WEB, this::class.java.simpleName, binding.toolbarTitle.text.toString())
        }catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * A null title is simply not put into the intent, so onCreate's app-name fallback applies;
         * the URL must be non-null.
         */
        fun startIntent(context: Context, title: String?, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            title?.let {
                intent.putExtra(EXTRA_TITLE, it)
            }
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}

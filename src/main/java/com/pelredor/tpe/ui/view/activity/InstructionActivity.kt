/*
 * Shows a title and body text whose string resource ids come from intent extras, under a toolbar
 * whose up button is a cancel icon. onCreate reads both extras and fills the toolbar title and
 * content view only when both are present. onResume then sends the visible title to analytics, so
 * it reads text that onCreate set or the layout default. The up button goes through the normal
 * back handling.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityInstructionBinding
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class InstructionActivity : BaseActivity() {
    private lateinit var binding: ActivityInstructionBinding
    companion object {
        /**
         * Callers put string resource ids, as Int extras, under these keys.
         */
        const val EXTRA_TITLE_FROM_STRING_RESOURCE = "EXTRA_TITLE_FROM_STRING_RESOURCE"
        const val EXTRA_CONTENT_FROM_STRING_RESOURCE = "EXTRA_CONTENT_FROM_STRING_RESOURCE"

        /**
         * Returned by getIntExtra when a key is absent, and treated here as "not supplied".
         */
        private const val DEFAULT_VALUE = -1
    }
    /**
     * Resolved from the Koin scope on first access in onResume and reused after that; SYNCHRONIZED
     * makes only one thread run the lookup.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsRepository>(qualifier = null, parameters = null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        val bar =  supportActionBar
        // supportActionBar can be null, so the up button is set up only when a bar exists; the
        // cancel drawable replaces the default arrow.
        bar?.let {
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }
        val titleByStringResource = intent.getIntExtra(EXTRA_TITLE_FROM_STRING_RESOURCE,
            DEFAULT_VALUE
        )
        val contentByStringResource = intent.getIntExtra(
                    EXTRA_CONTENT_FROM_STRING_RESOURCE,
                    DEFAULT_VALUE
                )
        Timber.d("titleByStringResource: $titleByStringResource, contentByStringResource: $contentByStringResource")

        // Both ids are required: if only the title is passed, say title set and content -1,
        // neither view changes and both keep the layout's text.
        if (titleByStringResource != DEFAULT_VALUE && contentByStringResource != DEFAULT_VALUE) {
            // getString throws if an id is not a string resource, which would crash onCreate.
            Timber.d("title: ${getString(titleByStringResource)}")
            binding.toolbarTitle.text = getString(titleByStringResource)
            binding.textViewContent.text = getString(contentByStringResource)
        }
    }

    override fun onResume() {
        super.onResume()
        // Any exception from reading the title or from the analytics call is logged and swallowed,
        // so resume goes on.
        try {
            // The title text is passed through the vararg parameter as extra screen data.
            analyticsRepository.setScreen(
                screenPage = ScreenPage.INSTRUCTION,
                screenClass = javaClass.simpleName,
                string = *arrayOf(binding.toolbarTitle.text.toString())
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Consumed here, so the cancel icon acts exactly like the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * A search screen that takes a typed code and hands it to the result screen. Tapping the search
 * button sends the text to the view model's checkEzwayCode. When the view model's ezwayCode
 * LiveData emits, the observer starts EzwayInquireResultActivity with that value under
 * ACTION_EZWAY_CODE. The view model is also registered as a lifecycle observer of this activity.
 * The toolbar offers back navigation and an info dialog.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityEzwayInquireBinding
import com.pelredor.tpe.ui.view.fragment.EzwayInfoDialogFragment
import com.pelredor.tpe.ui.viewmodel.EzwayInquireViewModel
import org.koin.android.ext.android.inject
import timber.log.Timber

class EzwayInquireActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEzwayInquireBinding

    private val ezwayInquireViewModel by inject<EzwayInquireViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    /**
     * One dialog instance lives as long as the activity, so the isVisible check in
     * onOptionsItemSelected always refers to the dialog that was shown.
     */
    private val ezwayInfoDialogFragment = EzwayInfoDialogFragment()

    /**
     * Views are matched by identity. Only the search button does anything, and it sends the raw
     * text, even when empty, to the view model to validate.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            binding.buttonSearchEzway -> {
                val ezwayCode = binding.editTextEzwayCode.text.toString()
                ezwayInquireViewModel.checkEzwayCode(ezwayCode)
            }
        }
    }

    /**
     * Each emission opens a new result activity. Because the activity is the lifecycle owner,
     * emissions only reach this observer while the activity is at least started.
     */
    private val ezwayCodeObserver = Observer<String> {
        Intent(this, EzwayInquireResultActivity::class.java).apply {
            putExtra(ACTION_EZWAY_CODE, it)
            startActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before the listeners are attached, because both the click
        // listener and the observer read it.
        binding = ActivityEzwayInquireBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@EzwayInquireActivity, R.drawable.color_action_bar))
        }
        // Registering the view model lets it receive this activity's lifecycle events.
        lifecycle.addObserver(ezwayInquireViewModel)
        ezwayInquireViewModel.ezwayCode.observe(this, ezwayCodeObserver)
        binding.buttonSearchEzway.setOnClickListener(onClickListener)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.EZWAY_INQUIRE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ezway_info, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_ezway_info -> {
                // Showing is skipped while the dialog is already on screen, so repeated taps do
                // not stack dialogs.
                if (!ezwayInfoDialogFragment.isVisible) {
                    ezwayInfoDialogFragment.show(supportFragmentManager, "")
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The exit animation is set here rather than in the back handler, so it applies whenever the
     * activity finishes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    companion object {
        /**
         * This key is shared with EzwayInquireResultActivity, which reads the code back from its
         * intent.
         */
        const val ACTION_EZWAY_CODE = "ACTION_EZWAY_CODE"
    }
}

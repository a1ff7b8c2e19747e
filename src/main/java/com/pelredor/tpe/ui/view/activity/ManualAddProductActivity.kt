/*
 * Runs a two-step manual product entry flow driven by ManualAddProductViewModel, reacting to its
 * LiveData to swap step fragments, toggle a loading overlay, show snackbars and finish with
 * RESULT_OK once the product is added. The view model's recordStepPages list works like a step
 * history whose last entry picks the fragment shown. Back presses, from the system or the toolbar
 * arrow, either confirm before calling the view model's onBack or fall through to the default
 * behavior. Observers read binding, so they are registered only after onCreate inflates it.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityManualAddProductBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.fragment.ManualAddProductStep1Fragment
import com.pelredor.tpe.ui.view.fragment.ManualAddProductStep2Fragment
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel.ManualAddProductStepPage.FIRST_PAGE
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel.ManualAddProductStepPage.SECOND_PAGE
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel.ParseShopProductState
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ManualAddProductActivity: BaseActivity() {
    private val manualAddProductViewModel: ManualAddProductViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivityManualAddProductBinding

    /**
     * Shows the fragment for the last recorded step, e.g. [FIRST_PAGE, SECOND_PAGE] shows step 2.
     * An empty list calls onBackPressed, where lastOrNull is null, so the default back handling
     * runs and leaves the activity.
     */
    private val recordStepPagesObserver =
        Observer<List<ManualAddProductViewModel.ManualAddProductStepPage>> { recordStepPages ->
            if (recordStepPages.isEmpty()){
                onBackPressed()
            } else {
                val manualAddProductStepPage = recordStepPages.last()
                // Used as an expression over both enum values with no else, so any new step value
                // needs a branch here.
                val fragment = when (manualAddProductStepPage) {
                    FIRST_PAGE -> ManualAddProductStep1Fragment.newInstance()
                    SECOND_PAGE -> ManualAddProductStep2Fragment.newInstance()
                }
                supportFragmentManager.beginTransaction()
                    .replace(binding.viewContent.id, fragment)
                    .commitAllowingStateLoss()
            }
        }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.isVisible = isLoading
    }

    private val failedMessageObserver = Observer<String?> { msg ->
        Snackbar.make(binding.viewRoot, msg ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
            .showDefault()
    }

    private val parseShopProductStateObserver = Observer<ParseShopProductState> { parseState ->
        if (!parseState.isSuccess){
            Snackbar.make(binding.viewRoot, parseState.failedMessage ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT)
                .showDefault()
        }
    }

    private val addProductByManualStateObserver = Observer<Boolean> { isSuccess ->
        if (isSuccess){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualAddProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // Empty title keeps the toolbar free of text while still showing the up arrow.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(manualAddProductViewModel){
            // The view model is passed as a LifecycleObserver, so it receives this activity's
            // lifecycle events.
            lifecycle.addObserver(this)
            recordStepPages.observe(this@ManualAddProductActivity, recordStepPagesObserver)
            isLoading.observe(this@ManualAddProductActivity, isLoadingObserver)
            failedMessage.observe(this@ManualAddProductActivity, failedMessageObserver)
            parseShopProductState.observe(this@ManualAddProductActivity, parseShopProductStateObserver)
            addProductByManualState.observe(this@ManualAddProductActivity, addProductByManualStateObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not just the first display.
        analyticsRepository.setScreen(ScreenPage.MANUAL_ADD_PRODUCT, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the up arrow through onBackPressed so it gets the same step-2 confirmation.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Until recordStepPages holds a value, back presses return here with no effect.
        val stepPage = manualAddProductViewModel.recordStepPages.value ?: return
        // Leaving step 2 asks for confirmation; OK hands control to the view model's onBack,
        // Cancel just closes the dialog.
        if(stepPage.lastOrNull() == SECOND_PAGE){
            AlertDialog.Builder(this)
                .setMessage(R.string.manual_add_product_step2_product_not_finish)
                .setPositiveButton(R.string.common_str_ok) { _, _ ->
                    manualAddProductViewModel.onBack()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        } else {
            super.onBackPressed()
        }
    }
}

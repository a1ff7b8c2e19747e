/*
 * Runs a two-step shipping calculator whose state lives in ShippingCalculatorViewModel. The
 * platform type and product price come from the launching intent and are handed to the view
 * model's init. The view model publishes a list of visited step pages, and the last entry picks
 * which step fragment fills viewContent and which toolbar title shows. Loading and failure
 * LiveData show or hide an overlay and show a snackbar. Back presses on the second step go to the
 * view model's onBack, so the view model keeps the step history rather than the fragment back
 * stack.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityShippingCalculatorBinding
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.fragment.ShippingCalculatorStep1Fragment
import com.pelredor.tpe.ui.view.fragment.ShippingCalculatorStep2Fragment
import com.pelredor.tpe.ui.viewmodel.ShippingCalculatorViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ShippingCalculatorActivity : AppCompatActivity() {

    /**
     * Intent extra keys that callers use: the platform type as a serializable PlatformType and the
     * product price as a String.
     */
    companion object {
        const val EXTRA_PLATFORM_TYPE = "EXTRA_PLATFORM_TYPE"
        const val EXTRA_PRODUCT_PRICE = "EXTRA_PRODUCT_PRICE"
    }

    private lateinit var binding: ActivityShippingCalculatorBinding

    private val shippingCalculatorViewModel: ShippingCalculatorViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShippingCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        // The blank title keeps the action bar's default label out of the way, so toolbarTitle,
        // set per step, is the visible title.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing platform extra gives null, and a missing price becomes an empty string; both
        // reach init unchanged.
        val platformType = intent.getSerializableExtra(EXTRA_PLATFORM_TYPE) as PlatformType?
        val productPrice = (intent.getStringExtra(EXTRA_PRODUCT_PRICE) ?: "")
            .also { Timber.d("platformType: $platformType, productPrice: $it") }

        // The view model is added as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(shippingCalculatorViewModel)

        shippingCalculatorViewModel.recordStepPages.observe(this, recordStepPagesObserver)
        shippingCalculatorViewModel.isLoading.observe(this, isLoadingObserver)
        shippingCalculatorViewModel.failedMessage.observe(this, failedMessageObserver)

        shippingCalculatorViewModel.init(platformType, productPrice)
    }

    /**
     * The list acts as a stack of visited steps. For example, [FIRST_PAGE, SECOND_PAGE] shows step
     * 2. An empty list calls onBackPressed, where lastOrNull is null, so the activity closes.
     */
    private val recordStepPagesObserver =
        Observer<List<ShippingCalculatorViewModel.ShippingCalculatorStepPage>> {
            when {
                it.isEmpty() -> {
                    onBackPressed()
                }
                else -> {
                    when (it.last()) {
                        ShippingCalculatorViewModel.ShippingCalculatorStepPage.FIRST_PAGE -> {
                            binding.toolbarTitle.setText(R.string.shipping_calculator_title_step1)
                            // commitAllowingStateLoss lets a step switch arriving after state is
                            // saved go through without throwing, at the cost of that switch not
                            // being restored.
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.viewContent, ShippingCalculatorStep1Fragment.newInstance())
                                .commitAllowingStateLoss()
                        }
                        ShippingCalculatorViewModel.ShippingCalculatorStepPage.SECOND_PAGE -> {
                            binding.toolbarTitle.setText(R.string.shipping_calculator_title_step2)
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.viewContent, ShippingCalculatorStep2Fragment.newInstance())
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text; -1 is Snackbar's short duration.
     */
    private val failedMessageObserver = Observer<String?> { message: String? ->
        Snackbar.make(binding.viewRoot, message ?: getString(R.string.common_system_err), -1)
            .showDefault()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.SHIPPING_CALCULATOR, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The exit animation is set after finish, pairing with the enter animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * If the view model has not published a list yet, the press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        val stepPages = shippingCalculatorViewModel.recordStepPages.value ?: return
        // On the second step the view model steps back to the first. Any other last page, or an
        // empty list, uses default handling, which closes the screen.
        when (stepPages.lastOrNull()) {
            ShippingCalculatorViewModel.ShippingCalculatorStepPage.SECOND_PAGE -> {
                shippingCalculatorViewModel.onBack()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }
}

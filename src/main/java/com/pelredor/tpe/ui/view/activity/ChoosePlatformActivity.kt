/*
 * Shows a screen where the user picks a platform, using one tab per currency in a swipeable pager
 * under a toolbar. Each tab's label comes from the nested enum, looked up by the tab's position.
 * So the pager must not have more pages than there are enum entries. The view model watches this
 * activity's lifecycle, and analytics records the screen each time it resumes.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityChoosePlatformBinding
import com.pelredor.tpe.enumeration.CurrencyType
import com.pelredor.tpe.ui.view.adapter.ChoosePlatformByCurrencyViewPager
import com.pelredor.tpe.ui.viewmodel.ChoosePlatformViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ChoosePlatformActivity : BaseActivity() {

    private val choosePlatformViewModel: ChoosePlatformViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()
    private lateinit var binding: ActivityChoosePlatformBinding

    /**
     * Each entry pairs a currency with its tab label. The order of declaration sets the tab order,
     * so position 0 is JPY and position 1 is USD.
     */
    enum class ChoosePlatformByCurrency(val currencyType: CurrencyType, @StringRes val stringResource: Int) {
        JPY(
            CurrencyType.JPY, R.string.shop_cart_currency_jpy),
        USD(
            CurrencyType.USD, R.string.shop_cart_currency_usd),
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePlatformBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.viewPager.adapter = ChoosePlatformByCurrencyViewPager(this)
        // For position 1 the lambda reads values()[1], which is USD, and puts its label in the
        // custom tab view. Calling attach() creates the tabs and keeps them in step with the
        // pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val view = View.inflate(tab.view.context, R.layout.tab_shop_cart, null)
            val text = getString(ChoosePlatformByCurrency.values()[position].stringResource)
            view.findViewById<TextView>(R.id.textViewTitle).text = text
            tab.customView = view
        }.attach()

        // Registering the view model lets it receive this activity's lifecycle events.
        lifecycle.addObserver(choosePlatformViewModel)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen records this screen again.
        analyticsRepository.setScreen(ScreenPage.CHOOSE_PLATFORM, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button, which shows a cancel icon, acts like back. Any other item goes to the
        // superclass.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}

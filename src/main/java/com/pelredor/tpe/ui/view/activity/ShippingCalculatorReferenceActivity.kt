/*
 * Shows a read-only list of shipping weight references in the unit type the caller passes.
 * onCreate reads the UnitType extra and gives it to a vertical RecyclerView adapter, which builds
 * the rows. Each resume reports the screen to analytics.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityShippingCalculatorReferenceBinding
import com.pelredor.tpe.enumeration.UnitType
import com.pelredor.tpe.ui.view.adapter.ShippingWeightReferenceRecyclerViewAdapter
import org.koin.android.ext.android.inject
import timber.log.Timber

class ShippingCalculatorReferenceActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_UNIT_TYPE = "EXTRA_UNIT_TYPE"
    }

    private lateinit var binding: ActivityShippingCalculatorReferenceBinding

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityShippingCalculatorReferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives null, which is passed to the adapter as is.
        val unitType = (intent.getSerializableExtra(EXTRA_UNIT_TYPE) as UnitType?)
            .also { Timber.d("unitType: $it") }

        binding.recyclerView.apply {
             layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ShippingWeightReferenceRecyclerViewAdapter(unitType)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen records another screen view.
        analyticsRepository.setScreen(ScreenPage.SHIPPING_CALCULATOR_REFERENCE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * The toolbar's up arrow acts like the system back button and closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

}

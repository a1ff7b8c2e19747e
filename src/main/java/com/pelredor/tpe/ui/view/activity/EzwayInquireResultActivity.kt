/*
 * A result screen that looks up products for the code passed in its intent and lists them.
 * onCreate shows a loading view and starts observing the view model's ezwayProducts. It then reads
 * the ACTION_EZWAY_CODE extra and calls getEzwayProduct. The first emission hides the loading view
 * and installs a fresh adapter built from the non-null products.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EzwayProduct
import com.pelredor.tpe.databinding.ActivityEzwayInquireResultBinding
import com.pelredor.tpe.ui.view.adapter.EzwayProductViewAdapter
import com.pelredor.tpe.ui.viewmodel.EzwayInquireResultViewModel
import org.koin.android.ext.android.inject
import timber.log.Timber

class EzwayInquireResultActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEzwayInquireResultBinding

    private val ezwayInquireResultViewModel by inject<EzwayInquireResultViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()

    /**
     * Each emission hides the loading view and replaces the adapter wholesale. A null or empty
     * list yields an empty adapter, so the loading view still disappears. For example, the list
     * [a, null, b] yields an adapter holding [a, b].
     */
    private val ezwayProductsObserver = Observer<List<EzwayProduct?>?> {
        binding.viewLoading.root.visibility = View.GONE
        val viewAdapter = if (!it.isNullOrEmpty()) {
            EzwayProductViewAdapter(it.filterNotNull().toMutableList())
        } else {
            EzwayProductViewAdapter(mutableListOf())
        }
        binding.recyclerView.adapter = viewAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEzwayInquireResultBinding.inflate(layoutInflater)

        setContentView(binding.root)
        Timber.d("onCreate()")
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(ContextCompat.getDrawable(this@EzwayInquireResultActivity, R.drawable.color_action_bar))
        }

        // The loading view stays visible until ezwayProducts first emits.
        binding.viewLoading.root.visibility = View.VISIBLE

        val viewLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = viewLayoutManager

        // The observer is attached before the request in getEzwayCode, so the result is delivered
        // to it.
        ezwayInquireResultViewModel.ezwayProducts.observe(this, ezwayProductsObserver)

        getEzwayCode()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.EZWAY_INQUIRE_RESULT, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The exit animation is applied on every finish, including the home button path through
     * onBackPressed.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }

    private fun getEzwayCode() {
        // If the extra is missing, no request is made and the loading view stays visible.
        intent.getStringExtra(EzwayInquireActivity.ACTION_EZWAY_CODE)?.let {
            ezwayInquireResultViewModel.getEzwayProduct(it)
        }
    }
}

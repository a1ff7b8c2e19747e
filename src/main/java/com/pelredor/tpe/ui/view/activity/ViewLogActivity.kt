/*
 * Shows the user's viewing history as a list and opens a product detail screen when an entry is
 * tapped. ViewLogViewModel does the fetching and exposes three LiveData streams (loading flag,
 * failure message, history entity); the observers below turn each emission into visibility changes
 * on the loading, error and no-data panels, and attach a fresh adapter to the RecyclerView.
 * Swipe-to-refresh and the error panel's retry button both call getHistory() again. The view model
 * is also registered as a lifecycle observer of this activity, and the screen is reported to
 * analytics on every resume.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ViewLogHistoryEntity
import com.pelredor.tpe.databinding.ActivityViewLogBinding
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.ui.view.adapter.HistoryRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.ViewLogViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ViewLogActivity : AppCompatActivity() {

    private val viewLogViewModel: ViewLogViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityViewLogBinding

    /**
     * Click handler passed to every adapter instance. A null platformType does nothing. AUCTION
     * opens ActivityShopItemDetail with the item id, the platform id and fixed flags; SHOPPING
     * opens ShoppingProductDetailActivity and puts the whole PlatformType into the intent. Any
     * other category opens nothing.
     */
    private val onItemListener = object : HistoryRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(itemId: String, platformType: PlatformType?) {
            if (platformType != null) {
                when (platformType.platformCategory) {
                    PlatformCategory.AUCTION -> {
                        val intent = Intent(this@ViewLogActivity, ActivityShopItemDetail::class.java)
                        intent.putExtra("EXTRA_ITEM_ID", itemId)
                        intent.putExtra("EXTRA_PLATFORM_ID", platformType.id)
                        intent.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                        intent.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                        intent.putExtra("EXTRA_IS_FORM_RELATED", false)
                        startActivity(intent)
                    }
                    PlatformCategory.SHOPPING -> {
                        val intent = Intent(this@ViewLogActivity, ShoppingProductDetailActivity::class.java)
                        intent.putExtra("EXTRA_PLATFORM_TYPE", platformType)
                        intent.putExtra("EXTRA_ITEM_ID", itemId)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Toggles the shared loading overlay; GONE rather than INVISIBLE so it takes no layout space
     * when hidden.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.viewLoading.root.visibility = View.VISIBLE
        }else {
            binding.viewLoading.root.visibility = View.GONE
        }
    }

    /**
     * A null message falls back to the generic system error string. The retry listener is set
     * again on every failure, replacing the previous one. The error panel is not hidden here; the
     * history observer hides it on the next successful load.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener { viewLogViewModel.getHistory() }
    }

    /**
     * Each successful load hides the error panel first. A non-empty list replaces the layout
     * manager and builds a new adapter from the entity, so a refresh redraws the whole list. An
     * empty list only shows the no-data panel.
     */
    private val viewLogHistoryEntityObserver = Observer<ViewLogHistoryEntity> {
        binding.viewError.root.visibility = View.GONE
        if (it.itemList.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
            binding.recyclerView.layoutManager = LinearLayoutManager(this@ViewLogActivity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = HistoryRecyclerViewAdapter(it, onItemListener)
        }else {
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        // Slide-in animation; it pairs with the pop_exit animation applied in finish().
        overridePendingTransition(R.anim.enter_from_right, R.anim.stay)

        // setup toolbar
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        //setup swipe layout
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is cleared at once; progress during the reload is shown by the isLoading
            // overlay instead.
            setOnRefreshListener {
                this.isRefreshing = false
                viewLogViewModel.getHistory()
            }
        }
        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewLogViewModel)

        //observe
        viewLogViewModel.isLoading.observe(this, isLoadingObserver)
        viewLogViewModel.failedMessage.observe(this, failedMessageObserver)
        viewLogViewModel.viewLogHistoryEntity.observe(this, viewLogHistoryEntityObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail screen reports this screen again.
        analyticsRepository.setScreen(ScreenPage.VIEW_LOG, this::class.java.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Overriding finish() applies the exit animation on every way out, whether back, up or a
     * programmatic finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.pop_exit)
    }
}

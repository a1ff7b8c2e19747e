/*
 * Shows a purchase order's products that were not bought and lets the user select some of them and
 * delete them. The view model's LiveData drives the screen: a loading overlay, an error panel with
 * retry, the product list with a no-data view, and a snackbar for delete results. Row selection,
 * read from each product's isSelected flag on the view model's current entity, drives the bottom
 * bar through updateBottomViewUi. That bar holds the select-all checkbox and the delete button.
 * Each observer and listener writes to binding, so binding must be inflated in onCreate before any
 * of them is registered.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.ProductOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentNotBuyBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ShopNotBuyRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentNotBuyViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class PurchasingAgentNotBuyActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Every observer and listener below reads it, so none may run before
     * inflation.
     */
    private lateinit var binding: ActivityPurchasingAgentNotBuyBinding

    private val purchasingAgentNotBuyViewModel: PurchasingAgentNotBuyViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentNotBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The pull-to-refresh spinner is cleared at once. Progress during the reload is
                // shown by the loading overlay that isLoadingObserver toggles.
                this.isRefreshing = false
                purchasingAgentNotBuyViewModel.getCartsOnPurchaseOrder()
            }
        }

        // Registered before the LiveData observers so that the view model receives this activity's
        // lifecycle events.
        lifecycle.addObserver(purchasingAgentNotBuyViewModel)
        purchasingAgentNotBuyViewModel.isLoading.observe(this, isLoadingObserver)
        purchasingAgentNotBuyViewModel.failedMessage.observe(this, failedMessageObserver)
        purchasingAgentNotBuyViewModel.productOnPurchaseOrderEntity.observe(this, productOnPurchaseOrderEntityObserver)
        purchasingAgentNotBuyViewModel.deleteProductState.observe(this, deleteProductStateObserver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from WebActivity reports the screen again.
        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_NOT_BUY, this::class.java.simpleName)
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
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Does nothing until the view model holds an entity. With 3 products and 2 selected, the
     * checkbox is unchecked and the button shows the count 2 in the alert style with a click
     * listener. With 0 selected, it turns grey and the listener is removed, so it cannot be
     * clicked.
     */
    private fun updateBottomViewUi() {
        purchasingAgentNotBuyViewModel.productOnPurchaseOrderEntity.value?.apply {
            val productsSelected = this.products.filter { it.isSelected }
            binding.checkBoxAll.apply {
                // Detach the listener so updating the state doesn't trigger select-all
                setOnCheckedChangeListener(null)
                // With an empty product list, 0 == 0, so select-all shows as checked.
                isChecked = productsSelected.size == products.size
                setOnCheckedChangeListener(onCheckedChangeListener)
            }

            binding.buttonDelete.apply {
                text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    productsSelected.size
                )
                if (productsSelected.isNotEmpty()) {
                    setBackgroundResource(R.drawable.selector_address_delete)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentNotBuyActivity, R.color.color_cc0000))
                    setOnClickListener(onClickListener)
                } else {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentNotBuyActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Only attached while at least one product is selected. Deletion of the selection is left to
     * the view model.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonDelete -> purchasingAgentNotBuyViewModel.deleteProduct()
        }
    }

    /**
     * Ignored until the adapter exists, which happens on the first non-empty list. The bottom bar
     * is refreshed afterwards so the button count matches the new selection.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            (adapter as ShopNotBuyRecyclerViewAdapter).setAllSelect(isChecked)
            updateBottomViewUi()
        }
    }

    private val onItemListener = object : ShopNotBuyRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")
            purchasingAgentNotBuyViewModel.productOnPurchaseOrderEntity.value?.apply {
                // The adapter position indexes straight into the view model's product list. This
                // relies on the adapter showing products in the same order.
                val product = this.products[position]
                WebActivity.startIntent(this@PurchasingAgentNotBuyActivity, null, product.url)
            }
        }

        // Each row toggle recomputes the bottom bar, so select-all unchecks as soon as one product
        // is deselected.
        override fun onCheck(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
            updateBottomViewUi()
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text. The retry button reloads the
     * list, and the panel stays visible until a new entity arrives and hides it.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                purchasingAgentNotBuyViewModel.getCartsOnPurchaseOrder()
            }
        }
    }

    /**
     * The first non-empty list creates the layout manager and the adapter, and later lists are
     * passed to updateProducts. An empty list still updates any existing adapter so stale rows
     * disappear, and it shows the no-data view.
     */
    private val productOnPurchaseOrderEntityObserver = Observer<ProductOnPurchaseOrderEntity> {
        binding.viewError.root.visibility = View.GONE
        binding.toolbarTitle.text = String.format(Locale.getDefault(), getString(R.string.purchasing_agent_not_buy), it.products.size)
        if (it.products.isNotEmpty()) {
            if (binding.recyclerView.adapter != null) {
                val adapter = binding.recyclerView.adapter
                (adapter as ShopNotBuyRecyclerViewAdapter).updateProducts(it.products)
            } else {
                binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter = ShopNotBuyRecyclerViewAdapter(it.products, onItemListener)
            }
            binding.viewNoData.root.visibility = View.GONE
        } else {
            (binding.recyclerView.adapter as? ShopNotBuyRecyclerViewAdapter)?.updateProducts(it.products)
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        // Runs last so the bottom bar reflects the list that was just bound.
        updateBottomViewUi()
    }

    /**
     * Only the message part of the pair is shown. A null message falls back to the generic system
     * error text.
     */
    private val deleteProductStateObserver = Observer<Pair<Boolean, String?>> {
        val snackbar = Snackbar.make(
            binding.viewRoot,
            it.second ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        )
        snackbar.showDefault()

    }
}

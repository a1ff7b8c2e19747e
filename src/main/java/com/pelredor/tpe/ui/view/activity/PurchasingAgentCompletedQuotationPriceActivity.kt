/*
 * Shows a buyer's completed quotation orders and lets the user switch between a browsing mode and
 * an edit mode where products can be selected for next-buy or deletion. The view model's LiveData
 * drives the screen: each edit-state emission rebuilds the recycler adapter, toolbar count and
 * bottom bar, while loading, failure, timer and action-result emissions update overlays, redraw
 * cells or show snackbars. User input flows back as view-model calls (toggle edit, retry,
 * next-buy, delete). The bottom bar is recomputed from the current edit-state value, so it must
 * only run after that value exists.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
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
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentCompletedQuotationPriceBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.CompleteQuoteByEditOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.CompleteQuoteOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentCompletedQuotationPriceViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Date
import java.util.Locale

class PurchasingAgentCompletedQuotationPriceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer is attached, so those callbacks can use
     * it safely only after that point.
     */
    private lateinit var binding: ActivityPurchasingAgentCompletedQuotationPriceBinding
    private val purchasingAgentCompletedQuotationPriceViewModel: PurchasingAgentCompletedQuotationPriceViewModel by viewModel()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentCompletedQuotationPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // The action bar's own title is blanked; the screen title goes into toolbarTitle from the
        // edit-state observer instead.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeRefreshLayout.also {
            it.setColorSchemeResources(R.color.colorPrimary)

            // The swipe spinner is stopped at once; progress is shown by the loading overlay
            // driven by isLoading rather than by this layout.
            it.setOnRefreshListener {
                it.isRefreshing = false
                purchasingAgentCompletedQuotationPriceViewModel.retry()
            }
        }

        // One shared listener handles all three views and tells them apart by view identity.
        binding.textViewManager.setOnClickListener(onClickListener)
        binding.buttonNextBuy.setOnClickListener(onClickListener)
        binding.buttonDelete.setOnClickListener(onClickListener)

        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events; the LiveData observers below are bound to the same lifecycle.
        lifecycle.addObserver(purchasingAgentCompletedQuotationPriceViewModel)
        purchasingAgentCompletedQuotationPriceViewModel.isLoading.observe(this, isLoadingObserver)
        purchasingAgentCompletedQuotationPriceViewModel.failedMessage.observe(this, failedMessageObserver)
        purchasingAgentCompletedQuotationPriceViewModel.editState.observe(this, editStateObserver)
        purchasingAgentCompletedQuotationPriceViewModel.timerUpdate.observe(this, timerUpdateObserver)
        purchasingAgentCompletedQuotationPriceViewModel.nextByProductState.observe(this, nextByProductStateObserver)
        purchasingAgentCompletedQuotationPriceViewModel.deleteProductState.observe(this, deleteProductStateObserver)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(
                ScreenPage.PURCHASING_AGENT_COMPLETED_QUOTATION_PRICE,
                javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)
    }

    private fun updateBottomViewUi() {
        // Does nothing until editState has a value; otherwise flattens the products of every order
        // and counts those whose isSelected flag is set.
        purchasingAgentCompletedQuotationPriceViewModel.editState.value?.also { editState ->
            val allProducts = mutableListOf<CompleteQuoteOrderEntity.Product>().apply {
                editState.completeQuoteOrderEntity.completeQuoteOrders.forEach { completeQuoteOrder ->
                    addAll(completeQuoteOrder.products)
                }
            }

            val selectProduct = allProducts.filter { product ->
                product.isSelected
            }

            binding.checkBoxAll.also { checkBox ->
                // Detach the listener so setting the state here doesn't trigger select-all
                checkBox.setOnCheckedChangeListener(null)

                // With 5 products and 3 selected the box is unchecked; with 5 of 5 it is checked.
                // An order list with no products gives 0 == 0 and leaves it checked.
                checkBox.isChecked = selectProduct.size == allProducts.size

                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
            }

            // The selected count is substituted into the localized label, e.g. 2 selected products
            // puts 2 into both button texts.
            binding.buttonNextBuy.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_waiting_quotation_next_buy),
                    selectProduct.size
            )

            binding.buttonDelete.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    selectProduct.size
            )

            // With nothing selected the buttons are greyed and their click listeners removed, so
            // next-buy and delete cannot be sent for an empty selection; this overrides the
            // listeners set in onCreate until a product is selected again.
            if (selectProduct.isNotEmpty()) {
                binding.buttonNextBuy.setBackgroundResource(R.drawable.selector_cancel_button)
                binding.buttonNextBuy.setTextColor(ContextCompat.getColor(this, R.color.color_0A7CEB))
                binding.buttonNextBuy.setOnClickListener(onClickListener)

                binding.buttonDelete.setBackgroundResource(R.drawable.selector_address_delete)
                binding.buttonDelete.setTextColor(ContextCompat.getColor(this, R.color.color_cc0000))
                binding.buttonDelete.setOnClickListener(onClickListener)
            } else {
                binding.buttonNextBuy.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                binding.buttonNextBuy.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
                binding.buttonNextBuy.setOnClickListener(null)

                binding.buttonDelete.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                binding.buttonDelete.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
                binding.buttonDelete.setOnClickListener(null)
            }
        }
    }

    private val onClickListener = View.OnClickListener {
        // Compares the clicked view against the binding's views; any other view falls through with
        // no action.
        when(it) {
            binding.textViewManager -> {
                purchasingAgentCompletedQuotationPriceViewModel.changeEditState()
            }

            binding.buttonNextBuy -> {
                purchasingAgentCompletedQuotationPriceViewModel.nextBuyProduct()
            }

            binding.buttonDelete -> {
                purchasingAgentCompletedQuotationPriceViewModel.deleteProduct()
            }

            else -> {} // NOP
        }
    }

    /**
     * Select-all only applies when the edit-mode adapter is installed; after changing every
     * product's selection the bottom bar is recomputed so the counts match.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        binding.recyclerView.adapter?.also { adapter ->
            if (adapter is CompleteQuoteByEditOrderRecyclerViewAdapter)  {
                adapter.setAllSelect(isSelect = isChecked)
                updateBottomViewUi()
            } else {
                Timber.w("adapter is not CompleteQuoteByEditOrderRecyclerViewAdapter.")
            }
        }
    }

    /**
     * Browsing-mode callbacks: tapping a product opens its url in WebActivity, and the fill-in
     * action opens the declaration screen for one seller.
     */
    private val onItemListenerByCompleteQuoteOrderRecyclerViewAdapter = object : CompleteQuoteOrderRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, cellPosition: Int, product: CompleteQuoteOrderEntity.Product) {
            Timber.d("position: $position, cellPosition: $cellPosition, product: $product")
            WebActivity.startIntent(this@PurchasingAgentCompletedQuotationPriceActivity, null, product.url)
        }

        override fun onClickFillInOrder(position: Int, sellerId: String) {
            Timber.d("position: $position, sellerId: $sellerId")

            Intent(this@PurchasingAgentCompletedQuotationPriceActivity, PurchasingAgentDeclarationActivity::class.java).also {
                // The seller id travels as a string extra under this key, so the receiving
                // activity must read the same key name.
                it.putExtra("EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID", sellerId)
                startActivity(it)
            }
        }
    }

    private val onItemListenerByCompleteQuoteByEditOrderRecyclerViewAdapter = object : CompleteQuoteByEditOrderRecyclerViewAdapter.OnItemListener {
        override fun onItemClick(position: Int, product: CompleteQuoteOrderEntity.Product) {
            Timber.d("position: $position," + "position : $position")
            WebActivity.startIntent(this@PurchasingAgentCompletedQuotationPriceActivity, null, product.url)
        }

        // Every single check change recomputes the whole bottom bar, including the select-all box,
        // from the products' flags.
        override fun onItemCheck(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
            updateBottomViewUi()
        }
    }

    private val isLoadingObserver = Observer<Boolean> {
        // The loading overlay is shown for true and removed from layout for false.
        binding.viewLoading.root.visibility = if (it) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error view with the message, or the generic system error text when the message is
     * null; the error view stays until the next edit-state emission hides it.
     */
    private val failedMessageObserver = Observer<String?> { it ->
        binding.viewError.also { errorBinding ->
            errorBinding.root.visibility = View.VISIBLE
            errorBinding.tvErrorMsg.also { tvErrorMsg ->
                tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            }

            // Retry from the error view asks the view model to reload, the same as a swipe
            // refresh.
            errorBinding.btnDoRetry.setOnClickListener {
                purchasingAgentCompletedQuotationPriceViewModel.retry()
            }
        }
    }

    /**
     * Runs on every edit-state emission and rebuilds the list from scratch rather than updating
     * the existing adapter.
     */
    private val editStateObserver = Observer<PurchasingAgentCompletedQuotationPriceViewModel.EditState> {
        binding.viewError.root.visibility = View.GONE

        // Counts products across all orders for the title, e.g. two orders with 3 and 2 products
        // give 5.
        val totalCount = mutableListOf<CompleteQuoteOrderEntity.Product>().also { list ->
            it.completeQuoteOrderEntity.completeQuoteOrders.forEach { completeQuoteOrder ->
                list.addAll(completeQuoteOrder.products)
            }
        }.let { products ->
            products.size
        }

        binding.toolbarTitle.text = String.format(
                Locale.getDefault(),
                getString(R.string.purchasing_agent_completed_quotation_price_title),
                totalCount
        )

        // An empty order list hides the manager toggle and shows the no-data view. The recycler
        // is cleared and the bottom bar hidden.
        if (it.completeQuoteOrderEntity.completeQuoteOrders.isNotEmpty()) {
            binding.textViewManager.visibility = View.VISIBLE

            // Edit mode installs a fresh selectable adapter with everything deselected, then
            // refreshes the bottom bar; by the time this observer runs, editState.value already
            // holds this emission, so the bar reads the new data.
            if (it.isEditState) {
                binding.textViewManager.text = getString(R.string.shop_cart_cancel)
                binding.recyclerView.also { recyclerView ->
                    recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = CompleteQuoteByEditOrderRecyclerViewAdapter(
                            it.completeQuoteOrderEntity.completeQuoteOrders,
                            onItemListenerByCompleteQuoteByEditOrderRecyclerViewAdapter
                    ).also { adapter ->
                        adapter.setAllSelect(false)
                    }

                    updateBottomViewUi()
                }

                binding.viewBottom.visibility = View.VISIBLE
            } else {
                // Browsing mode uses the read-only adapter and hides the bottom bar, since
                // selection actions only exist in edit mode.
                binding.textViewManager.text = getString(R.string.shop_cart_manager)
                binding.recyclerView.also { recyclerView ->
                    recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    recyclerView.adapter = CompleteQuoteOrderRecyclerViewAdapter(
                            it.completeQuoteOrderEntity.completeQuoteOrders,
                            onItemListenerByCompleteQuoteOrderRecyclerViewAdapter
                    )
                }

                binding.viewBottom.visibility = View.GONE
            }

            binding.viewNoData.root.visibility = View.GONE
        } else {
            binding.textViewManager.visibility = View.GONE
            binding.recyclerView.adapter = null
            binding.viewBottom.visibility = View.GONE

            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }

    /**
     * Each tick forces a full rebind of the browsing-mode adapter; the edit-mode adapter is left
     * untouched.
     */
    private val timerUpdateObserver = Observer<Date> {
        binding.recyclerView.adapter?.also { recyclerView ->
            if (recyclerView is CompleteQuoteOrderRecyclerViewAdapter) {
                recyclerView.notifyDataSetChanged()
            }
        }
    }

    /**
     * The Boolean in the pair is not consulted; the snackbar shows the returned message, or the
     * generic error when it is null, whether or not the action succeeded.
     */
    private val nextByProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(
                binding.viewRoot,
                it.second ?: getString(R.string.common_system_err),
                Snackbar.LENGTH_SHORT
        ).also { snackbar ->
            snackbar.showDefault()
        }
    }

    /**
     * Same handling as next-buy: only the message half of the pair is used, with the generic error
     * as fallback.
     */
    private val deleteProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(
                binding.viewRoot,
                it.second ?: getString(R.string.common_system_err),
                Snackbar.LENGTH_SHORT
        ).also { snackbar ->
            snackbar.showDefault()
        }
    }
}

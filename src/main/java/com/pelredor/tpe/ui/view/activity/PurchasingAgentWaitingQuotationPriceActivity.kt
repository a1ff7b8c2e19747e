/*
 * Shows the products held in the view model's productOnPurchaseOrderEntity as a checkable list and
 * lets the user send the selected ones to nextBuyProduct or deleteProduct. Data moves one way:
 * view model LiveData feeds the observers, which fill the RecyclerView adapter, the title, the
 * error view and the no-data view. User input comes back through the adapter callbacks and the
 * select-all checkbox. Each change leads to updateBottomViewUi, which counts the isSelected flags
 * on the view model's current products and then sets the labels, styling and listeners of the two
 * bottom buttons. Results of the two actions come back as Pair LiveData and are shown in a
 * Snackbar.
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
import com.pelredor.tpe.databinding.ActivityPurchasingAgentWaitingQuotationPriceBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ShopNextBuyRecyclerViewAdapter
import com.pelredor.tpe.ui.view.adapter.ShopWaitingQuotationPriceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentWaitingQuotationPriceViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class PurchasingAgentWaitingQuotationPriceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer is registered; every observer and listener below
     * reads it, so none of them may run earlier.
     */
    private lateinit var binding: ActivityPurchasingAgentWaitingQuotationPriceBinding

    private val purchasingAgentWaitingQuotationPriceViewModel by viewModel<PurchasingAgentWaitingQuotationPriceViewModel>()

    private val analyticsRepository: AnalyticsRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityPurchasingAgentWaitingQuotationPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // Remove Application Title
        title = ""
        // Setup Toolbar
        setSupportActionBar(binding.toolbar)
        // Show back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // customize SwipeRefreshLayout
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The swipe spinner is turned off at once; progress during the reload is shown by
            // viewLoading through the isLoading observer instead.
            setOnRefreshListener {
                isRefreshing = false
                purchasingAgentWaitingQuotationPriceViewModel.getCartsOnPurchaseOrder()
            }
        }


        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(purchasingAgentWaitingQuotationPriceViewModel)
        // Each observer is tied to this activity as the LifecycleOwner, so updates arrive only
        // while it is at least started and the observers are removed on destroy.
        purchasingAgentWaitingQuotationPriceViewModel.isLoading.observe(this, isLoadingObserver)
        purchasingAgentWaitingQuotationPriceViewModel.failedMessage.observe(
            this,
            failedMessageObserver
        )
        purchasingAgentWaitingQuotationPriceViewModel.productOnPurchaseOrderEntity.observe(
            this,
            productOnPurchaseOrderEntityObserver
        )
        purchasingAgentWaitingQuotationPriceViewModel.nextByProductState.observe(
            this,
            nextByProductStateObserver
        )
        purchasingAgentWaitingQuotationPriceViewModel.deleteProductState.observe(
            this,
            deleteProductStateObserver
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again after returning from WebActivity.
        analyticsRepository.setScreen(
            ScreenPage.PURCHASING_AGENT_WAITING_QUOTATION_PRICE,
            this::class.java.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts the same as the system back action.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Rebuilds the bottom bar from the view model's current products; if the value is null,
     * nothing changes. Example: with 3 products and 2 selected, select-all is unchecked, both
     * buttons show 2 and both are enabled. With an empty list, 0 == 0, so select-all is checked
     * and both buttons are disabled.
     */
    private fun updateBottomViewUi() {
        purchasingAgentWaitingQuotationPriceViewModel.productOnPurchaseOrderEntity.value?.let {
            val selectedProduct = it.products.filter { product -> product.isSelected }
            // Sync "select all" without triggering its listener
            binding.checkBoxAll.apply {
                // The listener is detached first because setting isChecked would otherwise call
                // setAllSelect. For example, unchecking one of three items would then clear the
                // other two as well.
                setOnCheckedChangeListener(null)
                isChecked = selectedProduct.size == it.products.size
                setOnCheckedChangeListener(onCheckedChangeListener)
            }
            binding.buttonNextBuy.text = String.format(
                Locale.getDefault(),
                getString(R.string.purchasing_agent_waiting_quotation_next_buy),
                selectedProduct.size
            )
            binding.buttonDelete.text = String.format(
                Locale.getDefault(),
                getString(R.string.purchasing_agent_buy_again_next_time_delete),
                selectedProduct.size
            )

            // If has list selected?
            if (selectedProduct.isNotEmpty()) {
                // Click handling is attached only while something is selected, so the greyed-out
                // buttons below do nothing when pressed.
                binding.buttonNextBuy.apply {
                    setBackgroundResource(R.drawable.selector_cancel_button)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentWaitingQuotationPriceActivity, R.color.color_0A7CEB))
                    setOnClickListener(onClickListener)
                }
                binding.buttonDelete.apply {
                    setBackgroundResource(R.drawable.selector_address_delete)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentWaitingQuotationPriceActivity, R.color.color_cc0000))
                    setOnClickListener(onClickListener)
                }
            } else {
                // Nothing selected: disable buttons
                binding.buttonNextBuy.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentWaitingQuotationPriceActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
                binding.buttonDelete.apply {
                    setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    setTextColor(ContextCompat.getColor(this@PurchasingAgentWaitingQuotationPriceActivity, R.color.color_8e8e93))
                    setOnClickListener(null)
                }
            }
        }
    }

    //region -- Click Listener --
    private val onClickListener = View.OnClickListener {
        // One listener serves both buttons and picks the action by comparing the clicked view with
        // each binding.
        if (it == binding.buttonNextBuy) {
            purchasingAgentWaitingQuotationPriceViewModel.nextBuyProduct()
        } else if (it == binding.buttonDelete) {
            purchasingAgentWaitingQuotationPriceViewModel.deleteProduct()
        }
    }

    /**
     * While no adapter exists, which is the case before the first non-empty list arrives, toggling
     * select-all changes nothing, and the bottom bar is not refreshed either.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        (binding.recyclerView.adapter as ShopWaitingQuotationPriceRecyclerViewAdapter?)?.let {
            it.setAllSelect(isChecked)
            updateBottomViewUi()
        }
    }

    private val onItemListener = object : ShopNextBuyRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")
            // The adapter position is used as an index into the view model's current products, so
            // the adapter rows must stay in the same order as that list.
            purchasingAgentWaitingQuotationPriceViewModel.productOnPurchaseOrderEntity.value?.let {
                WebActivity.startIntent(
                    this@PurchasingAgentWaitingQuotationPriceActivity,
                    null,
                    it.products[position].url
                )
            }
        }

        override fun onCheck(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
            // The adapter has already changed the item's selection; only the counts and button
            // states need refreshing.
            updateBottomViewUi()
        }
    }
    //endregion

    //region -- Observer --
    private val isLoadingObserver = Observer<Boolean> {
        // Any value other than true, including null, hides the loading overlay.
        binding.viewLoading.root.visibility = when (it) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    private val failedMessageObserver = Observer<String?> {
        // The error view is shown on every failure message and is hidden again only when a new
        // product entity arrives. Retry fetches the list again.
        binding.viewError.root.visibility = View.VISIBLE
        binding.viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        binding.viewError.btnDoRetry.setOnClickListener {
            purchasingAgentWaitingQuotationPriceViewModel.getCartsOnPurchaseOrder()
        }
    }

    /**
     * The Boolean in the pair is not read; the message is shown whether or not the action
     * succeeded, falling back to the generic error text when it is null.
     */
    private val nextByProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(
            binding.viewRoot,
            it.second ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        ).showDefault()
    }

    /**
     * Handled exactly like the next-buy result: only the message, or the generic error text, is
     * shown.
     */
    private val deleteProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(
            binding.viewRoot,
            it.second ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT
        ).showDefault()
    }

    /**
     * The first non-empty list creates the layout manager and the adapter; later lists go to
     * updateProducts on that same adapter. An empty list that arrives before any adapter exists
     * leaves the RecyclerView without one and only shows the no-data view.
     */
    private val productOnPurchaseOrderEntityObserver = Observer<ProductOnPurchaseOrderEntity> {
        binding.viewError.root.visibility = View.GONE
        // The title is filled with the product count, which can be 0 when the list is empty.
        binding.toolbarTitle.text = String.format(
            Locale.getDefault(),
            getString(R.string.purchasing_agent_waiting_quotation_title),
            it.products.size
        )

        // if has list of product
        if (it.products.isNotEmpty()) {
            // get adapter
            if (binding.recyclerView.adapter != null) {
                (binding.recyclerView.adapter as ShopWaitingQuotationPriceRecyclerViewAdapter).updateProducts(
                    it.products
                )
            } else {
                // set layout manager
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                // set adapter
                binding.recyclerView.adapter =
                    ShopWaitingQuotationPriceRecyclerViewAdapter(it.products, onItemListener)
            }
            // The no-data view is hidden only when the list is non-empty, and shown again by the
            // else branch whenever a later list is empty.
            binding.viewNoData.root.visibility = View.GONE
        } else {
            // An empty list clears the existing adapter's rows and shows the no-data view.
            (binding.recyclerView.adapter as ShopWaitingQuotationPriceRecyclerViewAdapter?)?.updateProducts(
                it.products
            )
            binding.viewNoData.root.visibility = View.VISIBLE
        }
        //update view
        updateBottomViewUi()
    }
    //endregion
}

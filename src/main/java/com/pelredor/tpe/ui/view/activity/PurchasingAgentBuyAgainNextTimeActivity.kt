/*
 * Shows the products saved to buy again later and lets the user select some of them to add to the
 * shopping cart or delete. The activity observes the view model's LiveData for loading, failures,
 * the product list and the results of add and delete, and it forwards clicks, refresh and retry to
 * the view model. The view model's current product entity is the shared state. Rows are built from
 * its products, and updateBottomViewUi recounts product.isSelected on that value after each load
 * or selection change. `onCreate` must assign the binding and register every observer before any
 * of them can fire.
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
import com.pelredor.tpe.databinding.ActivityPurchasingAgentBuyAgainNextTimeBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.ShopNextBuyRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyAgainNextTimeViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class PurchasingAgentBuyAgainNextTimeActivity : BaseActivity() {

    private val purchasingAgentBuyAgainNextTimeViewModel: PurchasingAgentBuyAgainNextTimeViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Shared by both bottom buttons. updateBottomViewUi attaches it only while at least one
     * product is selected, so add and delete are only requested with a non-empty selection.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.buttonAddShopCart -> purchasingAgentBuyAgainNextTimeViewModel.addProductOnShopCart()
            binding.buttonDelete -> purchasingAgentBuyAgainNextTimeViewModel.deleteProduct()
        }
    }

    /**
     * Select-all toggles every row through the adapter and then recounts the selection. Before any
     * adapter exists, the toggle does nothing.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            binding.recyclerView.adapter?.let {
                (it as ShopNextBuyRecyclerViewAdapter).setAllSelect(isChecked)
                updateBottomViewUi()
            }
        }

    private val onItemListener = object : ShopNextBuyRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")
            purchasingAgentBuyAgainNextTimeViewModel.productOnPurchaseOrderEntity.value?.let {
                // The adapter position indexes straight into the view model's product list, which
                // relies on the rows matching that list. If no entity has loaded yet, the click is
                // ignored.
                val product = it.products[position]
                WebActivity.startIntent(this@PurchasingAgentBuyAgainNextTimeActivity, null, product.url)
            }
        }

        override fun onCheck(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
            updateBottomViewUi()
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * A null message falls back to the generic system error text. The overlay is hidden again only
     * when a non-null product entity arrives.
     */
    private val failedMessageObserver = Observer<String?> { failedMessage ->
        binding.viewError.let {
            it.root.visibility = View.VISIBLE
            it.tvErrorMsg.text = failedMessage ?: getString(R.string.common_system_err)
            it.btnDoRetry.setOnClickListener {
                purchasingAgentBuyAgainNextTimeViewModel.getCartsOnPurchaseOrder()
            }
        }
    }

    private val productOnPurchaseOrderEntityObserver = Observer<ProductOnPurchaseOrderEntity?> {
        // A null entity leaves whatever is currently on screen unchanged.
        it ?: return@Observer
        binding.viewError.root.visibility = View.GONE

        // The title embeds the product count, so three products fill the format's number with 3.
        binding.toolbarTitle.text = String.format(Locale.getDefault(),
            getString(R.string.purchasing_agent_buy_again_next_time_title),
            it.products.size)

        if (it.products.isNotEmpty()) {
            // The first non-empty load creates the layout manager and adapter. Later loads hand
            // the new list to the existing adapter instead of replacing it.
            if (binding.recyclerView.adapter != null) {
                (binding.recyclerView.adapter as ShopNextBuyRecyclerViewAdapter).updateProducts(
                    it.products)
            } else {
                binding.recyclerView.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter = ShopNextBuyRecyclerViewAdapter(it.products,
                    onItemListener)
            }

            binding.viewNoData.root.visibility = View.GONE
        } else {
            // An empty list clears the existing adapter's rows and shows the no-data view.
            (binding.recyclerView.adapter as? ShopNextBuyRecyclerViewAdapter)?.updateProducts(it.products)
            binding.viewNoData.root.visibility = View.VISIBLE
        }

        // Runs on every load because the number of products, and so the select-all state and the
        // button counts, may have changed.
        updateBottomViewUi()
    }

    /**
     * Only the message is shown. The Boolean in the pair is not read, so success and failure look
     * alike apart from their text.
     */
    private val addProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(binding.viewRoot,
            it.second ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT)
            .showDefault()
    }

    /**
     * The same handling as for adding, with null falling back to the generic error text.
     */
    private val deleteProductStateObserver = Observer<Pair<Boolean, String?>> {
        Snackbar.make(binding.viewRoot,
            it.second ?: getString(R.string.common_system_err),
            Snackbar.LENGTH_SHORT)
            .showDefault()
    }

    /**
     * The listeners and observers above read this only when they run, so none of them may fire
     * before onCreate assigns it.
     */
    private lateinit var binding: ActivityPurchasingAgentBuyAgainNextTimeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPurchasingAgentBuyAgainNextTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        // setup toolbar
        title = ""
        this.setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // set on refresh swipeRefreshLayout
        binding.swipeRefreshLayout.let {
            it.setColorSchemeResources(R.color.colorPrimary)
            it.setOnRefreshListener {
                // The swipe spinner is cleared at once, and the separate loading overlay driven by
                // isLoading shows the progress instead.
                it.isRefreshing = false
                purchasingAgentBuyAgainNextTimeViewModel.getCartsOnPurchaseOrder()
            }
        }

        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(purchasingAgentBuyAgainNextTimeViewModel)
        purchasingAgentBuyAgainNextTimeViewModel.isLoading.observe(this, isLoadingObserver)
        purchasingAgentBuyAgainNextTimeViewModel.failedMessage.observe(this, failedMessageObserver)
        purchasingAgentBuyAgainNextTimeViewModel.productOnPurchaseOrderEntity.observe(this,
            productOnPurchaseOrderEntityObserver)
        purchasingAgentBuyAgainNextTimeViewModel.addProductState.observe(this,
            addProductStateObserver)
        purchasingAgentBuyAgainNextTimeViewModel.deleteProductState.observe(this,
            deleteProductStateObserver)
    }

    /**
     * The screen is reported on every resume, including on return from a product page opened in
     * WebActivity.
     */
    override fun onResume() {
        super.onResume()

        // set screen name
        analyticsRepository.setScreen(
            ScreenPage.PURCHASING_AGENT_BUY_AGAIN_NEXT_TIME,
            javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves like the back button.
        return if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Restyles the bottom bar from the current selection. With 5 products and 2 selected, the
     * select-all box is unchecked and both buttons show 2 and are active. With an empty list, 0
     * equals 0, so the box shows checked while both buttons are inactive.
     */
    private fun updateBottomViewUi() {
        purchasingAgentBuyAgainNextTimeViewModel.productOnPurchaseOrderEntity.value?.let {

            val listProductSelected = it.products.filter { product -> product.isSelected }
            binding.checkBoxAll.let { checkBox ->
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = listProductSelected.size == it.products.size
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
            }

            binding.buttonAddShopCart.let { button ->
                button.text = String.format(Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_add_shopping_car),
                    listProductSelected.size)

                // With nothing selected, the button gets the grey style and loses its click
                // listener.
                if (listProductSelected.isNotEmpty()) {
                    button.setBackgroundResource(R.drawable.selector_cancel_button)
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_0A7CEB))
                    button.setOnClickListener(onClickListener)
                } else {
                    button.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
                    button.setOnClickListener(null)
                }
            }

            binding.buttonDelete.let { button ->
                button.text = String.format(Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    listProductSelected.size)

                // This follows the same rule as the add button, but uses the red delete styling
                // when active.
                if (listProductSelected.isNotEmpty()) {
                    button.setBackgroundResource(R.drawable.selector_address_delete)
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_cc0000))
                    button.setOnClickListener(onClickListener)
                } else {
                    button.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    button.setTextColor(ContextCompat.getColor(this, R.color.color_8e8e93))
                    button.setOnClickListener(null)
                }
            }
        }
    }

}

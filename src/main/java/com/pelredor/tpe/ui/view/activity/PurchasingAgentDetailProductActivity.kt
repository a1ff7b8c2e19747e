/*
 * Shows the products of one purchasing-agent order, loaded by a view model for a package id taken
 * from the starting intent. onCreate reads that id, adds the view model as a lifecycle observer,
 * subscribes to its loading, failure and order LiveData, then calls init. Without an id nothing is
 * observed or loaded. Tapping a row opens its audit URL in WebActivity. Editing a row's special
 * service starts another screen for a result, and a RESULT_OK reply shows a success snackbar.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.OrderInformationOnPurchaseOrderEntity
import com.pelredor.tpe.databinding.ActivityPurchasingAgentDetailPrdouctBinding
import com.pelredor.tpe.extension.formatByPrice
import com.pelredor.tpe.extension.numberFormat
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.PurchasingAgentDetailProductRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailProductViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.math.ceil

class PurchasingAgentDetailProductActivity : BaseActivity() {

    companion object {
        /**
         * Matched in onActivityResult to recognise the edit screen's reply.
         */
        const val REQUEST_CODE_EDIT_SPECIAL_SERVICE = 2000
        /**
         * Used both to read the package id from this screen's intent and to pass it on to the edit
         * screen.
         */
        const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
    }

    private lateinit var binding: ActivityPurchasingAgentDetailPrdouctBinding

    private val purchasingAgentDetailProductViewModel by viewModel<PurchasingAgentDetailProductViewModel>()
    private val analyticsRepository by inject<AnalyticsRepository>()
    /**
     * Both callbacks index the view model's current products by adapter position, so the position
     * must fit that list; if no order value is set yet the tap does nothing.
     */
    private val onItemListener = object : PurchasingAgentDetailProductRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            Timber.d("position: $position")
            purchasingAgentDetailProductViewModel.orderInformationOnPurchaseOrderEntity.value?.let {
                WebActivity.startIntent(this@PurchasingAgentDetailProductActivity, null, it.products[position].auditUrl)
            }
        }

        override fun onEditSpecialService(position: Int) {
            Timber.d("position: $position")
            purchasingAgentDetailProductViewModel.orderInformationOnPurchaseOrderEntity.value?.let {
                val intent = Intent(this@PurchasingAgentDetailProductActivity, EditSpecialServiceByPurchasingAgentOrderActivity::class.java)
                intent.putExtra(EXTRA_PACKAGE_ID, purchasingAgentDetailProductViewModel.packageId)
                // The edit screen gets the package id from the view model plus the tapped
                // product's ship order id.
                intent.putExtra("EXTRA_SHIP_ORDER_ID", it.products[position].shipOrderId)
                startActivityForResult(intent, REQUEST_CODE_EDIT_SPECIAL_SERVICE)
            }
        }
    }

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.isVisible = isLoading
    }

    /**
     * A null message falls back to the generic system error text; the retry listener is set again
     * on every failure and asks the view model to refresh.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.isVisible = true
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                purchasingAgentDetailProductViewModel.onRefresh()
            }
        }
    }

    /**
     * A successful load hides the error view. An empty product list only shows the no-data view,
     * and the list, title and totals keep whatever they showed before.
     */
    private val orderInformationOnPurchaseOrderEntityObserver = Observer<OrderInformationOnPurchaseOrderEntity> {
        binding.viewError.root.isVisible = false
        binding.viewNoData.root.isVisible = it.products.isEmpty()
        // 設定相關資料
        if (it.products.isNotEmpty()) {
            binding.recyclerView.apply {
                // A new layout manager and adapter are built on every emission, so each update
                // replaces the whole list.
                layoutManager = LinearLayoutManager(this@PurchasingAgentDetailProductActivity, RecyclerView.VERTICAL, false)
                adapter = PurchasingAgentDetailProductRecyclerViewAdapter(it.products, onItemListener)
            }
            binding.toolbarTitle.text = String.format(getString(R.string.purchasing_agent_detail_product_title_value), it.products.size)
            // Currency, total and exchange rate for the summary are read from the first product
            // only.
            val product = it.products.first()
            val totalPriceText = String.format(getString(R.string.common_two_value), product.currency, product.completeGoodsPriceCurrency.numberFormat(product.currencyType?.locale))
            binding.textViewTotalPrice.text =
                String.format(getString(R.string.purchasing_agent_completed_quotation_total_price), totalPriceText)

            binding.textViewExchangeRate.text =
                String.format(getString(R.string.purchasing_agent_detail_product_exchange_rate), product.exchangeRate.formatByPrice())
            // The NTD amount is the foreign total times the exchange rate, rounded up to a whole
            // number, e.g. 1234 × 0.2 = 246.8 becomes 247 before formatting.
            binding.textViewFirstPaymentPriceNtd.text = String.format(
                getString(R.string.create_purchasing_agent_order_operating_cost),
                ceil(product.completeGoodsPriceCurrency.toFloat() * product.exchangeRate.toFloat()).toInt().toString().numberFormat()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasingAgentDetailPrdouctBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // 設定UI
        setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 接收參數
        val packageId = intent.getStringExtra(EXTRA_PACKAGE_ID)
        Timber.d("packageId: $packageId")
        // If the intent has no package id, no observers are added and init is never called, so the
        // screen stays empty.
        packageId?.also {
            // 設定ViewModel
            purchasingAgentDetailProductViewModel.apply {
                lifecycle.addObserver(this)

                // 註冊觀察者
                isLoading.observe(this@PurchasingAgentDetailProductActivity, isLoadingObserver)
                failedMessage.observe(this@PurchasingAgentDetailProductActivity, failedMessageObserver)
                orderInformationOnPurchaseOrderEntity.observe(this@PurchasingAgentDetailProductActivity, orderInformationOnPurchaseOrderEntityObserver)

                // Called after the observers are registered; the view model keeps the id in
                // packageId, which the edit callback reads.
                init(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again when returning from the web or
        // edit screen.
        analyticsRepository.setScreen(ScreenPage.PURCHASING_AGENT_DETAIL_PRODUCT, this.javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        when (requestCode) {
            REQUEST_CODE_EDIT_SPECIAL_SERVICE -> {
                // Other result codes and the returned data are ignored; the list is not reloaded
                // here.
                if (resultCode == Activity.RESULT_OK) {
                    Snackbar
                        .make(
                            binding.viewRoot,
                            R.string.create_purchasing_agent_order_special_service_update_success,
                            Snackbar.LENGTH_SHORT
                        )
                        .showDefault()
                }
            }
            else -> {
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // The Up button behaves like Back, returning to whichever screen started this one.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}

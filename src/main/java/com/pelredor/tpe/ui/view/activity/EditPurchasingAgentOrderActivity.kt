/*
 * Shows the products of one completed quote order, found by a seller id passed in the launching
 * intent, and lets the user select and delete them. onCreate registers the view model as a
 * lifecycle observer and subscribes to its loading, failure, order and delete-state LiveData. Only
 * after that does it hand the view model the seller id. Selection changes from list rows and from
 * the select-all checkbox both lead to updateBottomViewUi, which reads the view model's current
 * order to update the checkbox and the delete button. Deleting asks for confirmation, calls the
 * view model, and closes the screen once no products remain.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.CompleteQuoteOrderEntity
import com.pelredor.tpe.databinding.ActivityEditPurchasingAgentOrderBinding
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.EditPurchasingAgentOrderRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.EditPurchasingAgentOrderViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class EditPurchasingAgentOrderActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the seller id; when it is missing, onCreate shows the no-data view
         * and never calls setSellerId.
         */
        const val EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID = "EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID"
    }

    private lateinit var binding: ActivityEditPurchasingAgentOrderBinding
    private val editPurchasingAgentOrderViewModel: EditPurchasingAgentOrderViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private val onClickListener = View.OnClickListener {
        // Only the delete button uses this listener, and updateBottomViewUi attaches it only while
        // at least one product is selected, so the dialog cannot open with an empty selection.
        if (it == binding.buttonDelete) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.edit_purchasing_agent_order_delete)
            builder.setNegativeButton(R.string.cancel) { dialogInterface, i ->
                dialogInterface.dismiss()
            }
            builder.setPositiveButton(R.string.common_str_ok) { dialogInterface, i ->
                editPurchasingAgentOrderViewModel.deleteProduct()
                dialogInterface.dismiss()
            }
            builder.show()
        }
    }

    /**
     * The cast is null-safe, so toggling before any order has arrived does nothing; otherwise
     * every row's selection is set and the bottom bar is recomputed.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, b ->
            (binding.recyclerView.adapter as EditPurchasingAgentOrderRecyclerViewAdapter?)?.let {
                it.setAllSelect(b)
                updateBottomViewUi()
            }
        }

    private val onItemListener = object : EditPurchasingAgentOrderRecyclerViewAdapter.OnItemListener {
        override fun onClick(position: Int) {
            editPurchasingAgentOrderViewModel.completeQuoteOrder.value?.let {
                // position indexes the products list of the current order value, which is the list
                // the adapter was built from, so the two must stay in step.
                val product = it.products[position]
                WebActivity.startIntent(this@EditPurchasingAgentOrderActivity, null, product.url)
            }
        }

        override fun onCheck(position: Int, checked: Boolean) {
            // updateBottomViewUi counts isSelected on the view model's current order, the same
            // object handed to the adapter when it was emitted.
            updateBottomViewUi()
        }
    }

    /**
     * Loading UI
     */
    private val isLoadingObserver = Observer<Boolean> { aBoolean ->
        binding.viewLoading.root.isVisible = aBoolean
    }

    /**
     * Error message UI
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.apply {
            root.isVisible = true
            // A null failure message falls back to the generic system error text.
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                // Retry reloads the orders; the error view is hidden again when
                // completeQuoteOrderObserver receives the next value.
                editPurchasingAgentOrderViewModel.getCompleteQuoteOrders()
            }
        }
    }

    private val completeQuoteOrderObserver =
        Observer<CompleteQuoteOrderEntity.CompleteQuoteOrder?> { completeQuoteOrder ->
            binding.viewError.root.isVisible = false
            if (completeQuoteOrder != null) {
                binding.viewNoData.root.isVisible = false
                binding.recyclerView.apply {
                    this.layoutManager = LinearLayoutManager(this@EditPurchasingAgentOrderActivity)
                    // A new layout manager and adapter are created on every non-null emission.
                    this.adapter = EditPurchasingAgentOrderRecyclerViewAdapter(
                        completeQuoteOrder,
                        onItemListener
                    )
                }
            } else {
                binding.viewNoData.root.isVisible = true
            }
            // Also runs for null, but updateBottomViewUi changes nothing when the order value is
            // null.
            updateBottomViewUi()
        }

    private val deleteProductStateObserver =
        Observer<EditPurchasingAgentOrderViewModel.DeleteProductState> { deleteProductState ->
            Timber.d(
                "isSuccess: ${deleteProductState.isSuccess}, message: ${deleteProductState.message}, remainingCount: ${deleteProductState.remainingCount}"
            )
            // Shown for both success and failure; a null message shows the generic system error
            // string.
            Snackbar.make(
                binding.viewRoot, deleteProductState.message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT
            ).showDefault()
            // For example, deleting the last 2 of 2 products gives remainingCount 0, so the screen
            // closes after posting the snackbar.
            if (deleteProductState.remainingCount <= 0) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPurchasingAgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_action_cancel)

        val sellerId = intent.getStringExtra(EXTRA_COMPLETE_QUOTE_ORDER_OF_SELLER_ID)
        Timber.d("sellerId: $sellerId")
        sellerId?.let {
            // Done only when a seller id is present, before any LiveData subscription.
            lifecycle.addObserver(editPurchasingAgentOrderViewModel)
            editPurchasingAgentOrderViewModel.run {
                isLoading.observe(this@EditPurchasingAgentOrderActivity, isLoadingObserver)
                failedMessage.observe(this@EditPurchasingAgentOrderActivity, failedMessageObserver)
                this.completeQuoteOrder.observe(
                    this@EditPurchasingAgentOrderActivity,
                    completeQuoteOrderObserver
                )
                this.deleteProductState.observe(
                    this@EditPurchasingAgentOrderActivity,
                    deleteProductStateObserver
                )
                // Called last, so every observer above is already attached when loading begins.
                setSellerId(sellerId)
            }// editPurchasingAgentOrderViewModel
        } ?: also {
            binding.viewNoData.root.isVisible = true
            Timber.w("Complete quote order by sellerId is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, so returning from WebActivity logs the screen again.
        analyticsRepository.setScreen(
            screenPage = ScreenPage.EDIT_PURCHASING_AGENT_ORDER,
            screenClass = javaClass.simpleName
        )
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home button, shown with the cancel icon, behaves like back.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateBottomViewUi() {
        editPurchasingAgentOrderViewModel.completeQuoteOrder.value?.let { completeQuoteOrder ->
            val productSelected = completeQuoteOrder.products.filter { it.isSelected }
            binding.checkBoxAll.apply {
                // The listener is detached while isChecked is set, so this programmatic change
                // does not call setAllSelect. For example, with 2 of 3 selected the box unchecks
                // without clearing those 2.
                this.setOnCheckedChangeListener(null)
                // With an empty product list, 0 equals 0 and the box shows checked.
                this.isChecked = productSelected.size == completeQuoteOrder.products.size
                this.setOnCheckedChangeListener(onCheckedChangeListener)
            }
            binding.buttonDelete.apply {
                // With nothing selected the button is greyed and loses its click listener.
                if (productSelected.isEmpty()) {
                    this.setBackgroundResource(R.drawable.shape_corner_4dp_solid_efefef)
                    this.setTextColor(ContextCompat.getColor(this@EditPurchasingAgentOrderActivity, R.color.color_8e8e93))
                    this.setOnClickListener(null)
                } else {
                    this.setBackgroundResource(R.drawable.selector_address_delete)
                    this.setTextColor(ContextCompat.getColor(this@EditPurchasingAgentOrderActivity, R.color.color_cc0000))
                    this.setOnClickListener(onClickListener)
                }
                // The label is formatted with the selected count. For example, 3 selected passes 3
                // into the string resource.
                this.text = String.format(
                    Locale.getDefault(),
                    getString(R.string.purchasing_agent_buy_again_next_time_delete),
                    productSelected.size
                )
            }// binding.buttonDelete
        }
    }//updateBottomViewUi

}

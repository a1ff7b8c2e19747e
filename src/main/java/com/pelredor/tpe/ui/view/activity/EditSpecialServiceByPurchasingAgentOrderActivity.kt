/*
 * Loads the special-service options for one package of a ship order through the view model, shows
 * them as a checkable list, and saves the chosen services with an optional customer note. onCreate
 * reads two intent extras. Only when both are present does it attach the view model to the
 * lifecycle, subscribe four LiveData observers and then call init, so the observers are in place
 * before any result arrives. Each list emission rebuilds the adapter, and the adapter's selection
 * callback shows or hides the note panel. Confirm asks for confirmation before sending the trimmed
 * note, and a successful change state returns RESULT_OK and closes the screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityEditSpecialServiceByPurchasingAgentOrderBinding
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.ui.view.adapter.SpecialServiceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.EditSpecialServiceByPurchasingAgentOrderViewModel
import com.pelredor.tpe.ui.viewmodel.EditSpecialServiceByPurchasingAgentOrderViewModel.ChangeSpecialServiceState
import com.pelredor.tpe.ui.viewmodel.EditSpecialServiceByPurchasingAgentOrderViewModel.SpecialServiceData
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EditSpecialServiceByPurchasingAgentOrderActivity : BaseActivity() {

    private val editSpecialServiceByPurchasingAgentOrderViewModel: EditSpecialServiceByPurchasingAgentOrderViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivityEditSpecialServiceByPurchasingAgentOrderBinding

    // <editor-fold desc="---- Click ----">

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.viewActivitySpecialService.buttonConfirm -> {
                // Until the first list has been delivered, confirm only logs a warning, so no save
                // can start without loaded data.
                if (editSpecialServiceByPurchasingAgentOrderViewModel.specialServiceData.value != null) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(R.string.special_service_confirm_save)
                    builder.setNegativeButton(R.string.cancel) { dialog, which ->
                        dialog.dismiss()
                    }
                    builder.setPositiveButton(R.string.common_str_ok) { dialog, which ->
                        val inputNote = binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.text.toString().trim()
                        editSpecialServiceByPurchasingAgentOrderViewModel.changeSpecialService(inputNote)
                        dialog.dismiss()
                    }
                    builder.show()
                } else {
                    Timber.w("specialServiceData is null.")
                }
            }
        }
    }

    private val textChangedListenerByCustomerNote = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Shows the current length against a cap of 60, the same limit as the LengthFilter in
            // displayCustomerNote. For example, 12 typed characters are formatted as 12 of 60. The
            // two numbers must change together.
            binding.viewActivitySpecialService.viewCustomerNote.textViewTextCap.text = String.format(getString(R.string.view_customer_note_text_cap), s.length, 60)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }

    private val onItemListener = object : SpecialServiceRecyclerViewAdapter.OnItemListener{
        override fun onCheckItem(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
        }

        // The adapter passes the full list of currently selected ids, which alone decides whether
        // the note panel is shown.
        override fun onSelectedItemByIds(ids: List<String>) {
            Timber.d("ids: $ids")
            displayCustomerNote(ids)
        }

    }

    // </editor-fold>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditSpecialServiceByPurchasingAgentOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")
        title = ""
        setSupportActionBar(binding.viewActivitySpecialService.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }
        binding.viewActivitySpecialService.buttonConfirm.setOnClickListener(onClickListener)
        // These are vars assigned inside a lambda, so the compiler cannot smart-cast them later.
        // The null check below is what keeps the !! assertions from throwing.
        var packageId: String? = null
        var shipOrderId: String? = null
        intent.also {
            packageId = it.getStringExtra(EXTRA_PACKAGE_ID)
            shipOrderId = it.getStringExtra(EXTRA_SHIP_ORDER_ID)
        }
        Timber.d("packageId: $packageId, shipOrderId: $shipOrderId")
        // If either extra is missing, nothing is loaded, no observers are attached and the screen
        // keeps its inflated layout.
        if (packageId != null && shipOrderId != null) {
            lifecycle.addObserver(editSpecialServiceByPurchasingAgentOrderViewModel)
            editSpecialServiceByPurchasingAgentOrderViewModel.also {
                it.isLoading.observe(this, isLoadingObserver)
                it.failedMessage.observe(this, failedMessageObserver)
                it.specialServiceData.observe(this, specialServiceDataObserver)
                it.changeSpecialServiceState.observe(this, changeSpecialServiceStateObserver)
                it.init(packageId!!, shipOrderId!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.EDIT_SPECIAL_SERVICE_BY_PURCHASING_AGENT_ORDER, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    // <editor-fold desc="---- Options Item ----">

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var superState = false
        when (item.itemId) {
            android.R.id.home -> {
                // The home button, shown with a cancel icon, acts as back. No result is set, so
                // the caller gets the default RESULT_CANCELED.
                onBackPressed()
                superState = true
            }
            else -> {
                superState = super.onOptionsItemSelected(item)
            }
        }
        return superState
    }

    /**
     * A non-empty id list shows the note panel. An empty list clears the note, detaches the length
     * watcher and hides the panel.
     */
    private fun displayCustomerNote(ids: List<String>) {
        if (ids.isNotEmpty()) {
            // The filter and watcher are attached only when the panel changes from GONE to
            // visible. This way repeated selections never add the watcher twice, and the
            // setText("") after them fires the watcher so the counter resets to 0 of 60.
            if (binding.viewActivitySpecialService.viewCustomerNote.root.visibility == View.GONE) {
                binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.setInputFilter(InputFilter.LengthFilter(60))
                binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.addTextChangedListener(textChangedListenerByCustomerNote)
                binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.setText("")
            }
            binding.viewActivitySpecialService.viewCustomerNote.root.visibility =  View.VISIBLE
        } else {
            // The text is cleared before the watcher is removed, so the counter is updated to zero
            // one last time.
            binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.setText("")
            binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.removeTextChangedListener(textChangedListenerByCustomerNote)
            binding.viewActivitySpecialService.viewCustomerNote.root.visibility =  View.GONE
        }
    }

    // <editor-fold desc="---- Observers ----">

    private val isLoadingObserver = Observer<Boolean> {
        // Both false and null hide the loading view.
        binding.viewActivitySpecialService.viewLoading.root.visibility = when(it) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Each failure shows the error view and re-binds retry to onRefresh. The error view is hidden
     * again only when new data arrives.
     */
    private val failedMessageObserver = Observer<String?> {
        val viewError = binding.viewActivitySpecialService.viewError
        viewError.root.visibility = View.VISIBLE
        viewError.tvErrorMsg.text = it ?: getString(R.string.common_system_err)
        viewError.btnDoRetry.setOnClickListener {
            editSpecialServiceByPurchasingAgentOrderViewModel.onRefresh()
        }
    }

    private val specialServiceDataObserver = Observer<SpecialServiceData> {
        binding.viewActivitySpecialService.viewError.root.visibility = View.GONE
        // A fresh adapter is created on every emission, so the list always reflects the latest
        // data.
        val items = it.specialServiceEntity.specialServices
        if (items.isNotEmpty()) {
            binding.viewActivitySpecialService.viewNoData.root.visibility = View.GONE
            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.viewActivitySpecialService.recyclerView.also {
                it.layoutManager = linearLayoutManager
                it.adapter = SpecialServiceRecyclerViewAdapter(items, onItemListener)
            }

            // Services already marked selected decide the note panel's initial state, the same way
            // the adapter callback does later.
            items.filter { item -> item.isSelected }
                    .map { item -> item.id }
                    .also { ids ->
                        displayCustomerNote(ids)
                    }
            // The saved note is written after displayCustomerNote, so the panel's reset to an
            // empty string cannot overwrite it.
            binding.viewActivitySpecialService.viewCustomerNote.editTextCustomerNote.setText(it.specialServiceNote)
        } else {
            // With no services, only the no-data view is shown. The recycler and note panel are
            // left as they were.
            binding.viewActivitySpecialService.viewNoData.root.visibility = View.VISIBLE
        }
    }

    private val changeSpecialServiceStateObserver = Observer<ChangeSpecialServiceState> {
        if (it.isSuccess) {
            // The caller receives RESULT_OK only on success. A failure keeps the screen open and
            // shows the message, or a generic system error when the message is null.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            Snackbar.make(binding.viewActivitySpecialService.viewRoot, it.message
                    ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
        }
    }

    // </editor-fold>

    companion object {
        /**
         * Intent extra keys that callers must supply. Both are required for the screen to load
         * anything.
         */
        const val EXTRA_PACKAGE_ID = "EXTRA_PACKAGE_ID"
        const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
    }

}

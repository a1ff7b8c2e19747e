/*
 * Lets the user choose special services for one product position and write a customer note, then
 * hands both back to the caller as an activity result. The launch extras supply the position, the
 * ids of services already enabled and the current note. The view model's LiveData is observed and
 * init is called only when all three extras are present. The entity observer builds the list
 * adapter, and the adapter's selection callback shows or hides the note panel. Confirming reads
 * the selected ids from the entity held by the view model and returns them under the same extra
 * keys the screen was launched with.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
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
import com.pelredor.tpe.data.source.remote.entity.SpecialServiceEntity
import com.pelredor.tpe.databinding.ActivitySpecialServiceBinding
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.ui.view.adapter.SpecialServiceRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.SpecialServiceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SpecialServiceActivity : BaseActivity() {

    companion object {
        /**
         * Marks a missing position extra, so a caller that really passes -1 is treated the same as
         * one that passes nothing.
         */
        const val DEFAULT_VALUE = -1
    }

    private val specialServiceViewModel: SpecialServiceViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    private lateinit var binding: ActivitySpecialServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpecialServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Timber.d("onCreate()")

        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_action_cancel)
        }

        binding.buttonConfirm.setOnClickListener(onClickListener)

        val position = intent.getIntExtra("EXTRA_PRODUCT_OF_POSITION", DEFAULT_VALUE)
        val specialServiceIds = intent.getStringArrayListExtra("EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS")
        val note = intent.getStringExtra("EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE")
        Timber.d("position: $position, specialServiceIds: $specialServiceIds, note: $note")
        // All three extras must be present. Otherwise no observers are attached and init is not
        // called, and the confirm button stays inert while specialServiceEntity has no value.
        if (position != DEFAULT_VALUE && specialServiceIds != null && note != null) {
            specialServiceViewModel.apply {
                isLoading.observe(this@SpecialServiceActivity, isLoadingObserver)
                failedMessage.observe(this@SpecialServiceActivity, failedMessageObserver)
                specialServiceEntity.observe(this@SpecialServiceActivity, specialServiceEntityObserver)

                init(position, specialServiceIds)
            }

            // The note is set after displayCustomerNote because that method can reset the field to
            // "" when it first shows the panel. In the reverse order the passed note could be
            // wiped.
            displayCustomerNote(specialServiceIds)
            binding.viewCustomerNote.editTextCustomerNote.setText(note)
        } else {
            Timber.w("position or specialServiceIds or note is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.SPECIAL_SERVICE, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button carries the cancel icon and goes through onBackPressed, so no result is
        // set here.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * An empty id list hides the panel; one or more ids show it. The length filter and watcher are
     * attached only on a GONE-to-VISIBLE change, so repeated calls while visible add no duplicate
     * watchers. For example, ids ["a"] while hidden adds the watcher, then setText("") runs it and
     * the counter shows 0 of 60.
     */
    private fun displayCustomerNote(specialServiceIds: List<String>) {
        binding.run {
            viewCustomerNote.root.visibility = if (specialServiceIds.isNotEmpty()) {
                if (viewCustomerNote.root.visibility == View.GONE) {
                    viewCustomerNote.editTextCustomerNote.apply {
                        setInputFilter(InputFilter.LengthFilter(60))
                        addTextChangedListener(textChangedListenerByCustomerNote)
                        setText("")
                    }
                }
                View.VISIBLE
            } else {
                // Clearing before the watcher is removed lets the counter update to zero once
                // more.
                viewCustomerNote.editTextCustomerNote.apply {
                    setText("")
                    removeTextChangedListener(textChangedListenerByCustomerNote)
                }
                View.GONE
            }
        }
    }


    /**
     * Listener
     */

    private val onClickListener = View.OnClickListener {
        when(it) {
            binding.buttonConfirm -> {
                // A tap does nothing until the view model holds an entity.
                specialServiceViewModel.specialServiceEntity.value?.also { specialServiceEntity ->
                    AlertDialog.Builder(this@SpecialServiceActivity).run {
                        setMessage(R.string.special_service_confirm_save)
                        setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        // The returned ids are the services whose isSelected is true when OK is
                        // pressed. The note is trimmed, so a note made only of spaces comes back
                        // empty.
                        setPositiveButton(R.string.common_str_ok) { dialog, _ ->
                            val specialServiceIds = specialServiceEntity.specialServices.filter { specialService ->
                                specialService.isSelected
                            }.map { specialService ->
                                specialService.id
                            }

                            Intent().apply {
                                putExtra("EXTRA_PRODUCT_OF_POSITION", specialServiceViewModel.position)
                                // Copied into an ArrayList because putStringArrayListExtra takes
                                // that type.
                                putStringArrayListExtra("EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS", ArrayList(specialServiceIds))
                                putExtra("EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE", binding.viewCustomerNote.editTextCustomerNote.text.toString().trim())
                            }.also { intent ->
                                setResult(Activity.RESULT_OK, intent)
                            }
                            dialog.dismiss()
                            // The result is set before finish so the caller receives RESULT_OK.
                            // Cancel only closes the dialog and leaves the screen open.
                            finish()
                        }
                        show()
                    }
                }
            }
        }
    }

    private val textChangedListenerByCustomerNote = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Shows the current length against the same cap of 60 used by the LengthFilter; for
            // example, 12 typed characters formats 12 and 60.
            binding.viewCustomerNote.textViewTextCap.text = String.format(getString(R.string.view_customer_note_text_cap), editable.length, 60)
        }
    }

    private val onItemListener = object : SpecialServiceRecyclerViewAdapter.OnItemListener {
        override fun onCheckItem(position: Int, isChecked: Boolean) {
            Timber.d("position: $position, isChecked: $isChecked")
        }

        // Each selection change re-evaluates the note panel, so deselecting everything hides it
        // and clears the note.
        override fun onSelectedItemByIds(ids: List<String>) {
            Timber.d("ids: $ids")
            displayCustomerNote(ids)
        }
    }

    /**
     * Observer
     */

    private val isLoadingObserver = Observer<Boolean> {
        binding.viewLoading.root.visibility = if (it) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null message falls back to the generic system error text. Retry calls getSpecialService
     * and leaves the panel up; the panel is hidden only when the entity observer next runs.
     */
    private val failedMessageObserver = Observer<String?> {
        binding.viewError.run {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = it ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                specialServiceViewModel.getSpecialService()
            }
        }
    }

    private val specialServiceEntityObserver = Observer<SpecialServiceEntity> {
        binding.viewError.root.visibility = View.GONE

        if (it.specialServices.isNotEmpty()) {
            binding.viewNoData.root.visibility = View.GONE
            binding.recyclerView.apply {
                // A new layout manager and adapter are created on every emission, so the list is
                // rebuilt from scratch each time the entity changes.
                layoutManager = LinearLayoutManager(this@SpecialServiceActivity, RecyclerView.VERTICAL, false)
                adapter = SpecialServiceRecyclerViewAdapter(it.specialServices, onItemListener)
            }
        } else {
            binding.viewNoData.root.visibility = View.VISIBLE
        }
    }
}

/*
 * Lets the user pick special services for a ship order and add a note, then returns the choices to
 * the calling screen. onCreate reads the order, the preselected service ids and the note from the
 * launching intent and hands the order and ids to the view model. The view model's LiveData feeds
 * the observer, which builds the checklist adapter. The adapter reports selection changes back
 * through the item listener, which shows or hides the note panel. Confirming sends the selected
 * ids and the trimmed note back with RESULT_OK.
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
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderInfo
import com.pelredor.tpe.databinding.ActivitySpecialServiceFromBidingBinding
import com.pelredor.tpe.extension.clearFocusAndHideSoftInput
import com.pelredor.tpe.extension.setInputFilter
import com.pelredor.tpe.ui.view.adapter.SpecialServiceFromBidingRecyclerViewAdapter
import com.pelredor.tpe.ui.viewmodel.SpecialServiceFromBidingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class SpecialServiceFromBindingActivity : BaseActivity() {
  private lateinit var binding: ActivitySpecialServiceFromBidingBinding

  private val specialServiceFromBidingViewModel: SpecialServiceFromBidingViewModel by viewModel()
  private val analyticsRepository: AnalyticsRepository by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivitySpecialServiceFromBidingBinding.inflate(layoutInflater)
    setContentView(binding.root)

    Timber.d("onCreate()")

    title = ""
    setSupportActionBar(binding.toolbar)

    binding.toolbar.apply {
      supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setHomeAsUpIndicator(R.drawable.ic_action_cancel)
      }
    }

    binding.buttonConfirm.setOnClickListener(onClickListener)

    // All three extras are required; the cast yields null if the extra is absent or of another
    // type.
    val entityShipOrderInfo: EntityShipOrderInfo? = intent.getSerializableExtra("EXTRA_ENTITY_SHIP_ORDER_INFO") as? EntityShipOrderInfo
    val specialServiceIds: ArrayList<String>? = intent.getStringArrayListExtra("EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS")
    val note: String? = intent.getStringExtra("EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE")

    Timber.d("entityShipOrderInfo: $entityShipOrderInfo, specialServiceIds: $specialServiceIds, note: $note")
    // If any extra is missing, nothing is observed or initialised, so the list, no-data view and
    // note panel keep their layout defaults.
    if (entityShipOrderInfo != null && specialServiceIds != null && note != null) {
      // The observer is registered before init so that the order published by init reaches the
      // observer and builds the list.
      specialServiceFromBidingViewModel.entityShipOrderInfo.observe(this, entityShipOrderInfoObserver)
      specialServiceFromBidingViewModel.init(entityShipOrderInfo, specialServiceIds)
      // displayCustomerNote must run before the note is set, because showing a panel that is
      // currently GONE clears its text. In the reverse order the incoming note would be wiped.
      displayCustomerNote(specialServiceIds)
      binding.viewCustomerNote.editTextCustomerNote.setText(note)
    } else {
      Timber.w("entityShipOrderInfo or specialServiceIds or note is null.")
    }
  }

  override fun onResume() {
    super.onResume()
    analyticsRepository.setScreen(ScreenPage.SPECIAL_SERVICE_FROM_BINDING, this.javaClass.simpleName)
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

  private val onClickListener = View.OnClickListener { view ->
    when (view) {
      binding.buttonConfirm -> {
        // Does nothing until the view model holds an order, so no dialog appears before the list
        // is loaded.
        val entityShipOrderInfo = specialServiceFromBidingViewModel.entityShipOrderInfo.value ?: return@OnClickListener
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(R.string.special_service_confirm_save)
        alertDialog.setNegativeButton(R.string.cancel) { dialog, _ ->
          dialog.dismiss()
        }
        // Selection is read from the order's service types at confirm time, so the returned ids
        // keep list order, not click order.
        alertDialog.setPositiveButton(R.string.common_str_ok) { dialog, _ ->

          val selectedShipOrderInfoServiceTypes: ArrayList<EntityShipOrderInfo.ServiceType> = ArrayList()
          entityShipOrderInfo.serviceTypeList.forEach { serviceType ->
            if (serviceType.isSelected) {
              selectedShipOrderInfoServiceTypes.add(serviceType)
            }
          }

          val specialServiceIds = ArrayList<String>()
          selectedShipOrderInfoServiceTypes.forEach { serviceType ->
            specialServiceIds.add(serviceType.id)
          }

          val intent = Intent()
          intent.putStringArrayListExtra("EXTRA_PRODUCT_OF_ENABLE_SPECIAL_SERVICE_IDS", specialServiceIds)
          // The note is trimmed before returning, so "  fragile " comes back as "fragile" and an
          // all-space note comes back empty.
          intent.putExtra("EXTRA_PRODUCT_OF_SPECIAL_SERVICE_NOTE", binding.viewCustomerNote.editTextCustomerNote.text.toString().trim())
          // The keyboard is hidden before finishing, while the edit text still belongs to a live
          // window.
          binding.viewCustomerNote.editTextCustomerNote.clearFocusAndHideSoftInput(binding.root)
          setResult(Activity.RESULT_OK, intent)
          dialog.dismiss()
          finish()
        }
        alertDialog.show()
      }
    }
  }

  private val textChangedListenerByCustomerNote = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
      // Shows the current length against the fixed cap of 60, the same limit the LengthFilter
      // enforces. For example, 12 typed characters are formatted with 12 and 60.
      binding.viewCustomerNote.textViewTextCap.text = String.format(getString(R.string.view_customer_note_text_cap), s.length, 60)
    }
  }

  private fun displayCustomerNote(specialServiceIds: List<String>) {

    // The panel shows while at least one service id is selected. An empty list hides it and
    // discards the note.
    binding.viewCustomerNote.root.visibility = if (specialServiceIds.isNotEmpty()) {

      // editText > display
      if (binding.viewCustomerNote.root.visibility == View.GONE) {
        binding.viewCustomerNote.editTextCustomerNote.apply {
          setInputFilter(InputFilter.LengthFilter(60))
          addTextChangedListener(textChangedListenerByCustomerNote)
          setText("")
        }
      }

      View.VISIBLE
    } else {
      // Hiding clears the text and detaches the watcher. Showing the panel again starts from an
      // empty note.
      binding.viewCustomerNote.editTextCustomerNote.setText("")
      binding.viewCustomerNote.editTextCustomerNote.removeTextChangedListener(textChangedListenerByCustomerNote)

      View.GONE
    }
  }

  private val onItemListener = object : SpecialServiceFromBidingRecyclerViewAdapter.OnItemListener {
    override fun onCheckItem(position: Int, isChecked: Boolean) {
      Timber.d("position: $position, isChecked: $isChecked")
    }

    // The adapter passes the full current set of selected ids, not a delta, so the panel state
    // follows the whole selection.
    override fun onSelectedItemByIds(ids: List<String>) {
      Timber.d("ids: $ids")
      displayCustomerNote(ids)
    }
  }

  /**
   * A non-empty service list replaces the adapter with a fresh one each time the LiveData emits.
   * An empty list only shows the no-data view and leaves any earlier adapter in place.
   */
  private val entityShipOrderInfoObserver = Observer<EntityShipOrderInfo> {
    if (it.serviceTypeList.isNotEmpty()) {
      binding.viewNoData.root.visibility = View.GONE

      binding.recyclerView.layoutManager = LinearLayoutManager(
          this,
          LinearLayoutManager.VERTICAL,
          false
      )
      binding.recyclerView.adapter = SpecialServiceFromBidingRecyclerViewAdapter(it.serviceTypeList, onItemListener)
    } else {
      binding.viewNoData.root.visibility = View.VISIBLE
    }
  }
}

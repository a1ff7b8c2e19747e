/*
 * Lets the user book a self-pickup appointment for the ship order whose id arrives in the intent,
 * then hands off to the third payment step. onCreate wires the click and radio listeners and
 * subscribes observers to the view model's LiveData, then calls init with the id; from there the
 * view model drives everything the screen shows. Date and time picks, the self/not-self radio and
 * the confirm button all go to the view model. Its state changes come back through the observers,
 * which toggle the loading, error, no-data and content views and the confirm button. A successful
 * submit, or accepting the no-appointment dialog, starts step 3 with request code 200, and an OK
 * result from that step is passed back to this screen's caller.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.remote.entity.AvailableRangeOnSelfPickupEntity
import com.pelredor.tpe.data.source.remote.entity.input.AppointmentOnSelfPickupEntity
import com.pelredor.tpe.databinding.ActivityAppointmentSelfPickupBinding
import com.pelredor.tpe.enumeration.SecondPaymentType
import com.pelredor.tpe.extension.showDefault
import com.pelredor.tpe.extension.toPx
import com.pelredor.tpe.ui.view.adapter.AppointmentOnSelfPickupRecyclerViewAdapter
import com.pelredor.tpe.ui.view.customer.GridSpacingItemDecoration
import com.pelredor.tpe.ui.viewmodel.AppointmentSelfPickupViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AppointmentOnSelfPickupActivity : BaseActivity() {

    companion object {
        /**
         * Intent key read in onCreate; if it is absent the screen never loads any data.
         */
        const val EXTRA_SHIP_ORDER_ID = "EXTRA_SHIP_ORDER_ID"
        const val REQUEST_CODE_APPOINTMENT_ON_SELF_PICKUP = 5500
        /**
         * Every hand-off to step 3 from this screen uses this one fixed payment type.
         */
        private val secondPaymentType: SecondPaymentType = SecondPaymentType.SELF_TAKE_IN_TAIWAN
        /**
         * Column count shared by all three grids and by their spacing decoration.
         */
        private const val SPAN_COUNT = 3
    }

    private lateinit var binding: ActivityAppointmentSelfPickupBinding
    private val appointmentSelfPickupViewModel by viewModel<AppointmentSelfPickupViewModel>()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * A single instance is shared by the three grids, so the remove-then-add calls in
     * availableSelectRangeObserver can find it and drop it before adding it again.
     */
    private val gridSpacingItemDecoration =
        GridSpacingItemDecoration(SPAN_COUNT, 10.toPx(), false)

    /**
     * The guide text and the confirm button share this listener, and it tells them apart by
     * comparing the clicked view with the binding's views. Confirm only asks the view model to
     * submit; the outcome arrives later through summitAppointmentOnSelfPickupStateObserver.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.textViewGuide -> {
                WebActivity.startIntent(
                    this,
                    getString(R.string.selftake_tips),
                    "https://help.example/zh-tw/help/serviceprocess?gID=38"
                )
            }
            binding.buttonConfirm -> {
                appointmentSelfPickupViewModel.setAppointmentOnSelfPickup()
            }

        }
    }

    /**
     * Maps the two radio buttons to a boolean for the view model; any other group or id is only
     * logged.
     */
    private val onCheckedChangeListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (group) {
                binding.radioGroupSelfIdentity -> {
                    when (checkedId) {
                        binding.radioGroupIsSelfPickup.id -> {
                            appointmentSelfPickupViewModel.setSelfPickup(true)
                        }
                        binding.radioGroupIsNotSelfPickup.id -> {
                            appointmentSelfPickupViewModel.setSelfPickup(false)
                        }
                        else -> {
                            Timber.w("Not define action.")
                        }
                    }
                }
                else -> {
                    Timber.w("Not define action.")
                }
            }
        }


    /**
     * For date cells, choosing a date goes to selectAppointmentByDate, while the not-specify cell
     * opens a dialog that lets the user go to payment without booking.
     */
    private val onItemClickListenerByDate =
        object : AppointmentOnSelfPickupRecyclerViewAdapter.OnItemClickListener {
            override fun onItemSelected(
                position: Int,
                appointmentGroupType: AppointmentOnSelfPickupRecyclerViewAdapter.AppointmentGroupType,
                appointment: AvailableRangeOnSelfPickupEntity.Appointment
            ) {
                Timber.d("position: $position, appointmentGroupType: $appointmentGroupType, appointment: $appointment")
                appointmentSelfPickupViewModel.selectAppointmentByDate(appointment)
            }

            override fun onItemNotSpecify(position: Int) {
                Timber.d("position: $position")
                showNotSpecifyAppointmentDialog()
            }
        }

    private val onItemClickListenerByTime =
        object : AppointmentOnSelfPickupRecyclerViewAdapter.OnItemClickListener {
            override fun onItemSelected(
                position: Int,
                appointmentGroupType: AppointmentOnSelfPickupRecyclerViewAdapter.AppointmentGroupType,
                appointment: AvailableRangeOnSelfPickupEntity.Appointment
            ) {
                Timber.d("position: $position, appointmentGroupType: $appointmentGroupType, appointment: $appointment")
                appointmentSelfPickupViewModel.selectAppointmentByTime(appointment)
            }

            // In the time grids the not-specify cell only logs and opens no dialog.
            override fun onItemNotSpecify(position: Int) {
                Timber.d("position: $position")
            }
        }


    /**
     * The loading overlay's visibility follows the view model's flag directly.
     */
    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        binding.viewLoading.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the error panel and falls back to the generic system error text when the message is
     * null. The retry click listener is set again on each failure. The panel stays visible until
     * the next availableSelectRange emission hides it.
     */
    private val failedMessageObserver = Observer<String?> { message ->
        binding.viewError.apply {
            root.visibility = View.VISIBLE
            tvErrorMsg.text = message ?: getString(R.string.common_system_err)
            btnDoRetry.setOnClickListener {
                appointmentSelfPickupViewModel.retry()
            }
        }
    }

    /**
     * Each emission rebuilds all three grids from scratch. A null value means there is no bookable
     * range, so the no-data view is shown with its message and the content is hidden.
     */
    private val availableSelectRangeObserver =
        Observer<AppointmentSelfPickupViewModel.AvailableSelectRange?> {
            binding.viewError.root.visibility = View.GONE
            if (it != null) {
                binding.viewNoData.root.visibility = View.GONE
                binding.viewContent.visibility = View.VISIBLE
                binding.recyclerViewDateRange.apply {
                    // A new layout manager and adapter are set on each emission, so the list shows
                    // only the latest range.
                    layoutManager = GridLayoutManager(context, SPAN_COUNT)
                    // Without the remove, every further emission would add the same decoration to
                    // this list again and its offsets would be applied more than once.
                    removeItemDecoration(gridSpacingItemDecoration)
                    addItemDecoration(gridSpacingItemDecoration)
                    adapter = AppointmentOnSelfPickupRecyclerViewAdapter(
                        AppointmentOnSelfPickupRecyclerViewAdapter.AppointmentGroupType.DATA,
                        it.appointmentsOfDate,
                        onItemClickListenerByDate
                    )
                }
                binding.recyclerViewFirstHalfDayRange.apply {
                    layoutManager = GridLayoutManager(context, SPAN_COUNT)
                    removeItemDecoration(gridSpacingItemDecoration)
                    addItemDecoration(gridSpacingItemDecoration)
                    // Both half-day grids receive the same appointmentsByTime list; they differ
                    // only in the group type passed to the adapter.
                    adapter = AppointmentOnSelfPickupRecyclerViewAdapter(
                        AppointmentOnSelfPickupRecyclerViewAdapter.AppointmentGroupType.FIRST_HALF_DAY,
                        it.appointmentsByTime,
                        onItemClickListenerByTime
                    )
                }

                binding.recyclerViewSecondHalfDayRange.apply {
                    layoutManager = GridLayoutManager(context, SPAN_COUNT)
                    removeItemDecoration(gridSpacingItemDecoration)
                    addItemDecoration(gridSpacingItemDecoration)
                    adapter = AppointmentOnSelfPickupRecyclerViewAdapter(
                        AppointmentOnSelfPickupRecyclerViewAdapter.AppointmentGroupType.SECOND_HALF_DAY,
                        it.appointmentsByTime,
                        onItemClickListenerByTime
                    )
                }
                binding.textViewTimeRangeTip.text = it.availableRangeOnSelfPickupEntity.description
                binding.textViewLocalDescription.text = it.availableRangeOnSelfPickupEntity.address
            } else {
                binding.viewNoData.apply {
                    root.visibility = View.VISIBLE
                    tvNoDataMsg.text = getText(R.string.appointment_on_self_pickup_can_not_not_make)
                }
                binding.viewContent.visibility = View.GONE
            }
        }

    /**
     * Null is skipped, so the radio group keeps its current check until the view model has a
     * value.
     */
    private val isSelfPickupObserver = Observer<Boolean?> {
        it ?: return@Observer
        binding.radioGroupSelfIdentity.apply {
            // Detach the listener so checking programmatically doesn't feed back into the view model.
            setOnCheckedChangeListener(null)
            check(
                if (it) binding.radioGroupIsSelfPickup.id
                else binding.radioGroupIsNotSelfPickup.id
            )
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    /**
     * The confirm button is enabled only while the view model reports that the current selection
     * can be submitted.
     */
    private val selectAppointmentStateObserver =
        Observer<AppointmentSelfPickupViewModel.SelectAppointmentState?> {
            it ?: return@Observer
            binding.buttonConfirm.isEnabled = it.canSummit
        }

    /**
     * On success, builds the input entity from the state's date and self flag; both must be
     * non-null on a successful state because `!!` throws otherwise. It then starts step 3 with
     * code 200, which onActivityResult watches for. On failure, a short snackbar shows the state's
     * message or the generic error.
     */
    private val summitAppointmentOnSelfPickupStateObserver =
        Observer<AppointmentSelfPickupViewModel.SummitAppointmentOnSelfPickupState?> {
            it ?: return@Observer
            if (it.isSuccess) {
                val appointmentOnSelfPickupEntity = AppointmentOnSelfPickupEntity(
                    it.appointmentDate!!,
                    it.isSelf!!
                )
                ActivitySecondPaymentStep3Starter.startForResult(
                    this,
                    appointmentSelfPickupViewModel.shipOrderId,
                    secondPaymentType,
                    appointmentOnSelfPickupEntity,
                    200
                )
            } else {
                Snackbar.make(binding.viewRoot, it.message ?: getString(R.string.common_system_err), Snackbar.LENGTH_SHORT).showDefault()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentSelfPickupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // The title is cleared before the toolbar becomes the action bar.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Listeners and observers are attached only when the ship order id is present. If the id
        // is missing, nothing is observed, init is never called and only a warning is logged.
        intent.getStringExtra(EXTRA_SHIP_ORDER_ID)?.let { shipOrderId: String ->
            binding.textViewGuide.setOnClickListener(onClickListener)
            binding.buttonConfirm.setOnClickListener(onClickListener)
            binding.radioGroupSelfIdentity.setOnCheckedChangeListener(onCheckedChangeListener)
            // Registering the view model as a lifecycle observer lets it receive this activity's
            // lifecycle events.
            lifecycle.addObserver(appointmentSelfPickupViewModel)
            appointmentSelfPickupViewModel.isLoading.observe(this, isLoadingObserver)
            appointmentSelfPickupViewModel.failedMessage.observe(this, failedMessageObserver)
            appointmentSelfPickupViewModel.availableSelectRange
                .observe(this, availableSelectRangeObserver)
            appointmentSelfPickupViewModel.isSelfPickup.observe(this, isSelfPickupObserver)
            appointmentSelfPickupViewModel.selectAppointmentState
                .observe(this, selectAppointmentStateObserver)
            appointmentSelfPickupViewModel.summitAppointmentOnSelfPickupState.observe(
                this,
                summitAppointmentOnSelfPickupStateObserver
            )

            // Called last, after every observer is attached, with the id taken from the intent.
            appointmentSelfPickupViewModel.init(shipOrderId)
        } ?: kotlin.run {
            Timber.w("shipOrderId is null.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including when the user returns from step 3 or from the guide
        // page.
        analyticsRepository.setScreen(ScreenPage.APPOINTMENT_ON_SELF_PICKUP, javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    /**
     * Only an OK result for request code 200, the step 3 launch from this screen, is forwarded:
     * this screen reports OK to its caller and closes. An OK with any other code only logs a
     * warning. Non-OK results are ignored, so the user stays here and can choose again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode")
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    200 -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    else -> Timber.w("Not define action.")
                }
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button; every other item goes to the default
        // handling.
        val handled = if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
        return handled
    }

    /**
     * 沒指定日期或時間確認彈窗
     *
     */
    private fun showNotSpecifyAppointmentDialog() {
        // The positive button starts step 3 with a null appointment entity under the same request
        // code 200, so an OK from there also closes this screen. The negative button only
        // dismisses the dialog.
        AlertDialog.Builder(this).apply {
            setMessage(R.string.appointment_on_self_pickup_not_specify_description)
            setPositiveButton(R.string.appointment_on_self_pickup_to_payment) { dialog, _ ->
                ActivitySecondPaymentStep3Starter.startForResult(
                    this@AppointmentOnSelfPickupActivity,
                    appointmentSelfPickupViewModel.shipOrderId,
                    secondPaymentType,
                    null,
                    200
                )
                dialog.dismiss()
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }
}

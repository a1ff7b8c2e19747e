/*
 * Loads the self-pickup appointment slots for one shipping order, lets the user pick a day, a time
 * and a pickup mode, and submits the choice to the server. init stores the order id and triggers
 * the load. The response becomes a list with one entry per day plus the slots of the selected day,
 * published through availableSelectRange. Each choice flips isSelected flags, republishes the
 * lists and ends in checkSelectAppointmentState, which decides whether submission is allowed.
 * setAppointmentOnSelfPickup submits only from that state and reports the outcome through
 * summitAppointmentOnSelfPickupState, while isLoading covers each server call.
 */
package com.pelredor.tpe.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AvailableRangeOnSelfPickupEntity
import com.pelredor.tpe.enumeration.StatusCode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

/**
 * Every LiveData here is written with setValue, including inside the listener callbacks, and
 * LiveData only allows setValue on the main thread. The DefaultLifecycleObserver onCreate override
 * has an empty body.
 */
class AppointmentSelfPickupViewModel(private val serverApiRepository: ServerApiRepository) :
    ViewModel(), DefaultLifecycleObserver {

    /**
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, and both
     * server calls read it once the login check passes.
     */
    lateinit var shipOrderId: String

    /**
     * Set to true when a request starts and back to false in each listener callback. It is left
     * untouched when AuthInfo.isLogin() is false, because then no request is made.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server message after onFailed and is set to null after onError.
     */
    val failedMessage = MutableLiveData<String?>()
    val availableSelectRange = MutableLiveData<AvailableSelectRange?>()
    /**
     * Seeded from the loaded response's setAppointment.isSelf and replaced by setSelfPickup. While
     * it is null, checkSelectAppointmentState reports that submission is not allowed.
     */
    val isSelfPickup = MutableLiveData<Boolean?>()
    /**
     * Starts as not submittable with nothing chosen, so observers get a value before the first
     * load finishes.
     */
    val selectAppointmentState =
        MutableLiveData<SelectAppointmentState?>(SelectAppointmentState(false, null, null))
    val summitAppointmentOnSelfPickupState =
        MutableLiveData<SummitAppointmentOnSelfPickupState?>()

    /**
     * Must be called before retry or setAppointmentOnSelfPickup so that shipOrderId is
     * initialised.
     */
    fun init(shipOrderId: String) {
        this.shipOrderId = shipOrderId
        retry()
    }

    fun retry() {
        getAvailableRangeOnSelfPickup()
    }

    fun selectAppointmentByDate(appointment: AvailableRangeOnSelfPickupEntity.Appointment) {
        val availableSelectRange = this.availableSelectRange.value
        if (availableSelectRange != null) {
            // Proceeds only when appointmentsOfDate already holds a selected entry whose date
            // equals the passed appointment's date. Otherwise it just logs, and the state is still
            // re-derived below.
            val isSelectAppointment = availableSelectRange.appointmentsOfDate.find {
                (it.date == appointment.date) && it.isSelected
            }
            if (isSelectAppointment != null) {
                // Mutates the shared entries in place, so exactly the entries with that date stay
                // selected and every other day is cleared.
                availableSelectRange.appointmentsOfDate.forEach {
                    it.isSelected = it.date == appointment.date
                }

                val appointmentCalendar =
                    Calendar.getInstance().apply { time = isSelectAppointment.dateObject }

                // Re-parses the stored response and keeps the slots whose DAY_OF_YEAR matches the
                // chosen day. For example, choosing a day with slots at 09:00 and 14:00 yields
                // those two entries as appointmentsByTime.
                val appointmentsByTime =
                    AvailableRangeOnSelfPickupEntity(
                        availableSelectRange.availableRangeOnSelfPickupEntity.response
                    ).appointments.filter {
                        Calendar.getInstance().also { calendar -> calendar.time = it.dateObject }
                            .get(Calendar.DAY_OF_YEAR) == appointmentCalendar.get(Calendar.DAY_OF_YEAR)
                    }

                // copy keeps the same appointmentsOfDate list, which now carries the flags set
                // above, and swaps in the new per-day slot list.
                this.availableSelectRange.value =
                    availableSelectRange.copy(appointmentsByTime = appointmentsByTime)

            } else {
                Timber.w("selectAppointmentsOfDate is null. appointment: $appointment")
            }
        } else {
            Timber.w("availableSelectRange is null.")
        }
        // Runs on every path, so selectAppointmentState always matches whatever
        // availableSelectRange holds after this call.
        checkSelectAppointmentState()
    }

    fun selectAppointmentByTime(appointment: AvailableRangeOnSelfPickupEntity.Appointment) {
        val availableSelectRange = this.availableSelectRange.value
        if (availableSelectRange != null) {
            // Uses the same precondition as selectAppointmentByDate: the passed appointment's date
            // must be the selected day.
            val isSelectDateAppointment = availableSelectRange.appointmentsOfDate.find {
                (it.date == appointment.date) && it.isSelected
            }
            if (isSelectDateAppointment != null) {
                val selectAppointmentsOfTime = availableSelectRange.appointmentsOfDate.find {
                    it.isSelected
                }
                if (selectAppointmentsOfTime != null) {
                    val appointmentCalendar =
                        Calendar.getInstance().apply { time = isSelectDateAppointment.dateObject }
                    // Rebuilds that day's slots and marks only those whose time equals the tapped
                    // time. With 09:00, 10:00 and 11:00 and a tap on 10:00, only 10:00 ends up
                    // selected. The comparison is by time alone, within the selected day.
                    val selectResultAppointmentsOfTime = AvailableRangeOnSelfPickupEntity(
                        availableSelectRange.availableRangeOnSelfPickupEntity.response
                    ).appointments.filter {
                        Calendar.getInstance().also { calendar -> calendar.time = it.dateObject }
                            .get(Calendar.DAY_OF_YEAR) == appointmentCalendar.get(Calendar.DAY_OF_YEAR)
                    }.onEach {
                        it.isSelected = it.time == appointment.time
                    }

                    this.availableSelectRange.value =
                        availableSelectRange.copy(appointmentsByTime = selectResultAppointmentsOfTime)
                } else {
                    Timber.w("selectAppointmentsOfTime is null.")
                }
            } else {
                Timber.w("selectAppointmentsOfDate is null. appointment: $appointment")
            }
        } else {
            Timber.w("availableSelectRange is null.")
        }
        checkSelectAppointmentState()
    }

    fun setSelfPickup(isSelfPickup: Boolean) {
        this.isSelfPickup.value = isSelfPickup
        checkSelectAppointmentState()
    }

    /**
     * Submits only when the derived state exists, is submittable, and carries both an appointment
     * and a pickup mode. Each failed check just logs.
     */
    fun setAppointmentOnSelfPickup() {
        val selectAppointmentState = this.selectAppointmentState.value
        if (selectAppointmentState != null) {
            if (selectAppointmentState.canSummit) {
                val appointment = selectAppointmentState.appointment
                if (appointment != null) {
                    val isSelfPickup = selectAppointmentState.isSelfPickup
                    if (isSelfPickup != null) {
                        // When not logged in, nothing happens: isLoading is not set and no submit
                        // state is posted.
                        if (AuthInfo.isLogin()) {
                            isLoading.value = true
                            serverApiRepository.setAppointmentOnSelfPickup(
                                shipOrderId,
                                appointment.date,
                                appointment.time,
                                isSelfPickup
                            ) {
                                object : OnCallServerListener {
                                    override fun onSuccessful(result: JSONObject) {
                                        isLoading.value = false
                                        try {
                                            // The pattern gives a four-digit year, month, day and
                                            // a 24-hour hour:minute in the device's default
                                            // locale, passed back to observers as appointmentDate.
                                            val formattedDate = appointment.dateObject.let {
                                                val dateFormat =
                                                    SimpleDateFormat(
                                                        "yyyy-MM-dd HH:mm",
                                                        Locale.getDefault()
                                                    )
                                                dateFormat.format(it)
                                            }
                                            summitAppointmentOnSelfPickupState.value =
                                                SummitAppointmentOnSelfPickupState(
                                                    true,
                                                    null,
                                                    formattedDate,
                                                    isSelfPickup
                                                )
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                    }

                                    override fun onFailed(message: String, statusCode: StatusCode) {
                                        summitAppointmentOnSelfPickupState.value =
                                            SummitAppointmentOnSelfPickupState(
                                                false,
                                                message,
                                                null,
                                                null
                                            )
                                        isLoading.value = false
                                    }

                                    override fun onError(message: String) {
                                        // Posts a failure with a null message, unlike onFailed,
                                        // which forwards the server's message.
                                        summitAppointmentOnSelfPickupState.value =
                                            SummitAppointmentOnSelfPickupState(
                                                false,
                                                null,
                                                null,
                                                null
                                            )
                                        isLoading.value = false
                                    }
                                }
                            }
                        }
                    } else {
                        Timber.w("isSelfPickup is null.")
                    }
                } else {
                    Timber.w("appointment is null.")
                }
            } else {
                Timber.w("Can not summit.")
            }
        } else {
            Timber.w("selectAppointmentState is null.")
        }
    }

    /**
     * Runs only when logged in. The repository receives a lambda that returns the listener
     * handling the response.
     */
    private fun getAvailableRangeOnSelfPickup() {
        if (AuthInfo.isLogin()) {
            isLoading.value = true
            serverApiRepository.getAvailableRangeOnSelfPickup(shipOrderId) {
                object : OnCallServerListener {
                    override fun onSuccessful(result: JSONObject) {
                        val availableRangeOnSelfPickupEntity =
                            AvailableRangeOnSelfPickupEntity(result)
                        // The appointment list is read by building a second entity from the first
                        // entity's response field.
                        val availableRangeOnSelfPickupAppointments =
                            AvailableRangeOnSelfPickupEntity(availableRangeOnSelfPickupEntity.response).appointments

                        // One entry per day: the selected appointment of that day, or its first one
                        val preprocessAppointments =
                            availableRangeOnSelfPickupAppointments.groupBy {
                                Calendar.getInstance().apply { time = it.dateObject }
                                    .get(Calendar.DAY_OF_YEAR)
                            }.map { appointmentsMap ->
                                appointmentsMap.value.find { it.isSelected }
                                    ?: appointmentsMap.value.first()
                            }

                        // If no day entry arrived selected, the first day is marked selected so a
                        // day is chosen by default. An empty list leaves nothing selected.
                        preprocessAppointments.find { it.isSelected }
                            ?: (preprocessAppointments.firstOrNull()?.apply { isSelected = true })

                        val isSelectDayAppointment =
                            preprocessAppointments.find { it.isSelected }
                        // Reached only when the response has no appointments. The range is cleared
                        // so the date and time handlers log instead of acting.
                        if (isSelectDayAppointment != null) {
                            val appointmentCalendar = Calendar.getInstance().apply {
                                time = isSelectDayAppointment.dateObject
                            }
                            val appointmentsByTime =
                                AvailableRangeOnSelfPickupEntity(
                                    availableRangeOnSelfPickupEntity.response
                                ).appointments.filter {
                                    Calendar.getInstance()
                                        .also { calendar -> calendar.time = it.dateObject }
                                        .get(Calendar.DAY_OF_YEAR) == appointmentCalendar.get(Calendar.DAY_OF_YEAR)
                                }
                            // The pickup mode is taken from the response's existing
                            // setAppointment, so a previous choice is shown preselected.
                            isSelfPickup.value = availableRangeOnSelfPickupEntity.setAppointment.isSelf
                            this@AppointmentSelfPickupViewModel.availableSelectRange.value =
                                AvailableSelectRange(
                                    availableRangeOnSelfPickupEntity,
                                    preprocessAppointments,
                                    appointmentsByTime
                                )
                        } else {
                            this@AppointmentSelfPickupViewModel.availableSelectRange.value = null
                            Timber.w("selectAppointmentsOfDate is null.")
                        }
                        // Must run after availableSelectRange and isSelfPickup are set, because it
                        // reads both.
                        checkSelectAppointmentState()
                        isLoading.value = false
                    }

                    override fun onFailed(message: String, statusCode: StatusCode) {
                        failedMessage.value = message
                        isLoading.value = false
                    }

                    override fun onError(message: String) {
                        // A null message here marks the error path, as opposed to a
                        // server-supplied failure message.
                        failedMessage.value = null
                        isLoading.value = false
                    }
                }
            }
        }
    }

    /**
     * Derives submittability from the current lists and pickup mode and always posts a fresh
     * SelectAppointmentState, even when nothing is selected.
     */
    private fun checkSelectAppointmentState() {
        var canSummit = false
        val availableSelectRange = availableSelectRange.value
        var currentAppointment: AvailableRangeOnSelfPickupEntity.Appointment? = null
        if (availableSelectRange != null) {
            val isSelectDate = availableSelectRange.appointmentsOfDate.find { it.isSelected }
            val isSelectTime = availableSelectRange.appointmentsByTime.find { it.isSelected }
            if (isSelectDate != null && isSelectTime != null) {
                // The selected time slot must belong to the selected day. A stale time list from
                // another day leaves canSummit false.
                if (isSelectDate.date == isSelectTime.date) {
                    currentAppointment = isSelectTime
                    canSummit = true
                } else {
                    Timber.w("isSelectDate date: ${isSelectDate.date} not equal isSelectTime date: ${isSelectTime.date}.")
                }
            } else {
                Timber.w("isSelectDate: $isSelectDate or isSelectTime: $isSelectTime is null.")
            }
        } else {
            Timber.w("availableSelectRange is null.")
        }

        val isSelfPickup: Boolean? = isSelfPickup.value
        // A chosen slot without a pickup mode still cannot be submitted. The mode is forwarded to
        // the posted state either way.
        canSummit = (canSummit && isSelfPickup != null)

        selectAppointmentState.value =
            SelectAppointmentState(canSummit, currentAppointment, isSelfPickup)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Combines the parsed response, the per-day list used for date choice and the slots of the
     * selected day.
     */
    data class AvailableSelectRange(
        val availableRangeOnSelfPickupEntity: AvailableRangeOnSelfPickupEntity,
        val appointmentsOfDate: List<AvailableRangeOnSelfPickupEntity.Appointment>,
        val appointmentsByTime: List<AvailableRangeOnSelfPickupEntity.Appointment>
    )

    /**
     * appointment is non-null only when the selected day and time agree.
     */
    data class SelectAppointmentState(
        val canSummit: Boolean,
        val appointment: AvailableRangeOnSelfPickupEntity.Appointment?,
        val isSelfPickup: Boolean?
    )

    /**
     * appointmentDate is filled only on success. message is filled only when the server reports a
     * failure with text.
     */
    data class SummitAppointmentOnSelfPickupState(
        val isSuccess: Boolean,
        val message: String?,
        val appointmentDate: String?,
        val isSelf: Boolean?
    )
}

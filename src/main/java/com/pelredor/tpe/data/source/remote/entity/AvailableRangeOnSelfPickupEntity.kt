/*
 * Parses a self-pickup scheduling response into an address, a description, a list of bookable time
 * slots and the slot already set for the user, all filled in once while the object is constructed.
 * The init block reads the "data" object, builds one Appointment for each slot whose date and time
 * parse with the "yyyy-MM-dd HH:mm" pattern, then reads the "set" object and passes it to
 * setDefaultSelected, which flags the matching slot. A JSONException partway through is logged, so
 * fields assigned before it keep their parsed values and later ones keep their defaults.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.utility.JsonConvert
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class AvailableRangeOnSelfPickupEntity(val response: JSONObject) {
    var address = ""
        private set
    var description = ""
        private set
    var appointments = listOf<Appointment>()
        private set
    var setAppointment = SetAppointment(date = "", time = "", isSelf = true)
        private set

    /**
     * One bookable slot. isSelected is its only mutable field, and inside this class only
     * setDefaultSelected changes it.
     */
    data class Appointment(
        val date: String,
        val time: String,
        val dateObject: Date,
        val isEnable: Boolean,
        val availableNumber: Int,
        var isSelected: Boolean = false
    ) {
        /**
         * A count of zero or less counts as full, including the -1 fallback passed when
         * "availableNum" is read.
         */
        val isFull: Boolean
            get() = availableNumber <= 0
    }

    data class SetAppointment(val date: String, val time: String, val isSelf: Boolean)

    init {
        try {
            val data = response.getJSONObject("data")
            address = JsonConvert.optString(data, "address", "")
            description = JsonConvert.optString(data, "description", "")

            val schedule = data.getJSONArray("appointment")
            // Each slot has its own try/catch, so a slot that fails to parse is logged and skipped
            // instead of aborting the loop and the "set" parsing after it; appointments can
            // therefore be shorter than the JSON array.
            appointments = mutableListOf<Appointment>().apply {
                for (index in 0 until schedule.length()) {
                    val dateObject = schedule.getJSONObject(index)
                    val date = JsonConvert.optString(dateObject, "date", "")
                    val time = JsonConvert.optString(dateObject, "time", "")
                    val isEnable = JsonConvert.optBoolean(dateObject, "enable", false)
                    val availableNumber = JsonConvert.optInt(dateObject, "availableNum", -1)

                    try {
                        // The date and time are joined with a single space, so the combined text
                        // has to fit the pattern; a null result is logged and the slot is not
                        // added.
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                            .parse("$date $time")
                            ?.let { parsedDate ->
                                add(
                                    Appointment(
                                        date = date,
                                        time = time,
                                        dateObject = parsedDate,
                                        isEnable = isEnable,
                                        availableNumber = availableNumber
                                    )
                                )
                            }
                            ?: Timber.w("dateObject is null.")
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

            // getJSONObject throws if "set" is missing, which jumps to the outer catch and leaves
            // setAppointment at its default with no slot selected.
            val setScheduleObject = data.getJSONObject("set")
            setAppointment = SetAppointment(
                date = JsonConvert.optString(setScheduleObject, "date", ""),
                time = JsonConvert.optString(setScheduleObject, "time", ""),
                isSelf = (JsonConvert.optInt(setScheduleObject, "isself", 1) == 1)
            )
            // This has to run after appointments is assigned, because it searches that list.
            setDefaultSelected(setAppointment = setAppointment)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Selects at most one slot, because find returns the first slot whose date and time both
     * match. Nothing happens when either set value is empty, and a matching slot that is disabled
     * is only logged.
     */
    private fun setDefaultSelected(setAppointment: SetAppointment) {
        if (setAppointment.date.isNotEmpty() && setAppointment.time.isNotEmpty()) {
            val findAppointment = appointments.find { available ->
                (available.date == setAppointment.date) && (available.time == setAppointment.time)
            }
            findAppointment?.let { appointment ->
                if (appointment.isEnable) {
                    appointment.isSelected = true
                } else {
                    Timber.w("Setting appointment already 'isEnable' is false, findAppointment: $appointment")
                }
            } ?: Timber.w("Not find setting appointment, setAppointment.date: ${setAppointment.date}, setAppointment.time: ${setAppointment.time}")
        }
    }
}

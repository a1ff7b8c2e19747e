/*
 * Carries an appointment date string and a self-pickup flag. On every read, date and time parse
 * appointmentDate as "yyyy-MM-dd HH:mm" again and reformat it: date as month/day without leading
 * zeros, and time as 24-hour hours and minutes.
 */
package com.pelredor.tpe.data.source.remote.entity.input

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class AppointmentOnSelfPickupEntity(
    val appointmentDate: String,
    val isSelf: Boolean
): Serializable {

    val date: String
        get() {
            try {
                return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .parse(appointmentDate)!!.let { date->
                        SimpleDateFormat("M/d", Locale.getDefault()).format(date)
                    }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
            // Reached only when parsing throws, so a malformed appointmentDate yields an empty
            // string instead of an error.
            return ""
        }

    val time: String
        get() {
            try {
                return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .parse(appointmentDate)!!.let { date->
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
            return ""
        }


    override fun toString(): String {
        return "appointmentDate: $appointmentDate, isSelf: $isSelf"
    }
}

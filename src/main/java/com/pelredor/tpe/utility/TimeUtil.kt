/*
 * Turns date-time strings and millisecond spans into remaining-time values for display.
 * getRemainMillis changes slashes to dashes, adds midnight to a date-only string, parses the
 * result with one of two shared patterns and subtracts the current time. formatRemainingTimeOne
 * shows such a span as one coarse unit from string resources.
 */
package com.pelredor.tpe.utility

import android.content.Context

import com.pelredor.tpe.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

object TimeUtil {
    private val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val FULLUTC_FORMAT: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    /**
     * Shows only the largest nonzero unit, truncated: 90,061,000 ms is 90061 s, so day is 1 and
     * the result is "1" followed by the day string.
     */
    fun formatRemainingTimeOne(context: Context, millis: Long): String {
        // Spans under one second, including negative ones from past end times, show the expiry
        // text.
        if (millis < 1000L) {
            return context.getString(R.string.time_expire)
        }

        if (millis < 60000L) {
            return "< 1" + context.getString(R.string.time_minute)
        }

        var second = millis / 1000
        var minute = second / 60 % 60
        var hour = second / 3600 % 24
        var day = second / 86400

        var builder = StringBuilder()
        if (day > 0L) {
            builder.append(String.format("%d", day)).append(context.getString(R.string.time_day))
        } else if (hour > 0L) {
            builder.append(String.format("%d", hour)).append(context.getString(R.string.time_hour))
        } else if (minute > 0L) {
            builder.append(String.format("%d", minute)).append(context.getString(R.string.time_minute))
        }
        return builder.toString()
    }

    /**
     * get diff between now and datetime
     *
     * @param endTime date [format like 2015-00-00 10:00:00 || 2015/01/01 10:00:00 ]
     * @return numbers of milliseconds
     */
    fun getRemainMillis(endTime: String?): Long {
        if (endTime == null || endTime.length == 0) {
            return 0L
        }
        val namorlizeDate = endTime.replace('/', '-')
        try {
            val curretMilisecond: Long = System.currentTimeMillis()

            // A 'T' after the first character selects the ISO-like pattern, whose Z expects a
            // numeric offset such as +0800; otherwise the pattern with a space between date and
            // time applies.
            val dn = if(namorlizeDate.indexOf('T') > 0) {
                val currentTimeZone = TimeZone.getDefault().id
                FULLUTC_FORMAT.timeZone = TimeZone.getTimeZone(currentTimeZone)
                FULLUTC_FORMAT.parse( formatDateTo(namorlizeDate)).time
            }else {
                 DATE_FORMAT.parse(formatDateTo(namorlizeDate)).time
            }

            return dn - curretMilisecond
        } catch (pe: ParseException) {
            Timber.e(pe)
            return 0
        }
    }

    private fun formatDateTo(datetime: String): String {
        var finalDateTime = datetime.replace('/', '-')
        // A string with no colon is taken as a date only, so "2015-01-01" becomes "2015-01-01
        // 00:00:00".
        if (finalDateTime.indexOf(':') < 0) {
            finalDateTime += " 00:00:00"
        }
        return finalDateTime
    }
}

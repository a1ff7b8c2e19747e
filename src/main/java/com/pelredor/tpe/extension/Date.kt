/*
 * Formats a Date in the default locale, either as plain date-time text or as ISO 8601 with its
 * zone offset, and reports the milliseconds elapsed since it as a decimal string.
 */
package com.pelredor.tpe.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

/**
 * 正常格式化時間
 * @return yyyy-MM-dd HH:mm:ss
 */
fun Date.normalFormat(): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(this)
}

/**
 * ISO 8601 format
 * @return yyyy-MM-dd'T'HH:mm:ssXXX
 */
fun Date.iso8601Format(): String {
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).format(this)
    } catch (e: Exception) {
        // Logs the failure and returns an empty string instead of throwing.
        Timber.e(e)
        ""
    }
}

/**
 * 計算由此時間至現在經過的毫秒數
 */
fun Date.latencyTime(): String {
    // The result is negative when this Date lies in the future; a Date 500 ms ahead gives "-500".
    return (Date().time - this.time).toString()
}

/*
 * Maps a calendar's day-of-week field to a single Chinese character for display. Any value outside
 * Sunday to Saturday is logged as a warning and yields an empty string.
 */
package com.pelredor.tpe.extension

import java.util.Calendar
import timber.log.Timber

// 自訂-日期星期轉中文
fun Calendar.dayOfWeekConvertChineseText() : String {
    return when (this.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> "日"
        Calendar.MONDAY -> "一"
        Calendar.TUESDAY -> "二"
        Calendar.WEDNESDAY -> "三"
        Calendar.THURSDAY -> "四"
        Calendar.FRIDAY -> "五"
        Calendar.SATURDAY -> "六"
        else -> {
            Timber.w("Can not convert. index: ${get(Calendar.DAY_OF_WEEK)}")
            return ""
        }
    }
}

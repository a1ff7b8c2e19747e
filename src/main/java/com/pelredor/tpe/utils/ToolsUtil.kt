/*
 * A grab bag of static helpers for an Android shopping app, reached through the companion object
 * and needing no instance. The helpers start activities, format and parse dates and countdowns,
 * clean and format prices, validate ID strings and route push actions to screens. Five Kotpref
 * models persist small values in SharedPreferences; the search-history and search-condition
 * helpers read and write them, so every caller shares the same stored state. The two shared
 * SimpleDateFormat fields are also shared state: getRemainMillis and getDate_FullUtcFormat reset
 * FULLUTC_FORMAT's time zone before parsing, and the other parsers reuse that instance.
 */
package com.pelredor.tpe.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.annotation.StringRes
import android.text.TextUtils
import android.text.format.Time
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import com.chibatching.kotpref.KotprefModel
import com.pelredor.tpe.R
import com.pelredor.tpe.activities.ActivityShopItemDetailStarter
import com.pelredor.tpe.activities.WebActivityStarter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class ToolsUtil {

    /**
     * Holds a JSON object that maps each search keyword to its condition object; written by
     * addSearchRecordJson and cleared by clearSearchConditionRecord.
     */
    object SearchConditionJson: KotprefModel() {
        var searchConditionJson by stringPref()
    }

    // 搜索记录
    object SearchRecordInfo : KotprefModel() {
        /**
         * Stores the search history as a JSON array string, newest first, capped at 15 entries by
         * addSearchRecord.
         */
        var search_record by stringPref() // search_record
    }

    // 自定义分类 是否有改变
    object CustomCategoryChangedInfo : KotprefModel() {
        var custom_category_changed by booleanPref(default = false) // custom_category_changed
    }

    // 推送，通道ID
    object ChannelIdInfo : KotprefModel() {
        var channelId by stringPref()
    }

    // 推送已浏览
    object HasViewItemInfo : KotprefModel() {
        var has_view_item by booleanPref(default = false)
    }

    companion object {
        /**
         * Matches a non-empty string made only of characters in the CJK ideograph range given; one
         * non-Chinese character fails the whole match.
         */
        const val patternChinese = "^[\\u4e00-\\u9fa5]+$"
        /**
         * Indexed by digit value 0 to 9 in numToChinese.
         */
        private val chineseNumber = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        /**
         * Indexed by how many digits remain to the right of the current digit; index 0 is empty
         * because the ones place carries no unit.
         */
        private val chineseUnit = arrayOf("", "十", "佰", "仟", "萬", "拾萬", "佰萬", "仟萬", "億", "拾億")

        /**
         * Parses the date-time strings that have no 'T' in getRemainMillis; it keeps the device's
         * default zone.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        /**
         * The Z pattern letter requires a numeric offset such as +0800 in the input, so the offset
         * in the string decides the instant, whatever zone the formatter holds.
         */
        private val FULLUTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())


        /**
         * The tag is the simple name of the companion's class, so every log line from info and
         * verb carries the same tag.
         */
        fun info(text: String) {
            Log.d(javaClass.simpleName, text)
        }

        fun verb(text: String) {
            Log.v(javaClass.simpleName, text)
        }

        /**
         * Extras are copied only when a bundle is given; a null bundle starts the target with no
         * extras.
         */
        fun ChangeActivity(context: Context, targetActivity: Class<*>, bundle: Bundle?) {
            val intent = Intent()
            bundle?.let {
                intent.putExtras(it)
            }
            intent.setClass(context, targetActivity)
            context.startActivity(intent)
        }

        /**
         * The result comes back to this activity's onActivityResult, carrying the same requestCode
         * so the caller can tell which launch answered.
         */
        fun ChangeActivityForResult(
            activity: Activity,
            targetActivity: Class<*>,
            bundle: Bundle?,
            requestCode: Int
        ) {
            val intent = Intent()
            bundle?.let {
                intent.putExtras(it)
            }
            intent.setClass(activity, targetActivity)
            activity.startActivityForResult(intent, requestCode)
        }

        fun showToast(context: Context, msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * Returns a 32-character lowercase hex digest of the UTF-8 bytes of the input, or an empty
         * string if the platform lacks MD5.
         */
        fun md5(from: String): String {
            try {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(from.toByteArray())
                val digest = instance.digest()
                val sb = StringBuilder()
                for (b in digest) {
                    // Masking turns the signed byte into 0 to 255, so byte -1 becomes 255 and
                    // prints as "ff" instead of a negative number.
                    var i = b.toInt() and 0xff
                    // 将每一个byte,做一个与运算 0xff
                    var hexString = Integer.toHexString(i)
                    // Pads single hex digits so every byte takes two characters, e.g. byte 10
                    // gives "a" and becomes "0a".
                    if (hexString.length < 2)
                        hexString = "0" + hexString
                    sb.append(hexString)
                }
                return sb.toString().toLowerCase()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Gives the current instant in GMT as 14 digits, year through second, with no separators.
         */
        fun getCurrentUTC(): String {
            val simpleDateFormatUTC =
                SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            simpleDateFormatUTC.timeZone = TimeZone.getTimeZone("GMT")
            return simpleDateFormatUTC.format(Date())
        }

        /**
         * 获取 本地时间 字符串   如：2001-01-01 00:00:00
         *
         * @param utcTime
         * @return
         */
        fun UTCToLocalTime(utcTime: String): String {

            // The input is read as UTC and written back out in the device's zone; with a device at
            // UTC+8, "… 00:00:00" becomes "… 08:00:00".
            val utcFormater =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            utcFormater.timeZone = TimeZone.getTimeZone("UTC")

            // utc 转 local
            val gpsUTCDate: Date?

            val localTimeFormater =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Stays empty if the input does not match the pattern, so callers get an empty string
            // on bad input.
            var localTime = ""
            try {
                gpsUTCDate = utcFormater.parse(utcTime)
                localTime = localTimeFormater.format(gpsUTCDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return localTime
        }


        /**
         * Time() takes the device's default zone, so the parsed instant is shown as local time; on
         * a parse failure the input is returned unchanged.
         */
        fun formatUtcDatetimeToHumanReadableTimeString(fullDatetimeString: String): String {
            try {
                val time = Time()
                val date = FULLUTC_FORMAT.parse(fullDatetimeString)

                time.set(date.time)

                return time.format("%Y-%m-%d %H:%M:%S")
            } catch (e: ParseException) {
                e.printStackTrace()
                return fullDatetimeString
            }

        }

        //取得ip
        /**
         * IP地址
         * @param useIPv4  是否用IPv4
         * @return  IP地址
         */
        fun getIPAddress(useIPv4: Boolean): String {
            // Returns the first non-loopback address of the requested family, in interface order,
            // or an empty string if none is found or enumeration throws.
            try {
                val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs = Collections.list(intf.getInetAddresses())
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.getHostAddress()
                            // Any colon marks an IPv6 textual form; dotted IPv4 strings contain
                            // none.
                            val isIPv4 = sAddr.indexOf(':') < 0

                            if (useIPv4) {
                                if (isIPv4)
                                    return sAddr
                            } else {
                                if (!isIPv4) {
                                    // "fe80::1%wlan0" becomes "FE80::1": the text from '%' onward
                                    // is cut off and the rest is uppercased.
                                    val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    return if (delim < 0) sAddr.toUpperCase() else sAddr.substring(
                                        0,
                                        delim
                                    ).toUpperCase()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

        /**
         * 将千分位所有","替换为空(数字转换)
         *
         * @param money_string
         * @return
         */
        fun removeThousandSeparatorForInt(money_string: String): Int {
            // "1,234" parses to 1234; anything else parseInt rejects, such as "12.5" or a value
            // beyond Int range, yields 0.
            val tmp = money_string.replace(",", "")
            try {
                return Integer.parseInt(tmp)
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            }
        }

        /**
         * 将千分位所有","替换为空(字符串转换)
         *
         * @param money_string
         * @return
         */
        fun removeThousandSeparatorForString(money_string: String): String {
            return if (TextUtils.isEmpty(money_string)) "" else money_string.replace(",", "")
        }

        /**
         * 获取月份和日期的字符串
         *
         * @param date 日期对象
         * @return MM-dd 格式的字符串
         */
        fun getMonthDateString(date: Date): String {
            // Uses the Taiwan locale so the digits and separators are fixed whatever the device
            // locale is.
            var date_sdf = SimpleDateFormat("MM-dd", Locale.TAIWAN)
            return date_sdf.format(date)
        }

        /**
         * 获取年份，月份和日期字符串
         *
         * @param date 日期对象
         * @return
         */
        fun getYearMonthDateString(date: Date): String {
            var date_sdf = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
            return date_sdf.format(date)
        }

        /**
         * 获取json数据中指定参数的值
         *
         * @param jsonObject 基json 对象
         * @param key        参数的key
         * @return key对应的值
         */
        fun getJsonValue(jsonObject: JSONObject, key: String): String {
            // Absent keys and JSON null both map to an empty string, so callers never see the
            // literal text "null".
            return if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else ""
        }

        /**
         * 隐藏软件盘
         *
         * @param activity
         */
        fun hideSoftKeyboard(activity: Activity) {
            val imm: InputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard only when the input method is active and some view holds focus,
            // because the window token comes from that focused view.
            if (imm.isActive) {
                val view = activity.currentFocus
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }

        /**
         * 从assets 目录中读取 country.json
         * @param context
         * @return
         */
        fun loadJSONFile(context: Context): String {
            try {
                // Reads the whole country.json asset, using the stream's available() count as the
                // buffer size, and decodes it as UTF-8; an IOException gives an empty string.
                val `is` = context.assets.open("country.json")
                val size = `is`.available()

                // Read the entire asset into a local byte buffer.
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()

                // Convert the buffer into a string.
                return String(buffer, Charset.forName("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            return ""
        }

        /**
         * 得到程序的版本名 (如: 1.0)
         *
         * @param context
         * @return
         */
        fun getVersionInfo(context: Context): String {
            var verName = ""
            try {
                // Reads the versionName of this app's own package; if the package lookup fails,
                // the empty default is returned.
                verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return verName
        }

        /**
         * Shows only the largest non-zero unit: 90061000 ms is 90061 s, so day is 1 and the result
         * is "1日"; 3700000 ms gives "1時". Anything under one second returns an empty string.
         */
        fun formatRemainingTimeFirstBigText(millis: Long): String {
            if (millis < 1000) {
                return ""
            }
            val totalSeconds = millis / 1000

            val SECONDS_PER_DAY = (60 * 60 * 24).toLong()
            val SECONDS_PER_HOUR = (60 * 60).toLong()
            val SECONDS_PER_MINUTE = 60.toLong()

            val day = totalSeconds / SECONDS_PER_DAY
            // Each unit is taken from the remainder left after the larger units, so hour is 0 to
            // 23, minute and second are 0 to 59.
            val hour = totalSeconds % SECONDS_PER_DAY / SECONDS_PER_HOUR
            val minute = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
            val second = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR % SECONDS_PER_MINUTE


            val sb = StringBuilder()
            if (day > 0) {
                sb.append(String.format("%d", day))
                sb.append("日")
            } else if (hour > 0) {
                sb.append(String.format("%d", hour))
                sb.append("時")
            } else if (minute > 0) {
                sb.append(String.format("%d", minute))
                sb.append("分")
            } else {
                sb.append(String.format("%d", second))
                sb.append("秒")
            }

            return sb.toString()
        }

        /**
         * 剩余天数（大于1天）
         * @param millis
         * @return
         */
        fun formatRemainingDay(millis: Long): String {
            // Whole days by integer division; anything under a full day gives an empty string.
            val day = millis / 1000 / 60 / 60 / 24
            val sb = StringBuilder()
            if (day > 0) {
                sb.append(String.format("%d", day))
                sb.append("日")
            }

            return sb.toString()
        }

        /**
         * 剩余小时（小于24小时）
         * @param millis
         * @return
         */
        fun formatRemainingHour(millis: Long): String {
            // Counts total hours, not hours within a day, so three days would read "72时";
            // _calcRemainTime only passes values under a day.
            val hour = millis / 1000 / 60 / 60
            val sb = StringBuilder()
            if (hour > 0) {
                sb.append(String.format("%d", hour))
                sb.append("时")
            }

            return sb.toString()
        }

        /**
         * Returns milliseconds from now until the given time, negative if it has passed, and 0 for
         * null, empty or unparseable input. Callers treat any result under 1000 as finished.
         */
        fun getRemainMillis(time: String?): Long {
            if (time == null || time.length == 0) return 0

            val time_straight = time.replace('/', '-')
            try {
                val now = System.currentTimeMillis()

                // A 'T' past the first character picks the ISO-style parser with an offset; other
                // strings go through formatDateTo and DATE_FORMAT.
                if (time_straight.indexOf('T') > 0) {
                    val default = TimeZone.getDefault()
                    val id = default.id
                    // Sets the shared formatter back to the device zone before parsing; this
                    // change stays in place for every later user of FULLUTC_FORMAT.
                    FULLUTC_FORMAT.timeZone = TimeZone.getTimeZone(id)
                    val parse = FULLUTC_FORMAT.parse(formatDateTo(time_straight))
                    return parse.time - now
                } else {
                    val parse = DATE_FORMAT.parse(formatDateTo(time_straight))
                    return parse.time - now
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return 0
        }

        /**
         * Under a day, leading zero units are dropped: 125 s gives "02:05" and 5 s gives "05".
         * From one day up, the days are not shown: 93784 s, which is 1 day, 2 h, 3 min, 4 s, gives
         * "2:03:04".
         */
        fun formatRemainingTimeWithoutDayCountDown(millis: Long): String {
            if (millis < 1000) {
                return ""
            }
            val totalSeconds = millis / 1000

            val SECONDS_PER_DAY = (60 * 60 * 24).toLong()
            val SECONDS_PER_HOUR = (60 * 60).toLong()
            val SECONDS_PER_MINUTE = 60.toLong()

            val day = totalSeconds / SECONDS_PER_DAY
            val hour = totalSeconds % SECONDS_PER_DAY / SECONDS_PER_HOUR
            val minute = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
            val second = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR % SECONDS_PER_MINUTE


            val sb = StringBuilder()
            if (day > 0) {
                sb.append(String.format("%d", hour))
                sb.append(":")
                sb.append(String.format("%02d", minute))
                sb.append(":")
                sb.append(String.format("%02d", second))
            } else {
                if (hour > 0) {
                    sb.append(String.format("%d", hour))
                    sb.append(":")
                }
                if (hour > 0 || minute > 0) {
                    sb.append(String.format("%02d", minute))
                    sb.append(":")
                }
                sb.append(String.format("%02d", second))
            }



            return sb.toString()
        }

        /**
         * 剩余天数||小时
         *
         * @param endtime
         * @return
         */
        fun _calcRemainTime(endtime: String): String {
            // Under a second left, including times already past and parse failures that return 0,
            // the result is "-".
            val remainMillis = getRemainMillis(endtime)
            if (remainMillis < 1000) {
                return "-"
            }

            val totalSeconds = remainMillis / 1000

            val SECONDS_PER_DAY = (60 * 60 * 24).toLong()

            // A full day or more gives whole days such as "3日"; less gives whole hours via
            // formatRemainingHour.
            if (totalSeconds >= SECONDS_PER_DAY) {
                return formatRemainingDay(remainMillis)
            } else if (totalSeconds < SECONDS_PER_DAY) {
                return formatRemainingHour(remainMillis)
            }
            return "-"
        }

        /**
         * 剩余天时分秒
         *
         * @param endtime
         * @return
         */
        fun calcRemainTime(endtime: String): String {
            // Parse failures and past times both produce the closed label, because getRemainMillis
            // returns 0 or a negative number for them.
            val remainMillis = getRemainMillis(endtime)
            if (remainMillis < 1000) {
                return "已结标"
            }

            val totalSeconds = remainMillis / 1000

            val SECONDS_PER_DAY = (60 * 60 * 24).toLong()
            val SECONDS_PER_HOUR = (60 * 60).toLong()
            val SECONDS_PER_MINUTE = 60.toLong()

            val day = totalSeconds / SECONDS_PER_DAY
            val hour = totalSeconds % SECONDS_PER_DAY / SECONDS_PER_HOUR
            val minute = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
            val second = totalSeconds % SECONDS_PER_DAY % SECONDS_PER_HOUR % SECONDS_PER_MINUTE

            val sb = StringBuilder()

            // 93784 s gives "1日 2:03:04"; 3784 s, under a day, gives "1:03:04", with hours
            // unpadded and minutes and seconds always two digits.
            if (day > 0) {
                sb.append(String.format("%d", day))
                sb.append("日 ")
            }

            sb.append(String.format("%d", hour)).append(":").append(String.format("%02d", minute))
                .append(":").append(String.format("%02d", second))

            return sb.toString()

        }

        // 剩余某个时间的倒计时
        fun calcRemainTimeLast48(endtime: Long): String {

            println("endtime = $endtime")
            if (endtime < 1) {
                return ""
            }

            val SECONDS_PER_HOUR = (60 * 60).toLong()
            val SECONDS_PER_MINUTE = 60.toLong()

            val hour = endtime / SECONDS_PER_HOUR
            val minute = endtime % SECONDS_PER_HOUR / SECONDS_PER_MINUTE
            val second = endtime % SECONDS_PER_HOUR % SECONDS_PER_MINUTE

            val hourS = String.format("%02d", hour)
            val minuteS = String.format("%02d", minute)
            val secondS = String.format("%02d", second)


            return hourS + ":" + minuteS + ":" + secondS

        }

        /**
         * Normalises slashes to dashes and gives a date-only value, which has no ':', a midnight
         * time so DATE_FORMAT's full pattern can parse it.
         */
        private fun formatDateTo(datetime: String): String {
            var datetime = datetime
            datetime = datetime.replace('/', '-')
            if (datetime.indexOf(':') < 0) {
                datetime += " 00:00:00"
            }
            return datetime
        }

        /**
         * 将utc时间字符串按本地时区解析为Date
         * @param utcDate
         * @return
         */
        fun getDate_FullUtcFormat(utcDate: String): Date? {
            // Resets the shared formatter to the device zone first, as getRemainMillis does, then
            // returns null if the string does not match the offset pattern.
            val default = TimeZone.getDefault()
            val id = default.id
            FULLUTC_FORMAT.timeZone = TimeZone.getTimeZone(id)
            try {
                return FULLUTC_FORMAT.parse(utcDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * 对价格进行3位一逗号分隔
         * @param price
         */

        fun formattedPrice(price: String): String {
            var formattedString = ""
            try {
                // Uses the default locale's grouping, so "1234567" becomes "1,234,567" under an
                // English locale; input that is not a number is returned as given.
                formattedString = NumberFormat.getInstance().format(price.toDouble())
            } catch (e: Exception) {
                formattedString = price
            }
            return formattedString
        }

        /**
         * 整数转成中文大写
         *
         * @param number
         * @return
         */
        fun numToChinese(number: String): String {
            // Reads digits left to right; len counts the digits still to the right, and that count
            // picks the unit. "105" gives "一佰零五": the zero only sets a flag, which adds "零" before
            // the next non-zero digit.
            val sb = StringBuffer()
            var len = number.length
            val ss = number.toCharArray()
            var zero = false
            for (i in ss.indices) {
                val c = ss[i].toInt()
                len--
                if (c > 48) {
                    if (zero) {
                        //判断前一数字是否为零
                        sb.append(chineseNumber[0])
                        zero = false
                    }
                    val key = c - 48
                    sb.append(chineseNumber[key]).append(chineseUnit[len])
                } else {
                    //当前数位为零时，标记零
                    zero = true

                }
                //除去多余的的表示单位的字符（如十a佰b千c萬d，除去a,b,c,保留d）
                val temp =
                    if (len <= 7) chineseUnit[4] else chineseUnit[8]
                // When a group unit shows up twice, the first copy is deleted. For "110000" the
                // text "一拾萬一萬" loses its first "萬" and ends as "一拾一萬"; the later zeros add
                // nothing.
                val indexFirst = sb.indexOf(temp)
                val indexLast = sb.lastIndexOf(temp)
                if (indexFirst != indexLast) {
                    sb.deleteCharAt(indexFirst)        //除去重复出现的第一个单位字符
                }
            }
            // Empty input, or any input made only of zeros, gives "零".
            if (sb.length == 0) {
                sb.append(chineseNumber[0])
            }
            return sb.toString()

        }


        /**
         * 添加搜索历史
         *
         * @param search_text
         */
        fun addSearchRecord(search_text: String) {
            // Puts the new term first, then appends the old entries that differ from it, so
            // repeating a search moves it to the front without duplicating it. Empty terms are
            // ignored.
            if (search_text.length == 0) return

            var search_record_array = JSONArray()
            var search_temp_array = JSONArray()

            search_record_array.put(search_text)

            val search_record = loadSearchRecord()

            // With history ["b","a"], adding "a" gives ["a","b"].
            if (search_record.length != 0) {
                var search_history_array = JSONArray(search_record)

                var temp_arr = ArrayList<Int>()
                for (i in 0 until search_history_array.length()) {
                    if (search_history_array.get(i) != search_text)
                        temp_arr.add(i)
                }
                for (t in temp_arr) {
                    search_record_array.put(search_history_array.get(t))
                }

                // Once 15 entries are exceeded, only the first 15 are kept, so the oldest entries
                // drop off.
                if (search_record_array.length() > 15) {
                    for (m in 0..14) {
                        search_temp_array.put(search_record_array.get(m))
                    }

                    search_record_array = search_temp_array
                }
            }

            SearchRecordInfo.search_record = search_record_array.toString()

        }

        /**
         * 添加搜索历史 JSON
         *
         */
        @Throws(JSONException::class)
        fun addSearchRecordJson(keyword: String, json: JSONObject, category_name: String) {
            // Adds category_name to the caller's own JSONObject before storing it, so the caller
            // sees that key as well.
            if (category_name.length != 0) {
                json.put("category_name", category_name)
            }

            var savedJson: JSONObject

            // Throws JSONException if the stored text is not a valid JSON object.
            if (SearchConditionJson.searchConditionJson.length == 0) {
                savedJson = JSONObject()
            } else {

                savedJson = JSONObject(SearchConditionJson.searchConditionJson)

                val list = savedJson.names()

                Log.w("list", list.length().toString())

                for (i in 0 until list.length()) {
                }

            }

            // Stores the condition under the keyword, replacing any earlier condition saved for
            // the same keyword.
            savedJson.put(keyword, json)
            Log.v("savedJson", "savedJson = $savedJson")

            SearchConditionJson.searchConditionJson = savedJson.toString()
        }


        // 读取搜索历史
        fun loadSearchRecord(): String {

            return SearchRecordInfo.search_record

        }

        fun clearRecord() {
            SearchRecordInfo.search_record = ""
        }

        fun clearSearchConditionRecord() {
            SearchConditionJson.searchConditionJson = ""
        }

        fun hasCustomCategoryChanged(hasChanged: Boolean) {
            CustomCategoryChangedInfo.custom_category_changed = hasChanged
        }

        fun saveChannelId(channelId: String) {
            // An empty ID is ignored, so the stored channel ID is never overwritten with an empty
            // value.
            if (channelId.length == 0) return
            ChannelIdInfo.channelId = channelId
        }

        fun readChannelId(): String {
            return ChannelIdInfo.channelId
        }

        fun hasViewItem(hasView: Boolean) {
            HasViewItemInfo.has_view_item = hasView
        }

        fun priceformat(price: String): String {

            // Splitting on commas and joining the pieces removes every comma, so "1,234" becomes
            // "1234".
            var array = price.split(("""\,""").toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
            val buf = StringBuffer("");
            for (ele in array) {
                buf.append(ele)

            }

            return buf.toString()
        }

        // 剪贴板
        fun copyText(textView: TextView, context: Context, @StringRes msg: Int) {
            // Copies the TextView's current text through the older ClipboardManager text property,
            // then shows the given string resource as a short toast.
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clip.text = textView.text
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * One of the listed letters, then 1 or 2, then eight digits, for ten characters in total.
         */
        val TWPID_PATTERN = Pattern.compile("[ABCDEFGHJKLMNPQRSTUVXYWZIO][12]\\d{8}")
        /**
         * 确认台湾身分证号码
         *
         * @param twpid
         * @return
         */
        fun isValidTWPID(twpid: String): Boolean {

            //check for upper case alphabet
            if (!TWPID_PATTERN.matcher(twpid.toUpperCase()).matches()) {
                return false
            }

            // The letter's position in this string plus 10 gives a two-digit value; 'A' gives 10
            // and 'C' gives 12.
            val index = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(twpid.toUpperCase()[0]) + 10

            // The tens digit has weight 1 and the units digit weight 9, then ID digits 1 to 8 take
            // weights 8 down to 1 and the last digit weight 1. With 'A' the letter adds 1 + 0*9 =
            // 1, and the ID passes only when the total is a multiple of 10.
            val total = index / 10 + index % 10 * 9 + (twpid[1] - '0') * 8 + (twpid[2] - '0') * 7 + (twpid[3] - '0') * 6 +
                    (twpid[4] - '0') * 5 + (twpid[5] - '0') * 4 + (twpid[6] - '0') * 3 + (twpid[7] - '0') * 2 + (twpid[8] - '0') * 1 + (twpid[9] - '0') * 1
            return total % 10 == 0
        }

        //判斷是否為商品ID
        fun checkIsItemId(text: String): Boolean {
            // One lowercase letter or digit, then 7 to 11 digits, so only 8 to 12 characters can
            // match; "a1234567" matches and "A1234567" does not.
            val patternIsItemId = "^[a-z0-9]{1}[0-9]{7,11}\$"
            return text.matches(patternIsItemId.toRegex())
        }

        fun setFCMAction(action:String,actionContent:String, platformId:String,context: Context){
            // Action "1" opens a web page from actionContent, titled with the app name. Action "2"
            // opens the item detail for actionContent on platformId. Any other action does
            // nothing.
            when (action) {

                "1" -> {

                    Log.e("to web","to web")
                    WebActivityStarter.start(context,actionContent,context.getString(R.string.app_name))
                }
                "2" -> {

                    Log.e("to item","to item")

                    ActivityShopItemDetailStarter.start(context,actionContent,platformId,true,false,false,true)
                }

            }
        }

        fun getDeviceIMEI(context: Context): String {
            return ""
        }

        fun getDeviceIMSI(context:Context):String{
            return ""
        }
    }
}

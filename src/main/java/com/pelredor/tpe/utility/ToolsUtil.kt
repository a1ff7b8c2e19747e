/*
 * Static helpers for an Android app, covering navigation by explicit Intent, toasts, MD5 hex
 * digests, time-string conversion and countdown text, network address lookup, comma stripping,
 * Chinese numerals and a Taiwan ID checksum. Countdowns flow from getRemainMillis, which turns an
 * end-time string into milliseconds left, into calcRemainTime, which splits that into days, hours,
 * minutes and seconds. DATE_FORMAT and FULLUTC_FORMAT are single shared formatter instances.
 * getRemainMillis changes the time zone of FULLUTC_FORMAT, and that setting stays in place for
 * later calls to formatUtcDatetimeToHumanReadableTimeString. Everything except priceformat lives
 * in the companion object, so priceformat needs a ToolsUtil instance.
 */
package com.pelredor.tpe.utility

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Time
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import timber.log.Timber

class ToolsUtil {

    companion object {
        /**
         * Matches a string made only of characters in the U+4E00–U+9FA5 ideograph range. Because
         * of the +, an empty string does not match.
         */
        const val patternChinese = "^[\\u4e00-\\u9fa5]+$"

        /**
         * Indexed by digit value 0–9 in numToChinese.
         */
        private val chineseNumber =
            arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        /**
         * Indexed by how many digits remain to the right of the current digit, so index 0 (the
         * ones place) adds no unit. A nonzero digit with ten or more digits after it indexes past
         * the end and throws.
         */
        private val chineseUnit =
            arrayOf("", "十", "佰", "仟", "萬", "拾萬", "佰萬", "仟萬", "億", "拾億")
        /**
         * Shared by getRemainMillis for strings without a 'T'. It parses in the device's default
         * time zone.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        /**
         * The Z field requires a numeric offset such as +0800. The parsed offset, not the
         * formatter's zone, fixes the instant.
         */
        private val FULLUTC_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

        /**
         * Extras are copied into the Intent only when a bundle is given.
         */
        fun changeActivity(context: Context, targetActivity: Class<*>,
                           bundle: Bundle? = null) {
            val intent = Intent()
            bundle?.let {
                intent.putExtras(it)
            }
            intent.setClass(context, targetActivity)
            context.startActivity(intent)
        }

        /**
         * The result comes back to the activity's onActivityResult, tagged with requestCode.
         */
        fun changeActivityForResult(
            activity: Activity, targetActivity: Class<*>,
            bundle: Bundle?, requestCode: Int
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
         * Hashes the UTF-8 bytes of the input and returns 32 hex characters. Returns "" if the MD5
         * algorithm is unavailable.
         */
        fun md5(from: String): String {
            try {
                // Create MD5 Hash
                val digest: MessageDigest = MessageDigest.getInstance("MD5")
                digest.update(from.toByteArray())
                val messageDigest: ByteArray = digest.digest()

                // Create Hex String
                val hexString = StringBuilder()
                for (aMessageDigest in messageDigest) {
                    // Masking with 0xFF maps a signed byte into 0–255, so byte -1 gives "ff"
                    // rather than "ffffffff". The loop below pads single digits, for example 0x0A
                    // to "0a".
                    var h: String = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2) h = "0$h"
                    hexString.append(h)
                }
                return hexString.toString().lowercase(Locale.getDefault())
            } catch (e: NoSuchAlgorithmException) {
                Timber.e(e)
            }
            return ""
        }

        /**
         * Parses the text as UTC and reformats it with a formatter on the device zone. On a UTC+8
         * device, 00:00:00 UTC becomes 08:00:00. Returns "" if parsing fails.
         */
        fun utcToLocalTime(utcTime: String): String {
            var utcDate = ""
            try{
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date: Date? = simpleDateFormat.parse(utcTime)
                utcDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            }
            catch(e:ParseException){
                Timber.e(e)
            }
            return utcDate
        }

        /**
         * Like utcToLocalTime, but expects a 'T' between the date and the time. parse reads only
         * as much text as the pattern needs, so a trailing "Z" or offset is ignored and the time
         * is always treated as UTC.
         */
        fun convertW3cToDeviceTimeZone(w3c: String): String{
            var utcDate = ""
            try{
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date: Date? = simpleDateFormat.parse(w3c)
                utcDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
            }
            catch(e:ParseException){
                Timber.e(e)
            }
            return utcDate
        }

        /**
         * Parses with the shared FULLUTC_FORMAT and renders the instant through
         * android.text.format.Time in the device's default zone. On a parse error the input string
         * is returned unchanged.
         */
        fun formatUtcDatetimeToHumanReadableTimeString(fullDatetimeString: String): String {
            try {
                val timestamp = FULLUTC_FORMAT.parse(fullDatetimeString).time
                val t = Time()
                t.set(timestamp)
                return t.format("%Y-%m-%d %H:%M:%S")
            } catch (e: ParseException) {
                Timber.e(e)
            }
            return fullDatetimeString
        }

        /**
         * Returns the first non-loopback address of the requested family, in the order the
         * interfaces and their addresses are listed. Any exception is logged and yields "".
         */
        fun getIPAddress(useIPv4: Boolean): String {
            try {
                val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr = addr.hostAddress
                            // An address is treated as IPv4 when its text has no colon.
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (useIPv4) {
                                if (isIPv4) return sAddr
                            } else {
                                if (!isIPv4) {
                                    val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                    // "fe80::1%wlan0" becomes "FE80::1".
                                    return if (delim < 0) sAddr.uppercase() else sAddr.substring(0, delim).uppercase()
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            return ""
        }

        /**
         * "1,234" gives 1234. Text that is not numeric, or that overflows Int, is logged and gives
         * 0, which cannot be told apart from a real zero.
         */
        fun removeThousandSeparatorForInt(money_string: String): Int {
            var ret = 0
            val pre_money_string = money_string.replace(",", "")
            try {
                ret = pre_money_string.toInt()
            } catch (e: Exception) {
                Timber.e(e)
            }
            return ret
        }

        /**
         * Removes every comma. Empty input returns "".
         */
        fun removeThousandSeparatorForString(money_string: String): String {
            return if (TextUtils.isEmpty(money_string)) {
                ""
            } else money_string.replace(",", "")
        }

        fun getYearMonthDateString(date: Date): String {
            // The locale affects only localized symbols here. The date is formatted in the
            // device's default zone.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
            return formatter.format(date)
        }

        fun hideSoftKeyboard(activity: Activity) {
            val imm = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // Acts only when an input method is active and a view has focus, since the focused
            // view supplies the window token.
            if (imm.isActive && activity.currentFocus != null) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        }

        /**
         * Reads the country.json asset into a UTF-8 string. The buffer is sized from available()
         * and filled with a single read. Returns "" on IOException.
         */
        fun loadJSONFile(context: Context): String {
            var json: String
            try {
                val    `is`: InputStream = context.assets.open("country.json")
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, Charset.forName("UTF-8"))
            } catch (ex: IOException) {
                Timber.e("Exception: $ex")
                return ""
            }
            return json
        }

        /**
         * Returns the manifest versionName, or "" when the package lookup throws
         * NameNotFoundException.
         */
        fun getVersionInfo(context: Context): String? {
            try {
                val    info: PackageInfo = context.packageManager.getPackageInfo(
                    context.packageName, 0
                )
            return info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e)
                return ""
            }
        }

        /**
         * Shows only the largest nonzero unit. For example, 90,061,000 ms is 90,061 s, which is 1
         * day, 1 hour, 1 min and 1 s, so the result is "1日". 3,725,000 ms gives "1時" and 59,999 ms
         * gives "59秒". Under one second the result is "".
         */
        fun formatRemainingTimeFirstBigText(millis: Long): String {
            if (millis < 1000) {
                return ""
            }
            var left = millis / 1000

            // 相差的天數
            val day = left / 86400
            left -= day * 86400

            // 相差的小時
            val hour = left / 3600
            left -= hour * 3600

            // 相差的分鐘
            val minute = left / 60

            // 相差的秒數
            val second = left - minute * 60
            val sb = StringBuilder()
            if (day > 0) {
                sb.append(String.format("%d", day)).append("日")
            } else if (hour > 0) {
                sb.append(String.format("%d", hour)).append("時")
            } else if (minute > 0) {
                sb.append(String.format("%d", minute)).append("分")
            } else {
                sb.append(String.format("%d", second)).append("秒")
            }
            return sb.toString()
        }

        /**
         * Whole days, truncated: 172,799,999 ms gives "1日". Anything under a day gives "".
         */
        fun formatRemainingDay(millis: Long): String {
            val left = millis / 1000

            // 相差的天數
            val day = left / 86400
            if (day > 0) {
                return String.format("%d", day) + "日"
            }
            return ""
        }

        /**
         * Counts total hours without taking days out first, so 90,000,000 ms (90,000 s) gives
         * "25时".
         */
        fun formatRemainingHour(millis: Long): String {
            val left = millis / 1000

            // 相差的小時
            val hour = left / 3600
            if (hour > 0) {
                return String.format("%d", hour) + "时"
            }
            return ""
        }

        /**
         * 計算剩餘毫秒數
         */
        fun getRemainMillis(time: String?): Long {
            // Empty or null input returns 0. A parse failure also leaves ret at 0.
            if (TextUtils.isEmpty(time)) return 0
            var ret: Long = 0
            val use_time = time!!.replace('/', '-')
            try {
                val now = System.currentTimeMillis()
                // A 'T' after the first character selects the offset-bearing format. Any other
                // string, including one that starts with 'T', goes to DATE_FORMAT. formatDateTo
                // turns a date-only string into local midnight.
                if(use_time.indexOf('T') > 0) { //convert utc time format to local time format
                    var timezoneID = TimeZone.getDefault().id
                    // Resets the shared formatter's zone to the device default before each parse.
                    FULLUTC_FORMAT.setTimeZone(TimeZone.getTimeZone(timezoneID))
                    ret = FULLUTC_FORMAT.parse(formatDateTo(use_time)).time
                }
                else{
                    ret = DATE_FORMAT.parse(formatDateTo(use_time)).time
                }
                // The result is negative for times already past.
                ret = ret - now

            } catch (e: ParseException) {
                Timber.e(e)
            }
            return ret
        }

        /*
     * 將時間戳轉為多少小時訊息剩餘
     */
        fun formatRemainingTimeWithoutDayCountDown(millis: Long): String {
            if (millis < 1000) {
                return ""
            }
            var left = millis / 1000

            // 相差的天數
            val day = left / 86400
            left -= day * 86400

            // 相差的小時
            val hour = left / 3600
            left -= hour * 3600

            // 相差的分鐘
            val minute = left / 60

            // 相差的秒數
            val second = left - minute * 60
            val sb = StringBuilder()
            if (day > 0) {
                sb.append(String.format("%d", hour)).append(":")
                sb.append(String.format("%02d", minute)).append(":")
                sb.append(String.format("%02d", second))
            } else {
                if (hour > 0) {
                    sb.append(String.format("%d", hour)).append(":")
                }
                if (hour > 0 || minute > 0) {
                    sb.append(String.format("%02d", minute)).append(":")
                }
                sb.append(String.format("%02d", second))
            }
            return sb.toString()
        }

        /**
         * 計算結束剩餘時間
         */
        fun calcRemainTime(endtime: String): String {
            val time_left = getRemainMillis(endtime)
            // Past end times, unparsable strings (which give 0) and anything under one second all
            // show the ended text.
            if (time_left < 1000) {
                return "已結標"
            }
            var left = time_left / 1000

            // 相差的天數
            val day = left / 86400
            left -= day * 86400

            // 相差的小時
            val hour = left / 3600
            left -= hour * 3600

            // 相差的分鐘
            val minute = left / 60

            // 相差的秒數
            val second = left - minute * 60
            var show_time = ""
            val sb = StringBuilder()
            // 90,061,000 ms gives "1日 1:01:01". Without days, hours still show, so 300 s gives
            // "0:05:00".
            if (day > 0) {
                sb.append(String.format("%d", day)).append("日 ")
            }
            sb.append(String.format("%d", hour)).append(":")
            sb.append(String.format("%02d", minute)).append(":")
            sb.append(String.format("%02d", second))
            show_time = sb.toString()
            return show_time
        }

        /**
         * 計算結束剩餘時間(最後48小時)
         */
        fun calcRemainTimeLast48(endtime: Long): String {

            // Takes seconds directly, not milliseconds, and does not cap hours. 7,384 s gives
            // "02:03:04" and 180,000 s gives "50:00:00". Values below 1 give "".
            if (endtime < 1) {
                return ""
            }
            val time_left = endtime

            // 相差的小時
            val hour = time_left / 3600
            val left = time_left - hour * 3600

            // 相差的分鐘
            val minute = left / 60

            // 相差的秒數
            val second = left - minute * 60
            val show_time:String
            val sb = StringBuilder()
            sb.append(String.format("%02d", hour)).append(":")
            sb.append(String.format("%02d", minute)).append(":")
            sb.append(String.format("%02d", second))
            show_time = sb.toString()
            return show_time
        }


        /**
         * Converts slashes to dashes and appends midnight when the string contains no colon.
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
         * Walks the digits left to right. Each nonzero digit adds its numeral plus a unit chosen
         * by how many digits follow it. A run of zeros becomes one 零, written only before the next
         * nonzero digit, so trailing zeros add nothing. "1005" gives 一仟零五. Empty or all-zero input
         * gives 零.
         */
        fun numToChinese(number: String): String {
            val chinese = StringBuffer()
            var length = number.length
            // A one-element array used as a flag meaning that a zero is pending.
            val zeroCounts = intArrayOf(0)
            for (element in number.toCharArray()) {
                // Digit value from the character code. Characters that are not digits produce
                // indexes outside the tables.
                val i = element.toInt() - '0'.toInt()
                length--
                if (i > 0) {
                    if (zeroCounts[0] != 0) {
                        chinese.append(chineseNumber[0])
                        zeroCounts[0] = 0
                    }
                    chinese.append(chineseNumber[i]).append(chineseUnit[length])
                } else {
                    zeroCounts[0] = 1
                }
                // 重複的萬/億單位只保留最後一個
                val len = if (length <= 7) 4 else 8
                val u = chineseUnit[len]
                val index = chinese.indexOf(u)
                val lastIndex = chinese.lastIndexOf(u)
                if (index != lastIndex) {
                    chinese.deleteCharAt(index)
                }
            }
            return if (chinese.length == 0) {
                chineseNumber[0]
            } else chinese.toString()
        }

    /**
     * Splits on commas, scans backward to the last non-empty piece and joins the pieces up to it.
     * "1,234,," gives "1234", while "" or ",," gives "".
     */
    fun priceformat(price: String): String {
        val list = Regex(",").split(price, 0)
            .listIterator(Regex(",").split(price, 0).size)
        var last: List<String> = listOf()
        while (list.hasPrevious()) {
            val node = list.previous()
            if (!node.isEmpty()) {
                last = Regex(",").split(price, 0)
                    .take(list.nextIndex() + 1)
                break
            }
        }
        val priceStr = StringBuffer("")
        for (i in last) {
            priceStr.append(i)
        }
        return priceStr.toString()

    }

        /**
         * Loads a small image from a URL; it blocks on the network, so callers run it off the main
         * thread.
         */
        fun loadIcon(url: String): Drawable? =
            URL(url).openStream().use { Drawable.createFromStream(it, url) }

        fun copyText(textView: TextView, context: Context, msg: Int) {
            val clipboard = context.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            // Copies the TextView's current text, then shows the string resource msg as a toast.
            clipboard.setText(textView.text)
            Toast.makeText(
                context,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * 檢驗身分證號
         */
        fun isValidTaiwanID(twpid: String): Boolean {
            // Needs one letter from the list, then 1 or 2, then eight digits, matching the whole
            // string. The input is uppercased first, so lowercase letters are accepted.
            val pattern = Pattern.compile("[ABCDEFGHJKLMNPQRSTUVXYWZIO][12]\\d{8}")
            val idPattern = pattern.matcher(twpid.uppercase(Locale.getDefault()))
            if (idPattern.matches()) {
                var checksum = 0
                val letters = "ABCDEFGHJKLMNPQRSTUVXYWZIO"
                val index = letters.indexOf(twpid.uppercase(Locale.getDefault())[0]) + 10
                // Set up checksum from area code
                checksum += index % 10 * 9 + index / 10
                // Calculate and add the second digit
                checksum += (twpid[1].toInt() - '0'.toInt()) * 8
                // Calculate and add the other 8 digits
                checksum += (twpid[2].toInt() - '0'.toInt()) * 7
                // The digits after the letter get weights 8 down to 1, and the final check digit
                // adds with weight 1.
                checksum += (twpid[3].toInt() - '0'.toInt()) * 6
                checksum += (twpid[4].toInt() - '0'.toInt()) * 5
                checksum += (twpid[5].toInt() - '0'.toInt()) * 4
                checksum += (twpid[6].toInt() - '0'.toInt()) * 3
                checksum += (twpid[7].toInt() - '0'.toInt()) * 2
                checksum += twpid[8].toInt() - '0'.toInt()
                checksum += twpid[9].toInt() - '0'.toInt()
                // The ID is valid only when the weighted total is a multiple of 10.
                val result = checksum % 10 == 0
                // Return success if the checksum matches
                return result
            } else {
                // Return false if the user entered a wrong format
                return false
            }
        }
    }
}

/*
 * Parses and formats strings: version names into comparable integers, numbers into grouped text,
 * ISO 8601 text into Date, and prices into at most four decimals. It also checks the shapes of
 * citizen certificate and phone barcode codes. Parse failures are logged and replaced by a
 * fallback rather than thrown.
 */
package com.pelredor.tpe.extension

import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.pow

import timber.log.Timber

/**
 * 將版本名稱轉換成 int 類型
 * 以小數點分段，每段比重為 100 的次方
 *
 * ex: 3.0.0 -> 30000; 1.2.3 -> 10203
 *
 * @return 成功將版本名稱轉換成 int ; 失敗回傳 0
 */
fun String.versionNameToInt(): Int {
    var versionInt = 0
    try {
        val splitVersions = this.split(".")
        // Segments are weighted right to left by powers of 100, so a segment of 100 or more spills
        // into the next; 1.2.3 gives 3 + 200 + 10000 = 10203.
        splitVersions.reversed().forEachIndexed { index, version ->
            versionInt += (version.toInt() * 100.0.pow(index).toInt())
        }
    } catch (exception: Exception) {
        // A non-numeric segment stops the loop, and the sum already built from the segments to its
        // right is returned.
        Timber.e(exception)
    }
    return versionInt
}

/**
 * 數字格式傳換成金額
 *
 * @param locale 根據語系決定格式
 * @return 若轉換失敗，回應原字串
 */
fun String.numberFormat(locale: Locale? = null): String {
    var result = this
    try {
        // Only Locale.US forces two fraction digits, so "1234.5" gives "1,234.50"; any other
        // locale, null included, uses the default-locale formatter.
        val instance = if (locale == Locale.US) {
            NumberFormat.getInstance(Locale.US).apply { minimumFractionDigits = 2 }
        } else {
            NumberFormat.getInstance()
        }
        result = instance.format(this.toDouble())
    } catch (e: Exception) {
        Timber.e(e)
    }

    return result
}

/**
 * 把 ISO 8601 format 轉 Date
 * @return 若轉換異常，回應null
 */
fun String.iso8601FormatConvertToDate(): Date? {
    var date: Date? = null
    try {
        // Empty input returns null without attempting a parse.
        if (this.isNotEmpty()) {
            date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).parse(this)
        }
    } catch (e: ParseException) {
        Timber.e(e)
    }
    return date
}

/**
 * 格式化價格
 * @return 只會保留至小點後 4 位
 */
fun String.formatByPrice(): String {
    var priceNumber: Double
    try {
        priceNumber = this.toDouble()
    } catch (e: Exception) {
        Timber.e(e)
        // Unparsable text is formatted as zero, giving "0".
        priceNumber = 0.0
    }
    return priceNumber.formatByPrice()
}

/**
 * 檢查自然人憑證式樣
 */
fun String.checkCitizenDigitalCertificate(): Boolean {
    val pattern = Pattern.compile("^[A-Z]{2}[0-9]{14}$")
    // The code must be two letters followed by fourteen digits; uppercasing first makes the letter
    // check case-insensitive.
    return pattern.matcher(this.uppercase()).matches()
}

/**
 * 檢查手機條碼式樣
 */
fun String.checkPhoneBarcode(): Boolean {
    // The code must be a slash followed by seven characters drawn from digits, letters, dot, plus
    // or minus; lowercase letters pass because of the uppercasing.
    val pattern = Pattern.compile("^/{1}[0-9A-Z.+-]{7}$")
    return pattern.matcher(this.uppercase()).matches()
}

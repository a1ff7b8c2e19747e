package com.pelredor.tpe.extension

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 將金額 以匯率計算，回傳的值 "無條件進位"
 */
fun Double.calculatePriceByExchangeRate(exchangeRate: Double): Double {
    // Rounds up to a whole number, so 100.2 at rate 1.0 becomes 101.
    return BigDecimal.valueOf(this).multiply(BigDecimal.valueOf(exchangeRate))
        .setScale(0, RoundingMode.CEILING).toDouble()
}

/**
 * 計算含稅金額，採 "無條件捨去"
 * @param taxRate  ex: 含稅 1.05; 未稅 0.05
 */
fun Double.calculatePriceIncludeTax(taxRate: Double): Double {
    // Rounds down. 1000 * 1.05 gives 1050, and 99 * 1.05 gives 103.95, which becomes 103.
    return kotlin.math.floor(this * taxRate)
}

/**
 * 格式化價格
 * @return 只會保留至小點後 4 位
 */
fun Double.formatByPrice(): String {
    // Trailing zeros are dropped, so 1.23456 gives "1.2346" and 2.0 gives "2".
    val decimalFormat = DecimalFormat("#.####")
    return decimalFormat.format(this)
}

/**
 * 格式化整數
 * @return 不會保留至小點
 */
fun Double.integerFormat(): String {
    val decimalFormat = DecimalFormat("#")
    return decimalFormat.format(this)
}

/*
 * Turns an integer code into a payment status; an unlisted code such as 5 logs a warning and gives
 * UNKNOWN. These codes differ from PaymentFinal's, e.g. VALUE_CARD is 0 here but 1 there.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 狀態碼 0:帳戶s付款；1:零卡分期
 */
enum class PaymentStatus(val stateCode: Int) {
    UNKNOWN(-1),
    VALUE_CARD(0),
    ZERO_CARD(1),
    AFTEE(2),
    ZERO_CARD_FAILED(999), // 分期錯誤
    ;

    companion object {
        fun getPaymentStatus(stateCode:Int): PaymentStatus {
            return entries.find { it.stateCode == stateCode }.also {
                it ?: Timber.w("Convert type fail, variable: $stateCode")
            } ?: UNKNOWN
        }
    }
}

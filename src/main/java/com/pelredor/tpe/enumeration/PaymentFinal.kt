/*
 * Converts an integer state code into a payment result, falling back to UNKNOWN with a Timber
 * warning for unlisted codes, and tells whether a result allows payment.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PaymentFinal(val stateCode: Int, val ableToPayment: Boolean, note:String) {
    UNKNOWN(-1, false, ""),
    UNPAID(0, false, "未付款"),
    VALUE_CARD(1, true, "帳戶付款"),
    ZERO_CARD(2, false, "中租"),
    AFTEE(3, true, "AFTEE"),
    ;

    companion object {
        fun getPaymentFinal(stateCode:Int): PaymentFinal {
            return entries.find { it.stateCode == stateCode }.also {
                it ?: Timber.w("Convert type fail, variable: $stateCode")
            } ?: UNKNOWN
        }

        /**
         * Null, or any value whose ableToPayment is false, gives false; only VALUE_CARD and AFTEE
         * give true.
         */
        fun isPaymentAvailable(paymentFinal: PaymentFinal?): Boolean {
            return entries.any {
                (it.ableToPayment && it == paymentFinal)
            }
        }
    }
}

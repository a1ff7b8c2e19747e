/*
 * Payment states keyed by integer code, where codes skip from 5 to 10; note is not kept as a
 * property.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class AfteePayStatus(val stateCode: Int, note: String) {
    PAYMENT_LINK_GENERATED_PENDING_PAYMENT(0, "付款連結已產生，正等待付款"),
    PAYMENT_SUCCESSFUL(1, "交易成功"),
    PAYMENT_FAILED(2, "交易失敗"),
    PAYMENT_CANCELLED(3, "交易取消"),
    FAILED_AND_SWITCHED_PAYMENT_METHOD(4, "交易失敗，改另外方式付款"),
    TRANSACTION_FAILED_AND_CANCELLED(5, "交易失敗，執行砍單"),
    ORDER_CHANGED(10, "訂單異動");

    companion object {
        /**
         * Linear search over entries; an unknown code, such as 7, logs a warning and returns null.
         */
        fun getAfteePayStatus(stateCode: Int): AfteePayStatus? {
            val type = AfteePayStatus.entries.firstOrNull { it.stateCode == stateCode }
            if (type == null) {
                Timber.w("Convert type fail, variable: $stateCode")
            }
            return type
        }
    }
}

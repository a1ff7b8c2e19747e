/*
 * Describes each payment method by three optional keys: a server code, a deep-link host and a
 * repayment parameter. Each lookup returns the first method whose key equals the string exactly,
 * or logs a Timber warning and returns null. Two helpers then judge a list of methods and whether
 * a retry is allowed.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 付款方式
 */
enum class PaymentType(val paymentType: String?, val hostForDeepLink: String?, val parameterForRepayment: String?, note:String) {
    VALUE_CARD("0", null, "account",      "帳戶金額"),
    ZERO_CARD("1", null, null,      "零卡分期，2024/08/15合作關係結束，已拔除流程(/v3/Auctionorder/getZerocardData)"),
    AFTEE("2", "aftee", "aftee",       "先享後付"),
    ;

    companion object {
        /**
         * Only AFTEE has a host, so any other input returns null, since a non-null argument never
         * equals a null host.
         */
        fun getPaymentTypeForDeepLink(deepLinkHost:String): PaymentType? {
            return entries.find { it.hostForDeepLink == deepLinkHost }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $deepLinkHost")
                }
        }

        fun getPaymentTypeForPaymentType(paymentType: String): PaymentType? {
           return entries.find { it.paymentType == paymentType }
               .also {
                   it ?: Timber.w("Convert type fail, variable: $paymentType")
               }
        }

        /**
         * ZERO_CARD has no repayment parameter, so only "account" and "aftee" resolve here.
         */
        fun getPaymentTypeForParameterForRepayment(parameterForRepayment: String): PaymentType? {
            return entries.find { it.parameterForRepayment == parameterForRepayment }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $parameterForRepayment")
                }
        }

        fun containsOtherPayment(paymentTypeList: List<PaymentType>): Boolean {
            // True when at least one method is not VALUE_CARD; an empty list gives false.
            return paymentTypeList.any { it != PaymentType.VALUE_CARD }
        }

        /**
         * Retry is allowed only for AFTEE in one of the two listed statuses; every other pair,
         * nulls included, logs a warning and returns false.
         */
        fun canRetryPaymentForAfteePay(
            paymentType: PaymentType?,
            afteePayStatus: AfteePayStatus?
        ): Boolean {
            // AFTEE 先享後付
            return if (paymentType == PaymentType.AFTEE
                && (afteePayStatus == AfteePayStatus.PAYMENT_LINK_GENERATED_PENDING_PAYMENT
                        || afteePayStatus == AfteePayStatus.PAYMENT_FAILED)
            ) {
                true
            } else {
                Timber.w("Not define action. paymentType: $paymentType, afteePayStatus: $afteePayStatus")
                false
            }
        }
    }
}

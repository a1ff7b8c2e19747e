/*
 * Pairs a payment type with a price bundle of total, installments, rate, fee and texts, plus a
 * mutable selection flag.
 */
package com.pelredor.tpe.data.source.local.entity

import com.pelredor.tpe.enumeration.PaymentType

data class PaymentMethod(
    val paymentType: PaymentType,
    val bundleItem: BundleItem,
    var isSelected: Boolean = false
) {
    data class BundleItem(
        val totalPrice: Int,
        val installment: Int = 0,
        val rate: Float = 0f,
        val fee: Int = 0,
        val event: String = "",
        val systemServiceFeeMessage: String = ""
    )
}

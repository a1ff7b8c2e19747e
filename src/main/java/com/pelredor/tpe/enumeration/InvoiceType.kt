/*
 * Maps invoice status codes, given as strings, to invoice types that each carry an optional
 * category, a display string resource and a note. The codes skip values, so "4" or "6" match no
 * entry and getInvoiceType logs a warning and returns null.
 */
package com.pelredor.tpe.enumeration

import com.pelredor.tpe.R

import timber.log.Timber

enum class InvoiceType(
    val status: String,
    val invoiceCategory: InvoiceCategory?,
    val textResourceByPayment: Int,
    val note: String
) {
    /**
     * FREE has no category, so grouping types by category must allow for null.
     */
    FREE("0", null, R.string.invoice_type_fee, "免發票"),
    PERSONAL_ON_MEMBER("1", InvoiceCategory.PERSONAL, R.string.invoice_type_personal_on_member, "個人電子發票-會員載具"),
    DONATE("2", InvoiceCategory.DONATE, R.string.invoice_type_donate, "會員捐贈"),
    PERSONAL_ON_CERTIFICATE("3", InvoiceCategory.PERSONAL, R.string.invoice_type_personal_on_certificate, "個人電子發票-自然人憑證"),
    PERSONAL_ON_PHONE("5", InvoiceCategory.PERSONAL, R.string.invoice_type_personal_on_phone, "個人電子發票-手機條碼"),
    BUSINESS("7", InvoiceCategory.BUSINESS, R.string.invoice_type_business, "公司發票");

    companion object {
        fun getInvoiceType(status: String): InvoiceType? {
            val invoiceType = InvoiceType.entries.firstOrNull { it.status == status }
            if (invoiceType == null) {
                Timber.w("Convert type fail, variable: $status")
            }
            return invoiceType
        }
    }
}

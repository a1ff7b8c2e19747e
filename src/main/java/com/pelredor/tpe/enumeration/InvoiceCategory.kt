/*
 * Groups invoices into three categories, each with a descriptive note.
 */
package com.pelredor.tpe.enumeration

enum class InvoiceCategory(val note: String) {
    PERSONAL("個人電子發票"),
    DONATE("捐贈發票"),
    BUSINESS("公司發票");
}

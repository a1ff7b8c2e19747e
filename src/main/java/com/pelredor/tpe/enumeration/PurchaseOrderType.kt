/*
 * Attaches a numeric state code to each purchase-order outcome, without any reverse lookup.
 */
package com.pelredor.tpe.enumeration

enum class PurchaseOrderType(val state: Int) {
    WAITING_QUOTATION(20),
    BUY_AGAIN_NEXT_TIME(30),
    NOT_BUY(40)
}

/*
 * Lists how an order was created, each entry with a note, and offers no lookup.
 */
package com.pelredor.tpe.enumeration

/**
 * 訂單的建立方式
 */
enum class CreateOrderType(val note: String) {

    MANUAL("人工下單"),
    DIRECTLY_PURCHASE_BY_MERCARI("Mercari連線下單，直接購買");

}

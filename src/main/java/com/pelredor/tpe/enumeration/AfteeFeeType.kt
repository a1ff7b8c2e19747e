/*
 * Fee scenarios with string codes; note is not kept as a property.
 */
package com.pelredor.tpe.enumeration

enum class AfteeFeeType(val type: String, note: String) {
    AUCTION("0", "代標-填寫委託單, 代標-待付款"),
    SHOPPING_FOR_CREATE_SHIP_ORDER("1", "代購-完成報價, 代購-待付款")
}

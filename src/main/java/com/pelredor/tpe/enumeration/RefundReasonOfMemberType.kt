/*
 * Maps a refund reason code string ("1" to "6" or "other") to an entry with its display text. Any
 * unmatched code, such as "7", is logged as a warning and falls back to OTHER.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class RefundReasonOfMemberType(val state: String, val text: String) {
    PRODUCT_NOT_BOUGHT("1","商品沒買到"),
    OUT_OF_STOCK("2","商品缺貨"),
    PROXY_AUCTION_FEE("3","退回代拍費用"),
    DISSATISFIED_WITH_HANDLING_FEE("4","運費、匯費、手續費等費用不滿意"),
    POOR_SERVICE("5","服務太差"),
    WEBSITE_INTERFACE_IS_NOT_GOOD("6","網站介面不好用"),
    OTHER("other","其他");

    companion object {
        fun getRefundReasonOfMemberType(state: String): RefundReasonOfMemberType {
            val result = values().firstOrNull { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                OTHER
            }
            return result
        }
    }
}

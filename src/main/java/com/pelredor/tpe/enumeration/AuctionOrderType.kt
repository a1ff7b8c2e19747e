/*
 * Auction order statuses keyed by sparse string codes: 1 to 3, 21 and 22, 71, and 255.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class AuctionOrderType(val auctionOrderStatus: String) {
    // 等待出價
    WAITING_BID("1"),
    // 目前最高出價者
    HIGHEST_BID("2"),
    // 出價被超過
    BID_EXCEEDED("3"),
    // 得標(未填寫)
    WIN_BID_AND_UNFILLED("21"),
    // 得標(已填寫)
    WIN_BID_AND_FILLED_OUT("22"),
    // 未得標
    LOST_BID("71"),
    // 系統忙碌中
    SYSTEM_BUSY("255");

    companion object {
        /**
         * Exact string match only, so "021" finds no entry; the miss is logged and null returned.
         */
        fun getAuctionOrderType(auctionOrderStatus: String): AuctionOrderType? {
            val type = AuctionOrderType.entries.firstOrNull { it.auctionOrderStatus == auctionOrderStatus}
            if (type == null) {
                Timber.w("Convert type fail, variable: $auctionOrderStatus")
            }
            return type
        }
    }
}

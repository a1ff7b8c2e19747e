/*
 * Bidding filters and states keyed by string codes; codes start at 2 and jump from 5 to 10.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class BidingType(val type: String) {
    AUCTION_PROCESSING("2"),    // 競標中
    AUCTION_WON("3"),           // 得標
    AUCTION_LOSE("4"),          // 落標
    AUCTION_ABANDON("5"),
    ALL("10"),
    TIME_NOT_OVER("11"),
    BID_TIME_OVER("12");

    companion object {
        /**
         * Returns null with a logged warning when no entry's type equals the input.
         */
        fun getBidingType(type: String): BidingType? {
            val bidingType = BidingType.values().firstOrNull { it.type == type }
            if (bidingType == null) {
                Timber.w("Convert type fail, variable: $type")
            }
            return bidingType
        }
    }
}

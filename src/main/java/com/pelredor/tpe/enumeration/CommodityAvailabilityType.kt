/*
 * Maps a commodity's stock-state string to one of four availability values by exact string match.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 商品(commodity)是否有貨的型態 (For 私人商品使用)
 */
enum class CommodityAvailabilityType(val state: String) {

    HAVE("1"), //有貨
    UNLIMITED_NOT_SELECT(""),//不限制(無選取的數量)
    UNLIMITED_SELECTED("-1"),//不限制(有選取的數量)
    NO("0");//無貨

    companion object {
        /**
         * Any string other than the four listed states, for example "2", is logged and returns
         * null with no default.
         */
        fun getCommodityAvailabilityType(state: String) = CommodityAvailabilityType.values()
                .find { it.state == state }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $state")
                    }
                }
    }

}

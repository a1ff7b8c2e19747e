/*
 * Catalogues the auction and shopping platforms the API knows, keyed by an id such as "P0001".
 * Each entry carries its currency, its category and the sort options offered for it. It also
 * carries optional names used by shopping-cart and purchase-order responses. Three lookups turn an
 * id, a cart name or a purchase-order name back into an entry by exact, case-sensitive comparison.
 * Each returns the single match, or null with a Timber warning. No state is shared, and the
 * lookups can be called in any order.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * 平台分類
 * api 使用
 */
enum class PlatformType(
    val id: String,
    val currencyType: CurrencyType?,
    val webId: Int,                // webByShopCar、purchaseOrderState 平台反應的key[web]才是秀在呼叫api所帶入的數值
    val webByShopCar: String?,
    val purchaseOrderState: String?,
    val platformCategory: PlatformCategory,
    val sortMenu: List<ItemCategorySortType>) {
    /**
     * An empty sortMenu means no sort options are offered for that platform.
     */
    YAHOO_AUCTION_JP("P0001",       CurrencyType.JPY,   -1, null,               null,                   PlatformCategory.AUCTION,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.CURRENT_PRICE_ASC,
            ItemCategorySortType.CURRENT_PRICE_DESC,
            ItemCategorySortType.BID_COUNT_ASC,
            ItemCategorySortType.BID_COUNT_DESC,
            ItemCategorySortType.END_TIME_SOONEST,
            ItemCategorySortType.END_TIME_LATEST
        )
    ), // Yahoo Auction
    EBAY_US("P0002",                CurrencyType.USD,   -1, null,               null,                   PlatformCategory.AUCTION,
        sortMenu = listOf()
    ), // EBay US
    /**
     * Positive webIds run from 1 to 5 and are distinct; -1 marks the rest. No lookup by webId is
     * defined here.
     */
    YAHOO_SHOPPING_JP("P0003",      CurrencyType.JPY,    1, "Yahoo",            "Yahoo Shopping",       PlatformCategory.SHOPPING,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.REVIEW_COUNT_DESC
        )
    ), // Yahoo JP
    RAKUTEN_JP("P0004",             CurrencyType.JPY,    2, "Rakuten",          "Rakuten",              PlatformCategory.SHOPPING,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.REVIEW_COUNT_ASC,
            ItemCategorySortType.REVIEW_COUNT_DESC
        )
    ), // Rakuten JP
    AMAZON_JP("P0005",              CurrencyType.JPY,   -1, null,               null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // Amazon JP
    SANRIO_JP("P0006",              CurrencyType.JPY,   -1, null,               null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // Sanrio JP
    /**
     * This entry and P0008 have a cart name but no purchase-order name and keep webId -1. They
     * resolve through getPlatformTypeByWebInShopCart but never through
     * getPlatformTypeByPurchaseOrder.
     */
    SURUGA_YA_JP("P0007",           CurrencyType.JPY,   -1, "Suruga-ya",        null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // Suruga-ya JP
    ZOZOTOWN_JP("P0008",            CurrencyType.JPY,   -1, "Zozo",             null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // ZOZOTOWN JP
    KAKAKU_JP("P0009",              CurrencyType.JPY,   -1, null,               null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // Kakaku JP
    /**
     * The cart name and purchase-order name on this entry differ only in case, so passing one
     * field's value to the other field's lookup returns null.
     */
    MERCARI_JP("P0010",             CurrencyType.JPY,    3, "Mercari",          "mercari",              PlatformCategory.SHOPPING,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.PUBLICATION_TIME_SLOWEST,
            ItemCategorySortType.PUBLICATION_TIME_SOONEST,
            ItemCategorySortType.LIKE_ASC,
            ItemCategorySortType.LIKE_DESC
        )
    ),  //  Mercari(メルカリ)
    RAKUMA_JP("P0011",              CurrencyType.JPY,    4, "Rakuma",           "Rakuma",               PlatformCategory.SHOPPING,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.LIST_PRICE_ASC,
            ItemCategorySortType.LIST_PRICE_DESC,
            ItemCategorySortType.PUBLICATION_TIME_SOONEST
        )
    ),  // Rakuma(ラクマ)
    AMAZON_US("P0012",              CurrencyType.USD,   -1, "AmazonUS",         "美國Amazon",           PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // Amazon US
    MERCARI_US("P0013",             CurrencyType.USD,    5, "MercariUS",        "美國Mercari",          PlatformCategory.SHOPPING,
        sortMenu = listOf(
            ItemCategorySortType.SCORE,
            ItemCategorySortType.LIST_PRICE_ASC,
            ItemCategorySortType.LIST_PRICE_DESC,
            ItemCategorySortType.PUBLICATION_TIME_SOONEST
        )
    ), // Mercari US

    // 未分類
    OTHER("P9999",                  null,   -1, null,               null,                   PlatformCategory.SHOPPING,
        sortMenu = listOf()
    ), // other
    ;

    companion object {
        /**
         * An exact id match: "P0013" gives the entry with webId 5, while an unlisted id such as
         * "P0099" logs a warning and gives null. OTHER is returned only for "P9999", not as a
         * fallback.
         */
        fun getPlatformType(platformId: String): PlatformType? {
            return entries.find { it.id == platformId }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $platformId")
                }
        }
        /**
         * Entries whose cart name is null can never be returned, because the argument is non-null.
         * The non-null names are distinct, so at most one entry matches.
         */
        fun getPlatformTypeByWebInShopCart(webByShopCar: String): PlatformType? {
            return entries.find { it.webByShopCar == webByShopCar }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $webByShopCar")
                }
        }
        /**
         * Six entries have a purchase-order name, and all six are distinct, so the result is that
         * entry or null.
         */
        fun getPlatformTypeByPurchaseOrder(purchaseOrderState: String): PlatformType? {
            return entries.find { it.purchaseOrderState == purchaseOrderState }
                .also {
                    it ?: Timber.w("Convert type fail, variable: $purchaseOrderState")
                }
        }
    }
}

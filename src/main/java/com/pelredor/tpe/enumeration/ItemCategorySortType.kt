/*
 * Lists sort options for an item category, pairing each with the string sent in HTTP requests, a
 * sort field, a direction and a string resource for its label. The request string is private and
 * reachable only through toString, so a string template or concatenation that embeds a constant
 * yields the request value rather than the constant's name.
 */
package com.pelredor.tpe.enumeration

import com.pelredor.tpe.R

enum class ItemCategorySortType(private val httpRequestParams: String,
                                val sortType: SortType,
                                val orderSortType: OrderSortType,
                                val stringResource: Int) {
    /**
     * DEFAULT sends an empty string and, like SCORE, has UNKNOWN field and direction, so these two
     * differ only by request string and label.
     */
    DEFAULT(
        "",
        SortType.UNKNOWN,
        OrderSortType.UNKNOWN,
        R.string.sort_menu_unknown
    ),
    SCORE(
        "score",
        SortType.UNKNOWN,
        OrderSortType.UNKNOWN,
        R.string.sort_menu_score
    ),
    BID_COUNT_ASC(
        "bidCountAsc",
        SortType.BID_COUNT,
        OrderSortType.UP,
        R.string.sort_menu_bid_count_asc
    ),
    BID_COUNT_DESC(
        "bidCountDesc",
        SortType.BID_COUNT,
        OrderSortType.DOWN,
        R.string.sort_menu_bid_count_desc
    ),
    CURRENT_PRICE_ASC(
        "currentPriceAsc",
        SortType.CURRENT_PRICE,
        OrderSortType.UP,
        R.string.sort_menu_current_price_asc
    ),
    CURRENT_PRICE_DESC(
        "currentPriceDesc",
        SortType.CURRENT_PRICE,
        OrderSortType.DOWN,
        R.string.sort_menu_current_price_desc
    ),
    LIST_PRICE_ASC(
        "listPriceAsc",
        SortType.LIST_PRICE,
        OrderSortType.UP,
        R.string.sort_menu_list_price_asc
    ),
    LIST_PRICE_DESC(
        "listPriceDesc",
        SortType.LIST_PRICE,
        OrderSortType.DOWN,
        R.string.sort_menu_list_price_desc
    ),
    /**
     * The soonest end time pairs with UP and the latest with DOWN.
     */
    END_TIME_SOONEST(
        "endTimeSoonest",
        SortType.END_TIME,
        OrderSortType.UP,
        R.string.sort_menu_end_time_soonest
    ),
    END_TIME_LATEST(
        "endTimeLatest",
        SortType.END_TIME,
        OrderSortType.DOWN,
        R.string.sort_menu_end_time_latest
    ),
    REVIEW_COUNT_ASC(
        "reviewCountAsc",
        SortType.REVIEW_COUNT,
        OrderSortType.UP,
        R.string.sort_menu_review_count_asc
    ),
    REVIEW_COUNT_DESC(
        "reviewCountDesc",
        SortType.REVIEW_COUNT,
        OrderSortType.DOWN,
        R.string.sort_menu_review_count_desc
    ),
    /**
     * Here SLOWEST pairs with UP and SOONEST with DOWN, so code that picks a constant from field
     * and direction gets PUBLICATION_TIME_SLOWEST for UP.
     */
    PUBLICATION_TIME_SLOWEST(
        "publicationTimeSlowest",
        SortType.PUBLICATION_TIME,
        OrderSortType.UP,
        R.string.sort_menu_publication_time_slowest
    ),
    PUBLICATION_TIME_SOONEST(
        "publicationTimeSoonest",
        SortType.PUBLICATION_TIME,
        OrderSortType.DOWN,
        R.string.sort_menu_publication_time_soonest
    ),
    LIKE_ASC(
        "likeAsc",
        SortType.LIKE,
        OrderSortType.UP,
        R.string.sort_menu_like_asc
    ),
    LIKE_DESC(
        "likeDesc",
        SortType.LIKE,
        OrderSortType.DOWN,
        R.string.sort_menu_like_desc
    );

    /**
     * Returns the request parameter instead of the enum name, so BID_COUNT_ASC.toString() gives
     * "bidCountAsc" and DEFAULT gives an empty string, while name still gives the constant name
     * for valueOf.
     */
    override fun toString(): String {
        return httpRequestParams
    }
}

/*
 * Lists the kinds of filter applied to a commodity listing: keyword, category or seller.
 */
package com.pelredor.tpe.enumeration

/**
 * 商品的過濾種類
 */
enum class CommodityFilterType {

    SEARCH_KEYWORD,
    CATEGORY,
    SELLER;

}

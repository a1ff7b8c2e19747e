/*
 * Sort criteria for listings, with UNKNOWN as a catch-all; there is no conversion from codes.
 */
package com.pelredor.tpe.enumeration

enum class SortType { BID_COUNT, CURRENT_PRICE, LIST_PRICE, END_TIME, REVIEW_COUNT, PUBLICATION_TIME, LIKE, UNKNOWN }

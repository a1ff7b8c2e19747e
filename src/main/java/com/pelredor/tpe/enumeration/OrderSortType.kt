/*
 * Plain sort-direction values with no fields or lookup helpers.
 */
package com.pelredor.tpe.enumeration

enum class OrderSortType {
    UP, DOWN, UNKNOWN
}

/*
 * Two fee categories keyed by string, with no lookup from a string back to an entry.
 */
package com.pelredor.tpe.enumeration

enum class ShipmentFeeLocalType(val state: String) {
    DELIVERY("delivery"),
    CONVENIENCE("convenience")
}

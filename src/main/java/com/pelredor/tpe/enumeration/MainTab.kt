/*
 * Declares the five main tabs as plain constants in declaration order.
 */
package com.pelredor.tpe.enumeration

enum class MainTab {
    HOME,
    FAVORITE,
    BIDING,
    PURCHASING_AGENT,
    MEMBER_CENTER;
}

/*
 * Declares three constants, YEAR, MONTH and DAY, that carry no data.
 */
package com.pelredor.tpe.enumeration

enum class IssueDateType {
    YEAR,
    MONTH,
    DAY;
}

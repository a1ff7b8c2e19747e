/*
 * Three delivery options with no codes and no lookup; they are identified only by name.
 */
package com.pelredor.tpe.enumeration

enum class SecondPaymentType {
    JP_DIRECT_DELIVERY,
    HOME_DELIVERY_IN_TAIWAN,
    SELF_TAKE_IN_TAIWAN
}

/*
 * Defines out-of-stock handling methods and the countries that allow each one.
 * getOutOfStockMethodType maps an integer code to a constant, with UNKNOWN as the fallback.
 * getOutOfStockMethodTypeByMatchCountry re-resolves a method through that lookup and keeps it only
 * when the country appears in its countryTypeList.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

/**
 * countryTypeList holds the countries where the method is allowed. UNKNOWN has an empty list, so
 * it can never pass the country check.
 */
enum class PurchaseAgentOutOfStockMethodType(val state: Int, val countryTypeList: List<CountryType>) {
    KEEP_BUYING(1, listOf(
        CountryType.JAPAN)),
    CANCEL_ALL(2, listOf(
        CountryType.JAPAN,
        CountryType.UNITED_STATES)),
    INQUIRE_ME(3, listOf(
        CountryType.JAPAN)),

    UNKNOWN(-1, listOf());

    companion object {
        fun getOutOfStockMethodType(state: Int): PurchaseAgentOutOfStockMethodType {
            var targetType: PurchaseAgentOutOfStockMethodType? = null
            for (type in PurchaseAgentOutOfStockMethodType.values()) {
                if (type.state == state) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: $state")
            }

            return targetType ?: UNKNOWN
        }

        fun getOutOfStockMethodTypeByMatchCountry(purchaseAgentOutOfStockMethodType: PurchaseAgentOutOfStockMethodType, countryType: CountryType?): PurchaseAgentOutOfStockMethodType {
            var targetType: CountryType? = null
            for (type in getOutOfStockMethodType(purchaseAgentOutOfStockMethodType.state).countryTypeList) {
                if (type == countryType) {
                    targetType = type
                    break
                }
            }

            if (targetType == null) {
                Timber.w("Convert type fail, variable: purchaseAgentOutOfStockMethodType: $purchaseAgentOutOfStockMethodType, countryType: $countryType")
            }

            // For example, CANCEL_ALL with UNITED_STATES is kept. KEEP_BUYING with UNITED_STATES,
            // or any method with a null country, finds no match in the list and becomes UNKNOWN.
            return if (targetType == null) UNKNOWN else purchaseAgentOutOfStockMethodType
        }
    }
}

/*
 * Maps stored integer states to transport methods, each listing the countries it serves, and
 * checks a method against a country, falling back to UNKNOWN with a warning log on any failed
 * lookup.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class PurchaseAgentTransportMethodType(
    val state: Int,
    val countryTypeList: List<CountryType>,
    val note: String,
) {
    JAPAN_EMS(1, listOf(CountryType.JAPAN), "日本郵政直送"),
    AIR_TRANSPORT(2, listOf(CountryType.JAPAN, CountryType.UNITED_STATES), "快速空運"),
    ECONOMY_OCEAN_SM(3, listOf(CountryType.JAPAN), "經濟海運"),
    UNKNOWN(-1, emptyList(), "");

    companion object {

        /**
         * Unmatched states such as 0 yield UNKNOWN instead of throwing.
         */
        fun getTransportMethodType(state: Int): PurchaseAgentTransportMethodType {
            val typeValue = values().firstOrNull { it.state == state }
            if (typeValue == null) {
                Timber.w("Convert type fail, variable: $state")
            }
            return typeValue ?: UNKNOWN
        }

        fun getTransportMethodTypeByMatchCountry(
            purchaseAgentTransportMethodType: PurchaseAgentTransportMethodType,
            countryType: CountryType?
        ): PurchaseAgentTransportMethodType {
            // Re-resolving by state returns the same entry, so this only tests country membership.
            val typeValue = getTransportMethodType(purchaseAgentTransportMethodType.state)
                .countryTypeList.firstOrNull { it == countryType }

            if (typeValue == null) {
                Timber.w("Convert type fail, variable: purchaseAgentTransportMethodType: $purchaseAgentTransportMethodType, countryType: $countryType")
            }
            // For example, AIR_TRANSPORT with UNITED_STATES stays itself, while JAPAN_EMS with
            // UNITED_STATES, or any method with a null country, gives UNKNOWN.
            return if (typeValue == null) UNKNOWN else purchaseAgentTransportMethodType
        }
    }
}

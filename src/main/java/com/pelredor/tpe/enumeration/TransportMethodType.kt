/*
 * Transport methods, each with an integer code, the origin countries it serves and whether direct
 * packing is optional. Lookups that fail log a warning and fall back to UNKNOWN or an empty list.
 */
package com.pelredor.tpe.enumeration

import timber.log.Timber

enum class TransportMethodType(val state: Int, val countryTypeList: List<CountryType>, val optionalDirectlyPack: Boolean, val note: String) {
    JAPAN_EMS(1, listOf(CountryType.JAPAN), false, "日本直送(日本郵政)"),
    AIR_TRANSPORT(2, listOf(CountryType.JAPAN, CountryType.UNITED_STATES), true, "台北轉送(快速空運)"),
    ECONOMY_OCEAN_SM(3, listOf(CountryType.JAPAN), false, "台北轉送(經濟海運)"),
    UNKNOWN(-1, listOf(), false, "");

    companion object {
        fun getTransportMethodType(state: Int): TransportMethodType {
            return values().find { it.state == state } ?: run {
                Timber.w("Convert type fail, variable: $state")
                UNKNOWN
            }
        }

        fun getTransportMethodTypeByMatchCountry(transportMethodType: TransportMethodType, countryType: CountryType?): TransportMethodType {
            // Keeps the given method only if its country list contains countryType. For example,
            // AIR_TRANSPORT with UNITED_STATES is kept, while JAPAN_EMS with UNITED_STATES, or
            // with a null country, gives UNKNOWN.
            return getTransportMethodType(transportMethodType.state).countryTypeList.find { it == countryType }?.let {
                transportMethodType
            } ?: run {
                Timber.w("Convert type fail, variable: transportMethodType: $transportMethodType, countryType: $countryType")
                UNKNOWN
            }
        }

        fun getTransportMethodTypeByCountry(countryType: CountryType?): List<TransportMethodType> {
            return countryType?.let {
                values().filter { it.countryTypeList.contains(countryType) }
            } ?: run {
                Timber.w("countryType is null.")
                // No entry's country list holds null, so this branch returns an empty list.
                values().filter { it.countryTypeList.contains(countryType) }
            }
        }
    }
}

/*
 * Lists metric and imperial units. The shipping calculator offers metric for every country, and
 * adds imperial only for the United States.
 */
package com.pelredor.tpe.enumeration

enum class UnitType (val state: String, note: String) {
    METRIC("m", "公制"),
    IMPERIAL("i", "英制")
    ;
    companion object {
        fun getUnitTypeOnShippingCalculator (countryType: CountryType): List<UnitType> {
            val list: ArrayList<UnitType> = arrayListOf(METRIC)

            if (countryType == CountryType.UNITED_STATES) {// 미국만 2개 선택할수있게 해준다
                list.add(IMPERIAL)
            }
            return list
        }
    }
}

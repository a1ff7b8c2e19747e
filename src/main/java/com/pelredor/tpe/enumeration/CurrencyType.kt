/*
 * Describes each supported currency with its locale, display resources, accepted codes and linked
 * countries, and resolves a currency from a code string or a CountryType. Both lookups return the
 * first entry whose list contains the input, or null after a logged warning.
 */
package com.pelredor.tpe.enumeration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelredor.tpe.R
import timber.log.Timber
import java.util.Locale

/**
 * 幣別的型態
 */
enum class CurrencyType(val state: String, val locale: Locale, @StringRes val rateTextResource: Int,
                        @DrawableRes val iconResource: Int, val stateList: List<String>,
                        val countryTypeList: List<CountryType>) {

    JPY("JPY", Locale.JAPAN, R.string.home_currency_jpy, R.drawable.tdgb_app_flagjp, listOf("JPY"), listOf(CountryType.JAPAN)),
    /**
     * NTD has 0 for both resource ids, so it has no rate text or flag, and it matches both "NTD"
     * and "TWD".
     */
    NTD("NTD", Locale.TAIWAN, 0, 0, listOf("NTD", "TWD"), listOf(CountryType.TAIWAN)),
    USD("USD", Locale.US, R.string.home_currency_usd, R.drawable.tdgb_app_flagus, listOf("USD"), listOf(CountryType.UNITED_STATES));

    companion object {
        /**
         * For example, "TWD" resolves to NTD through its stateList, while "EUR" is logged and
         * gives null.
         */
        fun getCurrencyType(state: String) = CurrencyType.values()
                .find { type -> type.stateList.find { it == state } != null }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $state")
                    }
                }

        fun getCurrencyType(countryType: CountryType) = CurrencyType.values()
                .find { type -> type.countryTypeList.find { it == countryType } != null }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $countryType")
                    }
                }

        /**
         * Builds a new list of JPY and USD on every access, leaving out NTD.
         */
        val currencyTypeListByManualAddProduct: List<CurrencyType> get() {
            val list = arrayListOf<CurrencyType>()
            list.add(JPY)
            list.add(USD)
            return list
        }
    }

}

/*
 * Ties each supported country to an id string, a two-letter code and a string resource for its
 * display name, and CurrencyType links currencies to these values.
 */
package com.pelredor.tpe.enumeration

import com.pelredor.tpe.R
import timber.log.Timber

/**
 * 國家種類
 */
enum class CountryType(val id: String, val countryCode: String, val stringResource: Int) {

    TAIWAN("8", "TW", R.string.shipping_calculator_tw),
    UNITED_STATES("50", "US", R.string.shipping_calculator_us),
    JAPAN("234", "JP", R.string.shipping_calculator_jp);

    companion object{
        /**
         * Looks up by country code only, never by id, and an unknown code such as "KR" is logged
         * and gives null.
         */
        fun getCountryType(countryCode: String) = CountryType.values()
                .find { it.countryCode == countryCode }
                .also {
                    if (it == null) {
                        Timber.w("Convert type fail, variable: $countryCode")
                    }
                }
    }

}

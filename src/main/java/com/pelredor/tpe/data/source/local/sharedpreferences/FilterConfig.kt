/*
 * Stores twelve string settings in SharedPreferences through Kotpref, so their values persist
 * between app launches. Each delegated property reads and writes its own stored entry. clearData
 * resets them all to DEFAULT_STRING, and isDefault checks whether every one still holds it, so
 * both methods must list the same properties.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object FilterConfig : KotprefModel() {


    /**
     * This is the start value of every property below, what clearData writes back, and what
     * isDefault compares against.
     */
    const val DEFAULT_STRING = ""

    /**
     * Reading a property that was never written returns DEFAULT_STRING.
     */
    var priceType by stringPref(DEFAULT_STRING)
    var minimumPrice by stringPref(DEFAULT_STRING)
    var maximumPrice by stringPref(DEFAULT_STRING)
    var sellerType by stringPref(DEFAULT_STRING)
    var itemStatus by stringPref(DEFAULT_STRING)
    var availability by stringPref(DEFAULT_STRING)
    var buyNowState by stringPref(DEFAULT_STRING)
    var offerState by stringPref(DEFAULT_STRING)
    var newState by stringPref(DEFAULT_STRING)
    var selectedCategoryId by stringPref(DEFAULT_STRING)
    var selectedCategoryName by stringPref(DEFAULT_STRING)
    var keyword by stringPref(DEFAULT_STRING)

    /**
     * Each assignment is a separate preference write, not one batched edit.
     */
    fun clearData() {
        priceType = DEFAULT_STRING
        minimumPrice = DEFAULT_STRING
        maximumPrice = DEFAULT_STRING
        sellerType = DEFAULT_STRING
        itemStatus = DEFAULT_STRING
        availability = DEFAULT_STRING
        buyNowState = DEFAULT_STRING
        offerState = DEFAULT_STRING
        newState = DEFAULT_STRING
        selectedCategoryId = DEFAULT_STRING
        selectedCategoryName = DEFAULT_STRING
        keyword = DEFAULT_STRING
    }

    /**
     * Stops at the first property that differs from DEFAULT_STRING. A property added above but
     * left out of this method or clearData is ignored by that method.
     */
    fun isDefault(): Boolean {
        return priceType == DEFAULT_STRING &&
                minimumPrice == DEFAULT_STRING &&
                maximumPrice == DEFAULT_STRING &&
                sellerType == DEFAULT_STRING &&
                itemStatus == DEFAULT_STRING &&
                availability == DEFAULT_STRING &&
                buyNowState == DEFAULT_STRING &&
                offerState == DEFAULT_STRING &&
                newState == DEFAULT_STRING &&
                selectedCategoryId == DEFAULT_STRING &&
                selectedCategoryName == DEFAULT_STRING &&
                keyword == DEFAULT_STRING
    }
}

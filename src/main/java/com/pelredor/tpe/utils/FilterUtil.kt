/*
 * Keeps the chosen search filters as Kotpref-backed preferences, so they stay in place between
 * screens and app launches until they are cleared.
 */
package com.pelredor.tpe.utils

import com.chibatching.kotpref.KotprefModel

object FilterUtil:KotprefModel() {
    var price_type by stringPref()
    var seller_type by stringPref()
    var item_status by stringPref()
    var buynow by intPref()
    var offer by intPref()
    var new by intPref()
    var price_min by stringPref()
    var price_max by stringPref()
    var selected_category_id by stringPref()
    var selected_category_name by stringPref()

    /**
     * Resets every filter field, setting the string fields to "" and the int flags to 0.
     */
    fun clearData() {
        price_type = ""
        seller_type = ""
        item_status = ""
        buynow = 0
        offer = 0
        new = 0
        price_min = ""
        price_max = ""
        selected_category_id = ""
        selected_category_name = ""
    }

}

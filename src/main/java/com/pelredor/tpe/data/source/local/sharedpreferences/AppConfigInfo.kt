/*
 * Persists app configuration values in SharedPreferences through Kotpref, so each property reads
 * and writes its own preference key, named after the property by default. Kotpref must be
 * initialized with a context before any property here is accessed.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.gsonPref
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity

object AppConfigInfo : KotprefModel() {

    var api_version: String by stringPref()
    var api_original_url: String by stringPref()
    var seller_rating_url: String by  stringPref()
    var seller_good_rating_url: String by  stringPref()
    var seller_bad_rating_url: String by  stringPref()
    var auction_qanda_url: String by  stringPref()
    var membership_terms_url: String by  stringPref()
    var translate_url: String by  stringPref()
    var general_tel: String by  stringPref()
    var translate_url_qna: String by  stringPref()
    /**
     * Kept as JSON through the gsonpref extension, which needs Kotpref's Gson instance set up
     * first; a fresh AppConfigEntity.AppInfo() is returned when nothing has been stored yet.
     */
    var app_info : AppConfigEntity.AppInfo by gsonPref(AppConfigEntity.AppInfo())
    var dgb_line: String by stringPref()
    var dgb_fb: String by stringPref()
    var dgb_fb_id: String by stringPref()
    var company_name: String by stringPref()
    var self_take_address: String by stringPref()
    var self_take_desc: String by stringPref()
    /**
     * Coordinates are stored as strings, so callers must parse them into numbers themselves.
     */
    var latitude: String by stringPref()
    var longitude: String by stringPref()
    var self_take_connection: String by  stringPref()
    var ezwayTutorialUrl: String by stringPref()
    var translateUrlByShopping: String by stringPref()
    var enablePlatformIds: String by  stringPref()
    var platformOnHomePage: String by stringPref()
    var selectEconomyOceanRemindMessage: String by stringPref()
    var shippingInsuranceUrl : String by stringPref()
    var businessHours: String by stringPref()
    /**
     * Like the other string settings, this reads back as an empty string until a value has been
     * written.
     */
    var createPurchasingAgentOrderOnMercariByNote : String by stringPref()
}

/*
 * Parses the app configuration response and copies its values into the shared AppConfigInfo holder
 * while constructing, so creating an instance is what applies the configuration; the object keeps
 * no fields of its own. Top-level values under "data" are copied first, then the nested "app_info"
 * → "android" block is gathered into an AppInfo and stored last. Any exception stops the copying
 * where it occurs and is only logged, so values assigned before the failure stay in AppConfigInfo.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject
import timber.log.Timber

class AppConfigEntity(response: JSONObject) {

    /**
     * Android release details read from app_info.android; every parameter has a default, so
     * AppInfo() with no arguments yields empty strings and zero days.
     */
    data class AppInfo(val version: String = "",
                       val last_force_upgrade_version: String = "",
                       val update_date: String = "",
                       val update_desc: String = "",
                       val days_for_flexible_update: Int = 0)

    init {
        try {
            // getJSONObject throws when "data" is missing or not an object, and then no
            // AppConfigInfo value is touched.
            val jsonObject = response.getJSONObject("data")

            // Each key is read with "" passed as the fallback; several JSON keys below differ from
            // their AppConfigInfo names (for example "dg_platform_ids" feeds enablePlatformIds),
            // so match entries by key, not by property name.
            AppConfigInfo.seller_rating_url = JsonConvert.optString(jsonObject, "seller_rating_url", "")
            AppConfigInfo.seller_good_rating_url = JsonConvert.optString(jsonObject, "seller_good_rating_url", "")
            AppConfigInfo.seller_bad_rating_url = JsonConvert.optString(jsonObject, "seller_bad_rating_url", "")
            AppConfigInfo.auction_qanda_url = JsonConvert.optString(jsonObject, "auction_qanda_url", "")
            AppConfigInfo.membership_terms_url = JsonConvert.optString(jsonObject, "membership_terms_url", "")
            AppConfigInfo.translate_url = JsonConvert.optString(jsonObject, "translate_url", "")
            AppConfigInfo.general_tel = JsonConvert.optString(jsonObject, "general_tel", "")
            AppConfigInfo.translate_url_qna = JsonConvert.optString(jsonObject, "translate_url_qna", "")
            AppConfigInfo.api_version = JsonConvert.optString(jsonObject, "api_version", "")
            AppConfigInfo.api_original_url = JsonConvert.optString(jsonObject, "api_original_url", "")
            AppConfigInfo.dgb_line = JsonConvert.optString(jsonObject, "dgb_line", "")
            AppConfigInfo.dgb_fb = JsonConvert.optString(jsonObject, "dgb_fb", "")
            AppConfigInfo.dgb_fb_id = JsonConvert.optString(jsonObject, "dgb_fb_id", "")
            AppConfigInfo.company_name = JsonConvert.optString(jsonObject, "company_name", "")
            AppConfigInfo.self_take_address = JsonConvert.optString(jsonObject, "self_take_address", "")
            AppConfigInfo.self_take_desc = JsonConvert.optString(jsonObject, "self_take_desc", "")
            AppConfigInfo.latitude = JsonConvert.optString(jsonObject, "latitude", "")
            AppConfigInfo.longitude = JsonConvert.optString(jsonObject, "longitude", "")
            AppConfigInfo.self_take_connection = JsonConvert.optString(jsonObject, "self_take_connection", "")
            AppConfigInfo.ezwayTutorialUrl = JsonConvert.optString(jsonObject, "ezway_tutorial_url", "")
            AppConfigInfo.translateUrlByShopping = JsonConvert.optString(jsonObject, "translate_url_by_shopping", "")
            AppConfigInfo.enablePlatformIds = JsonConvert.optString(jsonObject, "dg_platform_ids", "")
            AppConfigInfo.platformOnHomePage = JsonConvert.optString(jsonObject, "platform_on_home_page", "")
            AppConfigInfo.selectEconomyOceanRemindMessage = JsonConvert.optString(jsonObject, "seaexpress_warning", "")
            AppConfigInfo.shippingInsuranceUrl = JsonConvert.optString(jsonObject, "shipping_insurance_url", "")
            AppConfigInfo.businessHours = JsonConvert.optString(jsonObject, "business_hours", "")
            AppConfigInfo.createPurchasingAgentOrderOnMercariByNote =
                    JsonConvert.optString(jsonObject, "mercari_opt", "")

            // Read after all top-level keys, so a missing "app_info" or "android" object leaves
            // only app_info unchanged; the flat values above are already stored by then.
            val androidJsonObject = jsonObject.getJSONObject("app_info").getJSONObject("android")
            val version = JsonConvert.optString(androidJsonObject, "version", "")
            val lastForceUpgradeVersion = JsonConvert.optString(androidJsonObject, "last_force_upgrade_version", "")
            val updateDate = JsonConvert.optString(androidJsonObject, "update_date", "")
            val updateDesc = JsonConvert.optString(androidJsonObject, "update_desc", "")
            // Read as an int with 0 as the fallback, matching the AppInfo default.
            val daysForFlexibleUpdate = JsonConvert.optInt(androidJsonObject, "days_for_flexible_update", 0)
            AppConfigInfo.app_info = AppInfo(version,
                                    lastForceUpgradeVersion,
                                    updateDate,
                                    updateDesc,
                                    daysForFlexibleUpdate)
        } catch (e: Exception) {
            // Logging only: the constructor still returns normally, so callers cannot tell from
            // the instance whether the config was applied.
            Timber.e(e)
        }
    }
}

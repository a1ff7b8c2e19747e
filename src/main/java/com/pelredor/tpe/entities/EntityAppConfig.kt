/*
 * Parses an app-configuration JSON response and persists each value into a preferences-backed
 * singleton, so the rest of the app can read the settings without keeping the response around. The
 * constructor is the only entry point: it reads everything under the response's "data" object and
 * writes it to AppConfigInfo, and the constructed instance itself holds no state. Image lists are
 * converted to ImageList objects and stored as Gson JSON strings. Platform-specific values come
 * from nested "android" objects and are stored through Gson-backed preferences using the two data
 * classes.
 */
package com.pelredor.tpe.entities

import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.gsonPref
import com.google.gson.Gson
import org.json.JSONObject

class EntityAppConfig {

    /**
     * Each assignment is written to preferences as it runs, so if a later getString or
     * getJSONObject throws a JSONException because a key is missing, the values assigned before it
     * stay stored and the rest keep their old contents.
     */
    constructor(response: JSONObject){
        AppConfigInfo.api_version = response.getJSONObject("data").getString("api_version")
        AppConfigInfo.api_original_url = response.getJSONObject("data").getString("api_original_url")
        // Every read below this point goes through this "data" object; the two lines above fetch
        // it separately for their own values.
        val jsonObj1 = response.getJSONObject("data")
        val jsonArr1 = jsonObj1.getJSONArray("advertisement")
        val imgList1 = ArrayList<ImageList>()
        // An empty "advertisement" array still stores the string "[]", not an empty preference.
        for(i in 0 until jsonArr1.length()) {
            val listItem1 = jsonArr1.getJSONObject(i)
            imgList1.add(ImageList(listItem1))
        }
        // The list is kept as a JSON string rather than a list preference, so readers must parse
        // it back with Gson to get the image_url and link_url pairs.
        AppConfigInfo.advertisement = Gson().toJson(imgList1)
        val jsonArr2 = jsonObj1.getJSONArray("banner")
        val imgList2 = ArrayList<ImageList>()
        for(i in 0 until jsonArr2.length()) {
            val listItem = jsonArr2.getJSONObject(i)
            imgList2.add(ImageList(listItem))
        }
        AppConfigInfo.banner = Gson().toJson(imgList2)
        AppConfigInfo.seller_rating_url = jsonObj1.getString("seller_rating_url")
        AppConfigInfo.seller_good_rating_url = jsonObj1.getString("seller_good_rating_url")
        AppConfigInfo.seller_bad_rating_url = jsonObj1.getString("seller_bad_rating_url")
        AppConfigInfo.auction_qanda_url = jsonObj1.getString("auction_qanda_url")
        AppConfigInfo.auction_description_url = jsonObj1.getString("auction_description_url")
        AppConfigInfo.membership_terms_url = jsonObj1.getString("membership_terms_url")
        AppConfigInfo.translate_url = jsonObj1.getString("translate_url")
        AppConfigInfo.bid_specification_url = jsonObj1.getString("bid_specification_url")
        AppConfigInfo.general_tel = jsonObj1.getString("general_tel")
        AppConfigInfo.emergency_tel = jsonObj1.getString("emergency_tel")
        AppConfigInfo.taobao_recharge_step1_url = jsonObj1.getString("taobao_recharge_step1_url")
        AppConfigInfo.taobao_recharge_step3_url = jsonObj1.getString("taobao_recharge_step3_url")
        AppConfigInfo.weixin_transfer_step2_url = jsonObj1.getString("weixin_transfer_step2_url")
        // Only the "android" branch of "weixin_transfer_step2" is read, giving the installed and
        // not_installed strings, in that order, for TransferStep2.
        AppConfigInfo.weixin_transfer_step2 = TransferStep2(jsonObj1.getJSONObject("weixin_transfer_step2").getJSONObject("android").getString("installed"), jsonObj1.getJSONObject("weixin_transfer_step2").getJSONObject("android").getString("not_installed"))
        AppConfigInfo.alipay_transfer_step1_origin_url = jsonObj1.getString("alipay_transfer_step1_origin_url")
        AppConfigInfo.alipay_transfer_step2_url = jsonObj1.getString("alipay_transfer_step2_url")
        AppConfigInfo.alipay_transfer_step2 = TransferStep2(jsonObj1.getJSONObject("alipay_transfer_step2").getJSONObject("android").getString("installed"), jsonObj1.getJSONObject("alipay_transfer_step2").getJSONObject("android").getString("not_installed"))
        AppConfigInfo.weixin_info = jsonObj1.getString("weixin_info")
        AppConfigInfo.member_forgot_password_url = jsonObj1.getString("member_forgot_password_url")
        AppConfigInfo.weixin_transfer_step1_url = jsonObj1.getString("weixin_transfer_step1_url")
        AppConfigInfo.alipay_transfer_step1_url = jsonObj1.getString("alipay_transfer_step1_url")
        AppConfigInfo.translate_url_qna = jsonObj1.getString("translate_url_qna")
        // The seven AppInfo fields are filled by position from the "android" branch of "app_info",
        // so argument order must match the data class's parameter order.
        AppConfigInfo.app_info = AppInfo(jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("version"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("installation_url"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("upgrade"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("update_date"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("update_desc"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("error_code_version"), jsonObj1.getJSONObject("app_info").getJSONObject("android").getString("error_code_url"))
        AppConfigInfo.dgb_line = jsonObj1.getString("dgb_line")
        AppConfigInfo.dgb_fb = jsonObj1.getString("dgb_fb")
        AppConfigInfo.dgb_fb_id = jsonObj1.getString("dgb_fb_id")
        AppConfigInfo.company_name = jsonObj1.getString("company_name")
        AppConfigInfo.self_take_address = jsonObj1.getString("self_take_address")
        AppConfigInfo.self_take_desc = jsonObj1.getString("self_take_desc")
        // Coordinates are kept as the server's strings, and no numeric check is made here.
        AppConfigInfo.latitude = jsonObj1.getString("latitude")
        AppConfigInfo.longitude = jsonObj1.getString("longitude")
        AppConfigInfo.self_take_connection = jsonObj1.getString("self_take_connection")
    }

    /**
     * Kotpref backs each property with a SharedPreferences entry, so Kotpref must be initialized
     * with a context before any of these are read or written.
     */
    object AppConfigInfo : KotprefModel(){

        var api_version by stringPref()
        var api_original_url by stringPref()
        var advertisement by stringPref()
        var banner by stringPref()
        var seller_rating_url by stringPref()
        var seller_good_rating_url by stringPref()
        var seller_bad_rating_url by stringPref()
        var auction_qanda_url by stringPref()
        var auction_description_url by stringPref()
        var membership_terms_url by stringPref()
        var translate_url by stringPref()
        var bid_specification_url by stringPref()
        //電話番号
        var general_tel by stringPref()
        var emergency_tel by stringPref()

        //入金
        var taobao_recharge_step1_url by stringPref()
        var taobao_recharge_step3_url by stringPref()
        var weixin_transfer_step2_url by stringPref()
        var alipay_transfer_step1_origin_url by stringPref()
        var alipay_transfer_step2_url by stringPref()
        var weixin_info by stringPref()
        var member_forgot_password_url by stringPref()
        var weixin_transfer_step1_url by stringPref()
        var alipay_transfer_step1_url by stringPref()

        var translate_url_qna by stringPref()


        /**
         * Stored as JSON through Gson, and until the first write the default AppInfo with
         * all-empty strings is returned.
         */
        var app_info by gsonPref(AppInfo())
        var alipay_transfer_step2 by gsonPref(TransferStep2())
        var weixin_transfer_step2 by gsonPref(TransferStep2())

        //ebayオークションの翻訳
        var ebay_auction_description_translate_url by stringPref()
        var ebay_auction_description_url by stringPref()

        var SDGB_2_top_banner by stringPref()
        //問い合わせ
        var dgb_line by stringPref()
        var dgb_fb by stringPref()
        var dgb_fb_id by stringPref()

        var company_name by stringPref()
        var self_take_address by stringPref()
        var self_take_desc by stringPref()
        var latitude by stringPref()
        var longitude by stringPref()
        var self_take_connection by stringPref()
    }

    /**
     * Only image_url and link_url are properties, and the jsonObject parameter is not kept. A
     * missing or JSON-null "image_url" becomes "", while a missing "link_url" makes getString
     * throw. For example, {"image_url": null, "link_url": "a"} gives image_url "" and link_url
     * "a".
     */
    inner class ImageList(
        jsonObject: JSONObject,
        var image_url: String = (if (jsonObject.has("image_url") && !jsonObject.isNull("image_url")) jsonObject.getString("image_url") else ""),
        var link_url: String = jsonObject.getString("link_url")
    )

    /**
     * Every field has a default, which gives the class the no-argument form used as the gsonPref
     * default above.
     */
    data class AppInfo (
        var version: String = "",
        var installation_url: String = "",
        var upgrade: String = "",
        var update_date: String = "",
        var update_desc: String = "",
        var error_code_version: String = "",
        var error_code_url: String = ""
    )

    /**
     * Holds the two strings from a transfer step's "android" object, under its "installed" and
     * "not_installed" keys.
     */
    data class TransferStep2 (
        var installed: String = "",
        var not_installed: String = ""
    )

}

/*
 * Reads the "data" object of a member JSON response and stores each field in the app-wide,
 * preference-backed singleton MemberData, so constructing an EntityGetMember is itself the act of
 * saving the member's profile. Every constructor parameter defaults to a lookup on
 * response.getJSONObject("data"), and the init block then copies all parameters into MemberData in
 * one pass, overwriting what was stored before. Callers can pass only the response; any argument
 * passed explicitly replaces the JSON value for that field. On the way, two "1" flags become
 * booleans and two balances lose ".00".
 */
package com.pelredor.tpe.entities

import com.chibatching.kotpref.KotprefModel
import com.pelredor.tpe.utils.ToolsUtil
import org.json.JSONObject

/**
 * Default values are evaluated left to right, and each calls response.getJSONObject("data") again;
 * in org.json that throws JSONException when "data" is absent, so construction fails before init
 * writes anything. member_shipmentstatus uses getInt, which also throws when the key is missing or
 * not numeric, and turns 2 into true and 0 or a negative number into false. Only
 * member_accountbalance and member_rewardbalance become properties; replace drops every ".00", so
 * "1500.00" becomes "1500" while "1500.50" is unchanged.
 */
class EntityGetMember(response: JSONObject,
                      member_status         : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_status"),
                      member_level          : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_level"),
                      member_bidnum         : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_bidnum"),
                      member_specialseller  : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_specialseller"),
                      orderinfo_specialcount: String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"orderinfo_specialcount"),

                      member_name           : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_name"),
                      member_sexual         : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_sexual"),
                      member_birthday       : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_birthday"),

                      member_username       : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_username"),
                      member_email          : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_email"),
                      member_emailisauth    : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_emailisauth"),

                      member_passwd         : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_passwd"),
                      member_passwd2        : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_passwd2"),
                      member_passwd3        : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_passwd3"),

                      member_profilegid     : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_profilegid"),
                      member_profilezipcode : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_profilezipcode"),
                      member_cityname       : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_cityname"),
                      member_provincename   : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_provincename"),
                      member_areaname       : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_areaname"),
                      member_profileaddress : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_profileaddress"),
                      member_countryid      : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_countryid"),

                      member_mphone         : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_mphone"),
                      member_mphoneisauth   : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_mphoneisauth"),
                      member_mphonecontacted: String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_mphonecontacted"),

                      member_accountdebt    : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountdebt"),
                      var member_accountbalance : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountbalance").replace(".00",""),
                      member_accountrefund  : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountrefund"),
                      member_accountrefund_checkout : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountrefund_checkout"),
                      member_accountcharge  : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountcharge"),
                      member_accountreimburse : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_accountreimburse"),
                      member_depositbalance : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_depositbalance"),
                      var member_rewardbalance  : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_rewardbalance").replace(".00",""),

                      member_maxbidprice    : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_maxbidprice"),
                      member_messengertype  : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_messengertype"),
                      member_qq             : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_qq"),

                      member_idcardisauth   : String = ToolsUtil.getJsonValue(response.getJSONObject("data"),"member_idcardisauth"),

                      member_shipmentstatus : Boolean = response.getJSONObject("data").getInt("member_shipmentstatus") > 0){

    /* Data Class On Device */
    object MemberData : KotprefModel() {
        /**
         * Each stringPref delegate keeps its value in the SharedPreferences file Kotpref creates
         * for this object, keyed by the property name, and reads back an empty string until a
         * value is stored; Kotpref must be initialised with a context before any of these are
         * touched.
         */
        var member_status         : String by stringPref()                        // สถานะของบัญชี
        var member_level          : String by stringPref()                        // ระดับบัญชีผู้ใช้
        var member_bidnum         : String by stringPref()                        // จำนวน Bit ภาษีของบัญชีผู้ใช้
        var orderinfo_specialcount: String by stringPref()                        // จำนวน Order พิเศษ
        var member_specialseller  : String by stringPref()                        // สถานอร้านพิเศษ เปิดหรือปิด

        var member_name           : String by stringPref()                        // ชื่อสมาชิก
        var member_sexual         : String by stringPref()                        // เพศ
        var member_birthday       : String by stringPref()                        // วันเกิด

        var member_username       : String by stringPref()                        // ชื่อผู้ใช้
        var member_email          : String by stringPref()                        // อีเมล์
        /**
         * Kept as the raw server string, unlike the phone and ID-card flags, which init turns into
         * Boolean.
         */
        var member_emailisauth    : String by stringPref()                        // สถานะอีเมล์

        /**
         * These three are plain fields, not preference delegates, so nothing writes them to
         * storage: they hold the last parsed values only while the process lives and are "" again
         * after a restart.
         */
        var member_passwd         : String = ""                                   // รหัสผ่าน
        var member_passwd2        : String = ""                                   // รหัสผ่านพนักงาน
        var member_passwd3        : String = ""                                   // รหัสจ่ายเงิน

        var member_profilegid     : String by stringPref()                        // รหัสอ้างอิงผู้ใช้
        var member_profilezipcode : String by stringPref()                        // รหัสไปรษณีย์
        var member_cityname       : String by stringPref()                        // เมือง
        var member_provincename   : String by stringPref()                        // จังหวัด
        var member_areaname       : String by stringPref()                        // อำเภอ
        var member_profileaddress : String by stringPref()                        // ที่อยู่
        var member_countryid      : String by stringPref()                        // ประเทศ ไอดี

        var member_mphone         : String by stringPref()                        // เบอร์โทร
        /**
         * booleanPref reads false until something is stored; init sets true only when the server
         * sends exactly "1".
         */
        var member_mphoneisauth   : Boolean by booleanPref()                      // สถานะเบอร์โทร
        var member_mphonecontacted: String by stringPref()                        // สถานะการติดต่อ

        var member_accountdebt    : String by stringPref()                        // บัญชีของฉัน : เครดิต
        /**
         * Holds the balance after the ".00" trim, so it may or may not have a decimal part; code
         * that parses it as a number must accept both "1500" and "1500.50".
         */
        var member_accountbalance : String by stringPref()                        // บัญชีของฉัน : ยอดเงิน
        var member_accountrefund  : String by stringPref()                        // บัญชีของฉัน : คืนเงิน
        var member_accountrefund_checkout : String by stringPref()                // บัญชีของฉัน : รอตรวจเช็ครายการ
        var member_accountcharge  : String by stringPref()                        // บัญชีของฉัน : เติมเงิน
        var member_accountreimburse : String by stringPref()                      // บัญชีของฉัน : ยอดเงินไว้สั่งสินค้า
        var member_depositbalance  :String by stringPref()                        // ประกันรายเดือน
        /**
         * Trimmed the same way as member_accountbalance before it is stored.
         */
        var member_rewardbalance   :String by stringPref()                        // ยอดเงินสะสม

        var member_maxbidprice   : String by stringPref()                         // ราคาสูงสุดที่ส่งข้อมูล Notification
        var member_messengertype  : String by stringPref()                        // ประเภทของ Notification
        var member_qq             : String by stringPref()                        // QQ account

        /**
         * Same storage rule as member_mphoneisauth: false until stored, true only for "1".
         */
        var member_idcardisauth   : Boolean by booleanPref()                      // สถานะของ ID Card

        // For Sellertool
        var member_shipmentstatus : Boolean by booleanPref()                      // ร้านที่ผ่านการตรวจสอบที่อยู่แล้ว

    }

    // Runs only after every default argument has been evaluated, then copies each value into
    // MemberData; every assignment writes through its Kotpref delegate, so after construction
    // MemberData holds this response's values, and a field absent from the response replaces the
    // old stored value with whatever getJsonValue returned for it.
    init {
        /* Response data set to data class ON Device */

        MemberData.member_status          = member_status
        MemberData.member_level           = member_level
        MemberData.member_bidnum          = member_bidnum
        MemberData.orderinfo_specialcount = orderinfo_specialcount
        MemberData.member_specialseller   = member_specialseller

        MemberData.member_name            = member_name
        MemberData.member_sexual          = member_sexual
        MemberData.member_birthday        = member_birthday

        MemberData.member_username        = member_username
        MemberData.member_email           = member_email
        MemberData.member_emailisauth     = member_emailisauth

        // The password values go into the unpersisted fields, so they are lost when the process
        // ends.
        MemberData.member_passwd          = member_passwd
        MemberData.member_passwd2         = member_passwd2
        MemberData.member_passwd3         = member_passwd3

        MemberData.member_profilegid      = member_profilegid
        MemberData.member_profilezipcode  = member_profilezipcode
        MemberData.member_cityname        = member_cityname
        MemberData.member_provincename    = member_provincename
        MemberData.member_areaname        = member_areaname
        MemberData.member_profileaddress  = member_profileaddress
        MemberData.member_countryid       = member_countryid

        MemberData.member_mphone          = member_mphone
        // Only the exact string "1" yields true; "0", "" or "true" all yield false.
        MemberData.member_mphoneisauth    = member_mphoneisauth == "1"
        MemberData.member_mphonecontacted = member_mphonecontacted

        MemberData.member_accountdebt     = member_accountdebt
        // this. picks the property that holds the trimmed balance; in an init block the bare name
        // would mean the constructor parameter, which holds the same value at this point.
        MemberData.member_accountbalance  = this.member_accountbalance
        MemberData.member_accountrefund   = member_accountrefund
        MemberData.member_accountrefund_checkout   = member_accountrefund_checkout
        MemberData.member_accountcharge   = member_accountcharge
        MemberData.member_accountreimburse   = member_accountreimburse
        MemberData.member_depositbalance  = member_depositbalance
        // Uses the property for the same reason as member_accountbalance above.
        MemberData.member_rewardbalance   = this.member_rewardbalance

        MemberData.member_maxbidprice      = member_maxbidprice
        MemberData.member_messengertype   = member_messengertype
        MemberData.member_qq              = member_qq

        // Same "1" rule as the phone flag.
        MemberData.member_idcardisauth    = member_idcardisauth == "1"

        // Already a Boolean from the getInt > 0 test in the constructor, so no string comparison
        // is needed.
        MemberData.member_shipmentstatus  = member_shipmentstatus

    }

}

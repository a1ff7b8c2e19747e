/*
 * Parses a member-profile response and persists it as a side effect of construction. Every
 * constructor parameter has a default that reads a field from the response's "data" object, so
 * callers normally pass only the JSON. The init block then hands most values to MemberInfo.save.
 * Only the three balances and the shipment flag stay on the instance, so other fields have to be
 * read back through MemberInfo.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONObject

/**
 * Default expressions run left to right, and only for omitted arguments. Each one calls
 * response.getJSONObject("data"), which throws JSONException if "data" is absent or not an object,
 * so construction fails before anything is saved.
 */
class EntityGetMember(response: JSONObject,
                     member_level: String = JsonConvert.optString(response.getJSONObject("data"), "member_level", ""),
                     member_bidnum: String = JsonConvert.optString(response.getJSONObject("data"), "member_bidnum", ""),
                     member_specialseller: String = JsonConvert.optString(response.getJSONObject("data"), "member_specialseller", ""),
                     orderinfo_specialcount: String = JsonConvert.optString(response.getJSONObject("data"), "orderinfo_specialcount", ""),
                     member_name: String = JsonConvert.optString(response.getJSONObject("data"), "member_name", ""),
                     member_sexual: String = JsonConvert.optString(response.getJSONObject("data"), "member_sexual", ""),
                     member_birthday: String = JsonConvert.optString(response.getJSONObject("data"), "member_birthday", ""),
                     member_username: String = JsonConvert.optString(response.getJSONObject("data"), "member_username", ""),
                     member_email: String = JsonConvert.optString(response.getJSONObject("data"), "member_email", ""),
                     member_profilegid: String = JsonConvert.optString(response.getJSONObject("data"), "member_profilegid", ""),
                     member_profilezipcode: String = JsonConvert.optString(response.getJSONObject("data"), "member_profilezipcode", ""),
                     member_cityname: String = JsonConvert.optString(response.getJSONObject("data"), "member_cityname", ""),
                     member_provincename: String = JsonConvert.optString(response.getJSONObject("data"), "member_provincename", ""),
                     member_profileaddress: String = JsonConvert.optString(response.getJSONObject("data"), "member_profileaddress", ""),
                     member_countryid: String = JsonConvert.optString(response.getJSONObject("data"), "member_countryid", ""),
                     member_mphone: String = JsonConvert.optString(response.getJSONObject("data"), "member_mphone", ""),
                     member_mphoneisauth: String = JsonConvert.optString(response.getJSONObject("data"), "member_mphoneisauth", ""),
                     member_accountbalance: String = JsonConvert.optString(response.getJSONObject("data"), "member_accountbalance", "0").replace(".00", ""),
                     member_loanbalance: String = JsonConvert.optString(response.getJSONObject("data"), "member_loanbalance", "0").replace(".00", ""),
                     member_rewardbalance: String = JsonConvert.optString(response.getJSONObject("data"), "member_rewardbalance", "0").replace(".00", ""),
                     member_shipmentstatus: Boolean = response.getJSONObject("data").getInt("member_shipmentstatus") == 1,
                     member_ezway: Boolean = response.getJSONObject("data").getInt("member_ezway") == 1
) {
    init {
        // Arguments are positional and must follow MemberInfo.save's parameter order;
        // orderinfo_specialcount comes before member_specialseller here. The phone-auth string
        // becomes a Boolean by comparison with "1", and the loan balance and shipment status are
        // not saved.
        MemberInfo.save(member_level, member_bidnum, orderinfo_specialcount, member_specialseller, member_name, member_sexual, member_birthday,
                member_username, member_email, member_profilegid, member_profilezipcode,
                member_cityname, member_provincename, member_profileaddress, member_countryid, member_mphone, member_mphoneisauth == "1",
                member_accountbalance, member_rewardbalance, member_ezway
        )
    }

    // Balances fall back to "0" and have every ".00" substring removed, so "1250.00" becomes
    // "1250" while "1250.50" is unchanged.
    val member_accountbalance = member_accountbalance
    val member_loanbalance = member_loanbalance
    val member_rewardbalance = member_rewardbalance
    // True only when the value is 1. getInt throws if member_shipmentstatus or member_ezway is
    // missing or not numeric, unlike the string fields, which fall back.
    val member_shipmentstatus = member_shipmentstatus
}

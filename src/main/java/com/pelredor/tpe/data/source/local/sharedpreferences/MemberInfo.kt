/*
 * Keeps the member's profile, contact and balance fields in SharedPreferences through a Kotpref
 * model, so they outlast the process. Every property has a private setter, so save is the only
 * writer and it overwrites all twenty fields in one call. Readers use the properties directly or
 * call getUserName for a display label.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object MemberInfo : KotprefModel() {

    /**
     * The string fields use Kotpref's empty-string default, so they read as empty until save runs.
     */
    var member_level by stringPref()
        private set
    var member_bidnum by stringPref()
        private set
    var orderinfo_specialcount by stringPref()
        private set
    var member_specialseller by stringPref()
        private set
    var member_name by stringPref()
        private set
    var member_sexual by stringPref()
        private set
    var member_birthday by stringPref()
        private set
    var member_username by stringPref()
        private set
    var member_email by stringPref()
        private set
    var member_profilegid by stringPref()
        private set
    var member_profilezipcode by stringPref()
        private set
    var member_cityname by stringPref()
        private set
    var member_provincename by stringPref()
        private set
    var member_profileaddress by stringPref()
        private set
    var member_countryid by stringPref()
        private set
    var member_mphone by stringPref()
        private set
    /**
     * The two Boolean flags read false until save writes them.
     */
    var member_mphoneisauth by booleanPref(false)
        private set
    var member_accountbalance by stringPref()
        private set
    var member_rewardbalance by stringPref()
        private set
    var member_ezway by booleanPref(false)
        private set


    /**
     * Every field must be passed, so changing one value means passing the current values of the
     * others back in.
     */
    fun save(member_level: String,
             member_bidnum: String,
             orderinfo_specialcount: String,
             member_specialseller: String,
             member_name: String,
             member_sexual: String,
             member_birthday: String,
             member_username: String,
             member_email: String,
             member_profilegid: String,
             member_profilezipcode: String,
             member_cityname: String,
             member_provincename: String,
             member_profileaddress: String,
             member_countryid: String,
             member_mphone: String,
             member_mphoneisauth: Boolean,
             member_accountbalance: String,
             member_rewardbalance: String,
             member_ezway: Boolean) {

        // The MemberInfo prefix is needed because each parameter shadows the property of the same
        // name. Without it, the left side would name the parameter, which cannot be assigned.
        MemberInfo.member_level = member_level
        MemberInfo.member_bidnum = member_bidnum
        MemberInfo.orderinfo_specialcount = orderinfo_specialcount
        MemberInfo.member_specialseller = member_specialseller
        MemberInfo.member_name = member_name
        MemberInfo.member_sexual = member_sexual
        MemberInfo.member_birthday = member_birthday
        MemberInfo.member_username = member_username
        MemberInfo.member_email = member_email
        MemberInfo.member_profilegid = member_profilegid
        MemberInfo.member_profilezipcode = member_profilezipcode
        MemberInfo.member_cityname = member_cityname
        MemberInfo.member_provincename = member_provincename
        MemberInfo.member_profileaddress = member_profileaddress
        MemberInfo.member_countryid = member_countryid
        MemberInfo.member_mphone = member_mphone
        MemberInfo.member_mphoneisauth = member_mphoneisauth
        MemberInfo.member_accountbalance = member_accountbalance
        MemberInfo.member_rewardbalance = member_rewardbalance
        MemberInfo.member_ezway = member_ezway
    }

    /**
     * Builds a display label from the stored name and username, falling back to the username alone
     * when no name has been saved.
     */
    fun getUserName() : String{
        // Example: name "Name" and username "user1" give "Name(user1)". An empty name gives just
        // "user1".
        return if (member_name.isNotEmpty()){
            "$member_name($member_username)"
        }else{
            member_username
        }
    }
}

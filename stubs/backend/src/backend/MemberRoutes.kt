// Stand-in backend calls for members: sign-up and log-in, tokens, profile, phone code, EZWAY, address book, messages, push.
package backend

import org.json.JSONObject

private fun Call.issueSession(memberId: String): JSONObject = store.add("sessions", jsonOf(
    "member" to memberId,
    "access" to sha256("a" + store.nextId() + now()), "accessUntil" to now() + StandInBackend.ACCESS_TTL,
    "refresh" to sha256("r" + store.nextId() + now()), "refreshUntil" to now() + StandInBackend.REFRESH_TTL))

private fun Call.checkPassword(password: String) {
    if (m.getString("password") != sha256(password)) refuse("The password is wrong")
}

/** The mail and SMS the stand-in would send go to an outbox table instead. */
private fun Call.send(channel: String, to: String, text: String) {
    store.add("outbox", jsonOf("channel" to channel, "to" to to, "text" to text, "sent" to local(now())))
}

fun StandInBackend.memberRoutes() {
    open("/member/create") {
        val email = need(s("member_email"), "Email").trim()
        val username = need(s("member_username"), "User name").trim()
        if (s("password").length < 6) refuse("The password needs at least 6 characters")
        if (store.table("members").any { it.getString("member_email").equals(email, true) }) refuse("This email is already registered")
        if (store.table("members").any { it.getString("member_username").equals(username, true) }) refuse("This user name is taken")
        val member = store.add("members", jsonOf("id" to store.nextId("M"), "password" to sha256(s("password")),
            "member_email" to email, "member_username" to username, "member_name" to s("name"), "member_mphone" to s("phone"),
            "member_mphoneisauth" to "0", "member_ezway" to 0, "member_level" to "0", "member_bidnum" to "3",
            "member_specialseller" to "0", "orderinfo_specialcount" to "0", "member_sexual" to "", "member_birthday" to "",
            "member_profilegid" to "", "member_profilezipcode" to "", "member_cityname" to "", "member_provincename" to "",
            "member_profileaddress" to "", "member_countryid" to "8", "member_accountbalance" to "0", "member_loanbalance" to "0",
            "member_rewardbalance" to "0", "member_shipmentstatus" to 1, "pnsetting_status" to 15, "messenger" to s("messenger_type") + s("instant_messager")))
        member.put("member_id", member.getString("id"))
        store.table("welcomeCoupons").forEach { store.giveCoupon(member.getString("id"), it) }
        jsonOf("member_id" to member.getString("id"))
    }
    open("/member/login") {
        val member = store.table("members").firstOrNull {
            it.getString("member_email").equals(s("email").trim(), true) || it.getString("member_username").equals(s("email").trim(), true)
        }
        if (member == null || member.getString("password") != sha256(s("password"))) refuse("The email or password is wrong")
        val session = issueSession(member.getString("id"))
        jsonArray(listOf(jsonOf("member_id" to member.getString("id"), "member_token" to session.getString("access"),
            "refresh_token" to session.getString("refresh"))))
    }
    open("/member/token/refresh") {
        val session = store.table("sessions").firstOrNull { it.getString("refresh") == s("refreshToken") && it.getLong("refreshUntil") > now() }
            ?: refuse("The login has expired, please log in again", "400")
        session.put("access", sha256("a" + store.nextId() + now())).put("accessUntil", now() + StandInBackend.ACCESS_TTL)
        jsonOf("member_token" to session.getString("access"))
    }
    member("/member/logout") {
        store.table("sessions").remove(session)
        null
    }
    // The website shows a code as a QR; a logged-in app that scans it logs that browser in.
    open("/web/login/code") { store.add("loginCodes", jsonOf("code" to store.nextId("Q"), "until" to now() + 300_000)) }
    member("/member/login/code") {
        val code = store.table("loginCodes").firstOrNull { it.getString("code") == s("code") && it.getLong("until") > now() && !it.has("member") }
            ?: refuse("This QR code is invalid or expired")
        code.put("member", mid)
        message = "Logged in"
        null
    }
    member("/member/get") { creditTransfers(); m.public() }
    member("/member/update") {
        for (key in listOf("member_name", "member_sexual", "member_birthday", "member_provincename",
                "member_cityname", "member_profilegid", "member_profilezipcode")) m.put(key, s(key))
        // The app sends the street and shows the text after the last comma of what it reads back: the address is kept
        // as "zip code,street", the street's own commas full-width so that it stays one part.
        m.put("member_profileaddress", s("member_profilezipcode") + "," + s("member_profileaddress").replace(',', '\uff0c'))
        message = "Member data saved"
        m.public()
    }
    member("/member/delete") {
        checkPassword(s("password"))
        if (!b("onlyCheckPassword")) {
            store.table("members").remove(m)
            store.table("sessions").removeAll { it.getString("member") == mid }
            message = "The account is deleted"
        }
        null
    }
    open("/member/password/reset/email") {
        val member = store.table("members").firstOrNull { it.getString("member_email").equals(s("email").trim(), true) }
            ?: refuse("No member has this email")
        val code = (100000 + (now() % 900000)).toString()
        member.put("reset_code", code)
        send("mail", member.getString("member_email"), "Your password reset code is $code")
        // The reset screen's "Resend mail" reads this message as a list of lines.
        message = jsonArray(listOf("A reset code was mailed to ${member.getString("member_email")}"))
        null
    }
    open("/member/password/reset") {
        val member = store.table("members").firstOrNull { it.getString("member_email").equals(s("email").trim(), true) }
        if (member == null || member.optString("reset_code").isEmpty() || member.optString("reset_code") != s("reset_code")) refuse("The verification code is wrong")
        if (s("password").length < 6) refuse("The password needs at least 6 characters")
        if (s("password") != s("password2")) refuse("The passwords do not match")
        member.put("password", sha256(s("password"))).remove("reset_code")
        message = "The password is reset"
        null
    }
    member("/member/phone/code/send") {
        checkPassword(s("password"))
        val phone = need(s("phone"), "Phone")
        if (store.table("members").any { it !== m && it.getString("member_mphone") == phone && it.getString("member_mphoneisauth") == "1" }) {
            refuse("This phone number is already verified by another member")
        }
        val code = (1000 + (now() % 9000)).toString()
        m.put("pending_phone", phone).put("pending_country", s("countryId")).put("phone_code", code)
        send("sms", phone, "Your verification code is $code")
        message = "The code was sent"
        null
    }
    member("/member/phone/code/check") {
        if (m.optString("phone_code").isEmpty() || m.optString("phone_code") != s("authCode")) refuse("The verification code is wrong")
        m.put("member_mphone", m.getString("pending_phone")).put("member_countryid", m.getString("pending_country")).put("member_mphoneisauth", "1")
        m.remove("phone_code")
        message = "The phone is verified"
        m.public()
    }
    // The customs real-name check (EZWAY) passes for a member with a name, an ID number and a verified phone.
    member("/member/ezway/verify") {
        if (m.getString("member_mphoneisauth") != "1") refuse("Please verify your phone first")
        if (m.getString("member_name").isEmpty() || m.getString("member_profilegid").isEmpty()) refuse("Please fill in your name and ID number first")
        m.put("member_ezway", 1)
        message = "EZWAY real-name verification passed"
        m.public()
    }
    member("/member/device/create") {
        store.table("devices").removeAll { it.getString("token") == s("pushToken") }
        store.add("devices", jsonOf("member" to mid, "token" to need(s("pushToken"), "Push token")))
        null
    }
    member("/member/level/update") {
        val option = store.find("depositOptions", s("level_id")) ?: refuse("Unknown member level")
        // member_level is the guarantee held (the app shows it as money): the balance gives only the step to the new one.
        val price = option.getString("value").toLong() - m.getString("member_level").toLong()
        val balance = m.getString("member_accountbalance").toDouble().toLong()
        if (balance < price) refuse("The balance is not enough for this level")
        m.put("member_accountbalance", (balance - price).toString())
            .put("member_level", option.getString("value")).put("member_bidnum", option.getString("bid_limit"))
        addAccountEntry(m, "Guarantee deposit to ${option.getString("value")} NTD", (-price).coerceAtLeast(0).toDouble(), price.coerceAtLeast(0).toDouble())
        message = "The member level is updated"
        m.public()
    }
    member("/member/invite") {
        val friends = store.table("members").filter { it.optString("invited_by") == mid }
        val authed = friends.count { it.getString("member_mphoneisauth") == "1" }
        jsonOf("isPhoneAuthAndIdCardAuth" to if (m.getString("member_mphoneisauth") == "1" && m.getInt("member_ezway") == 1) 1 else 0,
            "description_url" to "{base}/pages/invite", "url" to "{base}/pages/register?share=$mid", "shareId" to mid,
            "friends" to jsonArray(friends.map { jsonOf("member_username" to it.getString("member_username"),
                "member_idcardisauth" to it.getInt("member_ezway"), "member_mphoneisauth" to it.getString("member_mphoneisauth")) }),
            "statistics" to jsonOf("inviteCount" to friends.size.toString(), "countIsAuth" to authed.toString(),
                "couponDiscount" to (authed * 100).toString()))
    }

    // Address book
    member("/address/list") { jsonArray(store.mine("addresses", mid).map { it.public() }) }
    fun Call.saveAddress(row: JSONObject) {
        row.put("address_membername", need(s("memName"), "Name")).put("address_country", need(s("country"), "Country"))
            .put("address_countryname", s("country_name")).put("address_province", s("provinceId")).put("address_provincename", s("province_name"))
            .put("address_city", s("city")).put("address_cityname", s("city_name")).put("address_address", need(s("address"), "Address"))
            .put("address_zipcode", s("zipcode")).put("address_phone", need(s("phone"), "Phone")).put("address_status", "1")
            .put("address_isdefault", if (b("isDefault")) 1 else 0)
        if (b("isDefault")) store.mine("addresses", mid).filter { it !== row }.forEach { it.put("address_isdefault", 0) }
    }
    member("/address/create") {
        val row = store.add("addresses", jsonOf("member" to mid))
        row.put("address_id", row.getString("id")).put("address_rank", store.mine("addresses", mid).size.toString())
        saveAddress(row)
        row.public()
    }
    member("/address/update") {
        val row = store.mine("addresses", mid).firstOrNull { it.getString("id") == s("address_id") } ?: refuse("No such address")
        saveAddress(row)
        row.public()
    }
    member("/address/delete") {
        if (!store.table("addresses").removeAll { it.optString("member") == mid && it.getString("id") == s("addressId") }) refuse("No such address")
        null
    }

    // Messages with the agent, push settings and push log
    member("/message/list") {
        // Newest first: the app lays the conversation out reversed, the newest at the bottom, and pages on from the last row's time.
        val all = store.mine("messages", mid).sortedByDescending { it.getLong("at") }
        val before = s("dateTime").takeIf { it.isNotEmpty() && n("previous") == 1 }
        val shown = (if (before != null) all.filter { it.getString("dt") < before } else all).take(n("limit", 20).coerceAtLeast(1))
        jsonOf("list" to jsonArray(shown.map { it.public() }), "unreadCount" to all.count { it.getString("admin") != "" && !it.optBoolean("read") })
    }
    member("/message/create") {
        store.add("messages", jsonOf("member" to mid, "admin" to "", "msg" to need(s("message"), "Message"), "dt" to local(now()),
            "at" to now(), "read" to true, "by" to s("createUser")))
        // The agent's desk answers every message at once.
        store.add("messages", jsonOf("member" to mid, "admin" to "Service desk", "msg" to "We received your message and will reply soon.",
            "dt" to local(now() + 1000), "at" to now() + 1, "read" to false))
        null
    }
    member("/message/read/all") {
        store.mine("messages", mid).forEach { it.put("read", true) }
        null
    }
    member("/push/settings") { jsonOf("pnsetting_status" to m.getInt("pnsetting_status")) }
    member("/push/settings/update") {
        m.put("pnsetting_status", s("pnsetting_status").toIntOrNull() ?: refuse("The push setting is not a number"))
        jsonOf("pnsetting_status" to m.getInt("pnsetting_status"))
    }
    member("/push/log") {
        val count = n("count", 20).coerceAtLeast(1)
        jsonArray(store.mine("pushLog", mid).sortedByDescending { it.getString("pushnotification_createdate") }
            .drop((n("page", 1).coerceAtLeast(1) - 1) * count).take(count).map { it.public() })
    }
}

/** A line of the member's account book; the balance after it is the member's balance now. */
fun Call.addAccountEntry(member: JSONObject, text: String, checkIn: Double, checkOut: Double, memo: String = "") {
    store.add("accounts", jsonOf("member" to member.getString("id"), "account_memberid" to member.getString("id"),
        "account_datetime" to utc(now()), "account_abstract" to text, "account_checkin" to checkIn.toLong().toString(),
        "account_checkout" to checkOut.toLong().toString(), "account_surcharge" to "0",
        "account_balance" to member.getString("member_accountbalance").toDouble().toLong().toString(),
        "account_bank_account" to "", "account_memo" to memo)).let { it.put("account_id", it.getString("id")) }
}

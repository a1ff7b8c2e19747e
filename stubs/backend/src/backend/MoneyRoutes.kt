// Stand-in backend calls for money: account book, guarantee levels, virtual bank accounts (the bank credits a transfer one step later), coupons, refunds.
package backend

import org.json.JSONObject

/** Transfers into a virtual account reach the member's balance one step after they were set up. */
fun Call.creditTransfers() {
    store.mine("transfers", mid).filter { !it.optBoolean("credited") && now() - it.getLong("at") >= store.stepMillis }.forEach { transfer ->
        transfer.put("credited", true)
        m.put("member_accountbalance", (m.getString("member_accountbalance").toDouble() + transfer.getLong("amount")).toLong().toString())
        addAccountEntry(m, "Deposit by bank transfer", transfer.getLong("amount").toDouble(), 0.0, transfer.getString("virtualAccount"))
    }
    store.mine("refunds", mid).filter { it.getString("refund_status") == "0" && now() - it.getLong("at") >= store.stepMillis }
        .forEach { it.put("refund_status", "1") }
}

private fun Call.banks(): Any = jsonArray(store.table("banks").map { bank ->
    val transfers = store.mine("transfers", mid).filter { it.getString("banktype") == bank.getString("banktype") && !it.optBoolean("credited") }
    bank.public().put("virtualAccount", bank.getString("code") + mid.filter { it.isDigit() }.padStart(10, '0'))
        .put("list", jsonArray(transfers.map { jsonOf("virtualAccount" to it.getString("virtualAccount"), "amount" to it.getLong("amount").toString(),
            "createdate" to local(it.getLong("at")), "expiredate" to local(it.getLong("at") + 3 * 86_400_000L)) }))
})

fun StandInBackend.moneyRoutes() {
    member("/account/list") {
        creditTransfers()
        val from = s("startDate").replace('/', '-').take(10)
        val to = s("endDate").replace('/', '-').take(10)
        jsonOf("list" to jsonArray(store.mine("accounts", mid).filter {
            val day = local(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
                .parse(it.getString("account_datetime"))!!.time, "yyyy-MM-dd")
            (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to) &&
                (s("searchMemo").isEmpty() || it.getString("account_abstract").contains(s("searchMemo"), true) || it.getString("account_memo").contains(s("searchMemo"), true))
        }.reversed().map { it.public() }))
    }
    member("/deposit/list") {
        jsonOf("description_url" to "{base}/pages/member-levels",
            "option" to jsonArray(store.table("depositOptions").filter { it.optString("type", "general") == s("type").ifEmpty { "general" } }.map { it.public() }))
    }
    member("/virtual/account/get") { creditTransfers(); banks() }
    member("/virtual/account/create") {
        val bank = store.table("banks").firstOrNull { it.getString("banktype") == s("bankType") } ?: refuse("Unknown bank")
        if (n("amount") < 100) refuse("The least deposit is 100 NTD")
        store.add("transfers", jsonOf("member" to mid, "banktype" to bank.getString("banktype"), "amount" to n("amount").toLong(), "at" to now(),
            "virtualAccount" to bank.getString("code") + (now() % 10_000_000_000L).toString().padStart(10, '0')))
        message = "Transfer ${n("amount")} NTD to the account shown"
        banks()
    }
    member("/coupon/list") {
        store.mine("coupons", mid).forEach { it.put("couponMember_idExpired", if (it.getString("couponMember_expireTime") < utc(now())) 1 else 0) }
        jsonOf("list" to jsonArray(store.mine("coupons", mid).map { it.public() }))
    }
    // The refund page shows a refund while it is under review, and the form once it is done.
    member("/refund/get") { creditTransfers(); store.mine("refunds", mid).lastOrNull { it.getString("refund_status") == "0" }?.public() }
    member("/refund/apply") {
        val amount = n("price")
        val balance = m.getString("member_accountbalance").toDouble()
        if (amount <= 0) refuse("The amount must be above zero")
        if (amount > balance) refuse("You can refund at most ${balance.toLong()} NTD")
        if (store.mine("refunds", mid).any { it.getString("refund_status") == "0" }) refuse("A refund is already under review")
        m.put("member_accountbalance", (balance - amount).toLong().toString())
        addAccountEntry(m, "Refund to ${s("bankName")}", 0.0, amount.toDouble(), s("memo"))
        store.add("refunds", jsonOf("member" to mid, "refund_country" to s("country"), "refund_bankname" to need(s("bankName"), "Bank"),
            "refund_bankownername" to need(s("bankOwner"), "Account owner"), "refund_bankextname" to s("branchBank"), "refund_bankaccount" to need(s("bankAccount"), "Account"),
            "refund_price" to amount.toString(), "refund_status" to "0", "refund_createdate" to utc(now()), "reason" to s("reason"), "reasonOfOther" to s("reasonOfOther"),
            "at" to now()))
        message = "Your refund is under review"
        null
    }
}

/** A coupon given to a member, from the seed's coupon kinds. */
fun Store.giveCoupon(memberId: String, kind: JSONObject) {
    val row = add("coupons", jsonOf("member" to memberId, "couponMember_memberId" to memberId, "couponMember_couponId" to kind.getString("coupon_id"),
        "couponMember_expireTime" to utc(now() + kind.getInt("days") * 86_400_000L), "couponMember_isUse" to 0, "couponMember_orderId" to "",
        "couponMember_orderDiscount" to "0", "couponMember_isUseTime" to "", "couponMember_createTime" to utc(now()), "couponMember_isNotifyDays" to "3",
        "couponMember_note" to kind.getString("coupon_name"), "couponMember_isManual" to 0, "coupon_eventId" to kind.getString("event_id"),
        "coupon_name" to kind.getString("coupon_name"), "coupon_type" to kind.getString("coupon_type"), "coupon_discount" to kind.getString("coupon_discount"),
        "coupon_discountType" to "1", "coupon_expireType" to "2", "coupon_expirationDate" to "", "coupon_expireDay" to kind.getInt("days").toString(),
        "coupon_creator" to "system", "coupon_updateUser" to "system", "coupon_status" to "1", "coupon_createTIme" to utc(now()), "coupon_updateTime" to utc(now()),
        "event_id" to kind.getString("event_id"), "event_name" to kind.getString("event_name"), "event_isWinAgain" to "0", "event_startTime" to utc(now()),
        "event_endTime" to utc(now() + 365 * 86_400_000L), "event_chance" to "1", "couponMember_idExpired" to 0))
    row.put("couponMember_id", row.getString("id"))
}

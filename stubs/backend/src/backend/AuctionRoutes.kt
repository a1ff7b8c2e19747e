// Stand-in backend calls for auctions: bids against the marketplace's rival bidders, won and lost orders, bid history, counters.
package backend

import org.json.JSONObject

/** The marketplace's bid step for a price. */
fun increment(price: Double) = when {
    price < 1000 -> 10.0
    price < 5000 -> 100.0
    price < 10000 -> 250.0
    price < 50000 -> 500.0
    else -> 1000.0
}

fun minToBid(item: JSONObject): Double =
    if (item.optInt("bids") == 0) item.optDouble("start_price", item.getDouble("price")) else item.getDouble("price") + increment(item.getDouble("price"))

fun auctionStatusText(order: JSONObject) = when (order.getString("status")) {
    "1" -> "Waiting to bid"
    "2" -> "Highest bidder"
    "3" -> "Outbid"
    "21" -> "Won, order form to fill in"
    "22" -> "Won, order placed"
    "71" -> "Not won"
    else -> ""
}

/** The highest bid on the item from anyone but this order's member: the marketplace's rivals or other members. */
private fun Store.rivalMax(item: JSONObject, memberId: String): Double =
    (table("aucorders").filter { it.getString("item") == item.getString("id") && it.getString("member") != memberId && it.getString("status") == "2" }
        .map { it.getDouble("maxbid") } + item.optDouble("rival_max", 0.0)).maxOrNull() ?: 0.0

/** Lets a bid compete: the higher maximum wins, at one step above the other. */
private fun Store.compete(order: JSONObject, item: JSONObject) {
    val rival = rivalMax(item, order.getString("member"))
    val maxbid = order.getDouble("maxbid")
    if (maxbid > rival) {
        item.put("price", maxOf(minToBid(item), minOf(maxbid, rival + increment(rival))))
        table("aucorders").filter { it.getString("item") == item.getString("id") && it !== order && it.getString("status") == "2" }
            .forEach { it.put("status", "3") }
        order.put("status", "2")
    } else {
        item.put("price", minOf(rival, maxbid + increment(maxbid)))
        order.put("status", "3")
    }
    item.put("bids", item.optInt("bids") + 1)
}

/** Once the auction has ended the order is won or lost; last-minute bids are placed at the end. */
fun Store.settle(order: JSONObject) {
    val item = find("items", order.getString("item")) ?: return
    if (!ended(item) || order.getString("status") !in listOf("1", "2", "3")) return
    if (order.getString("status") == "1") compete(order, item)
    if (order.getString("status") == "2") {
        order.put("status", "21").put("won_price", item.getDouble("price")).put("won_at", item.getLong("end"))
        notify(order.getString("member"), "34", "You won an auction", "Fill in the order form of ${item.getString("title")}", item.getString("id"))
    } else {
        order.put("status", "71")
    }
}

fun Call.myAuctionOrders() = store.mine("aucorders", mid).onEach { store.settle(it) }

/** A won or bid-on auction as the bidding and won-order lists show it. */
fun Call.auctionView(order: JSONObject): JSONObject {
    val item = store.item(order.getString("item"))
    val currency = store.currencyOf(item.getString("platform"))
    val ship = order.optString("ship").takeIf { it.isNotEmpty() }?.let { store.find("shipOrders", it) }?.also { store.advance(it) }
    val won = order.optDouble("won_price", 0.0)
    val end = item.optLong("end", now())
    return jsonOf("aucorder_id" to order.getString("id"), "aucorder_itemid" to item.getString("id"), "aucorder_status" to order.getString("status"),
        "appstatusText" to auctionStatusText(order), "aucorder_platform_id" to item.getString("platform"), "aucorder_title" to item.getString("title"),
        "imgs" to jsonOf("Image1" to image(item)), "aucorder_sellerid" to item.getString("seller"), "aucorder_currency" to currency,
        "aucorder_currentprice" to price(item.getDouble("price")), "aucorder_currentpriceLocal" to store.ntd(item.getDouble("price"), currency).toString(),
        "aucorder_bidorbuy" to price(item.optDouble("buy_now", 0.0)), "aucorder_bidorbuyLocal" to store.ntd(item.optDouble("buy_now", 0.0), currency).toString(),
        "aucorder_maxbid" to price(order.getDouble("maxbid")), "aucorder_maxbidLocal" to store.ntd(order.getDouble("maxbid"), currency).toString(),
        "aucorder_quantity" to order.optInt("qty", 1).toString(), "aucorder_itemendtime" to local(end), "EndTimeLocal" to local(end),
        "EndTimeLocalYmd" to local(end), "wonprice" to price(won), "wonpriceLocal" to store.ntd(won, currency).toString(),
        "aucorder_wontimeLocal" to if (order.has("won_at")) local(order.getLong("won_at")) else "",
        // The order form must be filled in within three days of winning; the app counts in seconds.
        "aucorder_fillendtime" to (order.optLong("won_at", 0) + 3 * 86_400_000L) / 1000,
        "aucshiporder_packingid" to ship?.getString("packing").orEmpty(), "aucshiporder_status" to ship?.getString("status").orEmpty(),
        "aucshiporder_paymenttype" to ship?.getString("paymentType").orEmpty(), "aucshiporder_paymentfinal" to (ship?.let { paymentFinal(it) } ?: -1),
        "aftee_status" to (ship?.optInt("afteeStatus", -1) ?: -1), "button_lang_index" to jsonArray(emptyList<String>()))
}

fun StandInBackend.auctionRoutes() {
    member("/auction/bid/place") {
        val item = store.item(s("aucorder_itemid"))
        if (!store.isAuction(item)) refuse("This item is not an auction")
        if (store.ended(item)) refuse("This auction has ended")
        if (m.getString("member_mphoneisauth") != "1" || m.getInt("member_ezway") != 1) refuse("Please verify your phone and EZWAY first")
        if (store.mine("blacklist", mid).any { it.getString("id") == item.getString("seller") }) refuse("This seller is on your blacklist")
        val maxbid = s("aucorder_maxbid").toDoubleOrNull() ?: refuse("The bid is not a number")
        val active = myAuctionOrders().filter { it.getString("status") in listOf("1", "2", "3") }
        var order = active.firstOrNull { it.getString("item") == item.getString("id") }
        if (order == null && active.size >= m.getString("member_bidnum").toInt()) refuse("You have reached your bid limit; raise your member level to bid on more items")
        if (maxbid < minToBid(item)) refuse("Your bid must be at least ${price(minToBid(item))} yen")
        val buyNow = item.optDouble("buy_now", 0.0)
        // Bid type 4 is the app's buy now, sent after its own confirm dialog.
        if (buyNow > 0 && maxbid >= buyNow && !b("confirmedToBuy") && s("aucorder_bidtype") != "4") refuse("This bid reaches the buy-now price; confirm to buy it now")
        if (order == null) {
            order = store.add("aucorders", jsonOf("member" to mid, "item" to item.getString("id"), "platform" to item.getString("platform"), "status" to "1"))
        }
        order.put("maxbid", maxbid).put("qty", n("aucorder_quantity", 1).coerceAtLeast(1)).put("bidtype", s("aucorder_bidtype")).put("placed", now())
        if (buyNow > 0 && maxbid >= buyNow) {
            item.put("price", buyNow).put("bids", item.optInt("bids") + 1).put("end", now())
            store.table("aucorders").filter { it.getString("item") == item.getString("id") && it !== order && it.getString("status") in listOf("1", "2", "3") }
                .forEach { it.put("status", "71") }
            order.put("status", "21").put("won_price", buyNow).put("won_at", now())
            message = "You bought this item"
        } else if (s("aucorder_bidtype") == "2") {
            order.put("status", "1")
            message = "Your bid will be placed just before the auction ends"
        } else {
            store.compete(order, item)
            message = if (order.getString("status") == "2") "You are the highest bidder" else "You were outbid"
        }
        store.add("bidHistory", jsonOf("member" to mid, "aucbidhistory_itemid" to item.getString("id"), "aucbidhistory_title" to item.getString("title"),
            "aucbidhistory_createdate" to local(now()), "aucbidhistory_platform_id" to item.getString("platform"), "maxbid" to price(maxbid),
            // The bid's outcome in the app's codes: 1 bidding, 2 highest, 7 outbid, 4 bought now.
            "aucbidhistory_bidstatus" to when (order.getString("status")) { "3" -> "7"; "21" -> "4"; else -> order.getString("status") }, "aucorder_currency" to store.currencyOf(item.getString("platform"))))
        jsonOf("AID" to order.getString("id"), "accid" to mid)
    }
    member("/auction/bid/cancel") {
        val order = myAuctionOrders().lastOrNull { it.getString("item") == s("aucorder_itemid") && it.getString("status") in listOf("1", "2", "3") }
            ?: refuse("There is no bid to cancel")
        if (order.getString("status") == "2") refuse("The highest bid cannot be withdrawn")
        store.table("aucorders").remove(order)
        message = "Your bid is cancelled"
        null
    }
    member("/auction/order/list") {
        val statuses = when (s("type")) {
            "2" -> listOf("1", "2", "3")
            "3" -> listOf("21", "22")
            "4", "5" -> listOf("71")
            else -> listOf("1", "2", "3", "21", "22", "71")
        }
        val rows = myAuctionOrders().filter { it.getString("status") in statuses }
            .sortedBy { store.find("items", it.getString("item"))?.optLong("end") ?: 0 }
        jsonOf("list" to jsonArray((if (s("sort").endsWith("DESC")) rows.reversed() else rows).map { auctionView(it) }))
    }
    member("/auction/bid/history") {
        val from = s("sDate").take(10)
        val to = s("eDate").take(10)
        val rows = store.mine("bidHistory", mid).filter { (from.isEmpty() || it.getString("aucbidhistory_createdate").take(10) >= from) &&
            (to.isEmpty() || it.getString("aucbidhistory_createdate").take(10) <= to) }.reversed()
        val limit = n("limit", PAGE_SIZE).coerceAtLeast(1)
        jsonOf("list" to jsonArray(rows.drop((n("page", 1).coerceAtLeast(1) - 1) * limit).take(limit).map { it.public() }))
    }

    // Counters of the member centre and the tabs
    member("/member/order/count") {
        val auctions = myAuctionOrders()
        val ships = myShipOrders()
        fun a(vararg status: String) = auctions.count { it.getString("status") in status }.toString()
        fun sh(vararg status: String) = ships.count { it.getString("status") in status }.toString()
        // "Contacting the seller" lists the filled-in won orders that are paid (balance or AFTEE) and whose ship order is in status 1-3.
        val contacting = auctions.count { o -> o.getString("status") == "22" && ships.any { it.getString("id") == o.optString("ship") &&
            paymentFinal(it) in listOf(1, 3) && it.getString("status") in listOf("1", "2", "3") } }
        // "Won" lists the won orders to fill in and the filled-in ones whose AFTEE first payment can be paid again (link waiting or declined).
        val won = auctions.count { o -> o.getString("status") == "21" || o.getString("status") == "22" && ships.any { it.getString("id") == o.optString("ship") &&
            it.optString("paymentType") == "2" && it.optInt("afteeStatus", -1) in listOf(0, 2) } }
        // Each shipment tile counts the rows of the tab it opens.
        fun rows(type: String, shipToLocal: String = "") = shipRows(type, shipToLocal).size.toString()
        jsonArray(listOf(jsonOf("waitbidcnt" to a("1"), "biddingcnt" to a("1", "2", "3"), "highbidcnt" to a("2"), "lowbidcnt" to a("3"),
            "won_not_fill" to won.toString(), "losecnt" to a("71"), "won_fillcnt" to contacting.toString(), "seller_sendcnt" to sh("5"), "receivecnt" to rows("6", "1"),
            "informcnt" to sh("7"), "secpaycnt" to rows("8"), "transfertolocalcnt" to rows("6", "2"), "readycnt" to sh("9"), "shipcnt" to rows("10"),
            "finichcnt" to sh("11"), "overseasPaid" to sh("4"))))
    }
    member("/member/stats") {
        val auctions = myAuctionOrders()
        val ships = myShipOrders()
        fun a(vararg status: String) = auctions.count { it.getString("status") in status }
        fun sh(kind: String, vararg status: String) = ships.count { (kind.isEmpty() || it.getString("kind") == kind) && it.getString("status") in status }
        // The purchasing tab's lists hold purchase orders, each in the state of its first product (as /purchase/order/list gives it).
        fun po(state: String) = store.mine("purchaseOrders", mid).count { orderState(shipsOf(it).first()) == state }
        jsonOf("auction" to jsonOf("waitingToBid" to a("1"), "bidding" to a("1", "2", "3"), "lowerBidding" to a("3"), "highestBidding" to a("2"),
                "wonToOrder" to a("21"), "orderCreated" to sh("auction", "1"), "paidToSeller" to sh("auction", "4"), "sellerShipped" to sh("auction", "5"),
                "abandoned" to 0),
            "shopping" to jsonOf("contactingSeller" to po("contact_seller"), "paidToSeller" to po("overseas_remittance_confirmation"), "sellerShipped" to po("seller_shipped")),
            "shipment" to jsonOf("receivedGoods" to sh("", "6"), "notifyTransfer" to sh("", "21"), "arrivedAtLocal" to ships.count { it.getString("status") == "6" && it.getString("shiptolocal") != "1" },
                "informToShip" to sh("", "7"), "waitingSecPay" to sh("", "8"), "readyToShip" to sh("", "9"), "shipped" to sh("", "10"),
                "finished" to sh("", "11"), "overseaTransfering" to ships.count { it.getString("status") == "21" && it.optBoolean("transfer") }))
    }
    member("/member/item/manage/number") {
        jsonOf("msg" to store.mine("messages", mid).count { it.getString("admin") != "" && !it.optBoolean("read") },
            "order" to myAuctionOrders().count { it.getString("status") == "21" }, "shipping" to myShipOrders().count { it.getString("status") == "6" },
            "payment" to myShipOrders().count { it.getString("status") == "8" }, "received" to myShipOrders().count { it.getString("status") == "10" },
            "cart" to store.mine("carts", mid).count { it.getString("state") == "cart" },
            "deputyquestion" to store.mine("questions", mid).count { it.has("ans_original") && !it.optBoolean("read") })
    }
}

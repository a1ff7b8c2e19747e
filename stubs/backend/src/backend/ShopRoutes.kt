// Stand-in backend calls for the purchasing agent: shop cart, quotations by the agent, purchase orders and their first payment.
package backend

import org.json.JSONObject

/*
 * A cart row is in one state: cart, waiting (for the agent's quotation), quoted, next (buy next time),
 * notbuy (the agent cannot buy it) or ordered. The agent quotes a waiting row one step after it was asked.
 */

private const val QUOTE_DAYS = 2

/** Quote dates as the app parses them: ISO 8601 with the offset. */
private fun iso(ms: Long) = local(ms, "yyyy-MM-dd'T'HH:mm:ssXXX")

fun Call.myCarts(): List<JSONObject> = store.mine("carts", mid).onEach { cart ->
    if (cart.getString("state") == "waiting" && now() - cart.getLong("askedAt") >= store.stepMillis) quote(cart)
}

private fun Call.quote(cart: JSONObject) {
    val item = store.find("items", cart.optString("itemId"))
    if (item != null && item.optInt("stock", 1) < cart.getInt("qty")) {
        cart.put("state", "notbuy").put("deny_memo", "The seller has not enough in stock")
    } else {
        cart.put("state", "quoted").put("quotedAt", now()).put("auditPrice", item?.getDouble("price") ?: cart.getDouble("price"))
    }
}

private fun Call.cart(id: String) = myCarts().firstOrNull { it.getString("id") == id } ?: refuse("No such product in your cart")

private fun Store.platformByWeb(web: String) = table("platforms").firstOrNull { it.optString("web") == web }

private fun Call.cartView(cart: JSONObject) = jsonOf("cartid" to cart.getString("id"), "product_web" to cart.getString("web"),
    "product_title" to cart.getString("title"), "cart_qty" to cart.getInt("qty").toString(), "product_price" to price(cart.getDouble("price")),
    "product_currency" to cart.getString("currency"), "cart_memo" to cart.optString("memo"), "product_url" to cart.optString("url"),
    "product_image" to cart.optString("image"), "product_spec" to cart.optString("spec"), "seller_id" to cart.optString("seller"),
    "deny_memo" to cart.optString("deny_memo"))

/** The cart row that a unit of [item] in [spec] is merged into. */
private fun Call.sameInCart(item: JSONObject?, spec: String) =
    myCarts().firstOrNull { it.getString("state") == "cart" && item != null && it.optString("itemId") == item.getString("id") && it.optString("spec") == spec }

private fun Call.addToCart(item: JSONObject?, platform: JSONObject, title: String, unitPrice: Double, currency: String, qty: Int, spec: String, memo: String,
                           url: String, image: String, seller: String): JSONObject {
    if (qty < 1) refuse("The quantity must be at least 1")
    val same = sameInCart(item, spec)
    if (same != null) return same.put("qty", same.getInt("qty") + qty).put("memo", memo.ifEmpty { same.optString("memo") })
    return store.add("carts", jsonOf("id" to store.nextId("C"), "member" to mid, "itemId" to item?.getString("id"), "web" to platform.getString("web"),
        "platform" to platform.getString("id"), "title" to title, "price" to unitPrice, "currency" to currency, "qty" to qty, "spec" to spec, "memo" to memo,
        "url" to url, "image" to image, "seller" to seller, "state" to "cart", "at" to now()))
}

/** The agent's quotation of a row, as the completed-quotation and order screens show it. */
private fun Call.quotedProduct(cart: JSONObject) = jsonOf("id" to cart.getString("id"), "cId" to cart.getString("id"), "quoteId" to cart.getString("id"),
    "web" to cart.getString("web"), "platformId" to cart.getString("platform"), "title" to cart.getString("title"), "spec" to cart.optString("spec"),
    "auditSpec" to cart.optString("spec"), "image" to cart.optString("image"), "url" to cart.optString("url"), "qty" to cart.getInt("qty").toString(),
    "auditQty" to cart.getInt("qty").toString(), "auditPrice" to price(cart.getDouble("auditPrice")), "currency" to cart.getString("currency"),
    "exchangerate" to store.rate(cart.getString("currency")).toString(), "quoteiddate" to iso(cart.getLong("quotedAt")),
    "purchasedate" to iso(cart.getLong("quotedAt")), "expiredate" to iso(cart.getLong("quotedAt") + QUOTE_DAYS * 86_400_000L),
    // No discount is offered: its time ends when the quote is made.
    "discountdate" to iso(cart.getLong("quotedAt")), "sellerId" to cart.optString("seller"), "csmemo" to "", "csMemo" to "", "memoFromMember" to cart.optString("memo"),
    "serviceFee" to jsonOf("price" to store.fees().getLong("service"), "discountFee" to 0, "memo" to "", "promotionType" to -1))

private fun Call.quotedOf(seller: String) = myCarts().filter { it.getString("state") == "quoted" && it.optString("seller") == seller &&
    now() < it.getLong("quotedAt") + QUOTE_DAYS * 86_400_000L }

/** The agent's view of an order's state, named as PurchasingAgentOrderStateType names them. */
fun orderState(ship: JSONObject) = when {
    ship.optInt("paymentFinal") == 0 && ship.optInt("afteeStatus") == 2 -> "BUY0500032"
    ship.optInt("paymentFinal") == 0 -> "transaction_review"
    else -> when (ship.getString("status")) {
        "1" -> "contact_seller"
        "4" -> "overseas_remittance_confirmation"
        "5" -> "seller_shipped"
        "6", "21" -> "overseas_received"
        "7" -> "notified_shipment"
        "8" -> "second_remittance_notice"
        "9" -> "second_remittance_confirmation"
        else -> "overseas_shipped"
    }
}

private fun Call.purchaseOrder(id: String) = myPurchaseOrder(id) ?: refuse("No such order")

fun Call.shipsOf(order: JSONObject) = order.getJSONArray("ships").objects().map { shipOrder(it.getString("id")) }

fun StandInBackend.shopRoutes() {
    member("/cart/add") {
        val item = store.item(s("itemId"))
        if (store.isAuction(item)) refuse("Auction items are bid on, not bought through the cart")
        if (item.optInt("stock", 1) < n("quantity", 1) + (sameInCart(item, s("productSpec"))?.getInt("qty") ?: 0)) refuse("The seller has not enough in stock")
        val platform = store.platform(item.getString("platform"))
        val cart = addToCart(item, platform, item.getString("title"), item.getDouble("price"), platform.getString("currency"), n("quantity", 1),
            s("productSpec"), s("memo"), itemUrl(item), image(item), item.getString("seller"))
        message = "Added to your cart"
        jsonOf("cart" to jsonOf("id" to cart.getString("id")))
    }
    member("/item/parse/shop/product") {
        val url = need(s("url"), "URL").trim()
        val item = store.table("items").firstOrNull { !store.isAuction(it) && (url.trimEnd('/').endsWith("/" + it.getString("id")) || url.contains("=" + it.getString("id"))) }
            ?: refuse("This product page cannot be read; please fill in the product yourself")
        val platform = store.platform(item.getString("platform"))
        val temp = store.add("tmpProducts", jsonOf("member" to mid, "item" to item.getString("id")))
        jsonOf("tmp_id" to temp.getString("id"), "res" to jsonOf("name" to item.getString("title"), "price" to price(item.getDouble("price")),
            "currency" to platform.getString("currency"), "web" to platform.getString("web"), "url" to itemUrl(item), "id" to item.getString("id"),
            "description" to item.optString("description"), "sellerid" to item.getString("seller"), "availability" to if (item.optInt("stock", 1) > 0) 1 else 0,
            "image" to jsonOf("large" to image(item), "medium" to image(item), "small" to image(item))))
    }
    member("/cart/add/manual") {
        val temp = store.mine("tmpProducts", mid).firstOrNull { it.getString("id") == s("tempId") } ?: refuse("Please read the product page again")
        val item = store.item(temp.getString("item"))
        val unitPrice = s("price").toDoubleOrNull()?.takeIf { it > 0 } ?: refuse("The price must be above zero")
        addToCart(item, store.platform(item.getString("platform")), need(s("title"), "Name"), unitPrice, s("currencyType"), n("quantity", 1),
            s("spec"), s("memo"), itemUrl(item), image(item), item.getString("seller"))
        message = "Added to your cart"
        null
    }
    member("/cart/edit") {
        val cart = cart(s("cartId"))
        if (cart.getString("state") != "cart") refuse("Only products in the cart can be edited")
        if (n("quantity") < 1) refuse("The quantity must be at least 1")
        cart.put("title", need(s("name"), "Name")).put("spec", s("spec")).put("price", s("price").toDoubleOrNull() ?: refuse("The price is not a number"))
            .put("currency", s("currencyType")).put("qty", n("quantity")).put("memo", s("memo"))
        null
    }
    member("/cart/list") {
        var rows = myCarts().filter { it.getString("state") == "cart" }.sortedBy { if (s("sort") == "price") it.getDouble("price") * 1e6 else it.getLong("at").toDouble() }
        if (s("order").equals("DESC", true)) rows = rows.reversed()
        jsonOf("products" to jsonArray(rows.map { cartView(it) }))
    }
    member("/cart/by/state") {
        val state = mapOf(20 to "waiting", 30 to "next", 40 to "notbuy")[n("state")] ?: refuse("Unknown state")
        jsonOf("products" to jsonArray(myCarts().filter { it.getString("state") == state }.map { cartView(it) }))
    }
    member("/cart/add/again") {
        val cart = cart(s("cartId"))
        if (cart.getString("state") !in listOf("next", "notbuy")) refuse("This product is not set aside")
        cart.put("state", "cart").remove("deny_memo")
        null
    }
    member("/cart/buy/next") {
        list("cartIds").map { cart(it) }.forEach { if (it.getString("state") !in listOf("waiting", "quoted")) refuse("Only products asked for a quote can wait for next time"); it.put("state", "next") }
        null
    }
    member("/quote/create") {
        val carts = list("cartIds").map { cart(it) }.ifEmpty { refuse("Choose the products to quote") }
        carts.forEach { if (it.getString("state") != "cart") refuse("Only products in the cart can be quoted"); it.put("state", "waiting").put("askedAt", now()) }
        message = "The agent will quote your products"
        null
    }
    member("/quote/quick/create") {
        val carts = list("cartIds").map { cart(it) }.ifEmpty { refuse("Choose the products to quote") }
        carts.forEach { if (it.getString("state") != "cart") refuse("Only products in the cart can be quoted"); quote(it) }
        jsonArray(carts.groupBy { it.getString("web") }.map { (web, rows) ->
            jsonOf("web" to web, "cartList" to jsonArray(rows.map { it.getString("id") }),
                "quotationResult" to jsonOf("auditCount" to rows.count { it.getString("state") == "quoted" }, "cartCount" to rows.size))
        })
    }
    member("/quote/product/delete") {
        val ids = list("cartIds").toSet()
        if (!store.table("carts").removeAll { it.optString("member") == mid && it.getString("id") in ids && it.getString("state") != "ordered" }) refuse("Nothing to remove")
        null
    }
    member("/quote/complete/list") {
        JSONObject().apply {
            myCarts().filter { it.getString("state") == "quoted" && now() < it.getLong("quotedAt") + QUOTE_DAYS * 86_400_000L }
                .groupBy { it.optString("seller") }.forEach { (seller, rows) ->
                    val currency = rows.first().getString("currency")
                    val total = rows.sumOf { it.getDouble("auditPrice") * it.getInt("qty") }
                    put(seller, jsonOf("sellerId" to seller, "oneSellerProductsTotal" to price(total), "oneSellerProductsTotalCurrency" to currency,
                        "oneSellerProductsTotalLocal" to store.ntd(total, currency).toString(), "oneSellerProductsTotalLocalCurrency" to "NTD",
                        "oneSellerProductsNum" to rows.sumOf { it.getInt("qty") }.toString(), "exchangerate" to store.rate(currency).toString(),
                        "products" to jsonArray(rows.map { quotedProduct(it) })))
                }
        }
    }
    member("/purchase/order/products") {
        val rows = quotedOf(s("sellerId")).ifEmpty { refuse("No quoted products of this seller") }
        val currency = rows.first().getString("currency")
        jsonOf("exchangeRate" to store.rate(currency).toString(), "currency" to currency, "country" to if (currency == "USD") "US" else "JP",
            "enableOfficalPurchase" to if (rows.first().getString("platform") == "P0010") 1 else 0, "products" to jsonArray(rows.map { quotedProduct(it) }))
    }
    member("/purchase/order/create") {
        val carts = quotedOf(s("sellerId")).ifEmpty { refuse("The quotation has expired; please ask for a new one") }
        val transport = s("transportMethodType")
        if (transport !in listOf("1", "2", "3")) refuse("Choose a transport")
        if (carts.first().getString("currency") == "USD" && transport != "2") refuse("Goods from the United States go by air")
        val order = store.add("purchaseOrders", jsonOf("id" to store.nextId("PO"), "member" to mid, "seller" to s("sellerId"), "packing" to store.nextId("P"),
            "created" to now(), "transport" to transport, "remind" to n("outOfStockMethod")))
        val services = p.optJSONObject("serviceType") ?: JSONObject()
        val ships = carts.map { cart ->
            val item = store.find("items", cart.optString("itemId")) ?: jsonOf("id" to cart.getString("id"), "platform" to cart.getString("platform"),
                "title" to cart.getString("title"), "category" to "", "seller" to cart.optString("seller"))
            val chosen = services.optJSONObject(cart.getString("id"))
            createShip("shopping", order.getString("id"), item, cart.getDouble("auditPrice"), cart.getInt("qty"), order.getString("packing"), transport,
                b("isDirectlyPack"), chosen?.optJSONArray("ids")?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty(), chosen?.optString("note").orEmpty())
                .put("cart", cart.getString("id")).put("spec", cart.optString("spec")).put("memberMemo", cart.optString("memo"))
        }
        order.put("ships", jsonArray(ships.map { jsonOf("id" to it.getString("id")) }))
        ships.drop(1).forEach { it.put("servicefee", 0) } // the agent's fee is one per order, as the form shows it
        val payment = p.getJSONObject("paymentMethod")
        // What the form shows as payable: the quoted goods in NTD, rounded up as the form rounds them (in floats).
        val due = Math.ceil((carts.sumOf { it.getDouble("auditPrice") * it.getInt("qty") }.toFloat() * store.rate(carts.first().getString("currency")).toFloat()).toDouble()).toLong()
        val link = pay(due, payment.optString("paymentType", "0"), "First payment of order ${order.getString("id")}", ships + order,
            if (b("directlyPurchaseByMercari")) "daigobangmercari" else "daigobangpayment")
        carts.forEach { cart ->
            cart.put("state", "ordered")
            store.find("items", cart.optString("itemId"))?.let { it.put("stock", it.optInt("stock", 1) - cart.getInt("qty")) }
        }
        message = "Your order is placed"
        jsonOf("orderid" to order.getString("id")).apply { if (link != null) put("aftee", jsonOf("payment_link" to link)) }
    }
    member("/purchase/order/list") {
        jsonArray(store.mine("purchaseOrders", mid).reversed().map { order ->
            val ships = shipsOf(order)
            val currency = ships.first().getString("currency")
            val total = ships.sumOf { it.getDouble("price") * it.optInt("qty", 1) }
            jsonOf("orderId" to order.getString("id"), "packingid" to order.getString("packing"), "createdate" to local(order.getLong("created")),
                "orderState" to orderState(ships.first()), "currency" to currency, "country" to if (currency == "USD") "US" else "JP",
                "completeGoodsPriceJPY" to price(total), "completeGoodsPrice" to store.ntd(total, currency).toString(),
                "productList" to jsonArray(ships.map { jsonOf("name" to it.getString("title"), "auditQty" to it.optInt("qty", 1).toString(),
                    "auditPrice" to price(it.getDouble("price")), "auditUrl" to it.optString("url"), "image" to it.getString("image"),
                    "oneProductTotalAuditPrice" to price(it.getDouble("price") * it.optInt("qty", 1)), "currency" to currency,
                    "country" to if (currency == "USD") "US" else "JP", "sellerid" to it.optString("seller")) }))
        })
    }
    member("/purchase/order/trace") {
        val order = purchaseOrder(s("packageId"))
        val ships = shipsOf(order)
        val orderTotal = ships.sumOf { it.getDouble("price") * it.optInt("qty", 1) }
        jsonOf("products" to jsonArray(ships.map { ship ->
            val total = ship.getDouble("price") * ship.optInt("qty", 1)
            val step = when (ship.getString("status")) { "1" -> 2; "4" -> 4; else -> 5 }
            jsonOf("orderId" to order.getString("id"), "productId" to ship.getString("itemId"), "shiporderId" to ship.getString("id"),
                "packingid" to order.getString("packing"), "title" to ship.getString("title"), "image" to ship.getString("image"),
                "platform" to store.platform(ship.getString("platform")).optString("purchase"), "price" to price(ship.getDouble("price")),
                "auditPrice" to price(ship.getDouble("price")), "auditQty" to ship.optInt("qty", 1).toString(), "auditUrl" to ship.optString("url"),
                "auditSpec" to ship.optString("spec"), "oneProductTotalAuditPrice" to price(total), "completeGoodsPriceJPY" to price(orderTotal),
                // the order page reads these times as UTC, the quote time in W3C form
                "orderCreateDate" to utc(order.getLong("created")), "ctExpireDate" to "", "cartQuotedTime" to utc(order.getLong("created")).replace(' ', 'T'),
                "shipToLocal" to ship.getString("shiptolocal").toInt(), "shipToLocalConfirm" to ship.getString("shiptolocal").toInt(),
                "auxStatus" to if (ship.optInt("paymentFinal") == 0) 2 else step, "remind" to order.optInt("remind"),
                "exchangeRate" to store.rate(ship.getString("currency")).toString(), "discountServiceFee" to ship.optLong("servicefee").toString(), "reward" to "0", "taxCharge" to "0",
                "expressCharge" to "0", "storageCharge" to "0", "remittanceCharge" to "0", "otherCharge" to "0",
                "sourceWmsReceiveTime" to ship.optLong("receivetime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
                "sourceWmsShipTime" to ship.optLong("shiptime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
                "wmsReceiveTime" to ship.optLong("arrivedtw").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
                "sellerShipedDate" to ship.optLong("sourceshiptime").takeIf { it > 0 }?.let { utc(it) }.orEmpty(),
                "checkRemitDate" to ship.optLong("remittime").takeIf { it > 0 }?.let { utc(it) }.orEmpty(), "notifySellerDate" to local(ship.getLong("created")),
                "zinstallment" to 0, "paymentfinal" to paymentFinal(ship), "paymenttype" to ship.optString("paymentType"),
                "afteeStatus" to ship.optInt("afteeStatus", -1), "memberMemo" to ship.optString("memberMemo"), "csMemo" to "", "aucExStatus" to "",
                "specialServiceList" to jsonArray(ship.getJSONArray("services").objects().map { jsonOf("serviceId" to it.getString("id"), "serviceName" to it.getString("name"),
                    "serviceStatusText" to if (ship.getString("status") in listOf("1", "4", "5")) "Waiting for the goods" else "Done") }),
                "specialServiceNote" to ship.optString("serviceNote"), "currency" to ship.getString("currency"),
                "country" to if (ship.getString("currency") == "USD") "US" else "JP", "enableOfficalPurchase" to if (ship.getString("platform") == "P0010") 1 else 0,
                "isDirectlyPack" to if (ship.optBoolean("directlyPack")) 1 else 0,
                "enableUpdateDirectlyPack" to (ship.getString("status") in listOf("1", "4", "5") && ship.getString("shiptolocal") == "2"),
                "transport" to jsonOf("name" to "Seller's courier", "url" to "{base}/pages/tracking/${ship.getString("id")}",
                    "number" to jsonArray(listOfNotNull(if (ship.has("sourceshiptime")) "JP" + ship.getString("id") else null))))
        }))
    }
    member("/member/shopping/tab/count") {
        val carts = myCarts()
        fun count(state: String) = carts.count { it.getString("state") == state }
        jsonOf("cart" to count("cart"), "nextTimeToBuy" to count("next"), "waitingForQuotes" to count("waiting"), "completeForQuotes" to count("quoted"),
            "canNotBuy" to count("notbuy"), "orderTracking" to myShipOrders().count { it.getString("kind") == "shopping" && it.getString("status") in listOf("1", "4", "5") },
            "deputyQuestion" to store.mine("questions", mid).count { store.platform(it.getString("platform_id")).getString("kind") == "shopping" })
    }
    member("/ship/order/remit") {
        val order = purchaseOrder(s("shipOrderId"))
        val unpaid = (shipsOf(order) + order).filter { it.optInt("paymentFinal") == 0 }.ifEmpty { refuse("Nothing is due on this order") }
        pay(order.getLong("amountDue"), "0", "Payment of order ${order.getString("id")}", unpaid)
        message = "The order is paid"
        m.public()
    }
}

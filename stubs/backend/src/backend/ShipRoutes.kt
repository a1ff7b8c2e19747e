// Stand-in backend calls for ship orders: first payment (value card or the AFTEE stand-in), warehouse states, notify shipment, second payment, self pickup.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/*
 * A ship order moves through the states the app filters on: 1 paid and contacting the seller, 4 paid to the
 * seller, 5 shipped by the seller, then 6 received at the warehouse (for "Taiwan" transport 21 first, at the
 * Japanese warehouse until the member asks for the transfer, then 6 once it is in Taiwan), 7 notified for
 * shipment, 8 second payment due, 9 second payment paid, 10 shipped to the member and 11 received. The steps
 * the sellers and the warehouse take happen on their own, one every stepMillis.
 */

fun Store.fees(): JSONObject = config.getJSONObject("fees")

/** Moves an order through the states that need nobody from the app. */
fun Store.advance(ship: JSONObject) {
    while (now() - ship.getLong("statusAt") >= stepMillis) {
        val next = when (ship.getString("status")) {
            "1" -> if (ship.optInt("paymentFinal") > 0) "4" else null
            "4" -> "5"
            "5" -> if (ship.getString("shiptolocal") == "1") "6" else "21"
            "21" -> if (ship.optBoolean("transfer")) "6" else null
            "7" -> "8"
            "9" -> "10"
            else -> null
        } ?: return
        val at = ship.getLong("statusAt") + stepMillis
        ship.put("status", next).put("statusAt", at)
        when (next) {
            "4" -> ship.put("remittime", at)
            "5" -> ship.put("sourceshiptime", at)
            "6", "21" -> if (!ship.has("receivetime")) ship.put("receivetime", at).put("receiveId", nextId("R")) else ship.put("arrivedtw", at)
            "8" -> find("outbound", ship.getString("oocid"))?.let {
                if (!it.has("weighed")) weigh(it).also { _ -> notify(it.getString("member"), "5", "Second payment due", "Shipment ${it.getString("id")} is packed and weighed") }
            }
            "10" -> find("outbound", ship.getString("oocid"))?.let { out ->
                ship.put("shiptime", at)
                if (out.getJSONArray("packages").objects().none { it.has("shipmentno") }) notify(out.getString("member"), "35", "Shipped", "Shipment ${out.getString("id")} left the warehouse")
                out.getJSONArray("packages").objects().forEach { if (!it.has("shipmentno")) it.put("shipmentno", nextId("HAWB")).put("shipmenttime", at) }
            }
        }
    }
}

/** The warehouse weighs the boxes and prices the shipment. */
private fun Store.weigh(out: JSONObject) {
    out.put("weighed", true)
    out.getJSONArray("packages").objects().forEach { box ->
        val ships = box.getJSONArray("ships").objects().map { it.getString("id") }.mapNotNull { find("shipOrders", it) }
        box.put("weight", ships.sumOf { it.optDouble("weight", 0.5) * it.optInt("qty", 1) })
    }
}

fun Call.myShipOrders() = store.mine("shipOrders", mid).onEach { store.advance(it) }

/** A warehouse list's rows of a state (type) and delivery way ("" or "-1" for all; 2 takes in 3), the badges' counts too. */
fun Call.shipRows(type: String, shipToLocal: String, desc: Boolean = false) = myShipOrders().filter { it.getString("status") == type &&
    (shipToLocal in listOf("", "-1") || it.getString("shiptolocal") == shipToLocal || shipToLocal == "2" && it.getString("shiptolocal") == "3") }
    .sortedBy { it.getLong("statusAt") }.let { if (desc) it.reversed() else it }
    .distinctBy { it.optString("oocid").ifEmpty { if (it.getString("status") == "21") it.getString("packing") else it.getString("id") } } // a notice is one row, as is a forwarding no. at the Japan warehouse

/** A ship order by its own id or by its packing id, which the order screens send. */
fun Call.shipOrder(id: String) = myShipOrders().firstOrNull { it.getString("id") == id || it.getString("packing") == id } ?: refuse("No such order")

/** A purchase order by its own id, its packing id (the order screens) or one of its ship orders' ids. */
fun Call.myPurchaseOrder(id: String) = store.mine("purchaseOrders", mid).firstOrNull { order ->
    order.getString("id") == id || order.getString("packing") == id || order.getJSONArray("ships").objects().any { it.getString("id") == id }
}

fun Call.outbound(oocid: String) = store.mine("outbound", mid).firstOrNull { it.getString("id") == oocid }
    ?.also { out -> out.getJSONArray("ships").objects().forEach { it.optString("id").let { id -> store.find("shipOrders", id)?.let(store::advance) } } }
    ?: refuse("No such shipment")

/** The convenience-store chains' ship types; a shipment to any of them goes the store-pickup way, "15". */
private val storeChains = mapOf("SSE" to "7-ELEVEN pickup", "SFM" to "FamilyMart pickup")

/** The ship types of a delivery in Taiwan from the warehouse. */
private val localWays = mapOf("11" to "Home delivery", "12" to "Self pickup at the warehouse")

private fun localWay(shipType: String) = if (shipType in storeChains) "15" else shipType

/** Whether the carriers of a transport way deliver to a country; where none does, the app asks for a manual quote. */
private fun serves(way: JSONObject, country: String) = way.getJSONArray("countries").let { a -> (0 until a.length()).any { a.getString(it) == country } }

/** International freight of a box (NTD) by the order's transport; Japan direct is priced in yen. */
fun Store.freight(shiptolocal: String, weight: Double): Long {
    val way = fees().getJSONObject("transport").getJSONObject(shiptolocal.ifEmpty { "2" })
    val kg = maxOf(Math.ceil(weight), way.optDouble("min", 1.0))
    return ntd(way.optDouble("base", 0.0) + way.getDouble("perKg") * kg, way.getString("currency"))
}

/** Second payment of a shipment: the agent's service fees and special services, freight, local delivery, packing, insurance, less coupons. */
fun Store.secondPayment(out: JSONObject): JSONObject {
    val boxes = out.getJSONArray("packages").objects()
    val ships = out.getJSONArray("ships").objects().mapNotNull { find("shipOrders", it.getString("id")) }
    val service = ships.sumOf { it.optLong("servicefee") }
    val special = ships.sumOf { ship -> ship.getJSONArray("services").objects().sumOf { it.getLong("price") } }
    val freight = boxes.sumOf { freight(out.getString("shiptolocal"), it.optDouble("weight", 0.5)) }
    val local = boxes.sumOf { fees().getJSONObject("local").optLong(out.getString("transport"), 0) }
    val packing = boxes.size * fees().getLong("packing")
    val insurance = boxes.filter { it.optBoolean("insured") }.sumOf { Math.round(it.optDouble("declared", 0.0) * 0.01) }
    return jsonOf("service" to service, "special" to special, "freight" to freight, "local" to local, "packing" to packing, "insurance" to insurance,
        "total" to service + special + freight + local + packing + insurance)
}

/** Pays NTD by value card (the account balance) or opens an AFTEE payment; returns the AFTEE link, if any. */
fun Call.pay(amount: Long, paymentType: String, what: String, orders: List<JSONObject>, returnScheme: String = "daigobangpayment"): String? {
    orders.forEach { it.put("paymentType", paymentType).put("amountDue", amount) }
    if (paymentType == "2") {
        val payment = store.add("afteePayments", jsonOf("member" to mid, "amount" to amount + Math.round(amount * store.fees().getDouble("aftee_rate")),
            "orders" to jsonArray(orders.map { it.getString("id") }), "kind" to orders.first().optString("kind", "auction"), "scheme" to returnScheme))
        orders.forEach { it.put("paymentFinal", 0).put("afteeStatus", 0).put("afteePayment", payment.getString("id")) }
        return "{base}/aftee/pay?payment=${payment.getString("id")}"
    }
    val balance = m.getString("member_accountbalance").toDouble()
    if (balance < amount) refuse("Your balance is not enough for $amount NTD; please deposit first")
    m.put("member_accountbalance", (balance - amount).toLong().toString())
    addAccountEntry(m, what, 0.0, amount.toDouble())
    orders.forEach { it.put("paymentFinal", 1).put("statusAt", now()).remove("afteeStatus") }
    if (returnScheme == "daigobangmercari") store.boughtOnMercari(orders)
    return null
}

/** Mercari direct purchase: the agent buys on Mercari as soon as the payment goes through, so the seller is paid at once. */
fun Store.boughtOnMercari(orders: List<JSONObject>) = orders.filter { it.has("status") }.forEach { it.put("status", "4").put("statusAt", now()).put("remittime", now()) }

/** A declined Mercari direct purchase buys nothing: its products go to "not bought" and the order is dropped. */
fun Store.notBoughtOnMercari(orders: List<JSONObject>) {
    orders.filter { it.has("status") }.forEach { ship ->
        find("carts", ship.optString("cart"))?.put("state", "notbuy")?.put("deny_memo", "The payment was declined, so the item was not bought on Mercari")
        find("items", ship.optString("itemId"))?.let { it.put("stock", it.optInt("stock", 1) + ship.optInt("qty", 1)) }
    }
    table("shipOrders").removeAll(orders)
    table("purchaseOrders").removeAll(orders)
}

/** PaymentFinal's code: 0 unpaid, 1 paid by value card, 3 paid through AFTEE. */
fun paymentFinal(ship: JSONObject) = if (ship.optInt("paymentFinal") == 1 && ship.optString("paymentType") == "2") 3 else ship.optInt("paymentFinal")

/** A ship order with the keys of the ship order lists and order details. */
fun Call.shipView(ship: JSONObject): JSONObject {
    val currency = ship.getString("currency")
    val out = ship.optString("oocid").takeIf { it.isNotEmpty() }?.let { store.find("outbound", it) }
    val services = ship.optJSONArray("services")?.objects().orEmpty()
    val transport = store.fees().getJSONObject("transport").optJSONObject(ship.getString("shiptolocal"))
    // A purchase's rows each open their own good: they carry its ship order's id, an auction's its auction order's.
    return jsonOf("aucshiporder_id" to ship.getString("id"), "aucshiporder_aucorderid" to if (ship.optString("kind") == "shopping") ship.getString("id") else ship.getString("source"),
        "aucorder_id" to ship.getString("source"),
        "aucshiporder_packingid" to ship.getString("packing"), "aucshiporder_status" to ship.getString("status"), "aucshiporder_platform_id" to ship.getString("platform"),
        "aucorder_title" to ship.getString("title"), "aucorder_itemid" to ship.getString("itemId"), "imgs" to jsonOf("Image1" to ship.getString("image")),
        "aucorder_quantity" to ship.optInt("qty", 1).toString(), "aucshiporder_currency" to currency, "aucshiporder_country" to if (currency == "USD") "US" else "JP",
        "aucshiporder_wonprice" to price(ship.getDouble("price")), "aucshiporder_wonpriceLocal" to store.ntd(ship.getDouble("price"), currency).toString(),
        // The lists show ptotal as the number of items: of the whole notice once the order is notified.
        "ptotal" to (out?.getJSONArray("ships")?.objects()?.mapNotNull { store.find("shipOrders", it.getString("id")) } ?: listOf(ship)).sumOf { it.optInt("qty", 1) }.toString(),
        "ptotalLocal" to (ship.optLong("servicefee") + services.sumOf { it.optLong("price") }).toString(), // its fees in the second payment
        "aucshiporder_exchangerate" to store.rate(currency).toString(), "aucshiporder_servicefee" to ship.optLong("servicefee").toString(),
        "aucshiporder_custom_servicefee" to services.sumOf { it.optLong("price") }.toString(), "aucshiporder_reward" to "0",
        "aucshiporder_shiptolocal_confirm" to ship.getString("shiptolocal"), "shiptolocal_confirm" to ship.getString("shiptolocal"),
        "aucshiporder_shiptolocaltext" to transport?.getString("name").orEmpty(), "aucshiporder_seller_storeid" to ship.optString("seller"),
        "aucorder_category" to ship.optString("category"), "aucshiporder_weight" to price(ship.optDouble("weight", 0.5)),
        "aucshiporder_createdate" to local(ship.getLong("created")), "aucorder_wontimeLocal" to local(ship.optLong("wonAt", ship.getLong("created"))),
        "aucshiporder_sourceshiptimeLocal" to ship.optLong("sourceshiptime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshiporder_receivetime" to ship.optLong("receivetime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshiporder_receivetimeLocal" to ship.optLong("receivetime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshiporder_sourcereceivetimeLocal" to ship.optLong("receivetime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshiporder_estimate_arrivedtw" to if (ship.getString("status") == "21") local(now() + 3 * store.stepMillis, "yyyy-MM-dd") else "",
        // A notice's rows list its boxes, which the completed list counts as its packages.
        "aucshiporder_receiveid" to (out?.let { o -> jsonArray(o.getJSONArray("packages").objects().map { it.getString("id") }) } ?: ship.optString("receiveId")),
        "aucshiporder_notify_transfer_status" to if (ship.getString("status") == "21" && !ship.optBoolean("transfer")) "1" else "0",
        "aucshiporder_oocid" to ship.optString("oocid"), "aucshiporder_informtimeLocal" to out?.let { local(it.getLong("created")) }.orEmpty(),
        "aucshiporder_mmsmemo" to out?.optString("memo").orEmpty(), "aucshiporder_enhancecharge" to out?.optString("enhance")?.toDoubleOrNull()?.let { "%.2f".format(it) }.orEmpty(),
        "aucshippackage_secinformtime" to out?.let { local(it.getLong("created")) }.orEmpty(),
        "aucshiporder_receivertransportoversea" to out?.optString("transport").orEmpty(),
        "aucshippackage_secconfirmtime" to out?.optLong("paidAt")?.takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshippackage_shipmenttimeLocal" to ship.optLong("shiptime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshiporder_updatedateLocal" to local(ship.getLong("statusAt")), "is_customerposint" to if (out?.has("rating") == true) "1" else "0",
        "pickupAppointment" to if (out?.has("pickup") == true) 1 else 0, "packagecnt" to (out?.getJSONArray("packages")?.length() ?: 0).toString(),
        "aucshiporder_paymenttype" to ship.optString("paymentType"), "paymentfinal" to paymentFinal(ship),
        "payment_status" to (if (ship.optString("paymentType") == "2") 2 else 0), "aftee_status" to ship.optInt("afteeStatus", -1),
        "aucshiporder_isdirectlypack" to if (ship.optBoolean("directlyPack")) 1 else 0, "aucshiporder_paydelay" to 0,
        "storageFine" to "0", "delayDaysOfInform" to "0",
        "itemFeeDetail" to jsonArray(listOf(jsonOf("text" to "Item price", "exrate" to currency, "price" to price(ship.getDouble("price") * ship.optInt("qty", 1))),
            jsonOf("text" to "Service fee", "exrate" to "NTD", "price" to ship.optLong("servicefee").toString()))),
        "transport" to jsonOf("name" to "Seller's courier", "url" to "{base}/pages/tracking/${ship.getString("id")}",
            "number" to jsonArray(listOfNotNull(if (ship.has("sourceshiptime")) "JP" + ship.getString("id") else null)))
    ).apply {
        if (services.isNotEmpty()) put("servicetype_status", jsonOf("detail" to jsonArray(services.map {
            jsonOf("serviceid" to it.getString("id"), "s_status" to if (ship.getString("status") in listOf("1", "4", "5")) "null" else "1")
        })))
        if (out != null) put("package", jsonArray(out.getJSONArray("packages").objects().map { packageView(out, it) }))
    }
}

fun Call.packageView(out: JSONObject, box: JSONObject): JSONObject {
    val ships = box.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) }
    val weight = box.optDouble("weight", ships.sumOf { it.optDouble("weight", 0.5) })
    val freight = store.freight(out.getString("shiptolocal"), weight)
    return jsonOf("aucshippackage_packageid" to box.getString("id"), "aucshippackage_aucshiporderoocid" to out.getString("id"),
        "aucshippackage_weight" to price(weight), "totalweight" to price(weight), "aucshippackage_volume" to "0", "volumn" to "0",
        "aucshippackage_shipmentno" to box.optString("shipmentno"), "aucshippackage_shipmenttime" to box.optLong("shipmenttime").takeIf { it > 0 }?.let { local(it) }.orEmpty(),
        "aucshippackage_transportlocal" to box.optString("shipTypeName"), "aucshippackage_transportlocalText" to box.optString("shipTypeName"),
        "aucshippackage_transportlocalUrl" to "{base}/pages/tracking/${box.getString("id")}", "transportoverseaUrl" to "{base}/pages/tracking/${box.getString("id")}",
        "aucshippackage_isinsurance" to if (box.optBoolean("insured")) "1" else "0", "aucshippackage_insurance" to if (box.optBoolean("insured")) 1 else 0,
        "aucshippackage_hopeshipdate" to box.optString("expectDate"), "aucshippackage_overseatransport" to out.getString("transport"),
        "aucshippackage_overseatransportfee" to freight, "aucshippackage_localshipfee" to store.fees().getJSONObject("local").optLong(out.getString("transport"), 0),
        "shipsubtotal" to freight.toString(), "shipsubtotal_currency" to "NTD", "packtotalfeeLocal" to store.fees().getLong("packing").toString(),
        "totalpackagefee" to store.fees().getLong("packing").toString(), "shiptolocal" to out.getString("shiptolocal"),
        "aucshippackage_convenience" to if (out.getString("transport") == "15") 1 else 0, "aucshippackage_addressid" to box.optString("addressId"),
        "aucshippackage_address" to box.optString("address"), "aucshippackage_receiver" to box.optString("receiver"), "aucshippackage_phone" to box.optString("phone"),
        "otherfeeinfo" to jsonOf("aucshiporder_platform_id" to ships.firstOrNull()?.getString("platform").orEmpty(),
            "aucshiporder_receivertransportoversea" to out.getString("transport")),
        "info" to jsonArray(ships.map { ship -> jsonOf("aucshippackageinfo_id" to ship.getString("id"), "aucshippackageinfo_aucshippackagepackageid" to box.getString("id"),
            "aucshippackageinfo_shiporderid" to ship.getString("id"), "aucshippackageinfo_itemid" to ship.getString("itemId"),
            "aucshippackageinfo_title" to ship.getString("title"), "aucshippackageinfo_img" to ship.getString("image"),
            "aucshippackageinfo_price" to price(ship.getDouble("price")), "aucshippackageinfo_quantity" to ship.optInt("qty", 1).toString(),
            "aucshippackageinfo_createdate" to local(ship.getLong("created")), "aucshippackageinfo_url" to ship.optString("url"),
            "aucshiporder_platform_id" to ship.getString("platform"), "aucshiporder_currency" to ship.getString("currency"),
            "aucshiporder_aucorderid" to ship.getString("source")) }),
        "packageFeeDetail" to jsonArray(listOf(jsonOf("text" to "Packing", "exrate" to "NTD", "price" to store.fees().getLong("packing").toString()))))
}

/** The order details of EntityShipOrderInfo: the orders, the member's balances and the pay-later option. */
fun Call.orderInfo(ships: List<JSONObject>, extra: JSONObject.() -> Unit = {}): JSONObject = jsonOf(
    "list" to jsonArray(ships.map { shipView(it) }), "step1shouldpay" to ships.sumOf { it.optLong("amountDue") }.toString(),
    "common" to jsonOf("member_accountbalance" to m.getString("member_accountbalance"), "member_rewardbalance" to m.getString("member_rewardbalance")),
    "servicetype" to jsonArray(store.table("specialServices").map { jsonOf("servicetype_id" to it.getString("id"), "servicetype_name" to it.getString("name"),
        "servicetype_description" to it.getString("description"), "servicetype_price" to it.getJSONObject("price").getString("value"),
        "servicetype_exchangeratecountry" to it.getJSONObject("price").getString("currency")) }),
    "servicetype_status" to jsonArray(ships.flatMap { ship -> ship.optJSONArray("services")?.objects().orEmpty().map {
        jsonOf("shiporderid" to ship.getString("id"), "serviceid" to it.getString("id"), "servicetype_name" to it.getString("name"), "note" to ship.optString("serviceNote"),
            "apptext" to if (ship.getString("status") in listOf("1", "4", "5")) "Waiting for the goods" else "Done")
    } }),
    "enableUpdateDirectlyPack" to ships.all { it.getString("status") in listOf("1", "4", "5") && it.getString("shiptolocal") == "2" },
    "paydelay" to jsonOf("status" to 0, "txt" to "Paying later is not offered")).apply(extra)

/** Creates the ship order of a won auction or a bought product, paid with the first payment. */
fun Call.createShip(kind: String, source: String, item: JSONObject, unitPrice: Double, qty: Int, packing: String, shiptolocal: String,
                    directlyPack: Boolean, services: List<String>, note: String): JSONObject {
    val chosen = store.table("specialServices").filter { it.getString("id") in services }
    return store.add("shipOrders", jsonOf("id" to store.nextId("S"), "member" to mid, "kind" to kind, "source" to source, "packing" to packing,
        "platform" to item.getString("platform"), "currency" to store.currencyOf(item.getString("platform")), "title" to item.getString("title"),
        "itemId" to item.getString("id"), "image" to image(item), "url" to itemUrl(item), "category" to item.getString("category"), "seller" to item.getString("seller"),
        "price" to unitPrice, "qty" to qty, "weight" to item.optDouble("weight", 0.5), "shiptolocal" to shiptolocal.ifEmpty { "2" },
        "directlyPack" to directlyPack, "serviceNote" to note, "servicefee" to store.fees().getLong("service"),
        "services" to jsonArray(chosen.map { jsonOf("id" to it.getString("id"), "name" to it.getString("name"), "price" to store.ntd(it.getJSONObject("price").getDouble("value"), it.getJSONObject("price").getString("currency"))) }),
        "status" to "1", "statusAt" to now(), "created" to now(), "paymentFinal" to 0))
}

/** NTD due at the first payment, as the order form shows it: goods and the seller's shipping; the agent's fees come with the second payment. */
fun Store.firstPayment(ship: JSONObject, sellerShipping: Double): Long =
    ntd(ship.getDouble("price") * ship.optInt("qty", 1) + sellerShipping, ship.getString("currency"))

private fun Call.receiptFor(out: JSONObject, step: String, amount: Long, lines: List<Pair<String, Long>>) {
    val receipt = out.optJSONObject("receipt") ?: JSONObject()
    store.add("receipts", jsonOf("member" to mid, "oocId" to out.getString("id"), "receiptCreateDate" to local(now()), "whichStep" to step,
        "stepId" to out.getString("id"), "companyEIN" to receipt.optString("ein"), "companyName" to receipt.optString("companyName"),
        "requestReceiptType" to receipt.optString("type"), "requestReceipt" to when (receipt.optString("type")) { "2" -> "Donate"; "3" -> "Person"; "5" -> "Mobile"; "7" -> "Print"; else -> "Member" },
        "receiptPeriod" to local(now(), "yyyy-MM"), "receiptNumber" to "TP" + (10_000_000 + store.table("receipts").size), "donateCode" to receipt.optString("donateCode"),
        "pickUpType" to "1", "pickUpTime" to "", "receiptStatus" to "1", "prizeStatus" to "0", "depositMK" to "", "priceTotal" to amount.toString(),
        "taxPriceTotal" to Math.round(amount / 1.05 * 0.05).toString(),
        "detail" to jsonArray(lines.map { (name, price) -> jsonOf("name" to name, "chargeMapName" to name, "price" to price.toString(),
            "taxPrice" to price.toString(), "num" to "1") })))
}

fun StandInBackend.shipRoutes() {
    open("/ship/order/transfer/way") { store.config.getJSONObject("transferWay") }
    open("/ship/inform/transfer/way") { store.config.getJSONObject("informTransferWay") }
    open("/ship/special/service/list") {
        // Priced in whole units of the country's currency, in which the order form adds them up.
        val currency = when (s("countryType")) { "234" -> "JPY"; "50" -> "USD"; else -> "NTD" }
        jsonOf("list" to jsonArray(store.table("specialServices").filter { s("countryType").isEmpty() || s("countryType") in it.getJSONArray("countries").toString() }
            .map { val price = it.getJSONObject("price")
                jsonOf("id" to it.getString("id"), "name" to it.getString("name"), "wmsId" to it.getString("id"), "description" to it.getString("description"),
                    "price" to jsonOf("value" to Math.round(price.getDouble("value") * store.rate(price.getString("currency")) / store.rate(currency)).toString(), "currency" to currency)) }))
    }
    open("/payment/aftee/fee") {
        val amount = s("amount").toDoubleOrNull() ?: refuse("The amount is not a number")
        val rate = store.fees().getDouble("aftee_rate")
        val fee = Math.round(amount * rate)
        jsonOf("isEnable" to if (amount <= store.fees().getDouble("aftee_limit")) 1 else 0, "totalAmount" to Math.round(amount) + fee, "systemServiceFee" to fee,
            "systemServiceRate" to "${price(rate * 100)}%", "eventMsg" to "", "systemServiceFeeMsg" to "AFTEE adds a ${price(rate * 100)}% service fee")
    }
    // The AFTEE stand-in: its payment page pays (result=1) or declines (result=2) and links back to the app.
    page("/aftee/pay") {
        val payment = store.find("afteePayments", s("payment")) ?: refuse("No such payment")
        val orders = payment.getJSONArray("orders").let { ids -> (0 until ids.length()).map { ids.getString(it) } }
            .mapNotNull { store.find("shipOrders", it) ?: store.find("purchaseOrders", it) }
        val mercari = payment.getString("scheme") == "daigobangmercari"
        when (s("result")) {
            "1" -> orders.forEach { it.put("paymentFinal", 1).put("afteeStatus", 1).put("statusAt", now()) }.also { if (mercari) store.boughtOnMercari(orders) }
            "2" -> orders.forEach { it.put("afteeStatus", 2) }.also { if (mercari) store.notBoughtOnMercari(orders) }
            else -> return@page "<h1>AFTEE</h1><p>Pay ${payment.getLong("amount")} NTD later.</p>" +
                "<a href=\"{base}/aftee/pay?payment=${payment.getString("id")}&result=1\">Pay</a> <a href=\"{base}/aftee/pay?payment=${payment.getString("id")}&result=2\">Decline</a>"
        }
        // The order number is the packing id that the order lists show.
        val confirm = jsonOf("orderid" to orders.firstOrNull()?.optString("packing").orEmpty(), "type" to if (payment.getString("kind") == "shopping") 1 else 0,
            "result" to s("result").toInt(), "msg" to if (s("result") == "1") "Paid" else "Declined").toString()
        val host = if (mercari) "mercari" else "aftee"
        "<p>${if (s("result") == "1") "Paid" else "Declined"}</p><a href=\"${payment.getString("scheme")}://$host?confirm=${URLEncoder.encode(confirm, "UTF-8")}\">Back to the app</a>"
    }

    // A won auction: the order form, then the ship order
    member("/auction/order/get") {
        val order = myAuctionOrders().firstOrNull { it.getString("id") == s("auctionId") || it.getString("item") == s("auctionId") } ?: refuse("No such auction order")
        if (order.getString("status") !in listOf("21", "22")) refuse("This auction is not won")
        val item = store.item(order.getString("item"))
        val preview = jsonOf("id" to "", "source" to order.getString("id"), "packing" to "", "status" to "21", "platform" to item.getString("platform"),
            "currency" to store.currencyOf(item.getString("platform")), "title" to item.getString("title"), "itemId" to item.getString("id"), "image" to image(item),
            "price" to order.getDouble("won_price"), "qty" to order.optInt("qty", 1), "shiptolocal" to "2", "created" to order.getLong("won_at"),
            "wonAt" to order.getLong("won_at"), "statusAt" to now(), "servicefee" to store.fees().getLong("service"), "services" to JSONArray())
        preview.put("amountDue", store.firstPayment(preview, item.optDouble("shipping_fee", 0.0)))
        orderInfo(listOf(preview))
    }
    member("/ship/order/create") {
        val order = myAuctionOrders().firstOrNull { it.getString("id") == s("aucorder_id") } ?: refuse("No such auction order")
        if (order.getString("status") != "21") refuse("The order form of this auction is already filled in")
        val item = store.item(order.getString("item"))
        val ship = createShip("auction", order.getString("id"), item, order.getDouble("won_price"), order.optInt("qty", 1),
            s("aucshiporder_packingid").ifEmpty { store.nextId("P") }, s("aucshiporder_shiptolocal"), b("isDirectlyPack"),
            s("aucshiporder_servicetype").split(",").filter { it.isNotBlank() }, s("serviceNote"))
        ship.put("wonAt", order.getLong("won_at"))
        val payment = p.getJSONObject("paymentMethod")
        val link = pay(store.firstPayment(ship, item.optDouble("shipping_fee", 0.0)), payment.optString("paymentType", "0"), "First payment of ${item.getString("title")}", listOf(ship))
        order.put("status", "22").put("ship", ship.getString("id"))
        jsonArray(listOf(jsonOf("aucshiporder_packingid" to ship.getString("packing")).apply { if (link != null) put("aftee", jsonOf("payment_link" to link)) }))
    }
    member("/ship/order/by/auction") {
        // A purchase answers by its order id with its goods, by a good's own id (its warehouse rows) with that good; either carries the order's whole first payment.
        myPurchaseOrder(s("auctionid"))?.let { order ->
            val ships = order.getJSONArray("ships").objects().map { shipOrder(it.getString("id")) }
            return@member orderInfo(ships.filter { it.getString("id") == s("auctionid") }.ifEmpty { ships }) { put("step1shouldpay", order.optLong("amountDue").toString()) }
        }
        val order = myAuctionOrders().firstOrNull { it.getString("id") == s("auctionid") || it.getString("item") == s("auctionid") } ?: refuse("No such auction order")
        orderInfo(listOfNotNull(order.optString("ship").takeIf { it.isNotEmpty() }?.let { shipOrder(it) }))
    }
    member("/ship/order/payment/retry") {
        val ship = myPurchaseOrder(s("shipOrderId")) ?: shipOrder(s("shipOrderId"))
        if (ship.optInt("paymentFinal") > 0) refuse("This order is already paid")
        val orders = if (ship.has("ships")) ship.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) } + ship else listOf(ship)
        if (b("directlyPurchaseByMercari") && orders.any { o -> store.find("items", o.optString("itemId"))?.optInt("stock", 1) == 0 }) {
            refuse("The item has been sold on Mercari", "BUY0500010")
        }
        val link = pay(ship.getLong("amountDue"), s("paymentType"), "Payment of order ${ship.getString("id")}", orders,
            if (b("directlyPurchaseByMercari")) "daigobangmercari" else "daigobangpayment")
        jsonOf("payment_link" to link.orEmpty(), "payment_type" to if (s("paymentType") == "2") "aftee" else "account")
    }
    member("/ship/order/directly/pack") {
        val ships = myPurchaseOrder(s("shipOrderId"))?.getJSONArray("ships")?.objects()?.mapNotNull { store.find("shipOrders", it.getString("id")) }
            ?: myShipOrders().filter { it.getString("packing") == s("shipOrderId") }.ifEmpty { listOf(shipOrder(s("shipOrderId"))) }
        if (ships.any { it.getString("status") !in listOf("1", "4", "5") }) refuse("The goods are already at the warehouse")
        ships.forEach { it.put("directlyPack", b("isDirectlyPack")) }
        message = if (b("isDirectlyPack")) "The box will be shipped as it comes" else "The goods will be repacked"
        null
    }
    member("/ship/order/special/service") {
        p.optJSONArray("services")?.objects()?.forEach { change ->
            val ships = store.find("purchaseOrders", change.getString("orderId"))?.takeIf { it.getString("member") == mid }
                ?.getJSONArray("ships")?.objects()?.mapNotNull { store.find("shipOrders", it.getString("id")) } ?: listOf(shipOrder(change.getString("orderId")))
            val ids = change.getJSONArray("type").let { a -> (0 until a.length()).map { a.getString(it) } }
            ships.forEach { ship ->
                if (ship.getString("status") !in listOf("1", "4", "5")) refuse("The warehouse has already handled this order")
                ship.put("services", jsonArray(store.table("specialServices").filter { it.getString("id") in ids }.map {
                    jsonOf("id" to it.getString("id"), "name" to it.getString("name"), "price" to store.ntd(it.getJSONObject("price").getDouble("value"), it.getJSONObject("price").getString("currency")))
                })).put("serviceNote", change.optString("note"))
            }
        }
        null
    }

    // Warehouse lists, transfer to Taiwan and notifying shipment
    member("/ship/order/list") {
        val rows = shipRows(s("type"), s("aucshiporder_shiptolocal"), s("sort").endsWith("DESC"))
        val limit = n("limit", PAGE_SIZE).coerceAtLeast(1)
        extra.put("paging", jsonOf("total_row" to rows.size, "total_page" to (rows.size + limit - 1) / limit))
        jsonOf("list" to jsonArray(rows.drop((n("page", 1).coerceAtLeast(1) - 1) * limit).take(limit).map { shipView(it) }))
    }
    member("/ship/inform/transfer") {
        val ship = shipOrder(s("aucshiporder_id"))
        if (ship.getString("status") != "21" || ship.optBoolean("transfer")) refuse("This order cannot be transferred now")
        // The Japan warehouse lists a forwarding no. once: its transfer moves all of its goods there.
        myShipOrders().filter { it.getString("packing") == ship.getString("packing") && it.getString("status") == "21" && !it.optBoolean("transfer") }
            .forEach { it.put("transfer", true).put("statusAt", now()) }
        message = "The transfer to Taiwan is requested"
        null
    }
    member("/ship/inform") {
        val ids = s("aucshiporder_ids").split(",").filter { it.isNotBlank() }
        val ships = ids.map { shipOrder(it) }.ifEmpty { refuse("Choose the orders to ship") }
        if (ships.any { it.getString("status") != "6" }) refuse("Only goods at the warehouse can be shipped")
        val out = store.add("outbound", jsonOf("id" to store.nextId("O"), "member" to mid, "created" to now(), "memo" to s("aucshiporder_mmsmemo"),
            "enhance" to s("aucshiporder_enhancecharge"), "transport" to s("aucshiporder_receivertransportoversea").ifEmpty { "11" },
            "shiptolocal" to ships.first().getString("shiptolocal"), "country" to s("send_countryid"),
            "ships" to jsonArray(ships.map { jsonOf("id" to it.getString("id")) })))
        // Goods of one packing go in one box unless they come directly packed.
        val boxes = ships.groupBy { if (it.optBoolean("directlyPack")) it.getString("id") else it.getString("packing") }.values
        out.put("packages", jsonArray(boxes.map { group -> jsonOf("id" to store.nextId("B"), "ships" to jsonArray(group.map { jsonOf("id" to it.getString("id")) })) }))
        ships.forEach { it.put("status", "7").put("statusAt", now()).put("oocid", out.getString("id")) }
        message = "The warehouse will pack your goods"
        // The app opens the self-pickup booking with ready2ship_no as the shipment's id.
        jsonArray(listOf(jsonOf("ready2ship_no" to out.getString("id"), "oocid" to out.getString("id"))))
    }
    member("/ship/campaign/conform") {
        val campaign = store.config.getJSONObject("campaign")
        val ships = myShipOrders().filter { it.optString("receiveId") in list("receiveIds") }
        jsonOf("enable" to if (campaign.optInt("campaign_status") == 1 && ships.size >= campaign.optInt("min_orders", 2)) 1 else 0)
    }
    member("/ship/order/back/received") {
        val out = outbound(s("oocid"))
        val ships = out.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) }
        if (ships.any { it.getString("status") !in listOf("7", "8") }) refuse("The shipment can no longer be cancelled")
        ships.forEach { it.put("status", "6").put("statusAt", now()).remove("oocid") }
        store.table("outbound").remove(out)
        message = "The goods are back at the warehouse"
        null
    }
    member("/ship/order/received") {
        val out = outbound(s("aucshiporder_oocid"))
        val ships = out.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) }
        if (ships.any { it.getString("status") != "10" }) refuse("This shipment has not been shipped yet")
        ships.forEach { it.put("status", "11").put("statusAt", now()) }
        message = "Thank you, the order is closed"
        null
    }
    member("/ship/order/rating") {
        val out = outbound(s("aucshiporder_oocid"))
        if (out.has("rating")) refuse("You have rated this shipment")
        out.put("rating", jsonOf("point" to n("point"), "comment" to s("comment")))
        message = "Thank you for your rating"
        null
    }

    // One shipment (or one packing) with its boxes, fees and coupons
    member("/ship/order/get") {
        val ships = when {
            s("aucshiporder_oocid").isNotEmpty() -> outbound(s("aucshiporder_oocid")).getJSONArray("ships").objects().map { shipOrder(it.getString("id")) }
            s("aucshiporder_packingid").isNotEmpty() -> myShipOrders().filter { it.getString("packing") == s("aucshiporder_packingid") }
            else -> myShipOrders().filter { it.getString("source") == s("auctionid") }
        }.ifEmpty { refuse("No such order") }
        val out = ships.first().optString("oocid").takeIf { it.isNotEmpty() }?.let { store.find("outbound", it) }
        val second = out?.let { store.secondPayment(it) }
        val coupons = store.mine("coupons", mid).filter { it.getInt("couponMember_isUse") == 0 && it.getInt("couponMember_idExpired") == 0 }
        jsonOf("list" to jsonArray(ships.map { shipView(it) }), "package" to jsonArray(out?.getJSONArray("packages")?.objects().orEmpty().map { packageView(out!!, it) }),
            "platform" to jsonOf("id" to ships.first().getString("platform")), "step1Total" to ships.sumOf { it.optLong("amountDue") },
            // Step 3 adds up the items' fees (service fees, special services), the boxes' packing and shipping (freight, local delivery, insurance).
            "step2Total" to (second?.getLong("total") ?: 0).toString(), "step2TotalLocal" to (second?.let { it.getLong("service") + it.getLong("special") } ?: 0).toString(),
            "secpaytotalLocal" to (second?.getLong("total") ?: 0).toString(), "step2Exrate" to store.rate(ships.first().getString("currency")),
            "fsshouldpay" to (second?.getLong("packing") ?: 0).toString(), "fsshouldpayLocal" to "0",
            "totalshipfeeLocal" to (second?.let { it.getLong("freight") + it.getLong("local") + it.getLong("insurance") } ?: 0).toString(),
            "totalpackagefee_originalLocal" to (second?.getLong("packing") ?: 0).toString(), "osShippingFeeTotal" to (second?.getLong("freight") ?: 0),
            "twPackagingFeeTotal" to (second?.getLong("packing") ?: 0), "twShippingFeeTotal" to (second?.getLong("local") ?: 0),
            "WeightTotal" to price(out?.getJSONArray("packages")?.objects()?.sumOf { it.optDouble("weight", 0.0) } ?: 0.0),
            "servicefee_total" to ships.sumOf { it.optLong("servicefee") }.toString(),
            "common" to jsonOf("member_accountbalance" to m.getString("member_accountbalance"), "member_rewardbalance" to m.getString("member_rewardbalance")),
            "fine" to jsonOf("totalStorageFine" to "0", "delayDaysOfStep2Pay" to "0"), "juneEventCouponEnable" to 0,
            "orderCoupons" to jsonArray(out?.optJSONArray("coupons")?.objects().orEmpty()),
            "memberCoupons" to JSONObject().apply { for (type in 1..4) put(type.toString(), jsonArray(coupons.filter { it.getString("coupon_type") == type.toString() }.map {
                jsonOf("cm_id" to it.getString("couponMember_id"), "cm_isUse" to "0", "c_name" to it.getString("coupon_name"), "c_type" to it.getString("coupon_type"),
                    "ct_name" to it.getString("coupon_name"), "c_discount" to it.getString("coupon_discount"), "c_discountType" to it.getString("coupon_discountType"),
                    "cm_expireDate" to it.getString("couponMember_expireTime"), "eventId" to it.getString("coupon_eventId"),
                    "couponMember_couponId" to it.getString("couponMember_couponId"), "availableDiscount" to it.getString("coupon_discount").toDouble())
            })) }).apply {
            out?.optJSONObject("receipt")?.let { put("receipt", it); put("orderReceipt", jsonOf("type" to it.optString("type"), "invoiceNumber" to it.optString("invoiceNumber"))) }
        }
    }

    // Second payment: delivery choices per box, declared values, confirmation
    member("/second/payment/ship/date/range") {
        jsonOf("start" to local(now() + 2 * 86_400_000L, "yyyy-MM-dd"), "end" to local(now() + 14 * 86_400_000L, "yyyy-MM-dd"),
            "description" to "Choose a day between two days and two weeks from now")
    }
    member("/second/payment/shipment/fee/weight") {
        val out = store.mine("outbound", mid).firstOrNull { it.getString("id") == s("r2s_no") } ?: refuse("No such shipment")
        val box = out.getJSONArray("packages").objects().firstOrNull { it.getString("id") == s("box_no") } ?: refuse("No such box")
        val way = store.fees().getJSONObject("transport").getJSONObject(out.getString("shiptolocal"))
        // The app sends the address's province, or its country when it has none.
        val country = store.mine("addresses", mid).firstOrNull { it.optString("address_province").ifEmpty { it.optString("address_country") } == s("provinceId") }
            ?.getString("address_country") ?: s("provinceId")
        if (!serves(way, country)) return@member JSONArray()
        jsonArray(listOf(jsonOf("price" to store.freight(out.getString("shiptolocal"), box.optDouble("weight", 0.5)).toString(), "currency" to "NTD",
            "shiptype" to out.getString("transport"), "shiptypecode" to out.getString("transport"), "shiptypename" to way.getString("name"),
            "min_day" to way.getInt("minDay"), "max_day" to way.getInt("maxDay"), "insurance" to 1, "is_include_tax_ship" to 1, "remark" to "",
            "icon" to "{base}/images/transport-${out.getString("shiptolocal")}.png",
            "hopeshiptime" to jsonArray(listOf(jsonOf("id" to "1", "text" to "Morning"), jsonOf("id" to "2", "text" to "Afternoon"), jsonOf("id" to "3", "text" to "Evening"))))))
    }
    member("/second/payment/shipment/fee/local") {
        val out = outbound(s("oocid"))
        val convenience = s("shipmentFeeLocalType") == "convenience"
        val address = store.mine("addresses", mid).firstOrNull { it.getString("id") == s("addressId") }
        if (!convenience && address != null && !serves(store.fees().getJSONObject("transport").getJSONObject(out.getString("shiptolocal")), address.getString("address_country"))) {
            return@member JSONArray()
        }
        // A store pickup is offered per chain, under the ship types that the app maps to the chains' e-maps.
        val options = if (convenience) storeChains.toList() else localWays.toList()
        jsonArray(options.map { (code, name) -> jsonOf("price" to store.fees().getJSONObject("local").optLong(localWay(code)).toString(), "shiptype" to code, "currency" to "NTD",
            "insurance" to 1, "is_include_tax_ship" to "1", "min_day" to "1", "max_day" to "3", "shiptypename" to name, "icon" to "{base}/images/ship-$code.png",
            "isAllowShip" to 1, "overInsurance" to false) })
    }
    member("/second/payment/shipment/fee/update") {
        val out = outbound(s("orderId"))
        p.getJSONArray("packages").objects().forEach { choice ->
            val box = out.getJSONArray("packages").objects().firstOrNull { it.getString("id") == choice.getString("packageId") } ?: refuse("No such box")
            val address = store.mine("addresses", mid).firstOrNull { it.getString("id") == choice.optString("addressId") }
            box.put("addressId", choice.optString("addressId")).put("address", choice.optString("completeAddress")).put("expectDate", choice.optString("expectDate"))
                .put("insured", choice.optBoolean("isInsurance")).put("receiver", choice.optString("receiver").ifEmpty { address?.optString("address_membername").orEmpty() })
                .put("phone", choice.optString("phone").ifEmpty { address?.optString("address_phone").orEmpty() }).put("shipTypeName", (storeChains + localWays)[choice.optString("shipType")]
                    ?: store.fees().getJSONObject("transport").getJSONObject(out.getString("shiptolocal").ifEmpty { "2" }).getString("name"))
            if (choice.optString("shipType").isNotEmpty()) out.put("transport", localWay(choice.getString("shipType")))
        }
        store.secondPayment(out)
    }
    member("/second/payment/insurance/fee") {
        val fees = p.getJSONArray("fees").objects()
        jsonOf("list" to jsonArray(fees.groupBy { it.getString("packageId") }.map { (packageId, lines) ->
            val declared = lines.sumOf { (it.optString("customsFee").toDoubleOrNull() ?: 0.0) * (it.optString("customsQuantity").toDoubleOrNull() ?: 1.0) }
            store.mine("outbound", mid).flatMap { it.getJSONArray("packages").objects() }.firstOrNull { it.getString("id") == packageId }?.put("declared", declared)
            jsonOf("packageId" to packageId, "declared" to Math.round(declared), "insurance" to Math.round(declared * 0.01))
        }))
    }
    member("/second/payment/confirm") {
        val out = outbound(s("aucshiporder_oocid"))
        val ships = out.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) }
        if (ships.any { it.getString("status") != "8" }) refuse("The second payment is not due")
        val due = store.secondPayment(out)
        val coupons = store.mine("coupons", mid).filter { it.getString("couponMember_id") in list("coupons") && it.getInt("couponMember_isUse") == 0 }
        val discount = coupons.sumOf { it.getString("coupon_discount").toDouble().toLong() }
        val reward = minOf(s("useReward").toDoubleOrNull()?.toLong() ?: 0, m.getString("member_rewardbalance").toDouble().toLong())
        val total = maxOf(0, due.getLong("total") - discount - reward)
        m.put("member_rewardbalance", (m.getString("member_rewardbalance").toDouble().toLong() - reward).toString())
        pay(total, "0", "Second payment of shipment ${out.getString("id")}", emptyList())
        coupons.forEach { it.put("couponMember_isUse", 1).put("couponMember_isUseTime", utc(now())).put("couponMember_orderId", out.getString("id")).put("couponMember_orderDiscount", it.getString("coupon_discount")) }
        out.put("coupons", jsonArray(coupons.map { jsonOf("coupon_name" to it.getString("coupon_name"), "couponMember_orderDiscount" to it.getString("coupon_discount"), "coupon_type" to it.getString("coupon_type")) }))
        out.put("paidAt", now()).put("receipt", jsonOf("type" to s("receiptType"), "ein" to s("companyEIN"), "companyName" to s("companyName"), "personId" to s("person_id"),
            "phone" to s("phoneNumber"), "address" to s("address"), "donateCode" to s("donateCode"), "receiver" to s("recipients"),
            "wonasreceiver" to if (b("wonAsReceiver")) "1" else "0", "woncity" to s("wonCity"), "wonarea" to s("wonArea"), "wonaddress" to s("wonAddress"),
            "wonreceiver" to s("wonReceiver"), "invoiceNumber" to "TP" + (10_000_000 + store.table("receipts").size)))
        receiptFor(out, "SecondPay", total, listOf("Service fee" to due.getLong("service"), "Special services" to due.getLong("special"), "International freight" to due.getLong("freight"), "Local delivery" to due.getLong("local"),
            "Packing" to due.getLong("packing"), "Insurance" to due.getLong("insurance"), "Discounts" to -(discount + reward)))
        p.optJSONObject("appointment")?.let { setPickup(out, it.getString("appointmentDate").take(10), it.getString("appointmentDate").drop(11), it.optBoolean("isSelf", true)) }
        ships.forEach { it.put("status", "9").put("statusAt", now()) }
        message = "The second payment of $total NTD is done"
        null
    }
    member("/second/payment/manual/quote/create") {
        val out = store.mine("outbound", mid).firstOrNull { o -> o.getJSONArray("packages").objects().any { it.getString("id") == s("boxNo") } } ?: refuse("No such box")
        val address = store.mine("addresses", mid).firstOrNull { it.getString("id") == s("addressId") } ?: refuse("Choose an address")
        store.add("manualQuotes", jsonOf("member" to mid, "oocid" to out.getString("id"), "boxNo" to s("boxNo"), "quote_addressid" to address.getString("id"),
            "full_address" to address.getString("address_address"), "recipient" to address.getString("address_membername"), "phone" to address.getString("address_phone"),
            "cellphone" to address.getString("address_phone"), "country_id" to address.getString("address_country"), "at" to now()))
        message = "The quote is requested"
        null
    }
    member("/second/payment/manual/quote/list") {
        // The forwarder answers a requested quote one step later.
        JSONObject().apply {
            store.mine("manualQuotes", mid).filter { it.getString("oocid") == s("oocid") }.groupBy { it.getString("boxNo") }.forEach { (box, quotes) ->
                put(box, jsonArray(quotes.map { quote ->
                    val done = now() - quote.getLong("at") >= store.stepMillis
                    quote.public().put("quote_id", quote.getString("id")).put("quote_status", if (done) 2 else 0).put("quote_forwardcode", "FWD")
                        .put("forwardname", "Forwarder").put("quote_minday", "5").put("quote_maxday", "10").put("quote_currency", "NTD")
                        .put("quote_price", if (done) "1200" else "").put("quote_insurance", 1)
                }))
            }
        }
    }

    // Self pickup at the warehouse in Taiwan
    member("/pickup/appointment") {
        val pickup = outbound(s("oocid")).optJSONObject("pickup") ?: return@member JSONObject()
        val step = ((now() - pickup.getLong("at")) / store.stepMillis).coerceIn(0, 2) + 1
        pickup.public().put("pstatus", step.toString()).put("enablecancel", if (step < 3) 1 else 0)
            .put("isOverTime", if (local(now(), "yyyy-MM-dd HH:mm") > "${pickup.getString("date")} ${pickup.getString("time")}") 1 else 0)
    }
    member("/pickup/available") {
        val out = outbound(s("oocid"))
        val slots = store.config.getJSONObject("pickup")
        val set = out.optJSONObject("pickup")
        jsonOf("address" to store.config.getJSONObject("app").getString("self_take_address"), "description" to slots.getString("description"),
            "appointment" to jsonArray((1..7).flatMap { day -> slots.getJSONArray("times").let { t -> (0 until t.length()).map { t.getString(it) } }.map { time ->
                val date = local(now() + day * 86_400_000L, "yyyy-MM-dd")
                val left = slots.getInt("capacity") - store.table("outbound").count { it.optJSONObject("pickup")?.let { p -> p.getString("date") == date && p.getString("time") == time } == true }
                jsonOf("date" to date, "time" to time, "enable" to (left > 0), "availableNum" to left)
            } }),
            "set" to jsonOf("date" to set?.getString("date").orEmpty(), "time" to set?.getString("time").orEmpty(), "isself" to (set?.getInt("isself") ?: 1)))
    }
    member("/pickup/appointment/set") {
        val out = outbound(s("oocid"))
        if (out.getString("transport") != "12") refuse("This shipment is not picked up at the warehouse")
        setPickup(out, need(s("date"), "Date"), need(s("time"), "Time"), b("isMySelf"))
        message = "Your pickup is booked"
        null
    }
    member("/pickup/appointment/cancel") {
        val out = outbound(s("oocid"))
        out.optJSONObject("pickup") ?: refuse("There is no booking")
        out.remove("pickup")
        message = "Your booking is cancelled"
        null
    }

    // Customs (EZWAY) declarations and receipts
    member("/ship/ezway/product") {
        val outs = store.mine("outbound", mid).filter { o -> o.getJSONArray("packages").objects().any { it.optString("shipmentno") == s("hawb") } }
        jsonOf("list" to jsonArray(outs.flatMap { out -> out.getJSONArray("ships").objects().mapNotNull { store.find("shipOrders", it.getString("id")) }.map {
            jsonOf("aucshiporder_id" to it.getString("id"), "image" to jsonOf("src" to it.getString("image")), "oocId" to out.getString("id"),
                "shipmentTime" to it.optLong("shiptime").takeIf { t -> t > 0 }?.let { t -> local(t, "yyyy-MM-dd'T'HH:mm:ssZ") }, "title" to it.getString("title"))
        } }))
    }
    member("/ship/receipt/print") {
        val receipt = store.mine("receipts", mid).lastOrNull { it.getString("oocId") == s("oocId") } ?: refuse("No receipt for this shipment")
        jsonOf("receiptPeriod" to receipt.getString("receiptPeriod"), "receiptPeriodYear" to receipt.getString("receiptPeriod").take(4),
            "receiptPeriodMonth" to receipt.getString("receiptPeriod").takeLast(2), "receiptNumber" to receipt.getString("receiptNumber"),
            "createReceiptDate" to receipt.getString("receiptCreateDate").take(10), "createReceiptTime" to receipt.getString("receiptCreateDate").drop(11),
            "randomNumber" to receipt.getString("receiptNumber").takeLast(4), "sellerCompanyEIN" to "24549210", "companyEIN" to receipt.getString("companyEIN"),
            "oocId" to s("oocId"), "countList" to receipt.getJSONArray("detail").length().toString(), "totalPrice" to receipt.getString("priceTotal"),
            "order" to jsonOf("list" to jsonArray(receipt.getJSONArray("detail").objects().map { jsonOf("name" to it.getString("name"), "nameId" to it.getString("name"),
                "price" to it.getString("price"), "qty" to it.getString("num"), "totalPrice" to it.getString("price")) })))
    }
    member("/receipt/list") {
        val limit = n("limit", PAGE_SIZE).coerceAtLeast(1)
        jsonOf("list" to jsonArray(store.mine("receipts", mid).reversed().drop((n("page", 1).coerceAtLeast(1) - 1) * limit).take(limit).map { it.public() }))
    }
}

private fun Call.setPickup(out: JSONObject, date: String, time: String, self: Boolean) {
    val code = store.nextId("PU")
    out.put("pickup", jsonOf("id" to code, "date" to date, "time" to time, "isself" to if (self) 1 else 0, "code" to code, "at" to now(),
        "pickurl" to "{base}/pages/pickup/$code", "pickqrcodeurl" to "{base}/images/pickup-$code.png", "done" to 0))
}

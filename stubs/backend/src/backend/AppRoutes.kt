// Stand-in backend calls for the app itself: config, home index, regions, announcements, shipping calculator, convenience-store e-map.
package backend

import org.json.JSONObject
import java.net.URLEncoder

fun StandInBackend.appRoutes() {
    open("/app/config") { store.config.getJSONObject("app") }
    open("/app/index") {
        val logs = if (session != null) viewLogs() else emptyList()
        val pinned = if (session != null) store.mine("customCategories", mid).sortedBy { it.getInt("order") } else emptyList()
        jsonOf("exchangeRate" to store.config.getJSONObject("exchangeRate"), "banner" to store.config.getJSONArray("banner"),
            "viewLogs" to jsonArray(logs.take(10).map { jsonOf("platformId" to it.getString("platformId"), "title" to it.getString("title"),
                "image" to it.getString("image"), "url" to it.getString("url"), "itemId" to it.getString("itemId")) }),
            "recentReviewLog" to jsonArray(logs.filter { store.find("items", it.getString("itemId"))?.let { item -> store.isAuction(item) } == true }.take(10).map { reviewView(it) }),
            "customCategory" to jsonArray(pinned.map { it.public() }),
            // the home block of a category has two product cards (HomeCustomCategoryRecyclerViewAdapter)
            "customCategoryProducts" to jsonArray(pinned.map { pin ->
                val tree = store.categoryTree(pin.getString("customcategory_cid"))
                jsonArray(store.table("items").filter { it.getString("category") in tree && !store.ended(it) }.take(2).map { item ->
                    jsonOf("item_id" to item.getString("id"), "title" to item.getString("title"), "big_images" to image(item),
                        "in_wishlist" to if (wished(item)) 1 else 0, "current_price" to price(item.getDouble("price")),
                        "current_priceLocal" to store.ntd(item.getDouble("price"), store.currencyOf(item.getString("platform"))).toString())
                })
            }))
    }
    open("/app/campaign") { store.config.getJSONObject("campaign") }
    open("/app/description") { store.config.getJSONObject("description") }
    open("/app/business/hours") {
        val hours = store.config.getJSONObject("businessHours")
        val time = local(now(), "HH:mm")
        val weekday = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) !in listOf(java.util.Calendar.SATURDAY, java.util.Calendar.SUNDAY)
        jsonOf("isBusinessHours" to if (weekday && time >= hours.getString("from") && time < hours.getString("to")) 1 else 0,
            "from" to hours.getString("from"), "to" to hours.getString("to"))
    }
    open("/region/taiwan/zipcode") { store.config.getJSONArray("taiwanCities") }
    open("/region/country/list") { store.config.getJSONArray("countries") }
    open("/region/children/list") {
        jsonArray(store.config.getJSONArray("countries").objects().flatMap { it.getJSONArray("children").objects() }.map { country ->
            jsonOf("id" to country.getString("id"), "text" to country.getJSONObject("text"), "children" to (country.optJSONArray("states") ?: jsonArray(emptyList<Any>())))
        })
    }
    open("/region/map/url") {
        jsonOf("emapURL" to "{base}/emap?vendor=${URLEncoder.encode(need(s("vendor"), "Vendor"), "UTF-8")}", "returnURL" to "daigobangemap://")
    }
    // The convenience-store chains' e-map stand-in: choosing a store opens the app's deep link with it.
    page("/emap") {
        val vendor = s("vendor")
        store.config.getJSONArray("stores").objects().filter { it.getString("vendor") == vendor }.joinToString("<br>") { shop ->
            val (host, data) = if (vendor == "familymart") "familyMart" to jsonOf("cvsspot" to shop.getString("id"), "name" to shop.getString("name"), "addr" to shop.getString("address"))
            else "presco" to jsonOf("storeid" to shop.getString("id"), "storename" to shop.getString("name"), "storeaddress" to shop.getString("address"))
            "<a href=\"daigobangemap://$host?data=${URLEncoder.encode(data.toString(), "UTF-8")}\">${shop.getString("name")}, ${shop.getString("address")}</a>"
        }.ifEmpty { "No stores of $vendor" }
    }
    open("/announcement/list") {
        val read = if (session != null) store.mine("announcementReads", mid).map { it.getString("announcement") }.toSet() else emptySet()
        var rows = store.table("announcements").sortedByDescending { it.getString("createdate") }
        if (b("orderByNoticeTop")) rows = rows.sortedByDescending { it.optInt("isTop") }
        val count = n("count", PAGE_SIZE).coerceAtLeast(1)
        jsonOf("list" to jsonArray(rows.drop((n("page", 1).coerceAtLeast(1) - 1) * count).take(count).map { it.public().put("is_read", if (it.getString("id") in read) 1 else 0) }),
            "paging" to jsonOf("total_unread" to rows.count { it.getString("id") !in read }))
    }
    member("/announcement/read") {
        val ids = if (b("readAll")) store.table("announcements").map { it.getString("id") } else list("announcementIds")
        val read = store.mine("announcementReads", mid).map { it.getString("announcement") }.toSet()
        ids.filter { it !in read && store.find("announcements", it) != null }.forEach { store.add("announcementReads", jsonOf("member" to mid, "announcement" to it)) }
        null
    }
    open("/calculator/cost") {
        val country = s("countryType")
        val currency = if (country == "50") "USD" else "JPY"
        val imperial = s("unitType") == "i"
        fun num(key: String) = s(key).toDoubleOrNull() ?: 0.0
        val cm = if (imperial) 2.54 else 1.0
        val weight = num("weight") * if (imperial) 0.4536 else 1.0
        val volumetric = num("depth") * cm * num("width") * cm * num("height") * cm / 6000
        val goods = num("price") + num("shipFee")
        val tax = Math.round(num("price") * num("taxOfPercentage") / 100)
        val first = store.ntd(goods + tax, currency) + store.fees().getLong("service")
        val ways = store.fees().getJSONObject("transport")
        val packing = store.fees().getLong("packing")
        jsonOf("rate" to jsonOf("num" to store.rate(currency).toString()),
            "1st" to jsonOf("total" to jsonOf("num" to first.toString(), "currency" to "NTD"), "detail" to jsonArray(listOf(
                jsonOf("title" to "Goods and seller shipping", "num" to price(goods), "currency" to currency),
                jsonOf("title" to "Tax", "num" to tax.toString(), "currency" to currency),
                jsonOf("title" to "Service fee", "num" to store.fees().getLong("service").toString(), "currency" to "NTD")))),
            // The freight of the chosen way (weight, plus the surcharge when the size weighs more) comes on top of the packing.
            "2nd" to jsonOf("total" to jsonOf("num" to packing.toString(), "currency" to "NTD"),
                "detail" to JSONObject().put(currency, jsonOf("total" to jsonOf("title" to "Paid in $currency", "num" to "0"), "item" to jsonArray(emptyList<Any>())))
                    .put("NTD", jsonOf("total" to jsonOf("title" to "Paid in NTD", "num" to packing.toString()),
                        "item" to jsonArray(listOf(jsonOf("title" to "Packing", "num" to packing.toString())))))),
            "shipfee" to jsonArray(ways.keys().asSequence().toList().filter { currency == "JPY" || it == "2" }.map { key ->
                jsonOf("currency" to "NTD", "shipname" to ways.getJSONObject(key).getString("name"),
                    "weightfee" to store.freight(key, weight).toString(), "weightname" to "By weight (${price(weight)} kg)",
                    "volumnfee" to maxOf(0, store.freight(key, volumetric) - store.freight(key, weight)).toString(),
                    "volumnname" to "By size (${price(volumetric)} kg)")
            }))
    }
}

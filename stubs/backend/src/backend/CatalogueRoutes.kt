// Stand-in backend calls over the catalogue: search, categories, item detail, Q&A, view log, wish list and favourites.
package backend

import org.json.JSONObject

const val PAGE_SIZE = 20

/** An item's id, from the id or from the item page's URL, which the product questions send. */
fun itemId(idOrUrl: String) = idOrUrl.trimEnd('/').substringAfterLast('/')

fun Store.item(id: String): JSONObject = find("items", itemId(id)) ?: refuse("This item no longer exists")

fun Store.isAuction(item: JSONObject) = platform(item.getString("platform")).getString("kind") == "auction"

fun Store.ended(item: JSONObject) = item.has("end") && item.getLong("end") <= now()

fun Store.sellerName(item: JSONObject) = find("sellers", item.getString("seller"))?.getString("name") ?: item.getString("seller")

fun image(item: JSONObject, n: Int = 1) = "{base}/images/${item.getString("id")}-$n.png"

fun itemUrl(item: JSONObject) = "{base}/pages/item/${item.getString("id")}"

fun price(value: Double): String = if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(value)

/** The category and the ones below it. */
fun Store.categoryTree(id: String): Set<String> =
    setOf(id) + table("categories").filter { it.getString("parent") == id }.flatMap { categoryTree(it.getString("id")) }

fun Call.wished(item: JSONObject) =
    session != null && store.mine("wishes", mid).any { it.getString("item") == item.getString("id") }

/** An item in the list shape of search results and recommendations. */
fun Call.listView(item: JSONObject): JSONObject {
    val currency = store.currencyOf(item.getString("platform"))
    val buyNow = item.optDouble("buy_now", 0.0)
    return jsonOf("item_id" to item.getString("id"), "title" to item.getString("title"), "platform_id" to item.getString("platform"),
        "current_price" to price(item.getDouble("price")), "current_priceLocal" to store.ntd(item.getDouble("price"), currency).toString(),
        "buy_now_price" to if (buyNow > 0) price(buyNow) else "", "buy_now_price_Local" to if (buyNow > 0) store.ntd(buyNow, currency).toString() else "",
        "big_images" to image(item), "images" to image(item), "end_time" to if (item.has("end")) local(item.getLong("end")) else "",
        "bid_count" to item.optInt("bids").toString(), "in_wishlist" to if (wished(item)) 1 else 0,
        "has_promotion" to (item.optDouble("origin_price", 0.0) > item.getDouble("price")),
        "is_Availability" to (!store.ended(item) && item.optInt("stock", 1) > 0),
        "icon_option" to jsonOf("is_returns" to (item.optInt("returns") == 1), "is_shipping_free" to (item.optDouble("shipping_fee") == 0.0),
            "is_Offer" to (item.optInt("offer") == 1), "is_Store" to (item.optInt("store") == 1),
            "is_New" to (item.optString("condition") == "new"), "is_fresh" to (now() - item.optLong("listed", 0) < 86_400_000)))
}

/** A viewed item as the app index and recent-review list show it. */
fun Call.reviewView(log: JSONObject): JSONObject {
    val item = store.find("items", log.getString("itemId")) ?: log
    val end = item.optLong("end", 0)
    val parts = if (end > 0) local(end, "yyyy MM dd HH mm ss").split(" ") else List(6) { "" }
    return jsonOf("mId" to mid, "prodId" to log.getString("itemId"), "prodName" to log.getString("title"), "prodImage" to log.getString("image"),
        "categoryId" to log.optString("categoryId"), "aucEndTime" to if (end > 0) local(end) else "", "aucCurrentPrice" to price(item.optDouble("price", 0.0)),
        "platformId" to log.getString("platformId"), "bidCount" to item.optInt("bids").toString(),
        "platfrom_currency" to store.currencyOf(log.getString("platformId")),
        "platformAucPrice" to store.ntd(item.optDouble("price", 0.0), store.currencyOf(log.getString("platformId"))).toString(),
        "Year" to parts[0], "Month" to parts[1], "Day" to parts[2], "Hour" to parts[3], "Minute" to parts[4], "Second" to parts[5],
        "EndTimeLocal" to if (end > 0) local(end) else "", "isFavorite" to if (store.mine("wishes", mid).any { it.getString("item") == log.getString("itemId") }) 1 else 0)
}

private fun Call.logView(item: JSONObject) {
    if (session == null) return
    store.table("viewLogs").removeAll { it.optString("member") == mid && it.getString("itemId") == item.getString("id") }
    store.add("viewLogs", jsonOf("member" to mid, "itemId" to item.getString("id"), "platformId" to item.getString("platform"),
        "title" to item.getString("title"), "image" to image(item), "url" to itemUrl(item), "categoryId" to item.getString("category"), "at" to now()))
}

fun Call.viewLogs() = store.mine("viewLogs", mid).sortedByDescending { it.getLong("at") }

/** Search results: filters of the commodity filter screen, the sort of the sort menu, pages of 20. */
private fun Call.search(match: (JSONObject) -> Boolean, breadcrumb: List<JSONObject>, collected: Boolean): JSONObject {
    val platformId = s("platformType")
    val keyword = s("keyword").trim().lowercase()
    val useBuyNow = s("price_type") == "once_price"
    val min = s("price_min").toDoubleOrNull()
    val max = s("price_max").toDoubleOrNull()
    if (keyword.isNotEmpty()) {
        val count = store.table("searchCounts").firstOrNull { it.getString("keywordtr_name") == keyword }
            ?: store.add("searchCounts", jsonOf("keywordtr_name" to keyword, "keywordtr_count" to 0))
        count.put("keywordtr_count", count.getInt("keywordtr_count") + 1)
    }
    var found = store.table("items").filter { item ->
        val amount = if (useBuyNow) item.optDouble("buy_now", 0.0) else item.getDouble("price")
        item.getString("platform") == platformId && match(item) &&
            (keyword.isEmpty() || item.getString("title").lowercase().contains(keyword) || item.optString("description").lowercase().contains(keyword)) &&
            (min == null || amount >= min) && (max == null || amount <= max) &&
            (s("item_status") !in listOf("new", "used") || (item.optString("condition") == "new") == (s("item_status") == "new")) &&
            (s("condition") != "1" || item.optString("condition") == "new") &&
            (s("seller_type") !in listOf("store", "personal") || (item.optInt("store") == 1) == (s("seller_type") == "store")) &&
            (s("buyNow") != "1" || item.optDouble("buy_now", 0.0) > 0) && (s("offer") != "1" || item.optInt("offer") == 1) &&
            (s("availability") != "1" || !store.ended(item) && item.optInt("stock", 1) > 0) &&
            (s("availability") != "0" || store.ended(item) || item.optInt("stock", 1) == 0)
    }
    found = when (s("sort")) {
        "bidCountAsc" -> found.sortedBy { it.optInt("bids") }
        "bidCountDesc" -> found.sortedByDescending { it.optInt("bids") }
        "currentPriceAsc", "listPriceAsc" -> found.sortedBy { it.getDouble("price") }
        "currentPriceDesc", "listPriceDesc" -> found.sortedByDescending { it.getDouble("price") }
        "endTimeSoonest" -> found.sortedBy { it.optLong("end", Long.MAX_VALUE) }
        "endTimeLatest" -> found.sortedByDescending { it.optLong("end", 0) }
        "reviewCountAsc" -> found.sortedBy { it.optInt("reviews") }
        "reviewCountDesc" -> found.sortedByDescending { it.optInt("reviews") }
        "publicationTimeSoonest" -> found.sortedByDescending { it.optLong("listed") }
        "publicationTimeSlowest" -> found.sortedBy { it.optLong("listed") }
        "likeAsc" -> found.sortedBy { it.optInt("likes") }
        "likeDesc" -> found.sortedByDescending { it.optInt("likes") }
        else -> found
    }
    val page = n("page", 1).coerceAtLeast(1)
    return jsonOf("total_count" to found.size, "maxPage" to (found.size + PAGE_SIZE - 1) / PAGE_SIZE,
        "list" to jsonArray(found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { listView(it) }),
        "collection_info" to jsonOf("type" to if (collected) 1 else 0), "breadcrumb" to jsonArray(breadcrumb))
}

private fun Store.breadcrumb(categoryId: String): List<JSONObject> {
    val path = mutableListOf<JSONObject>()
    var category = find("categories", categoryId)
    while (category != null) {
        path.add(0, jsonOf("id" to category.getString("id"), "name" to category.getString("name")))
        category = find("categories", category.getString("parent"))
    }
    return listOf(jsonOf("id" to "0", "name" to "All")) + path
}

/** Favourite lists come as [paging, rows]. */
private fun Call.favourites(table: String, sortByName: String, platformOnly: Boolean = true): Any {
    var rows = store.mine(table, mid).filter { !platformOnly || s("platformType").isEmpty() || it.getString("platform_id") == s("platformType") }
    rows = when (n("sort")) {
        2 -> rows.sortedBy { it.optString(sortByName) }
        3 -> rows.sortedBy { it.getString("platform_id") }
        4 -> rows.sortedBy { it.getLong("at") }
        else -> rows.sortedBy { it.getLong("at") }
    }
    if (n("order") == 1) rows = rows.reversed()
    return jsonArray(listOf(jsonOf("total_row" to rows.size), jsonArray(rows.map { it.public() })))
}

private fun Call.removeFavourites(table: String, ids: List<String>, platforms: List<String>) {
    val removed = ids.indices.sumOf { i ->
        val platform = platforms.getOrNull(i).orEmpty()
        store.table(table).count { it.optString("member") == mid && it.getString("id") == ids[i] && (platform.isEmpty() || it.getString("platform_id") == platform) }
            .also { store.table(table).removeAll { row -> row.optString("member") == mid && row.getString("id") == ids[i] && (platform.isEmpty() || row.getString("platform_id") == platform) } }
    }
    if (removed == 0) refuse("Nothing to remove")
}

private fun Call.addSeller(table: String, type: Int, other: String) {
    val sellerId = need(s("seller"), "Seller")
    if (store.mine(other, mid).any { it.getString("id") == sellerId && it.getString("platform_id") == s("platformType") }) {
        refuse(if (type == 3) "Remove this seller from your favourites first" else "This seller is on your blacklist")
    }
    if (store.mine(table, mid).none { it.getString("id") == sellerId && it.getString("platform_id") == s("platformType") }) {
        store.table(table).add(jsonOf("member" to mid, "id" to sellerId, "mcid" to store.nextId(), "platform_id" to s("platformType"),
            "platform" to store.platform(s("platformType")).getString("name"), "memo" to s("memo"), "type" to type, "at" to now()))
    }
}

private fun Call.updateSeller(table: String) {
    val row = store.mine(table, mid).firstOrNull { it.getString("id") == s("seller") && it.getString("platform_id") == s("platformType") }
        ?: refuse("This seller is not in the list")
    row.put("memo", s("memo")).put("at", now())
}

fun StandInBackend.catalogueRoutes() {
    // The item each caller (member id, "" for a guest) last opened: the app asks for related items by category only.
    val lastOpened = HashMap<String, String>()
    open("/category/children") {
        jsonArray(store.table("categories").filter { it.getString("platform") == s("platformType") && it.getString("parent") == s("id").ifEmpty { "0" } }
            .sortedBy { it.optInt("orders") }.map { jsonOf("id" to it.getString("id"), "parent_id" to it.getString("parent"),
                "orders" to it.optInt("orders").toString(), "name" to it.getString("name"), "level" to it.optInt("level").toString()) })
    }
    open("/item/search/keyword") {
        val categories = s("categoryId").takeIf { it.isNotEmpty() && it != "0" }?.let { store.categoryTree(it) }
        val collected = session != null && store.mine("searchKeywords", mid).any { it.getString("q") == s("keyword").trim() }
        search({ (categories == null || it.getString("category") in categories) && (s("sellerId").isEmpty() || it.getString("seller") == s("sellerId")) },
            categories?.let { store.breadcrumb(s("categoryId")) } ?: emptyList(), collected)
    }
    open("/item/search/category") {
        val categories = store.categoryTree(need(s("categoryId"), "Category"))
        val collected = session != null && store.mine("favCategories", mid).any { it.getString("id") == s("categoryId") }
        search({ it.getString("category") in categories }, store.breadcrumb(s("categoryId")), collected)
    }
    open("/item/search/seller") {
        val collected = session != null && store.mine("favSellers", mid).any { it.getString("id") == s("sellerId") }
        search({ it.getString("seller") == s("sellerId") }, emptyList(), collected)
    }
    open("/search/similar/word") {
        val word = s("word").trim().lowercase()
        val words = (store.table("searchCounts").map { it.getString("keywordtr_name") } +
            store.table("items").flatMap { it.getString("title").lowercase().split(" ") }).filter { word.isNotEmpty() && it.startsWith(word) }
        jsonArray(words.distinct().take(10))
    }
    open("/search/popular/keywords") {
        jsonArray(store.table("searchCounts").sortedByDescending { it.getInt("keywordtr_count") }.take(10).map { row ->
            val keyword = row.getString("keywordtr_name")
            jsonOf("keywordtr_name" to keyword, "keywordtr_count" to row.getInt("keywordtr_count").toString(),
                "keywordtr_result" to store.table("items").count { it.getString("title").lowercase().contains(keyword) }.toString())
        })
    }
    open("/item/get") {
        val item = store.item(s("auctionID"))
        val currency = store.currencyOf(item.getString("platform"))
        val seller = store.find("sellers", item.getString("seller")) ?: JSONObject()
        val auction = store.isAuction(item)
        val order = if (session != null) store.mine("aucorders", mid).lastOrNull { it.getString("item") == item.getString("id") }?.also { store.settle(it) } else null
        // The highest bidder and their rating (none before the first bid): a member whose bid leads or won, else the marketplace's rival.
        val leader = store.table("aucorders").firstOrNull { it.getString("item") == item.getString("id") && it.getString("status") in listOf("2", "21", "22") }
        val bidders = when {
            item.optInt("bids") == 0 -> emptyList()
            leader == null -> listOf(item.optString("rival", "a rival bidder") to item.optString("rival_rating", "0"))
            else -> listOf((if (leader === order) "you" else store.find("members", leader.getString("member"))!!.getString("member_username")) to
                store.mine("aucorders", leader.getString("member")).count { it.getString("status") in listOf("21", "22") }.toString())
        }
        lastOpened[s("memberId")] = item.getString("id")
        val blacklisted = session != null && store.mine("blacklist", mid).any { it.getString("id") == item.getString("seller") }
        logView(item)
        val images = JSONObject().apply {
            for (n in 1..item.optInt("images", 1)) put("Image$n", jsonOf("src" to image(item, n), "alt" to item.getString("title")))
        }
        jsonOf("PurchaseType" to if (auction) "normal" else "shopping", "EnableToBid" to (auction && !store.ended(item)),
            "EnableToPurchase" to (!store.ended(item) && (item.optDouble("buy_now", 0.0) > 0 || !auction)),
            "bidstatus" to order?.getString("status").orEmpty(), "bidstatustext" to order?.let { auctionStatusText(it) }.orEmpty(),
            "collected" to if (wished(item)) 1 else 0, "platform_id" to item.getString("platform"), "bidtype" to order?.optString("bidtype").orEmpty(),
            "ReservedNotMet" to false, "isBlackSellerBySystem" to if (seller.optInt("blocked") == 1) 1 else 0,
            "detections" to jsonArray(listOfNotNull(item.optString("detection").takeIf { it.isNotEmpty() })),
            "tips" to jsonArray(listOfNotNull(if (blacklisted) "This seller is on your blacklist" else null)),
            "toptips" to jsonArray(listOfNotNull(if (store.ended(item)) "This auction has ended" else null)),
            "icon" to JSONObject(), "bargainMIN" to 0.8, "bargainMINtxt" to "Offers start at 80% of the current price",
            "shipfee" to jsonOf("Domestic shipping in Japan" to price(item.optDouble("shipping_fee", 0.0))),
            "item" to jsonOf("AuctionID" to item.getString("id"), "Title" to item.getString("title"), "Image" to images,
                "CurrentPrice" to price(item.getDouble("price")), "CurrentPriceLocal" to store.ntd(item.getDouble("price"), currency).toString(),
                "Bidorbuy" to price(item.optDouble("buy_now", 0.0)), "BidorbuyLocal" to store.ntd(item.optDouble("buy_now", 0.0), currency).toString(),
                "Bids" to item.optInt("bids").toString(), "mintobid" to price(minToBid(item)), "Initprice" to price(item.optDouble("start_price", item.getDouble("price"))),
                "ItemStatus" to jsonOf("Condition" to item.optString("condition")), "MobileDescriptionUrl" to "{base}/pages/description/${item.getString("id")}",
                "Location" to item.optString("location"), "EndTimeLocal" to if (item.has("end")) local(item.getLong("end")) else "",
                // A seeded item has no listing time: it is taken to have been listed a marketplace week (7 x 24 hours of 60 steps) before its end.
                "StartTime" to local(item.optLong("listed", item.optLong("end", now()) - 7 * 24 * 60 * store.stepMillis)), "Quantity" to item.optInt("quantity", 1).toString(),
                "Seller" to jsonOf("Id" to item.getString("seller"), "ItemListURL" to "{base}/pages/seller/${item.getString("seller")}",
                    "RatingURL" to "{base}/pages/rating/${item.getString("seller")}",
                    "Rating" to jsonOf("Point" to seller.optString("rating"), "TotalGoodRating" to seller.optString("good"),
                        "TotalNormalRating" to "0", "TotalBadRating" to seller.optString("bad"), "IsSuspended" to "false", "IsDeleted" to "false")),
                "AnsweredQAndANum" to (item.optJSONArray("qna")?.length() ?: 0).toString(), "ItemReturnable" to jsonOf("Allowed" to (item.optInt("returns") == 1)),
                "CategoryID" to item.getString("category"), "AuctionItemUrl" to itemUrl(item), "ShareItemUrl" to itemUrl(item),
                "isstore" to item.optInt("store"), "IsEarlyClosing" to "false", "IsAutomaticExtension" to if (auction) "1" else "0",
                "seller_ratintg" to seller.optString("rating"), "IsOffer" to (item.optInt("offer") == 1), "exrate" to store.rate(currency).toString(),
                "TaxinPrice" to price(item.getDouble("price") * (1 + item.optInt("tax") / 100.0)), "TaxRate" to item.optInt("tax"),
                "TaxinBidorbuy" to price(item.optDouble("buy_now", 0.0) * (1 + item.optInt("tax") / 100.0)),
                "HighestBidderId" to jsonArray(bidders.map { it.first }), "HighestBidderRating" to jsonArray(bidders.map { it.second }),
                "ChargeForShipping" to if (item.optDouble("shipping_fee") == 0.0) "seller" else "winner", "locationImage" to "{base}/images/location.png"))
    }
    open("/item/shopping/detail") {
        val item = store.item(s("itemId"))
        if (item.getString("platform") != s("platformType")) refuse("This item is not on that platform")
        val currency = store.currencyOf(item.getString("platform"))
        val seller = store.find("sellers", item.getString("seller")) ?: JSONObject()
        logView(item)
        val fromZero = item.getString("platform") in listOf("P0010", "P0011", "P0013")
        val images = JSONObject().apply {
            for (n in 1..item.optInt("images", 1)) put("Image${if (fromZero) n - 1 else n}", jsonOf("src" to image(item, n), "alt" to item.getString("title")))
        }
        val origin = item.optDouble("origin_price", item.getDouble("price"))
        val specs = item.optJSONArray("specs")?.objects().orEmpty()
        jsonOf("AuctionID" to item.getString("id"), "Title" to item.getString("title"), "AuctionItemUrl" to itemUrl(item), "ShareItemUrl" to itemUrl(item),
            "platform_id" to item.getString("platform"), "Price" to price(item.getDouble("price")), "Currency" to currency,
            "LocalPrice" to store.ntd(item.getDouble("price"), currency).toString(), "LocalPriceCurrency" to "NTD",
            "OriginPrice" to price(origin), "LocalOriginPrice" to store.ntd(origin, currency).toString(),
            "Discount" to origin - item.getDouble("price"), "DiscountPercentage" to Math.round((origin - item.getDouble("price")) * 100 / origin).toDouble(),
            "SizeName" to item.optString("size"), "BrandName" to item.optString("brand"), "ItemStatus" to jsonOf("Condition" to item.optString("condition")),
            "Location" to item.optString("location"), "Description" to item.optString("description"), "Image" to images,
            "Ship" to jsonOf("costWay" to if (item.optDouble("shipping_fee") == 0.0) "Free shipping" else "${price(item.optDouble("shipping_fee"))} $currency",
                "method" to "Courier", "minDay" to "2", "maxDay" to "5"),
            "Seller" to jsonOf("Id" to item.getString("seller"), "Name" to store.sellerName(item), "ItemListURL" to "{base}/pages/seller/${item.getString("seller")}",
                "SellerType" to if (item.optInt("store") == 1) "store" else "personal",
                "Rating" to jsonOf("Rate" to seller.optString("rating"), "good" to seller.optString("good"), "bad" to seller.optString("bad"))),
            "isBlackSellerBySystem" to seller.optInt("blocked"), "Detections" to jsonArray(listOfNotNull(item.optString("detection").takeIf { it.isNotEmpty() })),
            "Inventories" to jsonArray(specs.flatMap { spec -> spec.getJSONArray("values").objects().map { value ->
                jsonOf("quantity" to value.optInt("stock"), "subCode" to value.getString("code"),
                    "options" to jsonArray(listOf(jsonOf("Name" to spec.getString("name"), "Value" to value.getString("value"))))) } }
                // A product without specs has one inventory: its own stock.
                .ifEmpty { listOf(jsonOf("quantity" to item.optInt("stock", 1), "subCode" to item.getString("id"), "options" to jsonArray(emptyList<Any>()))) }),
            "OrderOptions" to jsonArray(specs.map { spec -> jsonOf("type" to "select", "name" to spec.getString("name"),
                "options" to jsonArray(spec.getJSONArray("values").objects().map { jsonOf("Value" to it.getString("value")) })) }),
            "toptips" to jsonArray(listOfNotNull(if (item.optInt("stock", 1) == 0) "Sold out" else null)), "tips" to jsonArray(emptyList<Any>()))
    }
    open("/item/from/url") {
        val text = need(s("url"), "URL").trim()
        val item = store.table("items").firstOrNull { text == it.getString("id") || text.trimEnd('/').endsWith("/" + it.getString("id")) || text.contains("=" + it.getString("id")) }
        jsonOf("item" to item?.let { jsonOf("PlatformID" to it.getString("platform"), "ItemID" to it.getString("id")) })
    }
    open("/item/related") {
        jsonArray(store.table("items").filter { it.getString("category") == s("cataid") && !store.ended(it) && it.getString("id") != lastOpened[s("memberId")] }.take(10).map { jsonOf("AuctionID" to it.getString("id"), "Title" to it.getString("title"), "Image" to image(it),
                "CurrentPrice" to price(it.getDouble("price")), "EndTime" to if (it.has("end")) local(it.getLong("end")) else "",
                "Bids" to it.optInt("bids").toString(), "in_wishlist" to if (wished(it)) "1" else "0") })
    }
    open("/item/recommend") {
        val viewed = if (session != null) viewLogs().map { it.optString("categoryId") }.toSet() else emptySet()
        val items = store.table("items").filter { !store.ended(it) && it.optInt("stock", 1) > 0 }
            .sortedWith(compareByDescending<JSONObject> { it.getString("category") in viewed }.thenByDescending { it.optInt("bids") })
        jsonOf("list" to jsonArray(items.take(n("limit", 20).coerceAtLeast(1)).map { listView(it) }))
    }
    open("/item/delivery/way") {
        val item = store.item(s("itemId"))
        val fee = item.optDouble("shipping_fee", 0.0)
        val currency = store.currencyOf(item.getString("platform"))
        jsonOf("sizeId" to if (item.optDouble("weight", 1.0) <= 1.0) "60" else "100", "method" to jsonArray(listOf(
            jsonOf("name" to "Courier", "price" to price(fee), "currency" to currency, "serviceCode" to "courier"),
            jsonOf("name" to "Post (slower)", "price" to price(fee * 0.7), "currency" to currency, "serviceCode" to "post"))))
    }
    open("/item/qna") {
        val item = store.item(s("auctionID"))
        val seller = store.find("sellers", item.getString("seller")) ?: JSONObject()
        // Each part carries its writer: the member who asked, and the seller who answered.
        fun part(text: String, id: String, point: String) = jsonOf("Comment" to text, "Date" to local(item.optLong("listed", now())), "Id" to id,
            "Rating" to jsonOf("Point" to point))
        jsonOf("QandA" to jsonArray(item.optJSONArray("qna")?.objects().orEmpty().map { qa ->
            jsonOf("Question" to part(qa.getString("q"), qa.getString("asker"), qa.getString("asker_rating")))
                .apply { if (qa.has("a")) put("Answer", part(qa.getString("a"), item.getString("seller"), seller.optString("rating"))) }
        }))
    }
    member("/item/recent/review") {
        jsonArray(viewLogs().filter { it.getString("platformId") == s("platformType") }.take(20).map { reviewView(it) })
    }
    member("/item/view/log") {
        jsonArray(viewLogs().drop(n("offset")).take(n("count", 20).coerceAtLeast(1)).map {
            jsonOf("title" to it.getString("title"), "image" to it.getString("image"), "platformId" to it.getString("platformId"), "itemId" to it.getString("itemId"))
        })
    }
    member("/item/view/log/create") {
        logView(store.item(s("aucorder_itemid")))
        null
    }

    // Wish list
    member("/wish/list") {
        var rows = store.mine("wishes", mid).mapNotNull { store.find("items", it.getString("item"))?.let { item -> it to item } }
        rows = when (s("bidingType")) {
            "11" -> rows.filter { !store.ended(it.second) }
            "12" -> rows.filter { store.ended(it.second) }
            else -> rows
        }
        rows = if (s("sort").contains("endtime")) rows.sortedBy { it.second.optLong("end", Long.MAX_VALUE) } else rows.sortedByDescending { it.first.getLong("at") }
        if (s("sort").endsWith("DESC") && s("sort").contains("endtime")) rows = rows.reversed()
        val limit = n("limit", PAGE_SIZE).coerceAtLeast(1)
        val page = n("page", 1).coerceAtLeast(1)
        extra.put("paging", jsonOf("total_row" to rows.size, "total_page" to (rows.size + limit - 1) / limit))
        jsonOf("list" to jsonArray(rows.drop((page - 1) * limit).take(limit).map { (_, item) ->
            val currency = store.currencyOf(item.getString("platform"))
            val order = store.mine("aucorders", mid).lastOrNull { it.getString("item") == item.getString("id") }
            jsonOf("aucorder_platform_id" to item.getString("platform"), "aucorder_mid" to mid, "aucorder_itemid" to item.getString("id"),
                "aucorder_title" to item.getString("title"), "aucorder_img" to image(item), "aucorder_simg" to image(item), "imgs" to jsonOf("Image1" to image(item)),
                "aucorder_bidtype" to order?.optString("bidtype").orEmpty(), "aucorder_maxbid" to order?.let { price(it.getDouble("maxbid")) }.orEmpty(),
                "aucorder_availablequantity" to item.optInt("quantity", 1).toString(), "aucorder_quantity" to "1",
                "aucorder_itemendtime" to if (item.has("end")) local(item.getLong("end")) else "", "EndTime" to if (item.has("end")) local(item.getLong("end")) else "",
                "aucorder_endtime" to if (item.has("end")) local(item.getLong("end")) else "", "aucorder_starttime" to local(item.optLong("listed", now())),
                "aucorder_categorypath" to store.breadcrumb(item.getString("category")).joinToString(" > ") { it.getString("name") },
                "aucorder_categoryidpath" to store.breadcrumb(item.getString("category")).joinToString(",") { it.getString("id") },
                "aucorder_currentprice" to price(item.getDouble("price")), "aucorder_currentpriceLocal" to store.ntd(item.getDouble("price"), currency).toString(),
                "aucorder_bidorbuy" to price(item.optDouble("buy_now", 0.0)), "aucorder_bidorbuyLocal" to store.ntd(item.optDouble("buy_now", 0.0), currency).toString(),
                "aucorder_bids" to item.optInt("bids").toString(), "aucorder_sellerid" to item.getString("seller"),
                "aucorder_highbidderid" to if (order?.getString("status") == "2") mid else "", "aucorder_searchp" to "", "aucorder_isopened" to "1",
                "aucorder_isstore" to item.optInt("store").toString(), "aucorder_autoext" to "1",
                "aucorder_platform" to store.platform(item.getString("platform")).getString("name"), "aucorder_currency" to currency)
        }))
    }
    member("/wish/add") {
        val item = store.item(s("pid"))
        if (!wished(item)) store.add("wishes", jsonOf("member" to mid, "item" to item.getString("id"), "platform" to s("platformType"), "at" to now()))
        message = "Added to your favourites"
        null
    }
    member("/wish/delete") {
        val ids = list("itemIds").toSet()
        if (!store.table("wishes").removeAll { it.optString("member") == mid && it.getString("item") in ids }) refuse("Nothing to remove")
        message = "Removed from your favourites"
        null
    }

    // Favourite keywords, categories and sellers, and the blacklist
    member("/favorite/keyword/list") { favourites("searchKeywords", "q") }
    member("/favorite/keyword/create") {
        val keyword = need(s("keyword"), "Keyword").trim()
        if (store.mine("searchKeywords", mid).none { it.getString("q") == keyword && it.getString("platform_id") == s("platformType") }) {
            store.add("searchKeywords", jsonOf("member" to mid, "q" to keyword, "platform_id" to s("platformType"), "memo" to "", "at" to now()))
        }
        null
    }
    member("/favorite/keyword/update") {
        val row = store.mine("searchKeywords", mid).firstOrNull { it.getString("id") == s("keywordId") } ?: refuse("No such keyword")
        row.put("q", s("keyword").ifBlank { row.getString("q") }).put("memo", s("memo")).put("at", now())
        null
    }
    member("/favorite/keyword/delete") {
        val ids = s("keywordId").split(",").map { it.trim() }.toSet()
        if (!store.table("searchKeywords").removeAll { it.optString("member") == mid && it.getString("id") in ids }) refuse("No such keyword")
        null
    }
    member("/favorite/category/list") { favourites("favCategories", "name") }
    member("/favorite/category/create") {
        val category = store.find("categories", need(s("category"), "Category")) ?: refuse("No such category")
        if (store.mine("favCategories", mid).none { it.getString("id") == category.getString("id") }) {
            store.table("favCategories").add(jsonOf("member" to mid, "id" to category.getString("id"), "platform" to s("platform"),
                "platform_id" to s("platformType"), "name" to category.getString("name"), "memo" to s("memo").ifBlank { category.getString("name") }, "at" to now()))
        }
        null
    }
    member("/favorite/category/update") {
        val row = store.mine("favCategories", mid).firstOrNull { it.getString("id") == s("category") } ?: refuse("No such category")
        row.put("memo", s("memo")).put("at", now())
        null
    }
    member("/favorite/category/delete") { removeFavourites("favCategories", list("categoryIds"), list("platformTypes")); null }
    member("/favorite/seller/list") { favourites("favSellers", "id") }
    member("/favorite/seller/create") { addSeller("favSellers", 2, "blacklist"); null }
    member("/favorite/seller/update") { updateSeller("favSellers"); null }
    member("/favorite/seller/delete") { removeFavourites("favSellers", list("sellerIds"), list("platformTypes")); null }
    member("/blacklist/seller/list") { favourites("blacklist", "id") }
    member("/blacklist/seller/create") { addSeller("blacklist", 3, "favSellers"); null }
    member("/blacklist/seller/update") { updateSeller("blacklist"); null }
    member("/blacklist/seller/delete") { removeFavourites("blacklist", list("sellerIds"), list("platformTypes")); null }

    // Categories the member pins to the home page
    member("/custom/category/create") {
        val category = store.find("categories", need(s("customcategory_cid"), "Category")) ?: refuse("No such category")
        if (store.mine("customCategories", mid).any { it.getString("customcategory_cid") == category.getString("id") }) refuse("This category is already on your home page")
        val row = store.add("customCategories", jsonOf("member" to mid, "customcategory_cid" to category.getString("id"),
            "customcategory_cpid" to s("customcategory_cpid").ifEmpty { category.getString("parent") }, "customcategory_selected" to "1",
            "yahoocategory_name" to category.getString("name"), "yahoocategory_nameenus" to category.getString("name"),
            "yahoocategory_namezhcn" to category.getString("name"), "yahoocategory_namezhtw" to category.getString("name"),
            "platform_id" to category.getString("platform"), "order" to store.mine("customCategories", mid).size))
        row.put("customcategory_scid", row.getString("id"))
        null
    }
    member("/custom/category/delete") {
        val ids = s("customcategory_scid").split("||").toSet()
        if (!store.table("customCategories").removeAll { it.optString("member") == mid && it.getString("id") in ids }) refuse("Nothing to remove")
        null
    }
    member("/custom/category/order") {
        s("customcategory_scid").split(",").forEachIndexed { index, id ->
            store.mine("customCategories", mid).firstOrNull { it.getString("id") == id }?.put("order", index)
        }
        null
    }

    // Questions to sellers, asked through the agent; the seller's answer arrives one step later
    fun Call.questions() = store.mine("questions", mid).onEach { question ->
        if (!question.has("ans_original") && now() - question.getLong("at") >= store.stepMillis) {
            val answer = if (question.has("amount")) "We cannot accept ${question.getInt("amount")} yen, sorry." else "Thank you for your question, the item is as described."
            question.put("ans_original", answer).put("ans_translated", answer).put("ans_date", local(now()))
                .put("ans_translated_date", local(now())).put("updatedate", local(now()))
        }
    }
    fun Call.questionPage(rows: List<JSONObject>): JSONObject {
        val limit = (p.optInt("limit", 20)).coerceAtLeast(1)
        val page = p.optInt("page", 1).coerceAtLeast(1)
        val total = (rows.size + limit - 1) / limit
        return jsonOf("list" to jsonArray(rows.drop((page - 1) * limit).take(limit).map { it.public() }),
            "pagination" to jsonOf("current_page" to page, "page_size" to limit, "total_row" to rows.size, "total_page" to total,
                "next_page" to if (page < total) page + 1 else 0, "prev_page" to page - 1))
    }
    fun Call.ask(text: String, amount: Int?): JSONObject {
        val item = store.item(s("itemId"))
        val mine = questions().filter { it.getString("itemid") == item.getString("id") && it.has("amount") == (amount != null) }
        val limit = if (amount != null) 3 else 5
        if (mine.size >= limit) refuse(if (amount != null) "You have no price offers left for this item" else "You have no questions left for this item")
        if (m.getString("member_mphoneisauth") != "1") refuse("Please verify your phone first")
        val row = store.add("questions", jsonOf("member" to mid, "itemid" to item.getString("id"), "title" to item.getString("title"), "img" to image(item),
            "url" to itemUrl(item), "qu_original" to text, "qu_translated" to text, "createdate" to local(now()), "updatedate" to local(now()),
            "sellerid" to item.getString("seller"), "platform_id" to item.getString("platform"), "username" to m.getString("member_username"),
            "at" to now())).apply { if (amount != null) put("amount", amount) }
        return jsonOf("id" to row.getString("id").toInt(), "remainingCount" to limit - mine.size - 1)
    }
    member("/question/list") {
        questionPage(questions().filter { it.getString("itemid") == itemId(s("itemId")) && it.getString("platform_id") == s("platformType") }
            .sortedBy { it.getLong("at") }.let { if (s("sort").endsWith("DESC")) it.reversed() else it })
    }
    member("/question/all") {
        val kind = s("platformCategory")
        questionPage(questions().filter { q ->
            (s("platformType").isEmpty() || q.getString("platform_id") == s("platformType")) &&
                (kind.isEmpty() || store.platform(q.getString("platform_id")).getString("kind") == kind)
        }.sortedByDescending { if (n("sort") == 1) it.optString("ans_date") else it.getString("createdate") })
    }
    member("/question/create") { ask(need(s("message"), "Question"), null) }
    member("/question/bargain/create") {
        val item = store.item(s("itemId"))
        if (item.optInt("bids") > 0) refuse("Price offers are closed once an item has bids")
        if (n("amount") < Math.ceil(item.getDouble("price") * 0.8)) refuse("Offers start at 80% of the current price")
        ask("Would you sell it for ${n("amount")} yen?", n("amount"))
    }
}

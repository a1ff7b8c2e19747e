// The stand-in backend's in-memory store: named tables of JSON rows, seeded from seed.json beside it.
package backend

import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun now() = System.currentTimeMillis()

fun local(ms: Long, pattern: String = "yyyy-MM-dd HH:mm:ss"): String = SimpleDateFormat(pattern, Locale.US).format(Date(ms))

fun utc(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(ms))

fun sha256(text: String): String = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }

fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject =
    JSONObject().apply { pairs.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) } }

fun jsonArray(list: Iterable<Any?>): JSONArray = JSONArray().apply { list.forEach { put(it) } }

/** A copy of the row without the store's own keys, ready to send. */
fun JSONObject.public(): JSONObject = JSONObject(toString()).apply { remove("member"); remove("password") }

class Store(seed: JSONObject) {
    companion object {
        fun seed(): JSONObject = JSONObject(Store::class.java.getResourceAsStream("seed.json")!!.readBytes().toString(Charsets.UTF_8))
    }

    /** App config, app index content, exchange rates and the other fixed tables of the seed. */
    val config: JSONObject = seed.getJSONObject("config")
    /** How long each step takes that the marketplaces, the warehouse and the sellers do on their own. */
    var stepMillis: Long = System.getProperty("backend.step.millis")?.toLong() ?: 60_000L
    private val tables = HashMap<String, MutableList<JSONObject>>()
    private var serial = 1000

    init {
        for (name in seed.keys()) {
            (seed.get(name) as? JSONArray)?.let { tables[name] = it.objects().toMutableList() }
        }
        // Auction end times are kept relative in the seed so that the data stays live; the marketplace's hour is 60 steps.
        table("items").forEach { item ->
            item.optDouble("ends_in_hours").takeIf { !it.isNaN() }?.let { item.put("end", now() + (it * 60 * stepMillis).toLong()) }
        }
    }

    fun table(name: String): MutableList<JSONObject> = tables.getOrPut(name) { mutableListOf() }

    fun nextId(prefix: String = ""): String = prefix + (++serial)

    fun add(name: String, row: JSONObject): JSONObject {
        if (!row.has("id")) row.put("id", nextId())
        table(name).add(row)
        return row
    }

    fun find(name: String, id: String): JSONObject? = table(name).firstOrNull { it.optString("id") == id }

    /** The rows of one member in a table. */
    fun mine(name: String, memberId: String): List<JSONObject> = table(name).filter { it.optString("member") == memberId }

    /** NTD per unit of a currency, from the seed's exchange rates. */
    fun rate(currency: String): Double = config.getJSONObject("exchangeRate").optDouble(currency, 1.0)

    fun ntd(price: Double, currency: String): Long = Math.round(price * rate(currency))

    /** The push the app would get; the push service is outside, so the member's push log keeps it. */
    fun notify(memberId: String, type: String, title: String, content: String, itemId: String = "") {
        add("pushLog", jsonOf("member" to memberId, "pushnotification_itemid" to itemId, "pushnotification_type" to type,
            "pushnotification_title" to title, "pushnotification_img" to "{base}/images/push.png", "pushnotification_content" to content,
            "pushnotification_createdate" to local(now())))
    }

    fun platform(id: String): JSONObject = table("platforms").firstOrNull { it.getString("id") == id } ?: refuse("Unknown platform $id")

    fun currencyOf(platformId: String): String = platform(platformId).getString("currency")
}

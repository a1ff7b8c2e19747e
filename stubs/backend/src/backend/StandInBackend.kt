// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 answering every call of ServerApiRepositoryImpl.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/** A refused call: it reaches the app as result 0 with this status code and message. */
class Refusal(val code: String, message: String) : Exception(message)

fun refuse(message: String, code: String = "E0001"): Nothing = throw Refusal(code, message)

/** One request: its parameters (JSON body and query), the caller's session if any, and the store. */
class Call(val p: JSONObject, val session: JSONObject?, val store: Store) {
    /** A text, or a list of lines where the app reads the message as one. */
    var message: Any = "success"
    /** Keys that go beside "data" in the reply, such as "paging". */
    val extra = JSONObject()
    val m: JSONObject get() = store.find("members", session!!.getString("member"))!!
    val mid: String get() = session!!.getString("member")
    fun s(key: String): String = if (p.isNull(key)) "" else p.optString(key, "")
    fun n(key: String, fallback: Int = 0): Int = p.optString(key, "").toDoubleOrNull()?.toInt() ?: fallback
    fun b(key: String): Boolean = p.optBoolean(key, false)
    fun list(key: String): List<String> = p.optJSONArray(key)?.let { a -> (0 until a.length()).map { a.getString(it) } } ?: emptyList()
    fun need(value: String, what: String): String = value.ifBlank { refuse("$what is required") }
}

class StandInBackend(val store: Store = Store(Store.seed())) {
    companion object {
        const val DEFAULT_PORT = 18700
        /** Tokens: an access token lives an hour, a refresh token thirty days. */
        const val ACCESS_TTL = 3_600_000L
        const val REFRESH_TTL = 30 * 86_400_000L
    }

    private class Route(val needsMember: Boolean, val handler: Call.() -> Any?)

    private val routes = HashMap<String, Route>()
    private val pages = HashMap<String, Call.() -> String>()
    private var server: HttpServer? = null
    /** Every image link of the stand-in serves this one grey pixel. */
    private val placeholderPng: ByteArray = Base64.getDecoder()
        .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")

    init {
        appRoutes()
        memberRoutes()
        catalogueRoutes()
        auctionRoutes()
        shipRoutes()
        shopRoutes()
        moneyRoutes()
        // Members of the seed get the welcome coupons that sign-up gives.
        store.table("members").forEach { member -> store.table("welcomeCoupons").forEach { store.giveCoupon(member.getString("id"), it) } }
    }

    /** A call anyone may make; a valid token, when sent, still names the member. */
    fun open(path: String, handler: Call.() -> Any?) { routes[path] = Route(false, handler) }

    /** A call for a logged-in member: without a live access token it is refused as UNAUTHORIZED. */
    fun member(path: String, handler: Call.() -> Any?) { routes[path] = Route(true, handler) }

    /** A web page of a payment provider or marketplace stand-in, opened in a browser. */
    fun page(path: String, handler: Call.() -> String) { pages[path] = handler }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    fun start(port: Int = DEFAULT_PORT): Int {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        httpServer.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        httpServer.start()
        server = httpServer
        return httpServer.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The session whose access token the request carries, if it is still live. */
    private fun session(exchange: HttpExchange): JSONObject? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        return store.table("sessions").firstOrNull { it.getString("access") == token && it.getLong("accessUntil") > now() }
    }

    private fun handle(exchange: HttpExchange) {
        val base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1")
        // The app puts the api_version from the app config in front of every path.
        val path = exchange.requestURI.path.replaceFirst(Regex("^/v\\d+(?=/)"), "")
        when {
            path.startsWith("/images/") -> return reply(exchange, 200, "image/png", placeholderPng)
            path.startsWith("/pages/") -> return reply(exchange, 200, "text/html; charset=utf-8",
                "<html><body><h1>${path.removePrefix("/pages/")}</h1><p>A page of the stand-in backend.</p></body></html>".toByteArray())
        }
        val params = exchange.requestBody.readBytes().toString(Charsets.UTF_8).let { if (it.isBlank()) JSONObject() else JSONObject(it) }
        exchange.requestURI.rawQuery?.split("&")?.forEach { pair ->
            val (key, value) = (pair.split("=", limit = 2) + "").map { URLDecoder.decode(it, "UTF-8") }
            params.put(key, value)
        }
        pages[path]?.let { handler ->
            val html = synchronized(store) { try { Call(params, null, store).handler() } catch (refusal: Refusal) { refusal.message!! } }
            return reply(exchange, 200, "text/html; charset=utf-8", "<html><body>${html.replace("{base}", base)}</body></html>".toByteArray())
        }
        val route = routes[path] ?: return reply(exchange, 404, "text/plain", "No such call: $path".toByteArray())
        val envelope = synchronized(store) {
            try {
                val session = session(exchange)
                if (route.needsMember && session == null) refuse("Unauthorized", "401")
                val call = Call(params, session, store)
                val data = route.handler(call)
                JSONObject(call.extra, call.extra.keys().asSequence().toList().toTypedArray())
                    .put("result", 1).put("status_code", "100").put("message", call.message).put("data", data ?: JSONObject.NULL)
            } catch (refusal: Refusal) {
                JSONObject().put("result", 0).put("status_code", refusal.code).put("message", refusal.message)
                    .put("status_msg", refusal.message).put("data", JSONObject.NULL)
            } catch (e: Exception) {
                e.printStackTrace()
                return reply(exchange, 500, "text/plain", e.toString().toByteArray())
            }
        }
        // Links in the seed name the stand-in itself as {base}; org.json writes slashes escaped.
        reply(exchange, 200, "application/json; charset=utf-8",
            envelope.toString().replace("{base}", base.replace("/", "\\/")).toByteArray())
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}

/** run.sh starts this: the stand-in on 127.0.0.1:<port>, until the process is stopped. */
fun main(args: Array<String>) {
    val port = StandInBackend().start(args.firstOrNull()?.toInt() ?: StandInBackend.DEFAULT_PORT)
    println("Stand-in backend on http://127.0.0.1:$port")
}

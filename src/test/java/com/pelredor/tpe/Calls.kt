/*
 * Lets tests call the app's own ServerApiRepositoryImpl against a test backend and read the
 * replies synchronously. serve starts the backend and points the repository's static serverAddress
 * at it, so it must run before any other helper. await turns each callback-based call into a
 * returned JSONObject by pumping the main looper. The other helpers chain such calls in the app's
 * order: config, then login and member, then cart, quotation and order.
 */
package com.pelredor.tpe

import android.os.Looper
import backend.StandInBackend
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.AppConfigEntity
import com.pelredor.tpe.data.source.remote.entity.EntityGetMember
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.TransportMethodType
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A stand-in backend started on a free port of 127.0.0.1, the app's calls pointed at it. With [stepMillis] its
 * sellers, warehouses and bank take one step that often (the clock is read as the stand-in is made, so the property
 * is set only for that moment).
 */
fun serve(stepMillis: Long? = null): StandInBackend {
    // The property is set before the constructor and cleared in finally, even when start throws,
    // so no later backend picks up the step.
    stepMillis?.let { System.setProperty("backend.step.millis", it.toString()) }
    try {
        // start(0) lets the system choose the port, and the URL is built from the port it returns.
        return StandInBackend().also { ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:${it.start(0)}" }
    } finally {
        stepMillis?.let { System.clearProperty("backend.step.millis") }
    }
}

/** Runs the main looper, where the replies are posted, until the stand-in has answered [call]. */
fun await(call: (() -> OnCallServerListener) -> Unit): JSONObject {
    var reply: JSONObject? = null
    // Each invocation of the factory makes a new listener. Only onSuccessful records the reply, so
    // any other outcome ends in "no reply" once the deadline passes.
    call { object : OnCallServerListener { override fun onSuccessful(result: JSONObject) { reply = result } } }
    val deadline = System.currentTimeMillis() + 10_000
    // Each round runs 10 ms of main-looper time, where the reply is posted, then sleeps 5 ms so
    // the backend's thread can progress. The limit is 10 seconds of wall time.
    while (reply == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    return reply ?: error("no reply")
}

/** The stand-in's app config, loaded as the splash loads it before a job's screen opens. */
fun loadAppConfig() {
    AppConfigEntity(await { ServerApiRepositoryImpl().getAppConfig(it) })
}

/** Logs the member in through the app's own calls, as the login screen does: the tokens, then the member. */
fun signIn(email: String = "demo@example.com", password: String = "demo1234") {
    // The login reply is parsed before member() reads AuthInfo.id. The parsed entity itself is not
    // kept.
    EntityMemberLogin(await { ServerApiRepositoryImpl().memberLogin(email, password, it) })
    member()
}

/** The logged-in member as the stand-in answers the app's getMember call. */
fun member() = EntityGetMember(await { ServerApiRepositoryImpl().getMember(AuthInfo.id, it) })

/**
 * The demo member's won auction (the seed's Famicom x1004, 1.3 kg) ordered through the app's own call as the won-order
 * form sends it: shipped Japan direct ([shipToLocal] "1") or via the Taipei warehouse ("2"), paid by [payment].
 */
fun orderWonAuction(shipToLocal: String, payment: PaymentType = PaymentType.VALUE_CARD): JSONObject = await {
    ServerApiRepositoryImpl().createShipOrder(AuthInfo.id, "901", "", shipToLocal, false, "", "", 0, PaymentMethod(payment, PaymentMethod.BundleItem(0)), it)
}

/** Products of [platform] put in the cart through the app's own call, as a product page adds them; their cart ids. */
fun addToCart(platform: PlatformType, itemIds: List<String>): List<String> = itemIds.map { item ->
    await { ServerApiRepositoryImpl().addItemByShopCart(AuthInfo.id, item, 1, "", "", platform, it) }.getJSONObject("data").getJSONObject("cart").getString("id")
}

/**
 * Products of one [seller] on [platform] bought through the app's own calls as the cart's "Pay now" does: into the
 * cart, quoted at once, then ordered together with [transport] and [outOfStock] and paid by [payment] (by [mercari]
 * direct purchase when set). Returns the order's reply (its id, and the payment page when paid later).
 */
fun buyProducts(itemIds: List<String>, seller: String, platform: PlatformType, transport: TransportMethodType = TransportMethodType.JAPAN_EMS,
                payment: PaymentType = PaymentType.VALUE_CARD, mercari: Boolean = false,
                outOfStock: PurchaseAgentOutOfStockMethodType = PurchaseAgentOutOfStockMethodType.CANCEL_ALL): JSONObject {
    // One repository serves both calls. The quotation's reply is awaited but not used; the
    // quotation only has to exist before the order is created.
    val server = ServerApiRepositoryImpl()
    await { server.createQuickQuotation(AuthInfo.id, addToCart(platform, itemIds), it) }
    // Only the reply's data object is returned, and a reply without that key throws.
    return await {
        server.createPurchaseOrder(AuthInfo.id, seller, transport, false, outOfStock, mutableMapOf(), PaymentMethod(payment, PaymentMethod.BundleItem(0)), mercari, it)
    }.getJSONObject("data")
}

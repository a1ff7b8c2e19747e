package com.pelredor.tpe

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.material.tabs.TabLayout
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.TransportMethodType
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URL

/*
 * Kit of the shipping, wallet, notification and help tests (J25-J35): the stand-in with its step clock, goods bought
 * through the app's own calls, and a few taps that the shared kit in Start.kt lacks.
 */

/**
 * A stand-in whose sellers, warehouse and bank take one step every [stepMillis], serving the app: the clock is read
 * when the stand-in is made, so the property is set only for that moment. The app config kept from an earlier test
 * (Kotpref outlives it) would point the calls at that test's stand-in, so it goes.
 */
fun standIn(stepMillis: Long): StandInBackend {
    AppConfigInfo.clear()
    System.setProperty("backend.step.millis", stepMillis.toString())
    try {
        return StandInBackend().also { ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:${it.start(0)}" }
    } finally {
        System.clearProperty("backend.step.millis")
    }
}

/**
 * The demo member's won auction (the seed's Famicom, 1.3 kg) ordered through the app's own call, as the won-order form
 * sends it: shipped Japan direct ([shipToLocal] "1") or via the Taipei warehouse ("2"), paid from the balance.
 */
fun orderWonAuction(shipToLocal: String) {
    val server = ServerApiRepositoryImpl()
    await {
        server.createShipOrder(AuthInfo.id, "901", "", shipToLocal, false, "", "", 0,
            PaymentMethod(PaymentType.VALUE_CARD, PaymentMethod.BundleItem(0)), it)
    }
}

/**
 * Products of one [seller] on [platform] bought through the app's own calls as the cart's "Pay now" does: into the
 * cart, quoted at once, then ordered together with [transport] and paid by [payment] (by [mercari] direct purchase
 * when set). Returns the order's reply (its id, and the payment page when paid later).
 */
fun buyProducts(itemIds: List<String>, seller: String, platform: PlatformType, transport: TransportMethodType = TransportMethodType.JAPAN_EMS,
                payment: PaymentType = PaymentType.VALUE_CARD, mercari: Boolean = false): JSONObject {
    val server = ServerApiRepositoryImpl()
    val carts = itemIds.map { item ->
        await { server.addItemByShopCart(AuthInfo.id, item, 1, "", "", platform, it) }.getJSONObject("data").getJSONObject("cart").getString("id")
    }
    await { server.createQuickQuotation(AuthInfo.id, carts, it) }
    return await {
        server.createPurchaseOrder(AuthInfo.id, seller, transport, false, PurchaseAgentOutOfStockMethodType.CANCEL_ALL, mutableMapOf(),
            PaymentMethod(payment, PaymentMethod.BundleItem(0)), mercari, it)
    }.getJSONObject("data")
}

/** The links of a web page that the browser opens (the payment providers' pages are the stand-in's). */
fun linksOf(url: String): List<String> = Regex("href=\"([^\"]+)\"").findAll(URL(url).readText()).map { it.groupValues[1].replace("&amp;", "&") }.toList()

/**
 * A link tapped in the browser: Android opens the app's activity whose intent filter takes it; a singleTask one that
 * is in front (the store screen waiting for its e-map) gets it in onNewIntent, as Android hands it over.
 */
fun Launch.openLink(link: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val activity = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
    intent.setClassName(activity.packageName, activity.name)
    if (activity.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && front.javaClass.name == activity.name) newIntent(intent) else start(intent)
    settle()
}

/** The web page that the app opens in the browser next (runs the main looper, where the replies arrive, until it does). */
fun Launch.browserOpens(): String {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val page = shadowOf(application).peekNextStartedActivity()
        if (page != null && page.action == Intent.ACTION_VIEW && page.data?.scheme == "http") {
            // Taken from both of Robolectric's records: the kit's Launch hands a closing screen's result back with the
            // intent started last, which must then be the one that started that screen, not this page.
            shadowOf(application).nextStartedActivityForResult
            return shadowOf(application).nextStartedActivity.dataString!!
        }
        Thread.sleep(10)
    }
    error("no page opened in the browser")
}

/**
 * Waits, asking as the shipment lists ask (the replies run on the main looper), until the member has goods in state
 * [status] (of [shipToLocal]: "1" Japan direct, "2" via Taipei, "-1" any); returns them.
 */
fun shipOrders(status: String, shipToLocal: String = "-1"): List<EntityShipOrderList.ListItem> {
    val server = ServerApiRepositoryImpl()
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        EntityShipOrderList(await { server.getMyShipOrderList(AuthInfo.id, 1, 200, status, shipToLocal, "", it) }).listItems
            .takeIf { it.isNotEmpty() }?.let { return it }
        Thread.sleep(50)
    }
    error("no goods in state $status")
}

fun Launch.text(id: Int): String = view<TextView>(id).text.toString()

/** A finger on tab [index] of the TabLayout [id]. */
fun Launch.tab(index: Int, id: Int = R.id.tabLayout) {
    view<TabLayout>(id).getTabAt(index)!!.select()
    settle(quietMs = 500)
}

/** A tap on the view [child] inside row [position] of the list [list] (laid out as tall as it needs). */
fun Launch.clickInRow(list: Int, position: Int, child: Int) {
    view<RecyclerView>(list).row(position).findViewById<View>(child).performClick()
    settle(quietMs = 500)
}

/** The back key on the screen in front. */
fun Launch.back() {
    front.onBackPressed()
    settle(quietMs = 500)
}

/** A tap on row [position] of [list] (laid out as tall as it needs), for a list that the screen holds more than one of. */
fun Launch.clickInList(list: RecyclerView, position: Int) {
    list.row(position).performClick()
    settle(quietMs = 500)
}

/**
 * Android hands an intent for a singleTask activity that is running to that instance's onNewIntent (MainActivity is
 * one), where the kit's Launch would start a new instance: such an intent, started from the screen in front, goes to
 * the screen's onNewIntent here first. Call it in a runUntil condition.
 */
fun Launch.routeSingleTask() {
    val next = shadowOf(application).peekNextStartedActivity() ?: return
    val component = next.component ?: return
    if (component.className != front.javaClass.name) return
    if (application.packageManager.getActivityInfo(component, 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return
    shadowOf(application).nextStartedActivity
    newIntent(next)
}

private fun Launch.newIntent(intent: Intent) =
    ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, front, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))

/** A tap on the button [which] (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on top. */
fun Launch.dialogButton(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
    when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> dialog.getButton(which)
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
        else -> error("no alert dialog on top: $dialog")
    }.performClick()
    settle(quietMs = 500)
}

/**
 * The member's goods at the warehouse in state "6" (of [shipToLocal]) notified for shipment to Taiwan through the
 * app's own call, as notify-shipment step 2 sends it ([transport]: "0" for Taiwan from Japan, "11", "12" or "15" from
 * the Taiwan warehouse; [enhance] "1" for enhanced packing); returns the notice (shipment) id once the warehouse has
 * packed and weighed it (second payment due).
 */
fun notifyShipment(shipToLocal: String, transport: String, enhance: String = "0", memo: String = ""): String {
    val goods = shipOrders("6", shipToLocal)
    val server = ServerApiRepositoryImpl()
    await {
        server.getInformShip(AuthInfo.id, goods.joinToString("") { it.aucshiporder_id + "," }, "6", enhance, transport, "8", "Taiwan", memo,
            org.json.JSONArray(goods.flatMap { it.mReceivedId }), it)
    }
    return shipOrders("8").first().aucshiporder_oocid
}

/** The texts that row [position] of the list [list] shows (laid out as tall as it needs, so every row is bound). */
fun Launch.rowTexts(list: Int, position: Int): List<String> {
    fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
    return textsOf(view<RecyclerView>(list).row(position))
}

/** Row [position] of the list, laid out as tall as the list needs so that every row is bound. */
private fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, measuredWidth, measuredHeight)
    return findViewHolderForAdapterPosition(position)!!.itemView
}


/**
 * Ends a test of the group: the stand-in stops, and the app config that points at it and the member's login go too,
 * since Kotpref outlives the test and a later test starts the app as a fresh install.
 */
fun StandInBackend.shutDown() {
    stop()
    AppConfigInfo.clear()
    AuthInfo.logout()
}

/*
 * Helpers for the shipping, wallet and browser tests. They open the shipment and wallet screens
 * directly, poll ServerApiRepositoryImpl until the backend reports goods in a given state, and
 * move goods on through the transfer and shipment-notice calls. They also read a page's links,
 * catch the next http ACTION_VIEW the app starts, and route a tapped link back into the app. Each
 * server call is wrapped in await and repeated with a short sleep until it yields goods or the
 * deadline passes; every call uses AuthInfo.id, so a member must already be signed in.
 */
package com.pelredor.tpe

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.ui.view.activity.BalanceActivity
import com.pelredor.tpe.ui.view.activity.DeliverManagementActivity
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import org.json.JSONArray
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/*
 * Kit of the shipping, wallet, notification and help tests (J25-J35): goods shipped through the app's own calls,
 * the shipment screens, and the browser's pages and links.
 */

/** Shipment management as Member center -> 包裹查詢 opens it, on [page]. */
fun shipments(page: DeliverManagementActivity.Page) = Launch(Intent(RuntimeEnvironment.getApplication(), DeliverManagementActivity::class.java)
    .putExtra(DeliverManagementActivity.EXTRA_PAGE, page)).apply { settle() }

/** The wallet as Member center -> 帳戶管理 opens it, on [page]. */
fun wallet(page: BalanceViewModel.SubPage) = Launch(Intent(RuntimeEnvironment.getApplication(), BalanceActivity::class.java)
    .putExtra(BalanceActivity.EXTRA_SUB_PAGE, page)).apply { settle() }

/** The links of a web page that the browser opens (the payment providers' pages are the stand-in's). */
fun linksOf(url: String): List<String> = Regex("href=\"([^\"]+)\"").findAll(URL(url).readText()).map { it.groupValues[1].replace("&amp;", "&") }.toList()

/** A link tapped in the browser: Android opens the app's activity whose intent filter takes it. */
fun Launch.openLink(link: String) {
    // CATEGORY_BROWSABLE limits resolution to activities whose filters accept browser links. If no
    // filter takes the link, the !! fails.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val activity = application.packageManager.resolveActivity(intent, 0)!!.activityInfo
    // The class name is set explicitly because Launch.start reads the intent's component to find
    // the activity info and launch mode.
    start(intent.setClassName(activity.packageName, activity.name))
    settle()
}

/** The web page that the app opens in the browser next (runs the main looper, where the replies arrive, until it does). */
fun Launch.browserOpens(): String {
    // The deadline is 10 s of wall-clock time. Each round advances the main looper 20 ms, then
    // sleeps 10 ms so that HTTP threads can post their replies.
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // peek leaves the start in Robolectric's record. Only an ACTION_VIEW with a plain "http"
        // scheme matches, and only then is it taken with nextStartedActivity.
        val page = shadowOf(application).peekNextStartedActivity()
        if (page != null && page.action == Intent.ACTION_VIEW && page.data?.scheme == "http") return shadowOf(application).nextStartedActivity.dataString!!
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
        // This asks for page 1 with up to 200 items for the given state and route. An empty list
        // means the goods have not reached that state yet, so it retries every 50 ms for up to 20
        // s.
        EntityShipOrderList(await { server.getMyShipOrderList(AuthInfo.id, 1, 200, status, shipToLocal, "", it) }).listItems
            .takeIf { it.isNotEmpty() }?.let { return it }
        Thread.sleep(50)
    }
    error("no goods in state $status")
}

/** The goods via Taipei, once at the Japan warehouse (state 21), sent on to Taiwan through the app's own call as "transfer" asks. */
fun transferToTaiwan() {
    // single() needs exactly one via-Taipei item in state 21. None times out inside shipOrders;
    // more than one throws.
    await { ServerApiRepositoryImpl().setInformTransfer(AuthInfo.id, shipOrders("21", "2").single().aucshiporder_id, it) }
}

/**
 * The member's goods at the warehouse in state "6" (of [shipToLocal]) notified for shipment to Taiwan through the
 * app's own call, as notify-shipment step 2 sends it ([transport]: "0" for Taiwan from Japan, "11", "12" or "15" from
 * the Taiwan warehouse; [enhance] "1" for enhanced packing); returns the notice (shipment) id once the warehouse has
 * packed and weighed it (second payment due).
 */
fun notifyShipment(shipToLocal: String, transport: String, enhance: String = "0", memo: String = ""): String {
    // This waits until state "6" goods of that route exist before sending the notice.
    val goods = shipOrders("6", shipToLocal)
    await {
        // Each goods id is followed by a comma, so ids 7 and 9 become "7,9,". The received ids of
        // all the goods go together as one JSON array.
        ServerApiRepositoryImpl().getInformShip(AuthInfo.id, goods.joinToString("") { it.aucshiporder_id + "," }, "6", enhance, transport, "8", "Taiwan", memo,
            JSONArray(goods.flatMap { it.mReceivedId }), it)
    }
    // This waits for goods in state "8" on any route and returns the first item's
    // aucshiporder_oocid.
    return shipOrders("8").first().aucshiporder_oocid
}

/** A tap on the button [which] (DialogInterface.BUTTON_POSITIVE, ...) of the dialog on top. */
fun Launch.dialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    // Both framework and AppCompat AlertDialog are handled; any other kind of dialog, or none,
    // fails with its value in the message.
    when (val dialog = ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> dialog.getButton(which)
        is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
        else -> error("no alert dialog on top: $dialog")
    }.performClick()
    // The quiet period is shorter than settle's default, so a dialog tap returns once the screen
    // has stayed the same for 0.5 s.
    settle(quietMs = 500)
}

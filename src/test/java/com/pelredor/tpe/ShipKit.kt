package com.pelredor.tpe

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.google.android.material.tabs.TabLayout
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.entity.PaymentMethod
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityShipOrderList
import com.pelredor.tpe.enumeration.PaymentType

/*
 * Kit of the shipping, wallet, notification and help tests (J25-J35): the stand-in with its step clock, goods bought
 * through the app's own calls, and a few taps that the shared kit in Start.kt lacks.
 */

/**
 * A stand-in whose sellers, warehouse and bank take one step every [stepMillis], serving the app: the clock is read
 * when the stand-in is made, so the property is set only for that moment.
 */
fun standIn(stepMillis: Long): StandInBackend {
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

/** Waits, asking as the shipment lists ask, until the member has goods in state [status] (of [shipToLocal]); returns them. */
fun Launch.shipOrders(status: String, shipToLocal: String = "-1"): List<EntityShipOrderList.ListItem> {
    val server = ServerApiRepositoryImpl()
    var items = emptyList<EntityShipOrderList.ListItem>()
    runUntil {
        items = EntityShipOrderList(await { server.getMyShipOrderList(AuthInfo.id, 1, 200, status, shipToLocal, "", it) }).listItems
        items.isNotEmpty()
    }
    return items
}

fun Launch.text(id: Int): String = view<TextView>(id).text.toString()

/** A finger on tab [index] of the TabLayout [id]. */
fun Launch.tab(index: Int, id: Int = R.id.tabLayout) {
    view<TabLayout>(id).getTabAt(index)!!.select()
    settle(quietMs = 500)
}

/** A tap on the view [child] inside row [position] of the list [list] (laid out as tall as it needs). */
fun Launch.clickInRow(list: Int, position: Int, child: Int) {
    val rows = view<RecyclerView>(list)
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    rows.layout(0, 0, rows.measuredWidth, rows.measuredHeight)
    rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(child).performClick()
    settle(quietMs = 500)
}

/** The back key on the screen in front. */
fun Launch.back() {
    front.onBackPressed()
    settle(quietMs = 500)
}

package com.pelredor.tpe.ui.view.activity

import android.widget.TextView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.buyProducts
import com.pelredor.tpe.dialogButton
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.notifyShipment
import com.pelredor.tpe.openApp
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.shipOrders
import com.pelredor.tpe.shipments
import com.pelredor.tpe.signIn
import com.pelredor.tpe.transferToTaiwan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(HostRunner::class)
class DeliverManagementActivityTest {
    /** The seller ships and the warehouses receive within a second (a step is 100 ms). */
    private val backend = serve(stepMillis = 100)

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    private val ship get() = backend.store.table("shipOrders").single()

    /**
     * J25: the won Famicom, shipped Japan direct, is received at the Japan warehouse; "notify shipment" with it chosen,
     * enhanced packing and a memo sends it: the warehouse packs it as one shipment with that packing and memo.
     */
    @Test
    fun notifyShipmentFromTheJapanWarehouse() {
        orderWonAuction(shipToLocal = "1")
        shipOrders(status = "6", shipToLocal = "1")
        val launch = shipments(DeliverManagementActivity.Page.OVER_SEA_RECEIVED)

        launch.click(R.id.buttonDeliverNoticed)
        launch.clickInRow(R.id.rvList, 0, R.id.rlCheckLayout)
        launch.click(R.id.btnNext)
        launch.click(R.id.tvEnhanceOk)
        launch.type(R.id.etDeliverMemo, "Please pack the console flat")
        launch.click(R.id.btnDoInform)

        assertTrue(launch.runUntil { launch.front is DeliverManagementActivity })
        val shipment = backend.store.find("outbound", ship.getString("oocid"))!!
        assertEquals(listOf("1", "Please pack the console flat"), listOf(shipment.getString("enhance"), shipment.getString("memo")))
        assertTrue(ship.getString("status") in listOf("7", "8"))
    }

    /**
     * J25: goods via Taipei wait at the Japan warehouse until "transfer" is asked (and confirmed); at the Taiwan
     * warehouse they are notified for self pickup, and the booking that opens is that shipment's.
     */
    @Test
    fun goodsViaTaipeiAreTransferredAndNotifiedForSelfPickup() {
        orderWonAuction(shipToLocal = "2")
        shipOrders(status = "21", shipToLocal = "2")
        // Member center: the badge of "Received in Japan" counts the rows its tab lists, which holds no goods via Taipei.
        val launch = openApp(member = false).apply { click(R.id.menuItemMemberCenter) }
        val badge = launch.view<TextView>(R.id.tvCountOverSeaDeliver).run { if (isShown) text.toString() else "0" }
        launch.click(R.id.llOverSeaDeliver)
        assertEquals(launch.rows(R.id.recyclerView).toString(), badge)
        launch.tab(1)
        launch.clickInRow(R.id.recyclerView, 0, R.id.btnTransfer)
        launch.dialogButton()
        assertTrue(ship.optBoolean("transfer"))
        launch.dialogButton() // "The order is on its way to Taiwan."
        launch.tab(4); launch.tab(0) // the pager makes the Japan-warehouse page again: the dialog stays closed
        assertFalse(launch.texts().toString(), launch.application.getString(R.string.transfer_done) in launch.texts())

        shipOrders(status = "6", shipToLocal = "2")
        launch.tab(2)
        launch.click(R.id.buttonDeliverNoticed)
        launch.clickInRow(R.id.recyclerView, 0, R.id.viewPackageCheck)
        launch.click(R.id.btnNext)
        launch.clickInRow(R.id.recyclerView, 1, R.id.viewContent)
        launch.click(R.id.buttonConfirmInform)

        assertTrue(launch.runUntil { launch.front is AppointmentOnSelfPickupActivity })
        assertEquals("12", backend.store.find("outbound", ship.getString("oocid"))!!.getString("transport"))
        assertTrue(launch.texts().toString(), launch.waitFor(backend.store.config.getJSONObject("app").getString("self_take_address")))
    }

    /**
     * J25: a knife and a pan bought in one order via Taipei wait at the Japan warehouse as one forwarding no.: one row,
     * which opens the order's detail with what was paid for it, and whose "Ship to Taiwan" sends both.
     */
    @Test
    fun aPurchaseAtTheJapanWarehouseIsOneRowThatOpensItsDetail() {
        buyProducts(listOf("r3001", "r3002"), "nagoya_kitchen", PlatformType.RAKUTEN_JP, TransportMethodType.AIR_TRANSPORT)
        shipOrders(status = "21", shipToLocal = "2")
        val launch = shipments(DeliverManagementActivity.Page.TRANSFERRING)
        assertEquals(1, launch.rows(R.id.recyclerView))

        launch.clickRow(R.id.recyclerView, 0)
        val paid = backend.store.table("purchaseOrders").single().getLong("amountDue").toString()
        assertTrue(launch.texts().toString(), launch.runUntil { launch.front is ShipOrderDetailActivity && launch.text(R.id.tvSection1Payment).filter { it.isDigit() } == paid })
        // The row is one of the two goods (the pan, listed last-received first), and the detail shows its price.
        assertEquals(backend.store.table("shipOrders").single { it.getString("title") == launch.text(R.id.tvAucorderTitle) }.getDouble("price").toLong().toString(),
            launch.text(R.id.textViewAucorderMaxBid).filter { it.isDigit() })
        launch.back()
        launch.clickInRow(R.id.recyclerView, 0, R.id.btnTransfer)
        launch.dialogButton()
        assertTrue(backend.store.table("shipOrders").all { it.optBoolean("transfer") })
    }

    /**
     * J25: a knife and a pan bought together from one Rakuten shop go in one notice, which the second-payment list
     * shows once, with its two items' box and the day the notice was sent; the member centre's badges of it
     * and of the Taiwan warehouse (the Famicom waits in Japan) count the rows their tabs list.
     */
    @Test
    fun aNoticeOfTwoProductsIsListedOnceWithItsDate() {
        buyProducts(listOf("r3001", "r3002"), "nagoya_kitchen", PlatformType.RAKUTEN_JP)
        orderWonAuction(shipToLocal = "2")
        val shipment = notifyShipment(shipToLocal = "1", transport = "0")
        shipOrders(status = "21", shipToLocal = "2")
        val launch = openApp(member = false).apply { click(R.id.menuItemMemberCenter) }
        val badges = listOf(R.id.tvAtTaiwan, R.id.tvSecPayment).map { id -> launch.view<TextView>(id).run { if (isShown) text.toString() else "0" } }
        launch.click(R.id.llAtTaiwan)
        val atTaiwan = launch.rows(R.id.recyclerView)
        launch.back()
        launch.click(R.id.llSecPayment)
        assertEquals(listOf(atTaiwan, launch.rows(R.id.rvList)).toString(), badges.toString())

        assertEquals(1, launch.rows(R.id.rvList))
        val row = launch.rowTexts(R.id.rvList)[0]
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        assertTrue(row.toString(), row.containsAll(listOf(launch.application.getString(R.string.value_deliver_date, today),
            launch.application.getString(R.string.value_noticed_no, shipment))))
    }

    /** J25: "notify shipment" from the Japan warehouse, recreated as on rotation: "Select all" chooses the goods listed. */
    @Test
    fun noticeFromJapanSelectsAllAfterRecreation() {
        orderWonAuction(shipToLocal = "1")
        shipOrders(status = "6", shipToLocal = "1")
        val launch = shipments(DeliverManagementActivity.Page.OVER_SEA_RECEIVED)
        launch.click(R.id.buttonDeliverNoticed)
        launch.recreate()
        launch.settle()
        shadowOf(launch.front).clickMenuItem(R.id.action_select_all)
        assertEquals(launch.application.getString(R.string.deliver_noticed_tip, "1", "1", "1.30"), launch.text(R.id.tvDeliverNoticedTip))
    }

    /** J25: "notify shipment" from the Taiwan warehouse, recreated as on rotation: "Select all" chooses the goods listed. */
    @Test
    fun noticeAtTaiwanSelectsAllAfterRecreation() {
        orderWonAuction(shipToLocal = "2")
        transferToTaiwan()
        shipOrders(status = "6", shipToLocal = "2")
        val launch = shipments(DeliverManagementActivity.Page.AT_TAIWAN)
        launch.click(R.id.buttonDeliverNoticed)
        launch.recreate()
        launch.settle()
        shadowOf(launch.front).clickMenuItem(R.id.action_select_all)
        assertEquals(launch.application.getString(R.string.deliver_noticed_tip, "1", "1", "1.30"), launch.text(R.id.tvDeliverNoticedTip))
    }
}

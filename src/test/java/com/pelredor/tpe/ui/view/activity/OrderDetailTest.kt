package com.pelredor.tpe.ui.view.activity

import android.widget.TextView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.dialogButton
import com.pelredor.tpe.notifyShipment
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.shipOrders
import com.pelredor.tpe.shipments
import com.pelredor.tpe.signIn
import com.pelredor.tpe.transferToTaiwan
import com.pelredor.tpe.ui.view.adapter.PackageDetailRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(HostRunner::class)
class OrderDetailTest {
    /** The seller ships, the warehouse receives and packs within a second (a step is 100 ms). */
    private val backend = serve(stepMillis = 100)

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    private val ship get() = backend.store.table("shipOrders").single()

    /**
     * J28: the won Famicom notified from Japan with enhanced packing and a memo, opened as the noticed list opens a
     * row: the detail shows the enhanced packing as chosen and the memo; "cancel delivery", confirmed, puts
     * the goods back among those received (state 6) and the notice is gone.
     */
    @Test
    fun orderDetailShowsTheNoticeAndCancelsIt() {
        orderWonAuction(shipToLocal = "1")
        val shipment = notifyShipment(shipToLocal = "1", transport = "0", enhance = "1", memo = "Pack it flat")
        val row = shipOrders("8").single()
        val launch = shipments(DeliverManagementActivity.Page.NOTICED_SHIP)
        launch.start(ActivityOrderDetailStarter.getIntent(launch.front, 1, row.aucshiporder_oocid, "",
            row.aucshiporder_enhancecharge, row.aucshiporder_receivertransportoversea, row.aucshiporder_mmsmemo,
            PackageDetailRecyclerViewAdapter.PackageDetailType.NON, row.shiptolocal_confirm))
        launch.settle()
        assertEquals(launch.application.getString(R.string.ok), launch.text(R.id.tvEnhance))
        assertEquals("Pack it flat", launch.text(R.id.tvDeliverMemo))

        shadowOf(launch.front).clickMenuItem(R.id.action_cancel_deliver)
        launch.settle(quietMs = 500)
        launch.dialogButton()
        assertTrue(launch.runUntil { launch.front is DeliverManagementActivity })
        assertEquals("6", ship.getString("status"))
        assertNull(backend.store.find("outbound", shipment))
    }

    /** J28: the second payment's total in a packed shipment's detail (type 2), recreated as on rotation, shows again. */
    @Test
    fun secondPaymentTotalShowsAfterRecreation() {
        orderWonAuction(shipToLocal = "1")
        notifyShipment(shipToLocal = "1", transport = "0")
        val row = shipOrders("8").single()
        val launch = shipments(DeliverManagementActivity.Page.SECOND_PAYMENT)
        launch.start(ActivityOrderDetailStarter.getIntent(launch.front, 2, row.aucshiporder_oocid, row.aucshiporder_packingid,
            row.aucshiporder_enhancecharge, row.aucshiporder_receivertransportoversea, row.aucshiporder_mmsmemo,
            PackageDetailRecyclerViewAdapter.PackageDetailType.NON, row.shiptolocal_confirm))
        assertTrue(launch.runUntil { launch.text(R.id.tvFsshouldpayLocal).isNotEmpty() })
        val total = launch.text(R.id.tvFsshouldpayLocal)
        launch.recreate()
        assertTrue(launch.runUntil { launch.text(R.id.tvFsshouldpayLocal) == total })
    }

    /** J28: the detail of a notice from Japan, recreated as on rotation, shows the enhanced packing and the memo again. */
    @Test
    fun orderDetailShowsTheNoticeAfterRecreation() {
        orderWonAuction(shipToLocal = "1")
        notifyShipment(shipToLocal = "1", transport = "0", enhance = "1", memo = "Pack it flat")
        val row = shipOrders("8").single()
        val launch = shipments(DeliverManagementActivity.Page.NOTICED_SHIP)
        launch.start(ActivityOrderDetailStarter.getIntent(launch.front, 1, row.aucshiporder_oocid, "",
            row.aucshiporder_enhancecharge, row.aucshiporder_receivertransportoversea, row.aucshiporder_mmsmemo,
            PackageDetailRecyclerViewAdapter.PackageDetailType.NON, row.shiptolocal_confirm))
        launch.settle()
        launch.recreate()
        launch.settle()
        assertEquals(listOf(launch.application.getString(R.string.ok), "Pack it flat"), listOf(launch.text(R.id.tvEnhance), launch.text(R.id.tvDeliverMemo)))
    }

    /**
     * J28: self pickup at the Taiwan warehouse (goods via Taipei, transferred and notified for self pickup), booked
     * from the second-payment list: the second day and its 14:00 tapped, Confirm books that day and time;
     * the shipment's detail, opened as the ready-to-ship list opens a row, lights only the tracker's booked step.
     */
    @Test
    fun selfPickupBooksTheDayThatIsTapped() {
        orderWonAuction(shipToLocal = "2")
        transferToTaiwan()
        val shipment = notifyShipment(shipToLocal = "2", transport = "12")
        val launch = shipments(DeliverManagementActivity.Page.SECOND_PAYMENT)
        launch.clickInRow(R.id.rvList, 0, R.id.btnStartPay)
        assertTrue(launch.front is AppointmentOnSelfPickupActivity)

        launch.clickRow(R.id.recyclerViewDateRange, 1)
        launch.clickRow(R.id.recyclerViewFirstHalfDayRange, 1)
        launch.click(R.id.buttonConfirm)
        val secondDay = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(System.currentTimeMillis() + 2 * 86_400_000L))
        val pickup = backend.store.find("outbound", shipment)!!.getJSONObject("pickup")
        assertEquals(listOf(secondDay, "14:00"), listOf(pickup.getString("date"), pickup.getString("time")))
        assertTrue(launch.runUntil { launch.front is ActivitySecondPaymentStep3 })

        backend.store.stepMillis = 60_000 // the warehouse takes its time laying the goods out
        launch.start(ActivityOrderDetailStarter.getIntent(launch.front, 2, shipment, shipOrders("8").single().aucshiporder_packingid, "", "", "",
            PackageDetailRecyclerViewAdapter.PackageDetailType.DELIVER_READY, ""))
        launch.settle()
        val steps = listOf(R.id.textViewSelfPickupStateStep1, R.id.textViewSelfPickupStateStep2, R.id.textViewSelfPickupStateStep3)
        assertEquals(listOf("Pickup booked"), steps.filter { launch.view<TextView>(it).currentTextColor == launch.application.getColor(R.color.colorPrimary) }.map { launch.text(it) })
    }
}

/*
 * Drives the member's second payment of a notified shipment through the app's screens, against a
 * backend that serve starts for each test instance with a clock of 100 ms a step. Each test first
 * builds server state with helpers: a won auction order, a shipment notice and, for the second
 * test, a transfer. It then walks the UI with one Launch and checks the front activity after each
 * hop. The first test follows the three payment steps to Pay and then checks the ship orders, the
 * balance and the outbound receipt in the backend's store. The second test checks that a store
 * link followed back from the chain's map fills in the pickup store. signIn runs before each test,
 * and the backend is stopped after it.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.DialogInterface
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.R
import com.pelredor.tpe.browserOpens
import com.pelredor.tpe.dialogButton
import com.pelredor.tpe.linksOf
import com.pelredor.tpe.notifyShipment
import com.pelredor.tpe.openLink
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.shipments
import com.pelredor.tpe.signIn
import com.pelredor.tpe.transferToTaiwan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class SecondPaymentTest {
    /** The seller ships, the warehouse receives and packs within a second (a step is 100 ms). */
    private val backend = serve(stepMillis = 100)

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    /**
     * Reads the members row "M1" from the store on each access, so the balance read before and
     * after Pay reflects the store at that moment; the !! makes a missing row fail the test at
     * once.
     */
    private val demo get() = backend.store.find("members", "M1")!!

    /**
     * J26: the won Famicom, notified from the Japan warehouse and weighed, is paid in three steps (Member center ->
     * 待二次付款): the only address deleted in the book opened from the chooser is gone from the chooser, one created
     * from its Create button is listed and chosen, with Japan direct (EMS) for its box, its declared value as it cost, the invoice donated,
     * the welcome freight coupon chosen and the coupon screen left with the back key, then Pay; step 3 shows the coupon,
     * the shipment is paid (state 9) and the balance goes down by what step 3 showed as payable.
     */
    @Test
    fun secondPaymentOfAJapanDirectShipment() {
        // The won order and the shipment use the same shipToLocal, and notifyShipment returns the
        // shipment id that later filters the ship orders and finds the outbound row.
        orderWonAuction(shipToLocal = "1")
        val shipment = notifyShipment(shipToLocal = "1", transport = "0")
        // Opens the shipment list on its second-payment page; row 0 is the only shipment notified
        // in this test.
        val launch = shipments(DeliverManagementActivity.Page.SECOND_PAYMENT)

        launch.clickInRow(R.id.rvList, 0, R.id.btnStartPay)
        assertTrue(launch.front is ActivitySecondPaymentStep1)
        launch.click(R.id.buttonSelectTransportWay)
        assertTrue(launch.front is ChooseReceiveAddressFromSecondPaymentStep1Activity)
        launch.click(R.id.tvSubtitle) // the address book (J9): the only address is deleted, the book left with the back key
        launch.clickRow(R.id.rvAddressList, 0)
        launch.click(R.id.tvAddressDelete)
        // The deletion is confirmed with the app's own OK string, so the click follows whatever
        // locale the app uses.
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        launch.back()
        assertEquals(0, launch.rows(R.id.recyclerView)) // gone from the chooser, which offers Create
        launch.click(R.id.btnCreateAddress)
        launch.click(R.id.btnChooseCountry)
        launch.clickRow(R.id.rvCountryList, 0)
        launch.clickRow(R.id.rvtTaiwanProvinceList, 2)
        launch.clickRow(R.id.rvCityList, 1)
        launch.type(R.id.etReceiverName, "張志明"); launch.type(R.id.etAddress, "No. 99, Taiwan Boulevard Sec. 3"); launch.type(R.id.etPhone, "0933555666")
        launch.click(R.id.btnAddressCommit)
        // single() fails unless the chooser lists exactly one address, so the deleted one must
        // really be gone and the new one listed alone; the row texts go in the failure message.
        assertTrue(launch.rowTexts(R.id.recyclerView).toString(), launch.rowTexts(R.id.recyclerView).single().contains("張志明")) // the chooser lists it, chosen
        launch.click(R.id.btnNext)
        launch.click(R.id.btnSelectAddress)
        // The delivery way is picked by its visible name, and step 3 must show the same name
        // again.
        launch.clickText("Japan direct (EMS)")
        launch.click(R.id.btnConfirmDeliver)
        launch.click(R.id.btnNext)
        assertTrue(launch.front is ActivitySecondPaymentStep2)
        launch.click(R.id.btnNext) // the declared value as the goods cost

        // Step 3 is reached only after a server round trip, so runUntil polls until it is in
        // front, and settle lets it finish before its invoice prompt is answered.
        assertTrue(launch.runUntil { launch.front is ActivitySecondPaymentStep3 })
        launch.settle()
        launch.dialogButton() // "Please choose how to receive the invoice."
        assertTrue(launch.front is InvoiceActivity)
        launch.click(R.id.radioButtonDonate)
        launch.click(R.id.radioButtonByTaiwanFoundationForRareDisorders)
        launch.click(R.id.buttonSave)
        assertTrue(launch.front is ActivitySecondPaymentStep3)
        launch.click(R.id.llCouponsEditLayout)
        launch.click(R.id.btnCouponType2)
        launch.clickText("Welcome: freight")
        launch.dialogButton(DialogInterface.BUTTON_NEGATIVE) // OK
        launch.back()
        // The freight coupon takes 150 off, shown as -150 once the coupon screen is closed.
        assertEquals("-150", launch.text(R.id.tvCouponPrice))
        assertTrue(launch.texts().toString(), "Japan direct (EMS)" in launch.texts()) // the box's delivery way, by name
        // Compared with a delta of 0.0, so the step 2 total, the amount in tvFsShouldPay and the
        // total shipping fee must add up exactly to the payable total, e.g. 1000.0 + 50.0 + 839.0
        // = 1889.0.
        assertEquals(launch.text(R.id.tvFsshouldpayLocal).toDouble(), // the fee lines add up to the total
            listOf(R.id.tvStep2TotalLocal, R.id.tvFsShouldPay, R.id.tvTotalShipFeeLocal).sumOf { launch.text(it).toDouble() }, 0.0)
        val before = demo.getString("member_accountbalance").toLong()
        // Keeps only the digits, so the currency sign and thousands separators drop out, e.g. "NT$
        // 1,889" becomes 1889.
        val payable = launch.text(R.id.tvCanPayPayable).filter { it.isDigit() }.toLong()
        launch.click(R.id.buttonPay)
        launch.dialogButton()
        // Every ship order of this shipment is checked, and runUntil waits because the backend
        // moves them on its own clock.
        val ships = backend.store.table("shipOrders").filter { it.optString("oocid") == shipment }
        assertTrue(launch.runUntil { ships.all { it.getString("status") in listOf("9", "10") } })
        // The balance must drop by exactly the payable shown, e.g. 50000 before and 1889 payable
        // leave 48111.
        assertEquals(before - payable, demo.getString("member_accountbalance").toLong())
        assertEquals("2", backend.store.find("outbound", shipment)!!.getJSONObject("receipt").getString("type")) // donated
    }

    /**
     * J26: a shipment via Taipei notified for convenience-store pickup: step 1 offers store pickup per chain;
     * the 7-ELEVEN fee row opens the store screen on 7-ELEVEN's e-map, whose link for a store (back in the app)
     * fills it in, and with a phone number the box goes to that store.
     */
    @Test
    fun convenienceStoreIsChosenThroughItsEMap() {
        orderWonAuction(shipToLocal = "2")
        transferToTaiwan()
        notifyShipment(shipToLocal = "2", transport = "15")
        val launch = shipments(DeliverManagementActivity.Page.SECOND_PAYMENT)
        launch.clickInRow(R.id.rvList, 0, R.id.btnStartPay)
        launch.click(R.id.buttonSelectTransportWay)
        launch.click(R.id.radioButtonSuperStorePickup)
        // Answers the dialog that choosing store pickup raises, before the fee rows are read.
        launch.dialogButton()
        // Row 0 of the fee list must name the chain whose map is used next; the row's texts go in
        // the failure message.
        assertTrue(launch.rowTexts(R.id.recyclerViewSuperStorePickup)[0].toString(), launch.rowTexts(R.id.recyclerViewSuperStorePickup)[0].any { "7-ELEVEN" in it })
        launch.clickRow(R.id.recyclerViewSuperStorePickup, 0)
        launch.click(R.id.buttonSuperStorePickup)
        assertTrue(launch.front is ChooseSuperStoreActivity)

        // The click goes to the view itself; browserOpens then gives what that click opened
        // outside the app, linksOf lists the store links in it, and stores[1], the second link, is
        // followed back into the app.
        launch.view<View>(R.id.buttonSuperStorePickup).performClick()
        val stores = linksOf(launch.browserOpens())
        launch.openLink(stores[1])
        // The store named by the followed link must now appear on the store screen.
        assertTrue(launch.texts().toString(), launch.texts().contains("7-ELEVEN Xinyi"))
        launch.type(R.id.editTextPhoneNumber, "0912000222")
        launch.click(R.id.buttonNext)
        assertTrue(launch.front is ActivitySecondPaymentStep1)
        // Next needs the phone number typed above; back on step 1, the store field holds the store
        // from the link.
        assertEquals("7-ELEVEN Xinyi", launch.text(R.id.textViewSuperStoreName))
    }
}

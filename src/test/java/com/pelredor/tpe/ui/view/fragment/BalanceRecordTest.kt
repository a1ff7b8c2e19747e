package com.pelredor.tpe.ui.view.fragment

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.notifyShipment
import com.pelredor.tpe.orderWonAuction
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import com.pelredor.tpe.ui.view.activity.BalanceActivity
import com.pelredor.tpe.ui.view.activity.BalanceRecordDetailActivity
import com.pelredor.tpe.ui.view.activity.RefundInstructionActivity
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.wallet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class BalanceRecordTest {
    private val backend = serve()

    /** The demo member (50,000 NTD) has raised the guarantee from 3,000 to 10,000 through the app's call: one record of 7,000 out. */
    @Before
    fun setUp() {
        signIn()
        await { ServerApiRepositoryImpl().updateMemberLevel(AuthInfo.id, "10000", "general", it) }
    }

    @After
    fun tearDown() = backend.stop()

    /** J31: the records (Member center's balance block) list the guarantee's 7,000 under its month; the row opens its detail. */
    @Test
    fun recordsListTheMovesAndARowOpensItsDetail() {
        val launch = wallet(BalanceViewModel.SubPage.BALANCE_RECORD_PAGE)
        assertEquals(2, launch.rows(R.id.recyclerView)) // the month's header and the record
        assertTrue(launch.rowTexts(R.id.recyclerView)[1].toString(), launch.rowTexts(R.id.recyclerView)[1].contains("Guarantee deposit to 10000 NTD"))

        launch.clickRow(R.id.recyclerView, 1)
        assertTrue(launch.front is BalanceRecordDetailActivity)
        assertEquals("Guarantee deposit to 10000 NTD", launch.text(R.id.textViewBalanceAbstract))
        assertEquals("NT$ 7,000", launch.text(R.id.textViewBalanceStatePrice))
        assertEquals("NT$ 43,000", launch.text(R.id.textViewBalance))
    }

    /** J31: the invoice of a second payment (invoice records -> its row) lists charges that add up to its total. */
    @Test
    fun invoiceChargesAddUpToTheTotal() {
        backend.store.stepMillis = 100
        orderWonAuction(shipToLocal = "1")
        val shipment = notifyShipment(shipToLocal = "1", transport = "0")
        await { ServerApiRepositoryImpl().setSecPayConfirm(AuthInfo.id, shipment, "0", "2", false, "", "", "8585", "", "", "", "", "", "", "", "", "", "", "", "", "", false, null, it) }
        val launch = wallet(BalanceViewModel.SubPage.INVOICE_RECORD_PAGE)
        launch.clickRow(R.id.recyclerView, 0)
        val charges = launch.view<LinearLayout>(R.id.llDetailBlock).let { block -> (0 until block.childCount).sumOf { block.getChildAt(it).findViewById<TextView>(R.id.tvFeeTaxPrice).text.toString().toLong() } }
        assertEquals(launch.text(R.id.tvPriceTotal).toLong(), charges)
    }

    /** J31: an invoice's detail (invoice records -> its row), recreated as on rotation, leaves the wallet on its invoice records. */
    @Test
    fun invoiceDetailSurvivesRecreation() {
        backend.store.stepMillis = 100
        orderWonAuction(shipToLocal = "1")
        val shipment = notifyShipment(shipToLocal = "1", transport = "0")
        await { ServerApiRepositoryImpl().setSecPayConfirm(AuthInfo.id, shipment, "0", "2", false, "", "", "8585", "", "", "", "", "", "", "", "", "", "", "", "", "", false, null, it) }
        val launch = wallet(BalanceViewModel.SubPage.INVOICE_RECORD_PAGE)
        launch.clickRow(R.id.recyclerView, 0)
        launch.recreate()
        launch.settle(quietMs = 500)
        assertTrue(launch.front is BalanceActivity)
        assertEquals(1, launch.rows(R.id.recyclerView))
    }

    /**
     * J31: a refund's Confirm waits for what the form needs, the amount within the balance (43,000), and then, on
     * the instructions, for the agreement to be ticked; applied, the page shows the refund under review.
     */
    @Test
    fun refundWaitsForTheBalanceAndTheAgreement() {
        val launch = wallet(BalanceViewModel.SubPage.REFUND_OPERATION_PAGE)
        assertEquals("43,000", launch.text(R.id.textViewRefundableAmount).filter { it.isDigit() || it == ',' })
        launch.click(R.id.textViewRefundReason)
        launch.clickRow(R.id.recyclerView, 1)
        launch.type(R.id.editTexBankName, "Taipei Commerce Bank")
        launch.type(R.id.editTexBankOwner, "Demo Member")
        launch.type(R.id.editTexBankBranch, "Zhongxiao")
        launch.type(R.id.editTexBankAccount, "0123456789")
        launch.type(R.id.editTexRefundPrice, "43001")
        assertFalse(launch.view<android.view.View>(R.id.buttonConfirm).isEnabled)
        launch.type(R.id.editTexRefundPrice, "1500")
        assertTrue(launch.view<android.view.View>(R.id.buttonConfirm).isEnabled)

        launch.click(R.id.buttonConfirm)
        assertTrue(launch.front is RefundInstructionActivity)
        assertFalse("Confirm before the agreement", launch.view<android.view.View>(R.id.buttonConfirm).isEnabled)
        launch.view<CheckBox>(R.id.checkBoxAgreement).performClick()
        assertTrue(launch.view<android.view.View>(R.id.buttonConfirm).isEnabled)
        launch.click(R.id.buttonConfirm)

        assertTrue(launch.runUntil { launch.front is BalanceActivity && launch.texts().any { it.contains("1,500") } })
        assertEquals("1500", backend.store.table("refunds").single().getString("refund_price"))
    }
}

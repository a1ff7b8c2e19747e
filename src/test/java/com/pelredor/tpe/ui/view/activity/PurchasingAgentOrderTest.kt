package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.buyProducts
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.enumeration.PurchaseAgentOutOfStockMethodType
import com.pelredor.tpe.enumeration.TransportMethodType
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.openApp
import com.pelredor.tpe.payFromBalance
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.net.URL

/** J24: my purchasing-agent orders, an order's detail, and paying again an order whose payment was declined. */
@RunWith(HostRunner::class)
class PurchasingAgentOrderTest {
    private val backend = serve()
    private val app = RuntimeEnvironment.getApplication()
    private val coat = "Wool coat navy size M"

    @Before
    fun setUp() {
        loadAppConfig()
        signIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** The Mercari coat ordered as J23 orders it (cart, quick quotation, order by air, keep buying), paid by [payment]. */
    private fun placeOrder(payment: PaymentType): JSONObject = buyProducts(listOf("m4001"), "sapporo_closet", PlatformType.MERCARI_JP,
        TransportMethodType.AIR_TRANSPORT, payment, outOfStock = PurchaseAgentOutOfStockMethodType.KEEP_BUYING)

    /** The purchasing tab's "all orders": My orders, its first row loaded. */
    private fun openOrders(): Launch {
        val launch = Launch(Intent(app, PurchasingAgentOrderActivity::class.java)
            .putExtra("EXTRA_PURCHASING_AGENT_ORDER_TYPE", PurchasingAgentOrderActivity.PurchasingAgentOrderType.ALL))
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) > 0 })
        return launch
    }

    private fun packingId() = backend.store.table("purchaseOrders").single().getString("packing")

    /** The coat's AFTEE payment declined and the coat sold on Mercari meanwhile: its waiting-payment detail, open. */
    private fun declinedCoatOnItsDetail(): Launch {
        val link = placeOrder(PaymentType.AFTEE).getJSONObject("aftee").getString("payment_link")
        URL("$link&result=2").readText()   // the member declines on the AFTEE page
        synchronized(backend.store) { backend.store.find("items", "m4001")!!.put("stock", 0) }

        val launch = openOrders()
        launch.clickInRow(R.id.recyclerView, 0, R.id.buttonRetryPayment)
        assertTrue(launch.runUntil { launch.front is PurchasingAgentDetailOrderOnWaitingPaymentActivity && launch.view<View>(R.id.buttonValueCardByMercariPay).isShown })
        return launch
    }

    /**
     * J24: an order of the coat paid from the balance. All orders lists it with its order number and the coat; the
     * row opens the order's detail, in the state "Contacting the seller", with the service fee that the order is
     * charged.
     */
    @Test
    fun paidOrderIsListedAndOpensItsDetail() {
        placeOrder(PaymentType.VALUE_CARD)
        val launch = openOrders()
        val row = launch.rowTexts(R.id.recyclerView)[0]
        assertTrue(row.toString(), coat in row && app.getString(R.string.purchasing_agent_order_order_id, packingId()) in row)
        launch.clickInRow(R.id.recyclerView, 0, R.id.viewContent)
        assertTrue(launch.runUntil { launch.front is PurchasingAgentDetailOrderActivity && launch.text(R.id.textViewPurchasingAgentOrderType).isNotEmpty() })
        assertEquals(app.getString(R.string.purchasing_agent_order_by_contact_seller_title), launch.text(R.id.textViewPurchasingAgentOrderType))
        val fee = if (launch.view<View>(R.id.textViewOperatingCostDiscount).isShown) R.id.textViewOperatingCostDiscount else R.id.textViewOperatingCost
        assertEquals("NT$ " + backend.store.table("shipOrders").sumOf { it.optLong("servicefee") }, launch.text(fee))
    }

    /** J24: a knife and a pan ordered together are one order, which the purchasing tab's "Contacting the seller" counts once. */
    @Test
    fun contactingTheSellerCountsOrdersNotProducts() {
        buyProducts(listOf("r3001", "r3002"), "nagoya_kitchen", PlatformType.RAKUTEN_JP)
        val launch = openApp()
        launch.click(R.id.menuItemPurchasingAgent)
        assertTrue(launch.runUntil { launch.text(R.id.textViewSellerContactedBadge) == "1" })
    }

    /**
     * J24 retry payment and "Ship as is": the screens send the order's packing id ("P..."). The
     * coat's AFTEE payment is declined; its row's "Pay again" opens the waiting-payment detail; paid
     * there from the balance, the order is paid, and its detail then applies "Ship as is".
     */
    @Test
    fun declinedOrderIsPaidAgainAndShipsAsIsByItsPackingId() {
        val link = placeOrder(PaymentType.AFTEE).getJSONObject("aftee").getString("payment_link")
        URL("$link&result=2").readText()   // the member declines on the AFTEE page

        val launch = openOrders()
        launch.clickInRow(R.id.recyclerView, 0, R.id.buttonRetryPayment)
        assertTrue(launch.runUntil { launch.front is PurchasingAgentDetailOrderOnWaitingPaymentActivity && launch.view<View>(R.id.btnValueCardPay).isEnabled })
        launch.payFromBalance()
        assertTrue(launch.runUntil { launch.front is PurchasingAgentOrderActivity })
        assertEquals(1, backend.store.table("purchaseOrders").single().getInt("paymentFinal"))

        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) > 0 })
        launch.clickInRow(R.id.recyclerView, 0, R.id.viewContent)
        assertTrue(launch.runUntil { launch.front is PurchasingAgentDetailOrderActivity && launch.text(R.id.buttonDirectlyPack).isNotEmpty() })
        launch.click(R.id.buttonDirectlyPack)
        launch.clickText(app.getString(R.string.common_apply))
        assertTrue(launch.runUntil { launch.text(R.id.buttonDirectlyPack) == app.getString(R.string.ship_order_cancel_directly_pack) })
    }

    /**
     * J24: the coat's AFTEE payment is declined and the coat is sold on Mercari meanwhile; "Pay with Mercari" from the
     * balance on the waiting-payment detail, its dialog recreated as on rotation, is refused as sold, and the dialog's
     * OK closes the detail.
     */
    @Test
    fun mercariPayDialogSurvivesRecreation() {
        val launch = declinedCoatOnItsDetail()
        launch.click(R.id.buttonValueCardByMercariPay)
        launch.recreate()
        launch.settle(quietMs = 500)
        launch.click(R.id.buttonConfirmCreateOrder)
        assertTrue(launch.runUntil { launch.view<View>(R.id.buttonConfirm).isShown })
        launch.click(R.id.buttonConfirm)
        assertTrue(launch.runUntil { launch.front is PurchasingAgentOrderActivity })
    }

    /**
     * J24: the coat's AFTEE payment is declined and the coat is sold on Mercari meanwhile; on the waiting-payment
     * detail AFTEE is chosen and agreed to, and "Pay with Mercari" opens the Mercari order dialog; recreated as on
     * rotation, its Confirm still sends the Mercari order, which the server refuses as sold.
     */
    @Test
    fun mercariOrderOnlineDialogSurvivesRecreation() {
        val launch = declinedCoatOnItsDetail()
        launch.click(R.id.textViewPaymentMethod)
        launch.clickText(app.getString(R.string.create_biding_order_detail_payment_method_by_aftee_of_description, ""))
        launch.clickText(app.getString(R.string.common_str_ok))
        launch.click(R.id.checkBoxPaymentAgreed)
        launch.click(R.id.buttonThirdPartyPayByMercariPay)
        launch.recreate()
        launch.settle(quietMs = 500)
        launch.click(R.id.buttonConfirmCreateOrder)
        assertTrue(launch.texts().toString(), launch.waitFor("The item has been sold on Mercari"))
    }
}

/*
 * Follows deferred-payment round trips. An order is placed with buyProducts, its payment page is
 * answered with a result code through linksOf, and the one link back into the app on that page is
 * opened with openLink. The tests then check which result screen opens and where its Confirm
 * leads. Each test gets its own backend and is signed in first.
 */
package com.pelredor.tpe.ui.view.activity

import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.buyProducts
import com.pelredor.tpe.enumeration.PaymentType
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.linksOf
import com.pelredor.tpe.openLink
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(HostRunner::class)
class PaymentResultTest {
    private val backend = serve()

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    /** The payment page of [order] (paid later), answered in the browser with [result] (1 pay, 2 decline): its link back to the app. */
    private fun answerPaymentPage(order: org.json.JSONObject, result: Int): String {
        // The payment link already carries a query string, which is why the result is appended
        // with "&".
        val page = order.getJSONObject("aftee").getString("payment_link")
        // single() fails unless the answered page holds exactly one link back to the app.
        return linksOf("$page&result=$result").single()
    }

    /** Yahoo! Shopping matcha ordered with AFTEE (paid later); the app runs, and AFTEE's page answered with [result] links back to it. */
    private fun matchaAnswered(result: Int): Launch {
        val order = buyProducts(listOf("y2001"), "kyoto_tea", PlatformType.YAHOO_SHOPPING_JP, payment = PaymentType.AFTEE)
        // The app settles before the link is opened, so the result screen opens over a running
        // app.
        return Launch().apply { settle(); openLink(answerPaymentPage(order, result)) }
    }

    /**
     * J32: Yahoo! Shopping matcha ordered with AFTEE; paid on AFTEE's page, its "Back to the app" link opens the
     * AFTEE result with the message and the order's number, and Confirm opens the orders at "contacting the seller".
     */
    @Test
    fun afteePaidLinkShowsTheResultAndConfirmOpensTheOrders() {
        val launch = matchaAnswered(1)

        assertTrue(launch.front is PaymentResultForAfteeActivity)
        assertEquals("Paid", launch.text(R.id.textViewAfteePayState))
        assertTrue(launch.text(R.id.textViewAfteePayOrderId).startsWith("Order number: "))
        launch.click(R.id.buttonConfirm)
        assertTrue(launch.front is PurchasingAgentOrderActivity)
        // Confirm must pass CONTACT_SELLER as the order-type extra, so the order list opens at
        // that state.
        assertEquals(PurchasingAgentOrderActivity.PurchasingAgentOrderType.CONTACT_SELLER,
            launch.front.intent.getSerializableExtra(PurchasingAgentOrderActivity.EXTRA_PURCHASING_AGENT_ORDER_TYPE))
    }

    /**
     * J32: the order number on the AFTEE result is the one the order lists show (the packing id); a Mercari
     * direct purchase declined on its page comes back to the Mercari result, whose Confirm opens "cannot buy".
     */
    @Test
    fun resultNamesTheListedOrderAndADeclinedMercariPurchaseOpensCannotBuy() {
        val launch = matchaAnswered(2)
        // Read before the second order is placed, while purchaseOrders still holds the single row
        // that single() requires.
        val listed = backend.store.table("purchaseOrders").single().getString("packing")
        assertEquals("Order number: $listed", launch.text(R.id.textViewAfteePayOrderId))

        val mercari = buyProducts(listOf("m4001"), "sapporo_closet", PlatformType.MERCARI_JP, payment = PaymentType.AFTEE, mercari = true)
        // The same launch opens the second order's link, answered with 2, the decline code.
        launch.openLink(answerPaymentPage(mercari, 2))
        assertTrue(launch.front is MercariOrderOnlineResultActivity)
        assertEquals("Mercari", launch.text(R.id.textViewLogTitle))
        assertEquals("Declined", launch.text(R.id.textViewAfteePayState))
        launch.click(R.id.buttonConfirm)
        assertTrue(launch.front is PurchasingAgentNotBuyActivity)
    }
}

/*
 * Makes a purchasing-agent order for Mercari item m4001 and pays it from the account balance, with
 * a new backend for each test. openOrderForm, toStep2 and pay must run in that order, since each
 * one starts on the screen the previous one left in front. The first test checks the stored
 * purchase and ship orders. The second checks that the special-service fee is converted into yen
 * and that the balance falls by exactly the payable amount shown.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.balance
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.payFromBalance
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J23: a purchasing-agent order made from a Mercari product's "Pay now" and paid from the account balance. */
@RunWith(HostRunner::class)
class CreatePurchasingAgentOrderTest {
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

    /** The Mercari coat m4001's page -> Pay now -> OK (quick quotation) -> the declaration agreed -> the order form. */
    private fun openOrderForm(): Launch {
        // The extras tell the product screen which platform and item to load.
        val launch = Launch(Intent(app, ShoppingProductDetailActivity::class.java)
            .putExtra("EXTRA_PLATFORM_TYPE", PlatformType.MERCARI_JP).putExtra("EXTRA_ITEM_ID", "m4001"))
        assertTrue(launch.runUntil { launch.view<View>(R.id.buttonImmediatePayment).isShown })
        launch.click(R.id.buttonImmediatePayment)
        // Accepts the quick-quotation dialog that Pay now opens.
        launch.clickText(app.getString(R.string.common_str_ok))
        assertTrue(launch.runUntil { launch.front is PurchasingAgentDeclarationActivity })
        launch.click(R.id.checkBoxAgree)
        launch.click(R.id.buttonConfirm)
        assertTrue(launch.runUntil { launch.front is CreatePurchasingAgentOrderActivity && launch.rows(R.id.recyclerView) > 0 })
        return launch
    }

    /** Step 1: air freight, keep buying if one is out of stock -> Next; step 2 with the account balance. */
    private fun toStep2(launch: Launch) {
        launch.click(R.id.radioButtonAirTransport)
        launch.click(R.id.radioButtonKeepBuying)
        launch.click(R.id.buttonNext)
        // Step 2 has loaded once the balance pay button is both shown and enabled.
        assertTrue(launch.runUntil { launch.view<View>(R.id.btnValueCardPay).let { it.isShown && it.isEnabled } })
    }

    /** Pay from the balance: My orders opens with the coat. */
    private fun pay(launch: Launch) {
        launch.payFromBalance()
        // The coat's title must appear among the flattened row texts of My orders.
        assertTrue(launch.runUntil { launch.front is PurchasingAgentOrderActivity && coat in launch.rowTexts(R.id.recyclerView).flatten() })
    }

    /**
     * J23: Pay now on the Mercari coat leads through the declaration to the order form; step 1 air freight and keep
     * buying, step 2 the account balance. The order is placed and paid: My orders opens on it and the stand-in holds
     * one paid order of the coat.
     */
    @Test
    fun orderIsCreatedAndPaidFromTheBalance() {
        val launch = openOrderForm()
        toStep2(launch)
        pay(launch)

        // single() fails unless exactly one purchase order exists; the test treats paymentFinal 1
        // as paid.
        val order = backend.store.table("purchaseOrders").single()
        assertEquals(1, order.getInt("paymentFinal"))
        // The order's one ship order is for m4001.
        assertEquals(listOf("m4001"), backend.store.table("shipOrders").map { it.getString("itemId") })
    }

    /**
     * J23: two special services, 30 NTD and 300 JPY in the seed, are added up in the form's currency
     * (yen at the seed's rate, not 30 + 300), and paying charges the balance exactly the payable amount the form showed.
     */
    @Test
    fun firstPaymentChargesWhatTheFormShows() {
        val before = balance()
        val launch = openOrderForm()
        // With one product the form lists the special services itself.
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerViewSpecialService) >= 2 })
        launch.clickInRow(R.id.recyclerViewSpecialService, 0, R.id.checkBox)
        launch.clickInRow(R.id.recyclerViewSpecialService, 1, R.id.checkBox)
        toStep2(launch)
        // Turns the 30 NTD fee into yen at the store's rate and rounds it. For example, at a rate
        // of 0.2 this gives 30 / 0.2 = 150, plus 300 makes "JPY 450".
        val yen = Math.round(30 / backend.store.rate("JPY")) + 300
        assertEquals("JPY $yen", launch.text(R.id.textViewSpecialServiceFee))
        // Removes thousands separators before parsing, as in the amount comparison below.
        val shown = launch.text(R.id.tvCanPayPayable).replace(",", "").toInt()
        pay(launch)

        assertEquals(before - shown, balance())
    }
}

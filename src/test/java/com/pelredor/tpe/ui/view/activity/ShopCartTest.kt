package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.addToCart
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J22: the cart, the agent's quotation and the quote lists. */
@RunWith(HostRunner::class)
class ShopCartTest {
    private val backend = serve()
    private val app = RuntimeEnvironment.getApplication()
    private val server = ServerApiRepositoryImpl()
    private val titles = listOf("Santoku kitchen knife 165mm", "Cast iron tamagoyaki pan")

    /** The seller Nagoya Kitchen's knife and pan in the cart, added as the product page adds them; their cart ids. */
    private lateinit var cartIds: List<String>

    @Before
    fun setUp() {
        loadAppConfig()
        signIn()
        cartIds = addToCart(PlatformType.RAKUTEN_JP, listOf("r3001", "r3002"))
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * J22: in the cart the member ticks the seller (both products) and asks for a quotation. The cart shows it is
     * empty and Waiting for quotation lists both products.
     */
    @Test
    fun cartProductsAskedForAQuoteWaitForIt() {
        val cart = Launch(Intent(app, ShopCartActivity::class.java))
        assertTrue(cart.runUntil { titles.all { it in cart.rowTexts(R.id.recyclerView).flatten() } })
        cart.clickInRow(R.id.recyclerView, cart.rowTexts(R.id.recyclerView).indexOfFirst { "nagoya_kitchen" in it }, R.id.checkBox)
        cart.click(R.id.buttonSendInquiry)
        assertTrue(cart.runUntil { cart.view<View>(R.id.viewNoData).isShown })

        val waiting = Launch(Intent(app, PurchasingAgentWaitingQuotationPriceActivity::class.java))
        assertTrue(waiting.runUntil { titles.all { it in waiting.rowTexts(R.id.recyclerView).flatten() } })
    }

    /** J22: in edit mode the member ticks the seller (both products) and deletes them; the cart keeps no rows of them. */
    @Test
    fun deletingEveryCartProductEmptiesTheList() {
        val cart = Launch(Intent(app, ShopCartActivity::class.java))
        assertTrue(cart.runUntil { titles.all { it in cart.rowTexts(R.id.recyclerView).flatten() } })
        cart.click(R.id.textViewManager)
        cart.clickInRow(R.id.recyclerView, cart.rowTexts(R.id.recyclerView).indexOfFirst { "nagoya_kitchen" in it }, R.id.checkBox)
        cart.click(R.id.buttonDelete)
        assertTrue(cart.runUntil { cart.view<View>(R.id.viewNoData).isShown })
        assertEquals(0, cart.rows(R.id.recyclerView))
    }

    /** J22: the knife's edit sheet, recreated as on rotation, still saves the quantity confirmed in it. */
    @Test
    fun editSheetSurvivesRecreation() {
        val cart = Launch(Intent(app, ShopCartActivity::class.java))
        assertTrue(cart.runUntil { titles.all { it in cart.rowTexts(R.id.recyclerView).flatten() } })
        cart.clickInRow(R.id.recyclerView, cart.rowTexts(R.id.recyclerView).indexOfFirst { titles[0] in it }, R.id.viewContent)
        cart.recreate()
        cart.settle(quietMs = 500)
        cart.click(R.id.textViewAddQuantity)
        cart.click(R.id.buttonConfirm)
        assertTrue(cart.runUntil { backend.store.table("carts").first { it.getString("id") == cartIds[0] }.getInt("qty") == 2 })
    }

    /** J22: both products waiting for a quotation are ticked and deleted; the list keeps no rows of them. */
    @Test
    fun deletingEveryWaitingProductEmptiesTheList() {
        await { server.createQuoteOrder(AuthInfo.id, "selectAll", cartIds, it) }
        val waiting = Launch(Intent(app, PurchasingAgentWaitingQuotationPriceActivity::class.java))
        assertTrue(waiting.runUntil { waiting.rows(R.id.recyclerView) == 2 })
        waiting.click(R.id.checkBoxAll)
        waiting.click(R.id.buttonDelete)
        assertTrue(waiting.runUntil { waiting.view<View>(R.id.viewNoData).isShown })
        assertEquals(0, waiting.rows(R.id.recyclerView))
    }

    /**
     * J22 -> J23: a completed quotation can be paid. The agent has quoted both products; the
     * Completed list shows the seller's quote with its "Go pay" enabled, and it opens the declaration of J23.
     */
    @Test
    fun completedQuoteCanBePaid() {
        await { server.createQuickQuotation(AuthInfo.id, cartIds, it) }
        val launch = Launch(Intent(app, PurchasingAgentCompletedQuotationPriceActivity::class.java))
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) > 0 })
        assertTrue(titles.all { it in launch.rowTexts(R.id.recyclerView).flatten() })
        assertTrue(launch.view<View>(R.id.buttonConfirm).isEnabled)
        launch.clickInRow(R.id.recyclerView, 0, R.id.buttonConfirm)
        assertEquals(PurchasingAgentDeclarationActivity::class.java, launch.front.javaClass)
    }
}

package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.await
import com.pelredor.tpe.clickInRow
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.enumeration.PlatformType
import com.pelredor.tpe.rowWith
import com.pelredor.tpe.listShows
import com.pelredor.tpe.startAndSignIn
import com.pelredor.tpe.stopAndForget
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
    private val backend = StandInBackend()
    private val app = RuntimeEnvironment.getApplication()
    private val server = ServerApiRepositoryImpl()
    private val titles = listOf("Santoku kitchen knife 165mm", "Cast iron tamagoyaki pan")

    /** The seller Nagoya Kitchen's knife and pan in the cart, added as the product page adds them; their cart ids. */
    private lateinit var cartIds: List<String>

    @Before
    fun setUp() {
        startAndSignIn(backend)
        cartIds = listOf("r3001", "r3002").map { item ->
            await { server.addItemByShopCart(AuthInfo.id, item, 1, "", "", PlatformType.RAKUTEN_JP, it) }
                .getJSONObject("data").getJSONObject("cart").getString("id")
        }
    }

    @After
    fun tearDown() = stopAndForget(backend)

    /**
     * J22: in the cart the member ticks the seller (both products) and asks for a quotation. The cart shows it is
     * empty and Waiting for quotation lists both products.
     */
    @Test
    fun cartProductsAskedForAQuoteWaitForIt() {
        val cart = Launch(Intent(app, ShopCartActivity::class.java))
        assertTrue(cart.runUntil { titles.all { cart.listShows(R.id.recyclerView, it) } })
        cart.clickInRow(R.id.recyclerView, cart.rowWith(R.id.recyclerView, "nagoya_kitchen"), R.id.checkBox)
        cart.click(R.id.buttonSendInquiry)
        assertTrue(cart.runUntil { cart.view<View>(R.id.viewNoData).isShown })

        val waiting = Launch(Intent(app, PurchasingAgentWaitingQuotationPriceActivity::class.java))
        assertTrue(waiting.runUntil { titles.all { waiting.listShows(R.id.recyclerView, it) } })
    }

    /**
     * J22 -> J23, issue 13 item 11: a completed quotation can be paid. The agent has quoted both products; the
     * Completed list shows the seller's quote with its "Go pay" enabled, and it opens the declaration of J23.
     */
    @Test
    fun completedQuoteCanBePaid() {
        await { server.createQuickQuotation(AuthInfo.id, cartIds, it) }
        val launch = Launch(Intent(app, PurchasingAgentCompletedQuotationPriceActivity::class.java))
        assertTrue(launch.runUntil { launch.rows(R.id.recyclerView) > 0 })
        assertTrue(titles.all { launch.listShows(R.id.recyclerView, it) })
        assertTrue(launch.view<View>(R.id.buttonConfirm).isEnabled)
        launch.clickInRow(R.id.recyclerView, 0, R.id.buttonConfirm)
        assertEquals(PurchasingAgentDeclarationActivity::class.java, launch.front.javaClass)
    }
}

package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.addToCart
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

/** J20: a shopping product's page, its add-to-cart sheet and the cart. */
@RunWith(HostRunner::class)
class ShoppingProductDetailTest {
    private val backend = serve()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        loadAppConfig()
        signIn()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * J20: the Rakuten knife r3001 (a product without specs, 15 in stock) as a search result opens
     * it -> Add to cart -> the sheet: quantity raised to 2, a memo -> confirm. The cart holds the knife twice with the
     * memo, the page's cart badge counts it, and the cart icon opens the cart with it.
     */
    @Test
    fun productWithoutSpecsGoesToTheCart() {
        val launch = Launch(Intent(app, ShoppingProductDetailActivity::class.java)
            .putExtra("EXTRA_PLATFORM_TYPE", PlatformType.RAKUTEN_JP).putExtra("EXTRA_ITEM_ID", "r3001"))
        assertTrue(launch.runUntil { launch.text(R.id.buttonAddShoppingCar) == app.getString(R.string.shopping_product_detail_add_shopping_car) })
        launch.click(R.id.buttonAddShoppingCar)
        launch.click(R.id.textViewAddQuantity)
        launch.type(R.id.editTextMemo, "check the edge")
        launch.click(R.id.buttonConfirmAddItemInShopCar)
        assertTrue(launch.runUntil { launch.view<TextView>(R.id.textViewShopCartBadge).isShown })

        val cart = backend.store.table("carts").single()
        assertEquals(listOf("r3001", 2, "check the edge"), listOf(cart.getString("itemId"), cart.getInt("qty"), cart.getString("memo")))
        assertEquals("1", launch.text(R.id.textViewShopCartBadge))
        launch.click(R.id.imageViewShopCart)
        assertTrue(launch.runUntil { launch.front is ShopCartActivity && "Santoku kitchen knife 165mm" in launch.rowTexts(R.id.recyclerView).flatten() })
    }

    /** J20: the add-to-cart sheet of the knife r3001, recreated as on rotation, still puts what is confirmed in the cart. */
    @Test
    fun addToCartSheetSurvivesRecreation() {
        val launch = Launch(Intent(app, ShoppingProductDetailActivity::class.java)
            .putExtra("EXTRA_PLATFORM_TYPE", PlatformType.RAKUTEN_JP).putExtra("EXTRA_ITEM_ID", "r3001"))
        assertTrue(launch.runUntil { launch.text(R.id.buttonAddShoppingCar) == app.getString(R.string.shopping_product_detail_add_shopping_car) })
        launch.click(R.id.buttonAddShoppingCar)
        launch.recreate()
        launch.settle(quietMs = 500)
        launch.click(R.id.textViewAddQuantity)
        launch.click(R.id.buttonConfirmAddItemInShopCar)
        assertTrue(launch.runUntil { backend.store.table("carts").isNotEmpty() })
        assertEquals(listOf("r3001", 2), backend.store.table("carts").single().let { listOf(it.getString("itemId"), it.getInt("qty")) })
    }

    /** J20: "Pay now" on the Mercari coat (stock 1) that is in the cart already is refused: no second unit. */
    @Test
    fun payNowBeyondTheStockInTheCartIsRefused() {
        addToCart(PlatformType.MERCARI_JP, listOf("m4001"))
        val launch = Launch(Intent(app, ShoppingProductDetailActivity::class.java)
            .putExtra("EXTRA_PLATFORM_TYPE", PlatformType.MERCARI_JP).putExtra("EXTRA_ITEM_ID", "m4001"))
        assertTrue(launch.runUntil { launch.view<View>(R.id.buttonImmediatePayment).isShown })
        launch.click(R.id.buttonImmediatePayment)
        launch.clickText(app.getString(R.string.common_str_ok))
        assertTrue(launch.texts().toString(), launch.waitFor("The seller has not enough in stock"))
    }
}

/*
 * Drives the cart's manual-add flow from start to finish against a fresh backend from serve(),
 * created for each test instance and stopped after each test. Every test starts at step 1 through
 * openStep1, types a link with next, and polls step2Shown until the product form appears, because
 * step 2 only comes up once the page has been read. Results are checked on screen and in the
 * backend's "carts" table, so a pass means the app sent what the form showed.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** J21: a product added to the cart by its link. */
@RunWith(HostRunner::class)
class ManualAddProductTest {
    private val backend = serve()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        loadAppConfig()
        signIn()
    }

    @After
    fun tearDown() = backend.stop()

    /** The cart -> "manual add" -> step 1, the product link typed. */
    private fun openStep1(): Launch {
        val launch = Launch(Intent(app, ShopCartActivity::class.java))
        launch.click(R.id.viewManualAdd)
        assertTrue(launch.front is ManualAddProductActivity)
        // The loading message must be gone before the helper returns, so step 1 is idle when the
        // test starts typing.
        assertFalse(app.getString(R.string.loading_message) in launch.texts())
        return launch
    }

    /**
     * Used several times on one launch, so each refused entry in the checks test is followed by
     * the next attempt on the same screen.
     */
    private fun Launch.next(url: String) {
        type(R.id.editTextProductUrl, url)
        click(R.id.buttonNext)
    }

    /**
     * Looking up the name field throws while step 2 is not on screen; runCatching turns that into
     * false, so this can be polled while step 1 is still in front.
     */
    private fun Launch.step2Shown() = runCatching { view<View>(R.id.editTextProductName).isShown }.getOrDefault(false)

    /**
     * J21: step 1 reads the Rakuten knife's page from its link; step 2 comes filled in (name, price 8800 JPY); the
     * member adds a spec, a memo and one more to the quantity and confirms. The cart opens again and holds the knife
     * with what step 2 said.
     */
    @Test
    fun productIsAddedToTheCartByItsLink() {
        val launch = openStep1()
        // The link points at the backend's own item page, so step 1 can read the product name and
        // price from it.
        launch.next("${ServerApiRepositoryImpl.serverAddress}/pages/item/r3001")
        assertTrue(launch.runUntil { launch.step2Shown() })
        assertEquals("Santoku kitchen knife 165mm", launch.text(R.id.editTextProductName))
        assertEquals("JPY", launch.text(R.id.buttonProductPriceCurrency))
        launch.type(R.id.editTextProductSpec, "165mm, left-handed")
        launch.type(R.id.editTextProductMemo, "please check the edge")
        // The stored qty of 2 in the assertion below reflects this single tap on the add control.
        launch.click(R.id.textViewAddQuantity)
        launch.click(R.id.buttonConfirm)

        // Going back to the cart and reloading its rows happen asynchronously, so the test polls
        // until the cart is in front and a row carries the product name.
        assertTrue(launch.runUntil { launch.front is ShopCartActivity && "Santoku kitchen knife 165mm" in launch.rowTexts(R.id.recyclerView).flatten() })
        // single() also fails if more than one row was written, so a duplicate submit would fail
        // the test.
        val cart = backend.store.table("carts").single()
        assertEquals(listOf("Santoku kitchen knife 165mm", 8800.0, "JPY", 2, "165mm, left-handed", "please check the edge"),
            listOf(cart.getString("title"), cart.getDouble("price"), cart.getString("currency"), cart.getInt("qty"), cart.getString("spec"), cart.getString("memo")))
    }

    /**
     * J21, the form's checks: step 1 keeps an empty entry and one that is no link, and a page the stand-in can't read
     * gets its reason; step 2 refuses an emptied price. Nothing reaches the cart.
     */
    @Test
    fun linkAndPriceMistakesAreRefused() {
        val launch = openStep1()
        launch.next("")
        // The empty entry and the text that is no link are checked without polling, so these
        // refusals must appear at once on step 1.
        assertTrue(app.getString(R.string.manual_add_product_url_empty) in launch.texts())
        launch.next("santoku knife")
        assertTrue(app.getString(R.string.manual_add_product_url_illegal) in launch.texts())
        launch.next("https://item.rakuten.co.jp/nagoya/unknown-999/")
        // The backend has no item for this link, so the refusal arrives only after a request and
        // has to be polled.
        assertTrue(launch.runUntil { "This product page cannot be read; please fill in the product yourself" in launch.texts() })
        // After that refusal the form must not advance to step 2.
        assertTrue(!launch.step2Shown())

        launch.next("${ServerApiRepositoryImpl.serverAddress}/pages/item/r3001")
        assertTrue(launch.runUntil { launch.step2Shown() })
        // Only the price filled in from the page is emptied, so the step 2 refusal is caused by
        // the price alone.
        launch.type(R.id.editTextProductPrice, "")
        launch.click(R.id.buttonConfirm)
        assertTrue(app.getString(R.string.manual_add_product_step2_product_not_all_fill_in) in launch.texts())
        // The screen stays in front, and the empty carts table shows that no add request got
        // through.
        assertTrue(launch.front is ManualAddProductActivity && backend.store.table("carts").isEmpty())
    }

    /** J21, step 2: the price read from the page, 8800 JPY, stays 8800 when the member switches the currency to USD. */
    @Test
    fun priceStaysWhenTheCurrencyIsSwitchedToUsd() {
        val launch = openStep1()
        launch.next("${ServerApiRepositoryImpl.serverAddress}/pages/item/r3001")
        assertTrue(launch.runUntil { launch.step2Shown() })
        // Opens the currency chooser, picks USD and confirms with the OK string.
        launch.click(R.id.buttonProductPriceCurrency)
        launch.clickText("USD")
        launch.clickText(app.getString(R.string.common_str_ok))
        assertEquals("USD", launch.text(R.id.buttonProductPriceCurrency))
        // No conversion is applied: the 8800 read as JPY stays as the text 8800 under USD.
        assertEquals("8800", launch.text(R.id.editTextProductPrice))
    }
}

package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.fragment.ShippingCalculatorStep1Fragment
import com.pelredor.tpe.ui.view.fragment.ShippingCalculatorStep2Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class ShippingCalculatorTest {
    private val backend = serve()

    @After
    fun tearDown() = backend.stop()

    private fun Launch.fill(price: String, local: String, tax: String, weight: String, depth: String, width: String, height: String) {
        type(R.id.editTextProductPrice, price); type(R.id.editTextLocalPrice, local); type(R.id.editTextSaleTax, tax)
        type(R.id.editTextWeight, weight); type(R.id.editTextDepth, depth); type(R.id.editTextWidth, width); type(R.id.editTextHeight, height)
    }

    private fun Launch.step(): Any? = (front as ShippingCalculatorActivity).supportFragmentManager.findFragmentById(R.id.viewContent)

    /**
     * J29: the calculator opened from the home shortcut prices a 15,000 yen item (1,200 yen seller shipping, 10 % tax,
     * 1.2 kg, 30x20x10 cm) to Japan's default first way: first payment 17,700 JPY at 0.215 plus the 250 service fee
     * (4,056), second payment 50 packing plus EMS for 2 kg (3,900 JPY = 839), 4,945 NTD in all.
     */
    @Test
    fun calculatorEstimatesBothPaymentsOfAJapaneseItem() {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ShippingCalculatorActivity::class.java))
        launch.settle()
        launch.fill("15000", "1200", "10", "1.2", "30", "20", "10")
        launch.click(R.id.buttonDoCalculate)

        assertTrue(launch.runUntil { launch.step() is ShippingCalculatorStep2Fragment })
        launch.settle(quietMs = 500)
        assertEquals("NTD 4,056", launch.text(R.id.textViewFirstPaymentInformation))
        assertEquals("NTD 889", launch.text(R.id.textViewSecondPaymentInformation))
        assertEquals("NTD 4,945", launch.text(R.id.textViewEstimateTotalNtdPrice))
    }

    /**
     * J29: a missing field is refused on step 1 with a message (no estimate), and the United States chosen on the
     * country sheet prices in USD, where only air via Taipei carries goods.
     */
    @Test
    fun missingFieldIsRefusedAndTheCountryOfTheSheetIsTheOnePriced() {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ShippingCalculatorActivity::class.java))
        launch.settle()
        launch.fill("45", "8", "0", "", "12", "12", "4")
        launch.click(R.id.buttonDoCalculate)
        assertTrue(launch.step() is ShippingCalculatorStep1Fragment)
        assertTrue(launch.texts().toString(), launch.texts().contains(launch.application.getString(R.string.shipping_calculator_please_input_field)))

        launch.click(R.id.viewCountry)
        launch.clickText(launch.application.getString(com.pelredor.tpe.enumeration.CountryType.UNITED_STATES.stringResource))
        assertEquals(launch.application.getString(R.string.shipping_calculator_product_price_USD),
            launch.text(R.id.textViewProductPriceTitle))
        launch.type(R.id.editTextWeight, "2")
        launch.click(R.id.buttonDoCalculate)

        assertTrue(launch.runUntil { launch.step() is ShippingCalculatorStep2Fragment })
        launch.settle(quietMs = 500)
        assertEquals("31.8", launch.text(R.id.textViewExchangeRateByFirstPayment))
        val ways = launch.view<Spinner>(R.id.spinner).adapter
        assertEquals(1, ways.count)
    }

    /** J29: the country sheet, recreated as on rotation, still lists the countries, and the one tapped is the calculator's. */
    @Test
    fun countrySheetSurvivesRecreation() {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ShippingCalculatorActivity::class.java))
        launch.settle()
        launch.click(R.id.viewCountry)
        launch.recreate()
        launch.settle(quietMs = 500)
        val unitedStates = launch.application.getString(com.pelredor.tpe.enumeration.CountryType.UNITED_STATES.stringResource)
        launch.clickText(unitedStates)
        launch.settle()
        assertEquals(unitedStates, launch.text(R.id.textViewCountry))
    }

    /** J29: the weight keeps two fraction digits, typed one by one; a pasted weight with three is refused whole. */
    @Test
    fun weightKeepsTwoFractionDigits() {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ShippingCalculatorActivity::class.java))
        launch.settle()
        val weight = launch.view<EditText>(R.id.editTextWeight)
        "1.23".forEach { weight.text.append(it) }
        assertEquals("1.23", weight.text.toString())
        weight.text.clear()
        weight.text.append("1.234")
        assertEquals("", weight.text.toString())
    }
}

/*
 * Covers the receiving-address book from two entry points: account settings, and
 * AddressbookListActivity opened with a caller's index. One backend serves the whole class, and
 * addresses() reads the signed-in member's saved records straight from its store, so each UI step
 * is checked against what reached the server. fill() types the three free-text fields and commits.
 * Country, region and city are picked by row position, so the tests depend on the order the lists
 * show.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.StandInBackend
import com.google.android.material.textfield.TextInputLayout
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import com.pelredor.tpe.signUp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class AddressBookTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    /**
     * Keyed by AuthInfo.id, so it follows whichever member is signed in when it is called.
     */
    private fun addresses() = backend.store.mine("addresses", AuthInfo.id)

    private fun Launch.fill(name: String, address: String, phone: String) {
        type(R.id.etReceiverName, name); type(R.id.etAddress, address); type(R.id.etPhone, phone)
        click(R.id.btnAddressCommit)
    }

    /**
     * J9: account settings -> receiving addresses lists the demo member's address; a Taiwanese one is added
     * through the country picker (Taiwan -> Taichung City -> Xitun, which fills in its postcode), then its phone is
     * changed and it is deleted: the list and the server follow each step.
     */
    @Test
    fun addressIsAddedEditedAndDeleted() {
        // With no arguments, signIn uses the demo member, who starts with one address.
        signIn()
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity::class.java))
        launch.click(R.id.viewMemberAddress)
        assertEquals(1, launch.rows(R.id.rvAddressList))

        launch.click(R.id.fabAdd)
        launch.click(R.id.btnChooseCountry)
        // Positions fix the choice, so reordering any of these lists would pick other places and
        // lose the expected 407.
        launch.clickRow(R.id.rvCountryList, 0)
        launch.clickRow(R.id.rvtTaiwanProvinceList, 2)
        launch.clickRow(R.id.rvCityList, 1)
        assertEquals("407", launch.text(R.id.etZipCode))
        // The postcode comes from the chosen district and cannot be edited.
        assertFalse(launch.view<TextView>(R.id.etZipCode).isEnabled)
        launch.fill("張志明", "No. 99, Taiwan Boulevard Sec. 3", "0933555666")
        assertEquals(2, launch.rows(R.id.rvAddressList))
        // The row shows province, city and street together in one string.
        assertTrue(launch.rowTexts(R.id.rvAddressList)[1].contains("Taichung City Xitun No. 99, Taiwan Boulevard Sec. 3"))
        // added is kept and read again after the phone edit below.
        val added = addresses().last()
        assertEquals(listOf("張志明", "Taichung City", "Xitun", "407"),
            listOf("address_membername", "address_provincename", "address_cityname", "address_zipcode").map(added::getString))

        launch.clickRow(R.id.rvAddressList, 1)
        launch.type(R.id.etPhone, "0933555777")
        launch.click(R.id.btnAddressCommit)
        assertEquals("0933555777", added.getString("address_phone"))

        launch.clickRow(R.id.rvAddressList, 1)
        launch.click(R.id.tvAddressDelete)
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        assertEquals(1, launch.rows(R.id.rvAddressList))
        // Only the member's original record, AD1, is left.
        assertEquals(listOf("AD1"), addresses().map { it.getString("id") })
    }

    /**
     * J9 as second payment opens it (AddressbookListActivity with the caller's index): an empty book offers Create;
     * an empty form is refused field by field and nothing is sent; a Japanese address (a state, the postcode typed)
     * is added; closing hands the caller's index back with the code it waits for.
     */
    @Test
    fun emptyFormIsRefusedAndAJapaneseAddressIsAddedForTheCaller() {
        // A new member, so the book starts empty.
        signUp("sato@example.com", "0933777888", "secret09")
        // The caller's index is checked to come back unchanged when the screen closes.
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), AddressbookListActivity::class.java).putExtra(AddressbookListActivity.EXTRA_INDEX, 3))
        val screen = launch.front
        assertTrue(launch.waitFor(launch.application.getString(R.string.mem_address_no_data)))
        launch.click(R.id.btnCreateAddress)
        launch.click(R.id.btnAddressCommit)
        // An empty commit shows the country error plus each field's error on its TextInputLayout,
        // in field order. addresses() staying empty shows nothing was sent.
        assertTrue(launch.view<View>(R.id.tvCountryError).isShown)
        assertEquals(listOf(R.string.mem_address_name_error, R.string.mem_address_zip_code_error, R.string.mem_address_address_error,
            R.string.mem_address_phone_error).map(launch.application::getString),
            listOf(R.id.tilReceiverName, R.id.tilZipCode, R.id.tilAddress, R.id.tilPhone).map { launch.view<TextInputLayout>(it).error.toString() })
        assertTrue(addresses().isEmpty())

        launch.click(R.id.btnChooseCountry)
        // Row 1 of the country list is Japan, whose states appear instead of Taiwan's provinces.
        // Unlike the Taiwanese case, the postcode is typed here.
        launch.clickRow(R.id.rvCountryList, 1)
        launch.clickRow(R.id.rvStateList, 0)
        launch.type(R.id.etZipCode, "160-0022")
        launch.fill("佐藤花子", "1-2-3 Shinjuku", "0312345678")
        assertEquals(1, launch.rows(R.id.rvAddressList))
        assertEquals(listOf("Japan", "Tokyo", "160-0022"),
            listOf("address_countryname", "address_provincename", "address_zipcode").map(addresses().single()::getString))

        screen.finish()
        // The result code and index are read from the finished activity's shadow.
        assertEquals(AddressbookListActivity.REQUEST_CODE_EDIT_ADDRESS_FINISH, shadowOf(screen).resultCode)
        assertEquals(3, shadowOf(screen).resultIntent.getIntExtra(AddressbookListActivity.EXTRA_INDEX, -1))
    }
}

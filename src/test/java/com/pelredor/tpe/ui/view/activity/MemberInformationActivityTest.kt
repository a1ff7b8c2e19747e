/*
 * Checks the member-data form against one backend that the companion object serves once for the
 * whole class. Records such as "M1" therefore carry changes from one test into the next. Each test
 * loads the app config, signs in and opens the form through memberData, which waits until the form
 * is filled from the member's record. The edit test reads saved values back by reopening the form
 * and from the store. The refusal test compares a snapshot of the record taken before and after
 * its attempts.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.RadioButton
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class MemberInformationActivityTest {
    companion object {
        /**
         * lateinit: set by up() before any test runs and stopped by down() after the last one.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    /** Account settings -> member data, as the demo member, once the form is filled in from the member. */
    private fun memberData(): Launch {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), MemberInformationActivity::class.java))
        // A non-empty name means the member's data has arrived, so the assertions read loaded
        // values rather than an empty form.
        launch.runUntil { launch.text(R.id.editTextName).isNotEmpty() }
        return launch
    }

    /** The street as typed: the stand-in keeps its commas full-width, as one part of the stored "zip,street". */
    private fun Launch.street() = text(R.id.editTextAddress).replace('\uff0c', ',')

    /**
     * J5: the form shows the member's data (gender and district from their codes); a new name, gender, birthday
     * (date picker), district (ActivityChooseProvince) and street are submitted, "Saved" closes the screen, and the
     * form opened again shows them; the masked ID number is kept as it was.
     */
    @Test
    fun editedProfileIsSavedAndShownAgain() {
        signIn()
        val launch = memberData()
        assertTrue(launch.view<RadioButton>(R.id.radioButtonFemale).isChecked)
        assertEquals("Taipei City/Da'an", launch.text(R.id.buttonChooseCity))
        assertEquals("No. 5, Heping East Road", launch.street())

        launch.type(R.id.editTextName, "陳美華")
        launch.click(R.id.radioButtonMale)
        // DatePicker months are zero-based, so the month index 2 set on the dialog is the third
        // month, shown as "03" when the form is reopened. The positive button applies the date.
        launch.click(R.id.textViewBirthday)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1991, 2, 14) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        launch.click(R.id.buttonChooseCity)
        // Picks the second row of the province list, then the second row of its city list; the
        // reopened form must show that pair.
        launch.clickRow(R.id.rvProvinceList, 1)
        launch.clickRow(R.id.rvCityList, 1)
        launch.type(R.id.editTextAddress, "No. 12, Minsheng Road")
        // The screen is kept before submitting because launch.front can change once it closes;
        // polling isFinishing on this reference is how the test waits for the close.
        val screen = launch.front
        launch.click(R.id.buttonSubmit)
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        launch.runUntil { screen.isFinishing }

        val again = memberData()
        assertEquals("陳美華", again.text(R.id.editTextName))
        assertTrue(again.view<RadioButton>(R.id.radioButtonMale).isChecked)
        assertEquals("1991-03-14", again.text(R.id.textViewBirthday))
        assertEquals("New Taipei City/Xindian", again.text(R.id.buttonChooseCity))
        assertEquals("No. 12, Minsheng Road", again.street())
        // The ID number is not edited on the form, so the stored value must be unchanged after the
        // save.
        assertEquals("A234567890", backend.store.find("members", "M1")!!.getString("member_profilegid"))
    }

    /** J5's form check: an empty name, then one in Latin letters, is refused with its hint and nothing is sent. */
    @Test
    fun emptyOrLatinNameIsRefused() {
        signIn()
        val launch = memberData()
        // The record is snapshotted as a string, so any field changed by a request would make the
        // final comparison fail, whatever an earlier test left in it.
        val saved = backend.store.find("members", "M1").toString()
        launch.type(R.id.editTextName, "")
        launch.click(R.id.buttonSubmit)
        // An empty name gets both the "not filled" toast and the name hint on screen.
        assertEquals(launch.application.getString(R.string.member_information_not_fill), ShadowToast.getTextOfLatestToast())
        assertTrue(launch.texts().contains(launch.application.getString(R.string.member_information_name_hint)))

        launch.type(R.id.editTextName, "Mei Chen")
        launch.click(R.id.buttonSubmit)
        // A name in Latin letters passes the empty check but is refused with the Chinese-name
        // hint.
        assertTrue(launch.texts().contains(launch.application.getString(R.string.member_information_chinese_name_hint)))
        assertEquals(saved, backend.store.find("members", "M1").toString())
        assertTrue(launch.front is MemberInformationActivity)
    }
}

/*
 * Tests phone verification by SMS code, both for a first verification and for a change of number,
 * against one backend shared by the whole class. The backend is started before the first test and
 * stopped after the last. Because the store outlives each test, every test signs up its own member
 * with its own mail and phone. member() and sms() read by the signed-in id and by phone number, so
 * earlier tests' rows don't count. The codes typed are read from the backend with codeSentTo, and
 * results are checked both in the member's row and on screen.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.codeSentTo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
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
class VerifyPhoneActivityTest {
    companion object {
        /**
         * lateinit because the static BeforeClass hook sets it before any test instance exists.
         */
        private lateinit var backend: StandInBackend

        /**
         * JvmStatic makes the companion's hooks static methods, as JUnit's class-level hooks
         * require.
         */
        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * Only the app config is loaded before each test; the backend stays for the whole class.
     */
    @Before
    fun started() = loadAppConfig()

    /**
     * Reads the row of the member whose id AuthInfo holds; the !! fails the test if it is missing.
     */
    private fun member() = backend.store.find("members", AuthInfo.id)!!

    /**
     * Counts outbox messages to one phone; the count only grows as SMS are sent to it during the
     * class.
     */
    private fun sms(to: String) = backend.store.table("outbox").count { it.getString("to") == to }

    /** A member just signed up with [phone] opens account settings -> phone verification. */
    private fun verifyScreen(mail: String, phone: String): Launch {
        signUp(mail, phone, "secret01")
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity::class.java))
        // Waits until the phone text ends with the member's number, so the screen has loaded
        // before it is used.
        launch.runUntil { launch.text(R.id.textViewPhoneCode).endsWith(phone) }
        return launch
    }

    /**
     * J6: the member picks Japan in ActivityChooseRegion, types the password, sends the SMS and types the code it
     * carries: the server has the phone verified under Japan and the screen shows it verified.
     */
    @Test
    fun smsCodeVerifiesThePhone() {
        val launch = verifyScreen("chen01@example.com", "0922333444")
        launch.click(R.id.buttonCountry)
        // Row 1 of the region list is the region chosen, which the server stores as the member's
        // country id.
        launch.clickRow(R.id.rvRegionList, 1)
        launch.type(R.id.editTextUserPassword, "secret01")
        launch.click(R.id.buttonSubmitSms)
        // codeSentTo reads the code the backend sent to that number, so the correct code is typed.
        launch.type(R.id.editTextVerifyCode, backend.codeSentTo("0922333444"))
        launch.click(R.id.buttonSubmitVerifyCode)

        assertEquals("1", member().getString("member_mphoneisauth"))
        assertEquals("234", member().getString("member_countryid"))
        assertTrue(launch.texts().toString(), launch.texts().contains("Verified: Japan (Japan) +81 0922333444"))
    }

    /**
     * J6, changing the number: member data -> "modify mobile" (ModifyMobilePhoneActivity), the new number and the
     * password, then the code sent to the new number: the server has the new number verified, and the screen
     * closes with RESULT_OK, which closes member data too.
     */
    @Test
    fun smsCodeToTheNewNumberChangesIt() {
        signUp("chen02@example.com", "0922333555", "secret01")
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), MemberInformationActivity::class.java))
        val memberData = launch.front
        // Member data must have loaded the name before the modify button is pressed.
        launch.runUntil { launch.text(R.id.editTextName).isNotEmpty() }
        launch.click(R.id.buttonModifyMobilePhoneNumber)
        // Kept to read the modify screen's result code after it closes.
        val modify = launch.front
        launch.type(R.id.editTextModifyPhoneNumber, "0955666777")
        launch.type(R.id.editTextUserPassword, "secret01")
        launch.click(R.id.buttonSubmitSms)
        launch.type(R.id.editTextVerifyCode, backend.codeSentTo("0955666777"))
        launch.click(R.id.buttonSubmitVerifyCode)
        // Member data finishing ends the flow, so it is awaited before the checks.
        launch.runUntil { memberData.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
        assertTrue(memberData.isFinishing)
        assertEquals("0955666777", member().getString("member_mphone"))
        assertEquals("1", member().getString("member_mphoneisauth"))
    }

    /**
     * J6's refusals: Send SMS waits for the password; a wrong password shows the server's reason and sends no SMS;
     * a wrong code shows the server's reason and leaves the phone unverified.
     */
    @Test
    fun wrongPasswordAndWrongCodeAreRefused() {
        val launch = verifyScreen("chen03@example.com", "0922333666")
        // Send SMS starts disabled while the password is empty.
        assertFalse(launch.view<TextView>(R.id.buttonSubmitSms).isEnabled)
        launch.type(R.id.editTextUserPassword, "wrongpw")
        launch.click(R.id.buttonSubmitSms)
        assertTrue(launch.texts().toString(), launch.texts().contains("The password is wrong"))
        // Counted by number: no message went to this phone after the wrong password.
        assertEquals(0, sms("0922333666"))
        // Dismisses the error dialog so the password can be typed again.
        launch.clickText(launch.application.getString(R.string.common_str_ok))

        launch.type(R.id.editTextUserPassword, "secret01")
        launch.click(R.id.buttonSubmitSms)
        // The correct password sends exactly one SMS to the phone.
        assertEquals(1, sms("0922333666"))
        // "0000" is not the code sent, so the server refuses it and the verified flag stays "0".
        launch.type(R.id.editTextVerifyCode, "0000")
        launch.click(R.id.buttonSubmitVerifyCode)
        assertTrue(launch.texts().toString(), launch.texts().contains("The verification code is wrong"))
        assertEquals("0", member().getString("member_mphoneisauth"))
    }
}

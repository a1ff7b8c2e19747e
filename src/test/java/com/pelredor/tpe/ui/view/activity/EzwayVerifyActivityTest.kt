package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.codeSentTo
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signUp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class EzwayVerifyActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    private val server = ServerApiRepositoryImpl()

    /** The member verifies the phone with the SMS code, through the app's calls (J6). */
    private fun verifyPhone(phone: String) {
        await { server.sendSMSAuthCode(AuthInfo.id, "8", phone, "secret02", it) }
        await { server.checkPhoneAuthCode(AuthInfo.id, backend.codeSentTo(phone), it) }
    }

    /** The member fills in the personal data, through the app's call (J5). */
    private fun fillPersonalData() =
        await { server.updateMemberDetail(AuthInfo.id, "王大同", "1", "1985-11-03", "No. 3 Zhongshan South Road", "1", "100", "A123456789", "100", it) }

    /** Account settings -> EZWAY verification, once the screen has read the member. */
    private fun ezway(): Launch {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), EzwayVerifyActivity::class.java))
        // The 500 ms quiet period lets the screen's member request answer before the form is read.
        launch.settle(quietMs = 500)
        return launch
    }

    /**
     * J7: a member with a verified phone and personal data sees the form filled in, the Google Play link to the
     * EZWAY app, and Verify: the server has the member verified, "EZ WAY verification completed." shows and the
     * screen closes once the message has been shown. Opened again, only "done" shows: its block covers the form.
     */
    @Test
    fun verifyPassesAndTheScreenCloses() {
        signUp("wang02@example.com", "0911888999", "secret02", "王大同")
        verifyPhone("0911888999")
        fillPersonalData()
        val launch = ezway()
        val screen = launch.front
        // The ID card number is the one fillPersonalData sent, so the form was filled from the
        // server's record.
        assertEquals("A123456789", launch.text(R.id.editTextIdCard))
        // Robolectric records started activities instead of launching them, so the link's intent
        // is read from the application shadow.
        launch.view<View>(R.id.imageViewGooglePlayDownload).performClick()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.tradevan.android.forms"),
            shadowOf(launch.application).nextStartedActivity.data)

        launch.click(R.id.buttonVerify)
        assertEquals(1, backend.store.find("members", AuthInfo.id)!!.getInt("member_ezway"))
        assertTrue(launch.texts().toString(), launch.texts().contains(launch.application.getString(R.string.mem_ezway_id_verify_success)))
        // The screen closes only after the success message, so the app runs until it is finishing;
        // runUntil's result is not used, the next line asserts it.
        launch.runUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)

        // A fresh launch for the now verified member: the done block must be shown and its visible
        // rect must contain the Verify button's, e.g. a block at (0,0,1080,1920) contains a button
        // at (40,1700,1040,1800).
        val again = ezway()
        val done = again.view<View>(R.id.constraintLayoutHasVerify)
        val cover = Rect().also { done.getGlobalVisibleRect(it) }
        val verify = Rect().also { again.view<View>(R.id.buttonVerify).getGlobalVisibleRect(it) }
        assertTrue("$cover $verify", done.isShown && cover.contains(verify))
    }

    /**
     * J7's gates: a member whose phone isn't verified is sent to phone verification, one without personal data to
     * member data; each time the EZWAY screen closes behind the one it opens.
     */
    @Test
    fun unverifiedPhoneAndMissingPersonalDataOpenTheirScreens() {
        // No name given and no phone verification yet, so the phone gate is the first one met.
        signUp("wang03@example.com", "0911888000", "secret02")
        val phoneGate = ezway()
        assertTrue(phoneGate.texts().contains(phoneGate.application.getString(R.string.mem_ezway_id_to_verify_phone)))
        // Confirming the dialog must bring phone verification to the front.
        phoneGate.clickText(phoneGate.application.getString(R.string.str_confirm))
        assertTrue(phoneGate.front is VerifyPhoneActivity)

        // With the phone verified but no personal data, the next launch meets the personal data
        // gate instead.
        verifyPhone("0911888000")
        val dataGate = ezway()
        assertTrue(dataGate.texts().contains(dataGate.application.getString(R.string.mem_ezway_id_to_verify_personal)))
        dataGate.clickText(dataGate.application.getString(R.string.str_confirm))
        assertTrue(dataGate.front is MemberInformationActivity)
    }
}

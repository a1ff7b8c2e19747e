/*
 * Drives ActivityResetPwd through both steps of a password reset against one backend shared by the
 * whole class. Each test signs a new member up, logs out and opens the screen directly with
 * forgot(). codeSentTo reads the code the backend recorded for an address, so no mail is needed.
 * Because the backend outlives each test, each test signs up its own address.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.codeSentTo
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
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class ActivityResetPwdTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * Runs before every test, so each starts with the app config loaded.
     */
    @Before
    fun started() = loadAppConfig()

    /** A logged-out member who has forgotten "secret77"; "Forgot password" on the login screen opens this screen. */
    private fun forgot(member: String, mail: String = member): Launch {
        signUp(member, "0933000111", "secret77")
        // Sign-up leaves the member logged in. Logging out gives the state in which a member
        // forgets a password.
        AuthInfo.logout()
        // Started directly with an Intent instead of through the login screen's link.
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ActivityResetPwd::class.java))
        launch.type(R.id.textInputEditTextMail, mail)
        launch.click(R.id.btnSendMail)
        return launch
    }

    private fun Launch.reset(code: String, password: String) {
        // The new password goes into both fields, so a mismatch is never what refuses the reset.
        type(R.id.editTextCode, code); type(R.id.editTextNewPwd, password); type(R.id.editTextNewPwdConfirm, password)
        click(R.id.btnResetPwd)
    }

    /** J3: the member's email, then the code mailed to it and a new password: the screen closes and the new password logs in. */
    @Test
    fun mailedCodeResetsThePassword() {
        val launch = forgot("mei@example.com")
        // Kept before the reset, since once the screen finishes, front may no longer be it.
        // runUntil watches this one.
        val screen = launch.front
        // The address typed in the first step is carried into the second step's field.
        assertEquals("mei@example.com", launch.text(R.id.editTextMail))
        launch.reset(backend.codeSentTo("mei@example.com"), "newpass77")
        launch.runUntil { screen.isFinishing }
        assertEquals(launch.application.getString(R.string.pwd_reset_done), ShadowToast.getTextOfLatestToast())
        signIn("mei@example.com", "newpass77")
        assertTrue(AuthInfo.isLogin())
    }

    /**
     * J3's refusals: an address no member has shows the server's reason and stays on the first step; "Resend mail"
     * shows the server's message (a list of lines) and mails a new code, after which the first code is refused
     * and the password stays as it was.
     */
    @Test
    fun unknownAddressAndAnOldCodeAreRefusedAndResendMailsANewCode() {
        // Signs up lan but asks for a reset of an address that no member has.
        val launch = forgot("lan@example.com", "nobody@example.com")
        assertTrue(launch.texts().toString(), launch.texts().contains("No member has this email"))
        launch.clickText(launch.application.getString(R.string.common_str_ok))

        launch.type(R.id.textInputEditTextMail, "lan@example.com")
        launch.click(R.id.btnSendMail)
        // The first code is read before Resend. The recorded code differs afterwards, so the first
        // one must now be refused.
        val first = backend.codeSentTo("lan@example.com")
        launch.click(R.id.btnReSendMail)
        assertEquals("A reset code was mailed to lan@example.com", ShadowToast.getTextOfLatestToast())
        assertFalse(first == backend.codeSentTo("lan@example.com"))

        launch.reset(first, "newpass77")
        // The refused code keeps the screen open and leaves the password as it was: secret77 still
        // signs in.
        assertEquals("The verification code is wrong", ShadowToast.getTextOfLatestToast())
        assertTrue(launch.front is ActivityResetPwd)
        signIn("lan@example.com", "secret77")
        assertTrue(AuthInfo.isLogin())
    }
}

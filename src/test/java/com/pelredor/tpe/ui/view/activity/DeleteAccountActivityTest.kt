/*
 * Walks the three-step account deletion screen against a backend shared by the class, and loads
 * the app config before each test. Each test signs up its own email, so the two members never
 * clash. deleteAccount signs up, opens account settings, keeps that activity in settings, checks
 * that step 1's Next is off, ticks the agreement and moves on to step 2. The tests end by checking
 * the server's members table, AuthInfo's login state and whether settings is finishing.
 */
package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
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
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class DeleteAccountActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    /** Account settings, which logs out and closes when the delete screen returns RESULT_OK. */
    private lateinit var settings: Activity

    /**
     * True while any stored member row has this email.
     */
    private fun member(email: String) = backend.store.table("members").any { it.getString("member_email") == email }

    /**
     * Reads a button's enabled state; Button extends TextView, so the cast holds for the buttons
     * used here.
     */
    private fun Launch.enabled(id: Int) = view<TextView>(id).isEnabled

    /** A member just signed up opens account settings -> delete account and ticks step 1's agreement. */
    private fun deleteAccount(email: String): Launch {
        signUp(email, "0977111222", "secret03")
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity::class.java))
        settings = launch.front
        launch.click(R.id.viewDeleteAccount)
        assertFalse(launch.enabled(R.id.buttonNextStep))
        // Ticks the box by setting its state directly instead of clicking it.
        launch.view<CheckBox>(R.id.checkBoxAgree).isChecked = true
        launch.click(R.id.buttonNextStep)
        return launch
    }

    /**
     * J8: step 1's agreement, step 2's password (checked by the server), step 3's confirm text, then OK on
     * "deleted": the server has no such member, the app is logged out and account settings close.
     */
    @Test
    fun passwordAndConfirmTextDeleteTheAccount() {
        val launch = deleteAccount("del03@example.com")
        launch.type(R.id.textInputEditTextUserPassword, "secret03")
        launch.click(R.id.buttonNextStep)
        launch.type(R.id.textInputEditTextConfirmText, launch.application.getString(R.string.delete_account_step3_confirm_text))
        launch.click(R.id.buttonSubmit)
        launch.clickText(launch.application.getString(R.string.common_str_ok))
        // The result of the wait is ignored, because the assertion further down checks the same
        // state again.
        launch.runUntil { settings.isFinishing }

        assertFalse(member("del03@example.com"))
        assertFalse(AuthInfo.isLogin())
        assertTrue(settings.isFinishing)
    }

    /**
     * J8's checks: a password under 6 characters keeps Next off; a wrong one shows the server's reason and stays at
     * step 2; step 3's Delete stays off until the confirm text is typed exactly; the member is still there.
     */
    @Test
    fun shortOrWrongPasswordAndInexactConfirmTextStopTheDeletion() {
        val launch = deleteAccount("del04@example.com")
        // Three characters is under the 6-character minimum, so Next stays off.
        launch.type(R.id.textInputEditTextUserPassword, "abc")
        assertFalse(launch.enabled(R.id.buttonNextStep))
        launch.type(R.id.textInputEditTextUserPassword, "wrongpass")
        launch.click(R.id.buttonNextStep)
        // The toast carries the server's reason, which shows that the password was checked
        // remotely.
        assertEquals("The password is wrong", ShadowToast.getTextOfLatestToast())
        // The typed password is still on screen, so the flow is still at step 2.
        assertTrue(launch.texts().contains("wrongpass"))

        launch.type(R.id.textInputEditTextUserPassword, "secret03")
        launch.click(R.id.buttonNextStep)
        // "delete" does not exactly match the confirm text, so Delete stays off.
        launch.type(R.id.textInputEditTextConfirmText, "delete")
        assertFalse(launch.enabled(R.id.buttonSubmit))
        // Nothing was deleted, and the member is still signed in.
        assertTrue(member("del04@example.com") && AuthInfo.isLogin())
    }
}

package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.allowPermission
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.fragment.FragmentRegister
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class LoginActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * All member rows with that email, so a test can require exactly one or none.
     */
    private fun members(email: String) = backend.store.table("members").filter { it.getString("member_email") == email }

    private fun Launch.register(user: String, name: String, mail: String, password: String, mobile: String = "0933123456") {
        // The same button id is clicked twice: first on the login screen to open the form, then to
        // submit it after the agreement is ticked.
        click(R.id.btnRegister)
        type(R.id.editTextUserName, user); type(R.id.editTextName, name); type(R.id.editTextMail, mail)
        type(R.id.editTextMobile, mobile); type(R.id.editTextPwd, password); type(R.id.editTextPwdConfirm, password)
        view<CheckBox>(R.id.cbAgreement).isChecked = true
        click(R.id.btnRegister)
    }

    @Before
    fun started() = loadAppConfig()

    /**
     * J2: a new member signs up on the login screen's form (allowing READ_PHONE_STATE) and is logged in as that
     * member; Logout in account settings ends the session on the server; the login form then logs the member in
     * again and returns RESULT_OK, which opens the tab that asked for it.
     */
    @Test
    fun signUpSignOutAndSignInAgain() {
        val signUp = Launch(Intent(app, LoginActivity::class.java))
        // Kept before registering, because a successful sign-up finishes this screen.
        val form = signUp.front
        signUp.register("meilin88", "林美玲", "meilin88@example.com", "secret88")
        // Sign-up asks for READ_PHONE_STATE before sending, so the prompt must be answered for it
        // to go on.
        signUp.allowPermission()
        signUp.runUntil { form.isFinishing }
        // single fails if the sign-up made no member or more than one.
        val member = members("meilin88@example.com").single().getString("id")
        assertTrue(AuthInfo.isLogin())
        assertEquals(member, AuthInfo.id)

        // Logout must clear the local login and leave no session row for that member on the
        // server.
        Launch(Intent(app, AccountSettingActivity::class.java)).click(R.id.buttonLogout)
        assertFalse(AuthInfo.isLogin())
        assertTrue(backend.store.table("sessions").none { it.getString("member") == member })

        val login = Launch(Intent(app, LoginActivity::class.java))
        val screen = login.front
        login.type(R.id.etAccount, "meilin88@example.com"); login.type(R.id.etPWD, "secret88")
        login.click(R.id.btnDoLogin)
        login.runUntil { screen.isFinishing }
        // The result code is read from the finished screen's shadow; RESULT_OK is what the tab
        // that opened the login waits for.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(member, AuthInfo.id)
    }

    /**
     * J2 from the launcher: the login fetches the member and registers the device's push token, which Play services
     * gave the app as it started, with the member on the server.
     */
    @Test
    fun loginFromTheLauncherRegistersTheDevice() {
        val launch = openApp(member = false)
        launch.click(R.id.menuItemMemberCenter)
        launch.type(R.id.etAccount, "demo@example.com"); launch.type(R.id.etPWD, "demo1234")
        launch.click(R.id.btnDoLogin)
        // Polls until a device row ties the logged-in member to the app's push token; the message
        // shows the token if none matches.
        assertTrue(AppInfo.pushToken, launch.runUntil { backend.store.table("devices").any { it.getString("member") == AuthInfo.id && it.getString("token") == AppInfo.pushToken } })
        // Makes sure a token was actually received, not merely matched.
        assertTrue(AppInfo.pushToken.isNotEmpty())
    }

    /**
     * J2's refusals: a wrong password shows the server's reason and keeps the member logged out; a sign-up with a
     * name in Latin letters is refused by the form before anything is sent, and one with an email already taken
     * shows the server's reason; the screen stays for the user to correct it each time.
     */
    @Test
    fun wrongPasswordLatinNameAndTakenEmailAreRefused() {
        val launch = Launch(Intent(app, LoginActivity::class.java))
        launch.type(R.id.etAccount, "demo@example.com"); launch.type(R.id.etPWD, "wrong999")
        launch.click(R.id.btnDoLogin)
        assertTrue(launch.texts().toString(), launch.texts().contains("The email or password is wrong"))
        assertFalse(AuthInfo.isLogin())
        // Dismisses the error dialog so the sign-up button can be reached.
        launch.clickText(launch.application.getString(R.string.common_str_ok))

        // "Lin" is in Latin letters, which the form refuses, so no member row with that email may
        // exist afterwards.
        launch.register("lin88", "Lin", "lin88@example.com", "secret88")
        assertTrue(launch.texts().contains(launch.application.getString(R.string.register_error_name_empty)))
        assertTrue(members("lin88@example.com").isEmpty())

        // The form keeps its other fields, so only the name and the email are changed, to an email
        // the demo member already has.
        launch.type(R.id.editTextName, "王小明"); launch.type(R.id.editTextMail, "demo@example.com")
        launch.click(R.id.btnRegister)
        launch.allowPermission()
        assertTrue(launch.texts().toString(), launch.texts().contains("This email is already registered"))
        // Still exactly one demo member: the refused sign-up added none.
        assertEquals(1, members("demo@example.com").size)
        assertTrue(launch.front is LoginActivity && !AuthInfo.isLogin())
    }

    /** J2: a mobile number under the form's minimum of 8 digits is refused on submit, before anything is asked or sent. */
    @Test
    fun shortMobileIsRefusedByTheForm() {
        val launch = Launch(Intent(app, LoginActivity::class.java))
        launch.register("chen77", "陳小華", "chen77@example.com", "secret77", mobile = "0933")
        // No permission was requested, which shows the form stopped before the step that asks for
        // READ_PHONE_STATE.
        assertNull(shadowOf(launch.front).lastRequestedPermission)
    }

    /** J2: the sign-up form stays on screen when the login screen is recreated, as on rotation. */
    @Test
    fun signUpFormSurvivesRecreation() {
        // Built straight through Robolectric, not Launch, so the same controller can recreate the
        // activity.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.btnRegister).performClick()
        // Idles the main looper so the fragment transaction from the click is applied before
        // recreation.
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation, the container must still hold the register fragment.
        assertTrue(screen.get().supportFragmentManager.findFragmentById(R.id.frameContainer) is FragmentRegister)
    }
}

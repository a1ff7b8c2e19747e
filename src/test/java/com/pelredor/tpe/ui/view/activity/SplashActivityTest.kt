package com.pelredor.tpe.ui.view.activity

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.serve
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(HostRunner::class)
class SplashActivityTest {
    private val backend = serve()

    @After
    fun tearDown() = backend.stop()

    /**
     * J1, forced update: the server's config makes 3.5.0 the oldest version allowed (the app is 3.4.4). The launcher
     * shows "Version 3.5.0" with "Update now" and no Skip, which the back key doesn't dismiss; "Update now" opens
     * the app's store page and the app finishes without opening the main screen.
     */
    @Test
    fun forcedUpdateLeavesOnlyTheStore() {
        backend.store.config.getJSONObject("app").getJSONObject("app_info").getJSONObject("android")
            .put("version", "3.5.0").put("last_force_upgrade_version", "3.5.0")
        val launch = Launch()
        val splash = launch.front
        val app = launch.application
        assertTrue(launch.texts().toString(), launch.waitFor(app.getString(R.string.update_now)))
        assertTrue(launch.texts().contains(app.getString(R.string.update_title, "3.5.0")))
        assertFalse(launch.texts().contains(app.getString(R.string.app_update_skip)))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)
        assertTrue(splash.isFinishing)
        assertFalse(launch.runUntil(2000) { launch.front is MainActivity })
    }

    /** J1, optional update: "Update now" opens the store page and the app doesn't open the main screen over it. */
    @Test
    fun optionalUpdateNowLeavesOnlyTheStore() {
        backend.store.config.getJSONObject("app").getJSONObject("app_info").getJSONObject("android")
            .put("version", "3.5.0").put("update_date", SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).format(Date()))
        val launch = Launch()
        val app = launch.application
        assertTrue(launch.texts().toString(), launch.waitFor(app.getString(R.string.app_update_skip)))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)
        assertFalse(launch.runUntil(2000) { launch.front is MainActivity })
    }

    /** J1: an app installed at the server's forced version 3.5.0 asks for no update and opens the main screen. */
    @Test
    fun installedVersionIsComparedWithTheServersVersion() {
        backend.store.config.getJSONObject("app").getJSONObject("app_info").getJSONObject("android")
            .put("version", "3.5.0").put("last_force_upgrade_version", "3.5.0")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.5.0"
        val launch = Launch()
        assertTrue(launch.texts().toString(), launch.runUntil { launch.front is MainActivity })
        assertFalse(launch.texts().contains(app.getString(R.string.update_now)))
    }
}

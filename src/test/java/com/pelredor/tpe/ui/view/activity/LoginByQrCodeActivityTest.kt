package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.content.Intent
import backend.StandInBackend
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.allowPermission
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(HostRunner::class)
class LoginByQrCodeActivityTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    /** The code that the website shows as a QR for a browser to be logged in. */
    private fun websiteCode(): String =
        JSONObject(URL("${ServerApiRepositoryImpl.serverAddress}/web/login/code").readText()).getJSONObject("data").getString("code")

    /**
     * single requires exactly one row with that code; an empty member field is mapped to null,
     * meaning no member has claimed the code yet.
     */
    private fun codeOwner(code: String): String? =
        backend.store.table("loginCodes").single { it.getString("code") == code }.optString("member").ifEmpty { null }

    /** The demo member opens the scanner from the Member center and allows the camera. */
    private fun scanner(): Launch {
        signIn()
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), LoginByQrCodeActivity::class.java))
        launch.allowPermission()
        return launch
    }

    /** The camera cannot run here: the scanner view hands [text] to the callback the screen gave decodeContinuous. */
    private fun Launch.scan(text: String) {
        val scanner = view<BarcodeView>(R.id.zxing_barcode_surface)
        // The callback field is private in BarcodeView, so it is read by reflection; the test
        // depends on that field name.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(scanner) as BarcodeCallback
        // A QR result that carries only the text, with no raw bytes or result points.
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
        // Gives the screen's request time to be answered before the caller checks.
        settle(quietMs = 500)
    }

    /** The scanner drops scans for 3 s of wall-clock time after opening or an answer; the app runs meanwhile. */
    private fun Launch.holdStill() = runUntil(3100) { false }

    /** J4: the QR of the website's login page, held before the camera: the browser is logged in as this member and the screen closes with RESULT_OK. */
    @Test
    fun scannedCodeLogsTheWebsiteIn() {
        val code = websiteCode()
        val launch = scanner()
        val screen = launch.front
        launch.holdStill()
        launch.scan(code)
        launch.runUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(AuthInfo.id, codeOwner(code))
    }

    /**
     * J4's refusal and throttle: a code the server doesn't know shows its reason and the screen stays; a scan within
     * 3 s of that answer is dropped, and one 3 s later logs the website in.
     */
    @Test
    fun unknownCodeShowsTheReasonAndScansWithinThreeSecondsAreDropped() {
        val code = websiteCode()
        val launch = scanner()
        launch.holdStill()
        launch.scan("Q0000")
        assertEquals("This QR code is invalid or expired", ShadowToast.getTextOfLatestToast())
        // Scanned right after the refusal, so it falls within 3 s and is dropped: the code stays
        // unclaimed and the screen stays open.
        launch.scan(code)
        assertNull(codeOwner(code))
        assertFalse(launch.front.isFinishing)

        launch.holdStill()
        // After the throttle is waited out, the same code is accepted.
        launch.scan(code)
        assertEquals(AuthInfo.id, codeOwner(code))
    }
}

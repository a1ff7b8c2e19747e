/*
 * Checks the launcher path against a local StandInBackend. One test checks that the home tab shows
 * every exchange rate in the backend's config and a title for each platform it lists. The other
 * checks that the splash offers retry and quit while nothing listens on the server port, then
 * reaches home once the backend is up and retry is tapped. Each test sets
 * ServerApiRepositoryImpl.serverAddress before building Launch, so the splash's first request goes
 * there.
 */
package com.pelredor.tpe

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.objects
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.ui.view.activity.MainActivity
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

@RunWith(HostRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend, stopped in
     * tearDown.
     */
    private val backend = StandInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun launcherOpensTheHomeTabWithTheStandInsExchangeRatesAndPlatforms() {
        // start(0) gives the port it bound, which becomes the app's server address.
        ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:${backend.start(0)}"
        val config = backend.store.config
        // This collects every value of the exchangeRate object as a string. The home check passes
        // once each value appears inside some shown text, not necessarily as a whole text.
        val rates = config.getJSONObject("exchangeRate").let { rates -> rates.keys().asSequence().map(rates::getString).toList() }
        val launch = Launch()
        // The home tab names each platform of the app config that it has a title for.
        val platforms = JSONArray(config.getJSONObject("app").getString("platform_on_home_page")).objects()
            .map { launch.application.resources.getIdentifier("home_${it.getString("platformId")}_title", "string", launch.application.packageName) }
            .filter { it != 0 }.map(launch.application::getString)

        val home = launch.runUntil {
            launch.front is MainActivity && launch.texts().let { texts -> rates.all { rate -> texts.any { rate in it } } }
        }
        assertTrue("rates $rates on ${launch.front}: ${launch.texts()}", home)
        // The platforms row scrolls sideways: each platform is read once scrolled into view.
        val row = launch.front.findViewById<RecyclerView>(R.id.recyclerViewHomePlatform)
        // Scrolling to each position and stepping the looper 50 ms binds each cell in turn. Texts
        // from every step are collected, so repeated texts do not affect containsAll.
        val seen = (0 until row.adapter!!.itemCount).flatMap {
            row.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            launch.texts()
        }

        // isNotEmpty keeps the check from passing when no platform had a title.
        assertTrue("platforms $platforms in $seen", platforms.isNotEmpty() && seen.containsAll(platforms))
    }

    @Test
    fun splashOffersRetryAndQuitWhileTheServerIsDownAndRetryGoesOnOnceItIsUp() {
        // Binding port 0 gets a free port, and the socket is closed at once, so connections are
        // refused until backend.start takes that port.
        val port = ServerSocket(0).use { it.localPort }
        ServerApiRepositoryImpl.serverAddress = "http://127.0.0.1:$port"
        val launch = Launch()
        val buttons = listOf(R.string.app_config_error_retry, R.string.app_config_error_quit).map(launch.application::getString)

        assertTrue(launch.texts().toString(), launch.runUntil { launch.texts().containsAll(buttons) })

        // The backend starts before the tap, so the retried config request finds it running; the
        // latest dialog's positive button is taken as retry.
        backend.start(port)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(launch.runUntil { launch.front is MainActivity })
    }
}

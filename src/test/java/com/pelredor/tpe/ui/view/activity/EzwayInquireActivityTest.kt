package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import backend.StandInBackend
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.loadAppConfig
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(HostRunner::class)
class EzwayInquireActivityTest {
    companion object {
        /**
         * Shared by every test in the class; lateinit because only up() sets it, and up() runs
         * before any test.
         */
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic fun up() { backend = serve() }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before
    fun started() = loadAppConfig()

    /**
     * A shipment of the demo member's two orders that left the warehouse at [at], with a parcel number on its box,
     * as the stand-in's own steps leave it (getting there through the app is the shipping jobs' long chain).
     */
    private fun parcel(titles: List<String>, at: Long): String {
        val store = backend.store
        // Each title becomes a stored order for M1 with status "10", one unit and the given time;
        // the shipment and its box refer to the order only by its generated id.
        val ships = JSONArray(titles.map { title ->
            val order = store.add("shipOrders", JSONObject().put("member", "M1").put("title", title).put("image", "{base}/images/item.png")
                .put("status", "10").put("statusAt", at).put("qty", 1).put("shiptime", at))
            JSONObject().put("id", order.getString("id"))
        })
        // The parcel number is drawn from the store's HAWB id sequence, so each call gets a fresh
        // one that the box and the return value share.
        val hawb = store.nextId("HAWB")
        store.add("outbound", JSONObject().put("member", "M1").put("created", at).put("ships", ships)
            .put("packages", JSONArray().put(JSONObject().put("id", store.nextId("B")).put("shipmentno", hawb).put("shipmenttime", at).put("ships", ships))))
        return hawb
    }

    /**
     * J7 (EZ WAY), the customs inquiry: Member center -> EZ WAY inquiry, the parcel number, Search: the result lists
     * the parcel's orders with the day they were shipped.
     */
    @Test
    fun parcelNumberListsItsOrdersWithTheShipDay() {
        signIn()
        val titles = listOf("Canon AE-1 film camera with 50mm lens", "Uji matcha powder 100g")
        // One hour back, so the shipping time is in the past; the expected day is formatted from
        // this same value.
        val at = System.currentTimeMillis() - 3_600_000
        val hawb = parcel(titles, at)
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), EzwayInquireActivity::class.java))
        launch.type(R.id.editTextEzwayCode, hawb)
        launch.click(R.id.buttonSearchEzway)

        // Uses the default locale and time zone; both orders carry the same time, so the day must
        // appear exactly twice, once per order row.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(at))
        // Polls until the result screen is in front with both titles and two matching days; on
        // failure the message lists every text on screen.
        assertTrue(launch.texts().toString(), launch.runUntil {
            launch.front is EzwayInquireResultActivity && launch.texts().containsAll(titles) && launch.texts().count { it == day } == 2
        })
    }
}

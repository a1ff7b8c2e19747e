package com.pelredor.tpe.ui.view.activity

import android.Manifest
import android.content.Intent
import android.view.View
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class InviteAndHelpTest {
    private val backend = serve()

    @After
    fun tearDown() = backend.stop()

    /**
     * J35: the demo member (phone and EZWAY verified) sees the invite link, the two friends who joined through it
     * (one verified, so 100 NTD of coupons) by name, and Share offers the link to other apps.
     */
    @Test
    fun inviteShowsTheLinkAndTheFriendsItBrought() {
        signIn()
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), ActivityInvite::class.java))
        launch.settle()
        val link = launch.text(R.id.tvLink)
        // Only the end of the link is fixed, ending with the member id M1 after the share query.
        assertTrue(link, link.endsWith("/pages/register?share=M1"))
        // Counts are read as the displayed text: two friends invited, one of them verified, and
        // 100 in coupons.
        assertEquals(listOf("2", "1", "100"), listOf(R.id.tvInviteCount, R.id.tvCountIsAuth, R.id.tvCouponDiscount).map { launch.text(it) })
        assertTrue(launch.texts().containsAll(listOf("hana_sato", "chen_wei")))

        launch.view<View>(R.id.btnShareLink).performClick()
        // Share starts a chooser, so the send intent sits inside it under EXTRA_INTENT.
        val share = shadowOf(launch.application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with the very link the screen shows.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
    }

    /**
     * J35: the help center (opened from Member center once the app has its config) shows the service phone, business
     * hours and this version (3.4.4); with the phone permission given, the service phone row calls the number.
     */
    @Test
    fun helpCenterShowsTheServiceAndCallsItsPhone() {
        val launch = openApp(member = false)
        launch.start(Intent(launch.application, ActivityHelpingCenter::class.java))
        launch.settle()
        assertEquals("02-2700-0000", launch.text(R.id.tvServicePhone))
        assertEquals("Version 3.4.4", launch.text(R.id.tvVersion))
        assertEquals("Business hours: Monday to Friday 09:00-18:00", launch.text(R.id.textViewBusinessHours))

        // Granted before the tap, because the row is checked to start an ACTION_CALL for the
        // service number.
        shadowOf(launch.application).grantPermissions(Manifest.permission.CALL_PHONE)
        launch.view<View>(R.id.rlServicePhone).performClick()
        val call = shadowOf(launch.application).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:02-2700-0000", call.dataString)
    }
}

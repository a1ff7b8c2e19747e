/*
 * Covers three notification paths: push settings stored as one number on the member, the
 * notification center's messages and unread announcements, and a push intent routed to the member
 * tab. Each test gets its own backend from serve() and is signed in first. demo re-reads member
 * "M1" from the store on every access, so a polled condition sees the newest saved value. Screens
 * are read through two helpers: badge gives a tab's unread count, or null when the badge is
 * hidden, and listOf finds the list inside the front activity's fragment of a given type.
 */
package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.Launch
import com.pelredor.tpe.R
import com.pelredor.tpe.openApp
import com.pelredor.tpe.serve
import com.pelredor.tpe.signIn
import com.pelredor.tpe.ui.view.fragment.FragmentAnnouncementInformation
import com.pelredor.tpe.ui.view.fragment.FragmentMyMessage
import com.pelredor.tpe.ui.view.fragment.MemberCenterFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(HostRunner::class)
class NotificationsTest {
    private val backend = serve()
    /**
     * A getter, not a stored value: each use looks the record up again, and !! fails the test if
     * it is gone.
     */
    private val demo get() = backend.store.find("members", "M1")!!

    @Before
    fun setUp() = signIn()

    @After
    fun tearDown() = backend.stop()

    /**
     * J34: push settings (Member center -> 推播設定) load the demo member's 15 (bid reminder 15 minutes before, outbid,
     * won, arrived); the reminder set to 30 minutes and "watched item" turned on are saved (110) and shown again on
     * reopening.
     */
    @Test
    fun pushSettingsAreSavedAndShownAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PushActivity::class.java)
        val launch = Launch(intent)
        // settle lets the loaded settings reach the switches and spinner before they are read.
        launch.settle()
        assertTrue(launch.view<CompoundButton>(R.id.switch01).isChecked)
        assertEquals(0, launch.view<Spinner>(R.id.spinnerTime01).selectedItemPosition)

        // Position 1 of the reminder spinner; the reopened screen must show position 1 again.
        launch.view<Spinner>(R.id.spinnerTime01).setSelection(1)
        launch.settle(quietMs = 500)
        launch.view<CompoundButton>(R.id.switch06).performClick()
        launch.settle(quietMs = 500)
        // The expected value is 15 - 1 + 64 + 32 = 110. It only matches once both edits are
        // stored, so the test polls until both save requests have finished.
        assertTrue(launch.runUntil { demo.getInt("pnsetting_status") == 15 - 0x01 + 0x40 + 0x20 })

        // Going back and starting the same intent again makes the screen load the settings from
        // the backend once more.
        launch.back()
        launch.start(intent)
        launch.settle()
        assertTrue(launch.view<CompoundButton>(R.id.switch06).isChecked)
        assertEquals(1, launch.view<Spinner>(R.id.spinnerTime01).selectedItemPosition)
    }

    /**
     * The badge lives in the tab's custom view; !! fails the test if the tab or view is missing.
     * The result is null when the badge is hidden, which is how a cleared badge is detected.
     */
    private fun Launch.badge(tab: Int): String? =
        view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.customView!!.findViewById<TextView>(R.id.textViewBadge).takeIf { it.isShown }?.text?.toString()

    /**
     * Takes the first fragment of type T in the front activity; the cast requires the front to be
     * a FragmentActivity and first() fails if no such fragment exists.
     */
    private inline fun <reified T> Launch.listOf(): RecyclerView =
        (front as FragmentActivity).supportFragmentManager.fragments.first { it is T }.requireView().findViewById(R.id.recyclerView)

    /**
     * J34: the notification center (Member center -> my messages): a message to the agent is listed with the desk's
     * answer; the announcements tab counts the three unread, one opened is read (2 left), "all read" clears the badge.
     */
    @Test
    fun notificationCenterSendsAMessageAndCountsUnreadAnnouncements() {
        val launch = Launch(Intent(RuntimeEnvironment.getApplication(), NotificationCenterActivity::class.java))
        launch.settle()
        launch.type(R.id.editTextSendMessage, "When will my Famicom ship?")
        launch.click(R.id.buttonSendMessage)
        // Two messages and the date header of their day.
        assertTrue(launch.runUntil { launch.listOf<FragmentMyMessage>().adapter?.itemCount == 3 })
        // first() is the row holding the typed text, so the message reached the backend's messages
        // table.
        assertEquals("When will my Famicom ship?", backend.store.table("messages").first().getString("msg"))
        // The newest message, the desk's answer, is the bottom row on screen.
        val bottom = launch.listOf<FragmentMyMessage>().children.maxBy { it.y }
        assertEquals("We received your message and will reply soon.", bottom.findViewById<TextView>(R.id.textViewAdminMessage).text.toString())

        // Tab index 2 holds the announcements, whose badge starts at the three unread.
        launch.tab(2)
        assertEquals("3", launch.badge(2))
        // Opening row 1 marks that announcement as read; after going back, the badge is polled
        // until it drops from 3 to 2.
        launch.clickRow(launch.listOf<FragmentAnnouncementInformation>(), 1)
        assertTrue(launch.front is AnnounceDetailActivity)
        launch.back()
        assertTrue(launch.runUntil { launch.badge(2) == "2" })
        launch.click(R.id.textViewAllRead)
        // "All read" hides the badge, so badge returns null, and the backend then holds one read
        // record for each of the three announcements.
        assertTrue(launch.runUntil { launch.badge(2) == null })
        assertEquals(3, backend.store.table("announcementReads").size)
    }

    /**
     * J34: a push tapped while the app runs (the PushHandlerActivity action) whose action is 5 opens the Member tab,
     * which stays for a member (a guest's goes back to Home).
     */
    @Test
    fun pushOfTheMemberCenterOpensTheMemberTab() {
        val launch = openApp()
        // The push carries action "5" in its extras; the explicit package limits resolution to
        // this app.
        val push = Intent("com.pelredor.tpe.PUSH_NOTIFICATION").setPackage(launch.application.packageName)
            .putExtra("action", "5").putExtra("title", "Your level went up").putExtra("description", "See your member center")
        // The handling activity is found through the package manager, so the test starts whatever
        // activity the manifest registers for this action; !! fails the test if none does.
        val handler = launch.application.packageManager.resolveActivity(push, 0)!!.activityInfo
        launch.start(push.setClassName(handler.packageName, handler.name))
        // A lambda so it can be polled and then called again; the safe calls give false while the
        // front is not MainActivity.
        val memberTab = { (launch.front as? MainActivity)?.supportFragmentManager?.findFragmentById(R.id.viewContent) is MemberCenterFragment }
        assertTrue(launch.runUntil(done = memberTab))
        // Checking again after a quiet period means a later switch back to Home, as a guest gets,
        // would fail the test.
        launch.settle(quietMs = 500)
        assertTrue(memberTab())
    }
}

package com.pelredor.tpe.ui.view.activity

import android.app.Activity
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelredor.tpe.HostRunner
import com.pelredor.tpe.await
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.server.ServerApiRepositoryImpl
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.EntityMemberLogin
import com.pelredor.tpe.serve
import com.pelredor.tpe.ui.view.fragment.BidingFragment
import com.pelredor.tpe.ui.view.fragment.FavoriteFragment
import com.pelredor.tpe.ui.view.fragment.HomeFragment
import com.pelredor.tpe.ui.view.fragment.MemberCenterFragment
import com.pelredor.tpe.ui.view.fragment.PurchasingAgentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(HostRunner::class)
class MainActivityTabsTest {

    private val backend = serve()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun memberTabsAskForLoginAndAfterLoginEveryTabShowsItsScreen() {
        // setup takes the activity through create, start and resume, so home is shown at once.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Looked up each time, since a tab change replaces the fragment in the container.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.viewContent)
        assertTrue(shown() is HomeFragment)

        // Logged out, a member tab opens the login screen and home stays.
        navigation.selectedItemId = R.id.menuItemBiding
        // The recorded started-for-result intent is kept, because receiveResult later answers that
        // same request.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is HomeFragment)

        val server = ServerApiRepositoryImpl()
        await { server.memberCreate("mei@example.com", "0912345678", "Mei", "mei", "", "", "secret7", it) }
        // The login reply is wrapped in EntityMemberLogin and the object is discarded; the next
        // line checks that AuthInfo now reports a login.
        EntityMemberLogin(await { server.memberLogin("mei@example.com", "secret7", it) })
        assertTrue(AuthInfo.isLogin())

        // The login screen's RESULT_OK takes the member to the tab that asked for it.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown() is BidingFragment)

        // Pairs of menu item and expected fragment class; the check compares exact classes, so a
        // subclass would fail.
        listOf(
            R.id.menuItemFavorite to FavoriteFragment::class.java,
            R.id.menuItemPurchasingAgent to PurchasingAgentFragment::class.java,
            R.id.menuItemMemberCenter to MemberCenterFragment::class.java,
            R.id.menuItemHome to HomeFragment::class.java
        ).forEach { (item, screen) ->
            navigation.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown()!!.javaClass)
        }
    }
}

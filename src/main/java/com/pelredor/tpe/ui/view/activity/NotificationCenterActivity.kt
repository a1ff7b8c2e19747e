/*
 * Builds a pager with one fragment per NotificationCenterType and links it to the tab layout
 * through TabLayoutMediator, which gives each tab a custom view with a title and a badge. The
 * screen opens on the tab named by the intent extra. Unread counts come from the shared view model
 * through unreadCountObserver into those badges and are refreshed on every resume. The page
 * callback shows or hides the all-read action. The order in onCreate matters: the mediator has to
 * attach and create the custom tab views before any count arrives, because the observer fills only
 * tabs that already have a customView.
 */
package com.pelredor.tpe.ui.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.databinding.ActivityNotificationCenterBinding
import com.pelredor.tpe.databinding.ItemNotificationCenterStateBinding
import com.pelredor.tpe.ui.view.adapter.CommonViewPager
import com.pelredor.tpe.ui.view.fragment.FragmentAnnouncementInformation
import com.pelredor.tpe.ui.view.fragment.FragmentMyMessage
import com.pelredor.tpe.ui.view.fragment.FragmentPushNotificationRecord
import com.pelredor.tpe.ui.viewmodel.NotificationCenterViewModel
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Hosts my messages, the push record and announcements as tabs. The fragments share this screen's
 * NotificationCenterViewModel, which holds the unread counts shown as tab badges.
 */
class NotificationCenterActivity : BaseActivity() {

    /**
     * Tab order follows declaration order; EXTRA_NOTIFICATION_CENTER_TYPE picks the first tab.
     */
    enum class NotificationCenterType(@StringRes val stringResource: Int) {
        MY_MESSAGE(R.string.notification_center_by_my_message_title),
        PUSH_NOTIFICATION_RECORD(R.string.notification_center_by_push_notification_record_title),
        ANNOUNCEMENT_INFORMATION(R.string.notification_center_by_announcement_information_title);

        /**
         * Each call makes a new fragment instance; onCreate calls it once per entry to build the
         * pager's list.
         */
        fun createFragment(): Fragment = when (this) {
            MY_MESSAGE -> FragmentMyMessage()
            PUSH_NOTIFICATION_RECORD -> FragmentPushNotificationRecord()
            ANNOUNCEMENT_INFORMATION -> FragmentAnnouncementInformation()
        }
    }

    private lateinit var binding: ActivityNotificationCenterBinding
    private val notificationCenterViewModel: NotificationCenterViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * The page position is used directly as an index into entries. This holds because the pager's
     * pages are built from entries in the same order. For example, position 2 is
     * ANNOUNCEMENT_INFORMATION, so the all-read action becomes visible.
     */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Marking all as read applies to announcements only, so the action shows on that tab.
            binding.textViewAllRead.visibility =
                if (NotificationCenterType.entries[position] == NotificationCenterType.ANNOUNCEMENT_INFORMATION) View.VISIBLE else View.GONE
        }
    }

    /**
     * Picks the count for each tab by its type. The push record tab always gets 0, so its badge
     * never shows. For example, myMessage 3 and announcement 0 give badge "3" on tab 0 and no
     * badge on tabs 1 and 2. A tab with no tab object or no custom view is skipped.
     */
    private val unreadCountObserver = Observer<NotificationCenterViewModel.UnreadCount> { unreadCount ->
        NotificationCenterType.entries.forEachIndexed { index, type ->
            val count = when (type) {
                NotificationCenterType.MY_MESSAGE -> unreadCount.myMessage
                NotificationCenterType.PUSH_NOTIFICATION_RECORD -> 0
                NotificationCenterType.ANNOUNCEMENT_INFORMATION -> unreadCount.announcement
            }
            binding.tabLayout.getTabAt(index)?.customView?.let { view ->
                ItemNotificationCenterStateBinding.bind(view).textViewBadge.run {
                    text = count.toString()
                    visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Timber.d("onCreate()")

        // The title is cleared so the activity label does not show on the toolbar once it becomes
        // the action bar.
        title = ""
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(false)
        }

        // If the extra is missing or is not a NotificationCenterType, the screen falls back to the
        // first entry, MY_MESSAGE.
        val type = intent.getSerializableExtra(EXTRA_NOTIFICATION_CENTER_TYPE) as? NotificationCenterType
            ?: NotificationCenterType.entries.first()
        Timber.d("type: $type")

        binding.viewPager.run {
            adapter = CommonViewPager(this@NotificationCenterActivity, NotificationCenterType.entries.map { it.createFragment() })
            registerOnPageChangeCallback(onPageChangeCallback)
        }
        // The mediator inflates a title-and-badge view for each tab. Badges start hidden and show
        // only once unreadCountObserver sees a count above zero.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            ItemNotificationCenterStateBinding.inflate(layoutInflater).also {
                it.textViewTitle.text = getString(NotificationCenterType.entries[position].stringResource)
                it.textViewBadge.visibility = View.GONE
                tab.customView = it.root
            }
        }.attach()
        // Passing false jumps straight to the tab without scrolling. The type's ordinal is its
        // page index because the pages follow the entries order.
        binding.viewPager.setCurrentItem(type.ordinal, false)

        // The badges are not touched here; they change only when unreadCount publishes a new value
        // to the observer.
        binding.textViewAllRead.setOnClickListener {
            notificationCenterViewModel.allRead()
        }

        // Observed with the activity as owner, so counts are delivered only while it is at least
        // started.
        notificationCenterViewModel.unreadCount.observe(this, unreadCountObserver)
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(ScreenPage.NOTIFICATION_CENTER, javaClass.simpleName)
        // Counts change while away (a message read elsewhere, a new push), so they are fetched on
        // every return.
        notificationCenterViewModel.getUnreadCount()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        // Removes the callback registered in onCreate before the activity is torn down.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_CENTER_TYPE = "EXTRA_NOTIFICATION_CENTER_TYPE"
    }
}

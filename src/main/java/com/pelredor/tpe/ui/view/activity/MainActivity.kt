/*
 * Hosts the app's bottom-navigation shell, where each tab is a fragment swapped into viewContent.
 * Every tab change, whether from a menu tap, a login result, an index in a new intent or startup,
 * goes through MainViewModel.setMainTab, and the mainTab observer both checks the menu item and
 * replaces the fragment. Tabs other than home need AuthInfo.isLogin(). Otherwise LoginActivity is
 * started for a result, and onActivityResult opens the tab on RESULT_OK. Each resume records the
 * screen, saves every notification channel's enabled state, and acts once on any stored push
 * notification before clearing it. The activity also asks for POST_NOTIFICATIONS on API 33+,
 * blocks the app with an update dialog when an upgrade is forced, and finishes only after two back
 * presses within the exit interval.
 */
package com.pelredor.tpe.ui.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.pelredor.tpe.R
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.AnnounceDetailData
import com.pelredor.tpe.data.source.local.entity.AppUpdateData
import com.pelredor.tpe.data.source.local.entity.redirectpage.RedirectPage
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.PushNotifyInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.RedirectPageInfo
import com.pelredor.tpe.databinding.ActivityMainBinding
import com.pelredor.tpe.enumeration.MainTab
import com.pelredor.tpe.enumeration.NotifyChannelType
import com.pelredor.tpe.enumeration.PlatformCategory
import com.pelredor.tpe.enumeration.PushMessageActionType
import com.pelredor.tpe.extension.checkNotificationsEnabled
import com.pelredor.tpe.ui.view.fragment.BidingFragment
import com.pelredor.tpe.ui.view.fragment.FavoriteFragment
import com.pelredor.tpe.ui.view.fragment.HomeFragment
import com.pelredor.tpe.ui.view.fragment.MemberCenterFragment
import com.pelredor.tpe.ui.view.fragment.PurchasingAgentFragment
import com.pelredor.tpe.ui.viewmodel.MainViewModel
import com.pelredor.tpe.utility.JsonConvert
import com.pelredor.tpe.utility.ToolsUtil
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Calendar

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Int extra read in onNewIntent as an index into MainTab.entries; pushNotifyOfAction sends
         * 4 with it to open the member center.
         */
        const val EXTRA_INDEX_PAGE = "EXTRA_INDEX_PAGE"

        /**
         * Window in milliseconds within which a second back press finishes the activity instead of
         * showing the toast again.
         */
        private const val DEFAULT_EXIT_TIME_MILLIS_INTERVAL = 2000L

        /**
         * Request codes passed to LoginActivity so onActivityResult knows which tab the user was
         * trying to open before logging in.
         */
        private const val REQUEST_CODE_FAVORITE_CLICK = 1001
        private const val REQUEST_CODE_BIDING_CLICK = 1002
        private const val REQUEST_CODE_PURCHASING_AGENT_CLICK = 1003
        private const val REQUEST_CODE_MEMBER_CENTER_CLICK = 1004

        /**
         * Shared through the companion, so it outlives any one instance; it is set true in
         * onCreate and set false only in finish.
         */
        var isAlive = false
    }

    private lateinit var binding: ActivityMainBinding

    /**
     * Time of the last back press that showed the leave toast; starting at 0 makes the first press
     * always just toast, since now minus 0 is far above 2000.
     */
    private var exitTimeMillis: Long = 0

    private val mainViewModel: MainViewModel by viewModel()
    private val analyticsRepository: AnalyticsRepository by inject()

    /**
     * Registered at field initialisation because activity result launchers must be registered
     * before the activity is started; on denial it offers a snackbar action that opens this app's
     * system settings page.
     */
    private val requestPermissionLauncherByPostNotifications =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            Timber.d("isGranted: ${isGranted}")

            if (!isGranted) {
                val snackbar: Snackbar = Snackbar.make(
                    binding.root,
                    R.string.permission_post_notifications,
                    Snackbar.LENGTH_LONG
                ).setAction(R.string.permission_go_to_setting) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A "package" URI carrying this app's package name points the settings screen
                    // at this app's details.
                    intent.data = Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                }
                snackbar.show()
            }
        }

    /**
     * The boolean result tells the navigation view whether to mark the tapped item as selected.
     * Protected tabs return false when logged out, so the bar keeps highlighting the previous tab
     * while login runs.
     */
    private val onItemSelectedListener = object : NavigationBarView.OnItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menuItemHome -> {
                    mainViewModel.setMainTab(MainTab.HOME)
                }

                R.id.menuItemBiding -> {
                    if (AuthInfo.isLogin()) {
                        mainViewModel.setMainTab(MainTab.BIDING)
                    } else {
                        toLoginActivity(REQUEST_CODE_BIDING_CLICK)
                        return false
                    }
                }

                R.id.menuItemPurchasingAgent -> {
                    if (AuthInfo.isLogin()) {
                        mainViewModel.setMainTab(MainTab.PURCHASING_AGENT)
                    } else {
                        toLoginActivity(REQUEST_CODE_PURCHASING_AGENT_CLICK)
                        return false
                    }
                }

                R.id.menuItemFavorite -> {
                    if (AuthInfo.isLogin()) {
                        mainViewModel.setMainTab(MainTab.FAVORITE)
                    } else {
                        toLoginActivity(REQUEST_CODE_FAVORITE_CLICK)
                        return false
                    }
                }

                R.id.menuItemMemberCenter -> {
                    if (AuthInfo.isLogin()) {
                        mainViewModel.setMainTab(MainTab.MEMBER_CENTER)
                    } else {
                        toLoginActivity(REQUEST_CODE_MEMBER_CENTER_CLICK)
                        return false
                    }
                }
            }

            // Home and any logged-in selection reach here, as do ids matched by no branch, and all
            // of these let the tapped item become checked.
            return true
        }
    }

    /**
     * Finds the menu item by the enum ordinal, so the MainTab order must match the order of the
     * bottom menu items. Checking the item here keeps the bar in step when the tab is changed from
     * code rather than by a tap.
     */
    private val mainTabObserver = Observer<MainTab> { mainTab ->
        val menuItem = binding.bottomNavigationView.menu.getItem(mainTab.ordinal)

        if (!menuItem.isChecked) {
            menuItem.isChecked = true
        }

        // A new fragment instance is built on every emission, so re-emitting the same tab
        // recreates that tab's fragment and drops its state.
        val fragment = when (mainTab) {
            MainTab.HOME -> {
                HomeFragment.newInstance()
            }

            MainTab.FAVORITE -> {
                FavoriteFragment.newInstance()
            }

            MainTab.BIDING -> {
                BidingFragment.newInstance()
            }

            MainTab.PURCHASING_AGENT -> {
                PurchasingAgentFragment.newInstance()
            }

            MainTab.MEMBER_CENTER -> {
                MemberCenterFragment.newInstance()
            }
        }

        // commitAllowingStateLoss lets the replace run even if the observer fires after state has
        // been saved, accepting that the transaction may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.viewContent, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Only forced upgrades open the dialog; update data with isForceUpgrade false is ignored here.
     */
    private val appUpdateDataObserver = Observer<AppUpdateData> { appUpdateData ->
        if (appUpdateData.isForceUpgrade) {
            showForceUpdateAppDialog(appUpdateData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isAlive = true

        // Runs on every creation; below API 33 or when already granted, it only logs.
        checkPermissionByPostNotifications()

        with(binding.bottomNavigationView) {
            // Calling the listener directly before attaching it selects HOME in the view model
            // without a tap. Since HOME needs no login, this always sets the tab and returns true.
            onItemSelectedListener.onNavigationItemSelected(
                menu.getItem(MainTab.HOME.ordinal)
            )
            setOnItemSelectedListener(onItemSelectedListener)

            // Lets the navigation view's children draw into its padding area.
            clipToPadding = false
        }


        mainViewModel.apply {
            // The view model is added as a lifecycle observer so it receives this activity's
            // lifecycle events. The LiveData observers use the activity as owner, so the HOME
            // value set above is delivered once the activity is started.
            lifecycle.addObserver(this)
            mainTab.observe(this@MainActivity, mainTabObserver)
            appUpdateData.observe(this@MainActivity, appUpdateDataObserver)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        Timber.d("onNewIntent()")
        super.onNewIntent(intent)

        intent?.let {
            // -1 stands for a missing extra and fails the range check below.
            val index = it.getIntExtra(EXTRA_INDEX_PAGE, -1)
            Timber.d("index: ${index}")

            // The check against the bar's item count and getOrNull over the enum both have to
            // pass. For example, index 4 gives MainTab.entries[4], while -1 or an index past
            // either bound changes nothing.
            if (index > -1 && index < binding.bottomNavigationView.maxItemCount) {
                val mainTab = MainTab.entries.getOrNull(index)
                Timber.d("mainTab: ${mainTab}")

                mainTab?.let {
                    mainViewModel.setMainTab(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the channel states are refreshed and any pending push action is
        // handled each time the user comes back.
        analyticsRepository.setScreen(ScreenPage.MAIN, javaClass.simpleName)
        checkNotificationsEnabled()
        // The pending push is cleared after handling, so only the first resume after a
        // notification navigates anywhere.
        pushNotifyOfAction()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: ${requestCode}, resultCode: ${resultCode}")

        // A cancelled or failed login leaves the current tab unchanged. Unknown request codes map
        // to null and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            val mainTab = when (requestCode) {

                REQUEST_CODE_BIDING_CLICK -> {
                    MainTab.BIDING
                }

                REQUEST_CODE_PURCHASING_AGENT_CLICK -> {
                    MainTab.PURCHASING_AGENT
                }

                REQUEST_CODE_FAVORITE_CLICK -> {
                    MainTab.FAVORITE
                }

                REQUEST_CODE_MEMBER_CENTER_CLICK -> {
                    MainTab.MEMBER_CENTER
                }

                else -> {
                    null
                }
            }
            Timber.d("mainTab: ${mainTab}")
            mainTab?.let {
                mainViewModel.setMainTab(it)
            }
        }
    }

    override fun finish() {
        super.finish()

        // Cleared after super.finish(); an instance destroyed without finish() does not reset the
        // flag.
        isAlive = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Current wall-clock time in milliseconds. Example: a press at 10000 shows the
                // toast and stores 10000; a press at 11500 is 1500 later and finishes, while one
                // at 12500 is 2500 later and toasts again.
                val now = Calendar.getInstance().getTime().getTime()

                if (now - exitTimeMillis < DEFAULT_EXIT_TIME_MILLIS_INTERVAL) {
                    finish()
                } else {
                    Toast.makeText(this, R.string.common_leave_app_check, Toast.LENGTH_SHORT)
                        .show()
                    exitTimeMillis = now
                }

                // Consumes the back key's down event so the default back handling does not also
                // close the activity; other keys and actions fall through to super.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun toLoginActivity(requestCode: Int) {
        val intent = Intent().apply {
            this.setClass(this@MainActivity, LoginActivity::class.java)
        }
        // The request code chosen by the tapped tab comes back in onActivityResult to decide which
        // tab to open.
        startActivityForResult(intent, requestCode)
    }

    private fun showForceUpdateAppDialog(appUpdateData: AppUpdateData) {
        // The themed context applies R.style.Dialog to the builder; the title and message are
        // format strings filled with the version and description.
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Dialog))
        val title = String.format(getString(R.string.update_title), appUpdateData.version)
        val msg = String.format(getString(R.string.update_msg), appUpdateData.description)
        builder.setTitle(title)
        builder.setMessage(msg)
        // The dialog cannot be dismissed by back or an outside tap, so the update button is the
        // only way out.
        builder.setCancelable(false)
        builder.setPositiveButton(
            R.string.update_now
        ) { _, _ ->
            try {
                // Tries the store app's market URI first; if that start throws, for example
                // because no app handles it, the catch opens the web store page instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${packageName}")
                    )
                )
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    )
                )

                Timber.e(e)
            }

            // Finishes after either start so the user cannot keep using this version of the app.
            finish()
        }
        builder.show()
    }


    private fun checkPermissionByPostNotifications() {
        // Android 13 以上需要在執行時請求通知權限
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.d("android.permission.POST_NOTIFICATIONS permission granted")
            } else {
                // The result comes back to requestPermissionLauncherByPostNotifications, which
                // offers the settings snackbar on denial.
                requestPermissionLauncherByPostNotifications.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * 依據由推播來的Action執行相對應動作
     */
    private fun pushNotifyOfAction() {
        // Reads the stored push payload; an empty action means no notification is pending, and
        // nothing is done or cleared.
        val pushNotify = PushNotifyInfo.getPushNotify()
        Timber.d("pushNotify: ${pushNotify}")

        if (pushNotify.action.isNotEmpty()) {
            // Parsing and every activity start share one try, so a bad JSON payload or a failed
            // start is only logged, and the clear below still runs.
            try {
                val pushMessageActionType =
                    PushMessageActionType.getPushMessageActionType(pushNotify.action)
                Timber.d("pushMessageActionType: ${pushMessageActionType}")

                when (pushMessageActionType) {
                    PushMessageActionType.ANNOUNCEMENT -> {
                        // For announcements actionContent is a JSON object; a missing
                        // announcementId becomes an empty string rather than an error.
                        val jsonObject = JSONObject(pushNotify.actionContent)
                        val announcementId = JsonConvert.optString(jsonObject, "announcementId", "")

                        Intent(this, AnnounceDetailActivity::class.java).also { intent ->
                            intent.putExtra(
                                "EXTRA_ANNOUNCE_DETAIL_DATA",
                                AnnounceDetailData(
                                    AnnounceDetailData.AnnounceDetailAction.FROM_PUSH_NOTIFY,
                                    announcementId,
                                    pushNotify.title,
                                    ""
                                )
                            )
                            startActivity(intent)
                        }
                    }

                    PushMessageActionType.ORDER_DETAIL -> {
                        val jsonObject = JSONObject(pushNotify.actionContent)
                        // A missing orderType defaults to -1 before being mapped to a platform
                        // category; only SHOPPING opens a screen.
                        val orderType = JsonConvert.optInt(jsonObject, "orderType", -1)
                        val platformCategory =
                            PlatformCategory.getPlatformCategoryForPushNotify(orderType)

                        when (platformCategory) {
                            PlatformCategory.AUCTION -> {
                                Timber.w("Not define action.")
                            }

                            PlatformCategory.SHOPPING -> {
                                Intent(this, PurchasingAgentOrderActivity::class.java).also {
                                    startActivity(it)
                                }
                            }

                            else -> {
                                Timber.w("Not define action. platformCategory: ${platformCategory}")
                            }
                        }
                    }

                    PushMessageActionType.PURCHASING_AGENT_COMPLETED_QUOTATION_PRICE -> {
                        Intent(
                            this,
                            PurchasingAgentCompletedQuotationPriceActivity::class.java
                        ).also { intent ->
                            startActivity(intent)
                        }
                    }

                    PushMessageActionType.PURCHASING_AGENT_NOT_BUY -> {
                        Intent(
                            this,
                            PurchasingAgentNotBuyActivity::class.java
                        ).also { intent ->
                            startActivity(intent)
                        }
                    }

                    PushMessageActionType.AUCTION_PRODUCT_DETAIL -> {
                        Intent(this, ActivityShopItemDetail::class.java).also {
                            // For product detail actionContent is used as the raw item id, not
                            // parsed as JSON.
                            it.putExtra("EXTRA_ITEM_ID", pushNotify.actionContent)
                            it.putExtra("EXTRA_PLATFORM_ID", pushNotify.platformId)
                            it.putExtra("EXTRA_IS_SHOW_ACTIONS", true)
                            it.putExtra("EXTRA_IS_FROM_SELLER_SHOP", false)
                            it.putExtra("EXTRA_IS_FORM_RELATED", false)
                            startActivity(it)
                        }
                    }

                    PushMessageActionType.PRODUCT_QUESTION -> {
                        // 跳至商品問與答
                        val bundle = Bundle().apply {
                            putString(
                                "EXTRA_ITEM_ID",
                                pushNotify.actionContent
                            )
                            putString(
                                "EXTRA_PLATFORM_ID",
                                pushNotify.platformId
                            )
                            putBoolean(
                                "EXTRA_IS_EXPIRE",
                                false
                            )
                        }
                        ToolsUtil.changeActivity(
                            this,
                            AuctionShopQuestionActivity::class.java,
                            bundle
                        )
                    }

                    PushMessageActionType.WEB -> {
                        // An empty push title falls back to the app name for the web page's title.
                        var title = pushNotify.title

                        if (title.isEmpty()) {
                            title = getString(R.string.app_name)
                        }

                        WebActivity.startIntent(
                            this,
                            title,
                            pushNotify.actionContent
                        )
                    }

                    PushMessageActionType.NOTIFICATION_CENTER_BY_MY_MESSAGE -> {
                        Intent(this, NotificationCenterActivity::class.java).also {
                            it.putExtra(
                                "EXTRA_NOTIFICATION_CENTER_TYPE",
                                NotificationCenterActivity.NotificationCenterType.MY_MESSAGE
                            )
                            startActivity(it)
                        }
                    }

                    PushMessageActionType.AUCTION_CREATE_SHIP_ORDER_LIST -> {
                        startActivity(
                            Intent(
                                this,
                                ActivityCreateShipOrder::class.java
                            )
                        )
                    }

                    PushMessageActionType.MEMBER_CENTER -> {
                        // Member center is opened by starting this same activity with index 4,
                        // which onNewIntent maps to a tab when this instance receives the intent.
                        Intent(this, MainActivity::class.java).also {
                            it.putExtra(MainActivity.EXTRA_INDEX_PAGE, 4)
                            startActivity(it)
                        }
                    }

                    PushMessageActionType.DELIVER_MANAGEMENT_BY_ORDER_SHIPPED_FROM_WAREHOUSE -> {
                        // Stores a RedirectPage naming the destination before switching to tab
                        // index 4.
                        RedirectPageInfo.save(RedirectPage("MEMBER_CENTER_BY_ORDER_SHIPPED_FROM_WAREHOUSE"))

                        Intent(this, MainActivity::class.java).also {
                            it.putExtra(MainActivity.EXTRA_INDEX_PAGE, 4)
                            startActivity(it)
                        }
                    }

                    else -> {
                        // Unhandled action types are logged both as a warning and as an error with
                        // a fresh exception.
                        Timber.w("Not define action. pushMessageActionType: ${pushMessageActionType}")
                        Timber.e(Exception("Not define action. pushMessageActionType: ${pushMessageActionType}"))
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            // 已经处理过action(已有推播内容)，则清空，避免重进重来。
            PushNotifyInfo.clear()
        }
    }


    /**
     * Covers every NotifyChannelType entry. The single-argument checkNotificationsEnabled is the
     * imported extension, not this method, and each channel's result is saved through the view
     * model.
     */
    private fun checkNotificationsEnabled() {
        NotifyChannelType.entries.forEach {
            val channelId = it.channelId
            val isEnabled = checkNotificationsEnabled(channelId)

            mainViewModel.saveNotifyChannelState(channelId, isEnabled)
        }
    }
}

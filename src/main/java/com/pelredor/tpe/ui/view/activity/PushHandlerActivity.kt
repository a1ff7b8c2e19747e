/*
 * Turns an incoming push-notification intent into a stored PushNotify record and then hands the
 * user to the right screen. Both onCreate and onNewIntent run the same path: read the extras, save
 * them through PushNotifyInfo, then start SplashActivity when MainActivity.isAlive is false, or
 * bring MainActivity forward otherwise. When launched fresh, the activity finishes straight after
 * routing, so it only acts as a relay. Screen analytics are reported from onResume through a
 * lazily resolved AnalyticsRepository.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.pelredor.tpe.ui.view.activity

import android.content.Intent
import android.os.Bundle
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.analytics.parameter.ScreenPage
import com.pelredor.tpe.data.source.local.entity.pushnotify.PushNotify
import com.pelredor.tpe.data.source.local.sharedpreferences.PushNotifyInfo
import com.pelredor.tpe.enumeration.PushMessageActionType
import org.koin.android.ext.android.getKoinScope
import timber.log.Timber

class PushHandlerActivity: BaseActivity() {

    /**
     * Resolved from the Koin scope on first access only. The synchronized lazy mode guarantees a
     * single resolution even under concurrent first calls.
     */
    private val analyticsRepository: AnalyticsRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate()")

        // Sends the launch intent through the same handler used for later intents, then closes at
        // once, since the activity has no content of its own.
        onNewIntent(intent)

        finish()
    }

    override fun onResume() {
        super.onResume()
        analyticsRepository.setScreen(screenPage = ScreenPage.PUSH_HANDLER, screenClass = javaClass.simpleName)
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            try {
                // Each missing extra becomes an empty string, so PushNotify never receives null
                // fields.
                val pushNotify = PushNotify(
                    action = intent.getStringExtra("action") ?: "",
                    title = intent.getStringExtra("title") ?: "",
                    description = intent.getStringExtra("description") ?: "",
                    actionContent = intent.getStringExtra("action_content") ?: "",
                    platformId = intent.getStringExtra("platform_id") ?: ""
                )

                // Stored before either screen is started.
                PushNotifyInfo.save(pushNotify = pushNotify)

                val isStartUp = MainActivity.isAlive
                Timber.d("isAlive: $isStartUp, pushNotify: $pushNotify")
                // When MainActivity is not flagged alive, the app starts from the splash screen
                // instead of opening MainActivity directly.
                if (!isStartUp) {
                    val startupIntent = Intent(this, SplashActivity::class.java)
                    startActivity(startupIntent)

                } else {
                    val startupIntent = Intent(this, MainActivity::class.java)
                    // CLEAR_TOP reuses the existing MainActivity in the task and removes any
                    // activities stacked above it.
                    startupIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(startupIntent)
                }

                // Record push data
                val pushMessageActionType = PushMessageActionType.getPushMessageActionType(state = pushNotify.action)
                Timber.e(Exception("Record push data for pushMessageActionType: $pushMessageActionType"))

            } catch (e: Exception) {
                // Any exception from building, saving or starting an activity is only logged, so a
                // bad intent does not crash the relay.
                Timber.e(e)
            }
        }
    }
}

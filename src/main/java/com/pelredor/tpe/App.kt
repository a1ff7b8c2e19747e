/*
 * Sets up process-wide services at application start (preferences, dependency injection, crash,
 * performance, analytics and Logsene collection, Timber trees, the Fresco image pipeline), then
 * tracks started activities. onCreate runs the steps in a fixed order. Kotpref must be ready
 * before initMonitor reads AppInfo, AuthInfo, MemberInfo and NotifyChanelRecord. Koin must be
 * started before the lazily injected analyticsRepository is first touched inside initMonitor. The
 * lifecycle callbacks keep runningActivities and AppInfo.lastActivityRunning current as activities
 * start and stop.
 */
package com.pelredor.tpe

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.multidex.MultiDexApplication
import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.gsonpref.gson
import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.NotifyChanelRecord
import com.pelredor.tpe.di.activityViewModelModule
import com.pelredor.tpe.di.fragmentViewModelModule
import com.pelredor.tpe.di.repositoryModule
import com.pelredor.tpe.enumeration.EnvironmentType
import com.pelredor.tpe.log.CrashlyticsTree
import com.pelredor.tpe.log.SemaTextTree
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.sematext.logseneandroid.Logsene
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class App : MultiDexApplication() {

    companion object {
        private val koinModuleList = listOf(
            repositoryModule,
            activityViewModelModule,
            fragmentViewModelModule
        )
    }

    /**
     * Koin resolves this lazily on first access, which happens in initMonitor, so it only works
     * once initKoin has started Koin.
     */
    private val analyticsRepository: AnalyticsRepository by inject()
    /**
     * Holds the class names of activities between onActivityStarted and onActivityStopped; as a
     * set keyed by class name, it has one entry per activity class, not one per instance.
     */
    private val runningActivities = mutableSetOf<String>()

    override fun onCreate() {
        super.onCreate()

        initKotpref()
        initKoin()
        initMonitor()
        initFresco()
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    private fun initKotpref() {
        Kotpref.init(this)
        // Gson is registered here so that gson-backed preference properties can serialize values.
        Kotpref.gson = Gson()
    }

    private fun initKoin() {
        startKoin {
            modules(koinModuleList)
            androidContext(this@App)
        }
    }

    private fun initMonitor() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true

        // Collection is switched on unconditionally on every launch, for Crashlytics, Performance
        // and, through the repository, every analytics backend.
        analyticsRepository.setCollectionEnabled(true)
        analyticsRepository.setUserId(AuthInfo.id)

        Logsene.init(this)
        // Default Logsene metadata, built once from device facts and stored preferences; values
        // are read at launch and are not refreshed if the preferences change later.
        val logseneMeta = JSONObject().apply {
            put("environment", "com.pelredor.tpe")
            put("device_brand", Build.BRAND)
            put("device_model", Build.MODEL)
            put("android_id", AppInfo.androidId)
            put("is_rooted", AppInfo.isRooted)
            put("is_gms", AppInfo.isGms)
            put("network_operator", AppInfo.networkOperator)
            put("connect_network_transport", AppInfo.connectNetworkTransport)
            put("ip", AppInfo.publicIpAddress)
            put(
                "last_opened_date",
                AppInfo.lastOpenedDate.let {
                    // An empty stored date is sent as "N/A" so the field is never blank; any other
                    // value is passed through unchanged.
                    if (it.isEmpty()) {
                        "N/A"
                    } else {
                        it
                    }
                }
            )
            // No activity has started yet in this process when onCreate runs, so this is the value
            // that onActivityStarted saved during an earlier run.
            put("last_activity_running", AppInfo.lastActivityRunning)
            put("notify_channel", NotifyChanelRecord.data)
            put("user_id", AuthInfo.id)
            put("user_name", MemberInfo.member_name)
            put("push_token", AppInfo.pushToken)
        }
        Logsene.setDefaultMeta(logseneMeta)
        Logsene.getInstance().debug("App init.")

        // The trees are gathered in a list and spread into the vararg plant call. CrashlyticsTree
        // is always planted; SemaTextTree is skipped in TESTING builds.
        Timber.plant(
            *mutableListOf<Timber.DebugTree>().apply {
                add(CrashlyticsTree())
                if (BuildConfig.EnvironmentType != EnvironmentType.TESTING) {
                    add(SemaTextTree())
                }
            }.toTypedArray()
        )
    }

    private fun initFresco() {
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build()
        )
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Each start saves the class name to AppInfo, so the stored value is the most recently
            // started activity, which a later launch reports in the Logsene metadata.
            runningActivities.add(activity.javaClass.name)
            AppInfo.lastActivityRunning = activity.javaClass.name
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // Stopping removes the name from the set but leaves AppInfo.lastActivityRunning as it
            // was.
            runningActivities.remove(activity.javaClass.name)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}

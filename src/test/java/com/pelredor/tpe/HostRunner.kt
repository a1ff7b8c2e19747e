package com.pelredor.tpe

import android.provider.Settings
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, starting each test as a fresh process the way Android starts the app: the
 * manifest's content providers (FirebaseInitProvider, which sets up the default FirebaseApp) are created before
 * App.onCreate, which Robolectric does only when asked; and what the previous test's App left in static state
 * (Koin, the FirebaseApp) is cleared first, since a real process starts without it. The device has an ANDROID_ID
 * (Settings.Secure), as every phone has; Robolectric's device has none. Robolectric gives each test a new app data
 * folder, as a fresh install; the app's Kotpref models keep their preferences in static memory, so those are
 * cleared after each test too, and no login or server address of one test reaches the next.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val koin = sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.GlobalContext"))
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        sandbox.bootstrappedClass<Any>(Class.forName("com.google.firebase.FirebaseApp")).getMethod("clearInstancesForTest").invoke(null)
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("android.provider.Settings\$Secure").getMethod("putString", loader.loadClass("android.content.ContentResolver"),
            String::class.java, String::class.java).invoke(null, null, Settings.Secure.ANDROID_ID, ANDROID_ID)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val loader = bootstrappedMethod.declaringClass.classLoader
        PREFERENCES.forEach { name ->
            val model = loader.loadClass("com.pelredor.tpe.data.source.local.sharedpreferences.$name")
            model.getMethod("clear").invoke(model.getField("INSTANCE").get(null))
        }
        super.afterTest(method, bootstrappedMethod)
    }

    companion object {
        /** This device's id: 64 bits in hex, as Android gives each app on a phone; the same on every start. */
        const val ANDROID_ID = "3f9a6c21d84b7e50"

        /** The app's Kotpref models (data/source/local/sharedpreferences). */
        private val PREFERENCES = listOf("AppConfigInfo", "AppInfo", "AuthInfo", "CacheData", "FilterConfig", "MemberInfo",
            "NotifyChanelRecord", "PushNotifyInfo", "RedirectPageInfo", "SearchKeywordRecord")
    }
}

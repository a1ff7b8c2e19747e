/*
 * Sets up Robolectric so that each test begins like a fresh app process. Before Robolectric's own
 * setup, it turns on content-provider installation, stops the previous Koin context, clears the
 * FirebaseApp instances and writes an ANDROID_ID into Settings.Secure. After that setup it
 * installs a Play services package and its registration service, and after the test it clears
 * every Kotpref model. All of this runs through the sandbox's classes, never the runner's own
 * copies. BackPress joins every test's shadows, and PlayServices answers firebase-messaging's
 * REGISTER binding with a token hashed from the request's package, sender and appid.
 */
package com.pelredor.tpe

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.provider.Settings
import android.util.Base64
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowActivity
import java.lang.reflect.Method
import java.security.MessageDigest

/**
 * Robolectric as the app's host, starting each test as a fresh process the way Android starts the app: the
 * manifest's content providers (FirebaseInitProvider, which sets up the default FirebaseApp) are created before
 * App.onCreate, which Robolectric does only when asked; and what the previous test's App left in static state
 * (Koin, the FirebaseApp) is cleared first, since a real process starts without it. The device has an ANDROID_ID
 * (Settings.Secure), as every phone has; Robolectric's device has none. It has Google Play services too
 * ([PlayServices]), which give the app its push token. A back press ends in the screen's own finish() ([BackPress]).
 * Robolectric gives each test a new app data folder, as a fresh install; the app's Kotpref models keep their preferences in static memory, so those are
 * cleared after each test too, and no login or server address of one test reaches the next.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * This runs in the runner's class loader, so app and library classes are reached by reflection
     * through the sandbox (bootstrappedClass or robolectricClassLoader). A direct reference would
     * touch a different copy of the class than the one the test runs against.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // This must be set before super.beforeTest, which sets up the application, so that
        // providers exist before App.onCreate. The setter is looked up by name on the
        // environment's runtime class.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val koin = sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.GlobalContext"))
        // GlobalContext is a Kotlin object, so stopKoin is invoked on its INSTANCE. This happens
        // before the new App starts Koin, so startup does not meet a context left running by the
        // previous test.
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        // clearInstancesForTest is static, hence the null receiver. It drops the previous default
        // FirebaseApp so that FirebaseInitProvider can create a new one.
        sandbox.bootstrappedClass<Any>(Class.forName("com.google.firebase.FirebaseApp")).getMethod("clearInstancesForTest").invoke(null)
        val loader = sandbox.robolectricClassLoader
        // The value is written into the sandbox's Settings.Secure with a null resolver argument,
        // before the application starts, so app code reading ANDROID_ID at startup already sees
        // it.
        loader.loadClass("android.provider.Settings\$Secure").getMethod("putString", loader.loadClass("android.content.ContentResolver"),
            String::class.java, String::class.java).invoke(null, null, Settings.Secure.ANDROID_ID, ANDROID_ID)
        // Robolectric's own setup creates the application. The steps above must come before it,
        // and the Play services install after it, since that install needs the application's
        // package manager.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // install is @JvmStatic, so it is invoked with a null receiver on the sandbox's copy of
        // PlayServices.
        sandbox.bootstrappedClass<Any>(PlayServices::class.java).getMethod("install").invoke(null)
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + BackPress::class.java

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // The test method's class loader is the sandbox's, so the Kotpref objects cleared here are
        // the ones the test actually used.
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

/**
 * The phone's back press: Activity.onBackPressed asks the system, which (for a screen that isn't its task's root)
 * ends in finishAfterTransition -> finish(), the activity's own, where screens set their result. Robolectric's
 * ShadowActivity.onBackPressed calls its own finish, which only marks the activity finished, and so skips that
 * override; here it calls the activity's finish(). A task's root finishes on back too, as Robolectric had it (it
 * tells no root apart).
 */
@Implements(Activity::class)
class BackPress : ShadowActivity() {
    /**
     * This replaces ShadowActivity.onBackPressed. realActivity is the shadowed activity itself, so
     * a screen's finish() override runs, including where it sets its result.
     */
    @Implementation
    override fun onBackPressed() = realActivity.finish()
}

/**
 * Google Play services on the host, as far as the app uses them: the package, at the version the app's Play services
 * library is built for, and its registration service, which firebase-messaging binds (the REGISTER intent) and asks
 * over a Messenger for the push token of the app's Firebase installation. It answers as Play services does once FCM
 * has registered that installation: with a token of the installation id (the request's appid) and a key that stands
 * for the app's registration with its sender.
 */
object PlayServices {
    private const val PACKAGE = "com.google.android.gms"

    @JvmStatic
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        // The package is registered with a version code equal to
        // GOOGLE_PLAY_SERVICES_VERSION_CODE, so GoogleApiAvailability finds Play services
        // installed at the version it requires.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            longVersionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE.toLong()
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
        // The Handler runs on the main looper, so a request is answered only while the test drives
        // that looper, as Launch.runUntil does.
        val service = Messenger(Handler(Looper.getMainLooper()) { request ->
            val asked = request.data.getBundle("data")!!
            // Example: pkg p, sender 123 and appid abc give "p|123|abc". Equal inputs always give
            // the same token, so repeated requests for one installation get one token.
            val registration = "${request.data.getString("pkg")}|${asked.getString("sender")}|${asked.getString("appid")}"
            val key = MessageDigest.getInstance("SHA-256").digest(registration.toByteArray())
            // The 32-byte SHA-256 digest becomes 43 URL-safe characters without padding or line
            // breaks, appended after the appid and the fixed middle part.
            val token = asked.getString("appid") + ":APA91b" + Base64.encodeToString(key, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            request.replyTo.send(Message.obtain().apply {
                // The reply copies arg1 from the request and nests registration_id inside a "data"
                // bundle, the same shape the request used.
                arg1 = request.arg1
                data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", token) }) }
            })
            // Returning true marks the message as handled.
            true
        })
        // Robolectric hands this binder to a bindService call with exactly this intent: the
        // REGISTER action, restricted to PACKAGE. The ComponentName only labels the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent("com.google.android.c2dm.intent.REGISTER").setPackage(PACKAGE),
            ComponentName(PACKAGE, PlayServices::class.java.name), service.binder)
    }
}

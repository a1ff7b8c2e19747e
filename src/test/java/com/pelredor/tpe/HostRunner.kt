package com.pelredor.tpe

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric as the app's host, starting each test as a fresh process the way Android starts the app: the
 * manifest's content providers (FirebaseInitProvider, which sets up the default FirebaseApp) are created before
 * App.onCreate, which Robolectric does only when asked; and what the previous test's App left in static state
 * (Koin, the FirebaseApp) is cleared first, since a real process starts without it.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val koin = sandbox.bootstrappedClass<Any>(Class.forName("org.koin.core.context.GlobalContext"))
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        sandbox.bootstrappedClass<Any>(Class.forName("com.google.firebase.FirebaseApp")).getMethod("clearInstancesForTest").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/*
 * Builds a Koin application the way App does, without starting it globally. checkModules then
 * creates each definition, throws on the first one it cannot resolve, and so fails the test.
 */
package com.pelredor.tpe.di

import com.chibatching.kotpref.Kotpref
import com.pelredor.tpe.HostRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.test.check.checkModules
import org.robolectric.RuntimeEnvironment

/**
 * App starts Koin with these three modules; checking them creates every repository and view model they declare, so
 * a view model given an argument no module provides (or a repository that can't be built) fails here rather than
 * when its screen opens. HostRunner sets up the FirebaseApp the analytics repository needs, as the app's provider
 * does; Kotpref is set up as App.onCreate does.
 */
@RunWith(HostRunner::class)
class KoinModulesTest {

    @Test
    fun everyDefinitionOfAppsModulesIsCreated() {
        val context = RuntimeEnvironment.getApplication()
        // Definitions are created for real during the check, so Kotpref must be set up before it.
        Kotpref.init(context)
        koinApplication {
            androidContext(context)
            modules(repositoryModule, activityViewModelModule, fragmentViewModelModule)
        }.checkModules()
    }
}

/*
 * Sets up app-wide libraries and seeds AppInfo when the process starts: Kotpref first, because
 * every AppInfo property reads shared preferences, then Http and Fresco, then stored strings and
 * the version.
 */
package com.pelredor.tpe

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.gsonpref.gson
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.gson.Gson
import unnamed.Http

class PelredorApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Kotpref.init(this)
        Kotpref.gson = Gson()

        Http.init(this)


        // Downsampling lets Fresco decode large images at a reduced size.
        val config = ImagePipelineConfig.newBuilder(this)
                .setDownsampleEnabled(true)
                .build()
        Fresco.initialize(this, config)

        AppInfo.mDefaultErrStr = this.getString(R.string.common_system_err)
        // Seeds a value only when none is stored yet, since stringPref reads back an empty string
        // when unset.
        if (AppInfo.app_update_checked_version.length == 0)
            AppInfo.app_update_checked_version = "2.0.2"

        AppInfo.mStatusNotFoundStr = this.getString(R.string.str_status_not_found)
        // Rewritten on each launch from the installed package, so it follows app updates.
        AppInfo.app_version = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}

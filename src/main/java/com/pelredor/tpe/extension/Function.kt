/*
 * Decides whether the installed app should update by comparing its version with the latest and the
 * minimum forced versions kept in AppConfigInfo. An optional update is raised to a forced one once
 * a configured number of days has passed since the update date. The result is packed into
 * AppUpdateData together with the update text. A separate helper builds random UUID strings
 * without dashes.
 */
package com.pelredor.tpe.extension

import com.pelredor.tpe.data.source.local.entity.AppUpdateData
import com.pelredor.tpe.data.source.local.sharedpreferences.AppConfigInfo
import com.pelredor.tpe.utility.ToolsUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import timber.log.Timber

fun getAppUpdateData(): AppUpdateData {
    // Versions are compared as integers built by versionNameToInt; the local one is the installed
    // versionName, read through the application context that Kotpref holds.
    val localVersion = ToolsUtil.getVersionInfo(AppConfigInfo.context).orEmpty().versionNameToInt()
    val version = AppConfigInfo.app_info.version.versionNameToInt()
    val versionForForceUpgrade = AppConfigInfo.app_info.last_force_upgrade_version.versionNameToInt()
    val hasNewAppVersion = localVersion < versionForForceUpgrade || localVersion < version
    // A pending forced version is the one offered; with local 10203, forced 10300 and latest
    // 20000, the forced version name is offered.
    val newVersion = if (localVersion < versionForForceUpgrade) {
        AppConfigInfo.app_info.last_force_upgrade_version
    } else {
        AppConfigInfo.app_info.version
    }
    var isForceUpdate = localVersion < versionForForceUpgrade
    Timber.d("localVersion: $localVersion, version: $version, versionForForceUpgrade: $versionForForceUpgrade, hasNewAppVersion: $hasNewAppVersion, isForceUpdate: $isForceUpdate")

    try {
        val daysForFlexibleUpdate = AppConfigInfo.app_info.days_for_flexible_update
        // update_date must be yyyy-MM-dd; a parse failure is caught below and leaves isForceUpdate
        // as set from versions alone.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN).parse(AppConfigInfo.app_info.update_date)!!
        val diff: Long = Calendar.getInstance().time.time - date.time
        // TimeUnit.convert truncates, so 47 hours since the update date count as 1 day.
        val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        // With days_for_flexible_update 7, an update dated 7 or more whole days ago turns a
        // pending optional update into a forced one.
        val isOverToFlexibleUpdateDays = (diffDays - daysForFlexibleUpdate) >= 0L
        Timber.d("daysForFlexibleUpdate: $daysForFlexibleUpdate, diffDays: $diffDays, isOverToFlexibleUpdateDays: $isOverToFlexibleUpdateDays")

        if (hasNewAppVersion && !isForceUpdate && isOverToFlexibleUpdateDays) {
            isForceUpdate = true
            Timber.w("Over to flexible update days, app must force upgrade!")
        }
    } catch (exception: Exception) {
        Timber.e(exception)
    }

    // Turns literal backslash-n pairs in the description into real line breaks.
    val updateContent = AppConfigInfo.app_info.update_desc.replace("\\n", "\n")
    val appUpdateData =
        AppUpdateData(hasNewAppVersion, isForceUpdate, newVersion, updateContent)
    Timber.d(appUpdateData.toString())
    return appUpdateData
}

fun getUuid(): String {
    // Removing the four dashes leaves 32 hex characters.
    return UUID.randomUUID().toString().replace("-","")
}

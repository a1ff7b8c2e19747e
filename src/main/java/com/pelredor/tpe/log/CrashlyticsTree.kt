/*
 * Forwards every non-verbose Timber log to Firebase Crashlytics. Each call re-reads AppInfo,
 * AuthInfo, MemberInfo and NotifyChanelRecord and writes their current values as custom keys, so a
 * later crash report carries the latest snapshot. The message goes to the Crashlytics log as
 * "priority, tag, message", and any throwable is recorded as a non-fatal exception. log is
 * overridden without calling super, so this tree writes nothing to Logcat. Unless an explicit tag
 * was given, the tag arrives already formatted by DebugTree.
 */
package com.pelredor.tpe.log

import android.os.Build
import android.util.Log

import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.NotifyChanelRecord
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Timber進階設定(回報訊息至Crashlytics)
 */
class CrashlyticsTree : DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose entries are dropped before any key is written. Every other priority is reported,
        // including DEBUG and ASSERT.
        if (priority == Log.VERBOSE) {
            return
        }
        report(priority, tag, message, t)
    }

    private fun report(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // 回報LOG
        val strLog = "$priority, $tag, $message"
        // tag is nullable, and toString turns a null tag into the text "null" instead of failing.
        val strElementTag = tag.toString()

        // 設定用戶標識符(member_id)
        val strMemberId = AuthInfo.id
        // getInstance returns the app-wide Crashlytics object, so each report overwrites the keys
        // the previous report set.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(strMemberId)

        // 設定 Device Info
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_DEVICE_BRAND, Build.BRAND)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_DEVICE_MODEL, Build.MODEL)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_ANDROID_ID, AppInfo.androidId)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_IS_ROOTED, AppInfo.isRooted)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_IS_GMS, AppInfo.isGms)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_NETWORK_OPERATOR, AppInfo.networkOperator)
        crashlytics.setCustomKey(
            CommonLogKey.KEY_BY_CONNECT_NETWORK_TRANSPORT,
            AppInfo.connectNetworkTransport
        )
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_IP, AppInfo.publicIpAddress)
        crashlytics.setCustomKey(
            CommonLogKey.KEY_BY_LAST_OPENED_DATE,
            AppInfo.lastOpenedDate
        )
        crashlytics.setCustomKey(
            CommonLogKey.KEY_BY_LAST_ACTIVITY_RUNNING,
            AppInfo.lastActivityRunning
        )
        crashlytics.setCustomKey(
            CommonLogKey.KEY_BY_NOTIFY_CHANNEL,
            NotifyChanelRecord.data
        )

        // 設定 User info
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_ID, strMemberId)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_NAME, MemberInfo.member_name)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_CELL_PHONE, MemberInfo.member_mphone)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_MAIL, MemberInfo.member_email)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_BIRTHDAY, MemberInfo.member_birthday)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_USER_GENDER, MemberInfo.member_sexual)
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_PUSH_TOKEN, AppInfo.pushToken)

        // 設定自定義Key
        crashlytics.setCustomKey(CommonLogKey.KEY_BY_STACK_ELEMENT_TAG, strElementTag)

        // 設定自定義Value
        crashlytics.log(strLog)

        // Exception
        if (null != throwable) {
            // The throwable is recorded after the text entry above, so the log line is written
            // before the exception is recorded.
            crashlytics.recordException(throwable)
        }
    }
}

/*
 * Forwards non-verbose Timber logs to Sematext Logsene. Each call rebuilds a JSON object of
 * device, app and member fields and installs it with Logsene.setDefaultMeta before anything is
 * sent. Which priorities are sent as text depends on the build's EnvironmentType. Any throwable is
 * sent as a separate error entry after the text. As in CrashlyticsTree, super.log is not called,
 * so nothing reaches Logcat.
 */
package com.pelredor.tpe.log

import android.os.Build
import android.util.Log

import com.pelredor.tpe.BuildConfig
import com.pelredor.tpe.data.source.local.sharedpreferences.AppInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.MemberInfo
import com.pelredor.tpe.data.source.local.sharedpreferences.NotifyChanelRecord
import com.pelredor.tpe.enumeration.EnvironmentType
import com.sematext.logseneandroid.Logsene

import org.json.JSONObject

/**
 * Timber進階設定(回報訊息至Sematext Logsene)
 */
class SemaTextTree : DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose entries are dropped before the meta object is built.
        if (priority == Log.VERBOSE) {
            return
        }
        report(priority, tag, message, t)
    }

    private fun report(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // 回報LOG
        val strLog = "$priority, $tag, $message"

        // 設定 Device Info
        // 設定 User info
        // 設定自定義Key
        val objDefaultMeta = JSONObject().apply {
            // This field holds a fixed string, not the EnvironmentType value checked further down.
            put(CommonLogKey.KEY_BY_ENVIRONMENT, "com.pelredor.tpe")
            put(CommonLogKey.KEY_BY_DEVICE_BRAND, Build.BRAND)
            put(CommonLogKey.KEY_BY_DEVICE_MODEL, Build.MODEL)
            put(CommonLogKey.KEY_BY_ANDROID_ID, AppInfo.androidId)
            put(CommonLogKey.KEY_BY_IS_ROOTED, AppInfo.isRooted)
            put(CommonLogKey.KEY_BY_IS_GMS, AppInfo.isGms)
            put(CommonLogKey.KEY_BY_NETWORK_OPERATOR, AppInfo.networkOperator)
            put(
                CommonLogKey.KEY_BY_CONNECT_NETWORK_TRANSPORT,
                AppInfo.connectNetworkTransport
            )
            put(CommonLogKey.KEY_BY_IP, AppInfo.publicIpAddress)
            //----------------------------------------------------------------------------------------------
            put(
                CommonLogKey.KEY_BY_LAST_OPENED_DATE,
                if (AppInfo.lastOpenedDate.isEmpty()) {
                    // An empty last-opened date is sent as N/A instead of an empty string.
                    // CrashlyticsTree sends the raw value.
                    CommonLogKey.VALUE_BY_NOT_APPLICABLE
                } else {
                    AppInfo.lastOpenedDate
                }
            )
            put(
                CommonLogKey.KEY_BY_LAST_ACTIVITY_RUNNING,
                AppInfo.lastActivityRunning
            )
            put(
                CommonLogKey.KEY_BY_NOTIFY_CHANNEL,
                NotifyChanelRecord.data
            )
            //------------------------------------------------------------------------------------------
            put(CommonLogKey.KEY_BY_USER_ID, AuthInfo.id)
            put(CommonLogKey.KEY_BY_USER_NAME, MemberInfo.member_name)
            put(CommonLogKey.KEY_BY_USER_CELL_PHONE, MemberInfo.member_mphone)
            put(CommonLogKey.KEY_BY_USER_MAIL, MemberInfo.member_email)
            put(
                CommonLogKey.KEY_BY_USER_BIRTHDAY,
                if (MemberInfo.member_birthday.isEmpty()) {
                    // Birthday gets the same N/A substitution. Other empty fields are sent as they
                    // are.
                    CommonLogKey.VALUE_BY_NOT_APPLICABLE
                } else {
                    MemberInfo.member_birthday
                }
            )
            put(CommonLogKey.KEY_BY_USER_GENDER, MemberInfo.member_sexual)
            put(CommonLogKey.KEY_BY_PUSH_TOKEN, AppInfo.pushToken)
        }
        // The meta is installed before any message is sent below, so this call's entries go out
        // with this call's snapshot.
        Logsene.setDefaultMeta(objDefaultMeta)

        // 設定自定義Value
        val objLogsene = Logsene.getInstance()
        // DEVELOPMENT sends ERROR, WARN, INFO and DEBUG, and PRODUCTION sends only ERROR and WARN.
        // For example, an INFO log in production updates the meta but sends no text. ASSERT hits
        // the empty else branch in development.
        when (BuildConfig.EnvironmentType) {
            EnvironmentType.DEVELOPMENT -> {
                when (priority) {
                    Log.ERROR -> objLogsene.error(strLog)
                    Log.WARN -> objLogsene.warn(strLog)
                    Log.INFO -> objLogsene.info(strLog)
                    Log.DEBUG -> objLogsene.debug(strLog)
                    else -> {
                    }
                }
            }
            EnvironmentType.PRODUCTION -> {
                // In Kotlin, a when used as a statement need not be exhaustive, so INFO and DEBUG
                // fall through here without sending anything.
                when (priority) {
                    Log.ERROR -> objLogsene.error(strLog)
                    Log.WARN -> objLogsene.warn(strLog)
                }
            }
            // TESTING builds plant no SemaTextTree (App.initMonitor), so nothing is forwarded here.
            else -> {}
        }

        // Exception
        if (null != throwable) {
            // This runs after every environment branch, so a throwable is sent as an error even
            // when its text was skipped, such as a production INFO log.
            objLogsene.error(throwable)
        }
    }
}

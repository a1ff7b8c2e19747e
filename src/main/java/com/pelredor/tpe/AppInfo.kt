/*
 * Keeps app-wide settings as Kotpref properties, each read from and written to shared preferences
 * on access, so values survive restarts; Kotpref.init must run before first use.
 */
package com.pelredor.tpe

import com.chibatching.kotpref.KotprefModel

object AppInfo : KotprefModel() {
    var device_id by stringPref()
    var error_code_version by stringPref()
    var error_code_content by stringPref()
    var mDefaultErrStr by stringPref()
    var mStatusNotFoundStr by stringPref()
    var app_version by stringPref()
    var app_update_checked_version by stringPref()
    var has_show_update_dialog by booleanPref()

    var action by stringPref()
    var action_content by stringPref()
    var platform_id by stringPref()
    /**
     * Starts true until explicitly stored otherwise.
     */
    var canShowRating by booleanPref(default = true)
}

/*
 * Keeps device, network and app state as Kotpref-backed SharedPreferences properties, so the
 * values persist across launches.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel

object AppInfo : KotprefModel() {

    var androidId           by stringPref()
    var isRooted            by booleanPref()
    var isGms               by booleanPref()
    var networkOperator     by stringPref()
    var connectNetworkTransport       by stringPref()
    var publicIpAddress     by stringPref()
    var lastOpenedDate      by stringPref() // 上次有紀錄的開啟日期
    var lastActivityRunning by stringPref() // 上次讓使用者感知到有運行的 Activity

    var pushToken by stringPref()

    /**
     * Stays true until code explicitly sets it to false.
     */
    var canShowRating by booleanPref(default = true)
}

/*
 * Stores one RedirectPage as JSON text in a Kotpref string preference and rebuilds it on read; a
 * failed save logs and keeps the old text, and a failed read logs and returns a page built from an
 * empty JSONObject.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import com.pelredor.tpe.data.source.local.entity.redirectpage.RedirectPage
import org.json.JSONObject
import timber.log.Timber

/**
 *  儲存跳轉頁資訊
 */
object RedirectPageInfo: KotprefModel() {
    /**
     * Starts as "{}" so a first read parses to an empty object; only save writes it.
     */
    var jsonString by stringPref("{}")
        private set

    fun save(redirectPage: RedirectPage) {
        try {
            jsonString = redirectPage.getJsonObject().toString()
        } catch (e: Exception){
            Timber.e(e)
        }
    }

    fun getRedirectPage(): RedirectPage {
        var page: RedirectPage
        try {
            page = RedirectPage(JSONObject(jsonString))
        } catch (e: Exception) {
            Timber.e(e)
            page = RedirectPage(JSONObject())
        }
        return page
    }


}

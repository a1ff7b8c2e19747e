/*
 * Persists the login session as an id, an access token and a refresh token. The setters are
 * private, so these values change only through save, updateAccessToken and the clear calls.
 */
package com.pelredor.tpe.data.source.local.sharedpreferences

import com.chibatching.kotpref.KotprefModel
import timber.log.Timber

object AuthInfo : KotprefModel() {

    var id           by stringPref()
        private set
    var accessToken  by stringPref()
        private set
    var refreshToken by stringPref()
        private set

    /**
     * The session counts as valid only when all three values are non-empty. Otherwise the store is
     * cleared, so merely checking wipes a partial session.
     */
    fun isLogin(): Boolean {
        val isLogin = (id.isNotEmpty() && accessToken.isNotEmpty() && refreshToken.isNotEmpty())
        if (!isLogin) {
            Timber.w("Is not login. id: $id, accessToken empty: ${accessToken.isEmpty()}, refreshToken empty: ${refreshToken.isEmpty()}")
            clear()
        }
        return isLogin
    }

     fun save(id: String, accessToken: String, refreshToken: String) {
        // The values are written only when all three are non-empty. Otherwise nothing changes and
        // a warning is logged.
        if(!id.isNullOrEmpty() && !accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            AuthInfo.id = id
            AuthInfo.accessToken = accessToken
            AuthInfo.refreshToken = refreshToken
        } else {
            Timber.w("id or accessToken or is empty. id: $id, accessToken empty: ${accessToken.isEmpty()}, refreshToken empty: ${refreshToken.isEmpty()}")
        }
    }

    fun updateAccessToken(accessToken: String) {
        // The access token is replaced only while a full session exists, and the id and refresh
        // token stay as they are.
        if(id.isNotEmpty() && !accessToken.isNullOrEmpty() && refreshToken.isNotEmpty()) {
            AuthInfo.accessToken = accessToken
        } else {
            Timber.w("id or accessToken or is empty. id: $id, accessToken empty: ${accessToken.isEmpty()}, refreshToken empty: ${refreshToken.isEmpty()}")
        }
    }

    /**
     * Clears this store and then also calls clear on MemberInfo and CacheData.
     */
    fun logout() {
        clear()
        MemberInfo.clear()
        CacheData.clear()
    }
}

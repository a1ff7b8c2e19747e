/*
 * Handles the result of a token refresh and replays the request that was rejected as unauthorized.
 * On success, it passes the refresh result to RefreshTokenEntity and resends the original method,
 * url and body through the repository with the caller's listener factory. A failure is forwarded
 * to the caller, and INVALID_TOKEN also logs the user out first.
 */
package com.pelredor.tpe.data.repository.server

import com.valberen.network.HttpMethod
import com.pelredor.tpe.data.repository.server.listener.OnCallServerListener
import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.data.source.remote.entity.RefreshTokenEntity
import com.pelredor.tpe.enumeration.StatusCode
import org.json.JSONObject

class RetryAfterTokenRefreshListener(val repository: ServerApiRepositoryImpl, private val httpMethod: HttpMethod, private val url: String, private val requestBody: String, private val onCallServerListener: () -> OnCallServerListener): OnCallServerListener {

    override fun onFinish() {
        super.onFinish()

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * The replay reuses the same listener factory, so the caller's listener receives the outcome
     * of the second attempt.
     */
    override fun onSuccessful(result: JSONObject) {
        RefreshTokenEntity(result)
        repository.send(this.httpMethod, url, requestBody, this.onCallServerListener)
    }

    override fun onFailed(message: String, statusCode: StatusCode) {
        if (statusCode == StatusCode.INVALID_TOKEN) {
            AuthInfo.logout()
        }
        this.onCallServerListener().onFailed(message, statusCode)
    }

    override fun onError(message: String) {
        // The incoming message is dropped, and the caller always gets an empty error message.
        this.onCallServerListener().onError("")
    }


}

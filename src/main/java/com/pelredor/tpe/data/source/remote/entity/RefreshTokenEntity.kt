/*
 * Stores the member_token from a refresh response through AuthInfo as a side effect of
 * construction.
 */
package com.pelredor.tpe.data.source.remote.entity

import com.pelredor.tpe.data.source.local.sharedpreferences.AuthInfo
import com.pelredor.tpe.utility.JsonConvert
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

data class RefreshTokenEntity(val response: JSONObject) {

    init {
        try {
            // If "data" is missing, the exception is logged and the stored token is not updated.
            val dataObject = response.getJSONObject("data")
            val memberToken = JsonConvert.optString(dataObject, "member_token", "")
            AuthInfo.updateAccessToken(memberToken)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }
}
